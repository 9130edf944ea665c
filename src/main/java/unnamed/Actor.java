/*
 * Base for on-screen characters, holding one Sprite per state, a position, and per-axis velocity
 * with acceleration and limits. Each frame a caller moves it either by input through moveWithInput
 * or toward a target through updateChase. Both add the background's scroll offset, so the actor
 * keeps its place in the scrolling world, and both skip their own motion while pauseUntil is in
 * the future. draw animates the current state sprite only while the moving flag is set.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Actor
{
	/**
	 * Absolute time, in System.currentTimeMillis() terms, until which input and chasing are
	 * ignored; zero means no pause.
	 */
	public long pauseUntil = 0;
	
	private Sprite[] states = null;
	private int stateIndex = 0;
	public int stateCount = 1;
	
	private boolean moving = false;
	private int posX;
	private int posY;
	private int[] lastMove = {0,0};
	
	public int[] velocity = {0,0};		//current velocity
	public int[] maxVelocity = {5,5};	//max velocity. travel so fast, not faster.
	
	public int acceleration = 1;

	public boolean[] keysDown = new boolean[4];
	public int direction = 0;
	
	public Sprite getCurrentState()
	{
		return states[stateIndex];
	}
	
	public Actor (int count)
	{
		states = new Sprite[count];
		stateCount = count;
	}
	
	public void draw(Graphics g)
	{
		if (moving)
		{
			states[stateIndex].startAnimation();
		}
		else
		{
			states[stateIndex].stopAnimation();
		}
		states[stateIndex].renderAt(g, posX, posY);
	}
	
	/**
	 * Clamps out-of-range indexes: with stateCount 4, index 7 becomes 3 and -2 becomes 0.
	 */
	public void setStateIndex(int index)
	{
		if (index < 0) index = 0;
		if (index >= stateCount) index = stateCount -1;
		this.stateIndex = index;
	}
	
	public void setStateAt(int index, Sprite state)
	{
		states[index] = state;
	}
	
	public void setPosX(int x)
	{
		this.posX = x;
	}
	
	public void setPosY(int y)
	{
		this.posY = y;
	}
	
	public void moveBy(int x, int y)
	{
		lastMove[0]=x;
		lastMove[1]=y;
		setPosX(posX + x);
		setPosY(posY + y);
	}
	
	public void startMoving()
	{
		this.moving = true;
	}

	public void stopMoving()
	{
		this.moving = false;
	}
	
	public Sprite getStateAt(int i)
	{
		return states[i];
	}
	
	public int getPosX()
	{
		return posX;
	}
	
	public int getPosY()
	{
		return posY;
	}
	
	public int[] getLastMove()
	{
		return lastMove;
	}
	
	public void moveWithInput(int moveX, int moveY, Background scroller)
	{
		int[] speed = scroller.getOffset();

		if (pauseUntil > System.currentTimeMillis())
		{
			moveBy(speed[0],speed[1]);
			return;
		}
		
		startMoving();

		moveBy(moveX + speed[0],moveY + speed[1]);
	}
	
	public boolean isOffScreen(Graphics g)
	{
		// The actor counts as off screen only once it is a full sprite size beyond the clip.
		return
		!(
			posX <= g.getClipX() + g.getClipWidth() + this.getWidth() &&
			posY <= g.getClipY() + g.getClipHeight() + this.getHeight() &&
			posX >= g.getClipX() - this.getWidth() &&
			posY >= g.getClipY() - this.getHeight()
		);
	}
	
	public int getWidth()
	{
		return this.getCurrentState().getWidth();
	}
	
	public int getHeight()
	{
		return this.getCurrentState().getHeight();
	}
	/**
	 * The direction serves as both the keysDown index and the state index, so state slots must be
	 * ordered by direction.
	 */
	public void startWalking(int direction)
	{
		keysDown[direction]=true;
		this.direction=direction;
		setStateIndex(direction);
		startMoving();
	}
	
	public void chaseTarget(Sprite s)
	{
		// On each axis velocity moves one acceleration step toward the target and is left
		// unchanged when level with it; from 0, with acceleration 1 and max 5, five frames with
		// the target to the right reach 5, and clamping then holds it there.
		if(s.getX()<this.getPosX()){decelerate(0);}else
		if(s.getX()>this.getPosX()){accelerate(0);}

		if(s.getY()<this.getPosY()){decelerate(1);}else
		if(s.getY()>this.getPosY()){accelerate(1);}
		
		moveBy(velocity[0],velocity[1]);
	}

	public void updateChase(Sprite s,Background scroller)
	{
		int[] speed = scroller.getOffset();
		
		moveBy(speed[0],speed[1]);
		
		if (pauseUntil > System.currentTimeMillis())
			return;
		
		startMoving();
	
		chaseTarget(s);
	}
	
	public void accelerate(int a)
	{
		velocity[a]+=acceleration;
		if(velocity[a]>maxVelocity[a])
			velocity[a]=maxVelocity[a];
	}
	
	public void decelerate(int a)
	{
		velocity[a]-=acceleration;
		if(velocity[a]<-maxVelocity[a])
			velocity[a]=-maxVelocity[a];
	}
	
	public void pauseBriefly()
	{
		this.pauseUntil = System.currentTimeMillis()+1000;
		stopMoving();
	}

}
