/*
 * Base for animated images, where frame paths are registered with ResourceLoader at construction
 * and the images are fetched on first use, so sizing and drawing all go through getFrameImage.
 * Position changes through drawAt, move and moveBy. render and renderAt draw and then advance the
 * frame when animation is on. Collision checks each hit point of this sprite against the other's
 * bounding box, then compares the other frame's pixel there with its top-left colour.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class Sprite {
	public int[] offset = {0, 0};
	private boolean looping = true;
	private boolean active = false;
	private int posX;
	private int posY;
	private boolean ready;
	private int frameIndex;
	private int frameCount;
	private Image[] frames;
	private String[] framePaths;
	private int alignment = 1;
	private boolean animating = false;
	/**
	 * Offsets from the sprite's top-left corner; the default single point is the corner itself,
	 * and subclasses replace it in configure.
	 */
	public int[][] hitPoints = {
		{ 0, 0 }
	};

	/**
	 * The frame count fixes the array sizes, so indices given to loadFrame and getFrameImage must
	 * stay below it.
	 */
	public Sprite(int frameCount) {
		this.ready = false;
		this.frameIndex = 0;
		this.frameCount = frameCount;
		this.frames = new Image[frameCount];
		this.framePaths = new String[frameCount];
		this.enable();
	}

	public abstract void configure();

	public void setX(int x) {
		posX = x;
	}

	public void setY(int y) {
		posY = y;
	}

	public int getX() {
		return posX;
	}

	public int getY() {
		return posY;
	}

	public int getWidth() {
		return this.getFrame().getWidth();
	}

	public int getHeight() {
		return this.getFrame().getHeight();
	}

	public void enable() {
		ready = true;
	}

	/**
	 * The sprite is moved off-screen as well as marked not ready, so collidesWith skips it as a
	 * target.
	 */
	public void hide() {
		ready = false;
		posX = -100;
		posY = -100;
	}

	public boolean isReady() {
		return ready;
	}

	public void loadFrame(int index, String path) {
		// Only slots with no image yet get a path, and a repeat call for such a slot replaces the
		// stored path.
		if (frames[index] == null) {
			ResourceLoader.addImage(path);
			framePaths[index] = path;
		}
	}

	/**
	 * Alignment 1 draws from the top-left corner and 0 from the centre; any other alignment value
	 * draws nothing but still moves the sprite to (x, y).
	 */
	public void drawAt(Graphics g, int x, int y) {
		Image frame = this.getFrameImage(this.frameIndex);

		if (this.alignment == 1)
			g.drawImage(frame, x, y, Graphics.TOP | Graphics.LEFT);
		else if (this.alignment == 0) {
			g.drawImage(frame, x, y, Graphics.HCENTER | Graphics.VCENTER);
		}

		this.posX = x;
		this.posY = y;
	}

	public void draw(Graphics g) {
		this.drawAt(g, posX, posY);
	}

	public boolean collidesWith(Sprite other) {
		// Only the other sprite's readiness is checked, not this one's.
		if (!other.isReady())
			return false;

		int otherWidth = other.getWidth();
		int otherHeight = other.getHeight();

		int thisX = getX();
		int thisY = getY();
		// Centre-aligned positions are shifted to top-left corners so both boxes use the same
		// origin.
		if (this.alignment == 0) {
			thisX -= getWidth() / 2;
			thisY -= getHeight() / 2;
		}
		int otherX = other.getX();
		int otherY = other.getY();
		if (other.alignment == 0) {
			otherX -= other.getWidth() / 2;
			otherY -= other.getHeight() / 2;
		}

		for (int i = 0; i < hitPoints.length; i++) {
			int brushX = hitPoints[i][0] + thisX;
			int brushY = hitPoints[i][1] + thisY;
			// Strict comparisons exclude points on the box edges: with the other at x=10 and width
			// 20, brushX 11 to 29 counts.
			boolean overlapX = otherX < brushX & brushX < otherX + otherWidth;
			boolean overlapY = otherY < brushY & brushY < otherY + otherHeight;
			if (overlapX & overlapY) {
				Image others_frame = other.getFrame();

				int[] rgb = new int[1];
				try {
					// the top-left pixel of the other frame is taken as its transparent colour
					others_frame.getRGB(rgb, 0, 1, 0, 0, 1, 1);
					int transparent_color = rgb[0];

					// The coordinates are relative to the other frame, and any failing read is
					// caught and treated as no hit at that point.
					others_frame.getRGB(rgb, 0, 1, brushX - otherX, brushY
							- otherY, 1, 1);

					if (rgb[0] != transparent_color) {
						return true;
					}
				} catch (Exception e) {

				}

			}
		}
		return false;
	}

	private void advanceFrame() {
		if (animating) {
			frameIndex++;
			// With looping, three frames cycle 0, 1, 2, 0; otherwise the index holds on the last
			// frame.
			if (frameIndex >= frameCount) {
				if (looping)
					frameIndex = 0;
				else
					frameIndex = frameCount - 1;
			}
		}
	}

	public void render(Graphics g) {
		draw(g);
		advanceFrame();
	}

	public void move(int dx, int dy) {
		setX(getX() + dx);
		setY(getY() + dy);
	}

	public void renderAt(Graphics g, int x, int y) {
		drawAt(g, x, y);
		advanceFrame();
	}

	public void startAnimation() {
		this.animating = true;
	}

	public void stopAnimation() {
		this.animating = false;
	}

	public Image getFrame() {
		return this.getFrameImage(this.frameIndex);
	}

	public boolean isOutsideClip(Graphics g) {
		// A sprite counts as outside only once it is a full width or height past the clip: with a
		// clip from 0 to 240 and width 30, that means x above 270 or below -30.
		if (this.posX > g.getClipX() + g.getClipWidth() + this.getWidth() || this.posY > g.getClipY() + g.getClipHeight() + this.getHeight()) {
			return true;
		}

		if (this.posX < g.getClipX() - this.getWidth() || this.posY < g.getClipY() - this.getHeight()) {
			return true;
		}

		return false;
	}

	public void setHitPointsFromFrame(int f) {
		Image frame = this.getFrameImage(f);
		if (frame != null) {
			// The single hit point sits at the frame centre, so a 32x20 frame gives (16, 10); a
			// null frame leaves hitPoints unchanged.
			int hit_x = frame.getWidth() / 2;
			int hit_y = frame.getHeight() / 2;
			this.hitPoints = new int[][] {{ hit_x, hit_y }};
		}
	}

	public void moveBy(int dx, int dy, Background bg) {
		int[] bg_offset = bg.getOffset();
		// The background's offset is added so the sprite shifts along with the scroll.
		this.move(dx + bg_offset[0], dy + bg_offset[1]);
	}

	public Image getFrameImage(int f) {
		// The image is loaded from its stored path on first access and cached in the slot
		// afterwards.
		if (this.frames[f] == null)
			this.frames[f] = ResourceLoader.getImage(this.framePaths[f]);

		return this.frames[f];
	}

	public void setAlignment(int i) {
		this.alignment = i;
	}

}
