package com.zalritro.login.activities;

import com.zalritro.HomeTabs;
import com.zalritro.Seen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.login.LoginEntryPoint;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.login.R;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.presenters.LogoutPresenter;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SecurityUtils;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.customviews.MaterialInputText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowFingerprintManager;

import static org.robolectric.Shadows.shadowOf;

import standin.AppServerSetting;
import standin.DeviceKeyStore;
import standin.LoginHandler;
import standin.MainLooper;
import standin.SmsRetrieverOnDevice;
import standin.StandInServer;

/** Login screen: e-mail and password login, its error path, OTP login with a mobile number, log out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SmsRetrieverOnDevice.class)
public class YatraLoginActivityTest {

    private StandInServer server;
    private Context app;
    private ActivityController<HomeActivity> home;

    @Before
    public void pointAppAtServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
    }

    @After
    public void stopServer() {
        HomeTabs.close(home);
        SMEController.getInstance().setSmeSelectedOnregisterPage(false);
        SMEController.getInstance().setLoginFromTransactionFlow(false);
        AppServerSetting.stop(app, server);
        DeviceKeyStore.remove();
    }

    /** The login screen as LoginNavigator opens it from any page. */
    private YatraLoginActivity openLogin() {
        Intent intent = LoginNavigator.from("Home").createLoginIntent(null, app);
        return Robolectric.buildActivity(YatraLoginActivity.class, intent).setup().get();
    }

    private static void type(YatraLoginActivity activity, int field, String text) {
        Seen.type(activity, field, text);
    }

    private static void enterEmailOrMobile(YatraLoginActivity activity, String value) {
        type(activity, R.id.et_input_field, value);
        Seen.tap(activity, R.id.continue_login);
    }

    /** Where the login flow stands, for a failure message: its state and the screens shown. */
    private static String where(YatraLoginActivity activity) {
        StringBuilder shown = new StringBuilder(String.valueOf(com.zalritro.login.helpers.LoginStateMachine.getInstance().getCurrentState()));
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            shown.append(' ').append(fragment.getClass().getSimpleName());
        }
        View error = activity.findViewById(R.id.tv_error_view);
        if (error instanceof TextView) {
            shown.append(" error: ").append(((TextView) error).getText());
        }
        for (int id : new int[]{R.id.tv_mobile_or_email_error, R.id.tv_password_error, R.id.tv_error_name, R.id.tv_otp_error_message}) {
            View v = activity.findViewById(id);
            if (v instanceof TextView) {
                shown.append(" | ").append(((TextView) v).getText());
            }
        }
        return shown.toString();
    }

    /** Types the six digits of the code on the OTP screen and asks to verify it. */
    private static void enterOtp(YatraLoginActivity activity, String otp) {
        // the server holds the code before its answer (with the interaction id the verify call
        // sends) reaches the screen: the code is typed once that answer is in, as after an SMS
        MainLooper.runUntil(() -> false, 500);
        int[] digits = {R.id.edit_text_otp_number1, R.id.edit_text_otp_number2, R.id.edit_text_otp_number3,
                R.id.edit_text_otp_number4, R.id.edit_text_otp_number5, R.id.edit_text_otp_number6};
        for (int i = 0; i < digits.length; i++) {
            type(activity, digits[i], otp.substring(i, i + 1));
        }
        Seen.tap(activity, R.id.tv_verify_otp);
    }

    /** Logs the data file's first user in with e-mail and password, as on the screen. */
    private YatraLoginActivity logInWithEmailAndPassword() {
        YatraLoginActivity activity = openLogin();
        enterEmailOrMobile(activity, "arjun.mehta@example.com");
        // the server knows the e-mail: the password screen follows
        assertTrue(MainLooper.runUntil(() -> activity.findViewById(R.id.et_user_password) != null, 10000));

        type(activity, R.id.et_user_password, "Travel@123");
        Seen.tap(activity, R.id.tv_proceed_to_login);
        assertTrue(MainLooper.runUntil(activity::isFinishing, 10000));
        return activity;
    }

    @Test
    public void emailAndPasswordLogInAndTheUserAndSessionAreSaved() {
        // a guest opens the login from the home's account tab (online)
        AppServerSetting.deviceOnline(app);
        home = HomeTabs.open(app);
        Seen.tap(HomeTabs.account(home.get()), R.id.btn_login_and_register);
        YatraLoginActivity activity = Robolectric.buildActivity(YatraLoginActivity.class, HomeTabs.nextStarted(home.get())).setup().get();
        // each field says what it takes
        assertEquals("Email ID or mobile number", Seen.text(activity, R.id.tv_mobile_email_label));
        assertEquals("Enter your email ID or mobile number", String.valueOf(((EditText) Seen.seen(activity, R.id.et_input_field)).getHint()));
        enterEmailOrMobile(activity, "arjun.mehta@example.com");
        assertTrue(MainLooper.runUntil(() -> activity.findViewById(R.id.et_user_password) != null, 10000));
        assertEquals("arjun.mehta@example.com", Seen.text(activity, R.id.tv_user_email));
        assertEquals("Enter your password", String.valueOf(((EditText) Seen.seen(activity, R.id.et_user_password)).getHint()));
        type(activity, R.id.et_user_password, "Travel@123");
        Seen.tap(activity, R.id.tv_proceed_to_login);
        assertTrue(MainLooper.runUntil(activity::isFinishing, 10000));

        UserDetails user = SharedPreferenceForLogin.getCurrentUser(app);
        assertEquals("10001", user.getUserId());
        assertEquals("arjun.mehta@example.com", user.getEmailId());
        String token = SharedPreferenceForLogin.getSSOToken(app);
        assertTrue(LoginHandler.hasSession(token));
        // the home asks the train server for the user's linked IRCTC id, at the user's own address
        assertTrue(String.valueOf(server.calls()), MainLooper.runUntil(() -> server.calls().stream().anyMatch(
                call -> call.contains("/TrainsRegistration/b2c/trains/users/arjun.mehta@example.com -> 200")), 10000));
        // back on the home, the account tab is the user's
        home.pause().resume();
        assertTrue(HomeTabs.nameOnAccountTab(home.get(), "Arjun Mehta").contains("Arjun Mehta"));
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndKeepsTheScreen() {
        YatraLoginActivity activity = openLogin();
        enterEmailOrMobile(activity, "arjun.mehta@example.com");
        assertTrue(MainLooper.runUntil(() -> activity.findViewById(R.id.et_user_password) != null, 10000));

        type(activity, R.id.et_user_password, "travel@123");
        Seen.tap(activity, R.id.tv_proceed_to_login);
        TextView error = activity.findViewById(R.id.tv_error_view);
        assertTrue(MainLooper.runUntil(() -> error.getVisibility() == View.VISIBLE && error.getText().length() > 0, 10000));

        assertEquals("The Email ID/Mobile number or password you entered is incorrect", error.getText().toString());
        assertFalse(activity.isFinishing());
        assertEquals("", SharedPreferenceForLogin.getSSOToken(app));
    }

    @Test
    public void mobileNumberLogsInWithTheOtpTheServerSent() {
        YatraLoginActivity activity = openLogin();
        enterEmailOrMobile(activity, "9810012345");
        // a verified mobile: the OTP screen opens and asks the server to send a code
        assertTrue(MainLooper.runUntil(() -> activity.findViewById(R.id.tv_verify_otp) != null
                && LoginHandler.otpSentTo("9810012345") != null, 10000));
        // the device has Play services: the SMS retriever starts, and no error shows before a code is typed
        TextView otpError = activity.findViewById(R.id.tv_otp_error_message);
        assertFalse(otpError.getText().toString(), MainLooper.runUntil(() -> otpError.getText().length() > 0, 5000));

        enterOtp(activity, LoginHandler.otpSentTo("9810012345"));
        assertTrue(MainLooper.runUntil(activity::isFinishing, 10000));

        UserDetails user = SharedPreferenceForLogin.getCurrentUser(app);
        assertEquals("10001", user.getUserId());
        assertEquals("9810012345", user.getMobileNo());
        assertTrue(LoginHandler.hasSession(SharedPreferenceForLogin.getSSOToken(app)));
    }

    /** The code sent to a mobile number entered on the login, once its code screen shows. */
    private String otpSentFor(YatraLoginActivity activity, String mobile) {
        enterEmailOrMobile(activity, mobile);
        assertTrue(MainLooper.runUntil(() -> activity.findViewById(R.id.tv_verify_otp) != null
                && LoginHandler.otpSentTo(mobile) != null, 10000));
        MainLooper.runUntil(() -> false, 500);
        return LoginHandler.otpSentTo(mobile);
    }

    @Test
    public void aCodeTheKeyboardPutsInAtOnceFillsEveryBoxAndLogsIn() {
        YatraLoginActivity activity = openLogin();
        String otp = otpSentFor(activity, "9810012345");

        // the keyboard's suggested code lands in the field that takes the typing, six digits at once
        type(activity, R.id.pin_hidden_edittext, otp);
        assertEquals(otp.substring(0, 1), Seen.text(activity, R.id.edit_text_otp_number1));
        assertEquals(otp.substring(5, 6), Seen.text(activity, R.id.edit_text_otp_number6));
        Seen.tap(activity, R.id.tv_verify_otp);
        assertTrue(where(activity), MainLooper.runUntil(activity::isFinishing, 10000));

        assertEquals("9810012345", SharedPreferenceForLogin.getCurrentUser(app).getMobileNo());
        assertTrue(LoginHandler.hasSession(SharedPreferenceForLogin.getSSOToken(app)));
    }

    @Test
    public void aCodeInTheMiddleOfAnSmsTheUserAllowsFillsTheBoxesAndLogsIn() {
        YatraLoginActivity activity = openLogin();
        String otp = otpSentFor(activity, "9810012345");

        // screens the login asked for earlier (the phone number hint) are out of the way
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
        }
        // the SMS with the code arrives: Play services (holding the retriever's send permission) asks
        // the user whether the app may read it
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT");
        Intent retrieved = new Intent(com.google.android.gms.auth.api.phone.SmsRetriever.SMS_RETRIEVED_ACTION);
        retrieved.putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_STATUS,
                new com.google.android.gms.common.api.Status(com.google.android.gms.common.api.CommonStatusCodes.SUCCESS));
        retrieved.putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_CONSENT_INTENT, consent);
        app.sendBroadcast(retrieved, com.google.android.gms.auth.api.phone.SmsRetriever.SEND_PERMISSION);
        ShadowLooper.idleMainLooper();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(consent.getAction(), asked.getAction());
        // the user allows it: the message, with its code after the words, comes back to the screen
        Intent message = new Intent().putExtra(com.google.android.gms.auth.api.phone.SmsRetriever.EXTRA_SMS_MESSAGE,
                "Your Tripora verification code is " + otp + ". It is valid for 10 minutes.");
        shadowOf(activity).receiveResult(asked, android.app.Activity.RESULT_OK, message);
        assertTrue(where(activity), MainLooper.runUntil(activity::isFinishing, 10000));

        assertEquals("9810012345", SharedPreferenceForLogin.getCurrentUser(app).getMobileNo());
        assertTrue(LoginHandler.hasSession(SharedPreferenceForLogin.getSSOToken(app)));
    }

    /** The key the saved session is encrypted with is drawn from the token over 10000 rounds. */
    @Test
    public void theSessionKeyIsDrawnFromTheTokenOverTenThousandRounds() throws Exception {
        String salt = SecurityUtils.generateSalt();
        javax.crypto.spec.PBEKeySpec spec = new javax.crypto.spec.PBEKeySpec("sso-arjun".toCharArray(), SecurityUtils.hexStringToByteArray(salt), 10000, 256);
        byte[] expected = javax.crypto.SecretKeyFactory.getInstance("PBEWithSHA256And256BitAES-CBC-BC", "BC").generateSecret(spec).getEncoded();
        assertArrayEquals(expected, SecurityUtils.getSecretKey("sso-arjun", salt).getEncoded());
    }

    /** A password's hash is PBKDF2-HMAC-SHA512 over its salt, not one fast SHA-512 of the two. */
    @Test
    public void aPasswordHashIsStretchedOverItsSalt() throws Exception {
        javax.crypto.spec.PBEKeySpec spec = new javax.crypto.spec.PBEKeySpec("Travel@123".toCharArray(), "0A1B2C".getBytes("UTF-8"), 10000, 512);
        byte[] expected = javax.crypto.SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512").generateSecret(spec).getEncoded();
        assertEquals(SecurityUtils.byteArrayToHexString(expected), SecurityUtils.getHash("Travel@123", "0A1B2C"));
    }

    @Test
    public void logOutEndsTheSessionOnTheServerAndLeavesAGuest() {
        YatraLoginActivity activity = logInWithEmailAndPassword();
        String token = SharedPreferenceForLogin.getSSOToken(app);

        new LogoutPresenter(activity).logout(token, "Home");
        assertTrue(MainLooper.runUntil(() -> !LoginHandler.hasSession(token), 10000));

        assertEquals("guest", SharedPreferenceForLogin.getCurrentUser(app).getUserId());
        assertEquals("", SharedPreferenceForLogin.getSSOToken(app));
    }

    @Test
    public void forgotPasswordSendsAResetLinkToTheEmail() {
        YatraLoginActivity activity = openLogin();
        enterEmailOrMobile(activity, "arjun.mehta@example.com");
        assertTrue(MainLooper.runUntil(() -> activity.findViewById(R.id.tv_forgot_password) != null, 10000));

        Seen.tap(activity, R.id.tv_forgot_password);
        assertTrue(MainLooper.runUntil(() -> activity.findViewById(R.id.tv_continue) != null, 10000));
        // the e-mail typed on the first screen comes along
        assertEquals("arjun.mehta@example.com", ((EditText) activity.findViewById(R.id.et_user_email)).getText().toString());
        Seen.tap(activity, R.id.tv_continue);
        assertTrue(where(activity), MainLooper.runUntil(() -> !LoginHandler.resetLinksSent().isEmpty(), 10000));
        MainLooper.runUntil(() -> false, 200);

        assertEquals(java.util.Collections.singletonList("arjun.mehta@example.com"), LoginHandler.resetLinksSent());
        Seen.seen(activity, R.id.ll_forgot_password_link_sent);
        assertFalse(Seen.text(activity, R.id.tv_forgot_password_link_sent_msg).isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_forgot_password_input).getVisibility());
    }

    /** Signs up a new e-mail on the form (the business box ticked or not) and verifies the mobile by OTP. */
    private YatraLoginActivity signUp(String email, String mobile, boolean business) {
        YatraLoginActivity activity = openLogin();
        enterEmailOrMobile(activity, email);
        // the server does not know the e-mail: the sign-up form follows
        assertTrue(MainLooper.runUntil(() -> activity.findViewById(R.id.tv_create_account) != null, 10000));

        Seen.tap(activity, R.id.rb_sign_up_ms);
        type(activity, R.id.et_first_name, "Neha");
        type(activity, R.id.et_last_name, "Kapoor");
        type(activity, R.id.et_email_signup_isd_code, "+91");
        type(activity, R.id.et_email_signup_mobile_number, mobile);
        type(activity, R.id.et_password, "Neha@2025");
        ((android.widget.CheckBox) activity.findViewById(R.id.cb_sme)).setChecked(business);
        Seen.tap(activity, R.id.tv_create_account);
        // the mobile number is verified with a code before the account is made
        assertTrue(where(activity), MainLooper.runUntil(() -> activity.findViewById(R.id.tv_verify_otp) != null
                && LoginHandler.otpSentTo(mobile) != null, 10000));
        enterOtp(activity, LoginHandler.otpSentTo(mobile));
        assertTrue(where(activity), MainLooper.runUntil(() -> LoginHandler.hasSession(SharedPreferenceForLogin.getSSOToken(app)), 10000));
        return activity;
    }

    @Test
    public void signUpWithANewEmailVerifiesTheMobileAndOpensTheAccount() {
        signUp("neha.kapoor@example.com", "9876501234", false);
        UserDetails user = SharedPreferenceForLogin.getCurrentUser(app);
        assertEquals("neha.kapoor@example.com", user.getEmailId());
        assertEquals("Neha", user.getFirstName());
    }

    @Test
    public void aBusinessSignUpSavesItsGstDetails() {
        YatraLoginActivity activity = signUp("neha.kapoor@example.com", "9876501234", true);
        Seen.tap(activity, R.id.tv_continue_from_signup_congratulations);
        // the business box was ticked: the GST form follows, with the account's e-mail and mobile
        ShadowLooper.idleMainLooper();
        MaterialInputText gstNumber = activity.findViewById(R.id.mit_gst_number);
        gstNumber.setText("27AAPFU0939");
        ((MaterialInputText) Seen.seen(activity, R.id.mit_company_name)).setText("Kapoor Traders");
        Seen.tap(activity, R.id.btn_gst_details);
        assertEquals("Please enter a valid GST number", String.valueOf(gstNumber.getTextInputLayout().getError()));

        gstNumber.setText("27AAPFU0939F1ZV");
        Seen.tap(activity, R.id.btn_gst_details);
        assertTrue(where(activity), MainLooper.runUntil(activity::isFinishing, 10000));
        assertEquals("27AAPFU0939F1ZV", LoginHandler.gstNumberOf("neha.kapoor@example.com"));
        assertTrue(SharedPreferenceForLogin.isSmeUser(app));
    }

    @Test
    public void anUnverifiedMobileIsVerifiedWithTheOtpAfterLogIn() {
        YatraLoginActivity activity = openLogin();
        enterEmailOrMobile(activity, "kavya.rao@example.com");
        assertTrue(MainLooper.runUntil(() -> activity.findViewById(R.id.et_user_password) != null, 10000));
        type(activity, R.id.et_user_password, "Kavya#2024");
        Seen.tap(activity, R.id.tv_proceed_to_login);
        // her number on file is not verified yet: a code is sent to it
        assertTrue(where(activity), MainLooper.runUntil(() -> activity.findViewById(R.id.tv_verify_otp) != null
                && LoginHandler.otpSentTo("9845067890") != null, 10000));

        enterOtp(activity, LoginHandler.otpSentTo("9845067890"));
        assertTrue(MainLooper.runUntil(activity::isFinishing, 10000));

        assertTrue(LoginHandler.isMobileVerified("kavya.rao@example.com"));
        assertEquals("9845067890", SharedPreferenceForLogin.getCurrentUser(app).getMobileNo());
    }

    /** The older login screen as the bus and train flows open it, by class name. */
    private BaseLoginActivity openOlderLogin() {
        Intent intent = new Intent().setClassName(app, "com.zalritro.login.activities.BaseLoginActivity");
        intent.putExtra("launch_mode", LoginEntryPoint.GUEST_LOGIN);
        intent.putExtra("login_category", "Bus Flow");
        return Robolectric.buildActivity(BaseLoginActivity.class, intent).setup().get();
    }

    /** A sensor with a finger linked in My Account to a user who has since logged out. */
    private ShadowFingerprintManager fingerprintLinkedThenLoggedOut() {
        // a device with a secure lock screen, a sensor and an enrolled finger
        DeviceKeyStore.install();
        ((org.robolectric.shadows.ShadowKeyguardManager) org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.app.KeyguardManager.class))).setIsKeyguardSecure(true);
        ShadowFingerprintManager sensor = org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf((android.app.Application) app).grantPermissions(android.Manifest.permission.USE_FINGERPRINT);

        BaseLoginActivity login = openOlderLogin();
        Seen.type(login, R.id.emailInputLayout, "arjun.mehta@example.com");
        Seen.type(login, R.id.password_edit_text, "Travel@123");
        Seen.tap(login, R.id.guest_button);
        assertTrue(MainLooper.runUntil(login::isFinishing, 10000));

        // My Account's fingerprint row
        com.zalritro.appcommons.activity.FingerprintLinkActivity link = Robolectric.buildActivity(
                com.zalritro.appcommons.activity.FingerprintLinkActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Seen.tap(link.findViewById(R.id.link_with_fingerprint_switc).findViewById(R.id.layout));
        assertEquals("arjun.mehta@example.com", Seen.text(link, R.id.already_linked_text));
        String token = SharedPreferenceForLogin.getSSOToken(app);
        new LogoutPresenter(link).logout(token, "Home");
        assertTrue(MainLooper.runUntil(() -> !LoginHandler.hasSession(token), 10000));

        return sensor;
    }

    @Test
    public void aFingerprintLinkedInMyAccountSignsTheUserInOnTheNextLogin() {
        ShadowFingerprintManager sensor = fingerprintLinkedThenLoggedOut();

        // the next login asks for the finger and signs in with what was linked
        BaseLoginActivity next = openOlderLogin();
        assertTrue(next.getFragmentManager().findFragmentByTag("myFragment").isAdded());
        sensor.authenticationSucceeds();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(MainLooper.runUntil(next::isFinishing, 10000));
        assertEquals("10001", SharedPreferenceForLogin.getCurrentUser(app).getUserId());
        assertTrue(LoginHandler.hasSession(SharedPreferenceForLogin.getSSOToken(app)));
    }

    @Test
    public void cancellingTheFingerprintDialogAfterTheFingerIsRecognisedDoesNotSignIn() {
        ShadowFingerprintManager sensor = fingerprintLinkedThenLoggedOut();

        // the finger is recognised, and the user cancels while the success still shows
        BaseLoginActivity next = openOlderLogin();
        android.app.DialogFragment dialog = (android.app.DialogFragment) next.getFragmentManager().findFragmentByTag("myFragment");
        sensor.authenticationSucceeds();
        Seen.tap(dialog.getView(), R.id.cancel_button);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

        MainLooper.runUntil(() -> false, 3000);
        assertEquals("guest", SharedPreferenceForLogin.getCurrentUser(app).getUserId());
        assertFalse(LoginHandler.hasSession(SharedPreferenceForLogin.getSSOToken(app)));
    }
}
