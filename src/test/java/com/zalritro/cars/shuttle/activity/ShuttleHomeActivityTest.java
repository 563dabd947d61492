package com.zalritro.cars.shuttle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.zalritro.Seen;
import com.zalritro.appcommons.utils.YatraCommonUtils;
import com.zalritro.cars.R;
import com.zalritro.cars.commons.activity.GooglePlaceSearchActivity;
import com.zalritro.cars.commons.dialogs.PaymentFareBreakupDialog;
import com.zalritro.cars.commons.models.Charge;
import com.zalritro.cars.controllers.CabNavigationControllerJava;
import com.zalritro.cars.home.activity.CabHomeActivity;
import com.zalritro.cars.shuttle.dialogs.SRPRenewalDialog;
import com.zalritro.cars.shuttle.fragments.bottomsheet.PassTypeSheetFragment;
import com.zalritro.cars.shuttle.fragments.bottomsheet.SsrTimeSheetFragment;
import com.zalritro.cars.shuttle.models.BookingPaymentDetails;
import com.zalritro.cars.shuttle.models.Checkin;
import com.zalritro.cars.shuttle.models.ShuttleRide;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.customviews.BottomBarView;
import com.zalritro.utilities.customviews.MaterialInputText;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.AppServerSetting;
import standin.CabHandler;
import standin.LoginHandler;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Shuttle: the home opened with the cab form's places, the routes between them searched, a route
 * chosen, its stops and pass confirmed, the pass booked on the server and on to payment.
 */
@RunWith(RobolectricTestRunner.class)
public class ShuttleHomeActivityTest {

    private StandInServer server;
    private RouteDetailsActivity stops;
    private Intent toReview;
    private ReviewBookingActivity review;
    private Intent payment;
    private Intent open;
    private TrackShuttleActivity tracking;

    @Before
    public void pointAppAtServer() throws Exception {
        server = AppServerSetting.startFor(RuntimeEnvironment.getApplication());
        // an RFS build, whose cab code takes the server setting; set after it points at the stand-in
        YatraCommonUtils.isRfsBuild = true;
    }

    @After
    public void stopServer() {
        // a cab home a link opened leaves the EventBus (a static): a later test's ride is not requested again by it
        if (cabHome != null) {
            cabHome.pause().stop().destroy();
        }
        YatraCommonUtils.isRfsBuild = false;
        CabHandler.clock = Clock.systemDefaultZone();
        SharedPreferenceForLogin.clearSSOToken(RuntimeEnvironment.getApplication());
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    private org.robolectric.android.controller.ActivityController<CabHomeActivity> cabHome;

    /** The cab home opened by this link, as a user's tap on it opens the app. */
    private CabHomeActivity cabHomeFromLink(String link) {
        cabHome = Robolectric.buildActivity(CabHomeActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().getPackageName())).setup();
        return cabHome.get();
    }

    private Intent next(Activity from) {
        Intent[] next = new Intent[1];
        assertTrue(server.calls().toString(), MainLooper.runUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 10000));
        return next[0];
    }

    /** The shuttle home as the cab home's form opens it (HomeViewModel.moveToShuttleActivity). */
    private Intent homeFromKarolBaghToCyberCity() {
        return open = new Intent(RuntimeEnvironment.getApplication(), ShuttleHomeActivity.class)
                .putExtra("startPlace", "{\"name\":\"Karol Bagh\",\"latitude\":28.6519,\"longitude\":77.1909}")
                .putExtra("endPlace", "{\"name\":\"Cyber City\",\"latitude\":28.495,\"longitude\":77.0895}");
    }

    @Test
    public void theRouteNearThePickupIsFeaturedOnTheHomeAndOpensWithItsStops() {
        ShuttleHomeActivity home = Robolectric.buildActivity(ShuttleHomeActivity.class, homeFromKarolBaghToCyberCity()).setup().get();
        RecyclerView featured = home.findViewById(R.id.routesListView);
        // the routes near the home's pickup listed first (each answer lists them anew)
        assertTrue(MainLooper.runUntil(() -> featured.getAdapter() != null && featured.getChildCount() > 0 && featured.getChildAt(0).isShown(), 10000));
        RecyclerView.Adapter<?> first = featured.getAdapter();
        // the pickup is chosen again on the place search, which hands back the place it lists
        Seen.tap(home, R.id.pickupBaseLayout);
        Intent search = next(home);
        assertEquals(GooglePlaceSearchActivity.class.getName(), search.getComponent().getClassName());
        shadowOf(home).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("place", open.getStringExtra("startPlace")));
        // the routes near the pickup fetched again for the place handed back
        assertTrue(MainLooper.runUntil(() -> featured.getAdapter() != first && featured.getChildCount() > 0 && featured.getChildAt(0).isShown(), 10000));
        // of the two routes in the data, one has a pickup stop near Karol Bagh
        assertEquals(1, featured.getAdapter().getItemCount());
        Seen.tap(featured.findViewHolderForAdapterPosition(0).itemView);
        Intent toStops = next(home);
        assertEquals(RouteDetailsActivity.class.getName(), toStops.getComponent().getClassName());
        assertEquals("Karol Bagh - Cyber City", new Gson().fromJson(toStops.getStringExtra("shuttleRide"), ShuttleRide.class).getName());
        RouteDetailsActivity stops = Robolectric.buildActivity(RouteDetailsActivity.class, toStops).setup().get();
        assertTrue(MainLooper.runUntil(() -> stops.findViewById(R.id.mainView).getVisibility() == View.VISIBLE, 10000));
    }

    @Test
    public void theFareDetailsDialogListsTheFares() {
        ShuttleHomeActivity home = Robolectric.buildActivity(ShuttleHomeActivity.class, homeFromKarolBaghToCyberCity()).setup().get();
        Charge fare = new Charge();
        fare.setDisplayName("Pass fare");
        fare.setDisplayValue("1200");
        new PaymentFareBreakupDialog(home, Collections.singletonList(fare)).show();
        View shown = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(MainLooper.runUntilShown(shown, "Pass fare", 5000));
        assertTrue(MainLooper.runUntilShown(shown, "1200", 5000));
    }

    @Test
    public void routesBetweenThePlacesAreFoundAndAPassOnOneIsBookedOnToPayment() {
        signIn();
        ShuttleHomeActivity home = Robolectric.buildActivity(ShuttleHomeActivity.class, homeFromKarolBaghToCyberCity()).setup().get();
        MainLooper.runUntil(() -> false, 200);
        bookedOnToPayment(home);
    }

    private static void signIn() {
        SharedPreferenceForLogin.storeAuthCredentials("MEMBER", LoginHandler.sessionFor("kavya.rao@example.com"), "10002", false,
                RuntimeEnvironment.getApplication());
        // the payment server knows the traveller (and her eCash) by e-mail
        PaymentFixture.signIn(RuntimeEnvironment.getApplication(), "kavya.rao@example.com");
    }

    /** Find Shuttle on a home whose places are chosen: the route found, its stops and first pass, the pass booked on to payment. */
    private void bookedOnToPayment(ShuttleHomeActivity home) {
        reviewed(home);
        onToPayment(945f);
    }

    /** Pay on the review: the pass booked, on to its payment for this total. */
    private void onToPayment(float total) {
        Seen.tap(review.findViewById(R.id.payButton));

        payment = next(review);
        assertEquals(ShuttlePaymentOptionsActivity.class.getName(), payment.getComponent().getClassName());
        BookingPaymentDetails toPay = new Gson().fromJson(payment.getStringExtra("bookingPaymentDetails"), BookingPaymentDetails.class);
        assertTrue(toPay.getBookingId(), toPay.getBookingId().startsWith("SHB"));
        assertEquals(total, toPay.getTotalFare(), 0.01);
    }

    /** Find Shuttle on a home whose places are chosen: the route found, its stops and first pass on to the review and its fare. */
    private void reviewed(ShuttleHomeActivity home) {
        Seen.tap(home.findViewById(R.id.findShuttleButton));

        Intent found = next(home);
        assertEquals(AvailableRoutesActivity.class.getName(), found.getComponent().getClassName());
        AvailableRoutesActivity routes = Robolectric.buildActivity(AvailableRoutesActivity.class, found).setup().get();
        RecyclerView list = routes.findViewById(R.id.routelList);
        // of the two routes in the data, only one passes near both places
        assertEquals(1, list.getAdapter().getItemCount());
        Seen.tap(list.findViewHolderForAdapterPosition(0).itemView);

        stops = Robolectric.buildActivity(RouteDetailsActivity.class, next(routes)).setup().get();
        assertTrue(MainLooper.runUntil(() -> stops.findViewById(R.id.mainView).getVisibility() == View.VISIBLE, 10000));
        // the pickup time opens the sheet of the route's shuttles of the ride's way (08:30, 09:30; not the
        // return run's 18:00); the first (08:30) is kept
        Seen.tap(stops, R.id.pickupTimeView);
        SsrTimeSheetFragment timeSheet = sheet(SsrTimeSheetFragment.class);
        RecyclerView times = timeSheet.requireView().findViewById(R.id.paymentOptionsList);
        assertEquals(2, times.getAdapter().getItemCount());
        assertEquals("08:30 AM", Seen.text(times.findViewHolderForAdapterPosition(0).itemView, R.id.valueText));
        assertEquals("09:30 AM", Seen.text(times.findViewHolderForAdapterPosition(1).itemView, R.id.valueText));
        // what the sheet gives to tap lies in the list's rows, each beside its time: no bare radio below the list
        for (View control : timeSheet.requireView().getTouchables()) {
            assertNotNull(control.toString(), times.findContainingItemView(control));
        }
        Seen.tap(times.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(MainLooper.runUntil(() -> timeSheet.getView() == null, 5000));
        requested();
        // the 5 day pass (900) for one seat, with 5% GST
        assertEquals("Pay \u20B9945", Seen.text(review, R.id.fareButtonText));
    }

    /** The sheet of this type shown on the route screen. */
    private <T extends Fragment> T sheet(Class<T> type) {
        Object[] sheet = new Object[1];
        assertTrue(MainLooper.runUntil(() -> {
            for (Fragment f : stops.getSupportFragmentManager().getFragments()) {
                sheet[0] = type.isInstance(f) && f.getView() != null ? f : sheet[0];
            }
            return sheet[0] != null;
        }, 10000));
        return type.cast(sheet[0]);
    }

    /** REQUEST PASS on the route screen: the review of the ride's pass, with its fare. */
    private void requested() {
        Seen.tap(stops.findViewById(R.id.requestTripButton));
        toReview = next(stops);
        assertEquals(ReviewBookingActivity.class.getName(), toReview.getComponent().getClassName());
        review = Robolectric.buildActivity(ReviewBookingActivity.class, toReview).setup().get();
        TextView pay = review.findViewById(R.id.fareButtonText);
        assertTrue(MainLooper.runUntil(() -> pay.getText().toString().startsWith("Pay "), 10000));
    }

    @Test
    public void aPassPaidWithEcashIsConfirmedWithItsReference() {
        routesBetweenThePlacesAreFoundAndAPassOnOneIsBookedOnToPayment();
        // she backs out of the 5 day pass's payment for the 20 day pass: its own review (3200 with 5% GST), booked at its total
        anotherPassRequested(1);
        assertEquals("20 Day Pass", Seen.text(review, R.id.passTypeButtonText));
        assertEquals("Pay \u20B93360", Seen.text(review, R.id.fareButtonText));
        onToPayment(3360f);
        // and backs out of that one for the 5 day pass again, which she pays
        anotherPassRequested(0);
        assertEquals("5 Day Pass", Seen.text(review, R.id.passTypeButtonText));
        assertEquals("Pay \u20B9945", Seen.text(review, R.id.fareButtonText));
        onToPayment(945f);
        paidAndConfirmed();
    }

    /** Back (the back key) from the payment and the review to the route, the pass of this row of its sheet picked and requested. */
    private void anotherPassRequested(int row) {
        ShuttlePaymentOptionsActivity unpaid = Robolectric.buildActivity(ShuttlePaymentOptionsActivity.class, payment).setup().get();
        unpaid.onBackPressed();
        assertTrue(unpaid.isFinishing());
        shadowOf(review).receiveResult(payment, Activity.RESULT_CANCELED, null);
        review.onBackPressed();
        assertTrue(review.isFinishing());
        shadowOf(stops).receiveResult(toReview, Activity.RESULT_CANCELED, null);
        Seen.tap(stops, R.id.passTypeView);
        Seen.tap(sheet(PassTypeSheetFragment.class).requireView().<RecyclerView>findViewById(R.id.paymentOptionsList).findViewHolderForAdapterPosition(row).itemView);
        requested();
    }

    /** The booked pass paid with eCash and its confirmation read: reference, pass and pickup stop. */
    private void paidAndConfirmed() {
        ShuttlePaymentOptionsActivity pay = paidWithEcash(payment);
        // the review hands the paid booking up the screens to the cab home (request 1014), which
        // opens the confirmation with it
        shadowOf(review).receiveResult(payment, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals(1106, shadowOf(review).getResultCode());
        Intent confirmation = new Intent(RuntimeEnvironment.getApplication(), BookingDetailsActivity.class)
                .putExtras(shadowOf(review).getResultIntent().getExtras()).putExtra("type", BookingDetailsActivity.BOOKING_CONFIRMATION);
        BookingDetailsActivity confirmed = Robolectric.buildActivity(BookingDetailsActivity.class, confirmation).setup().get();
        String id = confirmation.getStringExtra("bookingId");
        assertTrue(MainLooper.runUntil(() -> confirmed.findViewById(R.id.bookingReferenceNumber) != null
                && ((TextView) confirmed.findViewById(R.id.bookingReferenceNumber)).getText().toString().equals("Reference No : " + id), 10000));
        // the confirmation reads on to its pass and pickup stop
        assertEquals("Reference No : " + id, Seen.text(confirmed, R.id.bookingReferenceNumber));
        assertEquals("5 Day Pass", Seen.text(confirmed, R.id.passTypeText));
        assertEquals("Karol Bagh Metro", Seen.text(confirmed, R.id.startStopNameText));
    }

    /** The payment screen the intent opens, paid with eCash: it finishes. */
    private static ShuttlePaymentOptionsActivity paidWithEcash(Intent payment) {
        ShuttlePaymentOptionsActivity pay = Robolectric.buildActivity(ShuttlePaymentOptionsActivity.class, payment).setup().get();
        Seen.tap(((BottomBarView) pay.findViewById(com.zalritro.payment.R.id.bottombar_view)).getProceedToPayBtn());
        assertTrue(MainLooper.runUntil(pay::isFinishing, 10000));
        return pay;
    }

    @Test
    public void gstIsAddedOnTheReviewByItsRowAndTheTermsOpen() throws Exception {
        signIn();
        AppServerSetting.remoteConfig(RuntimeEnvironment.getApplication(), ShuttleHomeActivity.TAG_KEY_SHUTTLE_TERMS_URL, server.url() + "/yshuttle/terms");
        ShuttleHomeActivity home = Robolectric.buildActivity(ShuttleHomeActivity.class, homeFromKarolBaghToCyberCity()).setup().get();
        MainLooper.runUntil(() -> false, 200);
        reviewed(home);
        // the GST row opens the form; the number submitted is kept on the server and shown on the row
        Seen.tap(review, R.id.rl_gst_details);
        ShadowLooper.idleMainLooper();
        ((MaterialInputText) Seen.seen(review, R.id.mit_gst_number)).setText("07AAACD5931K1ZQ");
        ((MaterialInputText) Seen.seen(review, R.id.mit_company_name)).setText("Rao Traders");
        ((MaterialInputText) Seen.seen(review, R.id.mit_company_email)).setText("kavya.rao@example.com");
        ((MaterialInputText) Seen.seen(review, R.id.mit_phone)).setText("9845067890");
        Seen.tap(review, R.id.btn_gst_details);
        assertTrue(server.calls().toString(), MainLooper.runUntil(() -> "07AAACD5931K1ZQ".equals(LoginHandler.gstNumberOf("kavya.rao@example.com")), 10000));
        assertEquals("07AAACD5931K1ZQ", Seen.text(review, R.id.tv_gst_number));
        // the terms link opens the terms page the remote config names
        Seen.tapLink(Seen.seen(review, R.id.termsText), "Terms and Conditions");
        Intent page = shadowOf(review).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(server.url() + "/yshuttle/terms", page.getDataString());
        try (java.util.Scanner read = new java.util.Scanner(new java.net.URL(page.getDataString()).openStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(read.next().contains("<h1>Shuttle pass terms</h1>"));
        }
    }

    @Test
    public void anUnpaidPassIsPaidFromTheRenewalDialogAndItsReviewOpensByTheLink() {
        routesBetweenThePlacesAreFoundAndAPassOnOneIsBookedOnToPayment();
        // the pass left unpaid: the shuttle home opened again asks to pay it; Pay later leaves it
        Dialog renewal = renewalDialog(Robolectric.buildActivity(ShuttleHomeActivity.class, open).setup().get());
        View payNow = Seen.seen(renewal, R.id.oneTimeLinkText);
        View payLater = ((ViewGroup) payNow.getParent()).getChildAt(0);
        assertEquals("Pay later", Seen.text(payLater));
        Seen.tap(payLater);
        assertFalse(renewal.isShowing());
        // the payment link opens its review
        CabHomeActivity cabs = cabHomeFromLink("https://www.zalritro.com/yshuttle/pass/payment");
        ShuttleHomeActivity linked = Robolectric.buildActivity(ShuttleHomeActivity.class, next(cabs)).setup().get();
        unpaidReviewed(next(linked));
        // Pay now on the dialog opens the review, where the pass is paid
        ShuttleHomeActivity home = Robolectric.buildActivity(ShuttleHomeActivity.class, open).setup().get();
        renewal = renewalDialog(home);
        assertEquals("Pay now", Seen.text(Seen.seen(renewal, R.id.oneTimeLinkText)));
        Seen.tap(renewal, R.id.oneTimeLinkText);
        assertFalse(renewal.isShowing());
        BookingDetailsActivity unpaid = unpaidReviewed(next(home));
        Seen.tap(unpaid, R.id.payButton);
        Intent toPay = next(unpaid);
        assertEquals(ShuttlePaymentOptionsActivity.class.getName(), toPay.getComponent().getClassName());
        paidWithEcash(toPay);
        // paid: the home opened again shows its ride, not the dialog
        ShuttleHomeActivity again = Robolectric.buildActivity(ShuttleHomeActivity.class, open).setup().get();
        assertTrue(MainLooper.runUntil(() -> "Your next shuttle".contentEquals(((TextView) again.findViewById(R.id.upcomingRideTitle)).getText()), 10000));
        assertFalse(ShadowDialog.getLatestDialog() instanceof SRPRenewalDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRouteIsRequestedBetweenPlacesNoShuttleServes() {
        ShuttleHomeActivity home = Robolectric.buildActivity(ShuttleHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShuttleHomeActivity.class)
                .putExtra("startPlace", "{\"name\":\"MG Road\",\"latitude\":12.9756,\"longitude\":77.605}")
                .putExtra("endPlace", "{\"name\":\"Mysuru Palace\",\"latitude\":12.3052,\"longitude\":76.6552}")).setup().get();
        MainLooper.runUntil(() -> false, 200);
        Seen.tap(home.findViewById(R.id.findShuttleButton));
        // no route runs between them: the app offers to suggest one
        assertTrue(server.calls().toString(), MainLooper.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        AlertDialog uhOh = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Seen.text(uhOh.findViewById(android.R.id.message)).startsWith("We are unable to find any routes"));
        Seen.tap(uhOh.getButton(DialogInterface.BUTTON_POSITIVE));

        Intent suggest = next(home);
        assertEquals(NoRoutesFoundActivity.class.getName(), suggest.getComponent().getClassName());
        NoRoutesFoundActivity ask = Robolectric.buildActivity(NoRoutesFoundActivity.class, suggest).setup().get();
        assertEquals("Suggest Pickup Timings", Seen.text(ask, R.id.toolbarTitleText));
        assertEquals("MG Road", Seen.text(ask, R.id.pickupLocationDetailText));
        assertEquals("Mysuru Palace", Seen.text(ask, R.id.dropoffLocationDetailText));
        assertEquals("Pickup Time", Seen.text(Seen.seen(ask, R.id.pickupTimeView), R.id.timeTitle));
        assertEquals("Return Pickup Time", Seen.text(Seen.seen(ask, R.id.dropTimeView), R.id.timeTitle));
        assertEquals("Request Route", Seen.text(Seen.tap(ask, R.id.requestRouteButton)));
        // the server keeps the request and the app reads its answer
        assertTrue(server.calls().toString(), MainLooper.runUntil(() -> ShadowDialog.getLatestDialog() != uhOh
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10000));
        AlertDialog thanks = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your request is accepted", Seen.text(thanks.findViewById(android.R.id.message)));
        assertTrue(server.calls().contains("POST /yshuttle/api/v1/routes/suggest -> 200"));
        Seen.tap(thanks.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(MainLooper.runUntil(ask::isFinishing, 5000));
    }


    /** The renewal dialog the shuttle home shows for the unpaid pass. */
    private static Dialog renewalDialog(ShuttleHomeActivity home) {
        assertTrue(MainLooper.runUntil(() -> ShadowDialog.getLatestDialog() instanceof SRPRenewalDialog && ShadowDialog.getLatestDialog().isShowing(), 10000));
        Dialog renewal = ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) renewal.findViewById(R.id.oneTimeLinkText).getParent().getParent();
        assertEquals("Renew Your Monthly Pass", Seen.text(content.getChildAt(0)));
        return renewal;
    }

    /** The review of the unpaid pass: its pass, pickup and the fare to pay. */
    private BookingDetailsActivity unpaidReviewed(Intent opened) {
        assertEquals(BookingDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(BookingDetailsActivity.BOOKING_REVIEW, opened.getStringExtra("type"));
        BookingDetailsActivity unpaid = Robolectric.buildActivity(BookingDetailsActivity.class, opened).setup().get();
        assertTrue(MainLooper.runUntil(() -> unpaid.findViewById(R.id.passTypeText) != null, 10000));
        assertEquals("5 Day Pass", Seen.text(unpaid, R.id.passTypeText));
        assertEquals("Karol Bagh Metro", Seen.text(unpaid, R.id.startStopNameText));
        assertEquals("Pay 945.0", Seen.text(unpaid, R.id.fareButtonText));
        return unpaid;
    }

    @Test
    public void aShuttleIsBookedFromItsLinkOnPlacesFoundByItsPlaceSearch() {
        signIn();
        // a shuttle link (its address names yshuttle) opened on the cab home, which hands it to the shuttle home
        CabHomeActivity cabs = cabHomeFromLink("https://www.zalritro.com/yshuttle");
        Intent opened = next(cabs);
        assertEquals(ShuttleHomeActivity.class.getName(), opened.getComponent().getClassName());
        ShuttleHomeActivity home = Robolectric.buildActivity(ShuttleHomeActivity.class, opened).setup().get();
        MainLooper.runUntil(() -> false, 200);
        assertEquals("Pickup", Seen.text(home, R.id.pickupLocationTitleText));
        assertEquals("Choose your pickup", ((TextView) Seen.seen(home, R.id.pickupLocationDetailText)).getHint().toString());
        assertEquals("Drop", Seen.text(home, R.id.dropoffLocationTitleText));
        assertEquals("Choose your drop", ((TextView) Seen.seen(home, R.id.dropoffLocationDetailText)).getHint().toString());
        assertEquals("Find Shuttle", Seen.text(home, R.id.findShuttleButton));
        // pickup and drop typed on the home's own place search, the listed place chosen: "Delhi" lists
        // Connaught Place, the airport and Karol Bagh, and the last is the one handed back
        choose(home, R.id.pickupBaseLayout, "Delhi", "Karol Bagh");
        choose(home, R.id.dropoffBaseLayout, "Cyber", "Cyber City");
        assertEquals("Karol Bagh", Seen.text(home, R.id.pickupLocationDetailText));
        assertEquals("Cyber City", Seen.text(home, R.id.dropoffLocationDetailText));
        bookedOnToPayment(home);
        paidAndConfirmed();
    }

    /** A place field's search as the home opens it: the typed text, the listed place of that name chosen and handed back. */
    private void choose(ShuttleHomeActivity home, int field, String typed, String place) {
        Seen.tap(home, field);
        Intent search = next(home);
        assertEquals(GooglePlaceSearchActivity.class.getName(), search.getComponent().getClassName());
        GooglePlaceSearchActivity places = Robolectric.buildActivity(GooglePlaceSearchActivity.class, search).setup().get();
        Seen.type(places, R.id.locationSearchField, typed);
        ListView found = places.findViewById(R.id.placesListView);
        assertTrue(server.calls().toString(), MainLooper.runUntilShown(found, place, 10000));
        View row = null;
        for (int i = 0; i < found.getChildCount(); i++) {
            row = place.equals(Seen.text(found.getChildAt(i), R.id.tv_locality)) ? found.getChildAt(i) : row;
        }
        Seen.tap(row);
        assertTrue(places.isFinishing());
        shadowOf(home).receiveResult(search, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        MainLooper.runUntil(() -> false, 200);
    }

    @Test
    public void aPaidPassOpenedFromMyBookingsShowsItsStopsAndReference() {
        aPassPaidWithEcashIsConfirmedWithItsReference();
        String id = new Gson().fromJson(payment.getStringExtra("bookingPaymentDetails"), BookingPaymentDetails.class).getBookingId();
        // as my bookings opens a shuttle pass booking
        CabNavigationControllerJava.handleShuttleNavigationFromMyBooking(review, id, "pass");
        Intent opened = next(review);
        assertEquals(ShuttleDetailsActivity.class.getName(), opened.getComponent().getClassName());
        ShuttleDetailsActivity details = Robolectric.buildActivity(ShuttleDetailsActivity.class, opened).setup().get();
        assertTrue(MainLooper.runUntil(() -> details.findViewById(R.id.referenceNumberText) != null
                && ((TextView) details.findViewById(R.id.referenceNumberText)).getText().toString().equals("Booking Reference No : " + id), 10000));
        assertEquals("Karol Bagh Metro", ((TextView) details.findViewById(R.id.pickupAddressToolbarText)).getText().toString());
        // the route's last drop stop, which the route screen picks by default
        assertEquals("Sikanderpur", ((TextView) details.findViewById(R.id.dropoffAddressToolbarText)).getText().toString());
    }

    @Test
    public void thePaidPassesRideIsTrackedFromTheShuttleHomeWithTheStopsPassedAndTheNextOne() {
        // 08:50 on the route's clock: the booked 08:30 shuttle has passed its first two stops
        ZoneId zone = ZoneId.of("Asia/Kolkata");
        CabHandler.clock = Clock.fixed(LocalDate.now(zone).atTime(8, 50).atZone(zone).toInstant(), zone);
        aPassPaidWithEcashIsConfirmedWithItsReference();
        ShuttleHomeActivity home = Robolectric.buildActivity(ShuttleHomeActivity.class, open).setup().get();
        assertTrue(MainLooper.runUntil(() -> "Your next shuttle".contentEquals(((TextView) home.findViewById(R.id.upcomingRideTitle)).getText()), 10000));
        Seen.tap(home.findViewById(R.id.trackButton));

        Intent track = next(home);
        assertEquals(TrackShuttleActivity.class.getName(), track.getComponent().getClassName());
        tracking = Robolectric.buildActivity(TrackShuttleActivity.class, track).setup().get();
        RecyclerView stops = tracking.findViewById(R.id.shuttleTrackDetailsList);
        assertTrue(MainLooper.runUntil(() -> stops.getAdapter() != null && tracking.getEtaResponse() != null, 10000));
        assertEquals(4, stops.getAdapter().getItemCount());
        View pickup = stops.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Your pickup", Seen.text(pickup, R.id.userStopText));
        assertTrue(Seen.text(pickup, R.id.stopActualTimeText).startsWith("Reached at "));
        // the shuttle heads for Cyber City Gate 2, due at 09:25
        View next = stops.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Cyber City Gate 2", Seen.text(next, R.id.stopNameText));
        assertEquals("35 min", Seen.text(next, R.id.stopActualTimeText));
        // switched to the map page: its card tells the stop the shuttle heads for and when
        assertEquals("Map / List", Seen.touchWord(Seen.seen(tracking, R.id.switchViewWord)));
        ViewPager pager = tracking.findViewById(R.id.viewPager);
        // the pager slides over as frames are drawn (each asks it to scroll on), which the test draws
        assertTrue(MainLooper.runUntil(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            pager.computeScroll();
            return pager.getScrollX() == pager.getWidth();
        }, 5000));
        View card = tracking.findViewById(R.id.etaFragment);
        assertEquals("Cyber City Gate 2", Seen.text(card, R.id.stopNameText));
        assertEquals("35 min", Seen.text(card, R.id.stopActualTimeText));
    }

    @Test
    public void theTrackedRideIsCheckedInWithTheShuttlesQrCode() {
        thePaidPassesRideIsTrackedFromTheShuttleHomeWithTheStopsPassedAndTheNextOne();
        Seen.tap(tracking.findViewById(R.id.checkinLayout));
        Intent scan = next(tracking);
        assertEquals(CheckinActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(CheckinActivity.CODE_CHECKIN, shadowOf(tracking).getNextStartedActivityForResult().requestCode);
        // the camera is the device's: the scanner is handed what it read from the booked 08:30 shuttle's QR code (its ride id)
        CheckinActivity scanner = Robolectric.buildActivity(CheckinActivity.class, scan).setup().get();
        scanner.handleResult(new Result("ssr-kb-0830", null, null, BarcodeFormat.QR_CODE));
        shadowOf(tracking).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        Intent done = next(tracking);
        assertEquals(CheckinSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(done.getBooleanExtra("isFromTrack", false));
        Checkin checkin = new Gson().fromJson(done.getStringExtra("checkin"), Checkin.class);
        assertTrue(checkin.isFullCheckin());
        assertEquals("ssr-kb-0830", checkin.getShuttleRideId());
        CheckinSuccessActivity success = Robolectric.buildActivity(CheckinSuccessActivity.class, done).setup().get();
        assertEquals("You are checked in", ((TextView) success.findViewById(R.id.titleText)).getText().toString());
        // its one button leads back to the tracking screen beneath, which gets the check-in's RESULT_OK
        assertEquals("Track Shuttle", Seen.text(success, R.id.trackShuttleButton));
        Seen.tap(success, R.id.trackShuttleButton);
        assertTrue(success.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
        assertEquals(null, shadowOf(success).getNextStartedActivity());
        shadowOf(tracking).receiveResult(done, shadowOf(success).getResultCode(), shadowOf(success).getResultIntent());
        assertEquals("Cyber City Gate 2", Seen.text(tracking.findViewById(R.id.etaFragment), R.id.stopNameText));
        String id = new Gson().fromJson(payment.getStringExtra("bookingPaymentDetails"), BookingPaymentDetails.class).getBookingId();
        assertTrue(server.calls().toString(), server.calls().toString().contains("POST /yshuttle/api/v1/booking/" + id + "/check_in -> 200"));
    }

    @Test
    public void aCodeOfAnotherShuttleIsRefusedWithTheServersMessage() {
        thePaidPassesRideIsTrackedFromTheShuttleHomeWithTheStopsPassedAndTheNextOne();
        Seen.tap(tracking.findViewById(R.id.checkinLayout));
        Intent scan = next(tracking);
        CheckinActivity scanner = Robolectric.buildActivity(CheckinActivity.class, scan).setup().get();
        // the 09:30 shuttle's code, not the booked 08:30 one's
        scanner.handleResult(new Result("ssr-kb-0930", null, null, BarcodeFormat.QR_CODE));
        shadowOf(tracking).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        assertTrue(MainLooper.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && "This is not the shuttle you booked".contentEquals(
                        ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()), 10000));
        assertEquals(null, shadowOf(tracking).getNextStartedActivity());
    }

    @Test
    public void aPaymentLinkSentToTheOpenShuttleHomeOpensTheUnpaidPassesReview() {
        routesBetweenThePlacesAreFoundAndAPassOnOneIsBookedOnToPayment();
        org.robolectric.android.controller.ActivityController<ShuttleHomeActivity> running =
                Robolectric.buildActivity(ShuttleHomeActivity.class, open).setup();
        Dialog renewal = renewalDialog(running.get());
        Seen.tap(((ViewGroup) Seen.seen(renewal, R.id.oneTimeLinkText).getParent()).getChildAt(0));
        // the payment link handed to the home already open, as the cab home hands it on
        running.newIntent(new Intent(RuntimeEnvironment.getApplication(), ShuttleHomeActivity.class)
                .putExtra("uri", Uri.parse("https://www.zalritro.com/yshuttle/pass/payment")));
        unpaidReviewed(next(running.get()));
    }

    @Test
    public void thePassSheetOnTheRouteScreenClosesWhenTheScreenIsRecreated() {
        ShuttleHomeActivity home = Robolectric.buildActivity(ShuttleHomeActivity.class, homeFromKarolBaghToCyberCity()).setup().get();
        MainLooper.runUntil(() -> false, 200);
        Seen.tap(home.findViewById(R.id.findShuttleButton));
        AvailableRoutesActivity routes = Robolectric.buildActivity(AvailableRoutesActivity.class, next(home)).setup().get();
        RecyclerView list = routes.findViewById(R.id.routelList);
        Seen.tap(list.findViewHolderForAdapterPosition(0).itemView);
        org.robolectric.android.controller.ActivityController<RouteDetailsActivity> screen =
                Robolectric.buildActivity(RouteDetailsActivity.class, next(routes)).setup();
        stops = screen.get();
        assertTrue(MainLooper.runUntil(() -> stops.findViewById(R.id.mainView).getVisibility() == View.VISIBLE, 10000));
        Seen.tap(stops, R.id.passTypeView);
        sheet(PassTypeSheetFragment.class);
        // rotated: the sheet rebuilt without its passes closes
        screen.recreate();
        ShadowLooper.idleMainLooper();
        stops = screen.get();
        assertTrue(MainLooper.runUntil(() -> stops.findViewById(R.id.mainView).getVisibility() == View.VISIBLE, 10000));
        for (Fragment f : stops.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof PassTypeSheetFragment);
        }
    }
}
