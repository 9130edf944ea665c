/*
 * Lays out and draws rows of glyphs cut from one strip image. Each code is either -1 (skipped), -2
 * (forced row break) or an index into tables giving the glyph's source x and width. The
 * constructor turns the codes into per-entry source x and width, storing -2 at breaks. layout can
 * then wrap rows at marker entries by setting their width to -3, and paint treats any negative
 * width as a row break and aligns each row by its stored width.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageRun {
	private final Image image;

	private final short[] xPositions;

	private final byte[] widths;

	private final int rowHeight;

	private int spacing;

	private final int marker;

	private int totalHeight;

	private int maxRowWidth;

	private int rowCount;

	private short[] rowWidths;

	private final int[] codes;

	private final byte[] widthTable;

	private final short[] rowStarts;

	private int alignment;

	public ImageRun(Image image, int[] codes, short[] xPositionTable,
			byte[] runWidths, int rowHeight, int marker, int spacing) {
		this.image = image;
		this.codes = codes;
		this.widthTable = runWidths;
		this.marker = marker;
		// Row widths and row starts are sized for 20 rows.
		this.rowWidths = new short[20];
		this.rowStarts = new short[20];
		this.spacing = spacing;
		xPositions = new short[codes.length];
		widths = new byte[codes.length];
		short width = 0;
		short rowWidth = 0;
		short rowInd = 0;
		for (int i = 0; i < codes.length; i++) {
			int code = codes[i];
			if (code != -1) {
				if (code == -2) {
					if (width > rowWidth) {
						rowWidth = width;
					}
					rowStarts[rowInd] = (short) i;
					rowWidths[rowInd] = width;
					width = 0;
					widths[i] = -2;
					rowInd++;
				} else {
					xPositions[i] = xPositionTable[code];
					byte codeWidth = runWidths[code];
					widths[i] = codeWidth;
					width += codeWidth;
				}
			}
		}
		rowWidths[rowInd] = width;
		if (width > rowWidth) {
			rowWidth = width;
		}
		rowCount = rowInd + 1;
		// Spacing falls only between rows: 3 rows of height 10 with spacing 2 give a total height
		// of 34.
		totalHeight = rowCount * (rowHeight + spacing) - spacing;
		maxRowWidth = rowWidth;
		this.rowHeight = rowHeight;
	}

	public void paint(int x, int y, Graphics g) {
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();
		int clipX2 = clipX + clipWidth;
		int startX = x;
		boolean right = alignment == Graphics.RIGHT;
		boolean center = alignment == Graphics.HCENTER;
		if (center) {
			x = startX - rowWidths[0] / 2;
		} else if (right) {
			x = startX - rowWidths[0];
		}
		int rowIdx = 0;
		for (int i = 0; i < xPositions.length; i++) {
			int w = widths[i];
			if (w == 0)
				continue;
			// Both -2 and -3 end a row; the next row's x comes from its stored width and the
			// alignment.
			if (w < 0) {
				rowIdx++;
				if (center) {
					x = startX - rowWidths[rowIdx] / 2;
				} else if (right) {
					x = startX - rowWidths[rowIdx];
				} else {
					x = startX;
				}
				y += rowHeight + spacing;
				continue;
			}
			// A glyph that starts past the clip's right edge is skipped rather than ending the
			// loop, since later rows may still be visible.
			if (x >= clipX2)
				continue;
			// Clipping to the glyph cell and shifting the whole image left by the glyph's source x
			// shows only that glyph; the saved clip is restored afterwards.
			g.clipRect(x, y, w, rowHeight);
			int xOff = x - xPositions[i];
			g.drawImage(image, xOff, y, Graphics.LEFT | Graphics.TOP);
			x += w;
			g.setClip(clipX, clipY, clipWidth, clipHeight);
		}
	}

	public void layout(int firstRowWidth, int width, int spacing, int alignment) {
		this.alignment = alignment;
		this.spacing = spacing;
		int rowInd = 0;
		int runStart = 0;
		short pendingCandidateWidth = 0;
		short rowWidth = 0;
		short totalWidth = 0;
		int candidateInd = -1;
		int rowLimit = firstRowWidth;
		for (int i = 0; i < widths.length; i++) {
			int runWidth = widths[i];
			// A -3 left by an earlier layout call is restored to its table width, so layout can
			// run again with new limits.
			if (runWidth == -3) {
				runWidth = widthTable[codes[i]];
				widths[i] = (byte) runWidth;
			} else if (runWidth == -2) {
				rowWidths[rowInd] = rowWidth;
				if (rowWidth > totalWidth) {
					totalWidth = rowWidth;
				}
				runStart = i + 1;
				rowInd++;
				rowWidth = 0;
				rowLimit = width;
				continue;
			}
			if (codes[i] == marker) {
				candidateInd = i;
				pendingCandidateWidth = rowWidth;
			}
			rowWidth += runWidth;
			// A row breaks at its last marker only if that marker lies after the row's start. With
			// limit 50 and widths 10, 10, marker 5, 15, 15, the total reaches 55 at the last
			// glyph; the marker becomes -3, the row is 20 wide, and 30 carries over.
			if (rowWidth > rowLimit && candidateInd > runStart) {
				widths[candidateInd] = -3;
				runStart = candidateInd + 1;
				rowWidths[rowInd] = pendingCandidateWidth;
				if (pendingCandidateWidth > totalWidth) {
					totalWidth = pendingCandidateWidth;
				}
				// the hidden marker's width leaves the row with it
				rowWidth -= pendingCandidateWidth + widthTable[codes[candidateInd]];
				rowInd++;
				rowLimit = width;
			}
		}
		rowWidths[rowInd] = rowWidth;
		if (rowWidth > totalWidth) {
			totalWidth = rowWidth;
		}
		rowCount = rowInd + 1;
		maxRowWidth = totalWidth;
		totalHeight = rowCount * (rowHeight + spacing) - spacing;
	}

	public int getRowHeight() {
		return rowHeight;
	}
}
