/*
 * Tests InviteAndEarnActivity's sign-in gate. A guest is sent to the login screen for a result
 * with a toast, and cancelling that login finishes the activity. When a user is stored in login
 * preferences first, the activity starts no login and stays open. Both tests build the activity
 * with no intent extras and run full setup.
 */
package com.zalritro.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Invite and earn (opened by name from the web pages): only a signed-in member may invite. */
@RunWith(RobolectricTestRunner.class)
public class InviteAndEarnActivityTest {

    @Test
    public void guestIsSentToLoginAndLeavesWhenLoginIsCancelled() {
        // Built with no intent and taken through full setup, so the sign-in check has already run.
        ActivityController<InviteAndEarnActivity> controller = Robolectric.buildActivity(InviteAndEarnActivity.class).setup();
        InviteAndEarnActivity activity = controller.get();

        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        Context context = RuntimeEnvironment.getApplication();
        // The expected component comes from the same LoginNavigator the app uses for "Home Page".
        assertEquals(LoginNavigator.getInstance("Home Page").createLoginIntent(null, context).getComponent(),
                login.intent.getComponent());
        // The toast explains why the login screen appeared.
        assertEquals("Please login/register to start inviting your friends", ShadowToast.getTextOfLatestToast());

        // Delivers a cancelled login result to the activity.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        // The activity closes once the login is cancelled.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedInMemberStaysWithoutLogin() {
        UserDetails user = new UserDetails();
        user.setUserId("7001");
        user.setEmailId("asha.rao@example.com");
        // Storing the user in login preferences is what makes the activity treat the session as
        // signed in.
        SharedPreferenceForLogin.storeCurrentUser(user, RuntimeEnvironment.getApplication());

        InviteAndEarnActivity activity = Robolectric.buildActivity(InviteAndEarnActivity.class).setup().get();

        // A signed-in user is not asked to log in.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(activity.isFinishing());
    }
}
