package com.zalritro.login.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalritro.login.R;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.presenters.LogoutPresenter;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppServerSetting;
import standin.LoginHandler;
import standin.MainLooper;
import standin.StandInServer;

/** Login screen: e-mail and password login, its error path, OTP login with a mobile number, log out. */
@RunWith(RobolectricTestRunner.class)
public class YatraLoginActivityTest {

    private StandInServer server;
    private Context app;

    @Before
    public void pointAppAtServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
    }

    @After
    public void stopServer() {
        AppServerSetting.stop(app, server);
    }

    /** The login screen as LoginNavigator opens it from any page. */
    private YatraLoginActivity openLogin() {
        Intent intent = LoginNavigator.from("Home").createLoginIntent(null, app);
        return Robolectric.buildActivity(YatraLoginActivity.class, intent).setup().get();
    }

    private static void type(YatraLoginActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static void enterEmailOrMobile(YatraLoginActivity activity, String value) {
        type(activity, R.id.et_input_field, value);
        activity.findViewById(R.id.continue_login).performClick();
    }

    /** Logs the data file's first user in with e-mail and password, as on the screen. */
    private YatraLoginActivity logInWithEmailAndPassword() {
        YatraLoginActivity activity = openLogin();
        enterEmailOrMobile(activity, "arjun.mehta@example.com");
        // the server knows the e-mail: the password screen follows
        assertTrue(MainLooper.runUntil(() -> activity.findViewById(R.id.et_user_password) != null, 10000));

        type(activity, R.id.et_user_password, "Travel@123");
        activity.findViewById(R.id.tv_proceed_to_login).performClick();
        assertTrue(MainLooper.runUntil(activity::isFinishing, 10000));
        return activity;
    }

    @Test
    public void emailAndPasswordLogInAndTheUserAndSessionAreSaved() {
        logInWithEmailAndPassword();

        UserDetails user = SharedPreferenceForLogin.getCurrentUser(app);
        assertEquals("10001", user.getUserId());
        assertEquals("arjun.mehta@example.com", user.getEmailId());
        String token = SharedPreferenceForLogin.getSSOToken(app);
        assertTrue(LoginHandler.hasSession(token));
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndKeepsTheScreen() {
        YatraLoginActivity activity = openLogin();
        enterEmailOrMobile(activity, "arjun.mehta@example.com");
        assertTrue(MainLooper.runUntil(() -> activity.findViewById(R.id.et_user_password) != null, 10000));

        type(activity, R.id.et_user_password, "travel@123");
        activity.findViewById(R.id.tv_proceed_to_login).performClick();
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

        String otp = LoginHandler.otpSentTo("9810012345");
        int[] digits = {R.id.edit_text_otp_number1, R.id.edit_text_otp_number2, R.id.edit_text_otp_number3,
                R.id.edit_text_otp_number4, R.id.edit_text_otp_number5, R.id.edit_text_otp_number6};
        for (int i = 0; i < digits.length; i++) {
            type(activity, digits[i], otp.substring(i, i + 1));
        }
        activity.findViewById(R.id.tv_verify_otp).performClick();
        assertTrue(MainLooper.runUntil(activity::isFinishing, 10000));

        UserDetails user = SharedPreferenceForLogin.getCurrentUser(app);
        assertEquals("10001", user.getUserId());
        assertEquals("9810012345", user.getMobileNo());
        assertTrue(LoginHandler.hasSession(SharedPreferenceForLogin.getSSOToken(app)));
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
}
