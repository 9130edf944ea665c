package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;

/**
 * Base of every level. The constructor builds the actors, update places them, and run drives the
 * game loop on its own thread. Score is static, so all levels share it.
 */
public abstract class Level extends GameView {
	private Turret[] turrets;
	public static int score = 0;
	public Rat player;
	private Cheese[] cheeses;
	public Lion[] enemies;

	private Collectible activeItem;
	private Collectible[] items = new Collectible[2];
	/**
	 * These defaults are always replaced by the constructor arguments.
	 */
	private int enemyCount = 3, cheeseCount = 5;
	private int maxActiveEnemies;
	public int nextLevel = 1;

	/**
	 * pointsToWin is both the energy needed to win and the HUD maximum.
	 */
	public Level(int levelNumber, int cheeseCount, int enemyCount,
			int maxActive, int pointsToWin) {
		super(levelNumber, pointsToWin);
		ended = false;
		paused = false;
		this.cheeseCount = cheeseCount;
		this.enemyCount = enemyCount;
		maxActiveEnemies = maxActive;

		// Every level has exactly one turret.
		turrets = new Turret[1];
		for (int i = 0; i < turrets.length; i++)
			turrets[i] = new Turret();

		setFullScreenMode(true);
		addCommand(Commands.pauseCommand);
		setCommandListener(this);
		statusBar = new StatusBar();
		player = new Rat();
		cheeses = new Cheese[cheeseCount];
		enemies = new Lion[enemyCount];
		items[0] = new Bonus();
		items[1] = new HundredPointItem();
		// The Bonus is the first item shown in each level.
		activeItem = items[0];
		background = new Background();
		// The level number also chooses the background tile, modulo the tile count.
		background.setTileIndex(levelNumber - 1);
		for (int i = 0; i < enemies.length; i++) {
			enemies[i] = new Lion();
		}

		for (int i = 0; i < cheeses.length; i++)
			cheeses[i] = new Cheese();
		// Every level queues the same music track with ResourceLoader.
		ResourceLoader.addSound("/dkccrank.mid");
	}

	/**
	 * Places every actor for a fresh start from the current screen size. The game thread is
	 * started only the first time.
	 */
	public void update() {
		background.setMap(background.buildMap(getWidth(), getHeight()));

		player.updateFrames();
		items[0].configure();
		items[1].configure();

		player.setPosX(getWidth() - player.getWidth());
		player.setPosY(getHeight() / 2);
		for (int j = 0; j < turrets.length; j++) {
			turrets[j].updateAll();
			// Turret j starts 80 pixels further left per index and sits below the bottom edge by
			// its own height.
			turrets[j].setPosX(getWidth() - j * 80);
			turrets[j].setPosY(getHeight() + turrets[j].getHeight());
		}

		// Only the first maxActiveEnemies enemies start in mode 1; the rest wait in mode 2.
		int activeEnemyCount = 0;
		for (int i = 0; i < enemies.length; i++) {
			enemies[i].configureSlots();
			// Enemies start off the left edge, their width plus a small random offset below 10.
			enemies[i]
					.setPosX(-enemies[i].getCurrentState().getWidth()
							- RandomUtil.randomBelow(10));
			enemies[i].setPosY(0);

			if (activeEnemyCount < maxActiveEnemies) {
				enemies[i].setMode(1);
				activeEnemyCount++;
			} else
				enemies[i].setMode(2);
		}
		// Random centre-offset spot. For a width of 240 and an item width of 20, x is
		// randomBelow(220) + 10.
		activeItem.setX(RandomUtil.randomBelow(getWidth()
				- activeItem.getWidth())
				+ activeItem.getWidth() / 2);
		activeItem.setY(RandomUtil.randomBelow(getHeight()
				- activeItem.getHeight())
				+ activeItem.getHeight() / 2);
		// The array is sized 256 because getGameAction values are used directly as indexes.
		keyStates = new boolean[256];
		for (int i = 0; i < cheeses.length; i++) {
			cheeses[i].configure();
			cheeses[i].setX(RandomUtil.randomBelow(getWidth()));
			cheeses[i].setY(RandomUtil.randomBelow(getHeight()));
		}
		// Guards against a second game thread if update is called again.
		if (gameThread == null) {
			gameThread = new Thread(this);
			gameThread.start();
		}
	}

	/**
	 * Draws one frame and then runs the win and loss checks. Those checks run on each paint, not
	 * in the loop.
	 */
	public void renderFrame() {
		activeGraphics.setColor(0, 0, 0);
		activeGraphics.fillRect(0, 0, getWidth(), getHeight());
		// While the level intro is shown, the game draws nothing else until a
		// key is pressed.
		if (showingIntro) {
			activeGraphics.setColor(255, 255, 255);
			activeGraphics.drawString("Level " + levelNumber, getWidth() / 2,
					30, Graphics.HCENTER | Graphics.TOP);
			activeGraphics.drawString("Points to win: " + pointsToWin, getWidth() / 2,
					80, Graphics.HCENTER | Graphics.TOP);
			activeGraphics.drawString("Press any key to continue...", getWidth() / 2, 120,
					Graphics.HCENTER | Graphics.TOP);
			return;
		}

		// Once the level has ended, nothing more is drawn.
		if (ended) {
			return;
		}

		// The HUD is refreshed every frame from the rat's energy and the shared score.
		statusBar.setLife(player.getEnergy());
		statusBar.setMaxLife(pointsToWin);
		statusBar.setTotal(score);
		statusBar.paintHud(activeGraphics);
		
		activeGraphics.setColor(255, 255, 255);
		// The clip that paintHud leaves keeps this white fill below the HUD.
		activeGraphics.fillRect(0, 0, activeGraphics.getClipWidth(), activeGraphics.getClipHeight());
		background.paint(activeGraphics);
		
		for (int i = 0; i < cheeses.length; i++) {
			cheeses[i].draw(activeGraphics);
		}
		
		// Draw order sets layering: cheese, droppings, rat, item, enemies, turrets, then the pause
		// label and border on top.
		player.drawDroppings(activeGraphics);
		
		player.draw(activeGraphics);
		
		if (activeItem.isReady())
			activeItem.render(activeGraphics);
		for (int i = 0; i < enemies.length; i++) {
			enemies[i].draw(activeGraphics);
		}
		for (int i = 0; i < turrets.length; i++) {
			turrets[i].draw(activeGraphics);
		}

		if (paused) {
			TextPainter.drawLabel(activeGraphics,"PAUSED", 0xdcdcdc, 0x141414);
		}

		// double white border while the rat is bitten
		if (player.bitten) {
			activeGraphics.setColor(0xffffff);
			activeGraphics.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
			activeGraphics.drawRect(1, 1, getWidth() - 2, getHeight() - 2);
		}

		// The win check comes before the loss check, so reaching the target wins even if other
		// conditions apply.
		if(player.getEnergy() >= pointsToWin) {
			stopMusic();
			// Setting ended ends the run loop.
			ended = true;
			BaseCanvas bc = new WinScreen();
			bc.setNextLevel(nextLevel);
			StartGame.display.setCurrent(bc);
			return;
		}
		if(player.getEnergy() <= 0) {
			stopMusic();
			ended = true;
			LoseScreen ls = new LoseScreen();
			ls.setPoints(score);
			// Score is static and carries across levels; it resets only on a loss.
			score = 0;
			StartGame.display.setCurrent(ls);
			return;
		}
	}

	/**
	 * Motion is stopped every tick and restarted only for keys still held, so releasing a key
	 * stops the rat on the next tick.
	 */
	private void handleInput() {
		player.stopMoving();
		if (keyStates[Canvas.LEFT])
			player.startWalking(0);
		if (keyStates[Canvas.RIGHT])
			player.startWalking(1);
		if (keyStates[Canvas.UP])
			player.startWalking(2);
		if (keyStates[Canvas.DOWN])
			player.startWalking(3);
		if (keyStates[Canvas.FIRE])
			player.layDropping();
	}

	/**
	 * Called when key is released.
	 */
	public void keyReleased(int keyCode) {
		// getGameAction gives 0 for a key with no game action, so such keys clear slot 0.
		int key = getGameAction(keyCode);
		// Mark that key has not been pressed anymore
		keyStates[key] = false;
	}

	/**
	 * Runs once per loop tick. It does nothing until a paint has set activeGraphics.
	 */
	public void resolveCollisions() {
		if (activeGraphics != null) {
			// bitten is cleared each tick, so the border shows only while the rat is being bitten.
			player.bitten = false;
			player.moveIfVisible(activeGraphics);
			// The background moves opposite to the player to keep the player on screen.
			background
					.moveBy(player.getLastMove()[0] * -1,
							player.getLastMove()[1] * -1);
			player.updateDroppings(activeGraphics, background);
			for (int i = 0; i < cheeses.length; i++) {
				// An untouched cheese that has left the clip is moved to a random spot. Otherwise
				// it moves with the background.
				if (!player.getCurrentState().collidesWith(cheeses[i])) {
					if (cheeses[i].isOutsideClip(activeGraphics)) {
						cheeses[i].setX(RandomUtil.randomBelow(getWidth()));
						cheeses[i].setY(RandomUtil.randomBelow(getHeight()));
					}
					else
						cheeses[i].moveBy(0, 0, background);
				} else {
					// eat may leave the cheese alive; it is replaced only once isAlive turns
					// false.
					score += player.eat(cheeses[i]);
					if (!cheeses[i].isAlive()) {
						// Eaten cheese is replaced with a new one so the cheese count stays
						// constant.
						cheeses[i] = new Cheese();
						// Position the new cheese randomly
						cheeses[i].configure();
						// The new cheese is placed within the current clip, not the full screen.
						cheeses[i].setX(RandomUtil.randomBelow(activeGraphics.getClipWidth()));
						cheeses[i].setY(RandomUtil.randomBelow(activeGraphics.getClipHeight()));
					}
				}
			}
			if (activeItem.isReady()) {
				if (player.getCurrentState().collidesWith(activeItem)) {
					score += player.eat((Scorable) activeItem);
					activeItem.hide();
					// Collecting the Bonus switches the item to the hundred-point item; collecting
					// that item does not switch it back.
					if (activeItem instanceof Bonus) {
						activeItem = items[1];
						activeItem.startTimer();
						activeItem
								.setX(RandomUtil.randomBelow(getWidth()
										- activeItem.getWidth())
										+ activeItem.getWidth()
										/ 2);
						activeItem
								.setY(RandomUtil.randomBelow(getHeight()
										- activeItem.getHeight())
										+ activeItem.getHeight()
										/ 2);
					}
				} else {
					activeItem.moveBy(0, 0, background);
				}
			}
			// This is recounted every tick, so respawning enemies fill only the free active slots.
			int activeEnemyCount = 0;
			for (int i = 0; i < enemies.length; i++) {
				player.collideWith(enemies[i]);
				enemies[i].advance(background);
				// An enemy that has left the screen respawns off the left edge at a random height.
				if (enemies[i].isOffScreen(activeGraphics)) {
					enemies[i].setPosX(-enemies[i].getWidth()
							- RandomUtil.randomBelow(10));
					enemies[i]
							.setPosY(RandomUtil.randomBelow(getHeight()
									- enemies[i].getHeight())
									+ enemies[i].getHeight());
					// Respawned enemies are checked only against enemies earlier in the array,
					// which are pushed down on overlap.
					for (int j = 0; j < i; j++) {
						if (enemies[i].getCurrentState().collidesWith(
								enemies[j].getCurrentState())) {
							enemies[j]
									.setPosY(enemies[j].getPosY()
											+ enemies[j].getHeight());
						}
					}
					if (activeEnemyCount < maxActiveEnemies) {
						enemies[i].setMode(1);
						activeEnemyCount++;
					} else {
						enemies[i].setMode(2);
					}
				} else {
					// Enemies still in mode 1 keep their slot, counted in array order.
					if (enemies[i].getMode() == 1) {
						activeEnemyCount++;
					}
					// If the player is close to the enemy
					if (player.isCloseTo(enemies[i])) {
						// Mode 3 marks an enemy attacking nearby; it returns to mode 1 once the
						// player moves away.
						enemies[i].setMode(3);
						score -= enemies[i].applyHit(player);
					} else if (enemies[i].getMode() == 3) {
						enemies[i].setMode(1);
					}
				}
				// If the Enemy has collided with the Player
				if (enemies[i].getCurrentState().collidesWith(
						player.getCurrentState())) {
					// This can stack with the proximity hit above, so one enemy may cost points
					// twice in a tick.
					score -= enemies[i].applyHit(player);
				}
			}

			// Turrets chase the rat and cost points only on direct contact.
			for (int j = 0; j < turrets.length; j++) {
				player.collideWith(turrets[j]);
				turrets[j].updateChase(player.getCurrentState(), background);
				// If the Enemy has collided with the Player
				if (turrets[j].getCurrentState().collidesWith(
						player.getCurrentState())) {
					score -= turrets[j].hit(player);
				}
			}
		}
	}

	/**
	 * Called when key is pressed. Marks that a key has been pressed.
	 */
	public void keyPressed(int keyCode) {
		// The first key press after a pause only resumes the game, and the key is not recorded.
		if (paused) {
			resumeGame();
			return;
		}
		// The key that dismisses the level intro also starts the music.
		if (showingIntro) {
			showingIntro = false;
			playMusic();
			return;
		}
		// The pause soft key is checked before game actions, so it is never recorded as a held
		// key.
		if (KeyCodes.contains(keyCode, KeyCodes.softKeyLeftInfo)) {
			pauseGame();
			return;
		}

		// Only game actions are tracked; other keys map through getGameAction.
		int key = getGameAction(keyCode);
		// Mark that key has been pressed
		keyStates[key] = true;
	}

	/**
	 * Each tick updates the background, reads input, resolves collisions, repaints and sleeps
	 * Settings.delayMs. A delay of 0 means no sleep.
	 */
	public void run() {
		// The main game loop
		try {
			activeItem.startTimer();
			// While paused or on the intro screen this loop spins without sleeping.
			while (!ended) {
				// Only update while neither the level intro nor the pause screen is shown
				if (!showingIntro && !paused) {
					background.update();
					// Handle input
					handleInput();
					// Resolve collisions
					resolveCollisions();
					// Repaint the screen
					repaint();
					// Blocks until the pending paint is done, so the frame is drawn before the
					// delay starts.
					serviceRepaints();
					if (Settings.delayMs > 0) {
						try {
							// An interrupted sleep only shortens that tick's delay.
							Thread.sleep(Settings.delayMs);
						} catch (InterruptedException ex) {
							/* do nothing */
						}
					}
				}
			}
		} catch (Exception error) {
			// Any exception ends the game and shows an error form with the exception.
			Form form = new Form("Error");
			form.append(error.toString());
			StartGame.display.setCurrent(form);
		} finally {
			// This ensures ended is true on every exit, so renderFrame stops drawing.
			ended = true;
		}
	}
	
	/**
	 * Only the pause command is handled; any other command is ignored.
	 */
	public void commandAction(Command c, Displayable d) {
		if (c == Commands.pauseCommand) {
			pauseGame();
		}
	}
}
