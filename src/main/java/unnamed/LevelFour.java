package unnamed;

public class LevelFour extends Level {
	public LevelFour() {
		// Level settings passed to Level; their meaning is defined there.
		super(4, 2, 4, 0, 600);
		// With maxActive 0, every enemy starts and respawns in mode 2.
		this.player.setEnergy(100);
		this.nextLevel = 5;
	}
}
