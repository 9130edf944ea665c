/*
 * Level six starts the rat with 100 energy and chains to level 7.
 */
package unnamed;

public class LevelSix extends Level {

	public LevelSix() {
		super(6, 2, 5, 2, 1000);
		player.setEnergy(100);
		nextLevel = 7;
	}
}
