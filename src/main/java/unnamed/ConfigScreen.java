/*
 * Single shared form for editing the game delay in milliseconds, which is kept in Settings.delayMs
 * and saved through SettingsStore.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class ConfigScreen extends Form implements CommandListener
{
	/**
	 * Filled from Settings.delayMs only when the single instance is built, so later visits show
	 * whatever text the field last held; it accepts at most four numeric characters.
	 */
	private TextField delayField = new TextField("Delay","" + Settings.delayMs,4,TextField.NUMERIC);
	private static ConfigScreen instance;
	
	private ConfigScreen()
	{
		super("Configure Screen");
		
		append(delayField);
		append("Increase delay to make game speed lower. Decrease delay to make game speed faster.");
		
		addCommand(Commands.okCommand);
		addCommand(Commands.backCommand);
		setCommandListener(this);
	}
	
	public void commandAction(Command c, Displayable s)
	{
		// An empty field keeps the current delay.
		if (c == Commands.okCommand && delayField.size() > 0)
		{
			Settings.delayMs = Integer.parseInt(delayField.getString());
			SettingsStore.saveDelay(Settings.delayMs);
		}
		// Both OK and Back leave for a new GameMenu; only OK saves.
		StartGame.display.setCurrent(new GameMenu());
	}
	/**
	 * Creates the one shared instance on the first call.
	 */
	public static ConfigScreen getInstance()
	{
		if(instance==null)
			instance=new ConfigScreen();
		return instance;
	}
}
