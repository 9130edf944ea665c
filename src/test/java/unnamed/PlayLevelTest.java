/*
 * Plays level one from a fresh start: the intro waits for a key, the rat moves and lays droppings,
 * and the HUD shows its energy and the score. A bonus item appears no sooner than ten seconds
 * after the level's thread starts. Eating the bonus replaces it with a hundred-point item, which
 * appears ten seconds later.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class PlayLevelTest {
	@Test
	public void aKeyStartsLevelOneWhereTheRatMovesLaysDroppingsAndTheItemsShowOnTime() {
		Phone.start();
		Phone.screen(LoadingCanvas.class);
		Phone.waitFor("resources loaded", () -> ResourceLoader.isLoaded());
		// the key that leaves the loading screen starts level 1's thread, and with it the bonus's timer
		long started = System.currentTimeMillis();
		Phone.throughLoading(false);
		Phone.select("Play");
		Level level = Phone.screen(Level.class);
		assertTrue("intro", level.showingIntro);
		assertEquals(1, level.levelNumber);
		assertEquals(300, level.pointsToWin);
		Phone.key(Phone.UP);
		Phone.waitFor("level running", () -> !level.showingIntro);
		// With sound answered No, the level never creates its music player.
		assertNull("no music with sound off", Phone.field(level, "music"));
		Rat rat = level.player;
		int x = rat.getPosX();
		Phone.display().keyPressed(Phone.LEFT);
		Phone.waitFor("rat moved left", () -> rat.getPosX() < x);
		Phone.display().keyReleased(Phone.LEFT);
		Phone.display().keyPressed(Phone.FIRE);
		// Holding FIRE lays the first dropping.
		Phone.waitFor("dropping laid", () -> rat.droppings[0].isReady());
		Phone.display().keyReleased(Phone.FIRE);
		// The HUD's private fields catch up with the rat's energy and the score on the next frame.
		Phone.waitFor("HUD", () -> Phone.field(level.statusBar, "life").equals(rat.getEnergy())
				&& Phone.field(level.statusBar, "total").equals(Level.score));

		Collectible bonus = (Collectible) Phone.field(level, "activeItem");
		assertTrue(bonus instanceof Bonus);
		assertFalse(bonus.isReady());
		// the rat is fed while it waits, so that the lions and the turret do not end the level
		Phone.waitFor("bonus", () -> {
			rat.setEnergy(150);
			return bonus.isReady();
		});
		// The bonus became ready at least ten seconds after the clock started.
		assertTrue(System.currentTimeMillis() - started >= 10000);
		long eaten = System.currentTimeMillis();
		// Moving the rat to the bonus's centre makes the next frame eat it.
		rat.setPosX(bonus.getX() + bonus.getWidth() / 2);
		rat.setPosY(bonus.getY() + bonus.getHeight() / 2);
		Collectible hundred = Phone.waitFor("bonus eaten", () -> Phone.field(level, "activeItem") instanceof HundredPointItem
				? (Collectible) Phone.field(level, "activeItem") : null);
		assertFalse(hundred.isReady());
		Phone.waitFor("hundred-point item", () -> hundred.isReady());
		// The hundred-point item's own ten seconds count from when the bonus was eaten.
		assertTrue(System.currentTimeMillis() - eaten >= 10000);
	}
}
