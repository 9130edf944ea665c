/*
 * Stores the speed delay as the decimal text of a long in record 1 of its own RMS store and reads
 * it back into Settings.delayMs; each call opens the store, does its work, and closes it in
 * finally.
 */
package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Loads and saves the speed setting locally on the phone 
 *
 */
public class SettingsStore{
	/**
	 * Set by openStore and reset to null by closeStore, so it is open only for the length of a
	 * single call.
	 */
	private static RecordStore store;

	/**
	 * Save the current speed
	 * @param delay
	 */
	public static void saveDelay(long delay) {

		try {
			openStore();
			//Make sure record 1 exists before overwriting it
			if (store.getNumRecords() == 0) {
				store.addRecord(new byte[0], 0, 0);
			}
			// RMS record ids start at 1, so the first record added is the one overwritten here.
			// The length is the character count, which equals the byte count for digits and a
			// minus sign; a delay of 700 writes three bytes.
			store.setRecord(1, String.valueOf(delay).getBytes(), 0, String
					.valueOf(delay).length());

		} catch (RecordStoreFullException e) {
			e.printStackTrace();
		} catch (RecordStoreNotFoundException e) {
			e.printStackTrace();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		} finally {
			closeStore();
		}
	}

	private static void closeStore() {

		if (store != null) {
			try {
				store.closeRecordStore();
			} catch (RecordStoreNotOpenException e) {
			} catch (RecordStoreException e) {
			}
			store = null;
		}
	}
	
	/**
	 * Open the record store
	 * @throws RecordStoreException
	 * @throws RecordStoreFullException
	 * @throws RecordStoreNotFoundException
	 */
	private static void openStore() throws RecordStoreException,
			RecordStoreFullException, RecordStoreNotFoundException {
		store = RecordStore.openRecordStore("RMS_DELAY_VALUE", true);
	}

	/**
	 * Load the saved speed
	 */
	public static void loadDelay() {
		try {
			openStore();

			// With no saved record, Settings.delayMs keeps its current value.
			if (store.getNumRecords() == 0) {
				return;
			}

			byte[] bytes = store.getRecord(1);
			if (bytes != null) {
				Settings.delayMs = Long.parseLong(new String(bytes));
			}

		} catch (RecordStoreFullException e) {
			e.printStackTrace();
		} catch (RecordStoreNotFoundException e) {
			e.printStackTrace();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		} finally {
			closeStore();
		}
	}

	
}
