package com.zalritro.payment.fragments;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.activity.PaymentOptionsActivity;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.R;
import com.zalritro.payment.activities.TermsAndConditionActivity;
import com.zalritro.payment.customviews.BottomBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import standin.MainLooper;
import standin.StandInServer;

/**
 * EMI on the amount left after eCash (12,000 fare, 1,200 eCash: 10,800): only the banks whose
 * range holds it are offered (not American Express, from 20,000), and of the chosen bank only the
 * plans that hold it (ICICI's 9 months needs 15,000); Pay without a bank asks for one; the EMI
 * terms open on their own screen, which loads the EMI terms page.
 */
@RunWith(RobolectricTestRunner.class)
public class EmiCardFragmentTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // Done before the screen is built, so a message left from an earlier test is not the one
        // the Pay check below matches.
        MainLooper.clearSnackbars();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void banksAndPlansAreThoseOfTheAmountLeftAfterEcash() throws Exception {
        PaymentFixture.reviewedFlight(app, server, "SP9201", 12000, "vikram.shah@example.com");
        PaymentOptionsActivity screen = Robolectric.buildActivity(PaymentOptionsActivity.class,
                new Intent(app, PaymentOptionsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout options = screen.findViewById(R.id.payment_options_linearlayout);
        View emiRow = null;
        // Stops at the first row whose subtree shows exactly "EMI"; if no row does, emiRow stays
        // null.
        for (int i = 0; i < options.getChildCount() && emiRow == null; i++) {
            if (shows(options.getChildAt(i), "EMI")) {
                emiRow = options.getChildAt(i);
            }
        }
        Seen.tap(emiRow, R.id.payment_options_item_relativelayout);
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS); // the pay button shows 700 ms after the option
        EmiCardFragment emi = null;
        // There is no break on a match, so with several EmiCardFragment instances the last one
        // listed is kept; with none, emi stays null and emi.getView() below throws a
        // NullPointerException.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EmiCardFragment) {
                emi = (EmiCardFragment) fragment;
            }
        }

        Seen.tap(((BottomBarView) screen.findViewById(R.id.bottombar_view)).getProceedToPayBtn());
        // a snackbar: a snackbar an earlier screen left up leaves first, as the clock runs
        assertTrue(MainLooper.runUntilShown(screen.getWindow().getDecorView(), screen.getString(R.string.emi_choose_bank), 10000));

        RecyclerView banks = emi.getView().findViewById(R.id.bank_recycler_view);
        // Measuring and laying out by hand, exactly 1080 wide and at most 1920 high, makes the
        // list bind its rows, so findViewHolderForAdapterPosition below has holders to return.
        banks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        banks.layout(0, 0, 1080, banks.getMeasuredHeight());
        // The adapter's count is checked, not only the visible text, so a bank outside the amount
        // must be absent from its data.
        assertEquals(2, banks.getAdapter().getItemCount());
        assertTrue(shows(banks, "HDFC Bank"));
        assertTrue(shows(banks, "ICICI Bank"));

        // Position 1 is the second row; the name check next confirms it is ICICI Bank rather than
        // trusting the order.
        Seen.tap(banks.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("ICICI Bank", Seen.text(emi.getView(), R.id.selectedBankName));
        // getOfferedPlans is read after the bank tap, so its size and first tenure pin the plan
        // filter's result for that bank.
        assertEquals(1, emi.getOfferedPlans().size());
        assertEquals(6, emi.getOfferedPlans().get(0).getEmiTenure());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        Seen.tap(emi.getView(), R.id.emi_terms_and_condition);
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(TermsAndConditionActivity.class.getName(), terms.getComponent().getClassName());
        // Only a URL containing "emi" is required, so the check holds for any loaded page whose
        // address has that text.
        WebView page = Robolectric.buildActivity(TermsAndConditionActivity.class, terms).setup().get().findViewById(R.id.ecash_webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("emi"));
    }

    /**
     * True as soon as any TextView in the subtree shows exactly this text, case included; "EMI"
     * would not match a row reading "EMI Options".
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
