/*
 * Drives the MobileRated menu reached from the game menu's Exit and checks the address that each
 * link, SMS and email produces. Setup replaces standard output with a stream that keeps everything
 * printed. While a gate latch is set, that stream holds any line starting with "SMS to" until the
 * test releases it. Links and emails are checked through Phone.requests, which gains one entry per
 * platform request. SMS results are checked through the printed text and the alert that follows.
 * The user id read from the store appears in most addresses.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

public class MobileRatedMenuTest {
	private static final String SITE = "http://www.mobilerated.com";
	private static String uid;
	/**
	 * Everything printed goes here, so tests can search it for the SMS line.
	 */
	private static ByteArrayOutputStream printed = new ByteArrayOutputStream();
	/**
	 * Both are volatile because the sending thread reads them: smsHeld opens when the SMS line
	 * arrives, and smsGate opens when the test lets it through.
	 */
	private static volatile CountDownLatch smsGate, smsHeld;

	@BeforeClass
	public static void toTheMenu() throws Exception {
		// standard output is kept, and the SMS stand-in's line waits while a gate is set
		System.setOut(new PrintStream(printed, true) {
			public void println(String line) {
				// The line is held only while a gate is set. smsHeld tells the test the send has
				// reached this point.
				if (smsGate != null && line.startsWith("SMS to")) {
					smsHeld.countDown();
					try {
						smsGate.await();
					} catch (InterruptedException e) {
						throw new AssertionError(e);
					}
				}
				// The line is printed only after the gate opens, so the wait in sms sees it last.
				super.println(line);
			}
		});
		Phone.toGameMenu(false);
		Phone.select("Exit");
		Phone.mobileRatedMenu();
		// The menu was reached through Exit above, so the store already holds the user id.
		uid = Phone.userId();
	}

	/**
	 * Selects a menu item and returns the single address that the item requested; the assertion
	 * fails if the item requests none or more than one.
	 */
	private static String request(String item) {
		int before = Phone.requests.size();
		Phone.select(item);
		assertEquals(before + 1, Phone.requests.size());
		return Phone.requests.get(before);
	}

	@Test
	public void eachLinkAsksThePhoneToOpenItsAddress() {
		assertEquals(SITE + "/wap/review_edit.html?product_id=0&instance_id=0", request("Rate It [link]"));
		assertEquals(SITE + "/wap/other.html?referrer_inst_id=0&kuid=" + uid, request("Cool Stuff [link]"));
		assertEquals(SITE + "/wapdir/Application/0/?src=check_latest&referrer_inst_id=0&kuid=" + uid,
				request("Latest Version? [link]"));
		Phone.select("More Free Games");
		String[][] games = {{"Featured Games [link]", "/wapdir/Applications/Games/?sort=Featured"},
				{"New Games [link]", "/wapdir/Applications/Games/?sort=New"},
				{"Top Rated Games [link]", "/wapdir/Applications/Games/?sort=Rating"},
				{"Popular Games [link]", "/wapdir/Applications/Games/?sort=Popularity"},
				{"Categories/Features [link]", "/wap/filters.html?ptype=Application&rcat=Games"},
				{"Search [link]", "/wap/index.html?gnor="}, {"Online Games [link]", "/wap/online.html?gnor="}};
		// Each game link is the site plus its path, with the referrer and user id appended.
		for (String[] game : games) {
			assertEquals(SITE + game[1] + "&referrer_inst_id=0&kuid=" + uid, request(game[0]));
		}
		// Back from the games submenu returns to the MobileRated menu, whose first item is Exit.
		Phone.select("Back");
		assertEquals("Exit", Phone.mobileRatedMenu().get(0));
	}

	/** Tell-A-Friend by SMS; the send waits until "PLEASE WAIT" is shown, and cancel presses Cancel there while it is held. */
	private static void sms(String number, boolean cancel) throws InterruptedException {
		// Fresh latches for every send; both are counted down once per call.
		smsHeld = new CountDownLatch(1);
		smsGate = new CountDownLatch(1);
		Phone.select("Tell-A-Friend");
		Phone.select("Send SMS");
		Phone.screen(TextBox.class).setString(number);
		Phone.command(MobileRatedMenu.OK_COMMAND);
		// The wait screen is up before the send is released.
		assertEquals("PLEASE WAIT", Phone.current().getTitle());
		if (cancel) {
			// Cancel is pressed only once the send is held at its printed line, so it is tested
			// mid-send.
			smsHeld.await();
			Phone.command(MobileRatedMenu.CANCEL_COMMAND);
			Phone.mobileRatedMenu();
		}
		// Releasing the gate lets the held line print; the wait then checks that the number
		// reached it.
		smsGate.countDown();
		Phone.waitFor("SMS line", () -> printed.toString().contains("SMS to sms://" + number));
	}

	@Test
	public void anSmsCarriesTheGameLinkToTheNumberAndCancelLeavesTheWait() throws Exception {
		sms("5551234", false);
		assertEquals("SMS sent!", Phone.alert());
		assertTrue(printed.toString().contains("SMS to sms://5551234: " + SITE
				+ "/wapdir/Application/0/?src=sms_friend&referrer_inst_id=0&kuid=" + uid));
		sms("+15551234", false);
		assertEquals("SMS sent!", Phone.alert());
		// An empty number still prints a line, then alerts with the "no phone number" error.
		sms("", false);
		assertEquals("SMS not sent.\nError: no phone number in sms://", Phone.alert());
		sms("5557777", true);
		// After a cancelled send, the short sleep shows that no alert replaces the List that is
		// back on screen.
		Thread.sleep(300);
		assertEquals(javax.microedition.lcdui.List.class, Phone.current().getClass());
	}

	@Test
	public void anEmailOpensTheAddressAndTheFromAddressFillsTheNextForm() {
		Phone.select("Tell-A-Friend");
		Phone.select("Send Email");
		Form form = Phone.screen(Form.class);
		((TextField) form.get(0)).setString("friend@example.com");
		((TextField) form.get(1)).setString("me@example.com");
		// Records how many requests were made so the email's address can be found by index.
		int before = Phone.requests.size();
		Phone.command(MobileRatedMenu.OK_COMMAND);
		assertEquals("Sending email!", Phone.alert());
		assertEquals(SITE + "/wap/email.html?to=friend@example.com&from=me@example.com&referrer_inst_id=0&kuid=" + uid,
				Phone.requests.get(before));

		Phone.select("Tell-A-Friend");
		Phone.select("Send Email");
		Form next = Phone.screen(Form.class);
		// Each Send Email builds a new form, yet the From field is filled from the last send.
		assertNotSame(form, next);
		assertEquals("me@example.com", ((TextField) next.get(1)).getString());
		Phone.command(MobileRatedMenu.OK_COMMAND);
		// OK with an empty To field leaves the form up and requests nothing.
		assertSame(next, Phone.current());
		assertEquals(before + 1, Phone.requests.size());
		Phone.command(MobileRatedMenu.CANCEL_COMMAND);
		Phone.mobileRatedMenu();
	}
}
