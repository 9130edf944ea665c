package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * The main menu list of the game
 */
public class GameMenu extends List implements CommandListener{

	/**
	 * Each index must match the order of the append calls in the constructor.
	 */
	private static int PLAY_INDEX = 0;
	private static int ABOUT_INDEX = 1;
	private static int SPEED_INDEX = 2;
	private static int EXIT_INDEX = 3;
	
	/**
	 * The saved speed setting is loaded each time a menu is built, before any item is added.
	 */
	public GameMenu(){
		
		super("Menu", List.IMPLICIT);
		
		//Load the saved speed setting from the local memory
		SettingsStore.loadDelay();
		
		//Add available commands to the menu
		append("Play", null);
		append("About", null);
		append("Speed",null);
		append("Exit", null);
		
		addCommand(Commands.selectCommand); 
		setCommandListener(this);
		
	}

	/**
	 * Acts on the selected index whatever the command is. Play shows StartGame.currentLevel as it
	 * was left, so a paused level comes back still paused.
	 */
	public void commandAction(Command cmd, Displayable d){
		
			//Switch to the current level
			if (getSelectedIndex() == PLAY_INDEX){
			
				// Shows the level last built by StartGame.selectLevel; no new level is made here.
				StartGame.display.setCurrent(StartGame.currentLevel);
			}
			
			//Exit the game
			if (getSelectedIndex() == EXIT_INDEX){
				((StartGame)StartGame.midlet).exitGame();
			}
			
			//Switch to the about from
			if (getSelectedIndex() == ABOUT_INDEX){
				// A new AboutForm is built on every selection, while the config screen is one
				// shared instance.
				StartGame.display.setCurrent( new AboutForm() );
			}
			
			//Switch to the config screen
			if (getSelectedIndex() == SPEED_INDEX){
				StartGame.display.setCurrent( ConfigScreen.getInstance() );
			}
		
		
	}
	
}
