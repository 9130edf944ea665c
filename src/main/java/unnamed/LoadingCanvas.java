/*
 * Full-screen splash that shows the logo while a background thread loads every queued resource
 * into ResourceLoader. The first paint selects level 1 so its resources join the queue, and then
 * starts the loader thread once. The thread advances a progress bar that is painted here; on
 * failure it sets a flag that switches paint to diagnostic text. Once ResourceLoader reports
 * loaded, a key press updates the level and moves on to the sound prompt.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas implements Runnable
{
	public Image logo;
	public Thread loaderThread;
	private boolean failed=false;
	
	public LoadingCanvas()
	{
		setFullScreenMode(true);
		
		ResourceLoader.addImage("/youwon.png");
		ResourceLoader.addImage("/youloose.png");
		ResourceLoader.addImage("/20.png");
		
		try
		{ 
			logo=Image.createImage("/gamelogo.png");
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	public void paint(Graphics g)
	{
		g.setColor(255,255,255);
		g.fillRect(0,0,g.getClipWidth(),g.getClipHeight());
		
		if(failed)
		{
			g.setColor(0,0,0);
			g.drawString("Error", getWidth() / 2,1,Graphics.TOP | Graphics.HCENTER);
			g.drawString("" + ResourceLoader.loadError, getWidth() / 2,30,Graphics.TOP | Graphics.HCENTER);
			g.drawString(ResourceLoader.lastLoadedPath, getWidth() / 2,60,Graphics.TOP | Graphics.HCENTER);
			g.drawString("Free Mem: " + Runtime.getRuntime().freeMemory(), getWidth() / 2,90,Graphics.TOP | Graphics.HCENTER);
			g.drawString("Mem: " + Runtime.getRuntime().totalMemory(), getWidth() / 2,120,Graphics.TOP | Graphics.HCENTER);
			return; 
		}
		
		g.drawImage(logo,this.getWidth()/2,this.getHeight()/2,Graphics.VCENTER|Graphics.HCENTER);
		g.setColor(0,0,0);
		
		g.drawString("Loading...", getWidth() / 2,getHeight()/4*3,Graphics.TOP | Graphics.HCENTER);
		
		// Level 1 is built lazily here, on the first paint, queueing its resources before loading.
		if(StartGame.currentLevel==null)
			StartGame.selectLevel(1);
		
		ResourceLoader.paintLoading(g);
		
		if (ResourceLoader.isLoaded())
		{
			g.setColor(255,255,255);
			// Blanks the band holding "Loading..." so the start prompt replaces it.
			g.fillRect(0, getHeight()/4*3-20, getWidth(), 60);
			g.setColor(0,0,0);
			g.drawString("Press any key to start", getWidth() / 2,getHeight()/4*3,Graphics.TOP | Graphics.HCENTER);
		}
		
		// paint runs many times, so the null check starts exactly one loader thread, and only
		// after level 1 has queued its resources.
		if (loaderThread == null)
		{
			loaderThread = new Thread(this);
			loaderThread.start();
		}
	}

	public void run()
	{
		ProgressBar pb = new ProgressBar((getWidth() - 100) / 2, getHeight()/4*3 + 20,100,5,this);
		pb.setColor(0,0,0);
		
		try {
			ResourceLoader.load(pb);
		}
		catch(Exception e)
		{
			// Forces an immediate repaint so the error screen replaces the loading view.
			failed=true;
			repaint();
			serviceRepaints();
		}
	}
	
	public void keyPressed(int keyCode)
	{
		if (ResourceLoader.isLoaded())
		{
			logo=null;
			StartGame.currentLevel.update();
			StartGame.display.setCurrent(new SoundPrompt());
		}
	}
}
