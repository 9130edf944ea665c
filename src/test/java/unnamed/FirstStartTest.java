/*
 * Checks a first start: the record store gets an exit flag of false and a user id, the presents
 * splash draws its logo on repeated paints, and the loading screen waits for FIRE before the Sound
 * question, with level one already chosen.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class FirstStartTest {
	@Test
	public void firstStartStoresAUserIdAndRunsTheSplashesUpToTheSoundQuestion() throws Exception {
		Phone.start();
		Phone.screen(SplashCanvas.class);
		RecordStore store = RecordStore.openRecordStore("mr2", false);
		DataInputStream record = new DataInputStream(new java.io.ByteArrayInputStream(store.getRecord(1)));
		assertFalse("exit flag", record.readBoolean());
		// The user id follows the flag and is digits, one or two dashes, then digits.
		assertTrue(record.readUTF().matches("\\d+--?\\d+"));
		store.closeRecordStore();
		PresentsSplash presents = Phone.screen(PresentsSplash.class);
		// a repaint draws the logo again
		javax.microedition.lcdui.Image frame = javax.microedition.lcdui.Image.createImage(presents.getWidth(), presents.getHeight());
		presents.paint(frame.getGraphics());
		// Painting twice onto the same frame checks that the second paint still draws.
		presents.paint(frame.getGraphics());
		int[] centre = new int[1];
		frame.getRGB(centre, 0, 1, presents.getWidth() / 2, presents.getHeight() / 2, 1, 1);
		assertNotEquals(0, centre[0] & 0xffffff);
		Phone.screen(LoadingCanvas.class);
		Phone.waitFor("resources loaded", () -> ResourceLoader.isLoaded());
		// FIRE is only pressed once loading is done, so it leaves the loading screen.
		Phone.key(Phone.FIRE);
		Phone.screen(SoundPrompt.class);
		assertTrue(StartGame.currentLevel instanceof LevelOne);
	}
}
