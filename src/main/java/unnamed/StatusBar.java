/*
 * Paints a one-line heads-up bar at the top of the screen showing life and total in a bitmap font;
 * the setters only store values for the next paint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class StatusBar
{
	private int hudHeight = 20;
	private int life = 0;
	private int maxLife = 0;
	private int total;
	private FontLoader font = FontLoader.getInstance("/comic.bmf");

	public StatusBar()
	{
		hudHeight = font.toGlyphs("A").getRowHeight() + 2;
	}
	
	public void paintHud(Graphics g)
	{
		// Works from y 0 and takes the entry clip height as the screen height; afterwards the clip
		// covers only the area below the bar, so with height 208 and a 16-pixel bar later drawing
		// is clipped to y 16 through 207.
		int relativeHeight = g.getClipHeight() - hudHeight;

		g.setClip(0, 0, g.getClipWidth(), hudHeight);
		
		g.setColor(0,0,0);
		g.fillRect(0, 0, g.getClipWidth(), hudHeight);
		g.setColor(255,128,0);
		g.drawRect(0, 0, g.getClipWidth()-1, g.getClipHeight()-1);
		drawText(g, "LIFE: " + life + " OF " + maxLife, 2, 2, Graphics.LEFT);
		drawText(g, "TOTAL: " + total, g.getClipWidth()-1, 2, Graphics.RIGHT);
		
		g.setClip(0, hudHeight, g.getClipWidth(), relativeHeight);
	}

	private void drawText(Graphics g, String text, int x, int y, int anchor)
	{
		ImageRun strg = font.toGlyphs(text);
		int gw = g.getClipWidth();
		strg.layout(gw, gw, 0, anchor);
		strg.paint(x, y, g);
	}

	public void setLife(int life)
	{
		this.life=life;
	}

	public void setMaxLife(int maxLife)
	{
		this.maxLife=maxLife;
	}

	public void setTotal(int total)
	{
		this.total=total;
	}
}
