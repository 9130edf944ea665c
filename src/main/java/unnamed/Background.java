/*
 * Scrolls a tiled background. The constructor loads six single-frame tile sprites. buildMap fills
 * a grid with one tile index, sized to cover a screen plus a margin. setMap must store that grid
 * before paint, because paint reads map without a null check. update and moveBy add to the scroll
 * offsets, and paint draws every cell shifted by them; all cells showing the same tile share one
 * sprite, which is moved before each draw.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class Background {
	private static int MODE_STATIC = 0, MODE_HORIZONTAL = 1,
			MODE_VERTICAL = 2, MODE_DIAGONAL = 3, MODE_RESET = 4;
	/**
	 * mode is private and assigned only here, so update and paint always take the MODE_RESET
	 * branches: offsets don't drift on their own, and cells are placed using the scroll offsets.
	 */
	private int mode = MODE_RESET;
	private Sprite[] tiles;
	private int offsetX, offsetY;
	private int[] offset = { 0, 0 };
	public int[][] map = null;
	private int tileIndex;

	public Background() {
		tiles = new Sprite[6];
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = new Sprite(1) {
				public void configure() {
				}
			};
			tiles[i].enable();
		}
		tiles[0].loadFrame(0, "/tierra.png");
		tiles[1].loadFrame(0, "/ground1.jpg");
		tiles[2].loadFrame(0, "/cronkbkg2.jpg");
		tiles[3].loadFrame(0, "/bulkhead_dark.jpg");
		tiles[4].loadFrame(0, "/hexbkg2.png");
		tiles[5].loadFrame(0, "/overlap.png");
	}

	public void update() {
		if (mode == MODE_STATIC) {
			offset = new int[] { 0, 0 };
		}
		if (mode == MODE_VERTICAL) {
			offset = new int[] { 0, 2 };
		}
		if (mode == MODE_HORIZONTAL) {
			offset = new int[] { 2, 0 };
		}
		if (mode == MODE_DIAGONAL) {
			offset = new int[] { 2, 2 };
		}
		if (mode == MODE_RESET) {
			offset = new int[] { 0, 0 };
		}
		offsetX += offset[0];
		offsetY += offset[1];
		// The offset wraps by jumping to 0, not by subtracting a tile: with a 64-pixel tile,
		// offsetY 66 becomes 0.
		if (offsetY > tiles[tileIndex].getHeight()) {
			offset[1] = 0;
			offsetY = offset[1];
		}
		if (offsetY < tiles[tileIndex].getHeight()*-1) {
			offset[1] = 0;
			offsetY = offset[1];
		}
		if (offsetX > tiles[tileIndex].getWidth()) {
			offset[0] = 0;
			offsetX = offset[0];
		}
		if (offsetX < tiles[tileIndex].getWidth()*-1) {
			offset[0] = 0;
			offsetX = offset[0];
		}
	}
	
	public void moveBy(int x, int y) {
		offset[0] = x;
		offset[1] = y;
		offsetX += offset[0];
		offsetY += offset[1];
		if (offsetY > tiles[tileIndex].getHeight()) {
			offset[1] = 0;
			offsetY = offset[1];
		}
		if (offsetX > tiles[tileIndex].getWidth()) {
			offset[0] = 0;
			offsetX = offset[0];
		}
	}
	
	public void paint(Graphics g) {
		for (int j = 0; j < map.length; j++) {
			for (int i = 0; i < map[j].length; i++) {
				int tileX = 0, tileY = 0;
				int tileIndex = map[j][i];
				if (mode == MODE_STATIC) {
					tileX = i*tiles[tileIndex].getWidth();
					tileY = j*tiles[tileIndex].getHeight();
				}
				if (mode == MODE_VERTICAL) {
					tileX = i*tiles[tileIndex].getWidth();
					tileY = ((j-1)*tiles[tileIndex].getHeight())+offsetY;					
				}
				if (mode == MODE_HORIZONTAL) {
					tileX = ((i-1)*tiles[tileIndex].getWidth())+offsetX;
					tileY = j*tiles[tileIndex].getHeight();
				}
				if (mode == MODE_DIAGONAL || mode == MODE_RESET) {
					// Starting one tile left of and above the origin keeps the screen covered
					// while the offsets range up to one tile either way.
					tileX = ((i-1)*tiles[tileIndex].getWidth())+offsetX;
					tileY = ((j-1)*tiles[tileIndex].getHeight())+offsetY;
				}
				tiles[tileIndex].setX(tileX);
				tiles[tileIndex].setY(tileY);
				tiles[tileIndex].draw(g);
			}
		}
	}

	public int[] getOffset() {
		return offset;
	}

	public void setMap(int[][] m) {
		map = m;
	}

	public Sprite[] getTiles() {
		return tiles;
	}

	/**
	 * Three extra rows and columns cover the shifted start and the scroll: a 240-wide screen with
	 * 80-wide tiles gives 6 columns.
	 */
	public int[][] buildMap(int width, int height) {
		int cols = width / getTiles()[tileIndex].getWidth() + 3;
		int rows = height / getTiles()[tileIndex].getHeight() + 3;

		int[][] newMap = new int[rows][cols];
		for (int j = 0; j < newMap.length; j++)
			for (int i = 0; i < newMap[j].length; i++)
				newMap[j][i] = tileIndex;
		return newMap;
	}

	/**
	 * Indices past the tile count wrap: 7 becomes 1.
	 */
	public void setTileIndex(int tile) {
		tileIndex = tile;
		if(tileIndex >= tiles.length)
			tileIndex %= tiles.length;
	}
}
