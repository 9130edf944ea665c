/*
 * Abstract game canvas holding the level number, target score, background music and paint routing.
 * Subclasses draw in renderFrame through activeGraphics, which paint points either at the screen
 * graphics or at an off-screen backBuffer when the platform does not double-buffer. Music is
 * created on the first playMusic call and is stopped or restarted by stopMusic, pauseGame and
 * resumeGame.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

public abstract class GameView extends Canvas implements Runnable, CommandListener {
	public volatile boolean showingIntro = true;
	/**
	 * Static, so key states are shared by every GameView instance.
	 */
	public static boolean[] keyStates = new boolean[256];
	public Background background;
	public Graphics activeGraphics = null;
	public volatile boolean ended = false;
	public Thread gameThread;
	private Player music;
	public volatile boolean paused;
	public int levelNumber;
	public StatusBar statusBar = null;
	public int pointsToWin = 1000;
	public Image backBuffer;

	public GameView(int levelNumber, int pointsToWin) {
		this.levelNumber = levelNumber;
		this.pointsToWin = pointsToWin;
		// A null buffer means the Canvas already double-buffers, so paint draws straight to the
		// screen graphics.
		backBuffer = (isDoubleBuffered()) ? null : Image.createImage(getWidth(), getHeight());
	}

	public void playMusic() {
		// With sound off the player is never created, so stopMusic and pauseGame skip it.
		if (!Settings.soundEnabled)
			return;

		try {
			// The player is created once and reused by later calls.
			if (music == null) {
				music = ResourceLoader.getPlayer("/dkccrank.mid");
			}
			music.start();
		} catch (javax.microedition.media.MediaException e) {
			e.printStackTrace();
		}
	}

	public void stopMusic() {
		if (music != null) {
			try {
				music.stop();
			} catch (javax.microedition.media.MediaException e) {
				e.printStackTrace();
			}
		}
	}

	public void pauseGame() {
		paused = true;
		try {
			if (this.music != null)
				this.music.stop();
		} catch (javax.microedition.media.MediaException e) {

		}
		// Pausing always switches to a new GameMenu after stopping music.
		StartGame.display.setCurrent(new GameMenu());
	}

	public void resumeGame() {
		this.paused = false;
		try {
			if (this.music != null)
				this.music.start();
		} catch (javax.microedition.media.MediaException e) {

		}
	}

	public void paint(Graphics g) {
		this.activeGraphics = (this.backBuffer == null) ? g : this.backBuffer.getGraphics();
		try {
			this.renderFrame();
		} finally {
			// This runs in finally, so a partly drawn buffer still reaches the screen if
			// renderFrame throws.
			if (this.backBuffer != null) {
				g.drawImage(this.backBuffer, 0, 0, Graphics.TOP | Graphics.LEFT);
				// Until the next paint, activeGraphics refers to the screen graphics rather than
				// the buffer.
				this.activeGraphics = g;
			}
		}
	}

	public abstract void renderFrame();

}
