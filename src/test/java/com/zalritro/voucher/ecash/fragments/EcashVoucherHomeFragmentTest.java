/*
 * Checks the eCash home against the server's ledger: its balances, its newest transactions, and
 * the screens its buttons open. Setup starts the local server and marks the device online. Each
 * test stores a signed-in user and builds the eCash home, either directly or through the splash
 * and the home screen, then waits for the transaction list's adapter before reading figures.
 * Buttons are followed by reading the next started intent or by building that activity from it.
 * Teardown clears the login preferences, puts the app's own Remote Config defaults back and stops
 * the server.
 */
package com.zalritro.voucher.ecash.fragments;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalritro.HomeTabs;
import com.zalritro.appcommons.activity.ShowECashActivity;
import com.zalritro.base.activity.EcashActivity;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.base.activity.SplashScreenActivityTest;
import com.zalritro.voucher.ecash.activity.AboutEcashActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.PicassoProvider;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.RemoteConfigKey;
import com.zalritro.voucher.ecash.R;
import com.zalritro.voucher.ecash.activity.ECashUsageRulesActivity;
import com.zalritro.voucher.ecash.activity.EcashVoucherAccountSummaryActivity;
import com.zalritro.voucher.ecash.activity.TransferEcashActivity;
import com.zalritro.voucher.ecash.activity.VoucherSearchResultsActivity;
import com.zalritro.voucher.ecash.utils.VoucherSharedPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.AppServerSetting;
import standin.Json;
import standin.LoginHandler;
import standin.MainLooper;
import standin.StandInServer;

/** The eCash home (the home screen's eCash entry): balances and transactions from the user's ledger. */
@RunWith(RobolectricTestRunner.class)
public class EcashVoucherHomeFragmentTest {

    /**
     * Its calls() log is the failure message when the splash-started eCash home never gets its
     * transaction list.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void server() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        // the device is online
        AppServerSetting.deviceOnline(app);
    }

    @After
    public void stopServer() {
        SharedPreferenceForLogin.clearSSOToken(app);
        SharedPreferenceForLogin.clearCurrentUser(app);
        // Restores the app's defaults so the conversion flag one test sets does not carry into a
        // test expecting the convertible block hidden.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(FirebaseRemoteConfigSingleton.getDefaults());
        AppServerSetting.stop(app, server);
    }

    @Test
    public void ledgerShowsBalancesLatestLinesAndAllOnViewMore() {
        EcashActivity home = signedInEcashHome();
        RecyclerView lines = home.findViewById(R.id.recycler_view_ecash_transactions);
        // digits keeps only the digit characters, so symbols and separators are not checked here,
        // e.g. "₹800" gives "800".
        assertEquals("16500", digits(home, R.id.ecash_total));
        assertEquals("300", digits(home, R.id.ecash_pending));
        assertEquals("800", digits(home, R.id.ecash_transferable));
        // a header, the three newest of the five lines, "view more"
        assertEquals(5, lines.getAdapter().getItemCount());
        // Lets the list lay out so findViewHolderForAdapterPosition returns holders for the
        // positions read below.
        ShadowLooper.idleMainLooper();
        View newest = lines.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Hotel stay not completed yet", Seen.text(newest, R.id.textView_cash_earned_for));
        // The third newest line is a debit, shown with the minus sign before the amount.
        assertEquals("- \u20B9400", ((TextView) lines.findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.textView_Amount)).getText().toString());

        Seen.tap(lines.findViewHolderForAdapterPosition(4).itemView, R.id.ecash_transactions_view_more);
        assertEquals(EcashVoucherAccountSummaryActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // All five transactions are stored even though the home lists only three.
        assertEquals(5, VoucherSharedPrefs.getEcashTransactionsAsArrayFromString(app).size());

        // a transfer of the transferable e-cash (the convertible block shows only when remote config enables it)
        Seen.tap(home, R.id.ecash_transferable_button);
        Intent transfer = shadowOf(home).getNextStartedActivity();
        assertEquals(TransferEcashActivity.class.getName(), transfer.getComponent().getClassName());
        // The extra's type is not relied on: it is read as text and parsed as a float, so "800"
        // and "800.0" both give 800.
        assertEquals(800, (int) Float.parseFloat(String.valueOf(transfer.getExtras().get("amount"))));
        // The My Vouchers entry must be visible even while the convertible block stays hidden.
        Seen.seen(home, R.id.my_vouchers);
        Seen.tap(home, R.id.ecash_usage);
        assertEquals(ECashUsageRulesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // the app's remote-config defaults do not enable conversion
        assertEquals(View.GONE, home.findViewById(R.id.ll_convertible_ecash).getVisibility());
        // the screen's own back icon (its action bar is hidden)
        Seen.tap(home, R.id.ivBack);
        // The back icon finishes the screen itself.
        assertTrue(home.isFinishing());
    }

    @Test
    public void whenRemoteConfigEnablesConversionConvertOpensTheCouponsForTheConvertibleEcash() {
        // the value the remote console would send (the app's own defaults leave the key unset)
        HashMap<String, Object> config = FirebaseRemoteConfigSingleton.getDefaults();
        // Raising the flag in the defaults map and applying those defaults enables conversion
        // without a remote fetch.
        config.put(RemoteConfigKey.Base.KEY_CONVERTIBLE_ECASH_ENABLED, "1");
        FirebaseRemoteConfigSingleton.getTag("");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        EcashActivity home = signedInEcashHome();

        // With conversion enabled the convertible figure shows the same 800 as the transferable
        // one.
        assertEquals("800", digits(home, R.id.ecash_convertible));
        assertEquals("Convert", Seen.text(home, R.id.ecash_convertible_button));
        Seen.tap(home, R.id.ecash_convertible_button);
        Intent coupons = shadowOf(home).getNextStartedActivity();
        assertEquals(VoucherSearchResultsActivity.class.getName(), coupons.getComponent().getClassName());
        // the provider the manifest registers, as a device creates it (the coupon logos)
        Robolectric.setupContentProvider(PicassoProvider.class);
        VoucherSearchResultsActivity list = Robolectric.buildActivity(VoucherSearchResultsActivity.class, coupons).setup().get();
        RecyclerView offered = list.findViewById(R.id.rec_view_vouchers_list);
        // The coupon list is only checked once at least one coupon has been loaded.
        assertTrue(MainLooper.runUntil(() -> offered.getAdapter() != null && offered.getAdapter().getItemCount() > 0, 10000));
        assertTrue(Seen.text(list, R.id.tv_convertible_ecash).contains("800"));
    }

    /**
     * The app fetches its settings at its start (the splash) and stores them; "Where eCash
     * can be used" lists each product's rule from them, and the eCash screen shows the rules too.
     */
    @Test
    public void whereEcashCanBeUsedAndTheEcashScreenShowTheRulesTheAppFetchedAtItsStart() {
        // signed in with a session of the login server, which the home checks
        signIn(LoginHandler.sessionFor("asha.rao@example.com"));
        // A one-element array receives the intent the splash started, and the home is built from
        // that intent so the settings the splash stored are in place.
        Intent[] next = new Intent[1];
        SplashScreenActivityTest.startSplash(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), next);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next[0]).setup();
        Seen.tap(home.get(), com.zalritro.base.R.id.walletIcon);
        EcashActivity ecash = Robolectric.buildActivity(EcashActivity.class, HomeTabs.nextStarted(home.get())).setup().get();
        // A set adapter on the transaction list shows the eCash home has loaded, so the rules
        // entry is safe to read and tap.
        assertTrue(String.valueOf(server.calls()), MainLooper.runUntil(() -> ((RecyclerView) ecash.findViewById(R.id.recycler_view_ecash_transactions)).getAdapter() != null, 10000));
        assertEquals("Where eCash can be used", Seen.text(ecash, R.id.ecash_usage));
        Seen.tap(ecash, R.id.ecash_usage);
        ECashUsageRulesActivity rules = Robolectric.buildActivity(ECashUsageRulesActivity.class,
                shadowOf(ecash).getNextStartedActivity()).setup().get();

        // The expected rules come from the data file, each as "product - productDiscount" in the
        // file's order.
        JsonObject settings = Json.data("common/app-settings.json").getAsJsonObject().getAsJsonObject("ecashRules");
        List<String> sent = new ArrayList<>();
        for (JsonElement rule : settings.getAsJsonArray("eCashDiscountList")) {
            sent.add(rule.getAsJsonObject().get("product").getAsString() + " - " + rule.getAsJsonObject().get("productDiscount").getAsString());
        }
        ViewGroup rows = rules.findViewById(R.id.ll_lob_ecash_usage_container);
        List<String> shown = new ArrayList<>();
        // Each row is read in the same format from its label and description; comparing whole
        // lists checks order as well as content, and the count is pinned at 9.
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.add(Seen.text(rows.getChildAt(i), R.id.tv_lob_label) + " - " + Seen.text(rows.getChildAt(i), R.id.tv_desc));
        }
        assertEquals(9, shown.size());
        assertEquals(sent, shown);
        Seen.tap(rules, R.id.tv_know_more_about_ecash);
        assertEquals(AboutEcashActivity.class.getName(), shadowOf(rules).getNextStartedActivity().getComponent().getClassName());

        // the eCash screen (a notification's "my eCash" opens it over the home)
        ShowECashActivity screen = Robolectric.buildActivity(ShowECashActivity.class).setup().get();
        assertEquals(String.join("\n", sent), Seen.text(screen, R.id.txt_ecash_discount_in_row_ecash_pop_up1));
        assertEquals(settings.get("header").getAsString(), Seen.text(screen, R.id.txt_ecash_header_in_row_ecash_pop_up_body));
        assertEquals(settings.get("note").getAsString(), Seen.text(screen, R.id.txt_ecash_note_in_row_ecash_pop_up_body));
        // Closed here because this test's home is a local, which teardown does not see.
        HomeTabs.close(home);
    }

    /**
     * Stores user 7001 with the given token in both login preferences.
     */
    private void signIn(String ssoToken) {
        UserDetails user = new UserDetails();
        user.setUserId("7001");
        user.setEmailId("asha.rao@example.com");
        SharedPreferenceForLogin.storeCurrentUser(user, app);
        SharedPreferenceForLogin.storeAuthCredentials("YATRA", ssoToken, "7001", false, app);
    }

    private EcashActivity signedInEcashHome() {
        // A fixed token is used when the eCash home is built directly, without going through the
        // home screen.
        signIn("sso-asha");

        EcashActivity home = Robolectric.buildActivity(EcashActivity.class).setup().get();
        RecyclerView lines = home.findViewById(R.id.recycler_view_ecash_transactions);
        // Returns only after the transaction list has its adapter, so callers can read balances at
        // once.
        assertTrue(MainLooper.runUntil(() -> lines.getAdapter() != null, 10000));
        return home;
    }

    private static String digits(EcashActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString().replaceAll("\\D", "");
    }
}
