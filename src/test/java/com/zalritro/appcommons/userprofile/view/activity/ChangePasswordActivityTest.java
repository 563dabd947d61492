/*
 * Changes the signed-in user's password on ChangePasswordActivity, then proves the change by
 * logging in with the new password on the login screen. The before step stores an SSO session from
 * LoginHandler and a current user with the same id before any screen is built. The after step
 * clears both and stops the server. The password fields are addressed by position in their
 * container: current, new, confirmation.
 */
package com.zalritro.appcommons.userprofile.view.activity;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.userprofile.view.customview.PasswordCustomView;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppServerSetting;
import standin.LoginHandler;
import standin.MainLooper;
import standin.StandInServer;

/** Change password: a new password that does not match its confirmation is refused; a changed one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    private StandInServer server;
    private Context app;

    @Before
    public void signedInUser() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        SharedPreferenceForLogin.storeAuthCredentials("MEMBER", LoginHandler.sessionFor("arjun.mehta@example.com"), "10001", false, app);
        UserDetails user = new UserDetails();
        user.setUserId("10001");
        user.setEmailId("arjun.mehta@example.com");
        SharedPreferenceForLogin.storeCurrentUser(user, app);
    }

    @After
    public void signOutAndStopServer() {
        SharedPreferenceForLogin.clearSSOToken(app);
        SharedPreferenceForLogin.clearCurrentUser(app);
        AppServerSetting.stop(app, server);
    }

    /**
     * fields holds PasswordCustomView children in screen order. The test uses index 0 for the
     * current password, 1 for the new one and 2 for its confirmation.
     */
    private static void type(LinearLayout fields, int index, String text) {
        ((PasswordCustomView) fields.getChildAt(index)).getMitPassword().setText(text);
    }

    @Test
    public void changedPasswordLogsIn() {
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, ChangePasswordActivity.createIntent(app)).setup().get();
        LinearLayout fields = screen.findViewById(R.id.ll_password_view_container);
        type(fields, 0, "Travel@123");
        type(fields, 1, "newtrip2027");
        type(fields, 2, "newtrip2026");
        Seen.tap(screen, R.id.btn_change_password);
        // A mismatch shows as the confirmation field's TextInputLayout error and leaves the screen
        // open. String.valueOf turns a null error into the text "null", so a missing error fails
        // here.
        assertEquals("Password doesn't match. Please check", String.valueOf(
                ((PasswordCustomView) fields.getChildAt(2)).getMitPassword().getTextInputLayout().getError()));
        assertFalse(screen.isFinishing());

        // With the confirmation equal to the new password, the save goes through. The test waits
        // for the screen to finish and then checks that the latest toast is the success message.
        type(fields, 2, "newtrip2027");
        Seen.tap(screen, R.id.btn_change_password);
        assertTrue(MainLooper.runUntil(screen::isFinishing, 10000));
        assertEquals(app.getString(R.string.change_password_success_message), ShadowToast.getTextOfLatestToast());

        // log in again on the login screen with the new password
        SharedPreferenceForLogin.clearSSOToken(app);
        // Both are cleared so the login screen starts signed out, and the user id checked at the
        // end can only come from the new login.
        SharedPreferenceForLogin.clearCurrentUser(app);
        YatraLoginActivity login = Robolectric.buildActivity(YatraLoginActivity.class,
                LoginNavigator.from("Home").createLoginIntent(null, app)).setup().get();
        ((EditText) login.findViewById(com.zalritro.login.R.id.et_input_field)).setText("arjun.mehta@example.com");
        Seen.tap(login, com.zalritro.login.R.id.continue_login);
        // The password field appears only after continue is handled, so the test waits until
        // findViewById finds it.
        assertTrue(MainLooper.runUntil(() -> login.findViewById(com.zalritro.login.R.id.et_user_password) != null, 10000));
        ((EditText) login.findViewById(com.zalritro.login.R.id.et_user_password)).setText("newtrip2027");
        Seen.tap(login, com.zalritro.login.R.id.tv_proceed_to_login);
        assertTrue(MainLooper.runUntil(login::isFinishing, 10000));
        // The user stored after login carries the same id the session was set up with.
        assertEquals("10001", SharedPreferenceForLogin.getCurrentUser(app).getUserId());
    }
}
