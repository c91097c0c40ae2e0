/*
 * Computes the MD5 digest of a string or byte array and returns it as a 32-character lowercase hex
 * string. Both overloads reuse one static MessageDigest and one StringBuilder, resetting each at
 * the start of a call before using it.
 */
package com.sytetec.utils.encrypt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5
{
    private static MessageDigest sMd5MessageDigest;
    private static StringBuilder sStringBuilder;

    static
    {
        try
        {
            sMd5MessageDigest = MessageDigest.getInstance("MD5");
        }
        catch (NoSuchAlgorithmException e)
        {
        }

        sStringBuilder = new StringBuilder();
    }

    public static String md5(String str)
    {
        // Resetting discards any partial input left over from an earlier call.
        sMd5MessageDigest.reset();
        // getBytes uses the platform default charset, so the same text can hash differently on
        // different platforms.
        sMd5MessageDigest.update(str.getBytes());
        byte[] digest = sMd5MessageDigest.digest();
        sStringBuilder.setLength(0);
        for (int i = 0; i < digest.length; i++)
        {
            int j = digest[i] & 0xFF;
            // Pads values below 16 so that each byte yields exactly two hex digits; for example,
            // 0x0A becomes "0a".
            if (j < 16)
            {
                sStringBuilder.append('0');
            }
            String hex = Integer.toHexString(j);
            sStringBuilder.append(hex);
        }
        return sStringBuilder.toString();
    }

    public static String md5(byte[] data)
    {
        sMd5MessageDigest.reset();
        sMd5MessageDigest.update(data);
        byte[] digest = sMd5MessageDigest.digest();
        sStringBuilder.setLength(0);
        for (int i = 0; i < digest.length; i++)
        {
            int j = digest[i] & 0xFF;
            if (j < 16)
            {
                sStringBuilder.append('0');
            }
            String hex = Integer.toHexString(j);
            sStringBuilder.append(hex);
        }
        return sStringBuilder.toString();
    }
}
