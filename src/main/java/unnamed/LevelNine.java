/*
 * Level nine starts the rat with 100 energy and chains to level 10.
 */
package unnamed;

public class LevelNine extends Level {

	public LevelNine() {
		super(9, 5, 6, 6, 2000);
		player.setEnergy(100);
		nextLevel = 10;
	}

}
