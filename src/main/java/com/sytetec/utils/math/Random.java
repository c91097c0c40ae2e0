package com.sytetec.utils.math;

public class Random {

	static final java.util.Random random = new java.util.Random();

	/**
	 * A number in [0, n); 0 when n is 0 or less.
	 */
	public static int getRandom(int n) {
		if (n <= 0) {
			return 0;
		}
		return random.nextInt(n);
	}
}
