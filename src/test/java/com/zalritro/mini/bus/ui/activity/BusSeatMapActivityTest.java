package com.zalritro.mini.bus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zalritro.mini.Screens.clickable;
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
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.HomeTabs;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.base.fragments.MyBookingsFragment;
import com.zalritro.mini.Screens;

import com.google.gson.JsonObject;
import com.zalritro.Seen;
import com.zalritro.base.activity.ModulesActivity;
import com.zalritro.mini.appcommon.model.BusDataObject;
import com.zalritro.mini.appcommon.model.PaymentInfo;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.model.BusSeat;
import com.zalritro.mini.bus.model.BusSeatMapResponse;
import com.zalritro.mini.bus.model.BusSeatSelectionObject;
import com.zalritro.hotels.activity.PaymentOptionsActivity;
import com.zalritro.hotels.fragments.HotelBookingFragmentTest;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.activities.PaymentWebViewActivity;
import com.zalritro.payment.customviews.BottomBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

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

    /** The cheapest Bangalore-Mysore bus's journey, 195 minutes (data/bus/routes.json). */
    private static final String JOURNEY = "3 hr. 15 mins";

    private StandInServer server;
    /** The basic fare the review showed. */
    private String reviewedBasicFare;
    /** The seat the traveller row read. */
    private String travellerSeat;
    /** The route the bus form searches and its cheapest bus's journey; a test may set another first. */
    private String from = "Bangalore", to = "Mysore", journey = JOURNEY;
    /** The boarding point tapped after the sorts (null: the first point listed); the points read after each sort. */
    private String boardingPoint;
    private final List<List<String>> boardingOrders = new ArrayList<>();
    /** The boarding point the review read. */
    private String reviewedBoarding;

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
        com.zalritro.login.utils.SMEController.getInstance().setSmeOfficial(true); // its start
        com.zalritro.payment.activities.PaymentActivity.voucherValue = ""; // the app's static the voucher screen sets
        com.zalritro.login.utils.SharedPreferenceForLogin.clearSSOToken(app);
        com.zalritro.login.utils.SharedPreferenceForLogin.clearCurrentUser(app);
    }

    @Test
    public void aSeatPickedOnTheSeatMapIsBookedThroughTravellerAndPaymentToItsTicket() throws Exception {
        BusPaymentOptionActivity pay = toPayment(PaymentFixture.USER);
        Seen.tap(((BottomBarView) pay.findViewById(com.zalritro.payment.R.id.bottombar_view)).getProceedToPayBtn());

        Intent confirmation = next(pay, ConfirmBookingDetailsActivity.class);
        assertTrue(confirmation.getBooleanExtra("paymentStatus", false));
        ConfirmBookingDetailsActivity ticket = open(confirmation);
        TextView pnr = ticket.findViewById(R.id.tv_pnr_num);
        assertTrue(MainLooper.runUntil(() -> pnr.getText().length() > 2, 10000));
        Seen.seen(pnr);
        // the ticket the bus server booked for this payment, kept under the user's e-mail
        assertEquals(1, Bookings.list(PaymentFixture.USER).size());
        JsonObject booked = Bookings.list(PaymentFixture.USER).get(0);
        assertEquals(": " + booked.get("bookingId").getAsString(),
                Seen.text(ticket, R.id.tv_ref_num));
        // the ticket's basic fare is the fare reviewed, the tax apart
        assertEquals(reviewedBasicFare, Seen.text(ticket, R.id.tv_basic_price));
        assertEquals(JOURNEY, Seen.text(ticket.findViewById(R.id.card_confirm_booking_sourceToDestination), R.id.tv_duration));
        // paid all in eCash: the eCash line, and no online payment
        assertEquals(ticket.getString(R.string.mini_lb_paid_ecash), Seen.text(ticket, R.id.tv_pay_ecash));
        assertFalse(ticket.findViewById(R.id.tv_pay_mode).isShown());
        // the help card: the operator's number under its heading
        View help = ticket.findViewById(R.id.card_confirm_booking_help_support);
        assertEquals(ticket.getString(R.string.mini_lb_bus_operator), Seen.text(help, R.id.tv_operator_details));
        assertFalse(Seen.text(help, R.id.tv_telephone_num).isEmpty());
        // the ticket's ids under their labels; each traveller's age on the line of the name
        assertEquals(ticket.getString(R.string.mini_lb_operator_pnr), Seen.text(((ViewGroup) pnr.getParent()).getChildAt(0)));
        assertEquals(ticket.getString(R.string.mini_lb_booking_ref), Seen.text(((ViewGroup) ticket.findViewById(R.id.tv_ref_num).getParent()).getChildAt(0)));
        View traveller = ((ViewGroup) ticket.findViewById(R.id.lin_travellerID)).getChildAt(0);
        assertEquals("1. Ms Asha Rao", Seen.text(traveller, R.id.tv_name));
        assertEquals("30 Yrs.", Seen.text(traveller, R.id.tv_age));
        assertEquals(Seen.seen(traveller, R.id.tv_name).getTop(), Seen.seen(traveller, R.id.tv_age).getTop());
        // and kept for other apps' recent bookings, as the train and flight tickets are
        Cursor recent = ticket.getContentResolver().query(Uri.parse("content://com.zalritro.base.recentbookings/recentbookings/login"), null, null, null, null);
        assertTrue(recent.moveToFirst());
        assertEquals("bus", recent.getString(recent.getColumnIndexOrThrow("ProductType")));
        recent.close();

        // the trips tab lists it as upcoming, with its route and day; its trip page cancels it
        String id = booked.get("bookingId").getAsString();
        // the help tab's bus booking status page gives its state by its reference
        String status = com.zalritro.appcommons.utils.AppCommonsConstants2.getPageUrl(RuntimeEnvironment.getApplication(),
                "https://www.travel-portal.example/online/know-your-bus-booking-status?bookingId=" + id);
        assertTrue(HomeTabs.read(status).contains("Booking " + id + " is confirmed."));
        AppServerSetting.deviceOnline(RuntimeEnvironment.getApplication());
        ActivityController<HomeActivity> home = HomeTabs.open(RuntimeEnvironment.getApplication());
        try {
            // the home's recent trips card reads its boarding time and arrival
            RecyclerView recentTrips = home.get().findViewById(com.zalritro.base.R.id.rl_recent_bookings);
            assertTrue(MainLooper.runUntil(() -> recentTrips.getAdapter() != null && recentTrips.getChildCount() == 1, 10000));
            assertEquals("14:15", Seen.text(recentTrips.getChildAt(0), com.zalritro.base.R.id.tv_time_depart));
            assertEquals("17:30", Seen.text(recentTrips.getChildAt(0), com.zalritro.base.R.id.tv_time_arrive));
            MyBookingsFragment trips = HomeTabs.tripsTab(home.get());
            assertTrue(String.valueOf(server.calls()), MainLooper.runUntil(() -> HomeTabs.trips(trips.getUpcomingFragment()).contains(id), 10000));
            ListView upcoming = Seen.seen(trips.getView(), com.zalritro.base.R.id.alltrips_listview);
            int position = HomeTabs.trips(trips.getUpcomingFragment()).indexOf(id);
            View row = upcoming.getChildAt(position - upcoming.getFirstVisiblePosition());
            assertEquals("Bangalore", Seen.text(row, com.zalritro.base.R.id.alltrips_src_textview));
            assertEquals("Mysore", Seen.text(row, com.zalritro.base.R.id.alltrips_dest_textview));
            assertEquals(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("EEE, dd MMM", Locale.getDefault())),
                    Seen.text(row, com.zalritro.base.R.id.dateOfDeparture));
            // the trip page opens in a custom tab; its cancel form posted with a reason, as the browser does
            String page = HomeTabs.tripPage(trips, id);
            assertTrue(page, page.contains("bookingRef=" + id));
            assertTrue(HomeTabs.read(page).contains("Cancel booking"));
            assertTrue(PaymentFixture.post(page, "reasonForCancellation=Change+of+plans").contains("Your booking " + id + " has been cancelled"));
            // synced again: the trip is a cancelled one
            HomeTabs.sync(home.get());
            assertTrue(MainLooper.runUntil(() -> HomeTabs.trips(trips.getCancelledFragment()).contains(id), 10000));
            assertFalse(HomeTabs.trips(trips.getUpcomingFragment()).contains(id));
            assertTrue(HomeTabs.read(status).contains("Booking " + id + " is cancelled."));
            // back on the home tab, its card opens its page: its boarding time and its arrival on its day
            Seen.tap(home.get(), com.zalritro.base.R.id.navigation_home);
            RecyclerView cards = home.get().findViewById(com.zalritro.base.R.id.rl_recent_bookings);
            assertTrue(MainLooper.runUntil(() -> cards.getChildCount() == 1 && cards.getChildAt(0).isShown(), 10000));
            android.app.Activity details = HomeTabs.recentTripPage(home.get(), cards.getChildAt(0));
            assertEquals("02:15 pm", Seen.text(details, com.zalritro.base.R.id.tv_time_depart));
            assertEquals("05:30 pm", Seen.text(details, com.zalritro.base.R.id.tv_time_arrive));
            assertEquals(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("EEE dd MMM yyyy", Locale.ENGLISH)),
                    Seen.text(details, com.zalritro.base.R.id.tv_full_date_arrive));
        } finally {
            HomeTabs.close(home);
        }
    }

    @Test
    public void aSavedWomanPickedForALadiesSeatIsBookedToHerTicket() throws Exception {
        // Delhi-Jaipur's sleeper: the first seat drawn stands in the ladies' row
        from = "Delhi";
        to = "Jaipur";
        journey = "5 hr. 30 mins";
        // its boarding points sorted by time (latest first), by address (Z to A) and again (A to Z): the rows follow;
        // Kashmere Gate, tapped in the last order, is the point reviewed and booked
        boardingPoint = "Kashmere Gate Isbt";
        BusPaymentOptionActivity pay = toPayment(PaymentFixture.USER);
        List<String> late = Arrays.asList("Dhaula Kuan", "Kashmere Gate Isbt");
        assertEquals(Arrays.asList(late, Arrays.asList("Kashmere Gate Isbt", "Dhaula Kuan"), late), boardingOrders);
        assertTrue(reviewedBoarding, reviewedBoarding.startsWith("Kashmere Gate ISBT"));
        assertEquals("Ladies seat 1", travellerSeat);
        Seen.tap(((BottomBarView) pay.findViewById(com.zalritro.payment.R.id.bottombar_view)).getProceedToPayBtn());
        ConfirmBookingDetailsActivity ticket = open(next(pay, ConfirmBookingDetailsActivity.class));
        TextView pnr = ticket.findViewById(R.id.tv_pnr_num);
        assertTrue(MainLooper.runUntil(() -> pnr.getText().length() > 2, 10000));
        Seen.seen(pnr);
        assertEquals("1. Ms Asha Rao", Seen.text(((ViewGroup) ticket.findViewById(R.id.lin_travellerID)).getChildAt(0), R.id.tv_name));
        assertEquals("Kashmere Gate ISBT, Gate 3", Seen.text(ticket.findViewById(R.id.card_confirm_booking_boardingDetail), R.id.tv_location));
    }

    @Test
    public void aCardTheBankDoesNotPayBooksNothingAndShowsTheFailure() throws Exception {
        String meera = "meera.iyer@example.com"; // no eCash: pays by card
        BusPaymentOptionActivity pay = toPayment(meera);
        PaymentFixture.payByCard(pay, "Meera Iyer");

        // the bank's page sends the browser back unpaid; the web view hands that return URL to the payment screen
        Intent page = next(pay, PaymentWebViewActivity.class);
        goBack(pay, page, PaymentFixture.post(page.getStringExtra("portalUrl"), ""));

        // the bus server books nothing for it: the confirmation shows the failure and nothing paid to refund
        ConfirmBookingDetailsActivity screen = open(next(pay, ConfirmBookingDetailsActivity.class));
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertTrue(MainLooper.runUntil(() -> screen.getString(R.string.title_booking_failed).equals(String.valueOf(toolbar.getTitle())), 10000));
        Seen.seen(screen, R.id.card_refund_details);
        assertTrue(Bookings.list(meera).isEmpty());
    }

    /**
     * A gift voucher applied on a stay's payment screen (the hotel's voucher test's) and left unpaid (the back key) takes
     * nothing off the bus booked next: its card form asks the bus's whole fare, and the bank is asked for it.
     */
    @Test
    public void aGiftVoucherLeftUnpaidOnAStayTakesNothingOffTheBusBookedNext() throws Exception {
        String meera = "meera.iyer@example.com";
        AppServerSetting.deviceOnline(RuntimeEnvironment.getApplication());
        PaymentOptionsActivity stay = HotelBookingFragmentTest.payScreen(HotelBookingFragmentTest.reviewFromHome(meera), meera, false);
        PaymentFixture.choose(stay, "Gift Voucher");
        HotelBookingFragmentTest.applyVoucher(stay.getSupportFragmentManager().findFragmentById(com.zalritro.payment.R.id.content_frame).getView());
        stay.onBackPressed();

        BusPaymentOptionActivity pay = toPayment(meera);
        PaymentFixture.fillCard(pay, "Meera Iyer");
        TextView button = ((BottomBarView) pay.findViewById(com.zalritro.payment.R.id.bottombar_view)).getProceedToPayBtn();
        assertEquals("Pay \u20b9336", Seen.text(button));
        Seen.tap(button);
        assertEquals("336", ((Map<?, ?>) next(pay, PaymentWebViewActivity.class).getSerializableExtra("payment_response_key")).get("amount"));
    }

    /** Rohan, a company user (data/payment/users.json): the bus paid from his company's cash pool, to its ticket. */
    @Test
    public void aCompanyUserPaysTheBusFromTheCashPoolToItsTicket() throws Exception {
        String rohan = "rohan.iyer@example.com";
        BusPaymentOptionActivity pay = toPayment(rohan);
        PaymentFixture.cashPool(pay);
        PaymentFixture.paidThroughReturnPage(pay);
        ConfirmBookingDetailsActivity ticket = open(next(pay, ConfirmBookingDetailsActivity.class));
        TextView pnr = ticket.findViewById(R.id.tv_pnr_num);
        assertTrue(MainLooper.runUntil(() -> pnr.getText().length() > 2, 10000));
        Seen.seen(pnr);
        assertEquals(1, Bookings.list(rohan).size());
    }

    @Test
    public void twoSeatsTappedShowBothSeatsWithTheirFaresInTheSummary() {
        // the A/C sleeper, the dearest bus: it has an upper deck
        BusSeatMapActivity seatMap = open(seatMapOf(PaymentFixture.USER, 2));
        List<View> seats = new ArrayList<>();
        assertTrue(MainLooper.runUntil(() -> clickables(seatMap.findViewById(R.id.frame_seat_map), seats).size() > 1, 10000));
        // the title with its seat count, and beside it (on no spot of it) the deck picker
        String title = Seen.text(seatMap, R.id.title);
        assertTrue(title, (" " + title + " ").contains(" 1 "));
        assertEquals(seatMap.getString(R.string.lb_lower_deck), Seen.text(seatMap, R.id.spinner_deck));
        // the seats stand in the deck's rows: several side by side in each row, none on another
        ViewGroup deck = seatMap.findViewById(R.id.frame_seat_map);
        Map<Float, Set<Float>> rows = new TreeMap<>();
        for (int i = 0; i < deck.getChildCount(); i++) {
            rows.computeIfAbsent(deck.getChildAt(i).getY(), y -> new HashSet<>()).add(deck.getChildAt(i).getX());
        }
        assertEquals(deck.getChildCount(), rows.values().stream().mapToInt(Set::size).sum());
        assertTrue(rows.toString(), rows.size() > 2 && rows.values().stream().allMatch(row -> row.size() > 1));
        Seen.tap(seats.get(0));
        // the seat map is drawn again with the seat taken: the next seat of the new drawing
        seats.clear();
        Seen.tap(clickables(seatMap.findViewById(R.id.frame_seat_map), seats).get(1));

        List<BusSeat> chosen = new ArrayList<>(seatMap.selectedSeats);
        assertEquals(2, chosen.size());
        ViewGroup summary = seatMap.findViewById(R.id.lin_seat_selection_container);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < summary.getChildCount(); i++) {
            View row = summary.getChildAt(i);
            if (row.findViewById(R.id.tv_selected_bus) != null) {
                shown.add(Seen.text(row, R.id.tv_selected_bus).trim() + " " + Seen.text(row, R.id.tv_selected_price).replaceAll("[^0-9]", ""));
            }
        }
        List<String> expected = new ArrayList<>();
        for (BusSeat seat : chosen) {
            expected.add(seat.seatNumber + " " + Math.round(seat.fair));
        }
        Collections.sort(expected);
        Collections.sort(shown);
        assertEquals(expected, shown);

        // two seats where the form asked for one: the seat map says so before going on
        Seen.tap(seatMap, R.id.btn_proceed);
        String told = Seen.text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_revised_seat_count));
        assertTrue(told, told.contains(" 2 "));
    }

    /** The seats a user can tap on the seat map, in the order they are drawn. */
    private static List<View> clickables(View view, List<View> found) {
        if (view.hasOnClickListeners() && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickables(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** The names of the boarding points the rows read, top to bottom. */
    private static List<String> pointNames(View screen) {
        List<String> names = new ArrayList<>();
        int count = ((RecyclerView) row(screen, 0).getParent()).getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            names.add(Seen.text(row(screen, i), R.id.text_complete_address).split(" , ")[0]);
        }
        return names;
    }

    /** A bus of the results of a search of the form: its seat map screen. */
    private Intent seatMapOf(String email) {
        return seatMapOf(email, 0);
    }

    /** The bus of the results' given row (cheapest first): its seat map screen. */
    private Intent seatMapOf(String email, int bus) {
        Context app = RuntimeEnvironment.getApplication();
        // the results of a search of the form the home's bus tile opens (the form's own test checks them)
        AppPreferences.getInstance(app).setCitySource(from);
        signedIn(email);
        Intent busTile = fromHomeTile(R.string.bus_header);
        ModulesActivity form = open(busTile);
        // the going-to city typed letter by letter in the city picker, then picked from its matches
        Seen.tap(form, R.id.rel_going_to);
        LeavingFromGoingToActivity picker = open(next(form, LeavingFromGoingToActivity.class));
        for (int letters = 1; letters <= 3; letters++) {
            Seen.type(picker, R.id.ed_editSearch, to.substring(0, letters));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ViewGroup matches = picker.findViewById(R.id.card_matching_search).findViewById(R.id.lin_cities_list);
        assertTrue(MainLooper.runUntil(() -> matches.getChildCount() > 0, 10000));
        assertEquals(to, Seen.text(matches.getChildAt(0), R.id.tv_city));
        Seen.tap(matches.getChildAt(0));
        assertEquals(to, Seen.text(form, R.id.tv_destination));
        Seen.tap(form, R.id.tv_tomorrow);
        Seen.tap(form, R.id.btn_find_buses);
        Intent search = next(form, SRPActivity.class);
        SRPActivity results = open(search);
        // the results page loads its date's buses a moment after it is shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        tap(row(results.getWindow().getDecorView(), bus).findViewById(R.id.container));
        return next(results, BusSeatMapActivity.class);
    }

    /** Results, a seat, boarding and dropping points, the traveller and the review: a bus booking's payment screen. */
    private BusPaymentOptionActivity toPayment(String email) throws Exception {
        Intent seats = seatMapOf(email);
        String journeyDate = seats.getBundleExtra("SRP bus data").getString("journey_date");
        BusDataObject bus = (BusDataObject) seats.getBundleExtra("SRP bus data").getSerializable("SRP bus object");
        BusSeatMapActivity seatMap = open(seats);
        View[] seat = new View[1];
        assertTrue(MainLooper.runUntil(() -> (seat[0] = clickable(seatMap.findViewById(R.id.frame_seat_map), View.NO_ID)) != null, 10000));
        Seen.tap(seat[0]);
        Seen.tap(seatMap, R.id.btn_proceed);

        Intent boarding = next(seatMap, ConfirmBoardingPointActivity.class);
        assertEquals(bus.busId, boarding.getStringExtra("bus_id"));
        assertEquals(journeyDate, boarding.getStringExtra("date"));
        BusSeatSelectionObject selection = (BusSeatSelectionObject) boarding.getSerializableExtra("keySaveSeatSelection");
        // the one seat tapped, from the seat map the server drew for this bus
        assertEquals(1, selection.getSaveSelection().getBusSelectedSeatList().size());
        assertNotNull(selection.getSaveSelection().getSmid());

        // the first boarding point, then the first dropping point, and on
        ConfirmBoardingPointActivity points = open(boarding);
        assertEquals(points.getString(R.string.mini_lb_filter_pick), Seen.text(points, R.id.boardingRadioButton));
        View screen = points.getWindow().getDecorView();
        int tapped = 0;
        if (boardingPoint != null) {
            for (int header : new int[]{R.id.boarding_time, R.id.boarding_address, R.id.boarding_address}) {
                Seen.tap(points, header);
                boardingOrders.add(pointNames(screen));
            }
            tapped = pointNames(screen).indexOf(boardingPoint);
        }
        Seen.tap(row(screen, tapped));
        shadowOf(Looper.getMainLooper()).idle();
        Seen.tap(row(points.getWindow().getDecorView(), 0));
        Seen.tap(points, R.id.btn_proceed);

        Intent travellerForm = next(points, TravelerDetailsActivity.class);
        String superPnr = travellerForm.getStringExtra("superPnr");
        TravelerDetailsActivity travellers = open(travellerForm);
        View traveller = ((ViewGroup) travellers.findViewById(R.id.linearAddTraveller)).getChildAt(0);
        assertEquals(travellers.getString(R.string.mini_lb_saved_travellers), Seen.text(traveller, R.id.tv_saved_traveller));
        // the title, name and age fields say what they take
        StringBuilder names = new StringBuilder();
        for (int field : new int[]{R.id.input_spinner_title, R.id.full_name, R.id.input_spinner_age}) {
            names.append(Seen.<TextInputLayout>seen(traveller, field).getHint()).append(' ');
        }
        assertEquals("Title Name Age ", names.toString());
        // "Saved travellers" lists the one saved in the account; one of 30 added through the add dialog reads 30
        Screens.savedInAccount(server, "Mr", "Rohan", "Das");
        Seen.tap(travellers, R.id.tv_saved_traveller);
        SavedTravellerActivity saved = open(next(travellers, SavedTravellerActivity.class));
        assertEquals("Add new traveler, Title, Name, Age, Cancel, Add new traveler", Screens.addSaved(saved, "Ms", "Asha Rao", 30));
        ViewGroup rows = saved.findViewById(R.id.lv_passengerList);
        assertEquals("Ms Asha Rao 30 Yrs", Seen.text(rows.getChildAt(1), R.id.tv_name) + " " + Seen.text(rows.getChildAt(1), R.id.tv_age));
        // the account's one deleted: its Delete asks, and the dialog's Delete deletes
        Seen.touchWord(((ViewGroup) rows.getChildAt(0).findViewById(R.id.btn_trash).getParent()).getChildAt(1));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Delete this traveller? Mr Rohan Das", Seen.text(((ViewGroup) Seen.seen(ask, R.id.tv_name).getParent()).getChildAt(0)) + " " + Seen.text(ask.findViewById(R.id.tv_name)));
        assertEquals("Cancel Delete", Seen.text(ask.findViewById(R.id.btn_negative)) + " " + Seen.text(ask.findViewById(R.id.btn_positive)));
        Seen.tap(ask, R.id.btn_positive);
        assertTrue(MainLooper.runUntil(() -> rows.getChildCount() == 1, 10000));
        // opened again, the list reads the server's: the one picked fills the row with the age it was saved with
        assertEquals(Arrays.asList("Ms Asha Rao"), Screens.pickSaved(travellers, SavedTravellerActivity.class, "Ms Asha Rao"));
        assertEquals("Ms", Seen.text(traveller, R.id.spinner_title));
        assertEquals("Asha Rao", Seen.text(traveller, R.id.ed_text_full_name));
        assertEquals("30 Yrs", Seen.text(traveller, R.id.spinner_age));
        travellerSeat = Seen.text(traveller, R.id.tv_seat_number);
        Seen.type(travellers, R.id.ed_bus_contact_email, email);
        Seen.type(travellers, R.id.ed_bus_contact_mobile, "9800000001");
        Seen.tap(travellers, R.id.btn_bus_traveler_continue);

        ReviewBookingDetailsActivity review = open(next(travellers, ReviewBookingDetailsActivity.class));
        reviewedBasicFare = Seen.text(review, R.id.tv_basic_price);
        reviewedBoarding = Seen.text(review.findViewById(R.id.card_boardingDetail), R.id.tv_location);
        assertEquals(journey, Seen.text(review.findViewById(R.id.card_sourceToDestination), R.id.tv_duration));
        Seen.tap(review, R.id.btn_pay);
        Intent payment = next(review, BusPaymentOptionActivity.class);
        assertEquals(superPnr, ((PaymentInfo) payment.getSerializableExtra("paymentInfo")).superPnr);
        BusPaymentOptionActivity pay = open(payment);
        shadowOf(Looper.getMainLooper()).idle();
        return pay;
    }
}
