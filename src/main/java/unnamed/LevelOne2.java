package unnamed;

public class LevelOne2 extends GameScreen2 {
	public LevelOne2() {
		// Level settings passed to GameScreen2; their meaning is defined there.
		super(4, 2, 4, 0, 600);
		this.player.setEnergy(100);
		this.levelNumber = 5;
	}
}
