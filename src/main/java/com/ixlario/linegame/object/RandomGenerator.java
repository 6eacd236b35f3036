package com.ixlario.linegame.object;

import java.util.Random;

/**
 * Shared source of random ints for path shapes and the special item.
 */
public class RandomGenerator {
	private static final Random RANDOM = new Random();

	/**
	 * A random int from min up to but not including max, so max may be an array's length.
	 */
	public static int generateRandomNumber(int min, int max) {
		// nextInt throws unless max is above min; for example (2, 5) gives 2, 3 or 4.
		return min + RANDOM.nextInt(max - min);
	}
}
