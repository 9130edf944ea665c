/*
 * Seven-frame sprite with three hit points 2 pixels above its bottom edge, at one third, half and
 * two thirds of its width.
 */
package unnamed;

public class LionSprite extends Sprite {

	public LionSprite() {
		super(7);
		for (int i = 1; i <= 7; i++)
			this.loadFrame(i - 1, "/lionder0" + i + ".png");
	}

	public void configure() {
		hitPoints = new int[][] { { this.getWidth() / 3, this.getHeight() - 2 },
				{ this.getWidth() / 2, this.getHeight() - 2 }, { (this.getWidth() / 3) * 2, this.getHeight() - 2 } };
	}

}
