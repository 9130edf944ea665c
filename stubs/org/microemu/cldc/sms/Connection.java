/*
 * Stand-in for the phone's SMS service (JSR-120), which this machine lacks. MicroEmulator opens
 * "sms://" addresses through this class; it comes before microemu-jsr-120 on the classpath, and a
 * sent text message is printed to standard output as one line, "SMS to <address>: <payload>", or
 * "SMS to <address> refused" for an address with no phone number, which fails.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {

	private String address;

	public javax.microedition.io.Connection open(String name) throws IOException {
		Connection connection = new Connection();
		connection.address = name;
		return connection;
	}

	public Message newMessage(String type) {
		return newMessage(type, address);
	}

	public Message newMessage(String type, String to) {
		// Binary messages, defined by JSR-120, are refused here.
		if (!TEXT_MESSAGE.equals(type)) {
			throw new IllegalArgumentException("only text messages: " + type);
		}
		Text message = new Text();
		message.setAddress(to);
		return message;
	}

	public void send(Message message) throws IOException {
		Text text = (Text) message;
		boolean number = text.getAddress() != null && text.getAddress().matches("sms://\\+?[0-9]+");
		System.out.println("SMS to " + text.getAddress() + (number ? ": " + text.getPayloadText() : " refused"));
		if (!number) {
			throw new IOException("no phone number in " + text.getAddress());
		}
		text.timestamp = new Date();
	}

	/**
	 * JSR-120 has this return how many segments the message needs; here it always throws.
	 */
	public int numberOfSegments(Message message) {
		throw new IllegalStateException("not supported by this stand-in");
	}

	public Message receive() throws IOException {
		throw new IOException("receiving is not supported by this stand-in");
	}

	public void setMessageListener(MessageListener listener) throws IOException {
		throw new IOException("receiving is not supported by this stand-in");
	}

	public void close() {
	}

	static class Text implements TextMessage {
		private String address;
		private String payload;
		private Date timestamp;

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public Date getTimestamp() {
			return timestamp;
		}

		public String getPayloadText() {
			return payload;
		}

		public void setPayloadText(String payload) {
			this.payload = payload;
		}
	}
}
