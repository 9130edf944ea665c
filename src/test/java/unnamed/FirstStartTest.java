package unnamed;

import static org.junit.Assert.*;

import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class FirstStartTest {
	@Test
	public void firstStartStoresAUserIdAndRunsTheSplashesUpToTheSoundQuestion() throws Exception {
		Phone.start();
		Phone.screen(SplashCanvas.class);
		RecordStore store = RecordStore.openRecordStore("mr2", false);
		DataInputStream record = new DataInputStream(new java.io.ByteArrayInputStream(store.getRecord(1)));
		assertFalse("exit flag", record.readBoolean());
		assertTrue(record.readUTF().matches("\\d+--?\\d+"));
		store.closeRecordStore();
		Phone.screen(PresentsSplash.class);
		Phone.screen(LoadingCanvas.class);
		Phone.waitFor("resources loaded", () -> ResourceLoader.isLoaded());
		Phone.key(Phone.FIRE);
		Phone.screen(SoundPrompt.class);
		assertTrue(StartGame.currentLevel instanceof SmallEnemy);
	}
}
