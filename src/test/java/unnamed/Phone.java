package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.function.Supplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/** Test helper: runs StartGame in MicroEmulator's headless emulator and drives it as a player does. */
public class Phone {
	/**
	 * Raw key codes passed to the display; the game maps them through getGameAction.
	 */
	public static final int UP = -1, LEFT = -3, FIRE = -5, SOFT_RIGHT = -7;

	/** The addresses the MIDlet asked the phone to open. */
	public static final List<String> requests = new Vector<String>();

	public static void start() {
		// Headless context: there is no window, and platformRequest records addresses instead of
		// opening them.
		EmulatorContext context = new EmulatorContext() {
			private final DisplayComponent displayComponent = new NoUiDisplayComponent();
			private final InputMethod inputMethod = new J2SEInputMethod();
			private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
			private final FontManager fontManager = new J2SEFontManager();

			public DisplayComponent getDisplayComponent() { return displayComponent; }
			public InputMethod getDeviceInputMethod() { return inputMethod; }
			public DeviceDisplay getDeviceDisplay() { return deviceDisplay; }
			public FontManager getDeviceFontManager() { return fontManager; }
			public InputStream getResourceAsStream(String name) {
				// Resources are read from the MIDlet class's own classpath.
				return MIDletBridge.getCurrentMIDlet().getClass().getResourceAsStream(name);
			}
			public boolean platformRequest(String url) {
				requests.add(url);
				// False tells the MIDlet it need not exit for the request to be handled.
				return false;
			}
		};
		Common common = new Common(context);
		// RMS defaults to memory. The rms system property can choose file storage, as
		// LaterStartTest does.
		List<String> params = new ArrayList<String>(Arrays.asList("--rms", System.getProperty("rms", "memory"), "--usesystemclassloader", "unnamed.StartGame"));
		common.initParams(params, new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
		common.initMIDlet(true);
	}

	public static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	public static Displayable current() {
		return display().getCurrent();
	}

	public static void key(int code) {
		// Press and release are sent back to back, then the event queue is drained.
		display().keyPressed(code);
		display().keyReleased(code);
		settle();
	}

	public static void command(Command c) {
		display().commandAction(c, current());
		settle();
	}

	/** Waits until the emulator's event thread has handled the events queued so far. */
	public static void settle() {
		final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
		// callSerially runs after the events already queued, so the latch opens only once they are
		// handled.
		display().getDisplay().callSerially(done::countDown);
		try {
			done.await();
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Picks an item of the List on screen, as the select key does. */
	public static void select(String item) {
		javax.microedition.lcdui.List list = screen(javax.microedition.lcdui.List.class);
		for (int i = 0; i < list.size(); i++) {
			if (list.getString(i).equals(item)) {
				list.setSelectedIndex(i, true);
				// SELECT_COMMAND is what an IMPLICIT List sends when an item is chosen.
				display().commandAction(javax.microedition.lcdui.List.SELECT_COMMAND, list);
				settle();
				return;
			}
		}
		throw new AssertionError("no item " + item);
	}

	/** Starts the MIDlet for the first time and answers the Sound question, up to the game menu. */
	public static GameMenu toGameMenu(boolean sound) {
		start();
		return throughLoading(sound);
	}

	/** From the splash screens, through loading and the Sound question, to the game menu. */
	public static GameMenu throughLoading(boolean sound) {
		screen(LoadingCanvas.class);
		waitFor("resources loaded", () -> ResourceLoader.isLoaded());
		key(FIRE);
		screen(SoundPrompt.class);
		command(sound ? Commands.okCommand : Commands.noCommand);
		return screen(GameMenu.class);
	}

	/** Menu Play, then a key past the level's intro, up to the level's first frame with its HUD. */
	public static Level play() {
		select("Play");
		Level level = screen(Level.class);
		key(UP);
		// maxLife equals pointsToWin only once renderFrame has drawn the HUD, so this waits for
		// the first real frame.
		waitFor("first frame", () -> field(level.statusBar, "maxLife").equals(level.pointsToWin));
		return level;
	}

	/** Waits for the MobileRated menu and gives its items. */
	public static java.util.List<String> mobileRatedMenu() {
		javax.microedition.lcdui.List menu = waitFor("MobileRated menu", () -> current() instanceof javax.microedition.lcdui.List
				&& "MobileRated".equals(current().getTitle()) ? (javax.microedition.lcdui.List) current() : null);
		java.util.List<String> items = new ArrayList<String>();
		for (int i = 0; i < menu.size(); i++) {
			items.add(menu.getString(i));
		}
		return items;
	}

	/** Waits for an Alert, dismisses it and gives its text. */
	public static String alert() {
		javax.microedition.lcdui.Alert alert = screen(javax.microedition.lcdui.Alert.class);
		command(javax.microedition.lcdui.Alert.DISMISS_COMMAND);
		return alert.getString();
	}

	/** The user id in MobileRatedMenu's record. */
	public static String userId() throws Exception {
		javax.microedition.rms.RecordStore store = javax.microedition.rms.RecordStore.openRecordStore("mr2", false);
		java.io.DataInputStream in = new java.io.DataInputStream(new java.io.ByteArrayInputStream(store.getRecord(1)));
		// The exit flag comes first in the record and is skipped.
		in.readBoolean();
		store.closeRecordStore();
		// getRecord returned a copy of the bytes, so the stream is still readable after the close.
		return in.readUTF();
	}

	/** A field of the game's own, private ones too. */
	public static Object field(Object owner, String name) {
		// Walks up the superclasses, so fields declared in Level or GameView are found as well.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	/**
	 * The first start of LaterStartTest, in a JVM of its own: a speed and a From address are
	 * stored, then the JVM ends as a phone that is switched off, with no exit.
	 */
	public static void main(String[] args) {
		toGameMenu(false);
		select("Speed");
		((javax.microedition.lcdui.TextField) screen(ConfigScreen.class).get(0)).setString("40");
		command(Commands.okCommand);
		screen(GameMenu.class);
		select("Exit");
		mobileRatedMenu();
		select("Tell-A-Friend");
		select("Send Email");
		javax.microedition.lcdui.Form form = screen(javax.microedition.lcdui.Form.class);
		((javax.microedition.lcdui.TextField) form.get(0)).setString("friend@example.com");
		((javax.microedition.lcdui.TextField) form.get(1)).setString("me@example.com");
		command(MobileRatedMenu.OK_COMMAND);
		alert();
		// System.exit skips destroyApp, like a phone switched off, so no exit is stored.
		System.exit(0);
	}

	/** Polls until the supplier gives a value other than null and false, for 15 s at most. */
	public static <T> T waitFor(String what, Supplier<T> check) {
		// Gives up after 15 seconds, polling every 20 ms.
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			T value = check.get();
			// Both null and Boolean.FALSE mean not ready yet.
			if (value != null && !Boolean.FALSE.equals(value)) {
				return value;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out waiting for " + what + "; on screen: " + current());
	}

	/** Waits until a screen of the given type is shown. */
	public static <T> T screen(final Class<T> type) {
		// isInstance matches subclasses too, so screen(Level.class) finds any level.
		return waitFor(type.getSimpleName(), () -> type.isInstance(current()) ? type.cast(current()) : null);
	}
}
