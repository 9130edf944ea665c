/*
 * One-frame sprite that Rat drops, with zero offset and a single hit point at its origin.
 */
package unnamed;

public class Dropping extends Sprite
{
	public Dropping()
	{
		super(1);
		offset= new int[]{0,0};		
		loadFrame(0, "/shit.png");
	}
	
	public void configure()
	{
		hitPoints=new int[][]
		{
			{0,0},
		};
		
	}

}
