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
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.table.TableUtils;
import com.zalritro.activities.ActivitiesFixture;
import com.zalritro.activities.SSP.RecentSearchItem;
import com.zalritro.activities.storage.DatabaseHelper;
import com.zalritro.activities.SRP.ActivitiesMainActivity;
import com.zalritro.activities.SRP.ActivitiesMainActivityTest;
import com.zalritro.activities.activitydetails.ActivityDetailsActivity;
import com.zalritro.activities.availability.CheckAvailability;
import com.zalritro.activities.tourgrade.TourGradeActivity;
import com.zalritro.activities.travellerdetails.PassengerActivity;
import com.zalritro.login.utils.SharedPreferenceForLogin;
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
 * The activities job from the home's Activities tile (a city searched, an activity, a slot for two,
 * the traveller), then the payment screen as the traveller screen opens it: a fare the user's eCash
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
    public void tearDown() throws Exception {
        AppServerSetting.stop(app, server);
        // the search stored Jaipur as a recent search in the shared activities database
        TableUtils.clearTable(DatabaseHelper.getHelper(app).getConnectionSource(), RecentSearchItem.class);
    }

    @Test
    public void fareCoveredByEcashIsPaidAndTheActivityBooked() {
        // from the home's Activities tile: "Jai" typed in the search, Jaipur picked, its block printing
        // workshop's details, a day of next month with a slot for two adults, its grade, the review
        ActivitiesMainActivity results = ActivitiesMainActivityTest.chooseJaipur(app, "Jai");
        RecyclerView list = results.findViewById(com.zalritro.activities.R.id.activities_list);
        assertTrue(MainLooper.runUntil(() -> list.getAdapter().getItemCount() == 2, 10000));
        View workshop = ActivitiesFixture.row(list, 0);
        if (!"Block Printing Workshop".equals(Seen.text(workshop, com.zalritro.activities.R.id.activity_name))) {
            workshop = ActivitiesFixture.row(list, 1);
        }
        assertEquals("Block Printing Workshop", Seen.text(workshop, com.zalritro.activities.R.id.activity_name));
        Seen.tap(workshop, com.zalritro.activities.R.id.book_now);
        ActivityDetailsActivity details = ActivitiesFixture.next(app, ActivityDetailsActivity.class);
        View book = details.findViewById(com.zalritro.activities.R.id.book_now);
        assertTrue(MainLooper.runUntil(() -> book.getVisibility() == View.VISIBLE, 10000));
        CheckAvailability availability = ActivitiesFixture.availability(app, details);
        ActivitiesFixture.travellers(availability, 2);
        Seen.tap(availability, com.zalritro.activities.R.id.book_now);
        PassengerActivity passengers = ActivitiesFixture.travellers(app,
                ActivitiesFixture.bookGrade(app, ActivitiesFixture.next(app, TourGradeActivity.class), 0));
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
        // kept under the user's session (the user signed in on the home)
        List<JsonObject> booked = Bookings.list(SharedPreferenceForLogin.getSSOToken(app));
        JsonObject booking = booked.get(booked.size() - 1);
        assertEquals(superPnr, booking.get("supplierConfirmationNumber").getAsString());
        assertEquals("CONFIRMED", booking.get("status").getAsString());

        Seen.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
