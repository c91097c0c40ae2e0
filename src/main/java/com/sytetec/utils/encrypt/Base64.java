/*
 * Converts between raw bytes and standard Base64 ASCII bytes (A–Z, a–z, 0–9, '+', '/', with '='
 * padding). A static initializer builds a 64-entry encode table of symbols and a 128-entry reverse
 * table indexed by symbol code. Encode packs each 3 input bytes into 24 bits and emits four 6-bit
 * symbols. Decode reverses this, handling the final 4-character group separately so that padding
 * shortens the output. Both methods return null for null input and otherwise return a newly
 * allocated array.
 */
package com.sytetec.utils.encrypt;

public final class Base64
{
    private static final byte[] ENCODE_TABLE;

    private static final byte[] DECODE_TABLE = new byte[128];

    private Base64()
    {
    }

    public static byte[] encode(byte[] data)
    {
        if (data == null)
        {
            return null;
        }
        int groups = data.length / 3;
        // Output length rounds up to whole 4-symbol groups; 5 input bytes give one full group plus
        // a partial one, so 8 symbols.
        int bLength = groups * 4 + (data.length % 3 == 0 ? 0 : 4);
        byte[] buffer = new byte[bLength];
        int dataIndex = 0;
        int bufferIndex = 0;
        for (int i = 0; i < groups; i++)
        {
            int currentData = (data[(dataIndex++)] & 0xFF) << 16;
            currentData |= (data[(dataIndex++)] & 0xFF) << 8;
            currentData |= data[(dataIndex++)] & 0xFF;
            buffer[(bufferIndex++)] = ENCODE_TABLE[(currentData >> 18 & 0x3F)];
            buffer[(bufferIndex++)] = ENCODE_TABLE[(currentData >> 12 & 0x3F)];
            buffer[(bufferIndex++)] = ENCODE_TABLE[(currentData >> 6 & 0x3F)];
            buffer[(bufferIndex++)] = ENCODE_TABLE[(currentData & 0x3F)];
        }
        int currentData = 0;
        // Packs the zero to two leftover bytes into the low bits of currentData.
        for (int i = dataIndex; i < data.length; i++)
        {
            currentData = currentData << 8 | data[i] & 0xFF;
        }
        switch (data.length % 3)
        {
            // A single leftover byte is shifted to the top 8 of 24 bits, so only two symbols carry
            // data and two '=' (61) fill the group.
            case 1:
                currentData <<= 16;
                buffer[(bufferIndex++)] = ENCODE_TABLE[(currentData >> 18 & 0x3F)];
                buffer[(bufferIndex++)] = ENCODE_TABLE[(currentData >> 12 & 0x3F)];
                buffer[(bufferIndex++)] = 61;
                buffer[(bufferIndex++)] = 61;
                break;
            // Two leftover bytes such as "Ma" (0x4D61) become 0x4D6100, giving three symbols and
            // one '='.
            case 2:
                currentData <<= 8;
                buffer[(bufferIndex++)] = ENCODE_TABLE[(currentData >> 18 & 0x3F)];
                buffer[(bufferIndex++)] = ENCODE_TABLE[(currentData >> 12 & 0x3F)];
                buffer[(bufferIndex++)] = ENCODE_TABLE[(currentData >> 6 & 0x3F)];
                buffer[(bufferIndex++)] = 61;
                break;
        }
        return buffer;
    }

    public static byte[] decode(byte[] data)
    {
        if (data == null)
        {
            return null;
        }
        if (data.length == 0)
        {
            return new byte[0];
        }
        // Input must consist of whole 4-character groups; any other length is rejected.
        if (data.length % 4 != 0)
        {
            throw new IllegalArgumentException("\ufffd\ufffd\u0772\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03aa\ufffd\ufffd?" + data.length);
        }
        int count = data.length / 4;
        // Skip trailing '=' padding; input made only of padding decodes to nothing
        int length = data.length;
        while (data[length - 1] == 61)
        {
            if (--length == 0)
            {
                return new byte[0];
            }
        }
        // Each 4-symbol group yields 3 bytes, minus one per '='. For "TWE=", length is 3 after
        // stripping and count is 1, so the buffer holds 2 bytes.
        byte[] buffer = new byte[length - count];

        int dataIndex = 0;
        int bufferIndex = 0;
        // Decodes every group except the last, which may contain padding and is handled below.
        for (; dataIndex + 4 < data.length; )
        {
            // Bytes with the high bit set are negative and fall outside the table's index range;
            // symbols absent from the table contribute 0.
            int currentData = DECODE_TABLE[data[(dataIndex++)]] << 6;
            currentData = (currentData + DECODE_TABLE[data[(dataIndex++)]]) << 6;
            currentData = (currentData + DECODE_TABLE[data[(dataIndex++)]]) << 6;
            currentData += DECODE_TABLE[data[(dataIndex++)]];
            buffer[(bufferIndex++)] = ((byte) (currentData >> 16 & 0xFF));
            buffer[(bufferIndex++)] = ((byte) (currentData >> 8 & 0xFF));
            buffer[(bufferIndex++)] = ((byte) (currentData & 0xFF));
        }
        int currentData = 0;
        int byteCount = 0;
        for (; dataIndex < data.length; byteCount++)
        {
            currentData = (currentData << 6) + DECODE_TABLE[data[(dataIndex++)]];
        }
        for (; byteCount < 4; byteCount++)
        {
            currentData <<= 6;
        }
        buffer[(bufferIndex++)] = ((byte) (currentData >> 16 & 0xFF));
        // A '=' in the group's third or fourth position drops the matching output byte. '=' itself
        // decodes to 0 in the table, so the shifts above stay aligned.
        if (data[(dataIndex - 2)] != 61)
        {
            buffer[(bufferIndex++)] = ((byte) (currentData >> 8 & 0xFF));
        }
        if (data[(dataIndex - 1)] != 61)
        {
            buffer[(bufferIndex++)] = ((byte) (currentData & 0xFF));
        }
        return buffer;
    }

    static
    {
        DECODE_TABLE[43] = 62;
        DECODE_TABLE[47] = 63;
        for (int i = 48; i <= 57; i++)
        {
            DECODE_TABLE[i] = ((byte) (52 + (i - 48)));
        }
        for (int i = 66; i <= 90; i++)
        {
            DECODE_TABLE[i] = ((byte) (1 + (i - 66)));
        }
        for (int i = 97; i <= 122; i++)
        {
            DECODE_TABLE[i] = ((byte) (26 + (i - 97)));
        }
        ENCODE_TABLE = new byte[64];
        int index = 0;
        for (int i = 65; i <= 90; i++)
        {
            ENCODE_TABLE[(index++)] = ((byte) i);
        }
        for (int i = 97; i <= 122; i++)
        {
            ENCODE_TABLE[(index++)] = ((byte) i);
        }
        for (int i = 48; i <= 57; i++)
        {
            ENCODE_TABLE[(index++)] = ((byte) i);
        }
        ENCODE_TABLE[(index++)] = 43;
        ENCODE_TABLE[(index++)] = 47;

        // Sets each symbol's entry from its position in ENCODE_TABLE, overwriting the values from
        // the earlier range loops so that both tables agree.
        for (int i = 0; i < 64; i++)
        {
            DECODE_TABLE[ENCODE_TABLE[i]] = ((byte) i);
        }
    }
}
