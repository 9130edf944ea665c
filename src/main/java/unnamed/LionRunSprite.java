/*
 * Nine-frame lion run animation, frames 0 to 8, using the same bottom-edge hit points as the
 * attack sprite.
 */
package unnamed;

public class LionRunSprite extends Sprite
{
	public LionRunSprite()
	{
		super(9);
		
		for(int i=0;i<=8;i++)
			loadFrame(i, "/lionrunder0"+i+".png");
	}
	
	public void configure()
	{
		hitPoints=new int[][]
		{
			{getWidth()/3,getHeight()-2},
			{getWidth()/2,getHeight()-2},
			{getWidth()/3*2,getHeight()-2}
		};		
	}
}
