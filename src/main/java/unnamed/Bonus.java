/*
 * Collectible with a four-frame animation that always scores a flat 50, whatever the hit, and
 * marks itself no longer fresh.
 */
package unnamed;

public class Bonus extends Collectible implements Scorable {

	public boolean fresh = true;

	public Bonus() {
		super(4);
		// k steps 0, 2, 4, 6 while i steps 0 to 3, filling all four frame slots.
		for (int k = 0, i = 0; k <= 6; k += 2, i++)
			this.loadFrame(i, "/fifty000" + k + ".png");
	}

	public int scoreFor(int hit) {
		fresh = false;
		return 50;
	}

	public long getDelay() {
		return 10000;
	}

	public void configure() {
		setHitPointsFromFrame(0);
		this.startAnimation();
	}

}
