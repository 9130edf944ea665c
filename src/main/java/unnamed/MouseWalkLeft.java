/*
 * Nine-frame mouse walking-left animation with hit points 2 pixels in from the left edge at mid
 * height and at the centre.
 */
package unnamed;

public class MouseWalkLeft extends Sprite
{
	public MouseWalkLeft()
	{
		super(9);

		for(int i=0;i<9;i++)
			loadFrame(i, "/mousewalkleft0"+i+".png");
			
		setAlignment(0);
	}
	
	public void configure()
	{
		hitPoints=new int[][]
		{
			{2,                   getHeight()/2},
			{getWidth()/2,     getHeight()/2}
		};
		
	}

}
