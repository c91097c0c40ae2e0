package com.torberio.fontsdk.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import fontserver.FontServer;

/** Font names read from a TTF's name table. */
public class FontNameParserTest {

	@Test
	public void namesFromRealAndLargeNameTablesAndTheFileNameOtherwise() throws Exception {
		FontNameParser parser = new FontNameParser();
		parser.parse(FontServer.DEFAULT_DATA + "/DejaVuSansMono-Oblique.ttf");
		assertEquals("DejaVu Sans Mono Oblique", parser.getFontName());

		// a name table whose strings lie beyond 32 KB (offsets are unsigned 16-bit values)
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(0x00010000);
		out.writeShort(1);
		out.write(new byte[6]);
		out.writeBytes("name");
		out.writeInt(0);
		out.writeInt(28); // table offset
		out.writeInt(0);
		out.writeShort(0);
		out.writeShort(1); // one record
		out.writeShort(40000); // string storage offset
		out.write(new byte[6]);
		out.writeShort(4); // full name
		out.writeShort(8);
		out.writeShort(33000);
		out.write(new byte[28 + 40000 + 33000 - bytes.size()]);
		out.writeChars("Wide");
		File big = File.createTempFile("big", ".ttf");
		Files.write(big.toPath(), bytes.toByteArray());
		parser.parse(big.getPath());
		assertEquals("Wide", parser.getFontName());

		// not a font: parseFont falls back to the file name
		File json = new File(FontServer.DEFAULT_DATA, "fonts.json");
		assertEquals("fonts.json", FontFileUtils.parseFont(json).getFontName());
		big.delete();
	}
}
