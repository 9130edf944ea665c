/*
 * Five frames, from up00.png to up08.png; configure sets two hit points at one third and two
 * thirds of the width, two thirds of the way down.
 */
package unnamed;

public class TurretSprite extends Sprite {

	public TurretSprite() {
		super(5);
		int idx = 0;
		for (int cnt = 0; cnt < 9; cnt += 2) {
			this.loadFrame(idx, "/up0" + cnt + ".png");
			idx++;
		}
		setAlignment(0);
	}

	public void configure() {
		hitPoints = new int[][] { {getWidth() / 3, getHeight() / 3 * 2},
				{getWidth() / 3 * 2, getHeight() / 3 * 2}};
	}

}
