/*
 * Checks that the Speed screen shows the current delay, that OK stores the new delay as text in
 * its own record store, and that the next visit loads the stored value back. Neither Back nor an
 * empty OK stores anything.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class SpeedTest {
	@Test
	public void okStoresTheDelayAndTheNextMenuLoadsItBackWhileBackStoresNothing() throws Exception {
		Phone.toGameMenu(false);
		// Shows that the field is filled from the current delay.
		Settings.delayMs = 25;
		Phone.select("Speed");
		ConfigScreen config = Phone.screen(ConfigScreen.class);
		TextField delay = (TextField) config.get(0);
		assertEquals("25", delay.getString());
		delay.setString("40");
		Phone.command(Commands.okCommand);
		Phone.screen(GameMenu.class);
		RecordStore store = RecordStore.openRecordStore("RMS_DELAY_VALUE", false);
		// The delay is stored as the characters of the number.
		assertEquals("40", new String(store.getRecord(1)));
		store.closeRecordStore();
		// A different value here shows that the next menu visit reloads 40 from the store.
		Settings.delayMs = 7;
		Phone.select("Speed");
		Phone.screen(ConfigScreen.class);
		delay.setString("99");
		Phone.command(Commands.backCommand);
		Phone.screen(GameMenu.class);
		assertEquals(40, Settings.delayMs);
		Phone.select("Speed");
		Phone.screen(ConfigScreen.class);
		// An empty field on OK keeps the stored 40.
		delay.setString("");
		Phone.command(Commands.okCommand);
		Phone.screen(GameMenu.class);
		assertEquals(40, Settings.delayMs);
	}
}
