/*
 * Runs a set of menu screens around the game's MIDlet: they can come up before play, on exit
 * requests, and when the game is destroyed without condition, and they link out to web pages, SMS
 * and email sharing. A single static instance is created by startSession. commandAction drives
 * everything through screenState, which each show method sets before calling showScreen so that
 * the next command reaches the right branch. User options (an exiting flag, a generated user id
 * and the last sender address) live in one RMS record, written by saveRecord and read back by
 * loadRecord in the same field order. SMS sending runs on a separate thread through run().
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Random;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class MobileRatedMenu implements CommandListener, Runnable {

	private static final String APP_TITLE = "MobileRated";
	private static final String RECORD_STORE = "mr2";
	private static final String BASE_URL = "http://www.mobilerated.com";
	/**
	 * These commands are shared by the SMS box, the email form and the error form, and
	 * commandAction compares commands against these objects by identity.
	 */
	public static final Command OK_COMMAND = new Command("OK", Command.OK, 0);
	public static final Command CANCEL_COMMAND = new Command("Cancel",
			Command.CANCEL, 1);

	private static final String RATE_ITEM = "Rate It [link]";
	private static final String TELL_A_FRIEND_ITEM = "Tell-A-Friend";
	private static final String MORE_GAMES_ITEM = "More Free Games";
	private static final String COOL_STUFF_ITEM = "Cool Stuff [link]";
	private static final String LATEST_VERSION_ITEM = "Latest Version? [link]";
	private static final String PLAY_GAME_ITEM = "Play Game";
	private static final String EXIT_ITEM = "Exit";

	/**
	 * Each list's row order must match its array, because commandAction maps getSelectedIndex back
	 * through the same array; in this unrestricted menu row 0 is Play Game.
	 */
	private static final String[] MAIN_MENU_ITEMS = { PLAY_GAME_ITEM,
			RATE_ITEM, TELL_A_FRIEND_ITEM, MORE_GAMES_ITEM, COOL_STUFF_ITEM,
			LATEST_VERSION_ITEM, EXIT_ITEM, };

	/**
	 * Used when restricted is true: there is no Play Game row and Exit comes first, so index 0
	 * selects Exit here but Play Game in the full menu.
	 */
	private static final String[] MENU_ITEMS_NO_PLAY = { EXIT_ITEM, RATE_ITEM,
			TELL_A_FRIEND_ITEM, MORE_GAMES_ITEM, COOL_STUFF_ITEM,
			LATEST_VERSION_ITEM };

	private static final String BACK_ITEM = "Back";
	private static final String SEND_SMS_ITEM = "Send SMS";
	private static final String SEND_EMAIL_ITEM = "Send Email";

	private static final String[] SHARE_MENU_ITEMS = { SEND_SMS_ITEM,
			SEND_EMAIL_ITEM, BACK_ITEM };

	private static final String FEATURED_ITEM = "Featured Games [link]";
	private static final String NEW_GAMES_ITEM = "New Games [link]";
	private static final String TOP_RATED_ITEM = "Top Rated Games [link]";
	private static final String POPULAR_ITEM = "Popular Games [link]";
	private static final String CATEGORIES_ITEM = "Categories/Features [link]";
	private static final String SEARCH_ITEM = "Search [link]";
	private static final String ONLINE_ITEM = "Online Games [link]";

	private static final String[] MORE_GAMES_MENU_ITEMS = { FEATURED_ITEM,
			NEW_GAMES_ITEM, TOP_RATED_ITEM, POPULAR_ITEM, CATEGORIES_ITEM,
			SEARCH_ITEM, ONLINE_ITEM, BACK_ITEM };

	/**
	 * These line up by index with the first seven rows of MORE_GAMES_MENU_ITEMS and are appended
	 * to BASE_URL. Back is the eighth row and has no URL, so commandAction tests for it before
	 * indexing here. With the default ids, row 0 gives BASE_URL +
	 * /wapdir/Applications/Games/?sort=Featured&referrer_inst_id=0&kuid=<userId>.
	 */
	private static final String[] MORE_GAMES_URLS = {
			"/wapdir/Applications/Games/?sort=Featured",
			"/wapdir/Applications/Games/?sort=New",
			"/wapdir/Applications/Games/?sort=Rating",
			"/wapdir/Applications/Games/?sort=Popularity",
			"/wap/filters.html?ptype=Application&rcat=Games", "/wap/index.html?gnor=",
			"/wap/online.html?gnor=" };

	/**
	 * Chooses which branch of commandAction handles the next command; each show method sets it
	 * before its screen is displayed.
	 */
	private int screenState;

	private static final int STATE_START = 0;
	private static final int STATE_ERROR = 1;
	private static final int STATE_MENU = 2;
	private static final int STATE_SMS_WAIT = 3;
	private static final int STATE_SMS_INPUT = 4;
	private static final int STATE_EMAIL = 5;
	private static final int STATE_MORE_GAMES = 6;
	private static final int STATE_SHARE = 7;

	private MIDlet midlet;

	/**
	 * Id of the single options record, or -1 until one has been read or added; saveRecord adds a
	 * record when this is -1 and overwrites it otherwise.
	 */
	private int recordId;
	private String userId;
	private String senderEmail;
	/**
	 * After loadRecord this holds the saved exiting flag. When it is true, startSession skips the
	 * menu and the constructor rewrites the record with exiting false.
	 */
	private boolean firstRun;
	/**
	 * Written as the first field of the record; releaseInstance sets it true just before saving.
	 */
	private boolean exiting;
	/**
	 * Pending text for the next showScreen call, which shows it once in an alert and then clears
	 * it.
	 */
	private String statusMessage;
	private Image alertImage;

	/**
	 * The one menu instance, created by startSession and cleared by releaseInstance; the static
	 * session methods all act on it.
	 */
	private static MobileRatedMenu instance = null;

	/**
	 * When true, the menu leaves out Play Game; endSession and exitSession set it, and
	 * startSession clears it.
	 */
	private boolean restricted;

	private String phoneNumber;
	
	/**
	 * Cleared when the user cancels the wait screen, so a send still in progress no longer
	 * switches screens.
	 */
	private volatile boolean sendingSms; 

	/**
	 * Thread of the most recent send; run() reports only while it is still this thread, so an
	 * older send that finishes late stays silent.
	 */
	private volatile Thread smsThread;

	// product and instance ids at the rating service
	public int productId = 0;
	/**
	 * Both default to 0 and go into every outgoing link and into the SMS text.
	 */
	public int instanceId = 0;

	/**
	 * Builds the instance only when none exists. It shows the full menu and returns true unless
	 * firstRun is set; a false result makes StartGame.startApp start the game directly. A call
	 * made while an instance exists returns false with no screen change.
	 */
	public static boolean startSession(final MIDlet midlet) {
		if (instance == null) {
			instance = new MobileRatedMenu(midlet);
			if (!instance.firstRun) {
				instance.restricted = false;
				instance.showMainMenu();
				return true;
			}
		}
		return false;
	}

	/**
	 * Expects startSession to have created the instance. A conditional request shows the
	 * restricted menu and returns true, which StartGame.destroyApp turns into a
	 * MIDletStateChangeException that declines destruction. An unconditional request saves with
	 * the exiting flag, drops the instance and returns false.
	 */
	public static boolean endSession(final boolean unconditional) {
		if (!unconditional) {
			instance.restricted = true;
			instance.showMainMenu();
			return true;
		}
		if (unconditional) {
			instance.releaseInstance();
		}
		return false;
	}

	/**
	 * Always shows the restricted menu and returns true, so StartGame.exitGame does not call
	 * notifyDestroyed itself; leaving then goes through the menu's Exit row.
	 */
	public static boolean exitSession() {
		instance.restricted = true;
		instance.showMainMenu();
		return true;
	}

	public void onResume() {
	}

	public void onSuspend(final boolean startup) {
	}

	/**
	 * Creates the menu and loads the stored user options.
	 * 
	 * @param app
	 *            instance of main MIDlet.
	 */
	public MobileRatedMenu(MIDlet app) {
		screenState = STATE_START;
		recordId = -1;
		userId = "";
		senderEmail = "";
		firstRun = true;
		exiting = false;
		restricted = false;
		sendingSms = false;
		this.midlet = app;
		// Reads any saved options. If firstRun is still true, because the stored flag was true or
		// no record was read, the record is rewritten with exiting false so that the next launch
		// reads false and opens the menu. Errors are only printed, which leaves the defaults set
		// above.
		try {
			loadRecord();
			if (firstRun) {
				exiting = false;
				saveRecord();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Displays main menu.
	 */
	public final void showMainMenu() {
		// Set before the list is shown so that the SELECT command from it goes to the menu branch.
		screenState = STATE_MENU;
		List menu;
		if (restricted) {
			menu = new List(APP_TITLE, Choice.IMPLICIT, MENU_ITEMS_NO_PLAY,
					null);
		} else {
			menu = new List(APP_TITLE, Choice.IMPLICIT, MAIN_MENU_ITEMS, null);
		}
		showScreen(menu);
	}

	/**
	 * Saves exiting true so that the next launch skips the menu, then clears the static instance;
	 * a save failure is printed and the instance is still cleared.
	 */
	private final void releaseInstance() {
		exiting = true;
		try {
			saveRecord();
		} catch (Exception e) {
			e.printStackTrace();
		}
		instance = null;
	}

	/**
	 * Saves user options to the record store.
	 */
	public final void saveRecord() throws Exception {
		ByteArrayOutputStream out = null;
		DataOutputStream dataOut = null;
		RecordStore store = null;
		try {
			out = new ByteArrayOutputStream();
			dataOut = new DataOutputStream(out);
			// The field order here must match the reads in loadRecord: the boolean first, then the
			// two UTF strings.
			dataOut.writeBoolean(exiting);
			dataOut.writeUTF(userId);
			dataOut.writeUTF(senderEmail);
			byte[] record = out.toByteArray();
			out.close();
			dataOut.close();
			// Opened with create set to true, so the first save also creates the store.
			store = RecordStore.openRecordStore(RECORD_STORE, true);
			if (recordId == -1) {
				recordId = store.addRecord(record, 0, record.length);
			} else {
				store.setRecord(recordId, record, 0, record.length);
			}
		} finally {
			// Errors on close are ignored so that they cannot hide an exception from the write.
			try {
				if (store != null) {
					store.closeRecordStore();
				}
			} catch (RecordStoreException e) {
			}
		}
	}

	/**
	 * Loads user options from the record store.
	 */
	public final void loadRecord() throws Exception {
		ByteArrayInputStream in = null;
		DataInputStream dataIn = null;
		RecordStore store = null;
		try {
			try {
				// Opening without create throws RecordStoreNotFoundException on the very first
				// launch, which is handled below.
				store = RecordStore.openRecordStore(RECORD_STORE, false);
				RecordEnumeration en = store.enumerateRecords(null, null, false);
				// Only the first enumerated record is used; a store that exists but is empty
				// leaves every default in place, including firstRun true.
				if (en.numRecords() > 0) {
					recordId = en.nextRecordId();
					in = new ByteArrayInputStream(store.getRecord(recordId));
					dataIn = new DataInputStream(in);
					// The stored exiting flag becomes firstRun.
					firstRun = dataIn.readBoolean();
					userId = dataIn.readUTF();
					senderEmail = dataIn.readUTF();
					in.close();
					dataIn.close();
				}
			} catch (RecordStoreNotFoundException e) {
				// The new user id is the current time in milliseconds, a hyphen, then a random
				// remainder. Java's % keeps the sign of nextInt, so the remainder lies between
				// -9998 and 9998; for example -12345 % 9999 gives -2346.
				userId = new StringBuffer().append("")
						.append(System.currentTimeMillis()).append("-")
						.append(new Random().nextInt() % 9999).toString();
				// This save creates the store and sets recordId; firstRun is still true, so the
				// constructor saves again and overwrites that same record.
				saveRecord();
			}
		} finally {
			try {
				if (store != null) {
					store.closeRecordStore();
				}
			} catch (RecordStoreException e) {
			}
		}
	}

	/**
	 * Processes screen events.
	 */
	public final void commandAction(final Command c, final Displayable d) {
		// Commands from every screen arrive here, and the branch is chosen by screenState, not by
		// which screen sent the command.
		try {
			if (screenState == STATE_START) {
				showMainMenu();
			} else if (screenState == STATE_ERROR) {
				// OK on the error form ends the game through StartGame.destroySafely with
				// unconditional set to true.
				destroyGame(true);
			} else if (screenState == STATE_MENU) {
				// Only the list's implicit SELECT command is acted on; other commands leave the
				// menu as it is.
				if (c == List.SELECT_COMMAND) {
					String selItem = "";
					if (restricted) {
						selItem = MENU_ITEMS_NO_PLAY[((List) d)
								.getSelectedIndex()];
					} else {
						selItem = MAIN_MENU_ITEMS[((List) d)
								.getSelectedIndex()];
					}
					// An identity comparison is enough, because selItem comes from arrays that
					// hold these same constant references.
					if (selItem == LATEST_VERSION_ITEM) {
						// Under MIDP, a true result from platformRequest means the MIDlet must
						// exit before the request can be served, so the options are saved and the
						// MIDlet is destroyed; a false result leaves the menu on screen.
						if (midlet
								.platformRequest(new StringBuffer()
										.append(
												"http://www.mobilerated.com/wapdir/Application/")
										.append(productId).append("/").append(
												"?src=check_latest&")
										.append(
												"referrer_inst_id=").append(
												instanceId).append("&kuid=")
										.append(userId).toString())) {
							releaseInstance();
							midlet.notifyDestroyed();
						}
					} else if (selItem == MORE_GAMES_ITEM) {
						screenState = STATE_MORE_GAMES;
						showScreen(new List("MORE GAMES", Choice.IMPLICIT,
								MORE_GAMES_MENU_ITEMS, null));
					} else if (selItem == RATE_ITEM) {
						// The review link carries only productId and instanceId, with no kuid.
						String url = new StringBuffer().append(
								"http://www.mobilerated.com/wap/review_edit.html?product_id=")
								.append(productId).append("&instance_id=")
								.append(instanceId).toString();
						if (midlet.platformRequest(url)) {
							releaseInstance();
							midlet.notifyDestroyed();
						}
					} else if (selItem == COOL_STUFF_ITEM) {
						String url = new StringBuffer().append(
								"http://www.mobilerated.com/wap/other.html?")
								.append("referrer_inst_id=").append(instanceId)
								.append("&kuid=").append(userId).toString();
						if (midlet.platformRequest(url)) {
							releaseInstance();
							midlet.notifyDestroyed();
						}
					} else if (selItem == TELL_A_FRIEND_ITEM) {
						showShareMenu();
					} else if (selItem == PLAY_GAME_ITEM) {
						playGame();
					} else if (selItem == EXIT_ITEM) {
						releaseInstance();
						midlet.notifyDestroyed();
					}
				}
			} else if (screenState == STATE_SHARE) {
				if (c == List.SELECT_COMMAND) {
					String selItem = SHARE_MENU_ITEMS[((List) d)
							.getSelectedIndex()];
					// Back, the third row, falls into the else branch and returns to the main
					// menu.
					if (selItem == SEND_SMS_ITEM) {
						showSmsInput();
					} else if (selItem == SEND_EMAIL_ITEM) {
						showEmailForm();
					} else {
						showMainMenu();
					}
				}
			} else if (screenState == STATE_MORE_GAMES) {
				if (c == List.SELECT_COMMAND) {
					if (MORE_GAMES_MENU_ITEMS[((List) d).getSelectedIndex()] == BACK_ITEM) {
						showMainMenu();
					} else {
						String url = new StringBuffer().append(BASE_URL)
								.append(
										MORE_GAMES_URLS[((List) d)
												.getSelectedIndex()]).toString();
						// The referral parameters are joined with & because every path in
						// MORE_GAMES_URLS already contains a ?.
						url = new StringBuffer().append(url).append(
								"&referrer_inst_id=").append(instanceId)
								.append("&kuid=").append(userId).toString();
						if (midlet.platformRequest(url)) {
							releaseInstance();
							midlet.notifyDestroyed();
						}
					}
				}
			} else if (screenState == STATE_SMS_INPUT) {
				if (c == OK_COMMAND) {
					// Kept in a field because run() reads it on the SMS thread.
					phoneNumber = ((TextBox) d).getString();

					// The state must be STATE_SMS_WAIT before the thread starts, because run()
					// sends only in that state and because Cancel on the wait form must reach the
					// cancel branch.
					screenState = STATE_SMS_WAIT;
					Form wait = new Form("PLEASE WAIT");
					wait.append(new StringBuffer().append("Sending SMS to ")
							.append(phoneNumber).append("...").toString());
					wait.addCommand(CANCEL_COMMAND);
					showScreen(wait);

					// the SMS is sent from run(), and only the latest send's thread may report
					sendingSms = true;
					smsThread = new Thread(this);
					smsThread.start();

				} else {
					// Cancel, the only other command on the box, returns to the main menu.
					showMainMenu();
				}
			} else if (screenState == STATE_EMAIL) {
				if (c == OK_COMMAND) {
					Form form = (Form) d;
					TextField fstrTo = (TextField) form.get(0);
					TextField fstrFrom = (TextField) form.get(1);
					// A blank To address does nothing and leaves the form on screen.
					if (fstrTo.getString().trim().length() > 0) {
						String fstrUrl = new StringBuffer().append(
								BASE_URL
										+ "/wap/email.html?to=")
								.append(fstrTo.getString().trim())
								.toString();
						// A non-empty From address is remembered, saved below, and used to prefill
						// the form next time.
						if (fstrFrom.getString().trim().length() > 0) {
							senderEmail = fstrFrom.getString().trim();
							fstrUrl = new StringBuffer().append(fstrUrl)
									.append("&from=").append(
											senderEmail).toString();
						}
						String url = new StringBuffer().append(fstrUrl).append(
								"&referrer_inst_id=").append(instanceId)
								.append("&kuid=").append(userId).toString();
						if (midlet.platformRequest(url)) {
							releaseInstance();
							midlet.notifyDestroyed();
						}
						// This runs whether or not the request needed an exit, so the sender
						// address is saved either way.
						saveRecord();
						statusMessage = "Sending email!";
						showMainMenu();
					}
				} else {
					showMainMenu();
				}
			} else if (screenState == STATE_SMS_WAIT) {
				// Cancel on the wait form: clearing sendingSms stops the running send from
				// reporting its result, while the thread itself carries on and may still send.
				sendingSms = false;
				showMainMenu();
			} else {
				showMainMenu();
			}
		} catch (Exception e) {
			e.printStackTrace();
			showError(e);
		}
	}

	private final void showSmsInput() {
		screenState = STATE_SMS_INPUT;
		// Phone-number input, limited to 20 characters.
		TextBox box = new TextBox("PHONE #", "", 20, TextField.PHONENUMBER);
		box.addCommand(OK_COMMAND);
		box.addCommand(CANCEL_COMMAND);
		showScreen(box);
	}

	private final void showEmailForm() {
		screenState = STATE_EMAIL;
		Form form = new Form("SEND EMAIL:");
		// Both fields are read back by position, To at index 0 and From at index 1, so their
		// append order matters.
		TextField to = new TextField("To", "", 50, TextField.EMAILADDR);
		form.append(to);
		TextField from = new TextField("From (optional)", senderEmail, 50,
				TextField.EMAILADDR);
		form.append(from);
		form.addCommand(OK_COMMAND);
		form.addCommand(CANCEL_COMMAND);
		showScreen(form);
	}

	private final void showShareMenu() {
		screenState = STATE_SHARE;
		List menu = new List("TELL A FRIEND", Choice.IMPLICIT,
				SHARE_MENU_ITEMS, null);
		menu.setFitPolicy(List.TEXT_WRAP_ON);
		showScreen(menu);
	}

	/**
	 * Sends the same referral SMS as run() on its own, and reports the outcome through the menu
	 * only while its sending flag is still true.
	 */
	class SmsSender implements Runnable {
		public String phoneNumber;
		public boolean sending = true;

		public SmsSender(String phoneNumber) {
			this.phoneNumber = phoneNumber;
		}

		public void run() {
			try {
				MessageConnection msgcon = (MessageConnection) Connector
						.open("sms://" + phoneNumber);
				try {
					TextMessage msg = (TextMessage) msgcon
							.newMessage(MessageConnection.TEXT_MESSAGE);
					msg
							.setPayloadText(new StringBuffer()
									.append(
											"http://www.mobilerated.com/wapdir/Application/")
									.append(productId).append("/").append(
											"?src=sms_friend&")
									.append("referrer_inst_id=").append(
											instanceId).append("&kuid=").append(
											userId).toString());
					msgcon.send(msg);
				} finally {
					msgcon.close();
				}
				if (sending) {
					statusMessage = "SMS sent!";
					showMainMenu();
				}
			} catch (Exception e) {
				if (sending) {
					statusMessage = new StringBuffer().append("SMS not sent.\n")
							.append("Error: ").append(e.getMessage()).toString();
					showMainMenu();
				}
			}
		}
	}

	/**
	 * Thread body for an SMS send; it does nothing unless screenState is STATE_SMS_WAIT, and the
	 * message text links to the product page with the referral ids.
	 */
	public void run() {
		if (screenState == STATE_SMS_WAIT) {
			try {
				MessageConnection msgcon = (MessageConnection) Connector
						.open("sms://" + phoneNumber);
				try {
					TextMessage msg = (TextMessage) msgcon
							.newMessage(MessageConnection.TEXT_MESSAGE);
					msg
							.setPayloadText(new StringBuffer()
									.append(
											"http://www.mobilerated.com/wapdir/Application/")
									.append(productId).append("/").append(
											"?src=sms_friend&")
									.append("referrer_inst_id=").append(
											instanceId).append("&kuid=").append(
											userId).toString());
					msgcon.send(msg);
				} finally {
					// Closed in finally so that the connection is released even when send fails.
					msgcon.close();
				}
				// Reports only if the user has not cancelled and no newer send has replaced
				// smsThread; the result shows as an alert ahead of the main menu.
				if (sendingSms && smsThread == Thread.currentThread()) {
					statusMessage = "SMS sent!";
					showMainMenu();
				}
			} catch (Exception e) {
				// StringBuffer appends a null message as the text null.
				if (sendingSms && smsThread == Thread.currentThread()) {
					statusMessage = new StringBuffer().append("SMS not sent.\n")
							.append("Error: ").append(e.getMessage()).toString();
					showMainMenu();
				}
			}
		}
	}

	/**
	 * Shows error message.
	 */
	private final void showError(Exception e) {
		// In STATE_ERROR, OK on this form ends the game through destroyGame.
		screenState = STATE_ERROR;
		e.printStackTrace();
		final Form form = new Form("ERROR");
		form.append("Sorry, an error has occurred. Please try again later.");
		form.addCommand(OK_COMMAND);
		showScreen(form);
	}

	/**
	 * Shows the given screen, preceded by an alert if a status message is pending.
	 */
	private final void showScreen(final Displayable d) {
		// Every screen gets this object as its listener, so all of its commands reach
		// commandAction.
		d.setCommandListener(this);
		if (statusMessage == null) {
			Display.getDisplay(midlet).setCurrent(d);
		} else {
			Alert alert = new Alert(APP_TITLE, statusMessage, alertImage, null);
			// The alert stays until dismissed, and then d is shown.
			alert.setTimeout(Alert.FOREVER);
			// The two-argument setCurrent shows the alert first and then shows d once the alert is
			// dismissed.
			Display.getDisplay(midlet).setCurrent(alert, d);
			// Cleared so that the message appears only once.
			statusMessage = null;
			alertImage = null;
		}
	}

	/**
	 * The Play Game row hands control to StartGame, which runs prepareStart and then startGame,
	 * and startGame shows the splash screen.
	 */
	public final void playGame() throws MIDletStateChangeException {
		((StartGame) midlet).prepareStart();
		((StartGame) midlet).startGame();
	}

	/**
	 * Used by the STATE_ERROR branch of commandAction.
	 */
	public final void destroyGame(boolean unconditional) {
		((StartGame) midlet).destroySafely(unconditional);
	}

}
