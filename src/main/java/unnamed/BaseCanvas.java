/*
 * Base canvas that adds the shared Exit and Next commands: Exit ends the game through StartGame,
 * and any other command plays the level stored by setNextLevel, which is 0 until set.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public abstract class BaseCanvas extends Canvas implements CommandListener
{
	public int nextLevel;

	public BaseCanvas()
	{
		addCommand(Commands.exitCommand);
		addCommand(Commands.nextCommand);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable s)
	{
		if(c.getCommandType()==Command.EXIT)
			((StartGame)StartGame.midlet).exitGame();
		else
			StartGame.playLevel(nextLevel);
	}

	public void setNextLevel(int id) {
		this.nextLevel=id;
	}
}
