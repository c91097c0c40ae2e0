/*
 * Hex-encodes MD5 digests of a string or a byte array. Both overloads share one MessageDigest and
 * one StringBuilder, created in the static block and reset at the start of each call.
 */
package net.vx.theme.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
	private static StringBuilder sStringBuilder;
	private static MessageDigest sMd5MessageDigest;
	static {
		try {
			// If MD5 is unavailable, the exception is swallowed and the field stays null, so every
			// later md5 call throws a NullPointerException.
			sMd5MessageDigest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
		}
		sStringBuilder = new StringBuilder();
	}

	public static String md5(String s) {
		sMd5MessageDigest.reset();
		// getBytes() uses the platform default charset, so non-ASCII input hashes according to
		// that charset.
		sMd5MessageDigest.update(s.getBytes());
		byte[] digest = sMd5MessageDigest.digest();
		sStringBuilder.setLength(0);
		for (int i = 0; i < digest.length; i++) {
			// Masking maps the signed byte into 0..255. Values below 16 get a leading zero, so
			// byte -1 becomes "ff" and 10 becomes "0a"; a 16-byte digest always yields 32
			// characters.
			int b = digest[i] & 0xFF;
			if (b < 0x10)
				sStringBuilder.append('0');
			sStringBuilder.append(Integer.toHexString(b));
		}
		return sStringBuilder.toString();
	}

	public static String md5(byte[] s) {
		sMd5MessageDigest.reset();
		sMd5MessageDigest.update(s);
		byte[] digest = sMd5MessageDigest.digest();
		sStringBuilder.setLength(0);
		for (int i = 0; i < digest.length; i++) {
			int b = digest[i] & 0xFF;
			if (b < 0x10)
				sStringBuilder.append('0');
			sStringBuilder.append(Integer.toHexString(b));
		}
		return sStringBuilder.toString();
	}
}
