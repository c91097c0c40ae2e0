/*
 * Converts between raw bytes and standard Base64 text, held as ASCII byte arrays, using the
 * alphabet A–Z, a–z, 0–9, '+' and '/', with '=' as padding. A static block fills ENCODE_TABLE with
 * the 64 symbols and DECODE_TABLE with their inverse, and both methods share these tables. encode
 * packs every 3 input bytes into 4 symbols and pads the last group. decode reverses this and
 * requires the input length to be a multiple of 4. Both return null for null input.
 */
package net.vx.theme.common;

/**
 * 
 * 编码和解码base64二进制数据的实用方法。
 * 
 */
public final class Base64 {

	private Base64() {
	}

	private static final byte[] ENCODE_TABLE = new byte[64];

	private static final byte[] DECODE_TABLE = new byte[128];

	static {
		int index = 0;
		for (char character = 'A'; character <= 'Z'; character++) {
			ENCODE_TABLE[index++] = (byte) character;
		}
		for (char character = 'a'; character <= 'z'; character++) {
			ENCODE_TABLE[index++] = (byte) character;
		}
		for (char character = '0'; character <= '9'; character++) {
			ENCODE_TABLE[index++] = (byte) character;
		}
		ENCODE_TABLE[index++] = '+';
		ENCODE_TABLE[index++] = '/';

		for (int i = 0; i < ENCODE_TABLE.length; i++) {
			// DECODE_TABLE is indexed by symbol code. Entries never filled, '=' among them, stay
			// 0, so padding contributes zero bits.
			DECODE_TABLE[ENCODE_TABLE[i]] = (byte) i;
		}
	}

	public static byte[] encode(final byte[] data) {
		if (data == null) {
			return null;
		}

		byte[] bytes;
		// The output is always a whole number of 4-symbol groups: 6 bytes give 8 symbols, and 5
		// bytes (modulus 2) give 4 * (1 + 1) = 8.
		int modulus = data.length % 3;

		if (modulus == 0) {
			bytes = new byte[(4 * data.length) / 3];
		} else {
			bytes = new byte[4 * ((data.length / 3) + 1)];
		}

		int dataLength = (data.length - modulus);
		int a1;
		int a2;
		int a3;
		for (int i = 0, j = 0; i < dataLength; i += 3, j += 4) {
			a1 = data[i] & 0xff;
			a2 = data[i + 1] & 0xff;
			a3 = data[i + 2] & 0xff;
			// Each group's 24 bits are split into four 6-bit indices. For "Man" (77, 97, 110), the
			// first index is 77 >>> 2 = 19, which is 'T', and the whole group gives "TWFu".
			bytes[j] = ENCODE_TABLE[(a1 >>> 2) & 0x3f];
			bytes[j + 1] = ENCODE_TABLE[((a1 << 4) | (a2 >>> 4)) & 0x3f];
			bytes[j + 2] = ENCODE_TABLE[((a2 << 2) | (a3 >>> 6)) & 0x3f];
			bytes[j + 3] = ENCODE_TABLE[a3 & 0x3f];
		}

		int b1;
		int b2;
		switch (modulus) {
		// A single leftover byte fills two symbols, its last 4 bits shifted up with zeros,
		// followed by "==".
		case 1:
			b1 = data[data.length - 1] & 0xff;
			bytes[bytes.length - 4] = ENCODE_TABLE[(b1 >> 2) & 0x3f];
			bytes[bytes.length - 3] = ENCODE_TABLE[(b1 << 4) & 0x3f];
			bytes[bytes.length - 2] = '=';
			bytes[bytes.length - 1] = '=';
			break;
		// With two leftover bytes, b2 is the earlier one. They fill three symbols, followed by one
		// '='.
		case 2:
			b1 = data[data.length - 1] & 0xff;
			b2 = data[data.length - 2] & 0xff;
			bytes[bytes.length - 4] = ENCODE_TABLE[(b2 >> 2) & 0x3f];
			bytes[bytes.length - 3] = ENCODE_TABLE[((b2 << 4) | (b1 >> 4)) & 0x3f];
			bytes[bytes.length - 2] = ENCODE_TABLE[(b1 << 2) & 0x3f];
			bytes[bytes.length - 1] = '=';
			break;
		}
		return bytes;
	}

	public static byte[] decode(final byte[] base64) {
		if (base64 == null) {
			return null;
		} else if (base64.length == 0) {
			return new byte[0];
		}

		if (base64.length % 4 != 0) {
			throw new IllegalArgumentException(
					"\ufffd\ufffd\u0772\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03aa\ufffd\ufffd "
							+ base64.length);
		}

		int groups = base64.length / 4;
		int length = base64.length;

		// skip trailing padding; input made only of padding decodes to nothing
		while (base64[length - 1] == '=') {
			if (--length == 0) {
				return new byte[0];
			}
		}

		// Each group of 4 symbols yields 3 bytes, one fewer per stripped '='. For example, "TWE="
		// strips to length 3 with 1 group, giving 2 bytes.
		byte[] decoded = new byte[length - groups];

		int x1;
		int x2;
		int x3;
		int x4;
		int i = 0;
		int j = 0;
		// The strict < leaves the final group, which may hold padding, for the code below.
		while (i + 4 < base64.length) {
			x1 = DECODE_TABLE[base64[i++]] << 6;
			x2 = ((x1 + DECODE_TABLE[base64[i++]]) << 6);
			x3 = ((x2 + DECODE_TABLE[base64[i++]]) << 6);
			x4 = x3 + DECODE_TABLE[base64[i++]];
			decoded[j++] = (byte) ((x4 >> 16) & 0xff);
			decoded[j++] = (byte) ((x4 >> 8) & 0xff);
			decoded[j++] = (byte) (x4 & 0xff);
		}

		x1 = 0;
		x2 = 0;
		// The final group is accumulated 6 bits at a time, and any '=' adds zero bits.
		for (; i < base64.length; ++i, ++x2) {
			x1 = (x1 << 6) + DECODE_TABLE[base64[i]];
		}
		while (x2 < 4) {
			x2++;
			x1 = (x1 << 6);
		}
		decoded[j++] = (byte) ((x1 >> 16) & 0xff);
		// The second and third bytes of the last group are written only when their symbol
		// positions are not '=', which matches the size computed for decoded.
		if (base64[i - 2] != '=') {
			decoded[j++] = (byte) ((x1 >> 8) & 0xff);
		}
		if (base64[i - 1] != '=') {
			decoded[j++] = (byte) (x1 & 0xff);
		}
		return decoded;
	}
}
