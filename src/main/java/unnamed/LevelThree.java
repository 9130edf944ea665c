package unnamed;

public class LevelThree extends Level
{
	public LevelThree()
	{
		// Level 3 starts the player with 100 energy instead of the rat default of 150.
		super(3,1,3,0,500);
		player.setEnergy(100);
        nextLevel=4;
	}
}
