/*
 * Level five: player energy 100, next level six.
 */
package unnamed;

public class LevelFive extends Level{
	
	public LevelFive() {
		super(5, 2, 5, 1, 700);
		player.setEnergy(100);
		nextLevel = 6;
	}

}
