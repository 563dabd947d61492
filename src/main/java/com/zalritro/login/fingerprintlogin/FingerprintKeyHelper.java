/*
 * Manages the fingerprint-bound AES key in the Android key store and the cipher that uses it,
 * keeping the key store, key generator and cipher in static fields shared by every caller. The
 * calls depend on order: initKeyStore must succeed before createKey or initCipher, since both use
 * the stored KeyStore. getCipher must run before initCipher, which initialises that stored cipher.
 * isFingerprintAvailable stands apart and checks the device for a secure lock screen, the
 * permission, the hardware and an enrolled fingerprint. Each method logs the exceptions it catches
 * and turns them into a false or null result.
 */
package com.zalritro.login.fingerprintlogin;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.core.content.ContextCompat;

import app.logging.DebugLog;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class FingerprintKeyHelper {

    /**
     * Alias under which createKey stores the key and initCipher looks it up.
     */
    private static final String keyAlias = "com.zalritro.login";
    private static final String providerName = "AndroidKeyStore";
    private static KeyStore keyStore;
    private static KeyGenerator keyGenerator;
    private static Cipher cipher;

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean createKey(boolean overwrite) {
        DebugLog.debugTagged("FingerprintSetupHelper", "Creating new key...");
        try {
            // With overwrite, the old key is removed so the check below creates a new one; without
            // it, an existing key is kept.
            if (overwrite) {
                keyStore.deleteEntry(keyAlias);
            }

            // Generate the key only if it is not in the key store yet
            if (!keyStore.containsAlias(keyAlias)) {
                keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, providerName);
                // The block mode and padding here must match the transformation built in
                // getCipher, or initialising the cipher with this key fails.
                keyGenerator.init(new KeyGenParameterSpec.Builder(keyAlias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        // Require the user to authenticate to use the key
                        .setUserAuthenticationRequired(true)
                        .build());
                keyGenerator.generateKey();
                DebugLog.debug("FingerprintSetupHelper - Key created.");
            } else {
                DebugLog.debug("FingerprintSetupHelper - Key exists.");
            }
            // Returns true both when a key was created and when one already existed. Any
            // exception, including a null keyStore before initKeyStore, yields false.
            return true;
        } catch (Exception e) {
            DebugLog.debugTagged("FingerprintSetupHelper", e.getMessage());
            return false;
        }
    }

    public static Cipher getCipher() {
        DebugLog.debug("FingerprintSetupHelper - Getting cipher...");
        try {
            // Builds the transformation "AES/CBC/PKCS7Padding" from the key store constants and
            // keeps the instance in the static field that initCipher initialises.
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            return cipher;
        } catch (NoSuchAlgorithmException e) {
            DebugLog.error(e.getMessage());
        } catch (NoSuchPaddingException e) {
            DebugLog.error(e.getMessage());
        }
        return null;
    }

    public static boolean initKeyStore() {
        DebugLog.debug("FingerprintSetupHelper - Getting keystore...");
        try {
            keyStore = KeyStore.getInstance(providerName);
            // The Android key store needs load(null) before its entries can be read.
            keyStore.load(null);
            return true;
        } catch (KeyStoreException e) {
            DebugLog.error(e.getMessage());
        } catch (CertificateException e) {
            DebugLog.error(e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            DebugLog.error(e.getMessage());
        } catch (IOException e) {
            DebugLog.error(e.getMessage());
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean initCipher(int mode) {
        DebugLog.debug("FingerprintSetupHelper - Initializing cipher...");
        try {
            keyStore.load(null);
            // If no key exists yet, getKey returns null and init throws InvalidKeyException, so
            // the catch creates a key and returns false; a second call can then succeed.
            SecretKey key = (SecretKey) keyStore.getKey(keyAlias, null);
            // Only encrypt mode initialises the cipher; any other mode returns true and leaves the
            // cipher as it was.
            if (mode == Cipher.ENCRYPT_MODE) {
                cipher.init(mode, key);
            }
            return true;
        } catch (IOException | NoSuchAlgorithmException | CertificateException | KeyStoreException | InvalidKeyException | UnrecoverableKeyException e) {
            DebugLog.error(e.getMessage());
            // Any failure, such as a key invalidated by a newly enrolled fingerprint, replaces the
            // key, so data encrypted under the old key can no longer be decrypted.
            createKey(true);
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isFingerprintAvailable(Context context) {
        DebugLog.debug("FingerprintSetupHelper - Testing Fingerprint Settings");
        try {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            if (!keyguardManager.isKeyguardSecure()) {
                // The user hasn't set up a lock screen.
                DebugLog.debug("FingerprintSetupHelper - Enable device lock");
                return false;
            }
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                DebugLog.debug("FingerprintSetupHelper - User hasn't granted permission to use Fingerprint");
                return false;
            } else if (fingerprintManager != null && !fingerprintManager.isHardwareDetected()) {
                return false;
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                DebugLog.debug("FingerprintSetupHelper - User hasn't registered any fingerprints");
                return false;
            }
        } catch (Exception e) {
            DebugLog.debug("FingerprintSetupHelper - Exception occured...returning false...");
            return false;
        }
        DebugLog.debug("FingerprintSetupHelper - Device compatible with Fingerprint authentication.");
        return true;
    }

}
