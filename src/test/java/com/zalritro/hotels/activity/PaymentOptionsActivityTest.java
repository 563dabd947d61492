package com.zalritro.hotels.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalritro.hotels.passenger.view.PassengerHotelActivityTest;
import com.zalritro.mini.Screens;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.R;
import com.zalritro.payment.customviews.BottomBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AppServerSetting;
import standin.Bookings;
import standin.MainLooper;
import standin.StandInServer;

/**
 * A reviewed hotel room with its guest saved, paid with eCash on the hotel payment screen (not
 * paying at the hotel): the hotel confirmation it opens confirms the booking with the server and
 * shows the booking reference the server gave it. The same room paid at the hotel (the Goa hotel
 * takes payment there): nothing is charged and the booking is confirmed.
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

    /** A reviewed Goa room with its guest saved, on the hotel payment screen (paying at the hotel or not). */
    private PaymentOptionsActivity payScreen(boolean payAtHotel) throws Exception {
        superPnr = PassengerHotelActivityTest.reviewGoaRoom(app, server).get("super_pnr").getAsString();
        PassengerHotelActivityTest.post(server.url() + "/ccwebapp/mobile/hotel/mdomhotelandroid/saveHotelReviewDetailsV2.htm",
                "superpnr=" + superPnr + "&roomGuests[0].guestDetails[0].firstName=Asha&roomGuests[0].guestDetails[0].lastName=Rao"
                        + "&user.emailId=" + PaymentFixture.USER + "&amount=7840&payAtHotel=" + (payAtHotel ? "Y" : "N"));
        PaymentFixture.reviewedHotel(app, server, superPnr, 7840, PaymentFixture.USER);
        Intent intent = new Intent(app, PaymentOptionsActivity.class)
                .putExtra("isPayAtHotelSelected", payAtHotel).putExtra("guaranteeType", "");
        PaymentOptionsActivity screen = Robolectric.buildActivity(PaymentOptionsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The confirmation the payment opened, built, once the server has confirmed the booking. */
    private TicketConfirmedActivity confirmation(boolean payAtHotel) {
        assertTrue(MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent confirmation = shadowOf(app).getNextStartedActivity();
        assertEquals(TicketConfirmedActivity.class.getName(), confirmation.getComponent().getClassName());
        assertEquals(payAtHotel, confirmation.getBooleanExtra("isPayAtHotelSelected", !payAtHotel));
        TicketConfirmedActivity confirmed = Robolectric.buildActivity(TicketConfirmedActivity.class, confirmation).setup().get();
        assertTrue(MainLooper.runUntil(() -> !Bookings.list(PaymentFixture.USER).isEmpty(), 10000));
        return confirmed;
    }

    @Test
    public void paidHotelIsConfirmedWithTheServersBookingReference() throws Exception {
        PaymentOptionsActivity screen = payScreen(false);

        ((BottomBarView) screen.findViewById(R.id.bottombar_view)).getProceedToPayBtn().performClick();

        TicketConfirmedActivity confirmed = confirmation(false);
        String reference = Bookings.list(PaymentFixture.USER).get(0).get("bookingReferenceNo").getAsString();
        TextView shown = confirmed.findViewById(com.zalritro.hotels.R.id.booking_ref_no_tv);
        assertTrue(MainLooper.runUntil(() -> shown.getText().toString().endsWith(reference), 10000));
    }

    @Test
    public void roomPaidAtTheHotelIsConfirmedWithNothingCharged() throws Exception {
        PaymentOptionsActivity screen = payScreen(true);

        screen.findViewById(R.id.payAtHotelHeaderLayout).performClick();
        ((BottomBarView) screen.findViewById(R.id.bottombar_view)).getProceedToPayBtn().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.payathotel_confirmation_button).performClick();
        // nothing to pay: the payment server's page sends the web view back with the paid outcome
        assertTrue(MainLooper.runUntil(() -> shadowOf(screen).peekNextStartedActivityForResult() != null, 10000));
        Intent page = shadowOf(screen).getNextStartedActivityForResult().intent;
        Screens.goBack(screen, page, PaymentFixture.post(page.getStringExtra("portalUrl"), ""));

        confirmation(true);
        assertEquals("CONFIRMED", Bookings.list(PaymentFixture.USER).get(0).get("status").getAsString());
        JsonObject payment = PassengerHotelActivityTest.post(server.url() + "/PaySwift/bookingStatus.htm", "superPnr=" + superPnr)
                .getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals("pah", payment.get("payop").getAsString());
        assertEquals(0, payment.get("amount").getAsInt());
    }
}
