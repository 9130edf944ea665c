/*
 * An Actor with one TurretSprite state; hit passes attack power 20 to the Scorable's scoreFor, and
 * updateAll reconfigures every state.
 */
package unnamed;

public class Turret extends Actor {
	private int attackPower = 20;

	public Turret() {
		super(1);
		velocity = new int[] { 0, 0 };
		maxVelocity = new int[] { 4, 4 };
		acceleration = 1;
		setStateAt(0, new TurretSprite());
		startMoving();
	}

	public int hit(Scorable c1) {
		return c1.scoreFor(attackPower);
	}

	public void updateAll() {
		for (int i = 0; i < stateCount; i++) {
			getStateAt(i).configure();
		}
	}
}
