/*
 * Level ten: player energy 100, next level eleven.
 */
package unnamed;

public class LevelTen extends Level {

	public LevelTen() {
		super(10, 2, 6, 5, 3000);
		player.setEnergy(100);
		nextLevel = 11;
	}
}
