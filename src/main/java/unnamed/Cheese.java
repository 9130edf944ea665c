/*
 * Two-frame sprite with 20 health, where each scoreFor subtracts the hit and returns only the
 * points actually taken from the remaining health.
 */
package unnamed;

public class Cheese extends Sprite implements Scorable {
	private int health = 20;

	public Cheese() {
		super(2);
		this.loadFrame(0, "/queso.png");// default state
		this.loadFrame(1, "/20.png");
		this.stopAnimation();
	}

	public int scoreFor(int hit) {
		// Example: health 15 and hit 20 returns 15 and leaves health clamped to 0, while hit 5
		// returns 5 and leaves 10.
		int value = (this.health - hit <= 0) ? this.health : hit;
		this.health -= hit;

		if (this.health < 0)
			this.health = 0;
		return value;
	}

	public boolean isAlive() {
		return this.health > 0;
	}

	public void configure() {
		this.setHitPointsFromFrame(0);
	}
}
