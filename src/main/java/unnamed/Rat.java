/*
 * Player-controlled mouse with four walking states, an energy score and a pool of ten droppings.
 * Key flags set by startWalking become one step per frame in moveIfVisible. Eating adds the food's
 * score to energy, and being bitten through scoreFor takes energy away. Droppings are laid into
 * free slots and scrolled with the background. A dropping is hidden once it leaves the clip or
 * hits another actor, and that actor is then paused.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class Rat extends Actor implements Scorable
{
	public Player eatSound=null;
	private int energy=150;
	private int biteSize=20;
	public boolean bitten=false;
	public Dropping droppings[]= new Dropping[10];
	private int droppingCount=0;

	public Rat()
	{
		super(4);

		velocity= new int[]{5,5};
		
		keysDown = new boolean[4];
		
		// state index per direction: 0 left, 1 right, 2 up, 3 down
		setStateAt(0, new MouseWalkLeft());
		setStateAt(1, new MouseWalkRight());
		setStateAt(2, new MouseWalkUp());
		setStateAt(3, new MouseWalkDown());
		
		if(Settings.soundEnabled)
		{
			if (! Settings.useToneFallback)
			{
				try
				{	
					// Created only when sound is on and the tone fallback is off; on failure
					// eatSound stays null, which eat checks.
					eatSound=Manager.createPlayer(getClass().getResourceAsStream("/rateat.wav"),"audio/x-wav");
				}
				catch(IOException ioe)
				{
					ioe.printStackTrace();
				}
				catch(MediaException me)
				{
					me.printStackTrace();
				}
			}
		}
		
		for(int i=0;i<droppings.length;i++)
		{
			droppings[i] = new Dropping();
			droppings[i].hide();
			droppings[i].startAnimation();
		}
	}

	public int eat(Scorable food)
	{
		if(Settings.soundEnabled)
		{
			if (Settings.useToneFallback)
			{
				try
				{
					Manager.playTone(90,30,80);
				}
				catch(MediaException e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				// Does not start the clip while it is already playing, so rapid eating does not
				// restart it.
				if(eatSound!=null && eatSound.getState()!=Player.STARTED)
				{	
					try
					{
						eatSound.start();
					}
					catch(MediaException e)
					{
						e.printStackTrace();
					}
				}
			}
		}

		int calories=food.scoreFor(biteSize);
		energy+=calories;
		
		return calories;
	}

	public int getEnergy()
	{
		return energy;
	}

	/**
	 * Removes one bite per call and returns what was actually lost: with energy 150 it returns 20
	 * and leaves 130; with energy 15 it returns 15 and leaves 0.
	 */
	public int scoreFor(int points)
	{
		int calories=biteSize;
		if(energy-biteSize<=0)
			calories=energy;
		energy-=biteSize;
		if(energy<0)
			energy=0;
		bitten=true;
		
		return calories;
	}
	
	public void moveIfVisible(Graphics g)
	{
		int dx=0,dy=0;
		
		// Each flag is cleared once read, so one key event moves the rat one step; opposite flags
		// cancel out.
		if(keysDown[2])
		{
			dy-=velocity[1];
			keysDown[2]=false;
		}
		if(keysDown[3])
		{
			dy+=velocity[1];
			keysDown[3]=false;
		}
		if(keysDown[0])
		{
			dx-=velocity[0];
			keysDown[0]=false;
		}
		if(keysDown[1])
		{
			dx+=velocity[0];
			keysDown[1]=false;
		}
		
		// The move is dropped entirely, not shortened, if the new position falls on or past any
		// clip edge.
		if(
			(
				this.getPosX() + dx > g.getClipX()
			)&&(
				this.getPosX() + dx < g.getClipX() + g.getClipWidth()
			)&&(
				this.getPosY() + dy > g.getClipY()
			)&&(
				this.getPosY() + dy < g.getClipY() + g.getClipHeight()
			)	
		)
			moveBy(dx,dy);
	}

	/**
	 * hitPoints depend on each sprite's current width and height, so this recomputes them for
	 * every state and every dropping.
	 */
	public void updateFrames()
	{
		for(int i=0;i<stateCount;i++)
			getStateAt(i).configure();

		for(int i=0;i<droppings.length;i++)	
			droppings[i].configure();
	}

	public void setEnergy(int energy)
	{
		this.energy=energy;
	}

	public void layDropping()
	{
		// With all ten droppings out, no new one is laid; otherwise the first slot whose isReady()
		// is false is taken.
		if(droppingCount==droppings.length)
			return;

		for(int i=0;i<droppings.length;i++)
		{		
			if(!droppings[i].isReady())
			{
				// place the dropping on the side opposite to the heading
				if(direction==1)
				{
					droppings[i].setX(this.getPosX()-this.getWidth()/2);
					droppings[i].setY(this.getPosY());
					droppings[i].offset[0]=0;
					droppings[i].offset[1]=0;
				}
				else
				if(direction==0)
				{
					droppings[i].setX(this.getPosX()+this.getWidth()/2);
					droppings[i].setY(this.getPosY());
					droppings[i].offset[0]=0;
					droppings[i].offset[1]=0;
				}
				else
				if(direction==3)
				{
					droppings[i].setX(this.getPosX());
					droppings[i].setY(this.getPosY()-this.getHeight()/2);
					droppings[i].offset[0]=0;
					droppings[i].offset[1]=0;
				}
				else
				if(direction==2)
				{
					droppings[i].setX(this.getPosX());
					droppings[i].setY(this.getPosY()+this.getHeight()/2);
					droppings[i].offset[0]=0;
					droppings[i].offset[1]=0;
				}
				droppings[i].enable();
				droppingCount++;
				break;
			}
		}
	}
	public void draw(Graphics aGraphics)
	{
		super.draw(aGraphics);
	}
	public void drawDroppings(Graphics aGraphics)
	{
		if(droppingCount>0)
			for(int i=0;i<droppings.length;i++)
			{		
				if(droppings[i].isReady())
				{
					droppings[i].draw(aGraphics);
				}
			}
	}
	public void updateDroppings(Graphics g,Background back)
	{
		if(droppingCount>0)
			for(int i=0;i<droppings.length;i++)
			{		
				if(droppings[i].isReady())
				{
					droppings[i].moveBy(0,0,back);
					if(droppings[i].isOutsideClip(g))
					{
						droppings[i].hide();
						droppingCount--;
					}
				}
			}
	}
	public boolean collideWith(Actor actor)
	{
		if(droppingCount>0)
			for(int i=0;i<droppings.length;i++)
			{		
				if(droppings[i].collidesWith(actor.getCurrentState()))
				{
					actor.pauseBriefly();
					droppings[i].hide();
					droppingCount--;
					return true;
				}
			}
		return false;		
	}
	/**
	 * Needs this rat's y strictly inside the actor's height, and its x minus half its width to be
	 * right of the actor's x plus half its width, by less than half the actor's width; for an
	 * actor at x 0, width 40, a rat at x 45, width 20 gives 35 - 20 = 15 < 20.
	 */
	public boolean isCloseTo(Actor actor)
	{
				return (
					(actor.getPosY()<this.getPosY() & this.getPosY()<actor.getPosY()+actor.getHeight())&(actor.getPosX()+actor.getWidth()/2<this.getPosX()-this.getWidth()/2 && this.getPosX()-this.getWidth()/2-(actor.getPosX()+actor.getWidth()/2)<actor.getWidth()/2)
					);
	}
}
