package unnamed;

public class SmallEnemy extends Level
{
	public SmallEnemy()
	{
		// Level 2 starts the player with 100 energy instead of the rat default of 150.
		super(1,1,1,0,300);
        player.setEnergy(100);
		levelNumber=2;
	}
}
