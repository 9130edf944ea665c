package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoseScreen extends BaseCanvas {

	private int points;

	public void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());
		// Anchor 3 centres the image on the canvas.
		g.drawImage(ResourceLoader.getImage("/youloose.png"), this.getWidth() / 2, this.getHeight() / 2, 3);
		Image im = null;
		// Uses the label's own placement; the two numbers are its colours.
		TextPainter.drawLabel(g, new StringBuffer().append("Points: ").append(points).toString(), 0xdCdCdC, 0x141414);
	}

	public void setPoints(int p) {
		this.points = p;
	}

}
