package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class SoundPrompt extends Form implements CommandListener {
	/**
	 * Shown before the game so the sound choice is set before GameMenu is built.
	 */
	public SoundPrompt() {
		super("Sound");
		append("Do you want to play with sound?");
		addCommand(Commands.okCommand);
		addCommand(Commands.noCommand);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == Commands.okCommand) {
			Settings.soundEnabled = true;
		} else {
			Settings.soundEnabled = false;
		}
		StartGame.display.setCurrent(new GameMenu());
	}
}
