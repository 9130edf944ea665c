/*
 * Nine-frame mouse walking-right animation with hit points 2 pixels in from the right edge at mid
 * height and at the centre.
 */
package unnamed;

public class MouseWalkRight extends Sprite
{

	public MouseWalkRight()
	{
		super(9);
		
		for(int i=0;i<9;i++)
			loadFrame(i, "/mousewalkright0"+i+".png");
		
		setAlignment(0);
	}
	
	public void configure()
	{
		hitPoints=new int[][]
		{
			{getWidth()-2, getHeight()/2},
			{getWidth()/2, getHeight()/2}
		};
		
	}

}
