package unnamed;

public class LevelOne2 extends Level {
	public LevelOne2() {
		// Level settings passed to Level; their meaning is defined there.
		super(4, 2, 4, 0, 600);
		this.player.setEnergy(100);
		this.levelNumber = 5;
	}
}
