/*
 * Actor with three sprite states, where the mode picks the state and velocity, and each hit adds
 * the target's score to the lion's points.
 */
package unnamed;

public class Lion extends Actor {
	private int points = 100;
	private int damage = 100;
	private int mode = 2;

	public Lion() {
		super(3);
		this.velocity = new int[] {5, 5};
		this.keysDown = new boolean[2];
		this.setStateAt(0, new LionSprite());
		this.setStateAt(1, new LionRunSprite());
		this.setStateAt(2, new LionAttackSprite());
		startMoving();
	}

	public int applyHit(Scorable scorable) {
		// The lion's fixed damage of 100 is passed as the hit, so the target decides how much of
		// it counts.
		int value = scorable.scoreFor(this.damage);
		this.points += value;
		return value;
	}

	public void advance(Background scroll) {
		// Only horizontal velocity is used, and vertical movement is always 0.
		super.moveWithInput(this.velocity[0], 0, scroll);
	}

	public void setMode(int mode) {
		this.mode = mode;
		// Mode 3 uses state 2 and stops, and mode 1 uses state 1 at speed 10. Any other value
		// falls back to state 0 at speed 5, though the raw mode is still stored.
		switch (mode) {
		case 3: {
			setStateIndex(2);
			this.velocity = new int[] {0, 0};
			break;
		}

		case 1: {
			setStateIndex(1);
			this.velocity = new int[] {10, 10};
			break;
		}
		case 0:
		default: {
			setStateIndex(0);
			this.velocity = new int[] {5, 5};
			break;
		}
		}
	}

	public void configureSlots() {
		getStateAt(0).configure();
		getStateAt(1).configure();
	}

	public int getMode() {
		return this.mode;
	}

}
