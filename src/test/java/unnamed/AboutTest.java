/*
 * Checks that the About item opens a form whose first item is the credit line, and that Back
 * returns to the game menu.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class AboutTest {
	@Test
	public void aboutShowsTheCreditsAndBackReturnsToTheMenu() {
		Phone.toGameMenu(false);
		Phone.select("About");
		AboutForm about = Phone.screen(AboutForm.class);
		assertEquals("Example Studio", ((StringItem) about.get(0)).getText());
		Phone.command(Commands.backCommand);
		Phone.screen(GameMenu.class);
	}
}
