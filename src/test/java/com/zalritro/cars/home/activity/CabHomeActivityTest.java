package com.zalritro.cars.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zalritro.Calendars;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalritro.Seen;
import com.zalritro.HomeTabs;
import com.zalritro.base.fragments.MyBookingsFragment;
import com.zalritro.appcommons.activity.AvailablePromoCodeDetailsActivity;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.appcommons.passenger.utility.PassengerRowViewHolder;
import com.zalritro.cars.R;
import com.zalritro.cars.commons.dialogs.CancellationReasonsDialog;
import com.zalritro.cars.commons.activity.OrderTrackingActivity;
import com.zalritro.cars.controllers.CabNavigationControllerJava;
import com.zalritro.cars.rentals.activity.RentalBookingDetailsActivity;
import com.zalritro.cars.airporttransfer.activity.AirportGooglePlaceSearchActivity;
import com.zalritro.cars.airporttransfer.fragment.AirtPortTransferFragment;
import com.zalritro.cars.databinding.ActivityOrderTrackingBinding;
import com.zalritro.cars.widgets.CarDatePickerActivity;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.cars.databinding.FragmentAirportTransferBinding;
import com.zalritro.cars.activity.CabPaymentOptionsActivity;
import com.zalritro.cars.passenger.view.PassengerCabsActivity;
import com.zalritro.cars.shuttle.models.BookingPaymentDetails;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.customviews.BottomBarView;
import com.zalritro.cars.rentals.activity.RentalBookingConfirmationActivity;
import com.zalritro.appcommons.utils.YatraCommonUtils;
import com.zalritro.cars.constants.CabConstants;
import com.zalritro.cars.utils.CabDateUtils;
import com.zalritro.cars.databinding.FragmentOutstationNewBinding;
import com.zalritro.cars.databinding.FragmentP2pHomeBinding;
import com.zalritro.cars.databinding.AdapterRentalSrpBinding;
import com.zalritro.cars.databinding.ActivityRentalReviewBookingBinding;
import com.zalritro.cars.databinding.ItemHourlyPackageBinding;
import com.zalritro.cars.rentals.activity.RentalReviewBookingActivity;
import com.zalritro.cars.rentals.activity.RentalsSRPActivity;
import com.zalritro.cars.rentals.fragment.CabListAdapter;
import com.zalritro.cars.rentals.models.CabOrder;
import com.zalritro.cars.rentals.fragment.RentalHomeFragment;
import com.zalritro.cars.rentals.fragment.RentalPackagesBottomSheetFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TreeSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.zalritro.appcommons.fragments.MyAccountFragment;
import com.zalritro.cars.activity.MyLinkedAccountsActivity;
import com.zalritro.cars.activity.P2POrderDetailsActivity;
import com.zalritro.cars.commons.activity.GooglePlaceSearchActivity;
import com.zalritro.cars.commons.activity.GooglePlaceSearchParameters;
import com.zalritro.cars.commons.dialogs.AddEditFavoriteDialog;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import standin.AppServerSetting;
import standin.LoginHandler;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Cab home, outstation tab (RentalHomeFragment): places chosen on the place search screen, the
 * search sent to the cab server and the cabs found opening the results screen, a chosen cab booked
 * (review, traveller details, the order made on the server) on to the payment screen; the same city
 * on both ends refused before any search. Local (hourly rental) tab: a pickup city, a package chosen
 * from the packages sheet (cabs/v1/hourly/packages), the search listing that city's cabs priced for
 * the package; a search without a package refused before any call. On the review, a listed promo's
 * details open its terms page from the server. Favourite places: a recent place added as Home on the
 * place search, kept by the server, listed again, and pinned as an app shortcut from its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class CabHomeActivityTest {

    private StandInServer server;
    private CabHomeActivity home;
    private ActivityController<CabHomeActivity> homeScreen;
    private PassengerCabsActivity details;
    private Intent toPayment;
    private String lastOrderId;
    private FragmentOutstationNewBinding form;
    private RentalsSRPActivity hourlyResults;
    private ActivityController<HomeActivity> trips;
    private MyBookingsFragment tripsTab;

    @Before
    public void startCabHome() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        // an RFS build, whose cab code takes the server setting (a production build takes its
        // fixed host); set after the setting points at the stand-in
        YatraCommonUtils.isRfsBuild = true;
        homeScreen = Robolectric.buildActivity(CabHomeActivity.class, fromTheHomesCabsTile()).setup();
        home = homeScreen.get();
        MainLooper.runUntil(() -> false, 200);
        RentalHomeFragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof RentalHomeFragment) {
                tab = (RentalHomeFragment) f;
            }
        }
        assertNotNull(tab);
        form = DataBindingUtil.findBinding(tab.requireView());
    }

    /**
     * The home's cabs tile tapped by a signed-in user on a device with Play services: the cab home's
     * intent, as the home starts it.
     */
    static Intent fromTheHomesCabsTile() {
        Context app = RuntimeEnvironment.getApplication();
        AppServerSetting.deviceOnline(app);
        SharedPreferenceForLogin.storeAuthCredentials("MEMBER", LoginHandler.sessionFor("arjun.mehta@example.com"), "10001", false, app);
        UserDetails user = new UserDetails();
        user.setUserId("10001");
        user.setEmailId("arjun.mehta@example.com");
        SharedPreferenceForLogin.storeCurrentUser(user, app);
        HomeActivity start = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        String cabs = start.getString(com.zalritro.base.R.string.car_header);
        View[] tile = new View[1];
        assertTrue("no cabs tile", MainLooper.runUntil(() -> {
            RecyclerView tiles = start.findViewById(com.zalritro.base.R.id.recycler_view_home_lobs);
            for (int i = 0; tiles != null && i < tiles.getChildCount(); i++) {
                TextView title = tiles.getChildAt(i).findViewById(com.zalritro.base.R.id.tv_lob_title);
                tile[0] = title != null && cabs.contentEquals(title.getText()) ? tiles.getChildAt(i) : tile[0];
            }
            return tile[0] != null;
        }, 10000));
        // the home opens its notification centre a second after it shows: that second passes before the tap,
        // so the centre does not open in the middle of a cab job
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        while (shadowOf(start).getNextStartedActivity() != null) {
            // what the home started on its own before the tap
        }
        Seen.tap(tile[0]);
        Intent cabHome = shadowOf(start).getNextStartedActivity();
        assertNotNull("the cabs tile opened nothing", cabHome);
        assertEquals(CabHomeActivity.class.getName(), cabHome.getComponent().getClassName());
        return cabHome;
    }

    @After
    public void stopServer() {
        HomeTabs.close(trips);
        // the cab home leaves: a later test's ride is not requested again by this one
        homeScreen.close();
        YatraCommonUtils.isRfsBuild = false;
        SharedPreferenceForLogin.clearSSOToken(RuntimeEnvironment.getApplication());
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    /** The place search screen's answer, as it hands a chosen city back. */
    private void choose(View field, int requestCode, int cityId, String city, String name) {
        choose(field, "{\"id\":" + cityId + ",\"city\":\"" + city + "\",\"name\":\"" + name + "\"}");
    }

    private void choose(View field, String place) {
        Seen.tap(field);
        ShadowActivity shadow = shadowOf(home);
        Intent search = shadow.getNextStartedActivity();
        assertNotNull(search);
        Intent chosen = new Intent()
                .putExtra("placeType", "default")
                .putExtra("place", place);
        shadow.receiveResult(search, Activity.RESULT_OK, chosen);
        MainLooper.runUntil(() -> false, 50);
    }

    private void oneWayFrom(String fromCity, int fromId, String toCity, int toId) {
        Seen.tap(form.radioButtonOneWay);
        choose(onewayPickup(), CabConstants.LOCATION_SEARCH_CODE, fromId, fromCity, fromCity + " centre");
        choose(form.dropLocationContainer, CabConstants.DROP_LOCATION_SEARCH_CODE, toId, toCity, toCity + " centre");
        Seen.tap(searchButton(form.getRoot()));
    }

    /** The pickup of the trip with a drop: the form's pickup row beside the drop (the binding names only its texts). */
    private View onewayPickup() {
        return (View) form.pickupCity.getParent();
    }

    private static String latestDialogMessage() {
        if (ShadowDialog.getLatestDialog() == null) {
            return null;
        }
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private static void texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static Button searchButton(View view) {
        if (view instanceof Button && !(view instanceof CompoundButton)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = searchButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A one-way New Delhi -> Agra search from the form, its cabs listed and the first one opened on the review. */
    private Intent firstCabsReview() {
        oneWayFrom("New Delhi", 1, "Agra", 3);

        ShadowActivity shadow = shadowOf(home);
        Intent[] next = new Intent[1];
        assertTrue(MainLooper.runUntil(() -> (next[0] = shadow.getNextStartedActivity()) != null, 10000));
        assertEquals(RentalsSRPActivity.class.getName(), next[0].getComponent().getClassName());

        RentalsSRPActivity results = Robolectric.buildActivity(RentalsSRPActivity.class, next[0]).setup().get();
        RecyclerView list = cabList(results.getWindow().getDecorView());
        assertNotNull(list);
        // the two vendors serving New Delhi in the data: three categories and two
        assertEquals(5, list.getAdapter().getItemCount());
        MainLooper.runUntil(() -> false, 50);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        AdapterRentalSrpBinding row = DataBindingUtil.getBinding(first.itemView);
        Seen.tap(row.parentLayout);

        Intent review = shadowOf(results).getNextStartedActivity();
        assertNotNull(review);
        assertEquals(RentalReviewBookingActivity.class.getName(), review.getComponent().getClassName());
        return review;
    }

    @Test
    public void oneWaySearchListsTheCabsOfThePickupCityAndAChosenCabIsBookedOnToPayment() {
        Intent review = firstCabsReview();
        CabOrder order = new Gson().fromJson(review.getStringExtra("cabOrder"), CabOrder.class);
        assertTrue(order.getVendorAvailableCategory().getFareId().startsWith(order.getSearchId() + "-"));
        bookedOnToPayment(review, order);
    }

    @Test
    public void aReviewedCabWhoseVendorListsNoPaymentModeOpensWithoutThePaymentModeRow() {
        Intent review = firstCabsReview();
        JsonObject order = new Gson().fromJson(review.getStringExtra("cabOrder"), JsonObject.class);
        order.getAsJsonObject("vendorAvailableCategory").getAsJsonObject("vendor").add("payment_methods", new JsonArray());
        review.putExtra("cabOrder", order.toString());
        PaymentFixture.signIn(home, PaymentFixture.USER);

        RentalReviewBookingActivity reviewScreen = Robolectric.buildActivity(RentalReviewBookingActivity.class, review).setup().get();
        ActivityRentalReviewBookingBinding binding = DataBindingUtil.findBinding(reviewScreen.findViewById(R.id.proceedButton));
        assertFalse(binding.getRentalReviewBookingViewModel().getShouldShowPaymentMode().get());
        assertFalse(reviewScreen.isFinishing());
    }

    /**
     * A signed-in traveller books the reviewed cab: review, traveller details, the order made on the
     * server, then the payment screen for the fare's advance.
     */
    private void bookedOnToPayment(Intent review, CabOrder order) {
        PaymentFixture.signIn(home, PaymentFixture.USER);
        RentalReviewBookingActivity reviewScreen = Robolectric.buildActivity(RentalReviewBookingActivity.class, review).setup().get();
        BookingPaymentDetails toPay = travellersOnToPayment(reviewScreen);
        assertEquals(order.getVendorAvailableCategory().getFareDetails().getPrice().getAdvanceCharge().getValue(),
                toPay.getTotalFare(), 0.01);
    }

    /** The review's proceed, the traveller's title and name, on to the payment screen for the order made on the server. */
    private BookingPaymentDetails travellersOnToPayment(RentalReviewBookingActivity reviewScreen) {
        Seen.tap(reviewScreen.findViewById(R.id.proceedButton));
        Intent travellers = shadowOf(reviewScreen).getNextStartedActivity();
        assertEquals(PassengerCabsActivity.class.getName(), travellers.getComponent().getClassName());
        details = Robolectric.buildActivity(PassengerCabsActivity.class, travellers).setup().get();
        PassengerRowViewHolder traveller = new PassengerRowViewHolder(((ViewGroup) details.findViewById(R.id.layout_pax)).getChildAt(0));
        Seen.tap(traveller.getTitleSelector().getChildAt(0));
        Seen.type(traveller.getFirstNameInput().getAutoCompleteTextView(), "Asha");
        Seen.type(traveller.getLastNameInput().getAutoCompleteTextView(), "Rao");
        Seen.tap(details, R.id.proceed_button);

        Intent[] payment = new Intent[1];
        assertTrue(MainLooper.runUntil(() -> (payment[0] = shadowOf(details).getNextStartedActivity()) != null
                && CabPaymentOptionsActivity.class.getName().equals(payment[0].getComponent().getClassName()), 10000));
        assertEquals(CabPaymentOptionsActivity.class.getName(), payment[0].getComponent().getClassName());
        toPayment = payment[0];
        BookingPaymentDetails toPay = new Gson().fromJson(payment[0].getStringExtra("bookingPaymentDetails"), BookingPaymentDetails.class);
        assertTrue(toPay.getBookingId(), toPay.getBookingId().startsWith("CAB"));
        return toPay;
    }

    @Test
    public void aCabBookedWithAPromoCodeIsPaidForItsDiscountedAdvanceAndConfirmed() {
        PaymentFixture.signIn(home, PaymentFixture.USER);
        RentalReviewBookingActivity review = Robolectric.buildActivity(RentalReviewBookingActivity.class, firstCabsReview()).setup().get();
        TextView apply = review.findViewById(R.id.apply_promocode_button);
        Seen.type(review, R.id.promocode_text, "CABFIRST");
        Seen.tap(apply);
        assertTrue(MainLooper.runUntil(() -> "REMOVE".contentEquals(apply.getText()), 10000));
        // validated by the server: 10% of the 3,203 total, capped at 300, off the 801 advance
        assertEquals("-\u20B9300", fareRow(review, "Discount"));
        assertEquals("\u20B9501.0", fareRow(review, "You Pay"));
        BookingPaymentDetails toPay = travellersOnToPayment(review);
        assertEquals("\u20B9501", Seen.text(details, R.id.txt_total_price));
        assertEquals("CABFIRST", toPay.getPromoCode());
        // the payment server takes the cab code and the reduced advance: paid, the vendor approves it
        ActivityController<RentalBookingConfirmationActivity> confirmed = paidWithEcash("Swift Cabs booking ref. No. V-SWIFT-", "\u20B9501");
        // the confirmation's fare: the code's discount, and the advance paid net of it
        View screen = confirmed.get().getWindow().getDecorView();
        assertEquals("-\u20B9300", Seen.text((View) shown(screen, "Promo discount (CABFIRST)").getParent(), R.id.fareValue));
        assertEquals("\u20B9501", Seen.text((View) shown(screen, "Pay now").getParent(), R.id.fareValue));
        confirmed.pause().stop();
    }

    /** The shown text view that reads the text. */
    private static TextView shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The value the review's fare breakup shows beside its row's title. */
    private static String fareRow(Activity screen, String title) {
        List<TextView> titles = new ArrayList<>();
        withId(screen.getWindow().getDecorView(), R.id.fareTitleText, titles);
        for (TextView row : titles) {
            if (title.contentEquals(row.getText())) {
                return Seen.text((View) row.getParent(), R.id.fareValueText);
            }
        }
        throw new AssertionError("no fare row " + title);
    }

    private static void withId(View view, int id, List<TextView> into) {
        if (view.getId() == id && view.isShown()) {
            into.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            withId(((ViewGroup) view).getChildAt(i), id, into);
        }
    }

    @Test
    public void aListedPromosDetailsOpenItsTermsPageFromTheServer() {
        RentalReviewBookingActivity review = Robolectric.buildActivity(RentalReviewBookingActivity.class, firstCabsReview()).setup().get();
        RecyclerView promos = review.findViewById(R.id.recycler_view_promos);
        assertTrue(MainLooper.runUntil(() -> promos.getAdapter() != null, 10000));
        View offer = promos.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("CABFIRST", Seen.text(offer, R.id.promo_code_txt));
        assertEquals("10% off up to Rs 300 on your first cab", Seen.text(offer, R.id.promo_code_description_txt));
        Seen.tap(offer.findViewById(R.id.promo_code_details_txt));
        Intent terms = shadowOf(review).getNextStartedActivity();
        assertEquals(AvailablePromoCodeDetailsActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(server.url() + "/cabs/offers/cabfirst", terms.getStringExtra("offer_url"));

        AvailablePromoCodeDetailsActivity page = Robolectric.buildActivity(AvailablePromoCodeDetailsActivity.class, terms).setup().get();
        WebView web = page.findViewById(com.zalritro.appcommons.R.id.tnc_webview);
        assertEquals(server.url() + "/cabs/offers/cabfirst", shadowOf(web).getLastLoadedUrl());

        // A finger on the offer's radio applies it as its row does, the radio then checked by the answer
        View radio = Seen.seen(offer, R.id.promo_radio_button);
        View row = offer.findViewById(R.id.layout_promo_code);
        Seen.touch(row, radio.getLeft() + radio.getWidth() / 2f, radio.getTop() + radio.getHeight() / 2f);
        ShadowLooper.idleMainLooper();
        TextView apply = review.findViewById(R.id.apply_promocode_button);
        assertTrue(MainLooper.runUntil(() -> "REMOVE".contentEquals(apply.getText()), 10000));
        assertEquals("Rs 300 off applied", Seen.text(review, com.google.android.material.R.id.textinput_error));
        assertEquals("\u20B9501.0", fareRow(review, "You Pay"));
        assertTrue(((RadioButton) Seen.seen(promos.findViewHolderForAdapterPosition(0).itemView, R.id.promo_radio_button)).isChecked());
    }

    /**
     * The review's terms line links the booking's terms (a page in a dialog) and the vendor's (the browser):
     * each opens its page from the server (before, the vendor's link threw on its missing address).
     */
    @Test
    public void theReviewsTermsLinksOpenTheBookingsAndTheVendorsTermsPages() {
        RentalReviewBookingActivity review = Robolectric.buildActivity(RentalReviewBookingActivity.class, firstCabsReview()).setup().get();
        MainLooper.runUntil(() -> false, 100);
        TextView terms = Seen.seen(review, R.id.termsText);
        android.text.Spanned text = (android.text.Spanned) terms.getText();
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        assertEquals(2, links.length);
        Seen.tapLink(terms, text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // the booking's terms: their page in a dialog, closed by its Close
        WebView web = webViewIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(server.url() + "/cabs/terms", shadowOf(web).getLastLoadedUrl());
        assertTrue(pageAt(server.url() + "/cabs/terms").contains("<h1>Cab booking terms and conditions</h1>"));
        Seen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.button2);
        // the vendor's name, the line's end: its terms open in the browser
        assertEquals("Swift Cabs", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        Seen.tapLink(terms, "Swift Cabs");
        Intent browser = shadowOf(review).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.url() + "/cabs/vendors/v-swift/terms", browser.getDataString());
        String vendorTerms = pageAt(browser.getDataString());
        assertTrue(vendorTerms, vendorTerms.contains("<h1>Swift Cabs terms and conditions</h1>")
                && vendorTerms.contains("Cancellation is free up to 24 hours before the pickup."));
    }

    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The review's GST row reads what it is for; tapped, a GST number given on its form is claimed on the row. */
    @Test
    public void gstAddedOnTheReviewByItsRowIsClaimedThere() {
        RentalReviewBookingActivity review = Robolectric.buildActivity(RentalReviewBookingActivity.class, firstCabsReview()).setup().get();
        assertEquals("Add your GST Details", Seen.text(review, R.id.tv_gst_label));
        Seen.tap(review, R.id.rl_gst_details);
        ShadowLooper.idleMainLooper();
        typed(review, R.id.mit_gst_number, "07AAACD5931K1ZQ");
        typed(review, R.id.mit_company_name, "Deccan Traders");
        typed(review, R.id.mit_company_email, "accounts@example.com");
        typed(review, R.id.mit_phone, "9876543210");
        Seen.tap(review, R.id.btn_gst_details);
        assertTrue(MainLooper.runUntil(() -> review.findViewById(R.id.rl_claim_gst).isShown(), 10000));
        assertEquals("07AAACD5931K1ZQ", Seen.text(review, R.id.tv_gst_number));
        assertTrue(((CompoundButton) Seen.seen(review, R.id.cb_claim_gst)).isChecked());
    }

    /** The form's field (a MaterialInputText) typed into. */
    private static void typed(Activity screen, int field, String text) {
        Seen.type(((com.zalritro.utilities.customviews.MaterialInputText) screen.findViewById(field)).getTextInputLayout().getEditText(), text);
    }

    /**
     * The results' clean-pass card opened by READ MORE lists its guidelines, and READ LESS closes it.
     * The card lies below the listed cabs, past the window's foot, reached as the page scrolls.
     */
    @Test
    public void theResultsCleanPassCardOpensAndCloses() {
        oneWayFrom("Gurugram", 2, "Jaipur", 4);
        RentalsSRPActivity results = Robolectric.buildActivity(RentalsSRPActivity.class, nextStarted(RentalsSRPActivity.class)).setup().get();
        View screen = results.getWindow().getDecorView();
        assertTrue(MainLooper.runUntil(() -> shown(screen, "READ MORE") != null, 10000));
        // the two vendors' five cabs
        assertEquals(5, cabList(screen).getAdapter().getItemCount());
        // the card of the shown results
        View card = shown(screen, "READ MORE");
        while (!(card instanceof com.zalritro.cars.cabs.views.CabsCleanPassSrpView)) {
            card = (View) card.getParent();
        }
        Seen.seen(shown(card, "Sanitised cabs, masked drivers and fewer passengers."));
        Seen.tap(shown(card, "READ MORE"));
        ShadowLooper.idleMainLooper();
        Seen.seen(shown(card, "Hand Sanitizers available in all cabs."));
        // the last guideline, below the window's foot, is read as the page scrolls down to it
        TextView last = shown(card, "All cars sanitized after every trip with hospital grade disinfectants.");
        int[] at = new int[2];
        last.getLocationInWindow(at);
        assertTrue("the last guideline at " + at[1], at[1] >= screen.getHeight());
        Seen.seen(last);
        assertNull(shown(card, "Sanitised cabs, masked drivers and fewer passengers."));
        Seen.tap(shown(card, "READ LESS"));
        ShadowLooper.idleMainLooper();
        assertNull(shown(card, "Hand Sanitizers available in all cabs."));
        Seen.seen(shown(card, "READ MORE"));
        // back up the page, the first cab listed opens its review
        Seen.tap(((AdapterRentalSrpBinding) DataBindingUtil.getBinding(cabList(screen).getChildAt(0))).parentLayout);
        assertEquals(RentalReviewBookingActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCityTypedOnThePlaceSearchIsListedAndChosenForThePickup() {
        Seen.tap(form.radioButtonOneWay);
        Seen.tap(onewayPickup());
        Intent search = shadowOf(home).getNextStartedActivity();
        GooglePlaceSearchActivity places = Robolectric.buildActivity(GooglePlaceSearchActivity.class, search).setup().get();
        Seen.type(places, R.id.locationSearchField, "Agr");
        ListView found = places.findViewById(R.id.placesListView);
        assertTrue(MainLooper.runUntilShown(found, "Agra", 10000));
        // of the served cities, only Agra starts so
        assertEquals(1, found.getAdapter().getCount());
        Seen.tap(found.getChildAt(0));
        assertTrue(places.isFinishing());
        shadowOf(home).receiveResult(search, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        MainLooper.runUntil(() -> false, 50);
        assertEquals("Agra", form.pickupCity.getText().toString());
    }

    @Test
    public void aCabPaidWithEcashShowsItsConfirmedBooking() {
        oneWaySearchListsTheCabsOfThePickupCityAndAChosenCabIsBookedOnToPayment();
        ActivityController<RentalBookingConfirmationActivity> confirmed = paidWithEcash("Swift Cabs booking ref. No. V-SWIFT-");
        // the screen's title in its toolbar, above the booking
        TextView title = Seen.seen(confirmed.get(), R.id.toolbarTitleText);
        assertEquals("Booking Confirmation", Seen.text(title));
        int[] titleAt = new int[2], bookingAt = new int[2];
        title.getLocationOnScreen(titleAt);
        confirmed.get().findViewById(R.id.orderConfirmationFragment).getLocationOnScreen(bookingAt);
        assertTrue(titleAt[1] < bookingAt[1]);
        List<String> shown = new ArrayList<>();
        texts(confirmed.get().getWindow().getDecorView(), shown);
        // the one-way trip's drop: after its pickup, when the road from New Delhi to Agra is driven
        String pickup = shown.get(shown.indexOf("New Delhi") - 1), drop = shown.get(shown.indexOf("Agra") - 1);
        assertFalse(drop, drop.equals(CabDateUtils.getDateTimeString(0L)) || drop.equals(pickup));
        confirmed.pause().stop();
    }

    /** The traveller's eCash pays the booking on the payment screen: its confirmation, once it shows the vendor's reference. */
    private ActivityController<RentalBookingConfirmationActivity> paidWithEcash(String reference) {
        return paidWithEcash(reference, null);
    }

    /** The same, the payment screen showing the amount to pay first. */
    private ActivityController<RentalBookingConfirmationActivity> paidWithEcash(String reference, String amount) {
        // the traveller's eCash covers the advance: "Book now" pays it, the screen hands the order back
        CabPaymentOptionsActivity pay = Robolectric.buildActivity(CabPaymentOptionsActivity.class, toPayment).setup().get();
        if (amount != null) {
            assertEquals(amount, Seen.text(pay, com.zalritro.payment.R.id.total_amount_tv));
        }
        Seen.tap(((BottomBarView) pay.findViewById(com.zalritro.payment.R.id.bottombar_view)).getProceedToPayBtn());
        assertTrue(MainLooper.runUntil(pay::isFinishing, 10000));
        shadowOf(details).receiveResult(toPayment, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        Intent confirmation = shadowOf(details).getNextStartedActivity();
        String id = confirmation.getStringExtra("orderId");
        lastOrderId = id;

        ActivityController<RentalBookingConfirmationActivity> confirmed = Robolectric.buildActivity(RentalBookingConfirmationActivity.class, confirmation).setup();
        List<String> shown = new ArrayList<>();
        // approved by the vendor once the payment server has the booking paid
        assertTrue(MainLooper.runUntil(() -> {
            shown.clear();
            texts(confirmed.get().getWindow().getDecorView(), shown);
            return shown.stream().anyMatch(t -> t.contains(reference) && t.endsWith("-" + id.substring(3)));
        }, 10000));
        return confirmed;
    }

    /** The next screen of this class the app starts (the home left under the cab home may start its own meanwhile). */
    private Intent nextStarted(Class<? extends Activity> screen) {
        return nextStarted(home, screen);
    }

    private static Intent nextStarted(Activity from, Class<? extends Activity> screen) {
        Intent[] next = new Intent[1];
        assertTrue(screen.getSimpleName() + " not started", MainLooper.runUntil(() -> {
            Intent started = shadowOf(from).getNextStartedActivity();
            next[0] = started != null && started.getComponent() != null && screen.getName().equals(started.getComponent().getClassName()) ? started : next[0];
            return next[0] != null;
        }, 10000));
        return next[0];
    }

    @Test
    public void aConfirmedCabIsCancelledFromItsBookingWithAReason() {
        aCabPaidWithEcashShowsItsConfirmedBooking();
        RentalBookingDetailsActivity booking = Robolectric.buildActivity(RentalBookingDetailsActivity.class, fromTheTripsTab()).setup().get();
        assertTrue(MainLooper.runUntil(() -> clickable(booking.getWindow().getDecorView(), "Cancel") != null, 10000));
        Seen.tap(clickable(booking.getWindow().getDecorView(), "Cancel"));

        cancelledWithAReason(booking);
        assertTrue(server.calls().toString(), server.calls().toString().contains("POST /cabs/v1.2/orders/" + lastOrderId + "/cancel -> 200"));
        // the refund is of what the payment server has paid (the advance), never more
        JsonObject paid = onServer("/PaySwift/bookingStatus.htm?superPnr=" + lastOrderId).getAsJsonObject("response");
        double refund = onServer("/cabs/v1/orders/" + lastOrderId).getAsJsonObject("order").get("refund_amount").getAsDouble();
        assertTrue(paid.get("paid").getAsBoolean());
        assertTrue(refund + " of " + paid.get("amount"), refund > 0 && refund <= paid.get("amount").getAsDouble());
        // synced again, the trips tab lists it as cancelled
        HomeTabs.sync(trips.get());
        assertTrue(MainLooper.runUntil(() -> HomeTabs.trips(tripsTab.getCancelledFragment()).contains(lastOrderId), 10000));
    }

    /** The cancellation's reasons as the screen shows them: one chosen, the cancel sent, the app's word that it is done. */
    private static void cancelledWithAReason(androidx.fragment.app.FragmentActivity screen) {
        CancellationReasonsDialog[] reasons = new CancellationReasonsDialog[1];
        assertTrue(MainLooper.runUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                reasons[0] = f instanceof CancellationReasonsDialog && f.getView() != null ? (CancellationReasonsDialog) f : reasons[0];
            }
            return reasons[0] != null && clickable(reasons[0].requireView(), "Plans changed") != null;
        }, 10000));
        Seen.tap(clickable(reasons[0].requireView(), "Plans changed"));
        Seen.tap(clickable(reasons[0].requireView(), "Cancel booking"));
        assertTrue(MainLooper.runUntil(() -> "Your trip has been cancelled.".equals(latestDialogMessage()), 10000));
    }

    /** The home's trips tab: the paid cab on its upcoming list, with its cities and pickup day, tapped: the screen it opens. */
    private Intent fromTheTripsTab() {
        trips = HomeTabs.open(RuntimeEnvironment.getApplication());
        tripsTab = HomeTabs.tripsTab(trips.get());
        assertTrue(server.calls().toString(), MainLooper.runUntil(() -> HomeTabs.trips(tripsTab.getUpcomingFragment()).contains(lastOrderId), 10000));
        ListView list = Seen.seen(tripsTab.getView(), com.zalritro.base.R.id.alltrips_listview);
        int at = HomeTabs.trips(tripsTab.getUpcomingFragment()).indexOf(lastOrderId);
        View row = list.getChildAt(at - list.getFirstVisiblePosition());
        assertEquals("New Delhi", Seen.text(row, com.zalritro.base.R.id.alltrips_src_textview));
        assertEquals("Agra", Seen.text(row, com.zalritro.base.R.id.alltrips_dest_textview));
        // the pickup reads before the drop, as a bus's and a flight's origin do
        int[] pickup = new int[2];
        int[] drop = new int[2];
        row.findViewById(com.zalritro.base.R.id.alltrips_src_textview).getLocationInWindow(pickup);
        row.findViewById(com.zalritro.base.R.id.alltrips_dest_textview).getLocationInWindow(drop);
        assertTrue(pickup[1] < drop[1] || pickup[1] == drop[1] && pickup[0] < drop[0]);
        assertTrue(Seen.text(row, com.zalritro.base.R.id.txt_car_desc).matches("\\d\\d [A-Z][a-z]{2} '\\d\\d"));
        while (HomeTabs.nextStarted(trips.get()) != null) {
            // screens the home opened by itself
        }
        Seen.tapItem(list, at);
        return nextStarted(trips.get(), RentalBookingDetailsActivity.class);
    }

    /** What the server keeps at a path (the booking and its payment after the app's calls), as JSON. */
    private JsonObject onServer(String pathAndQuery) {
        return com.google.gson.JsonParser.parseString(pageAt(server.url() + pathAndQuery)).getAsJsonObject();
    }

    /** The page the server gives at the address, as a browser or web view would get it. */
    private static String pageAt(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Test
    public void aCabWhoseDriverIsAssignedIsTrackedFromItsBooking() {
        aCabPaidWithEcashShowsItsConfirmedBooking();
        // read again as my bookings opens it, within hours of the pickup: the vendor has assigned a driver
        CabNavigationControllerJava.handleRentalNavigationFromMyBooking(home, lastOrderId);
        RentalBookingDetailsActivity booking = Robolectric.buildActivity(RentalBookingDetailsActivity.class, nextStarted(RentalBookingDetailsActivity.class)).setup().get();
        assertTrue(MainLooper.runUntil(() -> clickable(booking.getWindow().getDecorView(), "Track") != null, 10000));
        // the header names the trip's cities
        List<String> header = new ArrayList<>();
        assertTrue(MainLooper.runUntil(() -> {
            header.clear();
            texts(booking.getWindow().getDecorView(), header);
            return header.contains("New Delhi - Agra");
        }, 10000));
        // the app asks for the call permission (declared), granted: the Call tile calls the vendor's line
        Context app = RuntimeEnvironment.getApplication();
        try {
            assertTrue(java.util.Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions).contains(android.Manifest.permission.CALL_PHONE));
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        Seen.tap(clickable(booking.getWindow().getDecorView(), "Call"));
        Intent call = shadowOf(booking).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:18001110000", call.getDataString());
        Seen.tap(clickable(booking.getWindow().getDecorView(), "Track"));
        Intent track = shadowOf(booking).getNextStartedActivity();
        assertEquals(OrderTrackingActivity.class.getName(), track.getComponent().getClassName());

        // the tracking poller shows the driver the server reports
        ActivityController<OrderTrackingActivity> tracking = Robolectric.buildActivity(OrderTrackingActivity.class, track).setup();
        List<String> shown = new ArrayList<>();
        assertTrue(MainLooper.runUntil(() -> {
            shown.clear();
            texts(tracking.get().getWindow().getDecorView(), shown);
            return shown.contains("Ramesh Kumar");
        }, 10000));
        // the toolbar's title tells the ride's state as the server reports it
        assertEquals("Your cab is on the way", Seen.text(tracking.get(), R.id.toolbarTitleText));
        // the map's button names what it does
        assertEquals("Show my ride", Seen.text(tracking.get(), R.id.zoomLocationIcon));
        // the ride's sheet, collapsed to its driver, tapped: it slides open (on the clock) to the booked places
        ActivityOrderTrackingBinding sheet = DataBindingUtil.findBinding(tracking.get().findViewById(R.id.visiblePeekLayout));
        Seen.tap(sheet.orderDetailsView);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Connaught Place", Seen.text(sheet.pickupLocationDetailText));
        // the vendor's cab of the booked category: its driver and plate
        Seen.seen(shown(tracking.get().getWindow().getDecorView(), "Ramesh Kumar"));
        assertEquals("DL 1C AB 4521", Seen.text(sheet.vehicleNumberTextView));
        // the sheet's Call calls the driver's number
        Seen.tap(clickable(tracking.get().getWindow().getDecorView(), "Call"));
        Intent driver = shadowOf(tracking.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, driver.getAction());
        assertTrue(driver.getDataString(), driver.getDataString().matches("tel:\\+910000000\\d{3}"));
        // Share offers the ride's text (its places, cab, driver and link) to the apps the chooser lists
        Seen.tap(clickable(tracking.get().getWindow().getDecorView(), "Share"));
        Intent chooser = shadowOf(tracking.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Track my cab ride from Connaught Place to Tajganj: Maruti Swift DL 1C AB 4521, driver Ramesh Kumar. http://"
                + server.address() + "/cabs/rides/" + lastOrderId, shared.getStringExtra(Intent.EXTRA_TEXT));
        tracking.pause().stop();
    }

    /** The view a tap on the text shown reaches: its clickable ancestor, else a clickable view before it (a tile's layer). */
    private static View clickable(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isClickable()) {
                    return v;
                }
            }
            ViewGroup parent = (ViewGroup) view.getParent();
            for (int i = parent.indexOfChild(view) - 1; i >= 0; i--) {
                if (parent.getChildAt(i).isClickable()) {
                    return parent.getChildAt(i);
                }
            }
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The cab home's airport tab. */
    private FragmentAirportTransferBinding airportTab() {
        Seen.tap(((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).view);
        // the pager slides over as frames are drawn (each asks it to scroll on), which the test draws
        ViewPager pager = home.findViewById(R.id.pager);
        assertTrue(MainLooper.runUntil(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            pager.computeScroll();
            return pager.getScrollX() == pager.getWidth();
        }, 5000));
        assertEquals("Airport Transfer", Seen.text(home, R.id.toolbarTitleText));
        AirtPortTransferFragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            tab = f instanceof AirtPortTransferFragment ? (AirtPortTransferFragment) f : tab;
        }
        return DataBindingUtil.findBinding(tab.requireView());
    }

    /** The place typed on the airport tab's place search: the server's suggestion listed, tapped, its details handed back. */
    private void searchedOnTheAirportTab(View field, String typed, String listed) {
        Seen.tap(field);
        Intent search = shadowOf(home).getNextStartedActivity();
        AirportGooglePlaceSearchActivity places = Robolectric.buildActivity(AirportGooglePlaceSearchActivity.class, search).setup().get();
        Seen.type(places, R.id.locationSearchField, typed);
        ListView found = places.findViewById(R.id.placesListView);
        assertTrue(server.calls().toString(), MainLooper.runUntilShown(found, listed, 10000));
        // the listed place tapped: its details (city, position) looked up and handed back
        Seen.tap(found.getChildAt(0));
        assertTrue(server.calls().toString(), MainLooper.runUntil(places::isFinishing, 10000));
        shadowOf(home).receiveResult(search, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        MainLooper.runUntil(() -> false, 50);
    }

    /** The airport tab's search: the cabs of the city's vendors listed. */
    private RentalsSRPActivity airportSearchLists(FragmentAirportTransferBinding airport, int cabs) {
        Seen.tap(searchButton(airport.getRoot()));
        Intent[] next = new Intent[1];
        assertTrue(MainLooper.runUntil(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null, 10000));
        assertEquals(RentalsSRPActivity.class.getName(), next[0].getComponent().getClassName());
        RentalsSRPActivity results = Robolectric.buildActivity(RentalsSRPActivity.class, next[0]).setup().get();
        assertEquals(cabs, cabList(results.getWindow().getDecorView()).getAdapter().getItemCount());
        return results;
    }

    private static final String DELHI_AIRPORT = "{\"id\":101,\"city\":\"New Delhi\",\"name\":\"Indira Gandhi International Airport\"}";

    @Test
    public void aTransferFromTheAirportListsTheCabsOfTheAirportsCity() {
        FragmentAirportTransferBinding airport = airportTab();
        // switched to "to the airport" and back to "from the airport"
        Seen.tap(airport.toAirport);
        Seen.tap(airport.fromAirport);
        assertTrue(airport.fromAirport.isChecked());
        // the airport's id is the place's id; the drop is a place of the city, typed on its place search
        choose(airport.pickupLocationContainer, DELHI_AIRPORT);
        // the drop's search: a typed place's list cleared by the clear icon, the search closed by the back icon
        Seen.tap(airport.dropLocationContainer);
        AirportGooglePlaceSearchActivity closed = Robolectric.buildActivity(AirportGooglePlaceSearchActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        Seen.type(closed, R.id.locationSearchField, "Connaught");
        ListView listed = closed.findViewById(R.id.placesListView);
        assertTrue(server.calls().toString(), MainLooper.runUntilShown(listed, "Connaught Place", 10000));
        assertEquals("Clear", Seen.touchWord(Seen.seen(closed, R.id.clearSearchWord)));
        assertEquals("", Seen.text(closed, R.id.locationSearchField));
        assertFalse(listed.isShown());
        assertEquals("Back", Seen.touchWord(Seen.seen(closed, R.id.backWord)));
        assertTrue(closed.isFinishing());
        searchedOnTheAirportTab(airport.dropLocationContainer, "Connaught", "Connaught Place");
        // New Delhi's two vendors: three categories and two
        airportSearchLists(airport, 5);
    }

    @Test
    public void aTransferToTheAirportFromASearchedPickupIsBookedWithAnAirportCodeAndConfirmed() {
        FragmentAirportTransferBinding airport = airportTab();
        Seen.tap(airport.toAirport);
        // the pickup typed on its place search (with its details), the airport chosen as the drop
        searchedOnTheAirportTab(airport.pickupLocationContainer, "MG Road", "MG Road");
        choose(airport.dropLocationContainer, "{\"id\":102,\"city\":\"Bengaluru\",\"name\":\"Kempegowda International Airport\"}");
        // Bengaluru's two vendors: two categories each
        RentalsSRPActivity results = airportSearchLists(airport, 4);

        // the last (dearest) cab reviewed, the airport code (fares from Rs 700) taken off its advance, booked, paid and confirmed
        RecyclerView list = cabList(results.getWindow().getDecorView());
        list.scrollToPosition(3);
        MainLooper.runUntil(() -> list.findViewHolderForAdapterPosition(3) != null, 1000);
        AdapterRentalSrpBinding dearest = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(3).itemView);
        Seen.tap(dearest.parentLayout);
        Intent toReview = shadowOf(results).getNextStartedActivity();
        CabOrder order = new Gson().fromJson(toReview.getStringExtra("cabOrder"), CabOrder.class);
        long advance = Math.round(order.getVendorAvailableCategory().getFareDetails().getPrice().getAdvanceCharge().getValue());
        PaymentFixture.signIn(home, PaymentFixture.USER);
        RentalReviewBookingActivity review = Robolectric.buildActivity(RentalReviewBookingActivity.class, toReview).setup().get();
        TextView apply = review.findViewById(R.id.apply_promocode_button);
        Seen.type(review, R.id.promocode_text, "AIRPORT150");
        Seen.tap(apply);
        assertTrue(MainLooper.runUntil(() -> "REMOVE".contentEquals(apply.getText()), 10000));
        assertEquals("-\u20B9150", fareRow(review, "Discount"));
        assertEquals("\u20B9" + (advance - 150) + ".0", fareRow(review, "You Pay"));
        BookingPaymentDetails toPay = travellersOnToPayment(review);
        assertEquals("AIRPORT150", toPay.getPromoCode());
        paidWithEcash("booking ref. No. V-", "\u20B9" + (advance - 150)).pause().stop();
    }

    private static RecyclerView cabList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof CabListAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = cabList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPickupDayTappedOnTheCalendarIsTheFormsPickupDate() {
        Seen.tap(form.radioButtonOneWay);
        Seen.tap(form.startTimeView.findViewById(R.id.dateView));
        Intent toCalendar = shadowOf(home).getNextStartedActivity();
        assertEquals(CarDatePickerActivity.class.getName(), toCalendar.getComponent().getClassName());
        CarDatePickerActivity calendar = Robolectric.buildActivity(CarDatePickerActivity.class, toCalendar).setup().get();
        MainLooper.runUntil(() -> false, 100);
        // the pickup's month and day head the calendar
        Calendar pickup = Calendar.getInstance();
        pickup.setTimeInMillis(toCalendar.getLongExtra("pickupTime", 0));
        assertEquals(DateFormat.format("MMM", pickup).toString(), Seen.text(calendar, R.id.date_picker_month));
        assertEquals(String.valueOf(pickup.get(Calendar.DAY_OF_MONTH)), Seen.text(calendar, R.id.date_picker_day));
        // months scrolled ahead; a tap on the chosen date brings its month back
        ListView months = (ListView) ((ViewGroup) calendar.findViewById(R.id.animator)).getChildAt(0);
        int chosenMonth = months.getFirstVisiblePosition();
        months.setSelection(chosenMonth + 6);
        MainLooper.runUntil(() -> false, 50);
        assertEquals(chosenMonth + 6, months.getFirstVisiblePosition());
        Seen.tap(calendar, R.id.date_picker_month_and_day);
        MainLooper.runUntil(() -> false, 50);
        assertEquals(chosenMonth, months.getFirstVisiblePosition());
        // the day three days on tapped: the calendar hands it back and the form's pickup date reads it
        pickup.add(Calendar.DAY_OF_MONTH, 3);
        Calendars.tapDay((CalendarPickerFragment) calendar.getSupportFragmentManager().findFragmentById(R.id.calenderFragment),
                LocalDate.of(pickup.get(Calendar.YEAR), pickup.get(Calendar.MONTH) + 1, pickup.get(Calendar.DAY_OF_MONTH)));
        assertTrue(calendar.isFinishing());
        shadowOf(home).receiveResult(toCalendar, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        MainLooper.runUntil(() -> false, 50);
        assertEquals(CabConstants.DATE_FORMAT.format(pickup.getTime()), Seen.text(form.startTimeView.findViewById(R.id.dateView), R.id.value));
    }

    @Test
    public void aPickupCityNoVendorServesGetsNoResults() {
        // Udaipur is a place of the data that no cab vendor serves
        oneWayFrom("Udaipur", 7, "Jaipur", 4);

        // the progress dialog of the search comes first, then the answer's
        assertTrue(MainLooper.runUntil(() -> "No results found".equals(latestDialogMessage()), 10000));
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    /**
     * With the remote setting "isEnabledP2PCab" on, the cab home from the home's Cabs tile
     * offers Point to Point beside Rentals; its pickup and drop picked on the place search, the
     * products between them listed with their fares.
     */
    @Test
    public void withTheP2PSettingOnPointToPointListsTheProductsBetweenTwoPlacesWithFares() {
        FragmentP2pHomeBinding p2p = p2pHomeFromTheCabsTile();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals("Point to Point", Seen.text(((ViewGroup) tabs.getTabAt(0).view).getChildAt(1)));
        assertEquals("Rentals", Seen.text(((ViewGroup) tabs.getTabAt(1).view).getChildAt(1)));
        searchAndChoose(p2p.pickupBaseLayout, "New", "New Delhi");
        // the drop tile: the binding names only its texts
        searchAndChoose((View) p2p.dropoffLocationDetailText.getParent().getParent(), "Gur", "Gurugram");
        assertEquals("Gurugram", Seen.text(p2p.dropoffLocationDetailText));
        // the vendors of New Delhi, Swift Cabs first: its cars priced for the 25 km of road between the two cities
        assertEquals(List.of("Hatchback", "\u20B9359", "Sedan", "\u20B9429", "SUV", "\u20B9594"), productsListed(p2p));
    }

    /** The cab home opened again from the home's Cabs tile with the remote setting "isEnabledP2PCab" on: its P2P form. */
    private FragmentP2pHomeBinding p2pHomeFromTheCabsTile() {
        homeScreen.pause().stop().destroy();
        AppServerSetting.remoteConfig(RuntimeEnvironment.getApplication(), "isEnabledP2PCab", "1");
        // the manifest's image loader provider, which the host does not start by itself
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        homeScreen = Robolectric.buildActivity(CabHomeActivity.class, fromTheHomesCabsTile()).setup();
        home = homeScreen.get();
        MainLooper.runUntil(() -> false, 200);
        return p2pForm(home);
    }

    /**
     * Two P2P rides requested (a hatchback, then an SUV), the P2P home opened again lists them under way by their
     * cars (plate and model), and one's row opens its tracking.
     */
    @Test
    public void twoRidesUnderWayAreListedByTheirCarsAndOneOpensItsTracking() {
        withTheP2PSettingOnPointToPointListsTheProductsBetweenTwoPlacesWithFares();
        String hatchback = rideRequested(0, "REQUEST HATCHBACK");
        FragmentP2pHomeBinding p2p = p2pHomeFromTheCabsTile();
        searchAndChoose(p2p.pickupBaseLayout, "New", "New Delhi");
        searchAndChoose((View) p2p.dropoffLocationDetailText.getParent().getParent(), "Gur", "Gurugram");
        productsListed(p2p);
        rideRequested(2, "REQUEST SUV");
        View form = p2pHomeFromTheCabsTile().getRoot();
        assertTrue(server.calls().toString(), MainLooper.runUntil(() -> shown(form, "2 Ongoing Rides") != null, 10000));
        Seen.seen(shown(form, "Hatchback and others"));
        Seen.tap(clickable(form, "2 Ongoing Rides"));
        ShadowLooper.idleMainLooper();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Seen.seen(shown(sheet, "DL 1C EF 2286 | Toyota Innova"));
        Seen.tap(clickable(sheet, "DL 1C AB 4521 | Maruti Swift"));
        assertEquals(hatchback, nextStarted(OrderTrackingActivity.class).getStringExtra("orderId"));
    }

    /** The listed product at the row chosen, its ride requested (paid in cash) from the review: the ride's order, as its tracking opens. */
    private String rideRequested(int row, String request) {
        FragmentP2pHomeBinding p2p = p2pForm(home);
        Seen.tap(((RecyclerView) p2p.vehicleListFragment.findViewById(R.id.productsLitView)).getChildAt(row));
        Seen.tap(clickable(p2p.vehicleListFragment, "Ride Now"));
        assertTrue(MainLooper.runUntil(() -> clickable(p2p.vehicleListFragment, request) != null, 10000));
        Seen.tap(clickable(p2p.vehicleListFragment, request));
        return nextStarted(OrderTrackingActivity.class).getStringExtra("orderId");
    }

    /**
     * A ride requested as the cab home leaves, the server not answering the request while the
     * home is away: back on the home the request is given up, not left searching with no way back.
     */
    @Test
    public void aRideRequestThatFailsWhileTheHomeIsAwayIsGivenUpOnItsReturn() {
        withTheP2PSettingOnPointToPointListsTheProductsBetweenTwoPlacesWithFares();
        FragmentP2pHomeBinding p2p = p2pForm(home);
        Seen.tap(((RecyclerView) p2p.vehicleListFragment.findViewById(R.id.productsLitView)).getChildAt(0));
        Seen.tap(clickable(p2p.vehicleListFragment, "Ride Now"));
        assertTrue(MainLooper.runUntil(() -> clickable(p2p.vehicleListFragment, "REQUEST HATCHBACK") != null, 10000));
        server.close();
        Seen.tap(clickable(p2p.vehicleListFragment, "REQUEST HATCHBACK"));
        homeScreen.pause().stop();
        boolean requesting = false;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            requesting |= f instanceof com.zalritro.cars.p2p.fragments.CreateOrderFragment;
        }
        assertTrue("no request shown", requesting);
        MainLooper.runUntil(() -> false, 500);
        homeScreen.restart().resume();
        MainLooper.runUntil(() -> false, 200);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            assertFalse("still requesting", f instanceof com.zalritro.cars.p2p.fragments.CreateOrderFragment);
        }
    }

    /** A guest taps the home's Cabs tile, signs in on the login it opens, and the home goes on to the cab home. */
    @Test
    public void aGuestWhoSignsInFromTheCabsTileReachesTheCabHome() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferenceForLogin.clearSSOToken(app);
        SharedPreferenceForLogin.clearCurrentUser(app);
        trips = HomeTabs.open(app);
        View[] tile = new View[1];
        assertTrue(MainLooper.runUntil(() -> (tile[0] = clickable(trips.get().findViewById(com.zalritro.base.R.id.recycler_view_home_lobs), "Cabs")) != null, 10000));
        Seen.tap(tile[0]);
        Intent toLogin = nextStarted(trips.get(), YatraLoginActivity.class);
        YatraLoginActivity login = HomeTabs.signedIn(toLogin, "arjun.mehta@example.com", "Travel@123");
        shadowOf(trips.get()).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        nextStarted(trips.get(), CabHomeActivity.class);
    }

    /**
     * A listed P2P product booked (its review: the fare, the vendor's way to pay, the request),
     * the driver the vendor assigns tracked, the ride's row on the home's trips tab opening its tracking (its
     * pickup and drop), cancelled from there; listed cancelled, its row opens the ride's booking detail.
     * On the review a wrong promo code is refused with the server's reason and RIDE50 lowers the
     * fare the order is made for; no Remove or Cancel word stands without its hidden icon.
     */
    @Test
    public void aPointToPointRideIsBookedTrackedListedOnTheTripsTabAndCancelled() {
        withTheP2PSettingOnPointToPointListsTheProductsBetweenTwoPlacesWithFares();
        FragmentP2pHomeBinding p2p = p2pForm(home);
        Seen.tap(((RecyclerView) p2p.vehicleListFragment.findViewById(R.id.productsLitView)).getChildAt(1));
        Seen.tap(clickable(p2p.vehicleListFragment, "Ride Now"));
        // the review: the sedan's fare, paid as the vendor takes it (cash first, its wallet on the sheet)
        assertTrue(MainLooper.runUntil(() -> clickable(p2p.vehicleListFragment, "REQUEST SEDAN") != null, 10000));
        assertEquals("Total fare", Seen.text(p2p.vehicleListFragment, R.id.payableAmountLabelText));
        Seen.seen(shown(p2p.vehicleListFragment, "\u20B9429"));
        // a promo code: a wrong one refused with the server's reason, then RIDE50 taking Rs 50 off the fare
        promoApplied(p2p.vehicleListFragment, "RIDE5");
        View screen = home.getWindow().getDecorView();
        assertTrue(MainLooper.runUntilShown(screen, "This promo code is not valid", 10000));
        assertEquals("This promo code is not valid", Seen.text(screen, com.google.android.material.R.id.snackbar_text));
        Seen.tap(screen, com.google.android.material.R.id.snackbar_action);
        promoApplied(p2p.vehicleListFragment, "RIDE50");
        assertTrue(MainLooper.runUntil(() -> shown(p2p.vehicleListFragment, "-\u20B950") != null, 10000));
        assertEquals("You pay", Seen.text(p2p.vehicleListFragment, R.id.payableAmountLabelText));
        Seen.seen(shown(p2p.vehicleListFragment, "\u20B9379"));
        Seen.seen(shown(p2p.vehicleListFragment, "RIDE50"));
        // this code cannot be removed (its icon hidden): no Remove word stands without it
        assertNull(shown(p2p.vehicleListFragment, "Remove"));
        assertEquals("Cash", Seen.text(p2p.vehicleListFragment, R.id.paymentTypeText));
        Seen.tap(p2p.vehicleListFragment.findViewById(R.id.paymentTypesLayout));
        String wallet = "Swift Cabs wallet ( Paid from your Swift Cabs wallet )";
        assertTrue(MainLooper.runUntil(() -> clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wallet) != null, 5000));
        Seen.tap(clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wallet));
        assertEquals("Swift Cabs wallet", Seen.text(p2p.vehicleListFragment, R.id.paymentTypeText));
        Seen.tap(clickable(p2p.vehicleListFragment, "REQUEST SEDAN"));
        // requesting: its Cancel word shows only with its icon (the order made)
        assertTrue(MainLooper.runUntil(() -> shown(screen, "Requesting Sedan") != null, 10000));
        View requesting = (View) shown(screen, "Requesting Sedan").getParent();
        assertEquals(requesting.findViewById(R.id.cancelIcon).isShown(), shown(requesting, "Cancel") != null);
        // the order made with the code, the vendor's driver assigned as its status is read: the ride is tracked
        Intent track = nextStarted(OrderTrackingActivity.class);
        lastOrderId = track.getStringExtra("orderId");
        JsonObject order = onServer("/cabs/v1/orders/" + lastOrderId).getAsJsonObject("order");
        assertEquals("swift-wallet", order.getAsJsonObject("payment_method").get("id").getAsString());
        assertEquals(379, order.get("total_amount").getAsDouble(), 0.01);
        ActivityController<OrderTrackingActivity> tracking = Robolectric.buildActivity(OrderTrackingActivity.class, track).setup();
        assertTrue(MainLooper.runUntil(() -> shown(tracking.get().getWindow().getDecorView(), "Sunil Yadav") != null, 10000));
        Seen.seen(shown(tracking.get().getWindow().getDecorView(), "Sunil Yadav"));
        tracking.pause().stop();
        // on the home's trips tab as a P2P ride (its reference and car), its row opens the ride's tracking
        trips = HomeTabs.open(RuntimeEnvironment.getApplication());
        tripsTab = HomeTabs.tripsTab(trips.get());
        assertTrue(MainLooper.runUntil(() -> HomeTabs.trips(tripsTab.getUpcomingFragment()).contains(lastOrderId), 10000));
        ListView list = Seen.seen(tripsTab.getView(), com.zalritro.base.R.id.alltrips_listview);
        int at = HomeTabs.trips(tripsTab.getUpcomingFragment()).indexOf(lastOrderId);
        View row = list.getChildAt(at - list.getFirstVisiblePosition());
        assertEquals("Ref# : " + lastOrderId, Seen.text(row, com.zalritro.base.R.id.referenceNumberText));
        assertEquals("Sedan", Seen.text(row, com.zalritro.base.R.id.vehicleClassText));
        while (HomeTabs.nextStarted(trips.get()) != null) {
            // screens the home opened by itself
        }
        Seen.tapItem(list, at);
        Intent ride = nextStarted(trips.get(), OrderTrackingActivity.class);
        assertEquals(lastOrderId, ride.getStringExtra("orderId"));
        ActivityController<OrderTrackingActivity> onTrip = Robolectric.buildActivity(OrderTrackingActivity.class, ride).setup();
        View page = onTrip.get().getWindow().getDecorView();
        // its sheet opened: the ride's pickup and drop, then cancelled with a reason
        ActivityOrderTrackingBinding sheet = DataBindingUtil.findBinding(onTrip.get().findViewById(R.id.visiblePeekLayout));
        assertTrue(MainLooper.runUntil(() -> shown(page, "Sunil Yadav") != null, 10000));
        Seen.tap(sheet.orderDetailsView);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Connaught Place", Seen.text(sheet.pickupLocationDetailText));
        Seen.seen(shown(page, "Cyber City"));
        Seen.tap(clickable(page, "Cancel"));
        cancelledWithAReason(onTrip.get());
        HomeTabs.sync(trips.get());
        assertTrue(MainLooper.runUntil(() -> HomeTabs.trips(tripsTab.getCancelledFragment()).contains(lastOrderId), 10000));
        onTrip.pause().stop();
        // its row on the Cancelled tab opens the ride's booking detail: cancelled, its pickup and drop
        Seen.tap(clickable(tripsTab.getView(), "Cancelled"));
        // the pager slides over as frames are drawn (each asks it to scroll on), which the test draws
        ViewPager tabs = tripsTab.getView().findViewById(com.zalritro.base.R.id.view_pager_in_flight_booking_main);
        assertTrue(MainLooper.runUntil(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            tabs.computeScroll();
            return tabs.getScrollX() == 2 * tabs.getWidth();
        }, 5000));
        ListView cancelled = tripsTab.getCancelledFragment().getView().findViewById(com.zalritro.base.R.id.alltrips_listview);
        Seen.tapItem(cancelled, HomeTabs.trips(tripsTab.getCancelledFragment()).indexOf(lastOrderId));
        Intent detail = nextStarted(trips.get(), P2POrderDetailsActivity.class);
        P2POrderDetailsActivity booking = Robolectric.buildActivity(P2POrderDetailsActivity.class, detail).setup().get();
        assertEquals("Cancelled", Seen.text(booking, R.id.orderStatusText));
        assertEquals("Connaught Place", Seen.text(booking, R.id.pickupLocationDetailText));
        assertEquals("Cyber City", Seen.text(booking, R.id.dropoffLocationDetailText));
    }

    /** The review's "Apply promo code" tapped, the code typed on the dialog it opens and applied. */
    private static void promoApplied(View review, String code) {
        Seen.tap(clickable(review, "Apply promo code"));
        ShadowLooper.idleMainLooper();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Seen.type(dialog, R.id.promoCodeField, code);
        Seen.tap(dialog, R.id.applyText);
    }

    /** The P2P tab's form (P2PHomeFragment's binding) on the cab home. */
    public static FragmentP2pHomeBinding p2pForm(CabHomeActivity home) {
        View[] tab = new View[1];
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            tab[0] = f instanceof com.zalritro.cars.p2p.fragments.P2PHomeFragment ? f.requireView() : tab[0];
        }
        return DataBindingUtil.findBinding(tab[0]);
    }

    /**
     * The names and fares of the products the P2P form lists on its first tab, once priced (the list
     * is made again on each answer of the form's poller: read again until read whole).
     */
    public static List<String> productsListed(FragmentP2pHomeBinding p2p) {
        List<String> listed = new ArrayList<>();
        assertTrue("no products priced: " + listed, MainLooper.runUntil(() -> {
            listed.clear();
            RecyclerView list = p2p.vehicleListFragment.findViewById(R.id.productsLitView);
            try {
                for (int i = 0; list != null && i < list.getChildCount(); i++) {
                    listed.add(Seen.text(list.getChildAt(i), R.id.productClassName));
                    listed.add(Seen.text(list.getChildAt(i), R.id.primaryDescriptionText));
                }
            } catch (AssertionError refreshed) {
                return false;
            }
            return listed.size() > 0 && !listed.get(1).endsWith("/km");
        }, 10000));
        return listed;
    }

    /** A city typed on the place search the field opens, the listed city tapped and handed back to the form. */
    private void searchAndChoose(View field, String typed, String city) {
        chosenOnThePlaceSearch(homeScreen, field, typed, city);
    }

    /** The same on this cab home's screen. */
    public static void chosenOnThePlaceSearch(ActivityController<CabHomeActivity> homeScreen, View field, String typed, String city) {
        CabHomeActivity home = homeScreen.get();
        Seen.tap(field);
        Intent search = shadowOf(home).getNextStartedActivity();
        homeScreen.pause().stop();
        GooglePlaceSearchActivity places = Robolectric.buildActivity(GooglePlaceSearchActivity.class, search).setup().get();
        Seen.type(places, R.id.locationSearchField, typed);
        ListView found = places.findViewById(R.id.placesListView);
        assertTrue(MainLooper.runUntilShown(found, city, 10000));
        Seen.tap(found.getChildAt(0));
        assertTrue(places.isFinishing());
        shadowOf(home).receiveResult(search, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        // the place search closes: the form's screen is shown again
        homeScreen.restart().resume();
        MainLooper.runUntil(() -> false, 50);
    }

    @Test
    public void sameCityAtBothEndsIsRefusedWithoutASearch() {
        Seen.tap(form.radioButtonOneWay);
        searchAndChoose(onewayPickup(), "Agr", "Agra");
        searchAndChoose(form.dropLocationContainer, "Agr", "Agra");
        Seen.tap(searchButton(form.getRoot()));
        MainLooper.runUntil(() -> false, 100);

        List<String> shown = new ArrayList<>();
        texts(home.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("Pickup city and Dropoff city cannot be same"));
        assertFalse(server.calls().toString().contains("/cabs/v1.2/search"));
    }

    /** Local trip, pickup city handed back by the place search screen. */
    private void localFrom(int cityId, String city) {
        Seen.tap(form.radioButtonLocal);
        Seen.tap(form.pickupContainer);
        ShadowActivity shadow = shadowOf(home);
        Intent search = shadow.getNextStartedActivity();
        assertNotNull(search);
        Intent chosen = new Intent()
                .putExtra("placeType", "default")
                .putExtra("place", "{\"id\":" + cityId + ",\"city\":\"" + city + "\",\"name\":\"" + city + " centre\"}");
        shadow.receiveResult(search, Activity.RESULT_OK, chosen);
        MainLooper.runUntil(() -> false, 50);
    }

    @Test
    public void hourlySearchListsThePickupCitysCabsPricedForTheChosenPackage() {
        localFrom(5, "Bengaluru");
        // the hourly form's choice of when to ride reads in words
        assertEquals("Ride now", Seen.text(form.rideNow));
        assertEquals("Ride later", Seen.text(form.rideLater));

        Seen.tap(form.rentalPackageContainer);
        RentalPackagesBottomSheetFragment[] sheet = new RentalPackagesBottomSheetFragment[1];
        assertTrue(MainLooper.runUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof RentalPackagesBottomSheetFragment) {
                    sheet[0] = (RentalPackagesBottomSheetFragment) f;
                }
            }
            return sheet[0] != null && sheet[0].getAdapter() != null;
        }, 10000));
        RecyclerView packages = sheet[0].getBinding().hourlyPackageRecyclerView;
        assertEquals(2, packages.getAdapter().getItemCount());
        ItemHourlyPackageBinding eightHours = DataBindingUtil.getBinding(packages.findViewHolderForAdapterPosition(1).itemView);
        Seen.tap(eightHours.hourlyPackageRadioButton);
        Seen.tap(sheet[0].getBinding().done);
        MainLooper.runUntil(() -> false, 400);
        assertEquals("8 hrs / 80 km", form.selectedRentalPackage.getText().toString());

        Seen.tap(searchButton(form.getRoot()));
        Intent[] next = new Intent[1];
        assertTrue(MainLooper.runUntil(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null, 10000));
        assertEquals(RentalsSRPActivity.class.getName(), next[0].getComponent().getClassName());

        RentalsSRPActivity results = hourlyResults = Robolectric.buildActivity(RentalsSRPActivity.class, next[0]).setup().get();
        RecyclerView list = cabList(results.getWindow().getDecorView());
        assertNotNull(list);
        // Bengaluru's two vendors (sedan and suv at 1.05, hatchback and sedan at 0.95), each fare
        // the 8 hrs / 80 km package's price for the category with the vendor's markup, plus 5% GST
        TreeSet<String> fares = new TreeSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            AdapterRentalSrpBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i).itemView);
            fares.add(Seen.text(row.fareText));
        }
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("[₹1695, ₹1994, ₹2204, ₹3196]", fares.toString());
    }

    @Test
    public void anHourlyRentalPaidShowsItsPackageAndItsBookingItsCity() {
        long searched = System.currentTimeMillis();
        hourlySearchListsThePickupCitysCabsPricedForTheChosenPackage();
        long listed = System.currentTimeMillis();
        RecyclerView list = cabList(hourlyResults.getWindow().getDecorView());
        AdapterRentalSrpBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        Seen.tap(row.parentLayout);
        Intent review = shadowOf(hourlyResults).getNextStartedActivity();
        bookedOnToPayment(review, new Gson().fromJson(review.getStringExtra("cabOrder"), CabOrder.class));
        ActivityController<RentalBookingConfirmationActivity> confirmed = paidWithEcash("booking ref. No. V-");
        List<String> shown = new ArrayList<>();
        texts(confirmed.get().getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("Hourly - 8 hrs / 80 km"));
        confirmed.pause().stop();

        CabNavigationControllerJava.handleRentalNavigationFromMyBooking(home, lastOrderId);
        RentalBookingDetailsActivity booking = Robolectric.buildActivity(RentalBookingDetailsActivity.class, nextStarted(RentalBookingDetailsActivity.class)).setup().get();
        assertTrue(MainLooper.runUntil(() -> {
            shown.clear();
            texts(booking.getWindow().getDecorView(), shown);
            return shown.contains("Hourly - 8 hrs / 80 km");
        }, 10000));
        // the search by city id: the booking's header names its city
        assertEquals("Bengaluru", shown.get(shown.indexOf("Hourly") + 1));
        // ride now (a local trip's default) is asked with no time: the server books it for when it is asked, and the booking shows that
        String pickup = shown.get(shown.indexOf("Hourly - 8 hrs / 80 km") + 1);
        assertTrue(pickup, pickup.equals(CabDateUtils.getDateTimeString(searched)) || pickup.equals(CabDateUtils.getDateTimeString(listed)));
    }

    @Test
    public void aSearchWithoutAPackageIsRefusedBeforeAnyCall() {
        localFrom(5, "Bengaluru");
        Seen.tap(searchButton(form.getRoot()));
        MainLooper.runUntil(() -> false, 100);

        List<String> shown = new ArrayList<>();
        texts(home.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("Please choose a package"));
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        assertFalse(server.calls().toString().contains("/cabs/v1.2/search"));
    }

    /** The screen's toolbar overflow opened and its only item, read as {@code title}, tapped. */
    private static void overflowItem(Activity screen, String title) {
        Seen.<androidx.appcompat.widget.Toolbar>seen(screen, R.id.toolbarlayout).showOverflowMenu();
        ShadowLooper.idleMainLooper();
        ListView overflow = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(title, Seen.text(overflow.getChildAt(0), androidx.appcompat.R.id.title));
        Seen.tapItem(overflow, 0);
    }

    @Test
    public void aVendorTickedOnTheResultsFilterAndAppliedLeavesOnlyItsCabs() {
        hourlySearchListsThePickupCitysCabsPricedForTheChosenPackage();
        overflowItem(hourlyResults, "Filter");
        androidx.drawerlayout.widget.DrawerLayout drawer = hourlyResults.findViewById(R.id.filterDrawer);
        com.zalritro.Drawers.slideOpen(drawer, androidx.core.view.GravityCompat.END);
        // the fare types, then the vendors serving Bengaluru, each with its box
        ListView rows = Seen.seen(hourlyResults, R.id.vendorFilterList);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(Seen.text(rows.getChildAt(i), R.id.vendorNameText));
        }
        assertEquals("[No Advance, Partial Advance, Full Advance, Southern Travels, Metro Rides]", names.toString());
        Seen.tap(rows.getChildAt(4), R.id.vendorSelector);
        assertEquals("Reset", Seen.text(hourlyResults, R.id.resetChangesButton));
        Seen.tap(hourlyResults, R.id.applyChangesButton);
        assertTrue("drawer not closed", MainLooper.runUntil(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
            return !drawer.isDrawerVisible(androidx.core.view.GravityCompat.END);
        }, 5000));
        // Metro Rides' hatchback and sedan are left
        RecyclerView list = cabList(hourlyResults.getWindow().getDecorView());
        assertEquals(2, list.getAdapter().getItemCount());
        TreeSet<String> fares = new TreeSet<>();
        for (int i = 0; i < 2; i++) {
            fares.add(Seen.text(DataBindingUtil.<AdapterRentalSrpBinding>getBinding(list.findViewHolderForAdapterPosition(i).itemView).fareText));
        }
        assertEquals("[₹1695, ₹1994]", fares.toString());
    }

    @Test
    public void theHelpDialogOfAnRfsBuildSaysWhatEachFieldTakes() {
        overflowItem(home, "Help");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("P2P server address", Seen.<EditText>seen(dialog, R.id.p2pIpAddress).getHint().toString());
        assertEquals("Shuttle server address", Seen.<EditText>seen(dialog, R.id.shuttleIpAddress).getHint().toString());
        assertEquals("Access (http or https)", Seen.<EditText>seen(dialog, R.id.access).getHint().toString());
        assertEquals("Port", Seen.<EditText>seen(dialog, R.id.port).getHint().toString());
        assertEquals("[Clear, Log in, Log out]", java.util.Arrays.asList(Seen.text(dialog.findViewById(R.id.clear)),
                Seen.text(dialog.findViewById(R.id.login)), Seen.text(dialog.findViewById(R.id.logout))).toString());
    }

    @Test
    public void linkedCabProvidersOpenedFromMyAccountListTheSignedInUsersAccounts() {
        // the signed-in user's account tab on the home, its linked cab providers row
        HomeActivity start = Robolectric.buildActivity(HomeActivity.class, new Intent(home, HomeActivity.class)).setup().get();
        Seen.tap(start, com.zalritro.base.R.id.navigation_my_account);
        View[] account = new View[1];
        assertTrue("no account tab", MainLooper.runUntil(() -> {
            for (Fragment f : start.getSupportFragmentManager().getFragments())
                account[0] = f instanceof MyAccountFragment && f.getView() != null ? f.getView() : account[0];
            return account[0] != null;
        }, 10000));
        while (shadowOf(start).getNextStartedActivity() != null) {
            // what the home started on its own before the tap
        }
        Seen.tap(account[0], com.zalritro.base.R.id.menu_linked_cabproviders);
        Intent linked = shadowOf(start).getNextStartedActivity();
        assertEquals(MyLinkedAccountsActivity.class.getName(), linked.getComponent().getClassName());

        MyLinkedAccountsActivity accounts = Robolectric.buildActivity(MyLinkedAccountsActivity.class, linked).setup().get();
        RecyclerView list = Seen.seen(accounts, R.id.accountsList);
        // no vendor sign-in is served: the user has no linked account
        assertTrue(MainLooper.runUntil(() -> list.getAdapter() != null, 10000));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aRecentPlaceAddedAsHomeOnThePlaceSearchIsKeptListedAndGetsAShortcut() {
        AppServerSetting.deviceOnline(home);
        SharedPreferenceForLogin.storeAuthCredentials("MEMBER", LoginHandler.sessionFor("arjun.mehta@example.com"), "10001", false, home);
        // the place search as the favourite places screen opens it (FavoriteLocationsViewModel.addLocation)
        Intent search = new Intent(home, GooglePlaceSearchActivity.class)
                .putExtra("googlePlaceSearchParameters", new Gson().toJson(new GooglePlaceSearchParameters(
                        "Choose Favorite Location", null, null, true, true, true, true, null, true)))
                .putExtra("searchType", "add")
                .putExtra("favoriteLocation", "null");
        GooglePlaceSearchActivity places = Robolectric.buildActivity(GooglePlaceSearchActivity.class, search).setup().get();
        RecyclerView recents = places.findViewById(R.id.recentsListView);
        // the user's recent searches on record: Connaught Place, Tajganj
        assertTrue(MainLooper.runUntil(() -> recents.findViewHolderForAdapterPosition(1) != null, 10000));
        Seen.tap(recents.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.favIcon));
        MainLooper.runUntil(() -> false, 100);
        AddEditFavoriteDialog dialog = null;
        for (Fragment f : places.getSupportFragmentManager().getFragments()) {
            dialog = f instanceof AddEditFavoriteDialog ? (AddEditFavoriteDialog) f : dialog;
        }
        View form = dialog.getAddFavDialogBinding().getRoot();
        // Home, the first of the dialog's place types
        Seen.tap(((ViewGroup) form.findViewById(R.id.tagLayout)).getChildAt(0));
        Seen.tap(clickable(form, "Save Location"));
        RecyclerView favourites = places.findViewById(R.id.favoritesListView);
        assertTrue(MainLooper.runUntil(() -> favourites.getAdapter() != null, 10000));

        // kept by the stand-in: the place search opened again lists it among the favourites
        GooglePlaceSearchActivity again = Robolectric.buildActivity(GooglePlaceSearchActivity.class, search).setup().get();
        RecyclerView kept = again.findViewById(R.id.favoritesListView);
        assertTrue(MainLooper.runUntil(() -> kept.findViewHolderForAdapterPosition(0) != null, 10000));
        assertEquals(1, kept.getAdapter().getItemCount());
        List<String> shown = new ArrayList<>();
        texts(kept.findViewHolderForAdapterPosition(0).itemView, shown);
        assertEquals("[Home, Tajganj, Options]", shown.toString());

        // its menu's Shortcut, confirmed: a pinned app shortcut named Home opening the cab home
        Seen.tap(kept.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favIcon));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.shortcut));
        Seen.tap(ShadowDialog.getLatestDialog(), android.R.id.button1);
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        assertTrue(MainLooper.runUntil(() -> !shortcuts.getPinnedShortcuts().isEmpty(), 1000));
        List<ShortcutInfo> pinned = shortcuts.getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("Home", pinned.get(0).getShortLabel().toString());
        assertEquals(CabHomeActivity.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
    }

    /** The cab home's outstation tab hidden through its fragment's hide() is no longer shown; show() brings it back. */
    @Test
    public void theOutstationTabHiddenByItsFragmentIsNoLongerShownUntilShownAgain() {
        RentalHomeFragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            tab = f instanceof RentalHomeFragment ? (RentalHomeFragment) f : tab;
        }
        Seen.seen(form.getRoot());
        tab.hide();
        assertFalse(form.getRoot().isShown());
        tab.show();
        Seen.seen(form.getRoot());
    }
}
