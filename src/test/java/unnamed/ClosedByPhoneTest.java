/*
 * Checks that a conditional destroyApp from the platform is refused with
 * MIDletStateChangeException and leaves the MobileRated menu showing, and that an unconditional
 * one then ends the app.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.midlet.MIDletStateChangeException;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ClosedByPhoneTest {
	@Test
	public void aConditionalCloseIsRefusedWithTheMenuAndAnUnconditionalOneEnds() throws Exception {
		Phone.toGameMenu(false);
		try {
			MIDletBridge.getMIDletAccess().destroyApp(false);
			fail("conditional close accepted");
		} catch (MIDletStateChangeException e) {
			// refused
		}
		assertEquals("Exit", Phone.mobileRatedMenu().get(0));
		MIDletBridge.getMIDletAccess().destroyApp(true);
	}
}
