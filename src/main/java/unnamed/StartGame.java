package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

//This is the entry class which extends MIDlet
//startGame() displays the splash screen; levels are created through selectLevel / playLevel
public class StartGame extends MIDlet {

	public static Display display;  //Allows us to swap between display screens
	public static MIDlet midlet;
	public static Level currentLevel;  //stores the current level if we are playing the game
	
	public void startGame() throws MIDletStateChangeException {

		try {     
		    display = Display.getDisplay(this);  
		    midlet = this;
		    
		    //The splash screen shown at startup
		    SplashCanvas splash = new SplashCanvas();
		    display.setCurrent(splash);
			
		} catch (Exception e) {
			
			//This displays a screen with your error on it, incase of a crash 
			Form form = new Form("Error");
			form.append( e.toString() );
			if (e.getMessage() != null)
				form.append( e.getMessage());
			display.setCurrent(form);

			
		}
		
	}
	
	public void pauseApp() { }
	

	
	public void onDestroyRequest(boolean unconditional) throws MIDletStateChangeException {	}
	
	public static void playLevel(int levelNum)
	{
		// Every call builds a fresh level object and replaces currentLevel.
		selectLevel(levelNum);
		System.out.println("StartGame.playLevel()");
		currentLevel.update();
		display.setCurrent(currentLevel);
		
	}
	
	public static void selectLevel(int levelNum){

		//level numbers above 10 wrap around, eg. 12 selects level 2 and 20 level 10
		levelNum = levelNum > 10 ? (levelNum - 1) % 10 + 1 : levelNum;
       	
        Level level = null;
		switch(levelNum){
		case 1:
			level = new LevelOne();
			break;
		case 2:
			level = new LevelTwo();
			break;
		case 3:
			level = new LevelThree();
			break;
		case 4:
			level = new LevelFour();
			break;
		case 5:
			level = new LevelFive();
			break;
		case 6:
			level = new LevelSix();
			break;	
		case 7:
			level = new LevelSeven();
			break;	
		case 8:
			level = new LevelEight();
			break;
		case 9:
			level = new LevelNine();
			break;
		case 10:
			level = new LevelTen();
			break;
		default:
			level = new LevelOne();
			break;
		}
		currentLevel = level;
	}
	
	public void prepareStart() {
		
	}
	
	protected final void startApp() throws MIDletStateChangeException {
		// A true result means startSession has already shown its menu, so the game is started
		// later through MobileRatedMenu.playGame instead.
		if (!MobileRatedMenu.startSession(this)) {
			prepareStart();
			startGame();
		}
	}

	protected final void destroyApp(boolean unconditional)
			throws MIDletStateChangeException {
		onDestroyRequest(unconditional);
		// Throwing when endSession returns true refuses a conditional destroy and leaves the menu
		// without Play on screen.
		if (MobileRatedMenu.endSession(unconditional)) {
			throw new MIDletStateChangeException();
		}
	}

	public final void destroySafely(boolean unconditional) {
		try {
			onDestroyRequest(unconditional);
		} catch (MIDletStateChangeException e) {
			// Should never occur.
		}
	}

	public final void exitGame() {
		// exitSession returns true in every case, so leaving goes through the menu's Exit item
		// rather than this notifyDestroyed.
		if (!MobileRatedMenu.exitSession()) {
			notifyDestroyed();
		}
	}

	
}
