package net.vx.theme.common;

/**
 * ThemeBase calls crb() when the user confirms that a theme was applied. No result, state or
 * caller depends on it, so nothing is done.
 */
public class CC {
	private CC() {
	}

	public static void crb() {
	}
}
