/*
 * Tests PaymentOptionsActivity under Robolectric against a payment server started anew for each
 * test, with the reviewed booking, any promo code and the user set up through PaymentFixture
 * before the screen opens. Each test opens the screen with open(), acts on its views through Seen,
 * and waits with MainLooper.runUntil until an activity is started or a dialog or message appears.
 * It then checks what is handed on: the serialized payment map, the portal URL and the return
 * query. No browser runs the bank or wallet pages: the test posts to the portal URL itself, feeds
 * the return URL to the web view's client, and passes the web activity's result back to the
 * payment screen. The server's own record is read back by posting to its booking-status and
 * payment-info endpoints.
 */
package com.zalritro.flights.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalritro.Seen;
import com.zalritro.mini.Screens;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.activities.PaymentWebViewActivity;
import com.zalritro.payment.customviews.BottomBarView;
import com.zalritro.payment.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import standin.MainLooper;
import standin.StandInServer;

/**
 * The flight booking's payment screen as the passenger screen opens it (no extras, the review's
 * stored data): paying in full with eCash books through the payment server and opens the flight
 * ticket confirmation; a promo code the server refuses can be left out; a card pays what the
 * user's eCash leaves, and a card payment that the bank's page does not complete keeps the user on
 * the payment screen with the bank's reason (a code applied then leaves the card nothing to pay: the
 * paid booking's return page confirms it); a bank chosen for net banking, or a wallet, opens the
 * web payment page (the wallet picked last, also after the user left the wallets and came back); a
 * saved card of the user, offered with the options, is paid with its CVV alone and a code applied on
 * its page.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentOptionsActivityTest {

    /**
     * Started in setUp and closed in tearDown, so every test books against a server of its own;
     * its url() is the base for the endpoints the tests post to directly.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // Snackbars are cleared before each test, so a message shown in an earlier test cannot
        // satisfy runUntilShown in a later one.
        MainLooper.clearSnackbars();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Builds the screen with a bare intent, so it reads only the booking data the fixture stored
     * before this call. Idling the main looper after setup() runs the tasks posted while it was
     * created, so views filled in from those tasks exist when the test looks them up.
     */
    private PaymentOptionsActivity open() {
        ActivityController<PaymentOptionsActivity> controller = Robolectric.buildActivity(PaymentOptionsActivity.class,
                new Intent(app, PaymentOptionsActivity.class)).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void fareCoveredByEcashIsBookedAndOpensTicketConfirmation() throws Exception {
        PaymentFixture.reviewedFlight(app, server, "SP9001", 12000, PaymentFixture.USER);
        PaymentOptionsActivity screen = open();

        BottomBarView bar = screen.findViewById(R.id.bottombar_view);
        // The fixture's user has 16,200 eCash (the figure the card tests use), more than this
        // 12,000 fare, so nothing is left to pay by other means and the bar is in its book-now
        // mode.
        assertTrue("eCash covers the fare, so the bar books", bar.isBookNowFlow());
        Seen.tap(bar.getProceedToPayBtn());

        // Polls for up to 10,000 ms, letting the payment server's reply arrive, until an activity
        // start is recorded on the application; peek leaves it in place for getNextStartedActivity
        // to take.
        assertTrue(MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent confirmation = shadowOf(app).getNextStartedActivity();
        assertEquals("com.zalritro.flights.activity.TicketConfirmedActivity", confirmation.getComponent().getClassName());
        HashMap<?, ?> payment = (HashMap<?, ?>) confirmation.getSerializableExtra("hash_map_data_key");
        assertNotNull(payment);
        assertEquals("true", payment.get("suc"));
        assertEquals("SP9001", payment.get("super_pnr"));
        // All 12,000 of the fare is redeemed from eCash, sent as a string in the map like the
        // other values.
        assertEquals("12000", payment.get("ecashRedeemed"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void promoRefusedAtPayNowIsLeftOutWhenTheUserGoesOn() throws Exception {
        PaymentFixture.reviewedFlight(app, server, "SP9002", 12000, PaymentFixture.USER);
        PaymentFixture.appliedPromo(app, "MONSOON");
        PaymentOptionsActivity screen = open();

        Seen.tap(((BottomBarView) screen.findViewById(R.id.bottombar_view)).getProceedToPayBtn());

        // The refused code shows up as an AlertDialog when the user taps pay, not as an error on
        // the promo field.
        assertTrue(MainLooper.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView reason = dialog.findViewById(R.id.promocode_failure_msg_id);
        assertEquals("The promo code MONSOON has expired", Seen.text(reason));
        // The positive button goes on without the code; the booking then succeeds with discount
        // "0".
        Seen.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent confirmation = shadowOf(app).getNextStartedActivity();
        assertEquals("com.zalritro.flights.activity.TicketConfirmedActivity", confirmation.getComponent().getClassName());
        HashMap<?, ?> payment = (HashMap<?, ?>) confirmation.getSerializableExtra("hash_map_data_key");
        assertEquals("true", payment.get("suc"));
        assertEquals("0", payment.get("discount"));
    }

    @Test
    public void cardPaysWhatEcashLeavesAndAnUnpaidBankPageKeepsTheUserOnThePaymentScreen() throws Exception {
        PaymentFixture.reviewedFlight(app, server, "SP9003", 17000, PaymentFixture.USER);
        PaymentOptionsActivity screen = open();

        // The card takes what eCash leaves: 17,000 fare less 16,200 eCash is 800, checked in the
        // payment map below.
        PaymentFixture.payByCard(screen, "Meera Iyer");

        // The bank page is started for a result on the screen itself, so it is read from the
        // activity's record, not the application's.
        assertTrue(MainLooper.runUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null, 10000));
        ShadowActivity.IntentForResult bankPage = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PaymentWebViewActivity.class.getName(), bankPage.intent.getComponent().getClassName());
        HashMap<?, ?> payment = (HashMap<?, ?>) bankPage.intent.getSerializableExtra("payment_response_key");
        assertEquals("the card pays the fare less the 16200 eCash", "800", payment.get("amount"));

        // The web page: the bank's page sends the browser back to the return URL, unpaid.
        PaymentWebViewActivity web = Robolectric.buildActivity(PaymentWebViewActivity.class, bankPage.intent).setup().get();
        // The test posts to the portal URL itself and takes the return URL out of the page the
        // server answers with.
        String page = PaymentFixture.post(bankPage.intent.getStringExtra("portalUrl"), "");
        // Takes the text from just after the first "url=" up to the next double quote; for a page
        // holding url=R" the result is R.
        String back = page.substring(page.indexOf("url=") + 4, page.indexOf('"', page.indexOf("url=")));
        WebView webView = web.findViewById(R.id.webview);
        // Calls the client as the web view would when the bank's page redirects to the return URL;
        // the activity then finishes with a result.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, back);
        assertTrue(web.isFinishing());

        // Passes the web activity's result code and data back to the payment screen as
        // onActivityResult would, and idling runs what that schedules.
        shadowOf(screen).receiveResult(bankPage.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(screen.isFinishing());
        assertTrue(MainLooper.runUntilShown(screen.getWindow().getDecorView(), "The bank did not complete the payment", 10000));
        // Takes every started activity still recorded and checks that none of them is the ticket
        // confirmation.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(started.getComponent().getClassName().endsWith("TicketConfirmedActivity"));
        }

        // the bank's message gone, FLYNEW (1,500 off) applied on the card is more than the 800 the eCash left: the
        // eCash is lowered to 15,500, the card pays nothing, and the web view shows the paid booking's return page
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        View card = screen.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        Seen.type(card, R.id.promocode_text, "FLYNEW");
        Seen.tap(card, R.id.apply_promocode_button);
        TextView pay = ((BottomBarView) screen.findViewById(R.id.bottombar_view)).getProceedToPayBtn();
        // The wait's result is not asserted; the assertEquals just after it fails with the actual
        // text if Pay never reaches zero.
        MainLooper.runUntil(() -> "Pay \u20b90".contentEquals(pay.getText()), 10000);
        assertEquals("Pay \u20b90", Seen.text(pay));
        // Fare details agree: the eCash the code leaves, the code, nothing to pay
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("Fare details", Seen.touchWord(Seen.seen(screen, R.id.tv_fare_details_word)));
        Dialog details = ShadowDialog.getLatestDialog();
        // The second row of the breakup is the eCash line: 17,000 less the code's 1,500 is 15,500.
        View ecashLine = ((ViewGroup) Seen.seen(details, R.id.fare_breakup_items_linear_layout)).getChildAt(1);
        assertEquals("eCash Redeemed - \u20b915,500", Seen.text(ecashLine, R.id.fare_breakup_description_textview)
                + " " + Seen.text(ecashLine, R.id.fare_breakup_amount_textview));
        assertEquals("\u20b90", Seen.text(Seen.seen(details, R.id.fare_breakup_total_amt_val_textview)));
        Seen.tap(details, R.id.fare_breakup_got_it_textview);
        Seen.tap(pay);
        Intent returnPage = Screens.next(screen, PaymentWebViewActivity.class);
        HashMap<?, ?> paid = (HashMap<?, ?>) returnPage.getSerializableExtra("payment_response_key");
        assertEquals("true", paid.get("suc"));
        assertEquals("15500", paid.get("ecashRedeemed"));
        // Sends the screen back from the return page with the body the server gives for it; the
        // string this returns is the query the confirmation must carry and the request body for
        // the booking status.
        String query = Screens.goBack(screen, returnPage, PaymentFixture.post(returnPage.getStringExtra("portalUrl"), ""));
        Intent confirmation = Screens.next(screen, TicketConfirmedActivity.class);
        assertEquals(query, confirmation.getStringExtra("url_string_key"));
        assertTrue(screen.isFinishing());
        // the payment server's record of the booking: paid, by that payment
        JsonObject booking = JsonParser.parseString(PaymentFixture.post(server.url() + "/PaySwift/bookingStatus.htm", query))
                .getAsJsonObject().getAsJsonObject("response");
        assertTrue(booking.get("paid").getAsBoolean());
        assertEquals("PAID", booking.get("paymentStatus").getAsString());
        JsonArray payments = booking.getAsJsonArray("payments");
        // The last payment recorded is this one, with 15,500 of eCash.
        assertEquals(15500, payments.get(payments.size() - 1).getAsJsonObject().get("ecash").getAsInt());
        // Balance check: the user started with 16,200, so after redeeming 15,500 the server
        // reports 700 left for this booking.
        assertTrue("the user's 16,200 eCash less 15,500", PaymentFixture.post(server.url() + "/ccwebapp/mobile/common/mcommonandroid/getPaymentInfoV2.htm",
                "superPnr=SP9003&productCode=mdomandroid&bookingAmt=17000&cust_email=asha.rao%40example.com").contains("\"ecash\":\"700\""));
    }

    @Test
    public void theReturnPageReachedWithoutItsOutcomeIsLoadedAndThenSaysTheCardWasNotPaid() throws Exception {
        PaymentFixture.reviewedFlight(app, server, "SP9007", 17000, PaymentFixture.USER);
        PaymentOptionsActivity screen = open();
        PaymentFixture.payByCard(screen, "Meera Iyer");
        // The bank page's intent is taken as with the card test above.
        Intent bankPage = Screens.next(screen, PaymentWebViewActivity.class);
        // The portal is posted to so the server records the bank step before the return URL is
        // visited.
        PaymentFixture.post(bankPage.getStringExtra("portalUrl"), "");

        // the bank's page goes to the return URL without the outcome: the web view loads it, not stays stuck
        String rurl = bankPage.getStringExtra("rurl");
        PaymentWebViewActivity web = Robolectric.buildActivity(PaymentWebViewActivity.class, bankPage).setup().get();
        WebView webView = web.findViewById(R.id.webview);
        // Returning false means the web view loads the return URL itself; the activity is not
        // finished, since that URL carries no outcome yet.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, rurl));
        assertFalse(web.isFinishing());
        // the return page sends it on with the outcome: not paid, the user stays on the payment screen
        assertTrue(Screens.goBack(screen, bankPage, PaymentFixture.post(rurl, "")).contains("suc=false"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aBankChosenForNetBankingOpensItsPaymentPage() throws Exception {
        // A different user, whose balance leaves 10,800 of the 12,000 fare for the bank to take.
        PaymentFixture.reviewedFlight(app, server, "SP9004", 12000, "vikram.shah@example.com");
        PaymentOptionsActivity screen = open();

        PaymentFixture.choose(screen, "Net Banking");
        ListView others = screen.findViewById(R.id.another_banks_list);
        // Three entries: a header, then the two banks without a tile of their own.
        assertEquals("a header and the banks without a tile", 3, others.getAdapter().getCount());
        // Position 1 is the first bank after the header; the test then picks the tile below as
        // well, and the tile is the bank the payment goes to.
        Seen.tapItem(others, 1);
        // then a tile, picked by the bank's name it reads
        ArrayList<View> named = new ArrayList<>();
        // Finds the tile by the bank name it displays, so the test does not depend on the tile
        // order.
        screen.findViewById(R.id.fav_net_banking_stub_layout).findViewsWithText(named, "Kotak Bank", View.FIND_VIEWS_WITH_TEXT);
        assertEquals("Kotak Bank", Seen.text(named.get(0)));
        // The text view sits inside the tile; the tap goes to its parent, the tile itself.
        Seen.tap((View) named.get(0).getParent());
        Seen.tap(((BottomBarView) screen.findViewById(R.id.bottombar_view)).getProceedToPayBtn());

        assertTrue(MainLooper.runUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null, 10000));
        Intent bankPage = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PaymentWebViewActivity.class.getName(), bankPage.getComponent().getClassName());
        HashMap<?, ?> payment = (HashMap<?, ?>) bankPage.getSerializableExtra("payment_response_key");
        // The payop code set for net banking.
        assertEquals("nb", payment.get("payop"));
        assertEquals("Kotak's code", "162", payment.get("bankCode"));
        assertEquals("10800", payment.get("amount"));
    }

    @Test
    public void aWalletChosenOpensItsPaymentPage() throws Exception {
        PaymentFixture.reviewedFlight(app, server, "SP9005", 12000, "vikram.shah@example.com");
        PaymentOptionsActivity screen = open();

        PaymentFixture.choose(screen, "Wallets");
        ViewGroup wallets = screen.findViewById(R.id.layout_wallets);
        // Second row of the wallet grid, first position in that row.
        View mobikwik = wallets.getChildAt(1).findViewById(R.id.layout_wallet_pos1);
        assertEquals("MobiKwik", Seen.text(mobikwik, R.id.text_wallet_pos1));
        Seen.tap(mobikwik);
        Seen.tap(((BottomBarView) screen.findViewById(R.id.bottombar_view)).getProceedToPayBtn());

        assertTrue(MainLooper.runUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null, 10000));
        Intent walletPage = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PaymentWebViewActivity.class.getName(), walletPage.getComponent().getClassName());
        // The payop code set for wallets.
        assertEquals("mw", ((HashMap<?, ?>) walletPage.getSerializableExtra("payment_response_key")).get("payop"));
    }

    @Test
    public void aWalletPickedAfterComingBackToWalletsIsTheOnePaid() throws Exception {
        PaymentFixture.reviewedFlight(app, server, "SP9008", 12000, "vikram.shah@example.com");
        PaymentOptionsActivity screen = open();

        PaymentFixture.choose(screen, "Wallets");
        // First row, second position: the wallet picked before going back.
        View paytm = ((ViewGroup) screen.findViewById(R.id.layout_wallets)).getChildAt(0).findViewById(R.id.layout_wallet_pos2);
        assertEquals("Paytm", Seen.text(paytm, R.id.text_wallet_pos2));
        Seen.tap(paytm);
        // Going back returns to the list of options; choosing wallets again rebuilds the grid, and
        // the pick made before must not carry over.
        screen.onBackPressed(); // back to the options, then the wallets again
        shadowOf(Looper.getMainLooper()).idle();
        PaymentFixture.choose(screen, "Wallets");
        View mobikwik = ((ViewGroup) screen.findViewById(R.id.layout_wallets)).getChildAt(1).findViewById(R.id.layout_wallet_pos1);
        Seen.tap(mobikwik);
        Seen.tap(((BottomBarView) screen.findViewById(R.id.bottombar_view)).getProceedToPayBtn());

        assertTrue(MainLooper.runUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null, 10000));
        Intent walletPage = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PaymentWebViewActivity.class.getName(), walletPage.getComponent().getClassName());
        HashMap<?, ?> payment = (HashMap<?, ?>) walletPage.getSerializableExtra("payment_response_key");
        assertEquals("mw", payment.get("payop"));
        // No bankCode in the map for the wallet picked second.
        assertEquals("MobiKwik's page, not Paytm's picked before", null, payment.get("bankCode"));
    }

    @Test
    public void aSavedCardIsOfferedWithTheOptionsAndPaysWithItsCvv() throws Exception {
        PaymentFixture.reviewedFlight(app, server, "SP9006", 20000, PaymentFixture.USER);
        PaymentOptionsActivity screen = open();

        RecyclerView cards = screen.findViewById(R.id.recycler_view_saved_card);
        // Both saved cards of the fixture's user are listed before any option is chosen.
        assertEquals("the user's two saved cards", 2, cards.getAdapter().getItemCount());
        // The view holder exists only because open() idled the looper, letting the list lay out
        // its rows.
        View visa = cards.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("4111-11XX-XXXX-1111", Seen.text(visa, R.id.tv_card_number));
        assertEquals("the row's holder, first and last name apart", "Asha Rao", Seen.text(visa, R.id.tv_name_on_card));
        Seen.tap(visa);
        shadowOf(Looper.getMainLooper()).idle();
        // the picked card's page covers the options: its number, then its CVV field, then the save box, one under the other
        View picked = screen.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
        assertEquals("4111-11XX-XXXX-1111", Seen.text(picked, R.id.tv_card_number));
        assertEquals("the holder's name under the number", "Asha Rao", Seen.text(picked, R.id.tv_name_on_card));
        // Compares on-screen rectangles; with right and bottom exclusive, views that just touch
        // have number.bottom equal to cvv.top, hence the <= checks.
        android.graphics.Rect number = onScreen(Seen.seen(picked, R.id.tv_card_number));
        android.graphics.Rect cvv = onScreen(Seen.seen(picked, R.id.et_cvv));
        assertTrue(number + " above " + cvv, number.bottom <= cvv.top);
        android.graphics.Rect saveBox = onScreen(Seen.seen(picked, R.id.savecard_checkbox));
        assertTrue(saveBox.top >= cvv.bottom);
        // then the promo code field with its Apply beside it
        android.graphics.Rect promo = onScreen(Seen.seen(picked, R.id.promocode_text));
        assertTrue(promo.top >= saveBox.bottom);
        android.graphics.Rect apply = onScreen(Seen.seen(picked, R.id.apply_promocode_button));
        assertTrue(promo + " beside " + apply, apply.left >= promo.right);
        assertEquals("Apply", Seen.text(picked, R.id.apply_promocode_button));
        // The card page sits over the options; a background keeps the options under it from
        // showing through.
        assertNotNull("the page hides the options under it", picked.getBackground());
        // a code on the page: an unknown one reads the server's reason under the field, FLYNEW (10% up to 1,500) lowers Pay
        TextInputLayout code = picked.findViewById(R.id.promocode_edittext);
        TextView pay = ((BottomBarView) screen.findViewById(R.id.bottombar_view)).getProceedToPayBtn();
        Seen.type(picked, R.id.promocode_text, "NOSUCH");
        Seen.tap(picked, R.id.apply_promocode_button);
        // An unknown code sets an error on the TextInputLayout, read from the Material error view
        // inside it.
        assertTrue(MainLooper.runUntil(() -> code.getError() != null, 10000));
        assertEquals("The promo code NOSUCH is not valid", Seen.text(code, com.google.android.material.R.id.textinput_error));
        Seen.type(picked, R.id.promocode_text, "FLYNEW");
        Seen.tap(picked, R.id.apply_promocode_button);
        // Once a code applies, the field is disabled; the wait keys on that, not on the Pay text.
        assertTrue(MainLooper.runUntil(() -> !code.isEnabled(), 10000));
        // 20,000 fare less 16,200 eCash less the code's 1,500 leaves 2,300.
        assertEquals("Pay \u20b92,300", Seen.text(pay));
        // The CVV is the only card detail typed; the number and holder come from the saved card.
        Seen.type(picked, R.id.et_cvv, "123");
        Seen.tap(pay);
        // no device profile (the profiling stand-in never completes): the card is paid after the 10 s wait
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        // After the ten seconds, the bank page is started for a result, as with a card typed in.
        assertTrue(MainLooper.runUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null, 10000));
        Intent bankPage = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PaymentWebViewActivity.class.getName(), bankPage.getComponent().getClassName());
        HashMap<?, ?> payment = (HashMap<?, ?>) bankPage.getSerializableExtra("payment_response_key");
        // The payop code set for a saved card.
        assertEquals("qb", payment.get("payop"));
        assertEquals("the card pays the fare less the 16200 eCash and the code's 1500", "2300", payment.get("amount"));
        // The first payment the server holds for this booking carries the code and its 1,500
        // discount.
        JsonObject sent = JsonParser.parseString(PaymentFixture.post(server.url() + "/PaySwift/bookingStatus.htm", "superPnr=SP9006"))
                .getAsJsonObject().getAsJsonObject("response").getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals("FLYNEW", sent.get("promoCode").getAsString());
        assertEquals(1500, sent.get("discount").getAsInt());
    }

    /**
     * Screen rectangle of a view: its top-left from getLocationOnScreen, extended by its width and
     * height.
     */
    private static android.graphics.Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
