package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class LoseTest {
	@Test
	public void noLifeLeftShowsThePointsAndNextRestartsLevelOneFromZero() {
		Phone.toGameMenu(false);
		Level level = Phone.play();
		// The level may still add cheese points before the losing frame, so the exact points are
		// not known.
		Level.score = 120;
		// set again until the level sees it, as the rat may eat a cheese in between
		LoseScreen lose = Phone.waitFor("lose", () -> {
			level.player.setEnergy(0);
			return Phone.current() instanceof LoseScreen ? (LoseScreen) Phone.current() : null;
		});
		// the points are the TOTAL of the level's last frame
		assertEquals(Phone.field(level.statusBar, "total"), Phone.field(lose, "points"));
		assertNotEquals(0, Phone.field(lose, "points"));
		assertEquals(0, Level.score);
		Phone.command(Commands.nextCommand);
		// Next builds a new LevelOne with the score back at 0.
		Level again = Phone.screen(LevelOne.class);
		assertNotSame(level, again);
		assertEquals(0, Level.score);
		Phone.key(Phone.UP);
		Phone.waitFor("level running", () -> !again.showingIntro);
		Phone.waitFor("lose again", () -> {
			again.player.setEnergy(0);
			return Phone.current() instanceof LoseScreen;
		});
		Phone.command(Commands.exitCommand);
		assertEquals("Exit", Phone.mobileRatedMenu().get(0));
	}
}
