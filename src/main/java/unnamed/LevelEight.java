package unnamed;

public class LevelEight extends Level {
	public LevelEight() {
		// Level settings passed to Level; their meaning is defined there.
		super(8, 4, 6, 4, 1500);
		// The rat starts at 100 energy against a 1500 target.
		this.player.setEnergy(100);
		this.nextLevel = 9;
	}
}
