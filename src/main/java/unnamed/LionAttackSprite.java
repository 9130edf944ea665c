/*
 * Five-frame lion attack animation with three hit points along its bottom edge.
 */
package unnamed;

public class LionAttackSprite extends Sprite
{

	public LionAttackSprite()
	{
		super(5);
		
		loadFrame(0, "/lionderatt00.png");
		loadFrame(1, "/lionderatt04.png");
		loadFrame(2, "/lionderatt05.png");
		loadFrame(3, "/lionderatt06.png");
		loadFrame(4, "/lionderatt07.png");
	}
	
	public void configure()
	{
		// Points sit 2 pixels above the bottom; for width 50 their x values are 16, 25 and 32,
		// because the third is truncated before doubling.
		hitPoints=new int[][]
		{
			{getWidth()/3,getHeight()-2},
			{getWidth()/2,getHeight()-2},
			{getWidth()/3*2,getHeight()-2}
		};		
	}

}
