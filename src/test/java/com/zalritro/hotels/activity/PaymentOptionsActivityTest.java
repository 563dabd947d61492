package com.zalritro.hotels.activity;

import com.zalritro.wearappcommon.domain.RoomUser;
import com.zalritro.appcommons.cards.TravelerView;
import android.app.Activity;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.hotels.passenger.view.PassengerHotelActivity;
import com.zalritro.hotels.passenger.view.PassengerHotelActivityTest;
import com.zalritro.mini.Screens;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.R;
import com.zalritro.payment.activities.PaymentWebViewActivity;
import com.zalritro.payment.customviews.BottomBarView;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.AppServerSetting;
import standin.Bookings;
import standin.MainLooper;
import standin.StandInServer;

/**
 * A reviewed hotel room with its guest saved, paid with eCash on the hotel payment screen (not
 * paying at the hotel): the hotel confirmation it opens confirms the booking with the server and
 * shows the booking reference the server gave it. The same room paid at the hotel (the Goa hotel
 * takes payment there): nothing is charged and the booking is confirmed. A user, her eCash unticked, pays
 * the room by card: a promo code applied there is checked by the server, which refuses one and takes
 * another off; the pay button asks for the stay less it and the card goes to the bank's page for that;
 * backed out of the card's page, a saved card asks for and pays the whole stay.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentOptionsActivityTest {

    private StandInServer server;
    private String superPnr;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppServerSetting.startFor(app);
    }

    @After
    public void tearDown() {
        AppServerSetting.stop(app, server);
    }

    /**
     * A Goa room reviewed (paying at the hotel chosen on the review, or not), its guest entered by the
     * signed-in user on the guest screen, which saves the review with the server and opens the hotel
     * payment screen with what the answer gave it.
     * Paying now, the guest screen fetches the payment options as it opens, and they have come by
     * the time the user has filled it in: Continue opens a payment screen at once, and the save's
     * answer opens the one on top, which the user pays on.
     */
    private PaymentOptionsActivity payScreen(boolean payAtHotel) throws Exception {
        return payScreen(payAtHotel, PaymentFixture.USER);
    }

    private PaymentOptionsActivity payScreen(boolean payAtHotel, String user) throws Exception {
        PassengerHotelActivity guest = PassengerHotelActivityTest.reviewedGuest(app, user, payAtHotel);
        superPnr = SharedPreferenceUtils.getHotelSuperPNR(app);
        assertTrue(payAtHotel || MainLooper.runUntil(() -> SharedPreferenceForPayment.getPaymentScreenVisibityInformation(app) != null, 10000));
        Seen.type(guest, R.id.email_address_edittext, user);
        Seen.tap(guest, R.id.hotel_guest_continue);
        List<Intent> started = new ArrayList<>();
        assertTrue(MainLooper.runUntil(() -> {
            for (Intent next; (next = shadowOf(guest).getNextStartedActivity()) != null; ) {
                started.add(next);
            }
            return started.stream().anyMatch(intent -> intent.hasExtra("isPayAtHotelSelected"));
        }, 10000));
        PaymentOptionsActivity screen = Robolectric.buildActivity(PaymentOptionsActivity.class, started.get(started.size() - 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        return screen;
    }

    /** The confirmation the payment opened, once the server has confirmed the booking: its reference, the stay, the policies. */
    private View confirmation(boolean payAtHotel) {
        assertTrue(MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent confirmation = shadowOf(app).getNextStartedActivity();
        assertEquals(TicketConfirmedActivity.class.getName(), confirmation.getComponent().getClassName());
        assertEquals(payAtHotel, confirmation.getBooleanExtra("isPayAtHotelSelected", !payAtHotel));
        TicketConfirmedActivity confirmed = Robolectric.buildActivity(TicketConfirmedActivity.class, confirmation).setup().get();
        assertTrue(MainLooper.runUntil(() -> !Bookings.list(PaymentFixture.USER).isEmpty(), 10000));
        String reference = Bookings.list(PaymentFixture.USER).get(0).get("bookingReferenceNo").getAsString();
        TextView shown = confirmed.findViewById(com.zalritro.hotels.R.id.booking_ref_no_tv);
        assertTrue(MainLooper.runUntil(() -> shown.getText().toString().endsWith(reference), 10000));
        assertTrue(Seen.text(shown).endsWith(reference));
        // the stay's values beside their labels: the rooms booked, the booking's status
        assertEquals("Rooms", Seen.text(confirmed, com.zalritro.hotels.R.id.hotel_rooms_label_textview));
        assertEquals("1", Seen.text(confirmed, com.zalritro.hotels.R.id.hotel_number_of_rooms_textview));
        assertEquals("2 Adult", Seen.text(confirmed, com.zalritro.hotels.R.id.hotel_occupancy_textview)); // the room's guests
        assertEquals("Booking status", Seen.text(confirmed, com.zalritro.hotels.R.id.hotel_booking_status_label_textview));
        assertEquals("CONFIRMED", Seen.text(confirmed, com.zalritro.hotels.R.id.hotel_booking_status_textview));
        // the hotel's policies under their header, after the payment summary (data/hotels/hotels.json)
        View cards = confirmed.findViewById(com.zalritro.hotels.R.id.scroll_container);
        ViewGroup policies = (ViewGroup) Screens.worded(cards, "Hotel policies").getParent();
        assertEquals("Hotel policies", Seen.text(policies.getChildAt(0)));
        assertEquals("Guests must carry a photo id", Seen.text(policies.getChildAt(1)));
        assertEquals("Pets are not allowed", Seen.text(policies.getChildAt(2)));
        return cards;
    }

    /** The amount the payment summary's row of this label reads. */
    private static String amount(View cards, String label) {
        View row = (View) Seen.seen(Screens.worded(cards, label)).getParent().getParent();
        return Seen.text(row, com.zalritro.hotels.R.id.tv_fare_breakup_amount);
    }

    @Test
    public void paidHotelIsConfirmedWithTheServersBookingReference() throws Exception {
        PaymentOptionsActivity screen = payScreen(false);
        // the save's answer offers the user's eCash (her e-cash ledger: 16,500) redeemed by default, which covers the stay
        assertEquals("(Available eCash is \u20b916,500)", Seen.text(screen, R.id.tv_redeem_info));
        assertEquals("\u20b90", Seen.text(screen, R.id.payable_amount_tv));
        TextView proceed = ((BottomBarView) screen.findViewById(R.id.bottombar_view)).getProceedToPayBtn();
        assertEquals("Book now", Seen.text(proceed));
        // one promo field stands, the eCash section's (the page held a second, under it)
        View ecash = screen.findViewById(R.id.fragment_container_ecash);
        assertEquals("Enter a promo code", Seen.<TextView>seen(ecash, R.id.promocode_text).getHint().toString());
        assertEquals(1, shown(screen.getWindow().getDecorView(), R.id.promocode_text));

        Seen.tap(proceed);

        confirmation(false);
    }

    /** How many views of this id are shown under the view. */
    private static int shown(View view, int id) {
        int shown = view.getId() == id && view.isShown() ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown += shown(((ViewGroup) view).getChildAt(i), id);
        }
        return shown;
    }

    /**
     * "Pay at hotel" on the payment screen: the user's eCash, redeemed by default, would cover the stay
     * and hides the other options, so the user unticks it; the option, its button, the dialog's
     * confirmation; nothing to pay: the payment server's page sends the web view back with the paid outcome.
     */
    public static void payAtTheHotel(PaymentOptionsActivity screen) throws Exception {
        Seen.touch(screen.findViewById(R.id.check_box_ecash));
        assertEquals("Pay at hotel", Seen.text(screen.findViewById(R.id.payAtHotelHeaderLayout), R.id.payment_option_textview));
        Seen.tap(screen, R.id.payAtHotelHeaderLayout);
        TextView proceed = ((BottomBarView) screen.findViewById(R.id.bottombar_view)).getProceedToPayBtn();
        assertEquals("Pay At Hotel", Seen.text(proceed));
        Seen.tap(proceed);
        Seen.tap(ShadowDialog.getLatestDialog(), R.id.payathotel_confirmation_button);
        Intent page = Screens.next(screen, PaymentWebViewActivity.class);
        Screens.goBack(screen, page, PaymentFixture.post(page.getStringExtra("portalUrl"), ""));
    }

    /** The payment server's record of the booking: paid at the hotel ("pah"), nothing charged. */
    public static void nothingCharged(StandInServer server, String superPnr) throws Exception {
        JsonObject payment = PassengerHotelActivityTest.post(server.url() + "/PaySwift/bookingStatus.htm", "superPnr=" + superPnr)
                .getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals("pah", payment.get("payop").getAsString());
        assertEquals(0, payment.get("amount").getAsInt());
    }

    @Test
    public void roomPaidAtTheHotelIsConfirmedWithNothingCharged() throws Exception {
        PaymentOptionsActivity screen = payScreen(true);

        payAtTheHotel(screen);

        View cards = confirmation(true);
        assertEquals("CONFIRMED", Bookings.list(PaymentFixture.USER).get(0).get("status").getAsString());
        nothingCharged(server, superPnr);
        // its summary: the stay's total, of which nothing is paid now
        assertEquals("\u20b97,840", amount(cards, "Total"));
        assertEquals("\u20b90", amount(cards, "Pay now"));
    }

    @Test
    public void aCardPaysTheStayUpToTheBanksPage() throws Exception {
        // a user with saved cards, her eCash unticked: the card pays the whole stay less the promo code the server takes, as the pay button says
        PaymentOptionsActivity screen = payScreen(false);
        Seen.touch(screen.findViewById(R.id.check_box_ecash));
        View card = PaymentFixture.fillCard(screen, "Asha Rao");
        TextView pay = ((BottomBarView) screen.findViewById(R.id.bottombar_view)).getProceedToPayBtn();
        TextInputLayout promo = card.findViewById(R.id.promocode_edittext);
        Seen.tap(card, R.id.apply_promocode_button);
        assertEquals("Please enter a promo code.", Seen.text(promo, com.google.android.material.R.id.textinput_error));
        Seen.type(card, R.id.promocode_text, "WINTER25");
        assertNull(promo.getError()); // gone once a code is typed
        Seen.tap(card, R.id.apply_promocode_button);
        assertTrue(MainLooper.runUntil(() -> promo.getError() != null, 10000));
        assertEquals("The promo code WINTER25 is not valid", Seen.text(promo, com.google.android.material.R.id.textinput_error));
        Seen.type(card, R.id.promocode_text, "STAY500"); // data/payment/promos.json: 500 off a stay of 2,500 or more
        Seen.tap(card, R.id.apply_promocode_button);
        assertTrue(MainLooper.runUntil(() -> !promo.isEnabled(), 10000));
        assertEquals("Pay \u20b97,340", Seen.text(pay));
        Seen.tap(pay);

        assertTrue(MainLooper.runUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null, 10000));
        Intent bankPage = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PaymentWebViewActivity.class.getName(), bankPage.getComponent().getClassName());
        assertEquals("7340", ((java.util.HashMap<?, ?>) bankPage.getSerializableExtra("payment_response_key")).get("amount"));

        // back from the bank's page and the card's page (system back), the code goes with it: a saved card reads and pays the whole stay
        screen.onBackPressed();
        Seen.tap(((RecyclerView) screen.findViewById(R.id.recycler_view_saved_card)).findViewHolderForAdapterPosition(0).itemView);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Pay \u20b97,840", Seen.text(pay));
        Seen.type(screen.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView(), R.id.et_cvv, "123");
        Seen.tap(pay);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS); // no device profile: the saved card is paid after the 10 s wait
        assertTrue(MainLooper.runUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null, 10000));
        java.util.HashMap<?, ?> saved = (java.util.HashMap<?, ?>) shadowOf(screen).getNextStartedActivityForResult().intent.getSerializableExtra("payment_response_key");
        assertEquals("qb", saved.get("payop"));
        assertEquals("7840", saved.get("amount"));
    }

    @Test
    public void theLeadGuestOutsideMyBookingsShowsNoAgeTheBookingDoesNotHold() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        TravelerView guest = new TravelerView(screen, new RoomUser("Mrs", "Asha", "Rao"), false);
        screen.setContentView(guest);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, guest.findViewById(com.zalritro.appcommons.R.id.traveler_age).getVisibility());
    }
}
