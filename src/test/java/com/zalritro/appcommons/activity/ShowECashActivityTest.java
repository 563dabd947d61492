/*
 * Robolectric tests of My eCash against a local server that holds a ledger for user 7001. Setup
 * stores that user and auth credentials in login preferences and clears leftover snackbars. Each
 * test waits for the activity's ecashResponse to arrive, then reads balances by type through
 * balances(). The code test applies codes one after another, and closeMessage dismisses each
 * snackbar before the next code is applied. Other tests follow Show more into the account summary,
 * and the login screen when the session is gone.
 */
package com.zalritro.appcommons.activity;

import com.zalritro.HomeTabs;
import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.eCashList;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * My eCash: the signed-in user's balance by e-cash type from the server's ledger, and an e-cash
 * code credited to it once.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowECashActivityTest {

    /**
     * Started before and stopped after every test, so each test sees the ledger in its starting
     * state.
     */
    private StandInServer server;

    @Before
    public void signedInUserAndServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(context);
        // Snackbars from an earlier test could still be queued and delay or hide this test's
        // messages.
        MainLooper.clearSnackbars();
        UserDetails user = new UserDetails();
        user.setUserId("7001");
        user.setEmailId("asha.rao@example.com");
        user.setFirstName("Asha");
        user.setLastName("Rao");
        SharedPreferenceForLogin.storeCurrentUser(user, context);
        SharedPreferenceForLogin.storeAuthCredentials("YATRA", "sso-asha", "7001", false, context);
    }

    @After
    public void stopServer() {
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    @Test
    public void balanceIsListedByTypeFromTheLedger() {
        ShowECashActivity activity = Robolectric.buildActivity(ShowECashActivity.class).setup().get();
        // ecashResponse is filled when the server's answer is handled on the main looper. This
        // polls it for up to 10000 ms.
        assertTrue(MainLooper.runUntil(() -> activity.ecashResponse != null, 10000));

        assertEquals("800", balances(activity).get("Redeemable"));
        assertEquals("300", balances(activity).get("Pending"));
        assertEquals("16500", balances(activity).get("Total"));
        // The breakdown list is visible once the balance has loaded.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list_in_ecash_pop_up_body).getVisibility());
        // Four type lines, though only three of their values are checked here.
        assertEquals(4, ((ListView) activity.findViewById(R.id.list_in_ecash_pop_up_body)).getAdapter().getCount());
    }

    @Test
    public void codeIsCreditedOnceAndAnExpiredCodeIsRefused() {
        ShowECashActivity activity = Robolectric.buildActivity(ShowECashActivity.class).setup().get();
        assertTrue(MainLooper.runUntil(() -> activity.ecashResponse != null, 10000));

        // The code is first applied in lower case.
        apply(activity, "winter250");
        // 16500 + 250 = 16750; the test polls because the balance is fetched again after the
        // credit.
        assertTrue(MainLooper.runUntil(() -> "16750".equals(balances(activity).get("Total")), 10000));
        // The credit lands in the Promotional balance.
        assertEquals("15650", balances(activity).get("Promotional"));
        closeMessage(activity, "eCash of Rs. 250 added to your account");

        // The same code in upper case is refused as already used, so codes are matched regardless
        // of case.
        apply(activity, "WINTER250");
        closeMessage(activity, "You have already used this eCash code");
        apply(activity, "AUTUMN100");
        // The expiry message is only waited for, not closed, because no code follows it.
        assertTrue(MainLooper.runUntilShown(activity.getWindow().getDecorView(), "This eCash code has expired", 10000));
        // Neither refused code changed the total.
        assertEquals("16750", balances(activity).get("Total"));
    }

    @Test
    public void showMoreOpensTheAccountSummaryOfEveryLedgerLineNewestFirst() {
        ShowECashActivity activity = Robolectric.buildActivity(ShowECashActivity.class).setup().get();
        assertTrue(MainLooper.runUntil(() -> activity.ecashResponse != null, 10000));
        Seen.tap(activity, R.id.ll_textView_show_more_ecash_summary);
        // The summary is built from the exact intent that My eCash started, so its extras come
        // along.
        Intent next = shadowOf(activity).getNextStartedActivity();
        EcashAccountSummaryActivity summary = Robolectric.buildActivity(EcashAccountSummaryActivity.class, next).setup().get();

        // A one-element array lets the polling lambda store the view it finds.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(MainLooper.runUntil(() -> (list[0] = summary.findViewById(R.id.recycler_view_ecash_account_item)) != null
                && list[0].getAdapter() != null, 10000));
        // Idles so the RecyclerView lays out and binds its rows before view holders are looked up.
        ShadowLooper.idleMainLooper();
        // Five ledger lines.
        assertEquals(5, list[0].getAdapter().getItemCount());
        View newest = list[0].findViewHolderForAdapterPosition(0).itemView;
        // Position 0 is the newest line.
        assertEquals("Hotel stay not completed yet", Seen.text(newest, R.id.textView_cash_earned_for));
        // the spend on the hotel is a debit
        View spent = list[0].findViewHolderForAdapterPosition(2).itemView;
        // A debit is shown with a leading minus and the rupee sign before the amount.
        assertEquals("-\u20B9400", Seen.text(spent, R.id.textView_Amount));
    }

    @Test
    public void aUserWhoseSessionEndedLogsInFromMyECashAndSeesHerBalance() {
        // Without the SSO token, the screen must send the user to log in before fetching the
        // balance.
        SharedPreferenceForLogin.clearSSOToken(RuntimeEnvironment.getApplication());
        ShowECashActivity activity = Robolectric.buildActivity(ShowECashActivity.class).setup().get();
        Intent[] toLogin = new Intent[1];
        assertTrue(MainLooper.runUntil(() -> (toLogin[0] = shadowOf(activity).getNextStartedActivity()) != null, 10000));
        assertEquals(YatraLoginActivity.class.getName(), toLogin[0].getComponent().getClassName());
        // My eCash stays open underneath, so it can receive the login result.
        assertFalse(activity.isFinishing());

        YatraLoginActivity login = HomeTabs.signedIn(toLogin[0], "asha.rao@example.com", "Asha@7001");
        // Hands the login screen's result code and intent back to My eCash, as returning from that
        // activity would.
        shadowOf(activity).receiveResult(toLogin[0], shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertTrue(MainLooper.runUntil(() -> activity.ecashResponse != null, 10000));
        // After logging in, the same ledger total as a signed-in start.
        assertEquals("16500", balances(activity).get("Total"));
    }

    /**
     * The user reads the message and closes it with its "Ok" before the next code. (A message shown
     * while another is up waits in the snackbar queue, which holds it only weakly: a garbage
     * collection meanwhile drops it and it never shows.)
     */
    private static void closeMessage(ShowECashActivity activity, String text) {
        // The decor view is searched because the snackbar is attached to the window, not to the
        // activity's content.
        View screen = activity.getWindow().getDecorView();
        assertTrue(MainLooper.runUntilShown(screen, text, 10000));
        Seen.tap(screen, com.google.android.material.R.id.snackbar_action);
        // Idles 100 ms per poll until the snackbar's text view has left the window, up to 10000
        // ms.
        assertTrue(MainLooper.runUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return screen.findViewById(com.google.android.material.R.id.snackbar_text) == null;
        }, 10000));
    }

    private static void apply(ShowECashActivity activity, String code) {
        // Replaces the code field's text and taps Apply, the same order a user follows.
        Seen.type(activity, R.id.ecash_code, code);
        Seen.tap(activity, R.id.apply);
    }

    /**
     * One entry per e-cash type; if a type appeared twice, the later line would win.
     */
    private static Map<String, String> balances(ShowECashActivity activity) {
        Map<String, String> byType = new HashMap<>();
        for (eCashList line : activity.ecashResponse.geteCashLists()) {
            byType.put(line.geteCashType(), line.geteCashValue());
        }
        return byType;
    }
}
