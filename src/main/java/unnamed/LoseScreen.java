/*
 * End screen that fills the clip area with white, centres the losing image and labels it with the
 * score given to setPoints.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class LoseScreen extends BaseCanvas {

	private int points;

	public void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());
		g.drawImage(ResourceLoader.getImage("/youloose.png"), this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
		TextPainter.drawLabel(g, "Points: " + points, 0xdCdCdC, 0x141414);
	}

	public void setPoints(int p) {
		this.points = p;
	}

}
