/*
 * Exercises ReferAndEarnLandingActivity and the screens it starts, under Robolectric, against the
 * server from AppServerSetting.startFor. signedInUserAndServer stores a member's details and
 * session before every test, so most tests build the landing directly and first wait for tv_code
 * to show that member's code. One test clears them to sign in through the home instead, and
 * another stores a second session to reach the mobile-verification flow. Screens started from the
 * landing are built from the intents the landing recorded, and their results are passed back by
 * hand. stopServer closes any home, resets the login state machine, clears the stored credentials
 * and stops the server.
 */
package com.zalritro.base.referearn.activity;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.base.R;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.otp.OtpView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import standin.AppServerSetting;
import standin.LoginHandler;
import standin.MainLooper;
import standin.StandInServer;

/** Refer and earn: a member sees their referral code and the referral earnings of their ledger, and invites through an app. */
@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnLandingActivityTest {

    /**
     * Kept for teardown and for server.calls() as a failure message.
     */
    private StandInServer server;
    /**
     * Opened only by the first test; stopServer closes it.
     */
    private org.robolectric.android.controller.ActivityController<com.zalritro.base.activity.HomeActivity> home;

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
        // Tests that need another account overwrite or clear these stored values.
        SharedPreferenceForLogin.storeAuthCredentials("YATRA", "sso-vikram", "7002", false, context);
    }

    @After
    public void stopServer() {
        com.zalritro.HomeTabs.close(home);
        // LoginStateMachine is a singleton, so a login done through the home screen would
        // otherwise carry into the next test.
        com.zalritro.login.helpers.LoginStateMachine.getInstance().reset();
        SharedPreferenceForLogin.clearSSOToken(RuntimeEnvironment.getApplication());
        SharedPreferenceForLogin.clearCurrentUser(RuntimeEnvironment.getApplication());
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    @Test
    public void aUserSignedInOnTheLoginScreenSeesTheirCodeFromTheAccountTab() {
        Context context = RuntimeEnvironment.getApplication();
        // Clears what @Before stored, so the home opens for a guest.
        SharedPreferenceForLogin.clearSSOToken(context);
        SharedPreferenceForLogin.clearCurrentUser(context);
        // a guest logs in from the home's account tab
        home = com.zalritro.HomeTabs.open(context);
        Seen.tap(com.zalritro.HomeTabs.account(home.get()), R.id.btn_login_and_register);
        // HomeTabs.signedIn completes, with the given credentials, the login screen that the
        // button started.
        com.zalritro.HomeTabs.signedIn(com.zalritro.HomeTabs.nextStarted(home.get()), "arjun.mehta@example.com", "Travel@123");

        // the account tab's refer and earn: the code the server made for this member
        home.pause().resume();
        // Checks that the account tab greets the newly signed-in member before its refer-and-earn
        // link is used.
        com.zalritro.HomeTabs.nameOnAccountTab(home.get(), "Arjun");
        Seen.tap(com.zalritro.HomeTabs.account(home.get()), R.id.txt_ref_earn);
        // The landing is built from the intent the account tab started.
        ReferAndEarnLandingActivity activity = Robolectric.buildActivity(ReferAndEarnLandingActivity.class,
                com.zalritro.HomeTabs.nextStarted(home.get())).setup().get();
        TextView code = activity.findViewById(R.id.tv_code);
        // Waits for any non-empty code and then compares it, so a wrong code shows up in the
        // assertion rather than as a timeout.
        assertTrue(String.valueOf(server.calls()), MainLooper.runUntil(() -> code.getText().length() > 0, 10000));
        assertEquals("ARJU10001", Seen.text(code));
    }

    @Test
    public void memberSeesCodeAndEarnings() {
        // Built without an intent, relying on the member stored in @Before.
        ReferAndEarnLandingActivity activity = Robolectric.buildActivity(ReferAndEarnLandingActivity.class).setup().get();
        TextView code = activity.findViewById(R.id.tv_code);
        // contentEquals compares the TextView's CharSequence without converting it to a String.
        assertTrue(MainLooper.runUntil(() -> "VIKR7002".contentEquals(code.getText()), 10000));
        // the screen's title heads it, in its toolbar
        assertEquals("Refer and earn", Seen.text(activity, R.id.tv_toolbar_text));

        RecyclerView earnings = activity.findViewById(R.id.recycler_view_earnings);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_my_earnings).getVisibility());
        // Two earnings rows are expected from the member's ledger.
        assertEquals(2, earnings.getAdapter().getItemCount());
    }

    @Test
    public void memberWhoKeepsContactsPrivateInvitesThroughTheShareSheet() {
        // a messenger on the phone that takes shared text
        ResolveInfo messenger = new ResolveInfo();
        // A hand-built ResolveInfo with package, activity and label, so the package manager
        // reports one app for plain-text sharing.
        messenger.activityInfo = new ActivityInfo();
        messenger.activityInfo.packageName = "com.whatsapp";
        messenger.activityInfo.name = "com.whatsapp.ContactPicker";
        messenger.activityInfo.applicationInfo = new ApplicationInfo();
        messenger.activityInfo.applicationInfo.packageName = "com.whatsapp";
        messenger.nonLocalizedLabel = "WhatsApp";
        Application app = RuntimeEnvironment.getApplication();
        // Registered for an ACTION_SEND intent of type text/plain; the test later expects this
        // entry as the sheet's first app.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), messenger);

        ReferAndEarnLandingActivity activity = Robolectric.buildActivity(ReferAndEarnLandingActivity.class).setup().get();
        TextView code = activity.findViewById(R.id.tv_code);
        assertTrue(MainLooper.runUntil(() -> "VIKR7002".contentEquals(code.getText()), 10000));
        Seen.tap(activity, R.id.tv_share_button);
        // the contacts are asked for and refused: the plain share sheet follows
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Both results are reported as denied, under request code 101.
        activity.onRequestPermissionsResult(101, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Lets the denial handling post the bottom sheet before the fragments are scanned.
        ShadowLooper.idleMainLooper();
        ReferEarnShareBottomSheet sheet = null;
        // Keeps the last ReferEarnShareBottomSheet among the fragments; if there is none, sheet
        // stays null and the next line throws, failing the test.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            sheet = fragment instanceof ReferEarnShareBottomSheet ? (ReferEarnShareBottomSheet) fragment : sheet;
        }
        RecyclerView apps = sheet.getView().findViewById(R.id.rv_share_apps);
        // A second idle lets the sheet's app list lay out its rows.
        ShadowLooper.idleMainLooper();
        Seen.tap(apps.findViewHolderForAdapterPosition(0).itemView);

        Intent shared = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("com.whatsapp", shared.getPackage());
        // The shared text embeds the member's code.
        assertEquals("Use my code VIKR7002 on your first booking and get eCash", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The phone's contacts, as the contacts provider answers their phone numbers. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider ready; it keeps no state.
            return true;
        }

        @Override
        public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query gets the same three rows, whatever the uri, selection or sort order.
            // MatrixCursor.addRow needs each row to match the projection's length, so a caller
            // must ask for exactly three columns.
            MatrixCursor phones = new MatrixCursor(projection);
            // The phone numbers come in three formats (country code with spaces, a leading zero, a
            // dash), so the test can check how the list normalises them.
            phones.addRow(new Object[]{"Asha Rao", "+91 98123 45678", null});
            phones.addRow(new Object[]{"Meera Iyer", "09822 011223", null});
            phones.addRow(new Object[]{"Rohan Das", "98330-44556", null});
            return phones;
        }

        @Override
        public String getType(@NonNull Uri uri) {
            // The other operations are not supported here: they return null or a zero count.
            return null;
        }

        @Override
        public Uri insert(@NonNull Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(@NonNull Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(@NonNull Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void memberWhoSharesContactsSeesThemListedWithTheMembersMarked() {
        Application app = RuntimeEnvironment.getApplication();
        // With READ_CONTACTS granted, the share tap is expected to start the contact sync screen
        // instead of asking for the permission.
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS");
        // Registered under the contacts authority, so contacts queries through the content
        // resolver reach PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);

        ReferAndEarnLandingActivity landing = Robolectric.buildActivity(ReferAndEarnLandingActivity.class).setup().get();
        TextView code = landing.findViewById(R.id.tv_code);
        assertTrue(MainLooper.runUntil(() -> "VIKR7002".contentEquals(code.getText()), 10000));
        Seen.tap(landing, R.id.tv_share_button);

        Intent sync = shadowOf(landing).getNextStartedActivity();
        // The sync screen is built from the intent the landing started.
        ReferEarnContactSyncActivity activity = Robolectric.buildActivity(ReferEarnContactSyncActivity.class, sync).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_contact);
        // listed once the server has said which numbers are members
        assertTrue(MainLooper.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 10000));
        // Idles once more so the three rows are bound before they are read by position.
        ShadowLooper.idleMainLooper();
        String[] names = {"Asha Rao", "Meera Iyer", "Rohan Das"};
        // Expected numbers after normalising: +91 98123 45678 loses its country code and spaces to
        // give 9812345678, 09822 011223 loses its leading zero and space to give 9822011223, and
        // 98330-44556 loses its dash to give 9833044556.
        String[] mobiles = {"9812345678", "9822011223", "9833044556"};
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], Seen.text(row, R.id.tv_contact_name));
            assertEquals(mobiles[i], Seen.text(row, R.id.tv_contact_mobile));
            // Asha (a member of the data) is marked as on the app, with no tick to select her
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_contact_registered).getVisibility());
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, row.findViewById(R.id.cb_contact_selected).getVisibility());
        }
    }

    @Test
    public void memberVerifiesTheirMobileWithTheOtpSentToIt() {
        Application app = RuntimeEnvironment.getApplication();
        AppServerSetting.deviceOnline(app);
        // a member whose mobile (data: not verified) is asked to be verified first
        SharedPreferenceForLogin.storeAuthCredentials("YATRA", "sso-kabir", "7003", false, app);
        // Only the session and the user id are replaced; the stored UserDetails are still those
        // from @Before.
        ReferAndEarnLandingActivity landing = Robolectric.buildActivity(ReferAndEarnLandingActivity.class).setup().get();
        EditText mobile = landing.findViewById(R.id.mobileNumberEditText);
        // Waits for the account's mobile to fill the field before the verify row is checked.
        assertTrue(MainLooper.runUntil(() -> "9845012345".contentEquals(mobile.getText()), 10000));
        Seen.seen(landing, R.id.rl_verifiy_mobile);
        // The ISD code is typed by hand and is passed on to the OTP screen together with the
        // number.
        Seen.type(landing, R.id.et_country_code, "+91");
        Seen.tap(landing, R.id.tv_verify_button);

        ShadowActivity.IntentForResult started = shadowOf(landing).getNextStartedActivityForResult();
        assertEquals("9845012345", started.intent.getStringExtra("mobileNumber"));
        assertEquals("+91", started.intent.getStringExtra("isdCode"));
        OtpActivity otpScreen = Robolectric.buildActivity(OtpActivity.class, started.intent).setup().get();
        // Waits for the OTP request id before LoginHandler is asked which OTP went to that number.
        assertTrue(MainLooper.runUntil(() -> otpScreen.getOtpRequestId() != null, 10000));
        String sent = LoginHandler.otpSentTo("9845012345");
        OtpView digits = otpScreen.findViewById(R.id.otp_layout);
        // a wrong OTP is refused: the digits are cleared and the screen stays
        digits.setOtp(sent.equals("000000") ? "111111" : "000000");
        Seen.tap(otpScreen, R.id.submit_button);
        // An emptied OTP field marks the refusal, and the screen must not finish.
        assertTrue(MainLooper.runUntil(() -> digits.getOTP().isEmpty(), 10000));
        assertTrue(!otpScreen.isFinishing());
        digits.setOtp(sent);
        Seen.tap(otpScreen, R.id.submit_button);
        assertTrue(MainLooper.runUntil(otpScreen::isFinishing, 10000));

        // the landing gets the verified result back and, its number verified, shows the code to share
        landing.onActivityResult(started.requestCode, shadowOf(otpScreen).getResultCode(), shadowOf(otpScreen).getResultIntent());
        TextView code = landing.findViewById(R.id.tv_code);
        // The expected code belongs to the session stored at the start of this test, not to the
        // @Before member.
        assertTrue(MainLooper.runUntil(() -> "KABI7003".contentEquals(code.getText()), 10000));
        assertEquals(View.VISIBLE, landing.findViewById(R.id.rl_share_refferal).getVisibility());
        assertEquals(View.GONE, landing.findViewById(R.id.rl_verifiy_mobile).getVisibility());
    }

    @Test
    public void howItWorksListsTheStepsFromTheServer() {
        AppServerSetting.deviceOnline(RuntimeEnvironment.getApplication());
        ReferAndEarnLandingActivity landing = Robolectric.buildActivity(ReferAndEarnLandingActivity.class).setup().get();
        TextView code = landing.findViewById(R.id.tv_code);
        assertTrue(MainLooper.runUntil(() -> "VIKR7002".contentEquals(code.getText()), 10000));
        Seen.tap(landing, R.id.tv_how_it_works);

        // How it works is started for a result; the test uses only its intent.
        Intent started = shadowOf(landing).getNextStartedActivityForResult().intent;
        HowItWorksActivity howItWorks = Robolectric.buildActivity(HowItWorksActivity.class, started).setup().get();
        ListView steps = howItWorks.findViewById(R.id.how_it_work_list_view);
        // Waits for exactly three steps.
        assertTrue(MainLooper.runUntil(() -> steps.getAdapter() != null && steps.getAdapter().getCount() == 3, 10000));
        View first = steps.getChildAt(0);
        // Step rows are numbered from 1.
        assertEquals("1", Seen.text(first, R.id.list_count_text_view));
        assertEquals("Share your referral code with your friends", Seen.text(first, R.id.how_it_work_detail_test_view));
        assertEquals("Referral eCash expires 6 months after it is credited",
                Seen.text(howItWorks, R.id.ecash_expiry__text_view));
    }

    @Test
    public void termsListTheirLinesAndTheirFaqLinkListsTheQuestionsTheySaved() {
        AppServerSetting.deviceOnline(RuntimeEnvironment.getApplication());
        ReferAndEarnLandingActivity landing = Robolectric.buildActivity(ReferAndEarnLandingActivity.class).setup().get();
        TextView code = landing.findViewById(R.id.tv_code);
        assertTrue(MainLooper.runUntil(() -> "VIKR7002".contentEquals(code.getText()), 10000));
        // On the landing, tv_right_text opens the terms; on the terms screen the same id is the
        // FAQ link.
        Seen.tap(landing, R.id.tv_right_text);

        Intent started = shadowOf(landing).getNextStartedActivityForResult().intent;
        TnCReferAndEarnActivity terms = Robolectric.buildActivity(TnCReferAndEarnActivity.class, started).setup().get();
        View faqLink = terms.findViewById(R.id.tv_right_text);
        LinearLayout lines = terms.findViewById(R.id.bullets_linear_layout);
        // Waits for two bullet lines and then reads the second one.
        assertTrue(MainLooper.runUntil(() -> lines.getChildCount() == 2, 10000));
        assertEquals("eCash is credited after the friend's trip is completed",
                ((TextView) lines.getChildAt(1).findViewById(R.id.bulliten_message)).getText().toString());
        Seen.tap(faqLink);

        // The FAQ screen is built from the intent the terms screen started.
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class, shadowOf(terms).getNextStartedActivity()).setup().get();
        ListView questions = faq.findViewById(R.id.faq_list_view);
        assertEquals(2 + 1, questions.getAdapter().getCount());   // the two questions and the footer
        // Position 1 is the second question, since the footer comes after the questions.
        View second = questions.getChildAt(1);
        assertEquals("How many friends can I invite?", Seen.text(second, R.id.question_text_view));
        assertEquals("As many as you like", Seen.text(second, R.id.answer_text_view));
    }
}
