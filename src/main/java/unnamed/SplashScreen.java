/*
 * Full-screen splash base whose subclasses supply the logo path, title, delay and next screen. The
 * logo loads in the constructor, and every paint draws it centred on black with the title beneath.
 * The first paint also starts a one-shot timer that, after getDelay, cancels itself and switches
 * the display to getNextScreen.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class SplashScreen extends Canvas {
    private Image logo;
    private Timer timer;

    public SplashScreen() {
        setFullScreenMode(true);
        try {
            // getLogoPath is called from the constructor, so it must not depend on subclass
            // fields, which are not yet set.
            logo = Image.createImage(getLogoPath());
        } catch (java.io.IOException ioexception) {
            ioexception.printStackTrace();
        }
    }

    public abstract String getLogoPath();
    public abstract Displayable getNextScreen();
    public abstract String getTitle();
    public abstract long getDelay();

    public void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(logo, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        // The timer is scheduled on the first paint only, so later repaints switch screens once.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    // Cancelling the timer inside its own task ends the timer's thread after this
                    // single run.
                    timer.cancel();
                    StartGame.display.setCurrent(getNextScreen());
                }
            }, getDelay());
        }

        g.setColor(0xFFFFFF);
        if (getTitle() != null) {
            // The title sits 10 pixels below the logo's bottom edge: a 40-pixel-high logo on a
            // 320-pixel screen puts it at y=190.
            g.drawString(getTitle(), getWidth() / 2, getHeight() / 2 + logo.getHeight() / 2 + 10,
                    Graphics.HCENTER | Graphics.TOP);
        }
    }
}
