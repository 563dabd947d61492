package com.zalritro.payment.activities;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalritro.flights.activity.PaymentOptionsActivity;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.R;
import com.zalritro.payment.customviews.BottomBarView;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.MainLooper;
import standin.StandInServer;

/**
 * A wallet payment handed to an app gateway (Amazon Pay) that answers unpaid: the user is told,
 * stays on the payment screen, and the payment server records the payment as failed.
 */
@RunWith(RobolectricTestRunner.class)
public class LobPaymentOptionsActivityTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Started directly; the fixture's reviewedFlight call is what points the app at it.
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // Cleared so that only a message raised in this test can satisfy the wait for the error
        // text.
        MainLooper.clearSnackbars();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void amazonPayAnsweringUnpaidFailsThePaymentAndKeepsTheUserHere() throws Exception {
        // The super PNR SP9301 is the key the status lookups below use.
        PaymentFixture.reviewedFlight(app, server, "SP9301", 12000, "meera.iyer@example.com");
        PaymentOptionsActivity screen = Robolectric.buildActivity(PaymentOptionsActivity.class,
                new Intent(app, PaymentOptionsActivity.class)).setup().get();
        payByWallet(screen);

        String error = screen.getString(R.string.amazon_pay_error_msg);
        assertTrue(MainLooper.runUntilShown(screen.getWindow().getDecorView(), error, 10000));
        // Polls until the payments list holds exactly one entry and that entry's status is FAILED.
        assertTrue(MainLooper.runUntil(() -> status("SP9301").getAsJsonArray("payments").size() == 1
                && "FAILED".equals(status("SP9301").getAsJsonArray("payments").get(0).getAsJsonObject().get("status").getAsString()), 10000));
        JsonObject status = status("SP9301");
        assertFalse(status.get("paid").getAsBoolean());
        // The single recorded payment must carry the option code mw.
        assertEquals("mw", status.getAsJsonArray("payments").get(0).getAsJsonObject().get("payop").getAsString());
        // isFinishing being false shows the screen stayed open after the failure.
        assertFalse(screen.isFinishing());
    }

    /** The Amazon Pay page that the payment screen opens shows its web page. */
    @Test
    public void theAmazonPayPageOpensOnItsWebPage() {
        Intent page = new Intent(app, AmazonWebViewActivity.class).putExtra("url", server.url() + "/amazonpay/start").putExtra("rurl", server.url() + "/return");
        AmazonWebViewActivity web = Robolectric.buildActivity(AmazonWebViewActivity.class, page).setup().get();
        Seen.seen(web.findViewById(R.id.webview));
    }

    @Test
    public void aScreenClosedWhileWaitingForTheReviewDoesNotPayWhenTheReviewArrives() throws Exception {
        PaymentFixture.reviewedFlight(app, server, "SP9302", 12000, "meera.iyer@example.com");
        // The review's save answer has not come back yet.
        SharedPreferenceForPayment.setIsResponseReceived(app, false);
        ActivityController<PaymentOptionsActivity> controller = Robolectric.buildActivity(PaymentOptionsActivity.class,
                new Intent(app, PaymentOptionsActivity.class)).setup();
        PaymentOptionsActivity screen = controller.get();
        payByWallet(screen);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The screen is destroyed before the flag turns true, so any payment started after that
        // would come from a closed screen.
        controller.pause().stop().destroy();
        SharedPreferenceForPayment.setIsResponseReceived(app, true);

        // Polls for 3000 ms and expects the wait to run out: no payment may reach the server.
        assertFalse(MainLooper.runUntil(() -> status("SP9302").getAsJsonArray("payments").size() > 0, 3000));
    }

    /** Opens the wallets and taps the pay button. */
    private void payByWallet(PaymentOptionsActivity screen) {
        // Idles first so that the option rows have been added.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout options = screen.findViewById(R.id.payment_options_linearlayout);
        for (int i = 0; i < options.getChildCount(); i++) {
            // shows searches each row's whole view tree, because the title sits in a nested
            // TextView.
            if (shows(options.getChildAt(i), "Wallets")) {
                Seen.tap(options.getChildAt(i), R.id.payment_options_item_relativelayout);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Seen.tap(((BottomBarView) screen.findViewById(R.id.bottombar_view)).getProceedToPayBtn());
    }

    /** The payment server's record of the booking. */
    private JsonObject status(String superPnr) {
        // Checked exceptions are wrapped so that status can be called from inside the polling
        // lambdas.
        try {
            String answer = PaymentFixture.post(server.url() + "/PaySwift/bookingStatus.htm", "superPnr=" + superPnr);
            return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("response");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Depth-first search that returns true at the first TextView whose whole text equals the
     * target; partial matches do not count.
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
