/*
 * Persists login-related state for an Android app in several private SharedPreferences files
 * through static helpers, each opening its file by name on every call. Values are grouped by file:
 * one file holds the fingerprint-login flag along with the push token and guest contact fields,
 * and other files hold fingerprint credentials, the dialog flag, the current user profile, member
 * emails, guest credentials and auth details. The SSO token goes through setSsoToken, which
 * derives an AES key, stores the key's hex form in a separate key file and writes the encrypted
 * token into the auth file. getSSOToken reverses this, so both files must be written and cleared
 * together, as clearSSOToken does. Readers return defaults ("", false, 0 or a guest id) when
 * nothing was stored.
 */
package com.zalritro.login.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.login.domains.GuestCredentials;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.HashSet;
import java.util.Set;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import app.logging.DebugLog;

/**
 * Has only static members and no instance state; every call works through the Context passed in,
 * so all data lives in the preference files.
 */
public class SharedPreferenceForLogin {

    /**
     * Keys written into the FINGERPRINT_LOGIN_STATE_FILENAME file, next to the push token and the
     * email-or-mobile flag.
     */
    public static final String PREF_GUEST_EMAIL = "com.zalritro.toolkit.pref_guest_email";
    public static final String PREF_GUEST_PHONE = "com.zalritro.toolkit.pref_guest_phone";

    public static final String PREF_IFEMAILORMOBILE_LOGIN = "com.zalritro.toolkit.pref_ifemailormobile_login";

    /**
     * File and key names for the flight and hotel flags, which this class only reads.
     */
    public static final String FLIGHT_INTERNATIONAL_FILE_KEY = "com.zalritro.toolkit.pref_flight_search_request_file";
    public static final String FLIGHT_INTERNATIONAL_VALUE_KEY = "com.zalritro.toolkit.pref_flight_request_is_international";
    public static final String HOTEL_INTERNATIONAL_FILE_KEY = "hotel_is_international";
    public static final String HOTEL_INTERNATIONAL_VALUE_KEY = "ishotelinternational";
    /**
     * Besides the fingerprint flag, this file also stores the push token, guest email and phone,
     * and the email-or-mobile flag, so clearing the whole file would drop those too.
     */
    public static final String FINGERPRINT_LOGIN_STATE_FILENAME = "fingerprint_login_state";
    /**
     * storeFingerprintLoginData clears this file before each write, so it holds only the last id
     * and password.
     */
    public static final String FINGERPRINT_LOGIN_DATA_FILENAME = "fingerprint_login_data_key";
    public static final String FINGERPRINT_LOGIN_DIALOG_STATE_FILE = "fingerprint_login_dialog_state_file";

    public static final String PREF_MISC_FILENAME = "misc_file_name";
    public static final String PREF_HOMESTAY_DATA_KEY = "com.zalritro.toolkit.pref_home_stay_viahomestay";
    public static final String PREF_HOMESTAY_FILE_KEY = "com.zalritro.toolkit.pref_home_stay_file_key";

    public static final String PREF_PUSHNOTIFICATION_TOKEN = "com.zalritro.toolkit.pref_pushnotification_token";
    public static final String PREF_NOTIFICATION_LAST_SYNC_RESET = "notification_center_last_sync_reset";
    public static final String FINGERPRINT_LOGIN_ID = "fingerprint_login_id";
    public static final String FINGERPRINT_LOGIN_PASSWORD = "fingerprint_login_password";
    /**
     * Names a file whose keys are caller-supplied email-with-user-type strings rather than a fixed
     * key.
     */
    public static final String FINGERPRINT_LOGIN_PASSWORD_FILE_KEY = "fingerprint_login_password_file_key";
    public static final String FINGERPRINT_LOGIN_PASSWORD_KEY = "fingerprint_login_password_key";
    public static final String FINGERPRINT_LOGIN_STATE_KEY = "fingerprint_login_state_key";
    public static final String FINGERPRINT_LOGIN_DIALOG_STATE_KEY = "fingerprint_login_dialog_state_key";

    /**
     * A null context is ignored. apply writes asynchronously but updates the in-memory copy at
     * once, so a following read already sees the new token.
     */
    public static void storePushNotificationToken(Context mContext, String token) {
        if (mContext != null) {
            SharedPreferences pushNotiIdPref = mContext.getSharedPreferences(FINGERPRINT_LOGIN_STATE_FILENAME,
                    Context.MODE_PRIVATE);
            Editor pushNotiIdPrefEdit = pushNotiIdPref.edit();
            pushNotiIdPrefEdit.putString(PREF_PUSHNOTIFICATION_TOKEN, token);
            pushNotiIdPrefEdit.apply();
        }
    }

    public static void storeGuestEmailAndPhone(Context mContext, String guestEmail, String guestPhone) {
        if (mContext != null) {
            SharedPreferences guestDetailsPref = mContext.getSharedPreferences(FINGERPRINT_LOGIN_STATE_FILENAME,
                    Context.MODE_PRIVATE);
            // Two separate editors, each applied on its own. A null email or phone removes that
            // key, because putString with null acts as remove.
            guestDetailsPref.edit().putString(PREF_GUEST_EMAIL, guestEmail).apply();
            guestDetailsPref.edit().putString(PREF_GUEST_PHONE, guestPhone).apply();
        }
    }

    public static void storeIfEmailOrMobileLogin(Context mContext, String ifEmailOrMobileLogin) {
        if (mContext != null) {
            SharedPreferences ifEmailOrMobilePref = mContext.getSharedPreferences(FINGERPRINT_LOGIN_STATE_FILENAME,
                    Context.MODE_PRIVATE);
            ifEmailOrMobilePref.edit().putString(PREF_IFEMAILORMOBILE_LOGIN, ifEmailOrMobileLogin).apply();
        }
    }

    /**
     * Unlike the store methods, this has no null guard, so the caller must pass a non-null
     * context. Returns "" when no token was stored.
     */
    public static String getPushNotificationToken(Context mContext) {
        SharedPreferences promoIdSharedPreferences = mContext.getSharedPreferences(FINGERPRINT_LOGIN_STATE_FILENAME,
                Context.MODE_PRIVATE);
        return promoIdSharedPreferences.getString(PREF_PUSHNOTIFICATION_TOKEN, "");
    }

    /**
     * Reads the file that storeGuestEmailAndPhone writes; "" when absent or removed by a null
     * store.
     */
    public static String getGuestEmail(Context mContext) {
        SharedPreferences promoIdSharedPreferences = mContext.getSharedPreferences(FINGERPRINT_LOGIN_STATE_FILENAME,
                Context.MODE_PRIVATE);
        return promoIdSharedPreferences.getString(PREF_GUEST_EMAIL, "");
    }

    public static String getGuestPhone(Context mContext) {
        SharedPreferences promoIdSharedPreferences = mContext.getSharedPreferences(FINGERPRINT_LOGIN_STATE_FILENAME,
                Context.MODE_PRIVATE);
        return promoIdSharedPreferences.getString(PREF_GUEST_PHONE, "");
    }

    public static String getIfEmailOrMobileLogin(Context mContext) {
        SharedPreferences setIfEmailOrMobilePreferences = mContext.getSharedPreferences(FINGERPRINT_LOGIN_STATE_FILENAME,
                Context.MODE_PRIVATE);
        return setIfEmailOrMobilePreferences.getString(PREF_IFEMAILORMOBILE_LOGIN, "");
    }

    /**
     * This class only reads the flag; a flag that was never written reads as false.
     */
    public static boolean isFlightInternational(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(FLIGHT_INTERNATIONAL_FILE_KEY, Context.MODE_PRIVATE);
        return prefs.getBoolean(FLIGHT_INTERNATIONAL_VALUE_KEY, false);
    }

    public static boolean isHotelInternational(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(HOTEL_INTERNATIONAL_FILE_KEY, Context.MODE_PRIVATE);
        return prefs.getBoolean(HOTEL_INTERNATIONAL_VALUE_KEY, false);
    }

    /**
     * A null context skips the write silently, so the previous state stays.
     */
    public static void storeFingerprintLoginState(Context mContext, boolean State) {
        if (mContext != null) {
            SharedPreferences fingerPrintPref = mContext.getSharedPreferences(FINGERPRINT_LOGIN_STATE_FILENAME, Context.MODE_PRIVATE);
            Editor fingerPrintEditor = fingerPrintPref.edit();
            fingerPrintEditor.putBoolean(FINGERPRINT_LOGIN_STATE_KEY, State);
            fingerPrintEditor.apply();
        }
    }

    /**
     * Removes only the state key, leaving the push token and guest fields in the same file
     * untouched.
     */
    public static void removeFingerprintLoginState(Context mContext) {
        if (mContext != null) {
            SharedPreferences fingerPrintPref = mContext.getSharedPreferences(FINGERPRINT_LOGIN_STATE_FILENAME, Context.MODE_PRIVATE);
            Editor fingerPrintEditor = fingerPrintPref.edit();
            fingerPrintEditor.remove(FINGERPRINT_LOGIN_STATE_KEY);
            fingerPrintEditor.apply();
        }
    }

    /**
     * Returns false both for a null context and for an absent key, so callers can't tell these
     * cases apart.
     */
    public static boolean getFingerprintLoginState(Context mContext) {
        boolean state = false;
        if (mContext != null) {
            SharedPreferences fingerPrintDataPref = mContext.getSharedPreferences(FINGERPRINT_LOGIN_STATE_FILENAME,
                    Context.MODE_PRIVATE);
            state = fingerPrintDataPref.getBoolean(FINGERPRINT_LOGIN_STATE_KEY, false);
        }
        return state;
    }

    public static void storeFingerprintLoginData(Context mContext, String emailId, String encryptedPwd) {
        if (mContext != null) {
            SharedPreferences fingerPrintDataPref = mContext.getSharedPreferences(FINGERPRINT_LOGIN_DATA_FILENAME,
                    Context.MODE_PRIVATE);
            Editor fingerPrintDataEditor = fingerPrintDataPref.edit();
            // The clear is applied first; the editor is then reused, and the second apply writes
            // the two keys into the emptied file, so any other key that was there is dropped.
            fingerPrintDataEditor.clear().apply();
            fingerPrintDataEditor.putString(FINGERPRINT_LOGIN_ID, emailId);
            fingerPrintDataEditor.putString(FINGERPRINT_LOGIN_PASSWORD, encryptedPwd);
            fingerPrintDataEditor.apply();
        }
    }

    /**
     * "" for a null context or when no fingerprint data is stored.
     */
    public static String getEmailID(Context mContext) {
        String emailID = "";
        if (mContext != null) {
            SharedPreferences fingerPrintDataPref = mContext.getSharedPreferences(FINGERPRINT_LOGIN_DATA_FILENAME,
                    Context.MODE_PRIVATE);
            emailID = fingerPrintDataPref.getString(FINGERPRINT_LOGIN_ID, "");
        }
        return emailID;
    }

    public static String getEncryptedPassword(Context mContext) {
        String encryptedPwd = "";
        if (mContext != null) {
            SharedPreferences fingerPrintDataPref = mContext.getSharedPreferences(FINGERPRINT_LOGIN_DATA_FILENAME,
                    Context.MODE_PRIVATE);
            encryptedPwd = fingerPrintDataPref.getString(FINGERPRINT_LOGIN_PASSWORD, "");
        }
        return encryptedPwd;
    }

    /**
     * Removes only the two keys this file receives from storeFingerprintLoginData.
     */
    public static void removeFingerprintLoginData(Context mContext) {
        if (mContext != null) {
            SharedPreferences fingerPrintDataPref = mContext.getSharedPreferences(FINGERPRINT_LOGIN_DATA_FILENAME,
                    Context.MODE_PRIVATE);
            Editor fingerPrintDataEditor = fingerPrintDataPref.edit();
            fingerPrintDataEditor.remove(FINGERPRINT_LOGIN_ID);
            fingerPrintDataEditor.remove(FINGERPRINT_LOGIN_PASSWORD);
            fingerPrintDataEditor.apply();
        }
    }

    /**
     * Stores at most one entry: the preference key is the email-with-user-type string itself, and
     * the file is cleared before writing. Any null argument skips the write and leaves the earlier
     * entry in place.
     */
    public static void storeEncryptedPasswordIfLinkedFromMyAccount(Context mContext, String emailWithUserType, String encryptedPwd) {
        if (mContext != null && emailWithUserType != null && encryptedPwd != null) {
            SharedPreferences fingerPrintDataPref = mContext.getSharedPreferences(FINGERPRINT_LOGIN_PASSWORD_FILE_KEY,
                    Context.MODE_PRIVATE);
            Editor fingerPrintDataEditor = fingerPrintDataPref.edit();
            fingerPrintDataEditor.clear().apply();
            fingerPrintDataEditor.putString(emailWithUserType, encryptedPwd);
            fingerPrintDataEditor.apply();
        }
    }

    /**
     * Looks up by the same composite key, so an email or user type different from the last stored
     * one yields "".
     */
    public static String getEncryptedPasswordIfLinkedFromMyAccount(Context mContext, String emailWithUserType) {
        String encryptedPwd = "";
        if (mContext != null) {
            SharedPreferences fingerPrintDataPref = mContext.getSharedPreferences(FINGERPRINT_LOGIN_PASSWORD_FILE_KEY,
                    Context.MODE_PRIVATE);
            encryptedPwd = fingerPrintDataPref.getString(emailWithUserType, "");
        }
        return encryptedPwd;
    }

    /**
     * Clearing the whole file removes the single entry that the store method keeps.
     */
    public static void removeEncryptedPasswordIfLinkedFromMyAccount(Context mContext) {
        if (mContext != null) {
            SharedPreferences fingerPrintDataPref = mContext.getSharedPreferences(FINGERPRINT_LOGIN_PASSWORD_FILE_KEY,
                    Context.MODE_PRIVATE);
            fingerPrintDataPref.edit().clear().apply();
        }
    }

    /**
     * Cleared first, so after this call the file holds only the dialog flag.
     */
    public static void storeFingerprintDialogState(Context mContext, boolean State) {
        if (mContext != null) {
            SharedPreferences fingerPrintPref = mContext.getSharedPreferences(FINGERPRINT_LOGIN_DIALOG_STATE_FILE, Context.MODE_PRIVATE);
            Editor fingerPrintEditor = fingerPrintPref.edit();
            fingerPrintEditor.clear().apply();
            fingerPrintEditor.putBoolean(FINGERPRINT_LOGIN_DIALOG_STATE_KEY, State);
            fingerPrintEditor.apply();
        }
    }

    /**
     * False for a null context or when the flag was never stored or was removed.
     */
    public static boolean getFingerprintDialogState(Context mContext) {
        boolean state = false;
        if (mContext != null) {
            SharedPreferences fingerPrintDataPref = mContext.getSharedPreferences(FINGERPRINT_LOGIN_DIALOG_STATE_FILE,
                    Context.MODE_PRIVATE);
            state = fingerPrintDataPref.getBoolean(FINGERPRINT_LOGIN_DIALOG_STATE_KEY, false);
        }
        return state;
    }

    public static void removeFingerprintDialogState(Context mContext) {
        if (mContext != null) {
            SharedPreferences fingerPrintDataPref = mContext.getSharedPreferences(FINGERPRINT_LOGIN_DIALOG_STATE_FILE,
                    Context.MODE_PRIVATE);
            fingerPrintDataPref.edit().remove(FINGERPRINT_LOGIN_DIALOG_STATE_KEY).apply();
        }
    }

    /**
     * Kept in the misc file, separate from the login files, so clearing login state does not reset
     * it.
     */
    public static void storeIfLastSyncReset(Context context, boolean value) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREF_MISC_FILENAME, Context.MODE_PRIVATE);
            prefs.edit().putBoolean(PREF_NOTIFICATION_LAST_SYNC_RESET, value).apply();
        }
    }

    /**
     * No null guard, so a null context throws here; absent means false.
     */
    public static boolean isLastSyncReset(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_MISC_FILENAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_NOTIFICATION_LAST_SYNC_RESET, false);
    }

    /**
     * File and key for the token from the register web view, kept apart from the auth file and
     * untouched by clearSSOToken.
     */
    private static final String PREF_KEY_SSO_TOKEN_OF_REGISTER_WEBVIEW_KEY = "register_webview_ssoToken_key";
    private static final String PREF_REGISTER_ACTIVITY_SSO_TOKEN_FILENAME = "register_webview_ssoToken";

    /**
     * AUTH_KEY holds the encrypted token in AUTH_PREF, and IS_ENCRYPTED is set on each setSsoToken
     * call. The decryption key lives separately under S_KEY in S_KEY_PREFS.
     */
    private static final String AUTH_KEY = "authKey";
    private static final String S_KEY = "s_key";
    private static final String S_KEY_PREFS = "s_key_prefs";
    private static final String IS_ENCRYPTED = "isEncrypted";
    private static final String AUTH_PREF = "authdetails_prefs";
    private static final String ID = "id";
    private static final String VENDOR_AUTH_PREF = "vendor_auth";

    /**
     * Uses commit, so the value is on disk when the method returns; a null context throws.
     */
    public static void storeSSOTokenOfRegisterWebview(String ssoToken, Context context) {
        SharedPreferences ssoTokenPref = context.getSharedPreferences(PREF_REGISTER_ACTIVITY_SSO_TOKEN_FILENAME, context.MODE_PRIVATE);
        Editor ssoTokenPrefEditor = ssoTokenPref.edit();
        ssoTokenPrefEditor.putString(PREF_KEY_SSO_TOKEN_OF_REGISTER_WEBVIEW_KEY, ssoToken);
        ssoTokenPrefEditor.commit();
    }

    public static String getSSOTokenOfRegisterWebview(Context context) {
        SharedPreferences detailsSharedPreferences = context.getSharedPreferences(PREF_REGISTER_ACTIVITY_SSO_TOKEN_FILENAME, context
                .MODE_PRIVATE);
        return detailsSharedPreferences.getString(PREF_KEY_SSO_TOKEN_OF_REGISTER_WEBVIEW_KEY, "");
    }
/////////[Start] store Sme deatils

    public static void storeSmeUserTypeAndisSmeUser(Context context, String USER_TYPE) {
        // Only adds to the auth file: a non-SME type never writes false, so an earlier IS_SME_USER
        // true stays. Example: storing "SME" and then "other" leaves IS_SME_USER true with
        // USER_TYPE "other".
        SharedPreferences.Editor editor = context.getSharedPreferences(AUTH_PREF, Context.MODE_PRIVATE).edit();

        if (USER_TYPE != null) {
            editor.putString("USER_TYPE", USER_TYPE);
        } if (USER_TYPE != null && USER_TYPE.equalsIgnoreCase("SME")) {
            editor.putBoolean("IS_SME_USER", true);
        }
        editor.apply();
    }

    /**
     * Replaces the auth file with a fresh login: it clears the file, stores the encrypted token
     * through setSsoToken, then writes the id, Facebook flag, SME flag and user type. The SME flag
     * also goes to the SMEController singleton, so the in-memory state matches the stored state.
     */
    public static void storeAuthCredentials(String userType, String token, String id, boolean isFb, Context context) {

        if (context == null) {
            return;
        }

        Editor editor = context.getSharedPreferences(AUTH_PREF,
                Context.MODE_PRIVATE).edit();
        // Applied before setSsoToken so the old token, id and flags are gone; the same editor is
        // reused, and later puts land in the emptied file.
        editor.clear().apply();

        // setSsoToken applies this editor itself after writing AUTH_KEY and IS_ENCRYPTED; the puts
        // below rely on the final apply at the end.
        setSsoToken(token, editor, context);

        editor.putString(ID, id);
        editor.putBoolean(IS_FB, isFb);

        // SME needs both a case-insensitive "SME" type and a non-empty token: "sme" with an empty
        // token stores false.
        if (userType != null && userType.equalsIgnoreCase("SME") && !CommonUtils.isNullOrEmpty(token)) {
            editor.putBoolean("IS_SME_USER", true);
            SMEController.getInstance().setSmeOfficial(true);
        } else {
            editor.putBoolean("IS_SME_USER", false);
            SMEController.getInstance().setSmeOfficial(false);
        }
        // A null type leaves USER_TYPE absent because the file was cleared, so getUserType then
        // returns "".
        if (userType != null) {
            editor.putString("USER_TYPE", userType);
        }
        editor.apply();
    }

    /**
     * A login from the transaction flow overrides the stored value with a fixed type; this check
     * comes before the stored value is read.
     */
    public static String getUserType(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(AUTH_PREF, Context.MODE_PRIVATE);
        if (SMEController.getInstance().isLoginFromTransactionFlow()){
            return "YATRA";
        }
        return prefs.getString("USER_TYPE", "");
    }

    /**
     * False for a null context and whenever the controller reports the transaction or deeplink
     * flow, whatever the stored flag says; otherwise the stored IS_SME_USER, default false.
     */
    public static boolean isSmeUser(Context context) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(AUTH_PREF, Context.MODE_PRIVATE);
            if (SMEController.getInstance().isLoginFromTransactionFlow()){
                return false;
            }else if (SMEController.getInstance().isFromDeeplinkFlow()){
                return false;
            }else{
                return prefs.getBoolean("IS_SME_USER", false);
            }
        }
        return false;
    }

    ////[END] store Sme deatils
    public static String getFBUserId(Context context, String key) {
        // Reads any caller-chosen key from the auth file, not a fixed one; "" when absent.
        SharedPreferences prefs = context.getSharedPreferences(AUTH_PREF, Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    public static boolean isFacebookLogin(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(AUTH_PREF, Context.MODE_PRIVATE);
        // True only if storeAuthCredentials last stored isFb true; clearSSOToken resets it by
        // clearing the file.
        return prefs.getBoolean(IS_FB, false);
    }

    /**
     * Decrypts the token that setSsoToken stored, using the hex key it saved in the separate key
     * file; every failure ends in "".
     */
    public static String getSSOToken(Context context) {
        SharedPreferences authSharedPreferences = context.getSharedPreferences(AUTH_PREF, context.MODE_PRIVATE);
        SharedPreferences encryptedKeySharedPreferences= context.getSharedPreferences(S_KEY_PREFS, context.MODE_PRIVATE);
        String ssoToken = "";
        String encryptedSsoToken = authSharedPreferences.getString(AUTH_KEY, "");
        // An empty stored token means there is nothing to decrypt, so "" comes back without
        // reading the key.
        if(!ValidationUtils.isNullOrEmpty(encryptedSsoToken)){
            try {
                // Rebuilds the AES key from its saved hex form. If decoding or decryption throws,
                // the exception is only logged and ssoToken stays "".
                byte[] secretKey = SecurityUtils.hexStringToByteArray(encryptedKeySharedPreferences.getString(S_KEY, ""));
                SecretKey key = new SecretKeySpec(secretKey, "AES");
                ssoToken = SecurityUtils.decrypt(key,encryptedSsoToken);
            } catch (Exception exception) {
                DebugLog.error(exception.getMessage());
            }
        }
        return ssoToken;
    }

    /**
     * Writes to two files: the derived key goes to S_KEY_PREFS through its own editor, and the
     * ciphertext goes to the caller's auth editor. Both are applied here, so any puts the caller
     * had pending on that editor are applied too.
     */
    public static void setSsoToken(String ssoToken, Editor authDetailsPrefnsEditor, Context context) {
        try {
            String encryptedSsoToken = "";
            Editor encryptedKeysPrefnsEditor = context.getSharedPreferences(S_KEY_PREFS, context.MODE_PRIVATE).edit();
            // A null or empty token skips key generation: AUTH_KEY becomes "", S_KEY keeps
            // whatever it held, and getSSOToken then returns "".
            if(!ValidationUtils.isNullOrEmpty(ssoToken)){
                // A fresh salt on each call gives a new key, so every store replaces the key and
                // the ciphertext together.
                String saltBytes = SecurityUtils.generateSalt();
                SecretKey key = SecurityUtils.getSecretKey(ssoToken, saltBytes);
                encryptedKeysPrefnsEditor.putString(S_KEY, SecurityUtils.byteArrayToHexString(key.getEncoded()));
                encryptedSsoToken = SecurityUtils.encrypt(key, ssoToken);
            }
            authDetailsPrefnsEditor.putString(AUTH_KEY, encryptedSsoToken);
            authDetailsPrefnsEditor.putBoolean(IS_ENCRYPTED, true);
            encryptedKeysPrefnsEditor.apply();
            authDetailsPrefnsEditor.apply();
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Clears the auth store for login and other
     *
     * @param context
     */
    public static void clearSSOToken(Context context) {
        // Clearing the whole auth file also drops the id, Facebook flag, user type and SME flag,
        // not only the token.
        Editor editor = context.getSharedPreferences(AUTH_PREF,
                Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
        Editor vendorAuthPrefnsEditor = context.getSharedPreferences(VENDOR_AUTH_PREF, Context.MODE_PRIVATE).edit();
        vendorAuthPrefnsEditor.clear();
        vendorAuthPrefnsEditor.apply();

        // The key file is cleared along with the ciphertext, so no stale key outlives the token; a
        // later getSSOToken finds no AUTH_KEY and returns "".
        Editor encryptedKeysPrefnsEditor = context.getSharedPreferences(S_KEY_PREFS, context.MODE_PRIVATE).edit();
        encryptedKeysPrefnsEditor.clear();
        encryptedKeysPrefnsEditor.apply();
    }


    /**
     * Read-only here; an unset flag reads as false.
     */
    public static boolean ifViaHomeStay(Context context) {
        SharedPreferences detailsSharedPreferences = context.getSharedPreferences(PREF_HOMESTAY_FILE_KEY, Context.MODE_PRIVATE);
        return detailsSharedPreferences.getBoolean(PREF_HOMESTAY_DATA_KEY, false);
    }

    /**
     * File and key names are inline literals, not constants; "" when no token is stored.
     */
    public static String getSocialLoginToken(Context context) {
        SharedPreferences detailsSharedPreferences = context.getSharedPreferences("social_login_prefs", context.MODE_PRIVATE);
        return detailsSharedPreferences.getString("socialLoginToken", "");
    }

    /**
     * The constants used here are declared further down; as compile-time string constants they are
     * usable before their declaration.
     */
    public static String getRegistrationPromoCodeFlag(Context context) {
        SharedPreferences detailsSharedPreferences = context.getSharedPreferences(REGISTER_PROMO_CODE_FILENAME, context.MODE_PRIVATE);
        return detailsSharedPreferences.getString(REGISTER_PROMO_CODE_FLAG, "");
    }

    /**
     * Uses commit, so the flag is on disk when this returns.
     */
    public static void storeRegistrationPromoCodeFlag(String promoCodeFlag, Context context) {
        Editor editor = context.getSharedPreferences(REGISTER_PROMO_CODE_FILENAME, Context.MODE_PRIVATE).edit();
        editor.putString(REGISTER_PROMO_CODE_FLAG, promoCodeFlag);
        editor.commit();
    }

    private static final String REGISTER_PROMO_CODE_FILENAME = "register_promo_code";
    private static final String REGISTER_PROMO_CODE_FLAG = "register_promo_code_flag";


    /**
     * Key in the auth file for the Facebook-login flag, written by storeAuthCredentials and read
     * by isFacebookLogin.
     */
    private static final String IS_FB = "isFbKey";



    /**
     * STORE CURRENT USER METHOD
     *
     * @param userDetails User Logged-in Details Object
     * @param context     Application Context
     */
    public static void storeCurrentUser(UserDetails userDetails, Context context) {
        SharedPreferences detailsSharedPreferences = context.getSharedPreferences(GUEST_USER_PREFS, context.MODE_PRIVATE);
        Editor detailsPrefsEditor = detailsSharedPreferences.edit();
        // Cleared with commit before writing, so nothing from an earlier user survives. A null
        // getter value removes its key, so a null user id reads back as the "guest" default.
        detailsPrefsEditor.clear().commit();
        detailsPrefsEditor.putString("id", userDetails.getUserId());
        detailsPrefsEditor.putString("title", userDetails.getUserTitle());
        detailsPrefsEditor.putString("EmailId", userDetails.getEmailId());
        detailsPrefsEditor.putString("MobileNo", userDetails.getMobileNo());
        detailsPrefsEditor.putString("IsdCode", userDetails.getIsdCode());
        detailsPrefsEditor.putString("FirstName", userDetails.getFirstName());
        detailsPrefsEditor.putString("LastName", userDetails.getLastName());
        detailsPrefsEditor.commit();
    }

    /**
     * Overwrites the counter with the given value; counting happens in the caller.
     */
    public static void storeFastLoginCounter(Context context, int counter) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FAST_LOGIN, Context.MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putInt(FAST_LOGIN_COUNTER, counter);
        editor.apply();
    }

    /**
     * 0 when no counter was stored.
     */
    public static int getFastLoginCounter(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FAST_LOGIN, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(FAST_LOGIN_COUNTER, 0);
    }

    /**
     * Returns whether current user is a GUEST user or a registered user
     *
     * @param context
     * @return true if current user is GUEST and false if              otherwise
     */
    public static boolean isCurrentUserGuest(Context context) {
        // Relies on getCurrentUser defaulting the id to "guest", so this is also true when no user
        // was ever stored. The comparison is case-sensitive, unlike the one in getGAUserType.
        boolean isGuest = false;
        UserDetails currentUser = getCurrentUser(context);

        // currentUser is null only for a null context, which therefore counts as not a guest.
        if (currentUser != null && currentUser.getUserId().equals("guest")) {
            isGuest = true;
        }

        return isGuest;
    }

    /**
     * GET CURRENT USER METHOD
     *
     * @param context
     * @return
     */
    public static UserDetails getCurrentUser(Context context) {
        // A null context is the only case that returns null; otherwise a UserDetails is always
        // built, with "" fields and id "guest" when nothing is stored.
        if (context == null) {
            return null;
        }

        SharedPreferences detailsSharedPreferences = context.getSharedPreferences(GUEST_USER_PREFS, context.MODE_PRIVATE);
        UserDetails userDetails = new UserDetails();
        userDetails.setEmailId(detailsSharedPreferences.getString("EmailId", ""));
        userDetails.setFirstName(detailsSharedPreferences.getString("FirstName", ""));
        userDetails.setLastName(detailsSharedPreferences.getString("LastName", ""));
        userDetails.setMobileNo(detailsSharedPreferences.getString("MobileNo", ""));
        userDetails.setIsdCode(detailsSharedPreferences.getString("IsdCode", ""));
        userDetails.setUserId(detailsSharedPreferences.getString("id", "guest"));
        userDetails.setUserTitle(detailsSharedPreferences.getString("title", ""));

        return userDetails;
    }

    /**
     * Clears the current user store
     *
     * @param context
     */
    public static void clearCurrentUser(Context context) {
        // Committed synchronously; afterwards getCurrentUser reports the guest default.
        SharedPreferences prefs = context.getSharedPreferences(GUEST_USER_PREFS, context.MODE_PRIVATE);
        prefs.edit().clear().commit();
    }

    /**
     * Backs storeCurrentUser, getCurrentUser and clearCurrentUser, so it holds registered users'
     * profiles as well as the guest default.
     */
    private static final String GUEST_USER_PREFS = "guest_user_prefs";

    /**
     * File and key for the accumulated set of member email ids.
     */
    private static final String MEMBER_EMAIL_IDS = "MemberEmailIds";
    private static final String MEMBER_EMAIL_IDS_KEY = "emailIds";

    /**
     * File and key for the fast-login counter.
     */
    private static final String FAST_LOGIN = "FastLogin";
    private static final String FAST_LOGIN_COUNTER = "counter";

    /**
     * Read-modify-write: loads the stored set, adds the email and writes the set back with commit.
     * A null or empty email rewrites the set unchanged, and a repeated email leaves its size the
     * same.
     */
    public static void storeMemberEmailIds(Context context, String emailId) {
        Editor detailsPrefsEditor = context.getSharedPreferences(MEMBER_EMAIL_IDS, Context.MODE_PRIVATE).edit();

        // copy, since the set returned by SharedPreferences must not be modified
        Set<String> emailIds = new HashSet<>(getMemberEmailIds(context));

        if (!ValidationUtils.isNullOrEmpty(emailId)) {
            emailIds.add(emailId);
        }
        detailsPrefsEditor.putStringSet(MEMBER_EMAIL_IDS_KEY, emailIds);
        detailsPrefsEditor.commit();
    }

    public static Set<String> getMemberEmailIds(Context context) {
        SharedPreferences detailsSharedPreferences = context.getSharedPreferences(MEMBER_EMAIL_IDS, Context.MODE_PRIVATE);
        // Returns the preference's own set when present, or a new empty HashSet when the key is
        // absent.
        Set<String> memberEmailIds = detailsSharedPreferences.getStringSet(MEMBER_EMAIL_IDS_KEY, new HashSet<String>());

        return memberEmailIds;
    }

    /**
     * Each field defaults independently, so a missing country code falls back to "+91" even when
     * an email and phone are stored.
     */
    public static GuestCredentials getGuestCredentials(Context context) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(GUEST_INFO, Context.MODE_PRIVATE);
        String email = sharedpreferences.getString(EMAIL, "");
        String numberPart = sharedpreferences.getString(PHONE, "");
        String countryCode = sharedpreferences.getString(ISD, "+91");
        return new GuestCredentials(email, numberPart, countryCode);
    }

    /**
     * A null guestCredentials writes nothing and keeps the earlier values; otherwise the three
     * fields are committed together and a null field removes its key.
     */
    public static void storeGuestCredentials(Context context, GuestCredentials guestCredentials) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(GUEST_INFO, Context.MODE_PRIVATE);
        if (guestCredentials != null) {
            Editor editor = sharedpreferences.edit();
            editor.putString(EMAIL, guestCredentials.getEmail());
            editor.putString(ISD, guestCredentials.getCountryCode());
            editor.putString(PHONE, guestCredentials.getPhoneNumber());
            editor.commit();
        }
    }

    /**
     * File and keys for guest checkout details, separate from the guest email and phone kept in
     * the fingerprint-state file.
     */
    private static final String GUEST_INFO = "GuestInfo";
    private static final String EMAIL = "email";
    private static final String PHONE = "phone";
    private static final String ISD = "isd";

    /**
     * getCurrentUser returns null only for a null context, which yields "". Otherwise the id is
     * compared case-insensitively, so "GUEST" gives "guest" here even though isCurrentUserGuest
     * reports false for it. The initial "guest" is always overwritten.
     */
    public static String getGAUserType(Context mContext) {
        String userType = "guest";
        if (getCurrentUser(mContext) != null) {
            userType = getCurrentUser(mContext).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in";
        } else {
            userType = "";
        }
        return userType;
    }
}
