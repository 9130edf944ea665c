/*
 * Screen that fills the clip area with white and centres the winning image over it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class WinScreen extends BaseCanvas {

	public void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());
		g.drawImage(ResourceLoader.getImage("/youwon.png"), this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
	}

}
