package unnamed;

public class LevelThree extends GameScreen2 {
	public LevelThree() {
		// Level settings passed to GameScreen2; their meaning is defined there.
		super(7, 3, 6, 3, 1000);
		this.player.setEnergy(100);
		this.levelNumber = 8;
	}

}
