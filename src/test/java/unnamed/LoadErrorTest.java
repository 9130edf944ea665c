/*
 * Checks that a duplicate image path is queued once, and that a failed load keeps the loading
 * screen up even after FIRE.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class LoadErrorTest {
	@Test
	public void aDuplicatePathIsQueuedOnceAndAFailedLoadStaysOnTheErrorScreen() {
		ResourceLoader.addImage("/missing.png");
		ResourceLoader.addImage("/missing.png");
		assertEquals(1, ResourceLoader.getResourceCount());
		Phone.start();
		LoadingCanvas loading = Phone.screen(LoadingCanvas.class);
		// Polls the loading screen's private failed flag.
		Phone.waitFor("error shown", () -> Phone.field(loading, "failed"));
		assertEquals("/missing.png", ResourceLoader.lastLoadedPath);
		assertFalse(ResourceLoader.isLoaded());
		Phone.key(Phone.FIRE);
		// FIRE does not leave the loading screen after a failure.
		assertSame(loading, Phone.current());
	}
}
