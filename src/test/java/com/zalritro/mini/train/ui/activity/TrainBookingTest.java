package com.zalritro.mini.train.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.zalritro.mini.Screens.clickable;
import static com.zalritro.mini.Screens.fromHomeMenu;
import static com.zalritro.mini.Screens.fromHomeTile;
import static com.zalritro.mini.Screens.goBack;
import static com.zalritro.mini.Screens.next;
import static com.zalritro.mini.Screens.open;
import static com.zalritro.mini.Screens.row;
import static com.zalritro.mini.Screens.signedIn;
import static com.zalritro.mini.Screens.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalritro.Seen;
import com.zalritro.base.activity.ModulesActivity;
import com.zalritro.mini.appcommon.model.PaymentInfo;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.pnr.ui.activity.CheckPNRActivity;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.activities.PaymentWebViewActivity;
import com.zalritro.payment.customviews.BottomBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import app.preferences.AppPreferences;
import standin.AppServerSetting;
import standin.Bookings;
import standin.MainLooper;
import standin.StandInServer;
import standin.TrainHandler;

/**
 * Train booking through the app's screens: search, a train of the results, its seat availability,
 * the traveller, the booking preferences and review, then the payment. A payment the payment server
 * received books the ticket (confirmation with its PNR, whose status the PNR screen then finds); a
 * payment the bank did not complete books nothing and ends on the booking-failure screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainBookingTest {

    private static final String ASHA = PaymentFixture.USER;
    /** No eCash: pays by card. */
    private static final String MEERA = "meera.iyer@example.com";

    private StandInServer server;
    private Context app;

    @Before
    public void pointAppAtServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        dropPreferences();
        // trains are not booked at some hours of the day (the app's blocking slabs): the server says noon
        TrainHandler.clock = Clock.fixed(LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
    }

    @After
    public void stopServer() throws Exception {
        AppServerSetting.stop(app, server);
        dropPreferences();
        TrainHandler.clock = Clock.systemDefaultZone();
    }

    /** The app's preferences object keeps the application it was first given; each test has its own. */
    private static void dropPreferences() throws Exception {
        java.lang.reflect.Field instance = AppPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void aTrainPaidWithEcashIsBookedItsTicketShownAndItsPnrStatusFound() throws Exception {
        TrainPaymentOptionActivity pay = toPayment(ASHA);
        String superPnr = ((PaymentInfo) pay.getIntent().getSerializableExtra("paymentInfo")).superPnr;
        Seen.tap(((BottomBarView) pay.findViewById(com.zalritro.payment.R.id.bottombar_view)).getProceedToPayBtn());

        // the train shows a paid booking's outcome in the payment web view: the payment's return page
        Intent page = next(pay, PaymentWebViewActivity.class);
        String query = goBack(pay, page, PaymentFixture.post(page.getStringExtra("portalUrl"), ""));
        assertTrue(query, query.contains("suc=true"));
        Intent confirmation = next(pay, ConfirmTrainBookingActivity.class);
        assertTrue(confirmation.getStringExtra("payment_return_data").contains("suc=true"));
        ConfirmTrainBookingActivity ticket = open(confirmation);

        TextView pnr = ticket.findViewById(R.id.tv_pnr_num);
        assertTrue(MainLooper.runUntil(() -> pnr.getText().toString().matches(".*\\d{10}.*"), 10000));
        Seen.seen(pnr);
        // the booking the train server made for this payment, with its PNR, kept under the user's e-mail
        JsonObject booked = Bookings.list(ASHA).get(0);
        assertEquals(superPnr, booked.get("bookingId").getAsString());
        JsonObject ticketData = booked.getAsJsonObject("irctcdata");
        assertTrue(pnr.getText().toString().contains(ticketData.get("pnrNumber").getAsString()));
        // the ticket offers food on the train
        assertEquals(ticket.getString(R.string.mini_btn_order_food), Seen.text(ticket, R.id.tv_order_food));

        // that PNR typed on the PNR status screen (the home drawer's row) shows the train and the traveller's status
        CheckPNRActivity status = open(fromHomeMenu("menu_check_pnr_status_enabled", R.id.menu_check_pnr_status_layout, CheckPNRActivity.class));
        Seen.type(status, R.id.et_check_pnr, ticketData.get("pnrNumber").getAsString());
        Seen.tap(status, R.id.check_pnr_button_layout);
        View journey = status.findViewById(R.id.pnr_view);
        assertTrue(MainLooper.runUntil(() -> journey.getVisibility() == View.VISIBLE, 10000));
        assertEquals(ticketData.get("trainNumber").getAsString(), Seen.text(journey, R.id.tv_train_number));
        assertEquals(ticketData.getAsJsonArray("psgnDtlList").get(0).getAsJsonObject().get("currentStatus").getAsString(),
                Seen.text(journey, R.id.tv_status));
    }

    @Test
    public void aCardPaymentTheBankDidNotCompleteBooksNothingAndShowsTheFailure() throws Exception {
        TrainPaymentOptionActivity pay = toPayment(MEERA);
        String superPnr = ((PaymentInfo) pay.getIntent().getSerializableExtra("paymentInfo")).superPnr;
        PaymentFixture.payByCard(pay, "Meera Iyer");

        // the bank's page sends the browser back unpaid; the app asks the train server all the same
        Intent page = next(pay, PaymentWebViewActivity.class);
        goBack(pay, page, PaymentFixture.post(page.getStringExtra("portalUrl"), ""));
        ConfirmTrainBookingActivity confirmation = open(next(pay, ConfirmTrainBookingActivity.class));

        Intent failed = next(confirmation, FailedTrainBookingActivity.class);
        FailedTrainBookingActivity screen = open(failed);
        assertEquals(screen.getString(R.string.lb_train_booking_failed), Seen.text(screen, R.id.tv_operator_details));
        assertTrue(Seen.text(screen, R.id.tv_ref_id).endsWith(superPnr));
        // nothing was paid, so nothing is refunded, and no ticket was booked
        assertEquals(View.GONE, screen.findViewById(R.id.card_refund_details).getVisibility());
        assertTrue(Bookings.list(MEERA).isEmpty());
    }

    /** The payment screen's five-minute session runs out: the expiry dialog leads back to the travellers. */
    @Test
    public void anUnpaidSessionExpiresAfterFiveMinutesAndLeadsBackToTheTravellers() throws Exception {
        TrainPaymentOptionActivity pay = toPayment(ASHA);
        TextView left = pay.findViewById(R.id.tv_session_expiry);
        assertTrue(Seen.text(left), Seen.text(left).startsWith("04:"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals("00:00", left.getText().toString());

        android.app.Dialog expired = ShadowDialog.getLatestDialog();
        assertTrue(expired.isShowing());
        Seen.tap(((androidx.appcompat.app.AlertDialog) expired).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Intent back = next(pay, TrainTravelerDetailsActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
    }

    /** Search, results, availability, traveller, preferences and review: the payment screen of a train booking. */
    private TrainPaymentOptionActivity toPayment(String email) {
        AppPreferences.getInstance(app).setIrctcId("asharao85");
        AppPreferences.getInstance(app).setCitySourceTrain("MAS:Chennai Central");
        AppPreferences.getInstance(app).setCityDestinationTrain("MYS:Mysuru Junction");
        signedIn(email);
        Intent trainTile = fromHomeTile(R.string.train_header);
        ModulesActivity form = open(trainTile);
        Seen.tap(form, R.id.btn_find_buses);

        SRPTrainActivity results = open(next(form, SRPTrainActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        tap(row(results.getWindow().getDecorView(), 0).findViewById(R.id.container));

        Intent seats = next(results, TrainSeatAvailabilityActivity.class);
        // the station names of the train's codes, from the stations the app ships
        assertEquals("Chennai Central", seats.getStringExtra("stationFrom"));
        assertEquals("Mysuru Junction", seats.getStringExtra("stationTo"));
        TrainSeatAvailabilityActivity availability = open(seats);
        Seen.seen(availability, R.id.toolbar_seat_availability_quota_spinner);
        // the screen asks the fares of its class a second after it is shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        View[] day = new View[1];
        assertTrue(MainLooper.runUntil(() -> (day[0] = clickable(availability.getWindow().getDecorView(), R.id.lin_container_availability)) != null, 10000));
        Seen.tap(day[0]);

        TrainTravelerDetailsActivity travellers = open(next(availability, TrainTravelerDetailsActivity.class));
        View traveller = ((ViewGroup) travellers.findViewById(R.id.linearAddTraveller)).getChildAt(0);
        Seen.seen(traveller, R.id.btn_add);
        Seen.type(traveller, R.id.spinner_title, "Ms");
        Seen.type(traveller, R.id.ed_text_full_name, "Asha Rao");
        Seen.type(traveller, R.id.spinner_age, "34 Yrs");
        if (traveller.findViewById(R.id.spinner_meal_pref).isShown()) {
            Seen.type(traveller, R.id.spinner_meal_pref, travellers.getResources().getStringArray(R.array.meal_types)[0]);
        }
        Seen.type(travellers, R.id.ed_train_contact_email, email);
        Seen.type(travellers, R.id.ed_train_contact_mobile, "9800000001");
        Seen.tap(travellers, R.id.btn_train_traveler_continue);

        TrainPreferenceActivity preferences = open(next(travellers, TrainPreferenceActivity.class));
        assertEquals("Chennai Central - MAS", Seen.text(preferences, R.id.spinner_boarding_station));
        Seen.tap(preferences, R.id.btn_proceed);
        ReviewTrainBookingActivity review = open(next(preferences, ReviewTrainBookingActivity.class));
        // nothing is paid yet: the review's fare card has no "Paid using" line
        assertFalse(review.findViewById(R.id.tv_pay_mode).isShown());
        // the journey card's booking policy opens the policy
        Seen.tap(review, R.id.btn_booking_policy);
        androidx.appcompat.app.AlertDialog policy = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        Seen.tap(policy.getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        Seen.tap(review, R.id.btn_pay);
        TrainPaymentOptionActivity pay = open(next(review, TrainPaymentOptionActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        return pay;
    }
}
