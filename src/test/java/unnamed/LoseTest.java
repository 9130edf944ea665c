package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class LoseTest {
	@Test
	public void noLifeLeftShowsThePointsAndNextRestartsLevelOneFromZero() {
		Phone.toGameMenu(false);
		GameScreen2 level = Phone.play();
		GameScreen2.score = 120;
		level.player.setEnergy(0);
		LoseScreen lose = Phone.screen(LoseScreen.class);
		assertEquals(120, Phone.field(lose, "points"));
		assertEquals(0, GameScreen2.score);
		Phone.command(Commands.nextCommand);
		GameScreen2 again = Phone.screen(SmallEnemy.class);
		assertNotSame(level, again);
		assertEquals(0, GameScreen2.score);
		Phone.key(Phone.UP);
		Phone.waitFor("level running", () -> !again.running);
		again.player.setEnergy(0);
		Phone.screen(LoseScreen.class);
		Phone.command(Commands.exitCommand);
		assertEquals("Exit", Phone.mobileRatedMenu().get(0));
	}
}
