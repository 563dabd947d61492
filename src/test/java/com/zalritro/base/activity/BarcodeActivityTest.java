/*
 * Opens the boarding-pass barcode screen for a flight booking registered with a local server, with
 * one passenger parsed from JSON, and checks what the server's answer does to the screen. For a
 * reference the server knows, the passenger object held by the screen's barcode page gains a
 * barcode URL; for an unknown reference, the error layout becomes visible. A separate test binds
 * the list adapter alone inside a bare activity and checks the passenger card. Teardown stops the
 * server that each test started.
 */
package com.zalritro.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.Seen;
import com.zalritro.base.R;
import com.zalritro.base.adapter.BarcodeAdapter;
import com.zalritro.base.fragments.BarCodeFragment;
import com.zalritro.wearappcommon.domain.PassengerConfirmationDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import standin.AppServerSetting;
import standin.Bookings;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Boarding-pass barcode: the passenger of a booked flight gets the barcode the server makes for
 * the booking and passenger; a booking the server does not know shows the error with its retry.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeActivityTest {

    /**
     * Assigned in each test, either through open or directly, and stopped after the test.
     */
    private StandInServer server;

    @After
    public void stopServer() {
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    private BarcodeActivity open(String reference) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        JsonObject booking = new JsonObject();
        booking.addProperty("bookingId", "FL-BARCODE-9");
        booking.addProperty("lob", "flight");
        // Registers the booking under this user key; only the reference FL-BARCODE-9 matches it,
        // which is what makes FL-UNKNOWN-1 fail.
        Bookings.add("barcode-user-sso", booking);
        ArrayList<PassengerConfirmationDetails> passengers = new ArrayList<>();
        // uniqueRegNo PX1 reappears in the barcode path expected below.
        passengers.add(new Gson().fromJson("{\"title\":\"Mr\",\"firstName\":\"Ravi\",\"lastName\":\"Menon\",\"uniqueRegNo\":\"PX1\"}",
                PassengerConfirmationDetails.class));
        // The screen reads passengerList, refNumber and itinerary1; the expected file name joins
        // reference, passenger number and itinerary with hyphens, for example
        // FL-BARCODE-9-PX1-IT-1.
        Intent intent = new Intent(app, BarcodeActivity.class)
                .putParcelableArrayListExtra("passengerList", passengers)
                .putExtra("refNumber", reference)
                .putExtra("itinerary1", "IT-1");
        return Robolectric.buildActivity(BarcodeActivity.class, intent).setup().get();
    }

    @Test
    public void passengerGetsTheBarcodeOfTheBooking() throws Exception {
        BarcodeActivity activity = open("FL-BARCODE-9");

        // The name line joins title, first name and last name with single spaces.
        assertEquals("Mr Ravi Menon", ((TextView) activity.findViewById(R.id.tv_pax_name)).getText().toString());
        // the barcode the server made for this booking and passenger is the one the screen shows
        PassengerConfirmationDetails passenger = null;
        // Reads the passenger argument of the barcode page; if several pages existed, the last
        // BarCodeFragment found would win.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof BarCodeFragment) {
                passenger = page.getArguments().getParcelable("passengerDetails");
            }
        }
        // Copied to an effectively final local so that the lambda below can capture it.
        PassengerConfirmationDetails shown = passenger;
        // The test relies on the server's answer setting the URL on the same object held in the
        // fragment's arguments, so polling that field shows the result.
        assertTrue(MainLooper.runUntil(() -> shown.getBarCodeUrl() != null, 10000));
        assertTrue(shown.getBarCodeUrl(), shown.getBarCodeUrl().endsWith("/mybookings/barcode/FL-BARCODE-9-PX1-IT-1.png"));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_bar_code_error).getVisibility());
    }

    @Test
    public void unknownBookingShowsTheError() throws Exception {
        BarcodeActivity activity = open("FL-UNKNOWN-1");

        View error = activity.findViewById(R.id.layout_bar_code_error);
        // Waits up to 10 s of main-looper work for the failed request to make the error layout
        // visible.
        assertTrue(MainLooper.runUntil(() -> error.getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void barcodeListCardShowsItsPassenger() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        // A plain Activity hosts the list so that the adapter is checked without the barcode
        // screen's own requests.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<PassengerConfirmationDetails> passengers = new ArrayList<>();
        // This JSON sets paxId instead of uniqueRegNo; only the name line is checked.
        passengers.add(new Gson().fromJson("{\"title\":\"Mr\",\"firstName\":\"Ravi\",\"lastName\":\"Menon\",\"paxId\":\"PX1\"}",
                PassengerConfirmationDetails.class));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new BarcodeAdapter(host, "FL-BARCODE-9", passengers));
        host.setContentView(list);
        // Runs the pending main-looper work so the list lays out and binds its first child before
        // that child is read.
        ShadowLooper.idleMainLooper();

        assertEquals("Mr Ravi Menon", Seen.text(list.getChildAt(0), R.id.tv_pax_name));
    }
}
