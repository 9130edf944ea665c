/*
 * Splash that shows the logo and title, then moves on to a LoadingCanvas after the delay.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;

public class PresentsSplash extends SplashScreen {

	public String getLogoPath() {
		return "/logo.png";
	}

	public Displayable getNextScreen() {
		return new LoadingCanvas();
	}

	public long getDelay() {
		return 2000;
	}

	public String getTitle() {
		return "PRESENTS";
	}

}
