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
import static com.zalritro.mini.Screens.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalritro.Calendars;
import com.zalritro.HomeTabs;
import com.zalritro.Seen;
import com.zalritro.base.activity.ModulesActivity;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.mini.Screens;
import com.zalritro.mini.appcommon.util.CalendarUtil;
import com.zalritro.mini.appcommon.model.PaymentInfo;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.model.FareDetails;
import com.zalritro.mini.train.pnr.ui.activity.CheckPNRActivity;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.activities.PaymentWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        // set by the guest's sign-in from the form
        com.zalritro.login.utils.SMEController.getInstance().setLoginFromTransactionFlow(false);
        com.zalritro.login.helpers.LoginNavigator.loginActive = false;
        com.zalritro.login.utils.SMEController.getInstance().setSmeOfficial(true); // its start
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
        TrainPaymentOptionActivity pay = toPayment(ASHA, "Asha@7001");
        String superPnr = ((PaymentInfo) pay.getIntent().getSerializableExtra("paymentInfo")).superPnr;
        ConfirmTrainBookingActivity ticket = paidTicket(pay);
        TextView pnr = ticket.findViewById(R.id.tv_pnr_num);
        // the booking the train server made for this payment, with its PNR, kept under the user's e-mail
        JsonObject booked = Bookings.list(ASHA).get(0);
        assertEquals(superPnr, booked.get("bookingId").getAsString());
        JsonObject ticketData = booked.getAsJsonObject("irctcdata");
        assertTrue(pnr.getText().toString().contains(ticketData.get("pnrNumber").getAsString()));
        // the traveller as typed into the fields named Name and Age, and titled Ms: a woman
        JsonObject passenger = ticketData.getAsJsonArray("psgnDtlList").get(0).getAsJsonObject();
        assertEquals("Asha Rao, 34, F", passenger.get("passengerName").getAsString() + ", "
                + passenger.get("passengerAge").getAsString() + ", " + passenger.get("passengerGender").getAsString());
        // the fare card: the tickets' price, the IRCTC fee and the service charge under their names add up to what was paid
        View fares = ticket.findViewById(R.id.card_confirm_booking_priceDetail);
        assertEquals(ticket.getString(R.string.mini_lb_irctc_charges), Seen.text(fares, R.id.tv_irctc_charges));
        assertEquals("Service charge", Seen.text(fares, R.id.tv_yatra_charges));
        assertEquals(rupees(Seen.text(fares, R.id.tv_total_paid_price)), rupees(Seen.text(fares, R.id.tv_basic_price))
                + rupees(Seen.text(fares, R.id.tv_irctc_price)) + rupees(Seen.text(fares, R.id.tv_yatra_price)), 1.0);
        // the ticket offers food on the train
        assertEquals(ticket.getString(R.string.mini_btn_order_food), Seen.text(ticket, R.id.tv_order_food));
        // and asks for a rating (the card's survey page is the flights' and hotels' only: its button opens nothing here)
        assertEquals(ticket.getString(R.string.nps_card_title), Seen.text(ticket, R.id.promote_score_card_title));
        Seen.seen(ticket, R.id.submit_rating);

        // that PNR typed on the PNR status screen (the home drawer's row) shows the train and the traveller's status
        CheckPNRActivity status = open(fromHomeMenu("menu_check_pnr_status_enabled", R.id.menu_check_pnr_status_layout, CheckPNRActivity.class));
        Seen.type(status, R.id.et_check_pnr, ticketData.get("pnrNumber").getAsString());
        Seen.tap(status, R.id.check_pnr_button_layout);
        View journey = status.findViewById(R.id.pnr_view);
        assertTrue(MainLooper.runUntil(() -> journey.getVisibility() == View.VISIBLE, 10000));
        assertEquals(ticketData.get("trainNumber").getAsString(), Seen.text(journey, R.id.tv_train_number));
        assertEquals(passenger.get("currentStatus").getAsString(), Seen.text(journey, R.id.tv_status));
    }

    @Test
    public void aCardPaymentTheBankDidNotCompleteBooksNothingAndShowsTheFailure() throws Exception {
        TrainPaymentOptionActivity pay = toPayment(MEERA, "Meera@7004");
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

    /** Rohan, a company user (data/payment/users.json): the train paid from his company's cash pool, to its ticket. */
    @Test
    public void aCompanyUserPaysTheTrainFromTheCashPoolToItsTicket() throws Exception {
        String rohan = "rohan.iyer@example.com";
        TrainPaymentOptionActivity pay = toPayment(rohan, "Rohan@7010");
        PaymentFixture.cashPool(pay);
        paidTicket(pay);
        assertEquals(1, Bookings.list(rohan).size());
    }

    /** The payment screen's five-minute session runs out: the expiry dialog leads back to the travellers. */
    @Test
    public void anUnpaidSessionExpiresAfterFiveMinutesAndLeadsBackToTheTravellers() throws Exception {
        TrainPaymentOptionActivity pay = toPayment(ASHA, "Asha@7001");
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

    /**
     * Mr Karan Mehta, 38, and Master Ishaan Mehta, 3, picked: the child travels as an infant (no berth, no fare);
     * with the berth ticked and the alert answered yes, at the adult's fare, and is booked with a berth. Rohan's
     * company's cash pool pays the edited review's total.
     */
    @Test
    public void aChildUnderFiveTravelsAsAnInfantOrWithABerthAtTheAdultFare() throws Exception {
        String rohan = "rohan.iyer@example.com";
        TrainTravelerDetailsActivity travellers = toTravellers(rohan, "Rohan@7010");
        ViewGroup rows = adultAndChild(travellers, 3);
        ReviewTrainBookingActivity review = toReview(travellers, rohan);
        ViewGroup listed = review.findViewById(R.id.lin_travelers);
        assertEquals("Ishaan Mehta: 3 Yrs. | Male | No berth (child)", Seen.text(listed.getChildAt(1), R.id.tv_name)
                + ": " + Seen.text(listed.getChildAt(1), R.id.tv_age));
        double adult = rupees(Seen.text(review.findViewById(R.id.card_confirm_booking_priceDetail), R.id.tv_basic_price));
        // the berth ticked after all, the alert answered yes: the child is booked with a berth at the adult's fare
        Seen.tap(rows.getChildAt(1), R.id.txtOptBerth);
        Seen.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        while (shadowOf(travellers).getNextStartedActivityForResult() != null) {
            continue;
        }
        review = toReview(travellers, rohan);
        View fares = review.findViewById(R.id.card_confirm_booking_priceDetail);
        assertEquals(2 * adult, rupees(Seen.text(fares, R.id.tv_basic_price)), 1.0);
        long total = Math.round(rupees(Seen.text(fares, R.id.tv_net_pay_price)));
        Seen.tap(review, R.id.btn_pay);
        TrainPaymentOptionActivity pay = open(next(review, TrainPaymentOptionActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        PaymentFixture.cashPool(pay);
        // the ticket lists the child with a berth
        ViewGroup seats = paidTicket(pay).findViewById(R.id.ll_container);
        assertEquals("2.  Ishaan Mehta: CNF | C1 |  2", Seen.text(seats.getChildAt(1), R.id.txtName) + ": " + Seen.text(seats.getChildAt(1), R.id.txtDetails));
        // the pool paid the edited review's total, not the first review's (the payment server's record)
        String superPnr = ((PaymentInfo) pay.getIntent().getSerializableExtra("paymentInfo")).superPnr;
        JsonObject paid = com.google.gson.JsonParser.parseString(PaymentFixture.post(server.url() + "/PaySwift/bookingStatus.htm",
                "superPnr=" + superPnr)).getAsJsonObject().getAsJsonObject("response").getAsJsonArray("payments").get(0).getAsJsonObject();
        assertEquals("cashPool " + total, paid.get("payop").getAsString() + " " + paid.get("amount"));
    }

    /** A child of 8 without a berth pays half the adult base fare, the other charges in full; with a berth, an adult's fare. */
    @Test
    public void aChildOfEightWithoutABerthPaysHalfTheBaseFare() throws Exception {
        TrainTravelerDetailsActivity travellers = toTravellers(ASHA, "Asha@7001");
        ViewGroup rows = adultAndChild(travellers, 8);
        double noBerth = rupees(Seen.text(toReview(travellers, ASHA).findViewById(R.id.card_confirm_booking_priceDetail), R.id.tv_basic_price));
        // the row's berth choice ticked after all, and the alert answered yes
        Seen.tap(rows.getChildAt(1), R.id.txtOptBerth);
        Seen.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // (Robolectric lists each start among starts for a result too: those so far passed by, so the new review is read)
        while (shadowOf(travellers).getNextStartedActivityForResult() != null) {
            continue;
        }
        double berth = rupees(Seen.text(toReview(travellers, ASHA).findViewById(R.id.card_confirm_booking_priceDetail), R.id.tv_basic_price));
        // half of the chair car's base fare of 547 (497 km at 1.10 a km)
        assertEquals(273.5, berth - noBerth, 1.0);
    }

    /**
     * On the traveller screen: Mr Karan Mehta, 38, and a child of this age, Master Ishaan Mehta, added on
     * "Saved travellers" and picked, the child's-berth alert answered no, each row's meal typed: the rows.
     */
    private static ViewGroup adultAndChild(TrainTravelerDetailsActivity travellers, int age) {
        Seen.tap(travellers, R.id.tv_saved_traveller);
        TrainSavedTravellerActivity saved = open(next(travellers, TrainSavedTravellerActivity.class));
        Screens.addSaved(saved, "Mr", "Karan Mehta", 38);
        Screens.addSaved(saved, "Master", "Ishaan Mehta", age);
        Screens.pickSaved(travellers, TrainSavedTravellerActivity.class, "Mr Karan Mehta", "Master Ishaan Mehta");
        Seen.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        ViewGroup rows = travellers.findViewById(R.id.linearAddTraveller);
        for (int i = 0; i < 2; i++) {
            Seen.type(rows.getChildAt(i), R.id.spinner_meal_pref, travellers.getResources().getStringArray(R.array.meal_types)[0]);
        }
        return rows;
    }

    /** Pay tapped on the payment screen (eCash covers it): the ticket, once it reads its PNR. */
    private static ConfirmTrainBookingActivity paidTicket(TrainPaymentOptionActivity pay) throws Exception {
        // the train shows a paid booking's outcome in the payment web view: the payment's return page
        String query = PaymentFixture.paidThroughReturnPage(pay);
        assertTrue(query, query.contains("suc=true"));
        Intent confirmation = next(pay, ConfirmTrainBookingActivity.class);
        assertTrue(confirmation.getStringExtra("payment_return_data").contains("suc=true"));
        ConfirmTrainBookingActivity ticket = open(confirmation);
        TextView pnr = ticket.findViewById(R.id.tv_pnr_num);
        assertTrue(MainLooper.runUntil(() -> pnr.getText().toString().matches(".*\\d{10}.*"), 10000));
        Seen.seen(pnr);
        return ticket;
    }

    private static double rupees(String amount) {
        return Double.parseDouble(amount.replaceAll("[^0-9.]", ""));
    }

    /**
     * The form the home's Train tile opens, filled by a guest: Chennai Central from the station
     * picker's popular stations, a day on the calendar, then Find trains asks the guest to sign in
     * (this e-mail and password, users.json) and the search goes on once signed in.
     */
    private ModulesActivity searchedAsAGuest(String email, String password, LocalDate day) {
        AppPreferences.getInstance(app).setIrctcId("asharao85");
        AppPreferences.getInstance(app).setCityDestinationTrain("MYS:Mysuru Junction");
        ModulesActivity form = open(fromHomeTile(R.string.train_header));
        Seen.tap(form, R.id.origin);
        Intent pickerIntent = next(form, TrainLeavingFromGoinToActivity.class);
        TrainLeavingFromGoinToActivity picker = open(pickerIntent);
        ViewGroup popular = ((View) Seen.seen(picker, R.id.card_popular_cities)).findViewById(R.id.lin_cities_list);
        View chennai = null;
        for (int i = 0; i < popular.getChildCount(); i++) {
            chennai = "MAS".equals(Seen.text(popular.getChildAt(i), R.id.station_code)) ? popular.getChildAt(i) : chennai;
        }
        Seen.tap(chennai, R.id.lin_selector);
        // the picker hands the station to the form and closes; the form hears that it closed, as on a device
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Chennai Central", Seen.text(form, R.id.tv_source));

        Seen.tap(form, R.id.tv_today);
        Intent calendarIntent = next(form, com.zalritro.mini.appcommon.ui.activity.YatraCalenderActivity.class);
        com.zalritro.mini.appcommon.ui.activity.YatraCalenderActivity calendar = open(calendarIntent);
        shadowOf(Looper.getMainLooper()).idle();
        Calendars.holidaysAnswered(calendar);
        Calendars.tapDay((com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment) calendar.getSupportFragmentManager()
                .findFragmentById(R.id.frame_calender), day);
        assertTrue(calendar.isFinishing());
        shadowOf(form).receiveResult(calendarIntent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CalendarUtil.formatDayMonth(java.sql.Date.valueOf(day)), Seen.text(form, R.id.tv_today));

        // the class: AC Chair Car, from the class dialog's rows (the route's Shatabdi, a train with a pantry)
        Seen.tap(form, R.id.preferred_spinner);
        ViewGroup classes = Seen.seen(ShadowDialog.getLatestDialog(), R.id.radio_group_container);
        View chairCar = null;
        for (int i = 0; i < classes.getChildCount(); i++) {
            chairCar = app.getString(R.string.class_cc).equals(Seen.text(classes.getChildAt(i), R.id.text_radio)) ? classes.getChildAt(i) : chairCar;
        }
        Seen.tap(chairCar, R.id.linear_radio_button_container);

        Seen.tap(form, R.id.btn_find_buses);
        Intent loginIntent = next(form, YatraLoginActivity.class);
        YatraLoginActivity login = HomeTabs.signedIn(loginIntent, email, password);
        shadowOf(form).receiveResult(loginIntent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        return form;
    }

    /** The availability's Route button: the train's stations from the train server, origin to destination with their times. */
    @Test
    public void aTrainsRouteOpensFromItsAvailabilityWithItsStationsAndTimes() {
        TrainSeatAvailabilityActivity availability = toAvailability(ASHA, "Asha@7001");
        assertEquals(availability.getString(R.string.mini_btn_route), Seen.text(availability, R.id.fab_route));
        Seen.tap(availability, R.id.fab_route);
        RouteTrainActivity route = open(next(availability, RouteTrainActivity.class));
        assertEquals("12007 Mysuru Shatabdi", Seen.text(route, R.id.toolbar_title_source));
        assertEquals("MAS MYS", Seen.text(route, R.id.route_origin) + " " + Seen.text(route, R.id.route_dest));
        ViewGroup stations = route.findViewById(R.id.route_recycler);
        List<String> read = new ArrayList<>();
        for (int i = 0; i < stations.getChildCount(); i++) {
            View stop = stations.getChildAt(i);
            read.add(Seen.text(stop, R.id.station_code) + " " + Seen.text(stop, R.id.station_name) + " " + Seen.text(stop, R.id.time)
                    + " " + Seen.text(stop, R.id.stay_text) + (i == 1 ? Seen.text(stop, R.id.stay_time) : ""));
        }
        assertEquals(Arrays.asList("MAS Chennai Central -- Starting station", "SBC Ksr Bengaluru 11:00 AM Stops: 10 Mins",
                "MYS Mysuru Junction 1:00 PM Last station"), read);
    }

    /** A review's fare details with the server's error entry, booking settings and days serialize (passed between screens). */
    @Test
    public void aReviewsFareDetailsWithAnErrorSerialize() throws Exception {
        FareDetails fare = new Gson().fromJson("{\"totalFare\":1250,\"error\":{\"isError\":true,\"des\":\"Fare changed\"},"
                + "\"bkgCfg\":{\"maxPassengers\":6},\"avlDayList\":[{\"availablityStatus\":\"AVAILABLE-0042\"}]}", FareDetails.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(fare);
        FareDetails read = (FareDetails) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("Fare changed", read.errorFairDetail.des);
        assertEquals(6, read.bkgConfig.maxPassengers);
        assertEquals("AVAILABLE-0042", read.availableDayList.get(0).availablityStatus);
    }

    /** Search, results and availability: the traveller screen of a train booking. */
    private TrainTravelerDetailsActivity toTravellers(String email, String password) {
        TrainSeatAvailabilityActivity availability = toAvailability(email, password);
        // the screen asks the fares of its class a second after it is shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        View[] day = new View[1];
        assertTrue(MainLooper.runUntil(() -> (day[0] = clickable(availability.getWindow().getDecorView(), R.id.lin_container_availability)) != null, 10000));
        Seen.tap(day[0]);

        return open(next(availability, TrainTravelerDetailsActivity.class));
    }

    /** Search and results: the seat availability of the first train listed. */
    private TrainSeatAvailabilityActivity toAvailability(String email, String password) {
        // a Monday (both trains of the route run) at least three days on, past the form's own day chips
        LocalDate monday = LocalDate.now().plusDays(3).with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));
        ModulesActivity form = searchedAsAGuest(email, password, monday);

        Intent found = next(form, SRPTrainActivity.class);
        assertEquals("MAS", found.getStringExtra("source_station_code"));
        SRPTrainActivity results = open(found);
        assertTrue(Screens.selectedDay(results).contains(" " + monday.getDayOfMonth() + " "));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // a train of the chosen class is listed: no message that none has it
        Screens.row(results.getWindow().getDecorView(), 0);
        assertFalse(MainLooper.runUntilShown(results.getWindow().getDecorView(), results.getString(R.string.err_no_train_with_pref_class), 1000));
        tap(row(results.getWindow().getDecorView(), 0).findViewById(R.id.container));

        Intent seats = next(results, TrainSeatAvailabilityActivity.class);
        // the station names of the train's codes, from the stations the app ships
        assertEquals("Chennai Central", seats.getStringExtra("stationFrom"));
        assertEquals("Mysuru Junction", seats.getStringExtra("stationTo"));
        TrainSeatAvailabilityActivity availability = open(seats);
        Seen.seen(availability, R.id.toolbar_seat_availability_quota_spinner);
        return availability;
    }

    /** The traveller screen's contact typed and Continue, the preferences' Proceed: the review. */
    private static ReviewTrainBookingActivity toReview(TrainTravelerDetailsActivity travellers, String email) {
        Seen.type(travellers, R.id.ed_train_contact_email, email);
        Seen.type(travellers, R.id.ed_train_contact_mobile, "9800000001");
        Seen.tap(travellers, R.id.btn_train_traveler_continue);
        TrainPreferenceActivity preferences = open(next(travellers, TrainPreferenceActivity.class));
        assertEquals("Chennai Central - MAS", Seen.text(preferences, R.id.spinner_boarding_station));
        Seen.tap(preferences, R.id.btn_proceed);
        return open(next(preferences, ReviewTrainBookingActivity.class));
    }

    /** Search, results, availability, traveller, preferences and review: the payment screen of a train booking. */
    private TrainPaymentOptionActivity toPayment(String email, String password) throws Exception {
        TrainTravelerDetailsActivity travellers = toTravellers(email, password);
        // an adult and a child of 3 added on "Saved travellers" through the add dialog, then both picked from the list opened again
        Seen.tap(travellers, R.id.tv_saved_traveller);
        TrainSavedTravellerActivity saved = open(next(travellers, TrainSavedTravellerActivity.class));
        assertEquals("Add new traveler, Title, Name, Age, Cancel, Add new traveler", Screens.addSaved(saved, "Ms", "Asha Rao", 34));
        Screens.addSaved(saved, "Master", "Ravi Rao", 3);
        assertEquals(java.util.Arrays.asList("Ms Asha Rao", "Master Ravi Rao"), Screens.pickSaved(travellers, TrainSavedTravellerActivity.class, "Ms Asha Rao", "Master Ravi Rao"));
        ViewGroup rows = travellers.findViewById(R.id.linearAddTraveller);
        View traveller = rows.getChildAt(0);
        assertEquals("Ms", Seen.text(traveller, R.id.spinner_title));
        assertEquals("Asha Rao", Seen.text(traveller, R.id.ed_text_full_name));
        assertEquals("3 Yrs", Seen.text(rows.getChildAt(1), R.id.spinner_age));
        // the child's row asks whether the child takes a berth; no, and the child's row is removed by its delete button
        androidx.appcompat.app.AlertDialog berth = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(travellers.getString(R.string.msg_berth_opted), Seen.text(berth.findViewById(R.id.tv_revised_price)));
        Seen.tap(berth.getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        Seen.tap(rows.getChildAt(1), R.id.btn_delete);
        Seen.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Seen.seen(traveller, R.id.btn_add);
        assertEquals(1, rows.getChildCount());
        // the name and age fields say what they take
        assertEquals("Name", String.valueOf(Seen.<TextView>seen(traveller, R.id.ed_text_full_name).getHint()));
        assertEquals("Age", String.valueOf(Seen.<TextView>seen(traveller, R.id.spinner_age).getHint()));
        assertEquals("34 Yrs", Seen.text(traveller, R.id.spinner_age));
        // the train has a pantry: its meal field says what it takes too
        assertEquals(travellers.getString(R.string.meal_preference), String.valueOf(Seen.<TextView>seen(traveller, R.id.spinner_meal_pref).getHint()));
        Seen.type(traveller, R.id.spinner_meal_pref, travellers.getResources().getStringArray(R.array.meal_types)[0]);
        ReviewTrainBookingActivity review = toReview(travellers, email);
        // the traveller titled Ms travels as a woman
        assertTrue(Seen.text(review.findViewById(R.id.card_travellerDetail), R.id.tv_age).startsWith("34 Yrs. | Female |"));
        // the review's fare rows (the fare with its GST, the IRCTC fee, the service charge) add up to its total
        View fares = review.findViewById(R.id.card_confirm_booking_priceDetail);
        assertFalse(fares.findViewById(R.id.rel_service_tax_container).isShown());
        assertEquals(rupees(Seen.text(fares, R.id.tv_net_pay_price)), rupees(Seen.text(fares, R.id.tv_basic_price))
                + rupees(Seen.text(fares, R.id.tv_irctc_price)) + rupees(Seen.text(fares, R.id.tv_yatra_price)), 1.0);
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
