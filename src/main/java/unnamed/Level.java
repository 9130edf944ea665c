package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;

public abstract class Level extends GameView {
	private Turret[] turrets;
	public static int score = 0;
	public Rat player;
	private Cheese[] asteroids;
	public Battlefield[] enemies;

	private Collectible activeWeapon;
	private Collectible[] weapons = new Collectible[2];
	private int enemyCount = 3, asteroidCount = 5;
	private int maxActiveEnemies;
	public int levelNumber = 1;

	/**
	 * The rounds value becomes frameDelay, which is both the energy needed to win and the HUD
	 * maximum.
	 */
	public Level(int theScreenWidth, int aCount, int eCount,
			int maxActive, int rounds) {
		super(theScreenWidth, rounds);
		started = false;
		gameOver = false;
		asteroidCount = aCount;
		enemyCount = eCount;
		maxActiveEnemies = maxActive;

		turrets = new Turret[1];
		for (int i = 0; i < turrets.length; i++)
			turrets[i] = new Turret();

		setFullScreenMode(true);
		addCommand(Commands.pauseCommand);
		setCommandListener(this);
		scene = new StatusBar();
		player = new Rat();
		asteroids = new Cheese[asteroidCount];
		enemies = new Battlefield[enemyCount];
		weapons[0] = new Bonus();
		weapons[1] = new HundredPointItem();
		activeWeapon = weapons[0];
		offset = new Background();
		// screenWidth acts as the level number here, so it also chooses the background tile modulo
		// the tile count.
		offset.setTileIndex(screenWidth - 1);
		for (int i = 0; i < enemies.length; i++) {
			enemies[i] = new Battlefield();
		}

		for (int i = 0; i < asteroids.length; i++)
			asteroids[i] = new Cheese();
		ResourceLoader.addSound("/dkccrank.mid");
	}

	public void update() {
		offset.setMap(offset.buildMap(getWidth(), getHeight()));

		player.updateFrames();
		weapons[0].configure();
		weapons[1].configure();

		player.setPosX(getWidth() - player.getWidth());
		player.setPosY(getHeight() / 2);
		for (int j = 0; j < turrets.length; j++) {
			turrets[j].updateAll();
			turrets[j].setPosX(getWidth() - j * 80);
			turrets[j].setPosY(getHeight() + turrets[j].getHeight());
		}

		// Only the first maxActiveEnemies enemies start in mode 1; the rest wait in mode 2.
		int activeEnemyCount = 0;
		for (int i = 0; i < enemies.length; i++) {
			enemies[i].configureSlots();
			enemies[i]
					.setPosX(-enemies[i].getCurrentState().getWidth2()
							- RandomUtil.randomBelow(10));
			enemies[i].setPosY(0);

			if (activeEnemyCount < maxActiveEnemies) {
				enemies[i].setMode(1);
				activeEnemyCount++;
			} else
				enemies[i].setMode(2);
		}
		activeWeapon.setX(RandomUtil.randomBelow(getWidth()
				- activeWeapon.getWidth2())
				+ activeWeapon.getWidth2() / 2);
		activeWeapon.setY(RandomUtil.randomBelow(getHeight()
				- activeWeapon.getHeight2())
				+ activeWeapon.getHeight2() / 2);
		// The array is sized 256 because getGameAction values are used directly as indexes.
		keyStates = new boolean[256];
		for (int i = 0; i < asteroids.length; i++) {
			asteroids[i].configure();
			asteroids[i].setX(RandomUtil.randomBelow(getWidth()));
			asteroids[i].setY(RandomUtil.randomBelow(getHeight()));
		}
		// Guards against a second game thread if update is called again.
		if (gameThread == null) {
			gameThread = new Thread(this);
			gameThread.start();
		}
	}

	public void renderFrame() {
		activeGraphics.setColor(0, 0, 0);
		activeGraphics.fillRect(0, 0, getWidth(), getHeight());
		// While running is true the level intro is shown, and the game draws nothing else until a
		// key is pressed.
		if (running) {
			activeGraphics.setColor(255, 255, 255);
			activeGraphics.drawString("Level " + screenWidth, getWidth() / 2,
					30, Graphics.HCENTER | Graphics.TOP);
			activeGraphics.drawString("Points to win: " + frameDelay, getWidth() / 2,
					80, Graphics.HCENTER | Graphics.TOP);
			activeGraphics.drawString("Press any key to continue...", getWidth() / 2, 120,
					Graphics.HCENTER | Graphics.TOP);
			return;
		}

		// Once started is set the level has ended, so nothing more is drawn.
		if (started) {
			return;
		}

		scene.setLife(player.getEnergy());
		scene.setMaxLife(frameDelay);
		scene.setTotal(score);
		scene.paintHud(activeGraphics);
		
		activeGraphics.setColor(255, 255, 255);
		// The clip that paintHud leaves keeps this white fill below the HUD.
		activeGraphics.fillRect(0, 0, activeGraphics.getClipWidth(), activeGraphics.getClipHeight());
		offset.paint(activeGraphics);
		
		for (int i = 0; i < asteroids.length; i++) {
			asteroids[i].draw(activeGraphics);
		}
		
		player.drawDroppings(activeGraphics);
		
		player.draw(activeGraphics);
		
		if (activeWeapon.isReady())
			activeWeapon.render(activeGraphics);
		for (int i = 0; i < enemies.length; i++) {
			enemies[i].draw(activeGraphics);
		}
		for (int i = 0; i < turrets.length; i++) {
			turrets[i].draw(activeGraphics);
		}

		if (gameOver) {
			TextPainter.drawLabel(activeGraphics,"PAUSED", 0xdcdcdc, 0x141414);
		}

		// double white border while the player's flag is set
		if (player.fed) {
			activeGraphics.setColor(0xffffff);
			activeGraphics.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
			activeGraphics.drawRect(1, 1, getWidth() - 2, getHeight() - 2);
		}

		// The win check comes before the loss check, so reaching the target wins even if other
		// conditions apply.
		if(player.getEnergy() >= frameDelay) {
			stopMusic();
			// Setting started ends the run loop.
			started = true;
			BaseCanvas bc = new WinScreen();
			bc.setScreenId(levelNumber);
			StartGame.display.setCurrent(bc);
			return;
		}
		if(player.getEnergy() <= 0) {
			stopMusic();
			started = true;
			LoseScreen ls = new LoseScreen();
			ls.setPoints(score);
			// Score is static and carries across levels; it resets only on a loss.
			score = 0;
			StartGame.display.setCurrent(ls);
			return;
		}
	}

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
	public void keyReleased(int derp) {
		int key = getGameAction(derp);
		// Mark that key has not been pressed anymore
		keyStates[key] = false;
	}

	public void resolveCollisions() {
		if (activeGraphics != null) {
			// fed is cleared each tick, so the border shows only while eating continues.
			player.fed = false;
			player.moveIfVisible(activeGraphics);
			// The background moves opposite to the player to keep the player on screen.
			offset
					.moveBy(player.getLastMove()[0] * -1,
							player.getLastMove()[1] * -1);
			player.updateDroppings(activeGraphics, offset);
			for (int i = 0; i < asteroids.length; i++) {
				if (!player.getCurrentState().collidesWith(asteroids[i])) {
					if (asteroids[i].isOutsideClip(activeGraphics)) {
						asteroids[i].setX(RandomUtil.randomBelow(getWidth()));
						asteroids[i].setY(RandomUtil.randomBelow(getHeight()));
					}
					else
						asteroids[i].moveBy(0, 0, offset);
				} else {
					score += player.eat(asteroids[i]);
					if (!asteroids[i].isAlive()) {
						// Eaten cheese is replaced with a new one so the asteroid count stays
						// constant.
						asteroids[i] = new Cheese();
						// Position the new cheese randomly
						asteroids[i].configure();
						asteroids[i].setX(RandomUtil.randomBelow(activeGraphics.getClipWidth()));
						asteroids[i].setY(RandomUtil.randomBelow(activeGraphics.getClipHeight()));
					}
				}
			}
			if (activeWeapon.isReady()) {
				if (player.getCurrentState().collidesWith(activeWeapon)) {
					score += player.eat((Scorable) activeWeapon);
					activeWeapon.hide();
					// Collecting the Bonus switches the item to the hundred-point item; collecting
					// that item does not switch it back.
					if (activeWeapon instanceof Bonus) {
						activeWeapon = weapons[1];
						activeWeapon.startTimer();
						activeWeapon
								.setX(RandomUtil.randomBelow(getWidth()
										- activeWeapon.getWidth2())
										+ activeWeapon.getWidth2()
										/ 2);
						activeWeapon
								.setY(RandomUtil.randomBelow(getHeight()
										- activeWeapon.getHeight2())
										+ activeWeapon.getHeight2()
										/ 2);
					}
				} else {
					activeWeapon.moveBy(0, 0, offset);
				}
			}
			// This is recounted every tick, so respawning enemies fill only the free active slots.
			int activeEnemyCount = 0;
			for (int i = 0; i < enemies.length; i++) {
				player.collideWith(enemies[i]);
				enemies[i].paintAt(offset);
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

			for (int j = 0; j < turrets.length; j++) {
				player.collideWith(turrets[j]);
				turrets[j].updateChase(player.getCurrentState(), offset);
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
	public void keyPressed(int derp) {
		// The first key press after a pause only resumes the game, and the key is not recorded.
		if (gameOver) {
			resumeGame();
			return;
		}
		// The key that dismisses the level intro also starts the music.
		if (running) {
			running = false;
			playMusic();
			return;
		}
		if (KeyCodes.contains(derp, KeyCodes.softKeyLeftInfo)) {
			endGame();
			return;
		}

		// Only game actions are tracked; other keys map through getGameAction.
		int key = getGameAction(derp);
		// Mark that key has been pressed
		keyStates[key] = true;
	}

	public void run() {
		// The main game loop
		try {
			activeWeapon.startTimer();
			// While paused or on the intro screen this loop spins without sleeping.
			while (!started) {
				// Only update while neither the level intro nor the pause screen is shown
				if (!running && !gameOver) {
					offset.update();
					// Handle input
					handleInput();
					// Resolve collisions
					resolveCollisions();
					// Repaint the screen
					repaint();
					serviceRepaints();
					if (Settings.delayMs > 0) {
						try {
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
			// This ensures started is true on every exit, so renderFrame stops drawing.
			started = true;
		}
	}
	
	public void commandAction(Command arg0, Displayable arg1) {
		if (arg0 == Commands.pauseCommand) {
			endGame();
		}
	}
}
