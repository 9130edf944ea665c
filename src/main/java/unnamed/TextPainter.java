/*
 * Draws a string centred at half the clip width and height inside a filled box with a border,
 * padded 5 pixels on each side, then restores the caller's colour.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class TextPainter
{
	public static void drawLabel(Graphics g, String s, int bc, int bg)
	{
		int c = g.getColor();
		g.setColor(bg);
		int textSize = g.getFont().charsWidth(s.toCharArray(),0,s.length());
		// For example, text 60 wide in a clip 176 wide gives a box starting at x 53 and 70 wide.
		g.fillRect((g.getClipWidth()/2)-textSize/2-5,
				(g.getClipHeight()/2)-2,
				textSize+10,
				g.getFont().getHeight()+2);
		g.setColor(bc);
		g.drawRect((g.getClipWidth()/2)-textSize /2-5,
				(g.getClipHeight()/2)-2,
				textSize+10,
				g.getFont().getHeight()+2);
		g.drawString(s,
				g.getClipWidth()/2, 
				(g.getClipHeight()/2)-1, 
				Graphics.HCENTER | Graphics.TOP);
		g.setColor(c);
	}
}
