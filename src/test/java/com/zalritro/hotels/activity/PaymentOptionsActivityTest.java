package com.zalritro.hotels.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zalritro.hotels.passenger.view.PassengerHotelActivityTest;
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

import standin.AppServerSetting;
import standin.Bookings;
import standin.MainLooper;
import standin.StandInServer;

/**
 * A reviewed hotel room with its guest saved, paid with eCash on the hotel payment screen (not
 * paying at the hotel): the hotel confirmation it opens confirms the booking with the server and
 * shows the booking reference the server gave it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentOptionsActivityTest {

    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppServerSetting.startFor(app);
    }

    @After
    public void tearDown() {
        AppServerSetting.stop(app, server);
    }

    @Test
    public void paidHotelIsConfirmedWithTheServersBookingReference() throws Exception {
        String superPnr = PassengerHotelActivityTest.reviewGoaRoom(app, server).get("super_pnr").getAsString();
        PassengerHotelActivityTest.post(server.url() + "/ccwebapp/mobile/hotel/mdomhotelandroid/saveHotelReviewDetailsV2.htm",
                "superpnr=" + superPnr + "&roomGuests[0].guestDetails[0].firstName=Asha&roomGuests[0].guestDetails[0].lastName=Rao"
                        + "&user.emailId=" + PaymentFixture.USER + "&amount=7840");
        PaymentFixture.reviewedHotel(app, server, superPnr, 7840, PaymentFixture.USER);
        Intent intent = new Intent(app, PaymentOptionsActivity.class)
                .putExtra("isPayAtHotelSelected", false).putExtra("guaranteeType", "");
        PaymentOptionsActivity screen = Robolectric.buildActivity(PaymentOptionsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((BottomBarView) screen.findViewById(R.id.bottombar_view)).getProceedToPayBtn().performClick();

        assertTrue(MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent confirmation = shadowOf(app).getNextStartedActivity();
        assertEquals(TicketConfirmedActivity.class.getName(), confirmation.getComponent().getClassName());
        TicketConfirmedActivity confirmed = Robolectric.buildActivity(TicketConfirmedActivity.class, confirmation).setup().get();
        assertTrue(MainLooper.runUntil(() -> !Bookings.list(PaymentFixture.USER).isEmpty(), 10000));
        String reference = Bookings.list(PaymentFixture.USER).get(0).get("bookingReferenceNo").getAsString();
        TextView shown = confirmed.findViewById(com.zalritro.hotels.R.id.booking_ref_no_tv);
        assertTrue(MainLooper.runUntil(() -> shown.getText().toString().endsWith(reference), 10000));
    }
}
