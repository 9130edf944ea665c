/*
 * Checks that answering OK to the Sound question turns sound on and shows the four game menu
 * items. The level's music starts only after the key that ends the intro.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

public class SoundQuestionTest {
	@Test
	public void okTurnsSoundOnAndOpensTheGameMenu() {
		GameMenu menu = Phone.toGameMenu(true);
		assertTrue(Settings.soundEnabled);
		String[] items = new String[menu.size()];
		for (int i = 0; i < items.length; i++) {
			items[i] = menu.getString(i);
		}
		assertArrayEquals(new String[] {"Play", "About", "Speed", "Exit"}, items);
		Player music = ResourceLoader.getPlayer("/dkccrank.mid");
		Phone.select("Play");
		Phone.screen(Level.class);
		// The level's screen is up but still on its intro, so the music has not started yet.
		assertNotEquals(Player.STARTED, music.getState());
		Phone.key(Phone.UP);
		Phone.waitFor("music", () -> music.getState() == Player.STARTED);
	}
}
