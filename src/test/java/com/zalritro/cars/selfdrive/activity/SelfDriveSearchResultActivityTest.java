/*
 * Robolectric tests drive the self-drive flow against a local test server: a search by place, the
 * filter, the review of a picked car, payment, the confirmation, the booking opened from my
 * bookings, and its cancellation. Setup starts the server, sets the build flag and swaps in a
 * repository built for that server; teardown undoes all three and signs the user out. Later tests
 * call earlier test methods as their first step, so the fields review, car, toPayment and booking
 * carry state from one step of one run into the next. Private helpers find views by walking the
 * view tree.
 */
package com.zalritro.cars.selfdrive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalritro.Seen;
import com.zalritro.appcommons.utils.YatraCommonUtils;
import com.zalritro.cars.selfdrive.model.Location;
import com.zalritro.cars.selfdrive.model.Query;
import com.zalritro.cars.selfdrive.model.SearchRequest;
import com.zalritro.cars.constants.APIConstants;
import com.zalritro.cars.selfdrive.restapi.Repository;
import com.zalritro.cars.selfdrive.restapi.RepositoryImplWrapper.RepositoryImpl;
import com.zalritro.cars.selfdrive.restapi.SelfDriveInterceptor;
import com.zalritro.cars.commons.dialogs.CancellationReasonsDialog;
import com.zalritro.cars.controllers.CabNavigationControllerJava;
import com.zalritro.cars.databinding.CardSearchSelfdriveBinding;
import com.zalritro.cars.databinding.ItemSelfdriveFareBreakupBinding;
import com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel.ReviewBookingData;
import com.zalritro.cars.shuttle.models.BookingPaymentDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.customviews.BottomBarView;
import com.zalritro.cars.R;
import com.zalritro.cars.selfdrive.fragment.SelfDriveFareBreakupFragment;
import com.zalritro.cars.selfdrive.fragment.TripDetailsFragment;
import com.zalritro.cars.selfdrive.fragment.UserDocumentsFragment;
import com.zalritro.cars.selfdrive.model.Filter;
import com.zalritro.cars.selfdrive.model.FilterWrappers.ApplyFilter;
import com.zalritro.cars.selfdrive.model.FuelInclustionType;
import com.zalritro.cars.selfdrive.model.SearchResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import standin.AppServerSetting;
import standin.LoginHandler;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Self drive: the search the self-drive form builds (SearchSelfDriveFragment.navigateTOSRPActivity)
 * lists the plans of the cars kept in the pickup's city; a place no vendor serves gets the
 * no-results dialog; a picked car is reviewed and goes to payment. The self-drive client keeps the
 * host it was first built with (RepositoryImplWrapper.RepositoryImpl is a process-wide object): each
 * test points its delegate at the test's server, built as its init builds it, and takes it back after.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfDriveSearchResultActivityTest {

    /**
     * Milliseconds in an hour: searchAt puts the pickup 6 hours ahead and the drop 10 hours after
     * it, which gives the 10-hour rent the confirmation checks.
     */
    private static final long HOUR = 3_600_000L;
    /**
     * The user whose licence the server has on record, so the review lets this user pay; user
     * 10001 has no documents and is refused.
     */
    private static final String USER = "kavya.rao@example.com";
    private StandInServer server;
    /**
     * The repository in use before the test, put back in teardown so the process-wide object does
     * not keep this test's server for later tests.
     */
    private Repository appRepository;
    /**
     * Set by reviewedBy and read by payNow, payNowButton and the chained tests as the context that
     * starts the next screens.
     */
    private ReviewBookingActivity review;
    private Intent toPayment;
    private ReviewBookingData car;
    /**
     * Set by the my-bookings test so the cancel test, which runs it first, can tap the same
     * screen's options.
     */
    private BookingDetailActivity booking;

    @Before
    public void pointAppAtServer() throws Exception {
        server = AppServerSetting.startFor(RuntimeEnvironment.getApplication());
        // an RFS build, whose cab code takes the server setting; set after it points at the stand-in
        YatraCommonUtils.isRfsBuild = true;
        // Saved before it is replaced; stopServer restores exactly this object.
        appRepository = RepositoryImpl.INSTANCE.getRepository();
        // The host URL is read at this call, after both settings above, so requests go to this
        // test's server; the interceptor is the one the self-drive client adds to its calls.
        RepositoryImpl.INSTANCE.setRepository(new Retrofit.Builder().baseUrl(APIConstants.Companion.getSelfDriveHostURL())
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(new SelfDriveInterceptor()).build())
                .build().create(Repository.class));
    }

    @After
    public void stopServer() {
        // Restored first, before the server it no longer uses is stopped.
        RepositoryImpl.INSTANCE.setRepository(appRepository);
        YatraCommonUtils.isRfsBuild = false;
        // Clears the credentials reviewedBy stores, so a later test starts signed out.
        SharedPreferenceForLogin.clearSSOToken(RuntimeEnvironment.getApplication());
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    /**
     * Opens the results screen as the form does, with the search request serialised to JSON under
     * the SEARCH_REQUEST extra.
     */
    private SelfDriveSearchResultActivity searchAt(double lat, double lng, String address) {
        // Example: with now = T, pickup = T + 21,600,000 ms and drop = pickup + 36,000,000 ms, a
        // 10-hour trip.
        long pickup = System.currentTimeMillis() + 6 * HOUR;
        SearchRequest request = new SearchRequest(new Query("self_drive", new ArrayList<>(), pickup, pickup + 10 * HOUR,
                new Location(lat, lng, address, "")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfDriveSearchResultActivity.class)
                .putExtra(BaseSelfDriveActivity.SEARCH_REQUEST, new Gson().toJson(request));
        // setup() runs create, start and resume, so the search request is sent without further
        // calls.
        return Robolectric.buildActivity(SelfDriveSearchResultActivity.class, intent).setup().get();
    }

    @Test
    public void searchListsThePlansOfTheCarsKeptInThePickupCityAndNoneWhereNoVendorIs() {
        searchAt(12.3052, 76.6552, "Sayyaji Rao Road, Mysuru");
        // runUntil polls the main looper for up to 10,000 ms and returns false on timeout, which
        // assertTrue turns into a failure.
        assertTrue(MainLooper.runUntil(() -> ShadowDialog.getLatestDialog() != null, 10000));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertNotNull(message);
        assertEquals("Please change the search criteria and retry", message.getText().toString());

        // A second search in the same test builds a new results screen; the Mysuru one stays open
        // behind it.
        SelfDriveSearchResultActivity results = searchAt(28.6315, 77.2167, "Connaught Place, New Delhi");
        // The adapter stays null until the search answer arrives, so its presence marks the list
        // as loaded.
        assertTrue(MainLooper.runUntil(() -> results.getAdapter() != null, 10000));
        // the three cars of the two vendors kept in New Delhi, one plan each
        assertEquals(3, results.getAdapter().getItemCount());
    }

    /**
     * A car also offered with fuel, for more than its plan without fuel costs with the trip's fuel:
     * filtered to fuel-included plans, its card shows the plan with fuel.
     */
    @Test
    public void aCarFilteredToFuelIncludedPlansShowsItsPlanWithFuel() {
        SelfDriveSearchResultActivity results = searchAt(28.6315, 77.2167, "Connaught Place, New Delhi");
        assertTrue(MainLooper.runUntil(() -> results.getAdapter() != null, 10000));
        // The adapter's result goes through a JSON tree so a plan can be copied and changed by
        // field name and read back as a SearchResult.
        JsonObject result = new Gson().toJsonTree(results.getAdapter().getSearchResult()).getAsJsonObject();
        // The plans of the first vendor of the first vehicle group.
        JsonArray plans = result.getAsJsonArray("vehicle_vendor_plans").get(0).getAsJsonObject()
                .getAsJsonArray("vendor_plans").get(0).getAsJsonObject().getAsJsonArray("plans");
        // deepCopy leaves the original plan unchanged; the copy gets its own id, a booking amount
        // 5000 higher, and the fuel-inclusive flag.
        JsonObject withFuel = plans.get(0).getAsJsonObject().deepCopy();
        withFuel.addProperty("id", "with-fuel");
        withFuel.addProperty("booking_amount", withFuel.get("booking_amount").getAsFloat() + 5000);
        withFuel.addProperty("is_fuel_inclusive", true);
        plans.add(withFuel);
        // The changed result goes to the screen's success callback as if the server had answered
        // with it.
        results.success(new Gson().fromJson(result, SearchResult.class));

        // the filter screen's apply: fuel-included plans only
        Filter filter = results.getViewModel().getFilter();
        // The view model's own filter object is changed in place and then posted, as the filter
        // screen's apply does.
        filter.getFuelInclusionTypes().add(FuelInclustionType.INCLUDED);
        EventBus.getDefault().post(new ApplyFilter(filter));
        // Runs the queued main-thread work so the filtered list reaches the adapter before it is
        // counted.
        ShadowLooper.idleMainLooper();
        // Only the first car now has a fuel-inclusive plan, so only its card is left.
        assertEquals(1, results.getAdapter().getItemCount());
        RecyclerView list = results.getBinding().searchResultRecyclerView;
        CardSearchSelfdriveBinding card = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Fuel included", Seen.text(card.fuelIsIncluded));
    }

    /** The first car of a New Delhi search, picked and reviewed by this signed-in user. */
    private ActivityController<ReviewBookingActivity> reviewedBy(String user, String userId) {
        // Each call makes a new search, so the picked car is always the first card of a fresh
        // result.
        SelfDriveSearchResultActivity results = searchAt(28.6315, 77.2167, "Connaught Place, New Delhi");
        assertTrue(MainLooper.runUntil(() -> results.getAdapter() != null, 10000));
        RecyclerView list = results.getBinding().searchResultRecyclerView;
        CardSearchSelfdriveBinding card = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        Seen.tap(card.book);
        // getNextStartedActivity removes the intent from the queue; a second call returns the next
        // one, or null.
        Intent review = shadowOf(results).getNextStartedActivity();
        assertEquals(ReviewBookingActivity.class.getName(), review.getComponent().getClassName());
        // The picked car and plan are kept in the car field, which the payment and confirmation
        // checks compare against.
        car = new Gson().fromJson(review.getStringExtra("data"), ReviewBookingData.class);
        // The user is signed in on the results screen before the review is built, so the review's
        // document request is made for that user.
        SharedPreferenceForLogin.storeAuthCredentials("MEMBER", LoginHandler.sessionFor(user), userId, false, results);
        PaymentFixture.signIn(results, user);
        ActivityController<ReviewBookingActivity> screen = Robolectric.buildActivity(ReviewBookingActivity.class, review).setup();
        this.review = screen.get();
        // A non-null document list means the answer has arrived; for a user with no documents it
        // can be empty, as the KYC test expects.
        assertTrue(MainLooper.runUntil(() -> screen.get().getViewModel().getUpload_docs() != null, 10000));
        return screen;
    }

    /** Pay now: the next screen started, once the order is answered. */
    private Intent payNow() {
        // A one-element array holds the intent because the lambda cannot assign a local variable;
        // the result is null if nothing starts within 10 seconds.
        Seen.tap(payNowButton());
        Intent[] next = new Intent[1];
        MainLooper.runUntil(() -> (next[0] = shadowOf(review).getNextStartedActivity()) != null, 10000);
        return next[0];
    }

    @Test
    public void aPickedCarIsReviewedWithTheUsersLicenceAndGoesToPaymentForItsPrice() {
        // a signed-in user whose driving licence is on record (stand-in data) pays now
        reviewedBy(USER, "10002");
        // Kept in a field so the eCash and my-bookings tests, which call this test first, can open
        // the payment screen and read the booking id.
        toPayment = payNow();
        assertEquals(SelfdrivePaymentOptionsActivity.class.getName(), toPayment.getComponent().getClassName());
        BookingPaymentDetails toPay = new Gson().fromJson(toPayment.getStringExtra("bookingPaymentDetails"), BookingPaymentDetails.class);
        assertTrue(toPay.getBookingId().startsWith("SD"));
        // The payment screen gets the plan's total amount, compared within 0.01 because the
        // amounts are floating point.
        assertEquals(car.getPlan().getTotal_amount(), toPay.getTotalFare(), 0.01);
    }

    @Test
    public void aUserWithNoDocumentsIsRefusedUploadsHisLicenceAndTheBookingGoesOn() {
        ActivityController<ReviewBookingActivity> screen = reviewedBy("arjun.mehta@example.com", "10001");
        Seen.tap(payNowButton());
        // The refusal is only a toast: the next assertion shows that no screen was started.
        assertEquals("Please update KYC details", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(review).getNextStartedActivity());

        // the documents card's edit opens the KYC screen: a licence and an Aadhaar number uploaded
        UserDocumentsFragment documents = (UserDocumentsFragment) review.getSupportFragmentManager().findFragmentById(R.id.document_details);
        // touchWord taps the card's edit word and returns its text, so the tap and the label are
        // checked in one step.
        assertEquals("Edit", Seen.touchWord(Seen.seen(documents.getBinding().getRoot(), R.id.editDlWord)));
        Intent next = shadowOf(review).getNextStartedActivity();
        assertEquals(UploadDLActivity.class.getName(), next.getComponent().getClassName());
        UploadDLActivity kyc = Robolectric.buildActivity(UploadDLActivity.class, next).setup().get();
        Seen.type(kyc.getBinding().dlNoEdit, "DL0720190054321");
        // the field typed in last has the focus (the host keeps it apart from the views)
        shadowOf(kyc).setCurrentFocus(kyc.getBinding().idNoEdit);
        Seen.type(kyc.getBinding().idNoEdit, "4321 8765 1234");
        Seen.tap(withText(kyc.getBinding().getRoot(), "Upload"));
        // The KYC screen finishes once the server has taken the upload.
        assertTrue(MainLooper.runUntil(kyc::isFinishing, 10000));

        // back on the review, the documents are read again and Pay now makes the order
        screen.pause().stop().restart().resume();
        // Waits until the new read of the documents returns the uploaded ones, before Pay now is
        // tapped again.
        assertTrue(MainLooper.runUntil(() -> !review.getViewModel().getUpload_docs().isEmpty(), 10000));
        assertEquals(SelfdrivePaymentOptionsActivity.class.getName(), payNow().getComponent().getClassName());
    }

    @Test
    public void aCarPaidWithEcashIsConfirmedWithItsTripAndFare() {
        // Runs the pay-now test first, which fills toPayment, car and review with this run's
        // booking.
        aPickedCarIsReviewedWithTheUsersLicenceAndGoesToPaymentForItsPrice();
        SelfdrivePaymentOptionsActivity pay = Robolectric.buildActivity(SelfdrivePaymentOptionsActivity.class, toPayment).setup().get();
        Seen.tap(((BottomBarView) pay.findViewById(com.zalritro.payment.R.id.bottombar_view)).getProceedToPayBtn());
        assertTrue(MainLooper.runUntil(pay::isFinishing, 10000));
        // the review (request 1016) opens the confirmation with the paid booking
        shadowOf(review).receiveResult(toPayment, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        Intent confirmation = shadowOf(review).getNextStartedActivity();
        assertEquals(BookingConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        BookingConfirmationActivity confirmed = Robolectric.buildActivity(BookingConfirmationActivity.class, confirmation).setup().get();
        // the booking read back from the server: the car and its pickup
        assertTrue(MainLooper.runUntil(() -> confirmed.getSupportFragmentManager().findFragmentById(R.id.trip_details) != null, 10000));
        TripDetailsFragment trip = (TripDetailsFragment) confirmed.getSupportFragmentManager().findFragmentById(R.id.trip_details);
        MainLooper.runUntil(() -> trip.getViewModel().getCar_name().get() != null, 10000);
        // The trip names the car as the vehicle's make, a space, and its model.
        assertEquals(car.getVehicle().getMake() + " " + car.getVehicle().getModel(), trip.getViewModel().getCar_name().get());
        assertEquals("Connaught Place, New Delhi", trip.getViewModel().getPickUpLocation().get());
        // the fare's rows, each read beside its amount
        View screen = confirmed.getWindow().getDecorView();
        assertTrue(MainLooper.runUntil(() -> withText(screen, "Rent for 10 hours") != null, 10000));
        // The amount sits in the R.id.value view beside the label, under the same parent, so it is
        // read from the label's parent.
        assertEquals("Rs 900", Seen.text((View) withText(screen, "Rent for 10 hours").getParent(), R.id.value));
    }

    @Test
    public void aPaidCarOpenedFromMyBookingsShowsItsTripAndFareAndEmailsItsInvoice() {
        // Runs the eCash test first, so the booking exists on the server as paid.
        aCarPaidWithEcashIsConfirmedWithItsTripAndFare();
        String orderId = new Gson().fromJson(toPayment.getStringExtra("bookingPaymentDetails"), BookingPaymentDetails.class).getBookingId();
        // opened later as my bookings opens a self-drive booking: no earlier screen's events are left
        EventBus.getDefault().removeAllStickyEvents();
        // Started from the review as the context; the booking screen is built from the intent it
        // starts.
        CabNavigationControllerJava.handleSelfDriveNavigationFromMyBooking(review, orderId);
        booking = Robolectric.buildActivity(BookingDetailActivity.class, shadowOf(review).getNextStartedActivity()).setup().get();
        assertTrue(MainLooper.runUntil(() -> booking.getSupportFragmentManager().findFragmentById(R.id.fare_details) != null, 10000));
        TripDetailsFragment trip = (TripDetailsFragment) booking.getSupportFragmentManager().findFragmentById(R.id.trip_details);
        ViewGroup fare = ((SelfDriveFareBreakupFragment) booking.getSupportFragmentManager().findFragmentById(R.id.fare_details)).getBinding().breakupRoot;
        // Two rows means both fare rows have been added; the check waits for them and for the car
        // name together.
        assertTrue(MainLooper.runUntil(() -> trip.getViewModel().getCar_name().get() != null && fare.getChildCount() == 2, 10000));
        assertEquals(car.getVehicle().getMake() + " " + car.getVehicle().getModel(), trip.getViewModel().getCar_name().get());
        assertEquals("Connaught Place, New Delhi", trip.getViewModel().getPickUpLocation().get());
        // the fare rows (rent, GST) add up to the plan's total
        double shown = 0;
        for (int i = 0; i < fare.getChildCount(); i++) {
            ItemSelfdriveFareBreakupBinding row = DataBindingUtil.getBinding(fare.getChildAt(i));
            // Pending data bindings are applied first, so the text read below is set.
            row.executePendingBindings();
            // Example: "Rs 900" becomes 900.0 after the prefix is removed.
            shown += Double.parseDouble(row.value.getText().toString().replace("Rs ", ""));
        }
        // A tolerance of 1 allows for rounding in the amounts the rows show.
        assertEquals(car.getPlan().getTotal_amount(), shown, 1);

        // its Email Invoice tile has the server send the booking's SMS and e-mail again
        View invoice = booking.findViewById(R.id.header_options_view).findViewById(R.id.option1_frame);
        assertEquals("Email Invoice", ((TextView) invoice.findViewById(R.id.header_option_text)).getText().toString());
        Seen.tap(invoice);
        assertTrue(MainLooper.runUntil(() -> "SMS and Email sent to registered mobile and Email id.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The server's call log confirms the notification request and its 200 answer.
        assertTrue(server.calls().toString().contains("POST /cabs/v1/notifications -> 200"));
    }

    @Test
    public void aPaidCarCancelledFromMyBookingsWithAReasonIsCancelledAndItsScreenCloses() throws Exception {
        // Runs the my-bookings test first, which leaves the booking screen open in the booking
        // field.
        aPaidCarOpenedFromMyBookingsShowsItsTripAndFareAndEmailsItsInvoice();
        String orderId = new Gson().fromJson(toPayment.getStringExtra("bookingPaymentDetails"), BookingPaymentDetails.class).getBookingId();
        View cancel = booking.findViewById(R.id.header_options_view).findViewById(R.id.option3_frame);
        assertEquals("Cancel", ((TextView) cancel.findViewById(R.id.header_option_text)).getText().toString());
        Seen.tap(cancel);
        // the stand-in's reasons in the dialog: one picked, then the dialog's cancel
        assertTrue(MainLooper.runUntil(() -> booking.getSupportFragmentManager().findFragmentByTag("") instanceof CancellationReasonsDialog
                && withText(booking.getSupportFragmentManager().findFragmentByTag("").getView(), "Plans changed") != null, 10000));
        View reasons = booking.getSupportFragmentManager().findFragmentByTag("").requireView();
        Seen.tap(withText(reasons, "Plans changed"));
        Seen.tap(withText(reasons, "Cancel booking"));
        // the listener's success closes the booking with result 1012 (trip cancelled)
        assertTrue(MainLooper.runUntil(booking::isFinishing, 10000));
        assertEquals(1012, shadowOf(booking).getResultCode());
        assertTrue(server.calls().toString().contains("POST /cabs/v1.2/orders/" + orderId + "/cancel -> 200"));
        // The order is read back with a synchronous call through the same repository, so the
        // status comes from the server and not from the screen.
        assertEquals("rider_cancelled", RepositoryImpl.INSTANCE.getRepository().getOrder(orderId).execute().body().getOrder().getStatus());
    }

    /** The review's Pay now button ("Pay Now (<amount>)"). */
    private Button payNowButton() {
        // Every button under the review's root, in depth-first order; the first whose label starts
        // with "Pay Now" is used, since the label also carries the amount.
        List<Button> found = new ArrayList<>();
        buttons(review.getBinding().getRoot(), found);
        for (Button button : found) {
            if (button.getText().toString().startsWith("Pay Now")) {
                return button;
            }
        }
        throw new AssertionError("no Pay Now button");
    }

    /**
     * Adds the view if it is a Button and then walks its children; the loop checks ViewGroup on
     * each pass, so a leaf view just ends the loop.
     */
    private static void buttons(View view, List<Button> into) {
        if (view instanceof Button) {
            into.add((Button) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            buttons(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text. It returns the
     * first match, or null when there is none, which lets the polling checks above wait for a row
     * to appear.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
