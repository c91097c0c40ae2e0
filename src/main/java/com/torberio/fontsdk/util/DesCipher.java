/*
 * Decrypts hex strings with DES, using a key built from the first eight bytes of a string. The
 * constructor prepares both an encrypting and a decrypting cipher from that key. Only decrypt is
 * public; it turns the hex text into bytes and then runs it through the decrypting cipher.
 */
package com.torberio.fontsdk.util;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * 字体签名类
 */
public final class DesCipher
{
    private Cipher encryptCipher = null;

    private Cipher decryptCipher = null;

    /**
     * Key used by the no-argument constructor.
     */
    private static String defaultKey = "<des-key>"; 
    
    /**
     * 使用默认密钥构造加密／解密器实例
     * 
     * @throws InvalidKeyException 无效密钥异常
     * @throws NoSuchPaddingException 
     * @throws NoSuchAlgorithmException 
     */
    public DesCipher()
            throws InvalidKeyException,
            NoSuchAlgorithmException,
            NoSuchPaddingException
    {
        this(defaultKey);
    }

    /**
     * 使用用户密钥构造加密／解密器实例
     * @param strKey 字符串形式密钥
     * @throws InvalidKeyException 
     * @throws NoSuchPaddingException 
     * @throws NoSuchAlgorithmException 
     */
    public DesCipher(String strKey)
            throws InvalidKeyException,
            NoSuchAlgorithmException,
            NoSuchPaddingException
    {
        // The string's bytes in the platform default charset become the key, so two strings with
        // the same first eight bytes give the same key.
        Key key = DesCipher.toDesKey(strKey.getBytes());

        // The bare "DES" name leaves the mode and padding to the provider's default, so the other
        // party must encrypt under the same defaults.
        this.encryptCipher = Cipher.getInstance("DES");
        this.encryptCipher.init(Cipher.ENCRYPT_MODE, key);

        this.decryptCipher = Cipher.getInstance("DES");
        this.decryptCipher.init(Cipher.DECRYPT_MODE, key);
    }

    /**
     * 将字节数组表示的密钥转换成符合DES规范的密钥实例
     * @param bytKey 字节数组表示的密钥
     * @return 密钥实例
     */
    private static Key toDesKey(byte[] bytKey)
    {
        // DES keys are eight bytes. A shorter source is zero-padded and a longer one is truncated,
        // so "abc" gives 97,98,99,0,0,0,0,0.
        byte[] bytDesKeyData = new byte[8];

        for(int i = 0; (i<bytKey.length)&&(i<bytDesKeyData.length); i ++)
        {
            bytDesKeyData[i] = bytKey[i];
        }

        return (new SecretKeySpec(bytDesKeyData, "DES"));
    }
    
    /**
     * 将16进制格式的字节组转换成字节组
     * @param strSource 源字节组
     * @return 16进制格式的字节组表示的字节组
     */
    private static byte[] hexToBytes(String strSource)
    {
        // Each character is expected to be one hex digit, so its byte count equals the character
        // count.
        byte[] bytSource = strSource.getBytes();
        
        int length = bytSource.length;
        byte[] bytDest = new byte[length / 2];

        // Reads two characters at a time, so "4a0f" gives the bytes 0x4a and 0x0f.
        for(int i = 0; i < length; i += 2)
        {
            String s = new String(bytSource, i, 2);
            // The cast wraps values above 127, so "ff" parses to 255 and is stored as -1.
            bytDest[i / 2] = (byte)Integer.parseInt(s, 16);
        }
        return bytDest;
    }

    /**
     * 解密Hex字符串
     * @param strSource 源Hex字符串
     * @return 解密出的字符串
     */
    public String decrypt(String strSource)
            throws IllegalBlockSizeException,
            BadPaddingException
    {
        // The plaintext bytes are decoded with the platform default charset. A wrong key or a
        // damaged input usually fails in doFinal with BadPaddingException rather than returning
        // garbage.
        return (new String(decryptCipher.doFinal(hexToBytes(strSource))));
    }
}
