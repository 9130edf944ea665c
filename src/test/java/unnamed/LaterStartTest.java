/*
 * Runs Phone.main in a separate JVM that stores a speed of 40 and a From address in file record
 * stores, then ends without exiting. It then starts again in this JVM on the same stores and
 * checks the full menu, the remembered address and the loaded delay.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class LaterStartTest {
	@Test
	public void aStartAfterOneWithNoExitShowsTheFullMenuAndTheStoredRecords() throws Exception {
		File home = Files.createTempDirectory("phone").toFile();
		Process first = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "-Drms=file", "-Duser.home=" + home, "unnamed.Phone").inheritIO().start();
		assertEquals(0, first.waitFor());
		System.setProperty("rms", "file");
		// Pointing this JVM at the same directory makes Phone.start reopen the child's stores
		// instead of memory ones.
		System.setProperty("user.home", home.getPath());

		Phone.start();
		assertEquals("Play Game", Phone.mobileRatedMenu().get(0));
		Phone.select("Tell-A-Friend");
		Phone.select("Send Email");
		assertEquals("me@example.com", ((TextField) Phone.screen(Form.class).get(1)).getString());
		Phone.command(MobileRatedMenu.CANCEL_COMMAND);
		Phone.mobileRatedMenu();
		Phone.select("Play Game");
		Phone.screen(SplashCanvas.class);
		Phone.throughLoading(false);
		// The stored delay is back in Settings once loading is over.
		assertEquals(40, Settings.delayMs);
	}
}
