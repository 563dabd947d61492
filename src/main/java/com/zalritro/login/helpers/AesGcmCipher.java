/*
 * Turns a password into a Base64 string and back with AES-GCM, using a key that key() fetches or
 * creates on first need. encrypt draws a fresh random IV for each call, puts it in front of the
 * sealed bytes and encodes the result. decrypt splits the decoded bytes after the IV length and
 * uses the front part as the IV. Every failure is logged and returned as null rather than thrown.
 */
package com.zalritro.login.helpers;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import app.logging.DebugLog;

/**
 * Encrypts the password kept for fingerprint and linked-account login with AES-256/GCM. The key
 * lives in the Android key store under one alias and never leaves it; where the key store is not
 * available (no AndroidKeyStore provider) a key made for this process is used instead. The text
 * form is Base64 of the 12-byte IV followed by the cipher text and tag. A null or unreadable input
 * gives null.
 */
public final class AesGcmCipher {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "login_password_key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    /**
     * The fallback key lives only in memory, so text sealed with it can be opened only while the
     * same process lives.
     */
    private static SecretKey processKey;

    private AesGcmCipher() {
    }

    public static String encrypt(String plainText) {
        if (plainText == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            byte[] iv = new byte[IV_LENGTH];
            // GCM needs a distinct IV for each encryption under one key, so every call draws its
            // own.
            new SecureRandom().nextBytes(iv);
            cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, iv));
            // doFinal appends the 16-byte tag. For "abc" (3 bytes), sealed is 19 bytes, the buffer
            // is 31 bytes and the Base64 text is 44 characters.
            byte[] sealed = cipher.doFinal(plainText.getBytes("UTF-8"));
            ByteBuffer out = ByteBuffer.allocate(IV_LENGTH + sealed.length);
            out.put(iv).put(sealed);
            return Base64.encodeToString(out.array(), Base64.NO_WRAP);
        } catch (Exception e) {
            DebugLog.error("password encryption failed: " + e);
            return null;
        }
    }

    public static String decrypt(String encrypted) {
        if (encrypted == null || encrypted.isEmpty()) {
            return null;
        }
        try {
            byte[] all = Base64.decode(encrypted, Base64.NO_WRAP);
            // Input no longer than the IV carries no cipher text. A remainder shorter than the tag
            // still reaches doFinal, fails there and ends as null through the catch.
            if (all.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, all, 0, IV_LENGTH));
            // The tag is checked over the bytes after the IV. A changed byte or a different key
            // throws AEADBadTagException, which becomes null.
            byte[] plain = cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH);
            return new String(plain, "UTF-8");
        } catch (Exception e) {
            DebugLog.error("password decryption failed: " + e);
            return null;
        }
    }

    /**
     * synchronized, so two first callers cannot both create the key-store entry or both create the
     * fallback key.
     */
    private static synchronized SecretKey key() throws Exception {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
            if (!keyStore.containsAlias(KEY_ALIAS)) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
                // The key-store key is limited to GCM without padding. Randomized encryption is
                // turned off because encrypt passes its own IV, and the key store otherwise
                // refuses a caller-given IV.
                generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(false)
                        .setKeySize(256)
                        .build());
                return generator.generateKey();
            }
            return (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        } catch (java.security.KeyStoreException | java.security.NoSuchProviderException noKeyStore) {
            if (processKey == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                processKey = generator.generateKey();
            }
            return processKey;
        }
    }
}
