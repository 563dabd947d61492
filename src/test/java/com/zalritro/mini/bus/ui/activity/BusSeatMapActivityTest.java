package com.zalritro.mini.bus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.model.BusDataObject;
import com.zalritro.mini.appcommon.model.PaymentInfo;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.model.BusSeatMapResponse;
import com.zalritro.mini.bus.model.BusSeatSelectionObject;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.activities.PaymentWebViewActivity;
import com.zalritro.payment.customviews.BottomBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.preferences.AppPreferences;
import standin.AppServerSetting;
import standin.Bookings;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Bus booking from the seat map on: a bus of the results, a seat on its seat map, its boarding and
 * dropping points, the traveller, the fare review, the payment (the user's eCash covers it) and the
 * ticket the bus server books for that payment; a card the bank does not pay books nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BusSeatMapActivityTest {

    private StandInServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = AppServerSetting.startFor(RuntimeEnvironment.getApplication());
        // the app's preferences object keeps the context it was first given, as one process has one
        // application; each test has a new one, so the object an earlier test made is dropped
        java.lang.reflect.Field instance = AppPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        Context app = RuntimeEnvironment.getApplication();
        AppServerSetting.stop(app, server);
        BusSeatMapResponse.getInstance().setBusSeatMapDataCollection(null);
    }

    @Test
    public void aSeatPickedOnTheSeatMapIsBookedThroughTravellerAndPaymentToItsTicket() {
        BusPaymentOptionActivity pay = toPayment(PaymentFixture.USER);
        ((BottomBarView) pay.findViewById(com.zalritro.payment.R.id.bottombar_view)).getProceedToPayBtn().performClick();

        Intent confirmation = next(pay, ConfirmBookingDetailsActivity.class);
        assertTrue(confirmation.getBooleanExtra("paymentStatus", false));
        ConfirmBookingDetailsActivity ticket = open(confirmation);
        TextView pnr = ticket.findViewById(R.id.tv_pnr_num);
        assertTrue(MainLooper.runUntil(() -> pnr.getText().length() > 2, 10000));
        // the ticket the bus server booked for this payment, kept under the user's e-mail
        assertEquals(1, Bookings.list(PaymentFixture.USER).size());
        JsonObject booked = Bookings.list(PaymentFixture.USER).get(0);
        assertEquals(": " + booked.get("bookingId").getAsString(),
                ((TextView) ticket.findViewById(R.id.tv_ref_num)).getText().toString());
    }

    @Test
    public void aCardTheBankDoesNotPayBooksNothingAndShowsTheFailure() throws Exception {
        String meera = "meera.iyer@example.com"; // no eCash: pays by card
        BusPaymentOptionActivity pay = toPayment(meera);
        PaymentFixture.payByCard(pay, "Meera Iyer");

        // the bank's page sends the browser back unpaid; the web view hands that return URL to the payment screen
        Intent page = next(pay, PaymentWebViewActivity.class);
        String html = PaymentFixture.post(page.getStringExtra("portalUrl"), "");
        String back = html.substring(html.indexOf("url=") + 4, html.indexOf('"', html.indexOf("url=")));
        PaymentWebViewActivity web = Robolectric.buildActivity(PaymentWebViewActivity.class, page).setup().get();
        WebView webView = web.findViewById(com.zalritro.payment.R.id.webview);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, back);
        shadowOf(pay).receiveResult(page, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // the bus server books nothing for it: the confirmation shows the failure and nothing paid to refund
        ConfirmBookingDetailsActivity screen = open(next(pay, ConfirmBookingDetailsActivity.class));
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertTrue(MainLooper.runUntil(() -> screen.getString(R.string.title_booking_failed).equals(String.valueOf(toolbar.getTitle())), 10000));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card_refund_details).getVisibility());
        assertTrue(Bookings.list(meera).isEmpty());
    }

    /** Results, a seat, boarding and dropping points, the traveller and the review: a bus booking's payment screen. */
    private BusPaymentOptionActivity toPayment(String email) {
        Context app = RuntimeEnvironment.getApplication();
        PaymentFixture.signIn(app, email);
        SharedPreferenceForLogin.storeAuthCredentials("YT", "sso-" + email, "7001", false, app);
        // the results of a search of the form (the form's own test checks them)
        AppPreferences.getInstance(app).setCitySource("Bangalore");
        AppPreferences.getInstance(app).setCityDestination("Mysore");
        BookBusTicketActivity form = Robolectric.buildActivity(BookBusTicketActivity.class).setup().get();
        form.findViewById(R.id.tv_tomorrow).performClick();
        form.findViewById(R.id.btn_find_buses).performClick();
        Intent search = next(form, SRPActivity.class);
        SRPActivity results = open(search);
        // the results page loads its date's buses a moment after it is shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        tap(row(results.getWindow().getDecorView(), 0).findViewById(R.id.container));
        Intent seats = next(results, BusSeatMapActivity.class);
        BusDataObject bus = (BusDataObject) seats.getBundleExtra("SRP bus data").getSerializable("SRP bus object");
        BusSeatMapActivity seatMap = open(seats);
        View[] seat = new View[1];
        assertTrue(MainLooper.runUntil(() -> (seat[0] = clickable(seatMap.findViewById(R.id.frame_seat_map))) != null, 10000));
        seat[0].performClick();
        seatMap.findViewById(R.id.btn_proceed).performClick();

        Intent boarding = next(seatMap, ConfirmBoardingPointActivity.class);
        assertEquals(bus.busId, boarding.getStringExtra("bus_id"));
        assertEquals(search.getStringExtra("journey_date"), boarding.getStringExtra("date"));
        BusSeatSelectionObject selection = (BusSeatSelectionObject) boarding.getSerializableExtra("keySaveSeatSelection");
        // the one seat tapped, from the seat map the server drew for this bus
        assertEquals(1, selection.getSaveSelection().getBusSelectedSeatList().size());
        assertNotNull(selection.getSaveSelection().getSmid());

        // the first boarding point, then the first dropping point, and on
        ConfirmBoardingPointActivity points = open(boarding);
        row(points.getWindow().getDecorView(), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(points.getWindow().getDecorView(), 0).performClick();
        points.findViewById(R.id.btn_proceed).performClick();

        Intent travellerForm = next(points, TravelerDetailsActivity.class);
        String superPnr = travellerForm.getStringExtra("superPnr");
        TravelerDetailsActivity travellers = open(travellerForm);
        View traveller = ((ViewGroup) travellers.findViewById(R.id.linearAddTraveller)).getChildAt(0);
        ((EditText) traveller.findViewById(R.id.spinner_title)).setText("Ms");
        ((EditText) traveller.findViewById(R.id.ed_text_full_name)).setText("Asha Rao");
        ((EditText) traveller.findViewById(R.id.spinner_age)).setText("34 Yrs");
        ((EditText) travellers.findViewById(R.id.ed_bus_contact_email)).setText(email);
        ((EditText) travellers.findViewById(R.id.ed_bus_contact_mobile)).setText("9800000001");
        travellers.findViewById(R.id.btn_bus_traveler_continue).performClick();

        ReviewBookingDetailsActivity review = open(next(travellers, ReviewBookingDetailsActivity.class));
        review.findViewById(R.id.btn_pay).performClick();
        Intent payment = next(review, BusPaymentOptionActivity.class);
        assertEquals(superPnr, ((PaymentInfo) payment.getSerializableExtra("paymentInfo")).superPnr);
        BusPaymentOptionActivity pay = open(payment);
        shadowOf(Looper.getMainLooper()).idle();
        return pay;
    }

    /** The screen this one starts next (of the given class; other screens it starts on the way are passed by). */
    private static Intent next(Activity activity, Class<? extends Activity> screen) {
        ShadowActivity shadow = shadowOf(activity);
        Intent[] started = new Intent[1];
        assertTrue(screen.getSimpleName(), MainLooper.runUntil(() -> (started[0] = shadow.getNextStartedActivity()) != null
                && started[0].getComponent() != null && screen.getName().equals(started[0].getComponent().getClassName()), 10000));
        return started[0];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The row at this position of the first list under the view that shows rows. */
    private static View row(View root, int position) {
        View[] found = new View[1];
        assertTrue(MainLooper.runUntil(() -> {
            RecyclerView list = list(root);
            if (list == null) {
                return false;
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return (found[0] = holder == null ? null : holder.itemView) != null;
        }, 10000));
        return found[0];
    }

    /** A finger's tap (down and up at one point), for views that read touches rather than clicks. */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under this one that answers a tap (a free seat of the seat map). */
    private static View clickable(View view) {
        if (view == null) {
            return null;
        }
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
