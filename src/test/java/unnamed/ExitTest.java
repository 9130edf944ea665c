/*
 * Checks that the game menu's Exit opens the MobileRated menu without Play Game, and that its own
 * Exit ends the MIDlet and stores the exit flag.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
	@Test
	public void exitShowsTheMenuWithoutPlayWhoseExitStoresTheFlagAndEnds() throws Exception {
		Phone.toGameMenu(false);
		StartGame midlet = (StartGame) StartGame.midlet;
		Phone.select("Exit");
		java.util.List<String> menu = Phone.mobileRatedMenu();
		assertEquals("Exit", menu.get(0));
		assertFalse(menu.contains("Play Game"));
		Phone.select("Exit");
		// The MIDlet has ended once the bridge reports a different current MIDlet.
		Phone.waitFor("MIDlet ended", () -> MIDletBridge.getCurrentMIDlet() != midlet);
		RecordStore store = RecordStore.openRecordStore("mr2", false);
		// The first value in record 1, read as a boolean, is the exit flag.
		assertTrue("exit flag", new DataInputStream(new java.io.ByteArrayInputStream(store.getRecord(1))).readBoolean());
	}
}
