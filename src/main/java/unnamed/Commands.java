/*
 * Shared Command instances, so listeners can compare them by identity; Ok, Next, Select, Continue
 * and Pause all have type OK, so a check by type alone cannot tell them apart.
 */
package unnamed;

import javax.microedition.lcdui.Command;

public class Commands
{
	public static final Command exitCommand=new Command("Exit",Command.EXIT,1);
	public static final Command nextCommand=new Command("Next",Command.OK,1);
	public static final Command okCommand=new Command("Ok",Command.OK,1);
	public static final Command noCommand=new Command("No",Command.BACK,1);
	
	public static final Command selectCommand=new Command("Select",Command.OK,1);
	public static final Command backCommand=new Command("Back",Command.BACK,1);
	public static final Command continueCommand=new Command("Continue",Command.OK,1);
	
	public static final Command pauseCommand=new Command("Pause",Command.OK,1);
}
