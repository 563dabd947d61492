package com.zalritro.hotels.activity;

import com.zalritro.Calendars;
import com.zalritro.Seen;
import com.zalritro.activities.ActivitiesFixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.appcommons.activity.AvailablePromoCodeDetailsActivity;
import com.zalritro.appcommons.fragments.HolidayPlannerFragment;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.hotels.R;
import com.zalritro.hotels.domains.HotelRoomTypeDetails;
import com.zalritro.hotels.fragments.HotelCalendarFragment;
import com.zalritro.hotels.fragments.HotelSearchResultParentFragment;
import com.zalritro.hotels.passenger.view.PassengerHotelActivity;
import com.zalritro.hotels.passenger.view.PassengerHotelActivityTest;
import com.zalritro.login.activities.BaseLoginActivity;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * A hotel picked from the results: its details screen offers the server's rooms for the stay from
 * their lowest price, "Select Room" lists them, and booking one goes on to the final review with
 * that room and rate, whose price and nights the review shows. "Read more" on its reviews lists them all.
 * The review of a hotel that takes no payment at the hotel (Capital Residency) offers no pay at hotel.
 * The photo count opens the photos. On the review, a listed promo code lowers the total; an unknown one is refused;
 * an offer's " *T&C" link opens its terms page from the server.
 * A guest on the review is sent to log in and, once signed in, goes on to the guest details and payment.
 * A homestay's details open its host's profile. New dates picked on the details price the rooms for that stay;
 * the holidays on the stay calendar open the holiday planner.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelDetailActivityTest {

    private StandInServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void pointAppAtServer() throws Exception {
        server = AppServerSetting.startFor(context);
        // The device is online (booking a room checks before going on).
        AppServerSetting.deviceOnline(context);
    }

    @After
    public void stopServer() {
        // set by the login a guest does from the review
        SMEController.getInstance().setLoginFromTransactionFlow(false);
        LoginNavigator.loginActive = false;
        AppServerSetting.stop(context, server);
    }

    /** The details screen of a hotel of a Goa search (0: the Sea Breeze, 1: the Panaji Inn), as a tap on it opens them. */
    private HotelDetailActivity goaDetails(int which) {
        return details(HotelSearchResultsActivityTest.searchGoaForTwoNights(context), which);
    }

    /** The details screen of a listed result, as a tap on it opens them. */
    public static HotelDetailActivity details(HotelSearchResultsActivity results, int which) {
        HotelSearchResultParentFragment list = (HotelSearchResultParentFragment)
                results.getSupportFragmentManager().findFragmentByTag("HotelSearchResults");
        assertTrue(MainLooper.runUntil(() -> list.getListFragment() != null
                && list.getListFragment().getHotelResults() != null
                && !list.getListFragment().getHotelResults().isEmpty(), 10000));
        HotelSearchResultsActivityTest.tapHotel(list.getListFragment().getView(), which);
        assertTrue(MainLooper.runUntil(() -> shadowOf(results).peekNextStartedActivity() != null, 10000));

        Intent opened = shadowOf(results).getNextStartedActivity();
        assertEquals(HotelDetailActivity.class.getName(), opened.getComponent().getClassName());
        HotelDetailActivity details = Robolectric.buildActivity(HotelDetailActivity.class, opened).setup().get();
        MainLooper.runUntil(() -> false, 100);
        return details;
    }

    @Test
    public void readMoreReviewsListsEveryGuestReviewOfTheHotel() {
        HotelDetailActivity details = goaDetails(0);
        Seen.tap(details, R.id.txt_trip_advisor_read_more_reviews);
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(HotelTripAdvisorUserReviewsActivity.class.getName(), intent.getComponent().getClassName());

        HotelTripAdvisorUserReviewsActivity reviews = Robolectric.buildActivity(HotelTripAdvisorUserReviewsActivity.class, intent).setup().get();
        assertEquals("4.4/5", Seen.text(reviews, R.id.txt_reviews_number_out_of_five));
        assertEquals("2 Reviews", Seen.text(reviews, R.id.txt_trip_advisor_no_of_reviews));
        LinearLayout list = reviews.findViewById(R.id.layout_trip_advisor_reviews);
        assertEquals(2, list.getChildCount());
        assertEquals("Rohit", Seen.text(list.getChildAt(1), R.id.txt_trip_advisor_user_review_title));
        assertEquals("4/5", Seen.text(list.getChildAt(1), R.id.txt_rating_number_out_of_five));
    }

    @Test
    public void thePhotoCountOpensTheHotelsPhotos() {
        HotelDetailActivity details = goaDetails(0);
        Seen.tap(details, R.id.txt_hotel_image_number);
        assertTrue(MainLooper.runUntil(() -> shadowOf(details).peekNextStartedActivity() != null, 10000));
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(HotelImageSwitcherActivity.class.getName(), intent.getComponent().getClassName());
        HotelImageSwitcherActivity photos = Robolectric.buildActivity(HotelImageSwitcherActivity.class, intent).setup().get();
        assertEquals("1 of 2", Seen.text(photos, R.id.txt_hotel_image_number));
    }

    @Test
    public void turningToTheSecondPhotoCountsItAsTwoOfTwo() {
        HotelDetailActivity details = goaDetails(0);
        assertEquals("1 of 2", Seen.text(details, R.id.txt_hotel_image_number));
        androidx.viewpager.widget.ViewPager photos = details.findViewById(R.id.view_pager);
        photos.setCurrentItem(1); // the photo swiped on (the count lies over the pager)
        assertEquals("2 of 2", Seen.text(details, R.id.txt_hotel_image_number));
    }

    @Test
    public void theReviewOfAHotelThatTakesNoPaymentThereOffersNoPayAtHotel() {
        HotelFinalReviewActivity review = review(details(HotelSearchResultsActivityTest.searchForTwoNights(context, "New Delhi"), 0));
        assertEquals("\u20b921,952", Seen.text(review, R.id.txt_total_price)); // Capital Residency's King Room: 9,800 a night, two nights, 12% tax
        assertFalse(review.findViewById(R.id.pay_at_hotel_payment_option_container).isShown());
    }

    @Test
    public void detailsOfferTheHotelsRoomsAndABookedRoomGoesToTheReview() {
        HotelDetailActivity details = goaDetails(0);
        // from the Deluxe Room, room only: 3500 a night for two nights, with 12% tax
        // (the screen shows the amount in txt_total_price and its "starting from" label in txt_total_amount)
        String price = Seen.text(details, R.id.txt_total_price);
        assertEquals("2 Guests", Seen.text(details.findViewById(R.id.layout_check_in_and_check_out_pre_execute), R.id.txt_pax_details));
        assertTrue(price, price.replace(",", "").contains("7840"));
        Button selectRoom = details.findViewById(R.id.proceed_button);
        assertEquals("Select Room", selectRoom.getText().toString());

        Seen.tap(selectRoom);
        Intent roomsIntent = shadowOf(details).getNextStartedActivity();
        assertEquals(HotelSelectRoomActivity.class.getName(), roomsIntent.getComponent().getClassName());
        HotelSelectRoomActivity rooms = Robolectric.buildActivity(HotelSelectRoomActivity.class, roomsIntent).setup().get();
        List<HotelRoomTypeDetails> roomTypes = rooms.getRoomTypes();
        assertEquals(2, roomTypes.size());
        assertEquals("Deluxe Room", roomTypes.get(0).getName());
        assertEquals("Family Suite", roomTypes.get(1).getName());
        assertEquals(2, Seen.<RecyclerView>seen(rooms, R.id.recycle_view).getAdapter().getItemCount());

        // the Deluxe Room with breakfast (its second rate)
        bookRate(rooms, 0, 1);
        Intent review = shadowOf(rooms).getNextStartedActivity();
        assertEquals(HotelFinalReviewActivity.class.getName(), review.getComponent().getClassName());
        Request reviewRequest = review.getParcelableExtra("reviewRequest");
        assertEquals("GOI-101-D", reviewRequest.getRequestParams().get("roomTypeId"));
        assertEquals("BB", reviewRequest.getRequestParams().get("ratePlanId"));

        // the review shows the server's price of that rate (4100 a night with breakfast, 12% tax) and the nights
        HotelFinalReviewActivity reviewScreen = Robolectric.buildActivity(HotelFinalReviewActivity.class, review).setup().get();
        assertTrue(MainLooper.runUntil(() -> ((TextView) reviewScreen.findViewById(R.id.txt_total_price)).getText()
                .toString().replace(",", "").contains("9184"), 10000));
        assertEquals("2 Nights", Seen.text(reviewScreen, R.id.txt_no_of_Nights));
        // the rooms and guests searched, as the server's answers carry them back
        assertEquals("1 Room, 2 Guests", Seen.text(reviewScreen, R.id.txt_no_of_rooms_and_guests));
    }

    /** A tap on Book Now of a rate of a room type on the rooms screen, each list scrolled to it as a user scrolls. */
    public static void bookRate(HotelSelectRoomActivity rooms, int roomType, int rate) {
        RecyclerView rates = ActivitiesFixture.row(rooms.findViewById(R.id.recycle_view), roomType).findViewById(R.id.roomsRecyclerView);
        Seen.tap(ActivitiesFixture.row(rates, rate), R.id.book_now_button);
    }

    /** The final review of the Goa hotel's Deluxe Room, room only (7,840 for two nights with tax), once priced. */
    public static HotelFinalReviewActivity goaReview() {
        HotelFinalReviewActivity review = review(details(HotelSearchResultsActivityTest.searchGoaForTwoNights(RuntimeEnvironment.getApplication()), 0));
        assertTrue(((TextView) review.findViewById(R.id.txt_total_price)).getText().toString().replace(",", "").contains("7840"));
        return review;
    }

    /** The final review of the first rate of the hotel's first room type, as the rooms screen opens it, once priced. */
    public static HotelFinalReviewActivity review(HotelDetailActivity details) {
        Seen.tap(details, R.id.proceed_button);
        HotelSelectRoomActivity rooms = Screens.open(Screens.next(details, HotelSelectRoomActivity.class));
        bookRate(rooms, 0, 0);
        HotelFinalReviewActivity review = Screens.open(Screens.next(rooms, HotelFinalReviewActivity.class));
        TextView total = review.findViewById(R.id.txt_total_price);
        assertTrue(MainLooper.runUntil(() -> total.getText().length() > 0, 10000));
        return review;
    }

    /**
     * The review's "Inclusions & Policy" link opens its dialog: each row's title and text from the review answer, the
     * rate's cancellation terms last (the Deluxe Room's room-only rate cancels free until the day before check-in, the
     * Family Suite's is non refundable).
     */
    @Test
    public void theReviewsInclusionsAndPolicyListItsRows() {
        HotelDetailActivity details = goaDetails(0);
        String until = LocalDate.now().plusDays(29).format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US)) + ", 12:00 PM";
        assertEquals(Arrays.asList("Check-in and check-out: Checkin Time 12:00 PM Checkout Time 11:00 AM",
                "Hotel address: 12 Beach Road, Calangute, Goa, Goa, India, 403516",
                "Cancellation policy Before " + until + ": Free", "After " + until + ": Full amount"), policy(review(details)));
        Seen.tap(details, R.id.proceed_button);
        HotelSelectRoomActivity rooms = Screens.open(Screens.next(details, HotelSelectRoomActivity.class));
        bookRate(rooms, 1, 0);
        HotelFinalReviewActivity suite = Screens.open(Screens.next(rooms, HotelFinalReviewActivity.class));
        assertTrue(MainLooper.runUntil(() -> ((TextView) suite.findViewById(R.id.txt_total_price)).getText().length() > 0, 10000));
        List<String> read = policy(suite);
        assertEquals("Cancellation policy Non Refundable: Full amount", read.get(read.size() - 1));
    }

    /** The review's "Inclusions & Policy" dialog read row by row: its heading and Before or After where shown, its title and text. */
    public static List<String> policy(HotelFinalReviewActivity review) {
        // the link drops a tap within a second of the last one, the first counted from the device's start
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Seen.tap(review, R.id.txt_inclusion_policies);
        ViewGroup rows = Seen.seen(ShadowDialog.getLatestDialog(), R.id.layout_amenities);
        List<String> read = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            String words = "";
            for (int id : new int[]{R.id.txt_head, R.id.txtHeader}) {
                View word = rows.getChildAt(i).findViewById(id);
                words += word != null && word.isShown() ? Seen.text(word) + " " : "";
            }
            read.add(words + Seen.text(rows.getChildAt(i), R.id.txt_title) + ": " + Seen.text(rows.getChildAt(i), R.id.txt_desc));
        }
        return read;
    }

    /** The details' "View on map": the map's directions button reads its word, and a touch on the word clicks it. */
    @Test
    public void theMapOfTheDetailsHasAWordedDirectionsButton() {
        HotelDetailActivity details = goaDetails(0);
        Seen.tap(details, R.id.layout_map);
        HotelMapActivity map = Screens.open(Screens.next(details, HotelMapActivity.class));
        assertEquals("Directions", Seen.touchWord(map.findViewById(R.id.direction_fab_word)));
        // the button's click: no location of the device known yet
        assertEquals("Could not found current location", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theReviewListsTheServersOffers() {
        RecyclerView offers = goaReview().findViewById(R.id.recycler_view_promos);
        assertEquals(2, offers.getAdapter().getItemCount());
        View first = ActivitiesFixture.row(offers, 0);
        assertEquals("GOASTAY", Seen.text(first, R.id.promo_code_txt));
    }

    @Test
    public void anOffersTermsLinkOpensItsPage() {
        HotelFinalReviewActivity review = goaReview();
        RecyclerView offers = review.findViewById(R.id.recycler_view_promos);
        TextView description = Seen.seen(ActivitiesFixture.row(offers, 0), R.id.promo_code_description_txt);
        // a finger on " *T&C", the text's end, where the text's layout draws it (the text's link reads touches)
        String shown = description.getText().toString();
        Layout layout = description.getLayout();
        int from = shown.lastIndexOf(" *T&C"), line = layout.getLineForOffset(from);
        Seen.touch(description, description.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(from) + layout.getPrimaryHorizontal(shown.length())) / 2,
                description.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f);
        Intent terms = shadowOf(review).getNextStartedActivity();
        assertEquals(AvailablePromoCodeDetailsActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(server.url() + "/offers/goastay", terms.getStringExtra("offer_url"));

        AvailablePromoCodeDetailsActivity page = Robolectric.buildActivity(AvailablePromoCodeDetailsActivity.class, terms).setup().get();
        WebView web = Seen.seen(page, com.zalritro.appcommons.R.id.tnc_webview);
        assertEquals(server.url() + "/offers/goastay", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aListedCodeLowersTheTotalAndAnUnknownCodeIsRefused() {
        HotelFinalReviewActivity review = goaReview();
        RecyclerView offers = review.findViewById(R.id.recycler_view_promos);
        // GOASTAY: 10% of 7,840, its radio touched
        View radio = ActivitiesFixture.row(offers, 0).findViewById(R.id.promo_radio_button);
        Seen.touch((View) radio.getParent(), radio.getLeft() + radio.getWidth() / 2f, radio.getTop() + radio.getHeight() / 2f);
        TextView total = review.findViewById(R.id.txt_total_price);
        assertTrue(total.getText().toString(), MainLooper.runUntil(() -> total.getText().toString().replace(",", "").contains("7056"), 10000));

        TextView apply = review.findViewById(R.id.apply_promocode_button);
        Seen.tap(apply); // REMOVE, then a code typed in
        Seen.type(review, R.id.promocode_text, "NOSUCH");
        Seen.tap(apply);
        TextInputLayout code = review.findViewById(R.id.promocode_edittext);
        assertTrue(MainLooper.runUntil(() -> String.valueOf(code.getError()).startsWith("Promo code NOSUCH is not valid"), 10000));
        assertTrue(total.getText().toString().replace(",", "").contains("7840"));
    }

    @Test
    public void aGuestOnTheReviewLogsInAndGoesOnToPayment() {
        HotelFinalReviewActivity review = goaReview();
        assertEquals("guest", SharedPreferenceForLogin.getCurrentUser(context).getUserId());
        Seen.tap(review, R.id.proceed_button);
        ShadowActivity.IntentForResult login = shadowOf(review).getNextStartedActivityForResult();
        assertEquals(BaseLoginActivity.class.getName(), login.intent.getComponent().getClassName());

        BaseLoginActivity loginScreen = Robolectric.buildActivity(BaseLoginActivity.class, login.intent).setup().get();
        Seen.type(loginScreen, com.zalritro.login.R.id.emailInputLayout, "arjun.mehta@example.com");
        Seen.type(loginScreen, com.zalritro.login.R.id.password_edit_text, "Travel@123");
        Seen.tap(loginScreen, com.zalritro.login.R.id.guest_button);
        assertTrue(MainLooper.runUntil(loginScreen::isFinishing, 10000));
        assertEquals("10001", SharedPreferenceForLogin.getCurrentUser(context).getUserId());

        // back on the review with the login's result: the guest details open, then payment
        shadowOf(review).receiveResult(login.intent, shadowOf(loginScreen).getResultCode(), shadowOf(loginScreen).getResultIntent());
        Intent guests = shadowOf(review).getNextStartedActivity();
        assertEquals(PassengerHotelActivity.class.getName(), guests.getComponent().getClassName());
        PassengerHotelActivity guest = PassengerHotelActivityTest.leadGuest(guests);
        Seen.type(guest, R.id.email_address_edittext, "arjun.mehta@example.com");
        shadowOf(guest).clearNextStartedActivities(); // the login screen's start, still on record
        Seen.tap(guest, R.id.hotel_guest_continue);
        assertTrue(MainLooper.runUntil(() -> shadowOf(guest).peekNextStartedActivity() != null, 10000));
        assertEquals(PaymentOptionsActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHomestaysDetailsOpenItsHostsProfile() {
        // the homestay form the home's Homestays tile opens, for Goa
        HotelDetailActivity details = details(HotelSearchResultsActivityTest.homestaysOf(HotelSearchResultsActivityTest.goa()), 0);

        assertEquals("Lina D'Souza", Seen.text(details, R.id.txt_host_name));
        Seen.tap(details, R.id.txt_more_about_host);
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(HotelHostProfileActivity.class.getName(), intent.getComponent().getClassName());
        HotelHostProfileActivity host = Robolectric.buildActivity(HotelHostProfileActivity.class, intent).setup().get();
        assertEquals("I grew up in this house and love showing guests around Calangute.",
                Seen.text(host, R.id.txt_about_me));
    }

    @Test
    public void newStayDatesPickedOnTheDetailsReloadThemForThatStay() {
        HotelDetailActivity details = goaDetails(0);
        // the stay row (the policies have a check-in row of their own)
        Seen.tap(details.findViewById(R.id.layout_check_in_and_check_out_pre_execute), R.id.layout_check_in);
        ShadowActivity.IntentForResult pick = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(HotelDatePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        HotelDatePickerActivity picker = Robolectric.buildActivity(HotelDatePickerActivity.class, pick.intent).setup().get();
        HotelCalendarFragment calendar = (HotelCalendarFragment) picker.getSupportFragmentManager().getFragments().get(0);
        // three nights from forty days ahead, tapped on the month view
        LocalDate in = LocalDate.now().plusDays(40);
        LocalDate out = in.plusDays(3);
        Calendars.holidaysAnswered(picker);
        Calendars.tapDay(calendar, in);
        Calendars.tapDay(calendar, out);
        Seen.tap(calendar.getView(), R.id.btn_ok);
        assertTrue(picker.isFinishing());

        shadowOf(details).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // the Deluxe Room, room only, for three nights: 3500 x 3 with 12% tax
        TextView total = details.findViewById(R.id.txt_total_price);
        assertTrue(total.getText().toString(), MainLooper.runUntil(() -> total.getText().toString().replace(",", "").contains("11760"), 10000));
    }

    @Test
    public void theHolidaysOnTheStayCalendarOpenTheHolidayPlanner() {
        HotelDetailActivity details = goaDetails(0);
        Seen.tap(details.findViewById(R.id.layout_check_in_and_check_out_pre_execute), R.id.layout_check_in);
        ShadowActivity.IntentForResult pick = shadowOf(details).getNextStartedActivityForResult();
        HotelDatePickerActivity picker = Robolectric.buildActivity(HotelDatePickerActivity.class, pick.intent).setup().get();
        HotelCalendarFragment calendar = (HotelCalendarFragment) picker.getSupportFragmentManager().getFragments().get(0);
        Calendars.holidaysAnswered(picker);

        Seen.tap(calendar.getView(), R.id.txt_holiday);
        assertTrue(MainLooper.runUntil(() -> picker.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HolidayPlannerFragment && f.getView() != null), 10000));
        shadowOf(Looper.getMainLooper()).idle();
        View planner = picker.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HolidayPlannerFragment).findFirst().get().requireView();
        assertEquals(Calendars.plannerLine(Calendars.nextHoliday()), Calendars.plannerHolidays(planner).get(0));

        // the phone's Back closes the planner: the calendar again
        picker.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Seen.seen(calendar.getView(), R.id.txt_holiday);
    }
}
