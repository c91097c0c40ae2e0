/*
 * Reads a font file's table directory, finds the "name" table, and stores every name record's text
 * in a map keyed by name id. getFontName returns the full name (id 4) if one was found, otherwise
 * the family name (id 1), otherwise null. parse clears the map first, so one instance can be
 * reused, and getFontName reflects only the last parse.
 */
package com.torberio.fontsdk.util;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 字体名称解析类
 * 
 */
public final class FontNameParser {

	/** 名称表的tag */
	private static String nameTableTag = "name";

	/** 字体族名称的id */
	private static int familyNameId = 1;

	/** 完整字体名称的id */
	private static int fullNameId = 4;

	/** 字体名称集合 */
	private Map nameTable = new HashMap();

	/**
	 * 读取字体名称表信息
	 * 
	 * @param randomAccessFile
	 * @throws IOException
	 */
	private void readNameTable(RandomAccessFile randomAccessFile) throws IOException {
		// 读取主版本号
		int majorVersion = randomAccessFile.readShort();

		// 读取次版本号
		int minorVersion = randomAccessFile.readShort();

		// 读取表数目
		int numberTables = randomAccessFile.readShort();

		// 只处理1.0版本
		if (majorVersion == 1 && minorVersion == 0) {
			// Jumps past the 12-byte header. A file whose first four bytes are not 0x00010000,
			// such as a CFF-based font, is skipped and leaves the map empty.
			randomAccessFile.seek(12);

			// 读取表名称
			byte bytName[] = new byte[4];
			boolean bFind = false;
			TableRecord tableRecord = new TableRecord();
			// Each directory entry is 16 bytes: a tag, a checksum, an offset and a length.
			for (int i = 0; i < numberTables; i++) {
				randomAccessFile.read(bytName);
				tableRecord.name = new String(bytName);
				randomAccessFile.readInt(); // skip checksum

				// 获取整个码表的偏移
				tableRecord.offset = randomAccessFile.readInt();
				randomAccessFile.readInt(); // skip length

				if (nameTableTag.equalsIgnoreCase(tableRecord.name)) {
					bFind = true;
					break;
				}
				if (tableRecord.name == null || tableRecord.name.length() == 0) {
					break;
				}

			}

			if (bFind) {
				// The name table starts with format, record count and storage offset (two bytes
				// each), followed by 12-byte records.
				randomAccessFile.seek(tableRecord.offset);
				NameTableHeader nameTableHeader = new NameTableHeader();
				randomAccessFile.readShort(); // skip format

				// number of name records
				nameTableHeader.recordCount = randomAccessFile.readUnsignedShort();

				nameTableHeader.stringStorageOffset = randomAccessFile.readUnsignedShort();

				NameRecord nameRecord = new NameRecord();

				for (int i = 0; i < nameTableHeader.recordCount; i++) {

					// platform: 1 (Macintosh) names are single-byte, the others UTF-16
					int platform = randomAccessFile.readShort();

					// skip encoding
					randomAccessFile.readShort();

					// skip language
					randomAccessFile.readShort();

					// interpret name id
					nameRecord.nameId = randomAccessFile.readShort();

					// get string length
					nameRecord.length = randomAccessFile.readUnsignedShort();

					// get string offset
					nameRecord.stringOffset = randomAccessFile.readUnsignedShort();

					// buffer position
					long pos = randomAccessFile.getFilePointer();
					byte[] buf = new byte[nameRecord.length];
					// Text lives at table offset + storage offset + record offset. For example,
					// 1000 + 300 + 20 = byte 1320.
					randomAccessFile.seek(tableRecord.offset + nameRecord.stringOffset + nameTableHeader.stringStorageOffset);
					randomAccessFile.read(buf);
					// Java's "UTF-16" assumes big-endian order when there is no byte-order mark,
					// which matches how fonts store these strings.
					String name = new String(buf, Charset.forName(platform == 1 ? "ISO-8859-1" : "UTF-16"));
					// Later records with the same id overwrite earlier ones, so the last platform
					// or language listed wins.
					nameTable.put(nameRecord.nameId, name);
					// Returns to the next record, since reading the text moved the pointer.
					randomAccessFile.seek(pos);
				}
			}
		}
	}

	/**
	 * 获取字体名称
	 * 
	 * @return
	 */
	public final String getFontName() {
		if (nameTable.containsKey(fullNameId)) {
			return (String) nameTable.get(fullNameId);
		} else if (nameTable.containsKey(familyNameId)) {
			return (String) nameTable.get(familyNameId);
		}
		return null;
	}

	/**
	 * 解析
	 * 
	 * @param fontPath
	 * @throws IOException
	 */
	public final void parse(String fontPath) throws IOException {
		nameTable.clear();
		RandomAccessFile randomAccessFile = null;
		try {
			// 读入文件
			randomAccessFile = new RandomAccessFile(fontPath, "r");
			readNameTable(randomAccessFile);
		} finally {
			// 结束后关闭文件
			try {
				// If opening failed, close on the null handle throws here and is swallowed, so the
				// opening exception still propagates.
				randomAccessFile.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 返回名称表信息
	 * 
	 */
	@Override
	public final String toString() {
		return nameTable.toString();
	}
}
