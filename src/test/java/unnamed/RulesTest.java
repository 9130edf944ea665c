/*
 * Tests game rules directly on the game's objects rather than through screens. The MIDlet is
 * started once so that images, fonts and other resources are loaded, and sound is turned off.
 * Worked numbers fix the rules: cheese bites, rat energy, the limit of ten droppings, enemy modes
 * and speeds, background sizes and offsets, pixel-level collisions, the level chain, font glyph
 * runs and key-code lists.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the jobs rest on, on the game's own objects, with the MIDlet's resources loaded. */
public class RulesTest {
	@BeforeClass
	public static void loadResources() {
		Phone.start();
		Phone.waitFor("resources loaded", () -> ResourceLoader.isLoaded());
		// Sound off keeps the objects below from starting players.
		Settings.soundEnabled = false;
	}

	@Test
	public void cheeseGivesUpBitesAndTheLastBiteOnlyWhatIsLeft() {
		Cheese cheese = new Cheese();
		assertEquals(15, cheese.scoreFor(15));
		assertTrue(cheese.isAlive());
		assertEquals(5, cheese.scoreFor(15));
		assertFalse(cheese.isAlive());
		assertEquals(0, cheese.scoreFor(15));
	}

	@Test
	public void theRatGainsWhatItEatsAndLosesABiteClampedAtZero() {
		Rat rat = new Rat();
		Cheese cheese = new Cheese();
		cheese.scoreFor(15);
		assertEquals(5, rat.eat(cheese));
		assertEquals(155, rat.getEnergy());
		assertEquals(50, rat.eat(new Bonus()));
		assertEquals(205, rat.getEnergy());
		rat.setEnergy(15);
		assertEquals(15, rat.scoreFor(100));
		assertEquals(0, rat.getEnergy());
		assertTrue(rat.bitten);
		assertEquals(0, rat.scoreFor(100));
		assertEquals(0, rat.getEnergy());
	}

	/**
	 * Counts the rat's droppings that are currently ready.
	 */
	private static int ready(Rat rat) {
		int n = 0;
		for (Dropping d : rat.droppings) {
			n += d.isReady() ? 1 : 0;
		}
		return n;
	}

	@Test
	public void tenDroppingsAtMostFreedOffScreenAndOneUsedPerHitStunningForASecond() {
		Rat rat = new Rat();
		rat.updateFrames();
		for (int i = 0; i < 11; i++) {
			rat.layDropping();
		}
		assertEquals(10, ready(rat));
		Background background = new Background();
		Graphics screen = Image.createImage(176, 220).getGraphics();
		rat.droppings[3].setX(500);
		rat.updateDroppings(screen, background);
		assertEquals(9, ready(rat));
		rat.layDropping();
		assertEquals(10, ready(rat));

		Lion lion = new Lion();
		lion.configureSlots();
		lion.setMode(0);
		lion.getCurrentState().setX(0);
		lion.getCurrentState().setY(-10);
		assertTrue(rat.collideWith(lion));
		assertEquals(9, ready(rat));
		long stun = lion.pauseUntil - System.currentTimeMillis();
		assertTrue(stun > 900 && stun <= 1000);
		lion.advance(background);
		assertEquals(0, lion.getPosX());
		lion.pauseUntil = 0;
		lion.advance(background);
		assertEquals(5, lion.getPosX());
		assertTrue(rat.collideWith(lion));
		assertEquals(8, ready(rat));
	}

	@Test
	public void battlefieldModesSetStateAndSpeed() {
		Lion lion = new Lion();
		lion.setMode(1);
		assertSame(lion.getStateAt(1), lion.getCurrentState());
		assertArrayEquals(new int[] {10, 10}, lion.velocity);
		lion.setMode(3);
		assertSame(lion.getStateAt(2), lion.getCurrentState());
		assertArrayEquals(new int[] {0, 0}, lion.velocity);
		lion.setMode(7);
		assertSame(lion.getStateAt(0), lion.getCurrentState());
		assertArrayEquals(new int[] {5, 5}, lion.velocity);
		assertEquals(7, lion.getMode());
	}

	@Test
	public void actorsClampTheirStateAndChaseWithAcceleratingSpeedUpToTheMaximumUnlessStunned() {
		Lion lion = new Lion();
		lion.setStateIndex(-1);
		assertSame(lion.getStateAt(0), lion.getCurrentState());
		lion.setStateIndex(9);
		assertSame(lion.getStateAt(2), lion.getCurrentState());

		Turret turret = new Turret();
		Cheese target = new Cheese();
		target.setX(100);
		target.setY(-100);
		Background background = new Background();
		for (int i = 0; i < 6; i++) {
			turret.updateChase(target, background);
		}
		assertArrayEquals(new int[] {4, -4}, turret.velocity);
		assertEquals(1 + 2 + 3 + 4 + 4 + 4, turret.getPosX());
		assertEquals(-18, turret.getPosY());
		turret.pauseBriefly();
		turret.updateChase(target, background);
		assertEquals(18, turret.getPosX());
	}

	@Test
	public void backgroundWrapsItsTileIndexSizesItsMapAndWrapsItsOffset() {
		Background background = new Background();
		background.setTileIndex(8);
		int[][] map = background.buildMap(240, 320);
		assertEquals(320 / 64 + 3, map.length);
		assertEquals(240 / 64 + 3, map[0].length);
		assertEquals(2, map[7][5]);
		background.moveBy(30, 0);
		assertArrayEquals(new int[] {30, 0}, background.getOffset());
		background.moveBy(40, 0);
		assertEquals(0, background.getOffset()[0]);
		background.moveBy(-70, 0);
		assertEquals(-70, background.getOffset()[0]);
		background.update();
		assertArrayEquals(new int[] {0, 0}, background.getOffset());
	}

	@Test
	public void spritesCollideOnlyInsideTheBoxOnAnOpaquePixelOfAShownSprite() {
		Cheese cheese = new Cheese();
		Dropping point = new Dropping();
		point.setX(1);
		point.setY(5);
		assertTrue(point.collidesWith(cheese));
		point.setX(0);
		assertFalse("box edge", point.collidesWith(cheese));
		point.setX(15);
		assertFalse("transparent pixel", point.collidesWith(cheese));
		point.setX(8);
		assertTrue(point.collidesWith(cheese));
		cheese.hide();
		cheese.setX(0);
		cheese.setY(0);
		assertFalse("hidden", point.collidesWith(cheese));
	}

	@Test
	public void selectLevelBuildsTenLevelsThatNextChainsAndWrapsAboveTen() {
		Class<?>[] levels = {LevelOne.class, LevelTwo.class, LevelThree.class, LevelFour.class, LevelFive.class,
				LevelSix.class, LevelSeven.class, LevelEight.class, LevelNine.class, LevelTen.class};
		int next = 1;
		for (int i = 0; i < levels.length; i++) {
			StartGame.selectLevel(next);
			assertEquals(levels[i], StartGame.currentLevel.getClass());
			assertEquals(i + 1, StartGame.currentLevel.levelNumber);
			next = StartGame.currentLevel.nextLevel;
		}
		StartGame.selectLevel(next);
		assertEquals(LevelOne.class, StartGame.currentLevel.getClass());
		StartGame.selectLevel(12);
		assertEquals(LevelTwo.class, StartGame.currentLevel.getClass());
	}

	/**
	 * True if any pixel across the full width in rows top up to but not including bottom is not
	 * black, ignoring alpha.
	 */
	private static boolean inked(Image image, int top, int bottom) {
		int[] rgb = new int[image.getWidth() * (bottom - top)];
		image.getRGB(rgb, 0, image.getWidth(), 0, top, image.getWidth(), bottom - top);
		for (int pixel : rgb) {
			if ((pixel & 0xffffff) != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Draws the glyph run at the corner of a 100 by 40 black image, so any ink shows as non-black.
	 */
	private static Image paint(ImageRun run) {
		Image image = Image.createImage(100, 40);
		Graphics g = image.getGraphics();
		g.setColor(0);
		g.fillRect(0, 0, 100, 40);
		run.paint(0, 0, g);
		return image;
	}

	@Test
	public void theFontFileDrawsEveryHudCharacterAndGivesGlyphRunsThatBreakIntoRowsAndAMissingFontGivesNone() {
		FontLoader font = FontLoader.getInstance("/comic.bmf");
		assertSame(font, FontLoader.getInstance("/comic.bmf"));
		ImageRun one = font.toGlyphs("LIFE: 1");
		assertEquals(12, one.getRowHeight());
		assertTrue(inked(paint(one), 0, 12));
		assertFalse(inked(paint(one), 12, 40));
		for (char c : "LIFE:OTA-0123456789".toCharArray()) {
			assertTrue("StatusBar draws " + c, inked(paint(font.toGlyphs(String.valueOf(c))), 0, 12));
		}
		assertTrue(inked(paint(font.toGlyphs("ab\ncd")), 13, 25));
		ImageRun words = font.toGlyphs("aaaa aaaa");
		words.layout(30, 30, 1, Graphics.LEFT);
		assertTrue(inked(paint(words), 13, 25));
		words.layout(100, 100, 1, Graphics.LEFT);
		assertFalse(inked(paint(words), 13, 25));
		words.layout(30, 100, 1, Graphics.LEFT);
		assertTrue("first row's width", inked(paint(words), 13, 25));
		assertNull(FontLoader.getInstance("/missing.bmf").toGlyphs("a"));
	}

	@Test
	public void keyCodesAreLookedUpInTheirLists() {
		// -7 and 22 are listed as left soft key codes, but -6 is not.
		assertTrue(KeyCodes.contains(-7, KeyCodes.softKeyLeftInfo));
		assertTrue(KeyCodes.contains(22, KeyCodes.softKeyLeftInfo));
		assertFalse(KeyCodes.contains(-6, KeyCodes.softKeyLeftInfo));
	}
}
