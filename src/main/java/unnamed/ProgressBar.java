/*
 * Draws an outlined box and fills it from the left by progress*100/maximum pixels, regardless of
 * width: progress 30 of 60 fills 50 pixels. step adds one and repaints the canvas at once; maximum
 * must be nonzero.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ProgressBar {
	private int x, y, height, width, progress = 0, maximum = 100;
	private Canvas canvas;
	public int red, green, blue;

	public ProgressBar(int x, int y, int width, int height, Canvas canvas) {
		this.x = x;
		this.y = y;
		this.canvas = canvas;
		this.height = height;
		this.width = width;
	}

	public void paint(Graphics g) {
		g.setColor(red, green, blue);
		g.drawRect(x, y, width, height);
		g.fillRect(x, y, progress * 100 / maximum, height);
	}

	public void step() {
		progress += 1;
		canvas.repaint();
		canvas.serviceRepaints();
	}

	public void setMaximum(int max) {
		maximum = max;
	}

	public void setColor(int r, int g, int b) {
		red = r;
		green = g;
		blue = b;
	}
}
