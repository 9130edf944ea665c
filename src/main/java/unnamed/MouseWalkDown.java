/*
 * Nine-frame mouse walking-down animation with hit points at the bottom centre, one pixel above
 * the edge, and at the centre.
 */
package unnamed;

public class MouseWalkDown extends Sprite
{

	public MouseWalkDown()
	{
		super(9);
		
		for(int i=0;i<9;i++)
			loadFrame(i, "/mousewalkdown0"+i+".png");
			
		setAlignment(0);
	}
	
	public void configure()
	{
		hitPoints=new int[][]
		{
			{getWidth()/2,getHeight()-1},
			{getWidth()/2,getHeight()/2}
		};		
	}

}
