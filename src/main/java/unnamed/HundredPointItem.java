/*
 * A four-frame collectible whose scoreFor ignores its argument, clears active and returns 100;
 * configure takes hit points from frame 0 and starts the animation.
 */
package unnamed;

public class HundredPointItem extends Collectible implements Scorable {
	public boolean active;

	public HundredPointItem() {
		super(4);
		active = true;
		int i = 0;
		for (int k = 0; k <= 6; k += 2) {
			loadFrame(i, "/onehundret000" + k + ".png");
			i++;
		}
	}

	public int scoreFor(int power) {
		active = false;
		return 100;
	}

	public long getDelay() {
		return 10000;
	}

	public void configure() {
		setHitPointsFromFrame(0);
		startAnimation();
	}

}
