package unnamed;

import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

public class WinTest {
	@Test
	public void reachingTheTargetStopsTheMusicAndNextPlaysTheNextLevelKeepingTheTotal() {
		Phone.toGameMenu(true);
		Level level = Phone.play();
		Player music = ResourceLoader.getPlayer("/dkccrank.mid");
		Phone.waitFor("music", () -> music.getState() == Player.STARTED);
		// set again until the level sees it, as a lion or the turret may bite in between
		Phone.waitFor("win", () -> {
			level.player.setEnergy(level.pointsToWin);
			return Phone.current() instanceof WinScreen;
		});
		// The music must already be stopped when the win screen shows.
		assertNotEquals(Player.STARTED, music.getState());
		int total = Level.score;
		Phone.command(Commands.nextCommand);
		Level next = Phone.screen(LevelTwo.class);
		assertEquals(2, next.levelNumber);
		// The total carries over into LevelTwo.
		assertEquals(total, Level.score);
	}
}
