package unnamed;

/**
 * Nine-frame run sprite; its three hit points sit two pixels above the bottom edge.
 */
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
			{getWidth2()/3,getHeight2()-2},
			{getWidth2()/2,getHeight2()-2},
			{getWidth2()/3*2,getHeight2()-2}
		};		
	}
}
