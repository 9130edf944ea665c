/*
 * Shared time-seeded generator for random values from 0 to max-1.
 */
package unnamed;

import java.util.Random;

public class RandomUtil {

	private static Random random = new Random();
	static {
		random.setSeed(System.currentTimeMillis());
	}

	public static int randomBelow(int max) {
		// The remainder lies between -(max-1) and max-1, so abs gives 0 to max-1, and a max of 0
		// throws ArithmeticException.
		return Math.abs(random.nextInt() % max);
	}

}
