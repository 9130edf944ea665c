package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

public abstract class GameView extends Canvas implements Runnable, CommandListener {
	public volatile boolean running = true;
	public static boolean[] keyStates = new boolean[256];
	public Background offset;
	public Graphics activeGraphics = null;
	public volatile boolean started = false;
	public Thread gameThread;
	private Player music;
	public volatile boolean gameOver;
	public int screenWidth;
	public StatusBar scene = null;
	public int frameDelay = 1000;
	public Image backBuffer;

	public GameView(int w, int time) {
		this.screenWidth = w;
		this.frameDelay = time;
		// An off-screen buffer is made only when the platform does not double buffer on its own.
		backBuffer = (isDoubleBuffered()) ? null : Image.createImage(getWidth(), getHeight());
	}

	public void playMusic() {
		// With sound off the player is never created, so stopMusic and endGame skip it.
		if (!Settings.soundEnabled)
			return;

		try {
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

	public void endGame() {
		gameOver = true;
		try {
			if (this.music != null)
				this.music.stop();
		} catch (javax.microedition.media.MediaException e) {

		}
		// Ending always switches to a new GameMenu after stopping music.
		StartGame.display.setCurrent(new GameMenu());
	}

	public void resumeGame() {
		this.gameOver = false;
		try {
			if (this.music != null)
				this.music.start();
		} catch (javax.microedition.media.MediaException e) {

		}
	}

	public void paint(Graphics g) {
		// renderFrame must draw through activeGraphics, which points at the buffer when one
		// exists.
		this.activeGraphics = (this.backBuffer == null) ? g : this.backBuffer.getGraphics();
		try {
			this.renderFrame();
		} finally {
			if (this.backBuffer != null) {
				// Anchor 20 is TOP|LEFT.
				g.drawImage(this.backBuffer, 0, 0, 20);
				this.activeGraphics = g;
			}
		}
	}

	public abstract void renderFrame();

}
