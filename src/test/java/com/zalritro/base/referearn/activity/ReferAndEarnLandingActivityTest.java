package com.zalritro.base.referearn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import org.robolectric.shadows.ShadowLooper;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/** Refer and earn: a member sees their referral code and the referral earnings of their ledger, and invites through an app. */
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

    @Test
    public void memberWhoKeepsContactsPrivateInvitesThroughTheShareSheet() {
        // a messenger on the phone that takes shared text
        ResolveInfo messenger = new ResolveInfo();
        messenger.activityInfo = new ActivityInfo();
        messenger.activityInfo.packageName = "com.whatsapp";
        messenger.activityInfo.name = "com.whatsapp.ContactPicker";
        messenger.activityInfo.applicationInfo = new ApplicationInfo();
        messenger.activityInfo.applicationInfo.packageName = "com.whatsapp";
        messenger.nonLocalizedLabel = "WhatsApp";
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), messenger);

        ReferAndEarnLandingActivity activity = Robolectric.buildActivity(ReferAndEarnLandingActivity.class).setup().get();
        TextView code = activity.findViewById(R.id.tv_code);
        assertTrue(MainLooper.runUntil(() -> "VIKR7002".contentEquals(code.getText()), 10000));
        activity.findViewById(R.id.tv_share_button).performClick();
        // the contacts are asked for and refused: the plain share sheet follows
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        activity.onRequestPermissionsResult(101, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        ReferEarnShareBottomSheet sheet = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            sheet = fragment instanceof ReferEarnShareBottomSheet ? (ReferEarnShareBottomSheet) fragment : sheet;
        }
        RecyclerView apps = sheet.getView().findViewById(R.id.rv_share_apps);
        apps.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        apps.layout(0, 0, 480, 800);
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent shared = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("com.whatsapp", shared.getPackage());
        assertEquals("Use my code VIKR7002 on your first booking and get eCash", shared.getStringExtra(Intent.EXTRA_TEXT));
    }
}
