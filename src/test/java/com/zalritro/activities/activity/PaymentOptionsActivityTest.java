package com.zalritro.activities.activity;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.zalritro.activities.ActivitiesFixture;
import com.zalritro.activities.travellerdetails.PassengerActivity;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.R;
import com.zalritro.payment.customviews.BottomBarView;
import com.zalritro.utilities.customviews.MaterialInputText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import standin.AppServerSetting;
import standin.Bookings;
import standin.MainLooper;
import standin.StandInServer;

/**
 * The activity booking's payment screen as the traveller screen opens it: a fare the user's eCash
 * covers is paid through the payment server, then the held activity is booked (bookActivity.htm)
 * and the user is told the booking is confirmed; the server keeps the booking under the user.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentOptionsActivityTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ActivitiesFixture.start(app);
    }

    @After
    public void tearDown() {
        AppServerSetting.stop(app, server);
    }

    @Test
    public void fareCoveredByEcashIsPaidAndTheActivityBooked() {
        PassengerActivity passengers = ActivitiesFixture.travellers(app, ActivitiesFixture.reviewed(app, "ACT-DEL-FOOD", 2));
        Seen.type(((MaterialInputText) passengers.findViewById(com.zalritro.activities.R.id.pan_card_number_tv))
                .getTextInputLayout().getEditText(), "ABCDE1234F");
        Intent opened = ActivitiesFixture.proceedToPayment(app, passengers);
        PaymentOptionsActivity screen = Robolectric.buildActivity(PaymentOptionsActivity.class, opened).setup().get();

        BottomBarView bar = screen.findViewById(R.id.bottombar_view);
        assertTrue("eCash covers the fare, so the bar books", bar.isBookNowFlow());
        Seen.tap(bar.getProceedToPayBtn());

        String superPnr = screen.getSuperPNR();
        String confirmed = screen.getString(R.string.activity_booking_confirmed, superPnr);
        assertTrue(MainLooper.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && confirmed.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 10000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<JsonObject> booked = Bookings.list(PaymentFixture.USER);
        JsonObject booking = booked.get(booked.size() - 1);
        assertEquals(superPnr, booking.get("supplierConfirmationNumber").getAsString());
        assertEquals("CONFIRMED", booking.get("status").getAsString());

        Seen.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
