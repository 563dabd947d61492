package com.zalritro.base.referearn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.base.R;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/** Refer and earn: a member sees their referral code and the referral earnings of their ledger. */
@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnLandingActivityTest {

    private StandInServer server;

    @Before
    public void signedInUserAndServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(context);
        UserDetails user = new UserDetails();
        user.setUserId("7002");
        user.setEmailId("vikram.shah@example.com");
        user.setFirstName("Vikram");
        user.setLastName("Shah");
        SharedPreferenceForLogin.storeCurrentUser(user, context);
        SharedPreferenceForLogin.storeAuthCredentials("YATRA", "sso-vikram", "7002", false, context);
    }

    @After
    public void stopServer() {
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    @Test
    public void memberSeesCodeAndEarnings() {
        ReferAndEarnLandingActivity activity = Robolectric.buildActivity(ReferAndEarnLandingActivity.class).setup().get();
        TextView code = activity.findViewById(R.id.tv_code);
        assertTrue(MainLooper.runUntil(() -> "VIKR7002".contentEquals(code.getText()), 10000));

        RecyclerView earnings = activity.findViewById(R.id.recycler_view_earnings);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_my_earnings).getVisibility());
        assertEquals(2, earnings.getAdapter().getItemCount());
    }
}
