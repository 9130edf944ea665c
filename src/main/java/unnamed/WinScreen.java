package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class WinScreen extends BaseCanvas {

	public void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());
		// Anchor 3 centres the image on the canvas.
		g.drawImage(ResourceLoader.getImage("/youwon.png"), this.getWidth() / 2, this.getHeight() / 2, 3);
		Image im = null;
	}

}
