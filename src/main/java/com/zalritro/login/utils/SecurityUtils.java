/*
 * Password hashing and AES-GCM string encryption. getHash stretches a password with PBKDF2, while
 * getSecretKey derives a 256-bit AES key from a password and a hex salt through the BC provider.
 * encrypt and decrypt use such a key, with a fresh random 12-byte IV placed before the ciphertext
 * and the whole blob Base64-encoded. generateSalt yields hex, the form getSecretKey parses back
 * through the hex helpers. Every failure is rethrown as a checked Exception wrapping its cause.
 */
package com.zalritro.login.utils;

import android.os.Build;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import app.logging.DebugLog;

/**
 * Utilities class for encryption and decryption functions.
 */
public class SecurityUtils
{
    private static final String HASH_ALGORITHM = "PBKDF2WithHmacSHA512";
    private static final String PBE_ALGORITHM = "PBEWithSHA256And256BitAES-CBC-BC";
    private static final String CIPHER_ALGORITHM = "AES/GCM/NoPadding";
    /**
     * In bytes: the GCM spec is built with 16 * 8 = 128 bits, and encrypt appends a 16-byte tag to
     * its output.
     */
    private static final int GCM_TAG_LENGTH = 16;
    private static final int GCM_IV_LENGTH = 12;
    private static final String RANDOM_ALGORITHM = "SHA1PRNG";

    public static final int PBE_ITERATION_COUNT = 10000;
    public static final String PROVIDER = "BC";
    public static final int SALT_LENGTH = 20;
    public static final int IV_LENGTH = 16;
    public static final String SECRET_KEY_ALGORITHM = "AES";


    /**
     * Each byte is masked to 0-255 and zero-padded to two digits, so output is always twice the
     * input length. For example, {0x0A, -1} becomes "0AFF".
     */
    public static String byteArrayToHexString(byte[] b)
    {
        int len = b.length;
        int currentNumber;
        StringBuffer data = new StringBuffer(len * 2);
        for (int i = 0; i < b.length; i++)
        {
            currentNumber = b[i] & 0xff;

            if ( currentNumber < 16 )
                data.append('0');

            data.append(Integer.toHexString(currentNumber));
        }
        return data.toString().toUpperCase();
    }

    /**
     * Reads two characters per byte, and an odd trailing character is dropped. Values above 127
     * wrap on the byte cast: "0AFF" gives {10, -1}. Non-hex text throws NumberFormatException.
     */
    public static byte[] hexStringToByteArray(String hexString)
    {
        byte[] data = new byte[hexString.length() / 2];
        for ( int i = 0; i < data.length; i++ )
        {
            int index = i * 2;
            data[i] = (byte) Integer.parseInt(hexString.substring(index, index + 2), 16);
        }
        return data;
    }

    /**
     * Expects Base64 of IV (12 bytes) followed by ciphertext and a 16-byte tag, as produced by
     * encrypt. A wrong key or altered data fails tag verification in doFinal and surfaces as
     * "Unable to decrypt".
     */
    public static String decrypt(SecretKey key, String encryptedData) throws Exception
    {
        try
        {
            byte[] decodedData = new byte[0];

            // java.util.Base64 exists only from API 26, so older devices use the platform decoder.
            // Both accept the single-line output of encrypt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                decodedData = Base64.getDecoder().decode(encryptedData);
            } else {
                decodedData = android.util.Base64.decode(encryptedData, android.util.Base64.DEFAULT);
            }
            byte[] iv = Arrays.copyOfRange(decodedData, 0, GCM_IV_LENGTH);

            final Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(GCM_TAG_LENGTH * 8, iv));
            byte[] decipheredData = cipher.doFinal(decodedData, iv.length, decodedData.length - iv.length);

            return new String(decipheredData, "UTF8");
        }
        catch (Exception e)
        {
            // Logs the innermost cause's message, but the thrown Exception wraps the original e.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            DebugLog.infoTagged("SecurityException", cause.getLocalizedMessage());
            throw new Exception("Unable to decrypt", e);
        }
    }

    /**
     * A new random IV per call means the same message encrypts differently each time. The result
     * is Base64 of IV, ciphertext and tag: a 5-byte message gives 12 + 5 + 16 = 33 bytes, which is
     * 44 Base64 characters.
     */
    public static String encrypt(SecretKey key, String messageToEncrypt) throws Exception
    {
        try
        {
            byte[] iv = new byte[GCM_IV_LENGTH];

            SecureRandom random = new SecureRandom();
            random.nextBytes(iv);

            final Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            int versionCode = Build.VERSION.SDK_INT;
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(GCM_TAG_LENGTH * 8, iv));
            byte[] encryptedData = cipher.doFinal(messageToEncrypt.getBytes("UTF8"));

            byte[] encryptedIVAndText = new byte[GCM_IV_LENGTH + encryptedData.length];
            System.arraycopy(iv, 0, encryptedIVAndText, 0, GCM_IV_LENGTH);
            System.arraycopy(encryptedData, 0, encryptedIVAndText, GCM_IV_LENGTH, encryptedData.length);

            // NO_WRAP keeps the older-device output on one line, matching the java.util encoder.
            if (versionCode >= Build.VERSION_CODES.O) {
                String encodedData = Base64.getEncoder().encodeToString(encryptedIVAndText);
                return encodedData;
            } else {
                return android.util.Base64.encodeToString(encryptedIVAndText, android.util.Base64.NO_WRAP);
            }

        }
        catch (Exception e)
        {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            DebugLog.infoTagged("SecurityException", cause.getLocalizedMessage());
            throw new Exception("Unable to encrypt", e);
        }
    }

    private static byte[] generateIv() throws NoSuchAlgorithmException, NoSuchProviderException
    {
        SecureRandom random = SecureRandom.getInstance(RANDOM_ALGORITHM);
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        return iv;
    }

    /**
     * Twenty random bytes returned as 40 uppercase hex characters, the format getSecretKey
     * expects.
     */
    public static String generateSalt() throws Exception
    {
        try
        {
            SecureRandom random = SecureRandom.getInstance(RANDOM_ALGORITHM);
            byte[] salt = new byte[SALT_LENGTH];
            random.nextBytes(salt);
            return byteArrayToHexString(salt);
        }
        catch (Exception e)
        {
            throw new Exception("Unable to generate salt", e);
        }
    }

    /**
     * The password is stretched with PBKDF2-HMAC-SHA512 over the salt's text bytes, for
     * PBE_ITERATION_COUNT rounds. The 64-byte result comes back as 128 hex characters.
     */
    public static String getHash(String passWord, String salt) throws Exception
    {
        try
        {
            PBEKeySpec spec = new PBEKeySpec(passWord.toCharArray(), salt.getBytes("UTF-8"), PBE_ITERATION_COUNT, 512);
            return byteArrayToHexString(SecretKeyFactory.getInstance(HASH_ALGORITHM).generateSecret(spec).getEncoded());
        }
        catch (Exception e)
        {
            throw new Exception("Unable to get hash", e);
        }
    }

    /**
     * Unlike getHash, the salt here is hex-decoded, so pass the hex string from generateSalt. The
     * BC provider must be available or the wrapped "Unable to get secret key" is thrown.
     */
    public static SecretKey getSecretKey(String passWord, String salt) throws Exception
    {
        try
        {
            PBEKeySpec spec = new PBEKeySpec(passWord.toCharArray(), hexStringToByteArray(salt), PBE_ITERATION_COUNT, 256);
            SecretKey tempKey = SecretKeyFactory.getInstance(PBE_ALGORITHM, PROVIDER).generateSecret(spec);
            // The 32 derived bytes are rewrapped as a plain AES key spec so the AES/GCM cipher in
            // encrypt and decrypt accepts them.
            return new SecretKeySpec(tempKey.getEncoded(), SECRET_KEY_ALGORITHM);
        }
        catch (Exception e)
        {
            throw new Exception("Unable to get secret key", e);
        }
    }

}
