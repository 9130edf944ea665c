package unnamed;

public class LevelOne extends Level
{
	public LevelOne()
	{
		// Level 1 starts the player with 100 energy instead of the rat default of 150.
		super(1,1,1,0,300);
        player.setEnergy(100);
		nextLevel=2;
	}
}
