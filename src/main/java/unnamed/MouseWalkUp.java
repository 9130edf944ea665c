/*
 * Nine-frame mouse walking-up animation with hit points one pixel below the top at mid width and
 * at the centre.
 */
package unnamed;

public class MouseWalkUp extends Sprite
{

	public MouseWalkUp()
	{
		super(9);
		
		for(int i=0;i<9;i++)
			loadFrame(i, "/mousewalkup0"+i+".png");
			
		setAlignment(0);
	}
	
	public void configure()
	{
		hitPoints=new int[][]
		{
			{getWidth()/2,         1},
			{getWidth()/2,         getHeight()/2}
		};		
	}

}
