/*
 * Drives the watch's menu, profile and not-logged-in screens under Robolectric, with the phone and
 * the watch as two configurations of the same application that RuntimeEnvironment.setQualifiers
 * switches between. Before each test the phone's and the watch's wear listener services are paired
 * through WearLink, so a tap on the watch reaches the phone's service in process. After each test
 * the pairing, the phone service's static client, every stored sign-in and profile, and any
 * started server are reset, so no test sees another's state. Phone steps start the server and mark
 * the device online before a phone screen opens. What the phone opens is found by polling the
 * application's started-activity queue with MainLooper.runUntil.
 */
package com.zalritro.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.zalritro.Seen;
import com.zalritro.appcommons.userprofile.view.activity.EditProfileActivity;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.R;
import com.zalritro.base.service.WearListenerService;
import com.zalritro.base.services.MobileWearListenerService;
import com.zalritro.base.utils.Utils;
import com.zalritro.flightstatus.activity.StatusByFlightNoActivity;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import standin.AppServerSetting;
import standin.LoginHandler;
import standin.MainLooper;
import standin.StandInServer;
import standin.WearLink;

/**
 * The watch's menu (ActivityHome), its profile and its not-logged-in screen, each answered or acted
 * on by the phone's wear service through the in-process wear link; the phone's login, opened from the
 * watch, signs the user in while the link is up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "watch", shadows = {WearLink.ShadowBuilder.class, WearLink.ShadowWearable.class},
        instrumentedPackages = {"com.google.android.gms.common.api", "com.google.android.gms.wearable"})
public class ActivityHomeTest {

    /** The qualifiers of each device: the tests' phone (robolectric.properties) and this watch. */
    private static final String PHONE = "w411dp-h891dp-xxhdpi";
    private static final String WATCH = "watch";

    // Both the phone steps and the watch steps run in this one application; only its qualifiers
    // change between them.
    private final Application app = RuntimeEnvironment.getApplication();
    // Only the tests that act on the phone start a server, so the teardown stops it only when it
    // is non-null.
    private StandInServer server;

    @Before
    public void pairWatch() {
        // Done before every test because the teardown unpairs, so each test starts with a fresh
        // link between the two services.
        WearLink.pair(MobileWearListenerService.class, WearListenerService.class);
    }

    @After
    public void unpairWatch() {
        WearLink.unpair();
        // The phone service keeps its client in a static field, so it would otherwise survive into
        // the next test; it is cleared by reflection.
        ReflectionHelpers.setStaticField(MobileWearListenerService.class, "mGoogleApiClient", null);
        // Undoes every sign-in the tests can make: the watch's logged-in flag, the kept profile,
        // the session token, the current user and the login-from-transaction flag.
        Utils.storeUserLoggedInOrNot(app, false);
        SharedPreferenceUtils.clearUserProfileData(app);
        SharedPreferenceForLogin.clearSSOToken(app);
        SharedPreferenceForLogin.clearCurrentUser(app);
        SMEController.getInstance().setLoginFromTransactionFlow(false);
        if (server != null) {
            AppServerSetting.stop(app, server);
        }
    }

    @Test
    public void theProfileThePhoneKeepsShowsOnTheWatchAndItsEditOpensEditProfileOnThePhone() throws Exception {
        // the phone, a device of its own with the phone's resources: Arjun (stubs/server/data/login/users.json)
        // signed in; his account tab loads and keeps his profile
        RuntimeEnvironment.setQualifiers(PHONE);
        // The server is started and the device marked online before the phone's home opens, so
        // that its account tab can reach the server.
        server = AppServerSetting.startFor(app);
        AppServerSetting.deviceOnline(app);
        // Stores a member session for user 10001 that the server's login handler issued, together
        // with the matching current user, so the phone acts as signed in.
        SharedPreferenceForLogin.storeAuthCredentials("MEMBER", LoginHandler.sessionFor("arjun.mehta@example.com"), "10001", false, app);
        UserDetails user = new UserDetails();
        user.setUserId("10001");
        user.setEmailId("arjun.mehta@example.com");
        SharedPreferenceForLogin.storeCurrentUser(user, app);
        ActivityController<HomeActivity> phone = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        Seen.tap(phone.get(), R.id.navigation_my_account);
        // The account tab loads the profile from the server. The poll waits up to 10 s until a
        // profile is kept, because that kept profile is what the watch part of this test expects
        // to show.
        assertTrue("no profile kept", MainLooper.runUntil(() -> SharedPreferenceUtils.getUserProfileViewModel(app) != null, 10000));
        phone.pause().stop();
        // Drains the application's started-activity queue, so that later polls of shadowOf(app)
        // see only what the watch steps cause the phone to open.
        while (shadowOf(app).getNextStartedActivity() != null) { }

        // the watch, logged in: the menu shows the name, its profile row opens the profile
        RuntimeEnvironment.setQualifiers(WATCH);
        // Marks the watch as logged in. The guest test leaves this flag unset and gets the
        // not-logged-in screen instead.
        Utils.storeUserLoggedInOrNot(app, true);
        ActivityController<ActivityHome> menu = Robolectric.buildActivity(ActivityHome.class).setup();
        TextView menuName = menu.get().findViewById(R.id.tv_my_profile);
        // The name does not arrive at once, so the test polls up to 5 s rather than asserting
        // straight away.
        assertTrue("menu: " + menuName.getText(), MainLooper.runUntil(() -> menuName.getText().toString().contains("Arjun Mehta"), 5000));
        Seen.seen(menuName);
        Seen.tap(menu.get(), R.id.layout_my_profile);
        // The menu starts the profile itself, so the intent is read from the menu's own shadow
        // rather than the application's; the same intent then builds the profile screen.
        Intent next = shadowOf(menu.get()).getNextStartedActivity();
        assertEquals(ActivityUserProfile.class.getName(), next.getComponent().getClassName());
        menu.pause().stop();

        ActivityController<ActivityUserProfile> screen = Robolectric.buildActivity(ActivityUserProfile.class, next).setup();
        ActivityUserProfile profile = screen.get();
        TextView name = profile.findViewById(R.id.txt_user_name);
        assertTrue("profile: " + name.getText(), MainLooper.runUntil(() -> "Arjun Mehta".contentEquals(name.getText()), 5000));
        Seen.seen(name);
        assertEquals("arjun.mehta@example.com", Seen.text(profile, R.id.txt_email_id));

        Seen.tap(profile, R.id.iv_edit_profile);
        Intent[] edit = new Intent[1];
        // The edit screen opens on the phone, so it lands on the application's queue and is polled
        // there, not on the profile's shadow.
        assertTrue("no edit on the phone", MainLooper.runUntil(() -> (edit[0] = shadowOf(app).getNextStartedActivity()) != null, 5000));
        assertEquals(EditProfileActivity.class.getName(), edit[0].getComponent().getClassName());
        screen.pause().stop();
    }

    @Test
    public void aGuestsProfileRowOpensNotLoggedInWhoseLoginOpensThePhonesLoginWhereTheUserSignsIn() throws Exception {
        // The logged-in flag is left unset here, so the menu shows the guest prompt.
        ActivityController<ActivityHome> menu = Robolectric.buildActivity(ActivityHome.class).setup();
        // the app's one name, as on every screen
        assertEquals("Login to\nVoyago Account", Seen.text(menu.get(), R.id.tv_my_profile));
        Seen.tap(menu.get(), R.id.layout_my_profile);
        Intent next = shadowOf(menu.get()).getNextStartedActivity();
        assertEquals(ActivityUserNotLoggedIn.class.getName(), next.getComponent().getClassName());
        menu.pause().stop();

        ActivityController<ActivityUserNotLoggedIn> notLoggedIn = Robolectric.buildActivity(ActivityUserNotLoggedIn.class, next).setup();
        Seen.tap(notLoggedIn.get(), R.id.iv_open_in_phone);
        // The watch screen finishes as soon as open-in-phone is tapped; the phone's response is
        // then awaited on the application's queue.
        assertTrue(notLoggedIn.get().isFinishing());
        notLoggedIn.pause().stop();
        Intent[] login = new Intent[1];
        assertTrue("no login on the phone", MainLooper.runUntil(() -> (login[0] = shadowOf(app).getNextStartedActivity()) != null, 5000));
        assertEquals(HomeActivity.class.getName(), login[0].getComponent().getClassName());
        assertTrue(login[0].getBooleanExtra("isOpenLoginForWear", false));
        // The phone's home is started with isOpenLoginForWear set and with FLAG_ACTIVITY_NEW_TASK,
        // which Android requires when an activity is started from a context that is not an
        // activity.
        assertTrue((login[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // the phone, the link still up: its home opens the login screen, where the user signs in
        RuntimeEnvironment.setQualifiers(PHONE);
        // Only the phone part of this test calls the server, so the server is started here; the
        // teardown stops it.
        server = AppServerSetting.startFor(app);
        AppServerSetting.deviceOnline(app);
        // The intent the phone received is reused as it is, so the home sees the
        // isOpenLoginForWear extra.
        ActivityController<HomeActivity> phone = Robolectric.buildActivity(HomeActivity.class, login[0]).setup();
        Intent[] screen = new Intent[1];
        assertTrue("no login screen", MainLooper.runUntil(() -> {
            // The home may start several activities. Each poll drains them all and keeps the login
            // one, so unrelated starts neither end the wait nor hide the login.
            for (Intent started; (started = shadowOf(phone.get()).getNextStartedActivity()) != null; ) {
                if (YatraLoginActivity.class.getName().equals(started.getComponent().getClassName())) screen[0] = started;
            }
            return screen[0] != null;
        }, 5000));
        // Hands the login intent and credentials to HomeTabs.signedIn; the next line checks that
        // the sign-in stored user 10001.
        com.zalritro.HomeTabs.signedIn(screen[0], "arjun.mehta@example.com", "Travel@123");
        assertEquals("10001", SharedPreferenceForLogin.getCurrentUser(app).getUserId());
        phone.pause().stop();
    }

    @Test
    public void menusProductsWordOpensTheProductsAndFlightStatusOpensFlightStatusOnThePhone() {
        ActivityController<ActivityHome> menu = Robolectric.buildActivity(ActivityHome.class).setup();
        // the products picture's word: the touch reaches the picture beneath, which opens the products
        assertEquals("Products", Seen.touchWord(Seen.seen(menu.get(), R.id.iv_home_word)));
        // The products screen is started by the menu, so it is read from the menu's shadow. Flight
        // status, which the phone opens, is read from the application's queue below.
        assertEquals(ActivityLob.class.getName(), shadowOf(menu.get()).getNextStartedActivity().getComponent().getClassName());
        Seen.tap(menu.get(), R.id.layout_flight_status);
        menu.pause().stop();
        Intent[] status = new Intent[1];
        // The menu is stopped before this poll. Flight status comes from the phone's side and
        // carries FLAG_ACTIVITY_NEW_TASK, as any start from a non-activity context must.
        assertTrue("no flight status on the phone", MainLooper.runUntil(() -> (status[0] = shadowOf(app).getNextStartedActivity()) != null, 5000));
        assertEquals(StatusByFlightNoActivity.class.getName(), status[0].getComponent().getClassName());
        assertTrue((status[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
