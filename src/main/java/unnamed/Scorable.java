/*
 * A scoring callback: Turret passes its attack power, while HundredPointItem ignores the argument
 * and returns 100.
 */
package unnamed;

public interface Scorable {
	int scoreFor(int points);
}
