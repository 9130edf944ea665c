package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashCanvas extends Canvas implements Runnable {

  // the logo image drawn to the canvas
  private Image logo = null;
  
  // x,y position of the logo
  private int logoX;
  private int logoY;

  // System time at start of execution
  private long startTime;

  public SplashCanvas() {
    setFullScreenMode(true);
    try {
      logo = Image.createImage("/logo.png");
    } catch(IOException ioe) {}
    // start thread to draw logo
    if(logo != null)
      (new Thread(this)).start();

    // horizontal center of the screen
    logoX = getWidth() / 2; 
  }

  public void paint(Graphics g) {
    g.setColor(0, 0, 0);
    // black background
    g.fillRect(0, 0, getWidth(), getHeight());
    g.drawImage(logo, logoX, logoY, Graphics.VCENTER | Graphics.HCENTER);
  }

  public void run() {
    // The thread starts in the constructor: wait until the canvas is shown, so that the drop is
    // drawn and timed on screen and the next screen cannot be set before this one.
    while(!isShown()) {
      try {
        Thread.sleep(10);
      } catch(InterruptedException e) {}
    }

    // The animation timing starts here, so the delay computed below reflects how fast this device
    // drew the frames.
    startTime = System.currentTimeMillis();
    
    do {
      logoY++;

      if(logoY > getHeight() / 2) {  // moved past the vertical center
        // find out how much time have passed, at least 1 ms
        long timeDiff = Math.max(1, System.currentTimeMillis()-startTime);
        // derive the frame delay from the measured animation speed
        Settings.delayMs = 10000*logoY/155/timeDiff;
        if(Settings.delayMs < 0)
          Settings.delayMs = 0;
        // set the screen
        StartGame.display.setCurrent(new PresentsSplash());
        // Ends the thread; the loop has no other exit.
        return;
      }
      repaint();
      serviceRepaints();
    } while (true);
  }
}
