/*
 * Level 2: one cheese, two enemies, maxActive 0, 400 energy to win, starting energy 100.
 */
package unnamed;

public class LevelTwo extends Level {

	public LevelTwo() {
		super(2, 1, 2, 0, 400);
		player.setEnergy(100);
		nextLevel = 3;
	}
}
