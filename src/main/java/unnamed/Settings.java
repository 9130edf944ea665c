/*
 * Global options shared by all screens; ConfigScreen writes delayMs and saves it.
 */
package unnamed;

public class Settings
{
	public static boolean soundEnabled=true;
	public static boolean useToneFallback=true;
	public static long delayMs=0;

}
