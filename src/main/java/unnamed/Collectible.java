/*
 * Hidden sprites that a background Timer enables once the subclass's getDelay milliseconds have
 * passed since startTimer was called.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

public abstract class Collectible extends Sprite {

	public Collectible(int frameCount) {
		super(frameCount);
		hide();
	}

	public void scheduleTimer(){
		new Timer().schedule(new TimerTask() {
			public void run() {
				enable();
			}
		}, getDelay());
	}
	
	//call this in client code to kickstart timer...
	public void startTimer(){
		scheduleTimer();
	}
	
	public abstract long getDelay();
}
