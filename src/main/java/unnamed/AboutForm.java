/*
 * Builds a fixed credits screen of four text lines, with a 10-pixel spacer after each of the first
 * two, and returns to the game menu on any command. The form is its own command listener and
 * carries only the shared Back command.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;

/**
 * Static credits form; Back or any other command opens a new GameMenu.
 */
public class AboutForm extends Form implements CommandListener
{

	public AboutForm()
	{
		super("About Us");
		
		StringItem msg = new StringItem(null, "Example Studio");
		// LAYOUT_NEWLINE_AFTER puts each line on its own row instead of letting short items share
		// one.
		msg.setLayout(Item.LAYOUT_NEWLINE_AFTER);
		append(msg);
		append( new Spacer(getWidth(),10) );
		
		msg = new StringItem(null, "Argentina");
		msg.setLayout(Item.LAYOUT_NEWLINE_AFTER);
		append(msg);
		append( new Spacer(getWidth(),10) );
		
		msg = new StringItem(null, "contact@studio.example");
		msg.setLayout(Item.LAYOUT_NEWLINE_AFTER);
		append(msg);

		msg = new StringItem(null, "http://game.example");
		msg.setLayout(Item.LAYOUT_NEWLINE_AFTER);
		append(msg);
		
		addCommand(Commands.backCommand);
		setCommandListener(this);
	}
	
	public void commandAction(Command c, Displayable s)
	{
		StartGame.display.setCurrent(new GameMenu());
	}
}
