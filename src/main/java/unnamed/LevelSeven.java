package unnamed;

public class LevelSeven extends Level {
	public LevelSeven() {
		// Level settings passed to Level; their meaning is defined there.
		super(7, 3, 6, 3, 1000);
		this.player.setEnergy(100);
		// nextLevel is passed to WinScreen when this level is won.
		this.nextLevel = 8;
	}

}
