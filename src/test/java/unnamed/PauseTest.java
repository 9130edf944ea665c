/*
 * Checks that the right soft key and the level's pause command both open the game menu with the
 * level paused, and that Play returns to the paused level, which a key resumes.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class PauseTest {
	@Test
	public void theSoftKeyAndThePauseCommandPauseUntilTheNextKey() throws Exception {
		Phone.toGameMenu(false);
		Level level = Phone.play();
		Phone.key(Phone.SOFT_RIGHT);
		Phone.screen(GameMenu.class);
		assertTrue(level.paused);
		Phone.select("Play");
		Phone.waitFor("paused level", () -> Phone.current() == level);
		assertTrue(level.paused);
		// Any key after returning resumes the level.
		Phone.key(Phone.UP);
		assertFalse(level.paused);
		// getCommands is not public, so reflection reads the level's command list to confirm the
		// pause command is attached.
		java.lang.reflect.Method commands = javax.microedition.lcdui.Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		assertTrue(((java.util.Vector<?>) commands.invoke(level)).contains(Commands.pauseCommand));
		Phone.display().commandAction(Commands.pauseCommand, level);
		Phone.screen(GameMenu.class);
		assertTrue(level.paused);
	}
}
