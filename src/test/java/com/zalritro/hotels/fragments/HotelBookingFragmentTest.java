package com.zalritro.hotels.fragments;

import com.zalritro.Calendars;
import com.zalritro.HomeTabs;
import com.zalritro.Seen;
import com.zalritro.mini.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalritro.appcommons.domains.LocationInfo;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.hotels.R;
import com.zalritro.base.activity.EcashActivity;
import com.zalritro.activities.ActivitiesFixture;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.base.activity.ModulesActivity;
import com.zalritro.hotels.activity.HotelAddRoomActivity;
import com.zalritro.hotels.activity.HotelDetailActivity;
import com.zalritro.hotels.activity.HotelSelectRoomActivity;
import com.zalritro.hotels.activity.HotelDetailActivityTest;
import com.zalritro.hotels.activity.HotelFinalReviewActivity;
import com.zalritro.hotels.activity.PaymentOptionsActivity;
import com.zalritro.hotels.activity.PaymentOptionsActivityTest;
import com.zalritro.hotels.activity.TicketConfirmedActivity;
import com.zalritro.hotels.passenger.view.PassengerHotelActivity;
import com.zalritro.hotels.passenger.view.PassengerHotelActivityTest;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.activities.PaymentWebViewActivity;
import com.zalritro.payment.customviews.BottomBarView;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.hotels.activity.HotelBookingActivity;
import com.zalritro.hotels.activity.HotelSearchResultsActivity;
import com.zalritro.hotels.activity.LocationSearchActivity;
import com.zalritro.hotels.domains.DestinationData;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Searching hotels from the form (HotelBookingActivity, as the menu and "Last Minute Hotel Deals"
 * open it): the destination comes back from the location search, one more night is added, and the
 * search opens the results with the request for that city, stay and guests. A form without a
 * destination opens nothing. The stay picked on the calendar and a second room added on the rooms screen go with the search; text typed in
 * the location search lists the server's suggestions, and the area picked there fills the form. From the home's tile, a
 * stay paid through PayPal goes to its page in the currency picked, and a company user pays one from the cash pool.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelBookingFragmentTest {

    @Test
    public void searchOpensResultsForTheChosenCityStayAndGuests() {
        HotelBookingActivity activity = Robolectric.buildActivity(HotelBookingActivity.class, new Intent()).setup().get();
        HotelBookingFragment form = (HotelBookingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        ShadowActivity shadow = shadowOf(activity);

        // no destination: nothing is searched
        form.setSelectedLocation(null);
        Seen.tap(activity, R.id.search_button_hotel);
        assertNull(shadow.getNextStartedActivity());

        // the user picks Goa in the location search
        Seen.tap(activity, R.id.dest_hotel_linearlayout);
        Intent locationSearch = shadow.getNextStartedActivity();
        assertEquals(LocationSearchActivity.class.getName(), locationSearch.getComponent().getClassName());
        Intent picked = new Intent()
                .putExtra("destination_display_name", "Goa")
                .putExtra("destination_code", "Goa")
                .putExtra("destination_type", "city")
                .putExtra("destination_city", "Goa")
                .putExtra("destination_country_code", "IN")
                .putExtra("isFromLocal", false);
        shadow.receiveResult(locationSearch, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Goa", form.getSelectedLocation().getCityName());

        // one night more than the stay shown, then search
        int nights = Integer.parseInt(Seen.text(activity, R.id.night_counter));
        assertEquals("\u2212", Seen.text(activity, R.id.tv_dec_days_word));
        assertEquals("+", Seen.touchWord(Seen.seen(activity, R.id.tv_inc_days_word)));
        Seen.tap(activity, R.id.search_button_hotel);

        Intent results = shadow.getNextStartedActivity();
        assertEquals(HotelSearchResultsActivity.class.getName(), results.getComponent().getClassName());
        Request request = results.getParcelableExtra(HotelSearchResultsActivity.SEARCH_QUERY_EXTRA);
        assertNotNull(request);
        assertEquals("Goa", request.getRequestParams().get("categoryValue"));
        assertEquals("1", request.getRequestParams().get("roomRequests[0].noOfAdults"));
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Calendar checkOut = Calendar.getInstance();
        checkOut.setTime(form.getCheckInDate());
        checkOut.add(Calendar.DATE, nights + 1);
        assertEquals(format.format(form.getCheckInDate()), request.getRequestParams().get("checkInDate"));
        assertEquals(format.format(checkOut.getTime()), request.getRequestParams().get("checkOutDate"));
    }


    private static LocationInfo goa() {
        LocationInfo goa = new LocationInfo();
        goa.setDisplayName("Goa");
        goa.setCityName("Goa");
        goa.setLocationType("city");
        return goa;
    }

    /**
     * A search near me is kept as the form's last search; the form opened again and searched looks
     * around where the device is, not for a city named "Hotels near me".
     */
    @Test
    public void aKeptNearMeSearchSearchesAroundTheDeviceAgain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(15.49);
        fix.setLongitude(73.82);
        fix.setTime(System.currentTimeMillis());
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);

        HotelBookingActivity first = Robolectric.buildActivity(HotelBookingActivity.class, new Intent()).setup().get();
        Seen.tap(first, R.id.hotel_near_me);
        shadowOf(Looper.getMainLooper()).idle();
        Request nearMe = shadowOf(first).getNextStartedActivity().getParcelableExtra(HotelSearchResultsActivity.SEARCH_QUERY_EXTRA);
        assertEquals("15.49,73.82", nearMe.getRequestParams().get("geo"));

        HotelBookingActivity again = Robolectric.buildActivity(HotelBookingActivity.class, new Intent()).setup().get();
        assertEquals("Hotels near me", Seen.text(again, R.id.destination_hotel_textview));
        Seen.tap(again, R.id.search_button_hotel);
        shadowOf(Looper.getMainLooper()).idle();
        Request request = shadowOf(again).getNextStartedActivity().getParcelableExtra(HotelSearchResultsActivity.SEARCH_QUERY_EXTRA);
        assertEquals("15.49,73.82", request.getRequestParams().get("geo"));
        assertNull(request.getRequestParams().get("categoryValue"));
    }

    @Test
    public void stayDatesPickedOnTheCalendarGoWithTheSearch() {
        HotelBookingActivity activity = Robolectric.buildActivity(HotelBookingActivity.class, new Intent()).setup().get();
        HotelBookingFragment form = (HotelBookingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        form.setSelectedLocation(goa());
        // the days tapped on the month: check-in ten days ahead, check-out three nights later
        LocalDate in = LocalDate.now().plusDays(10);
        LocalDate out = in.plusDays(3);
        pickStay(activity, in, out);

        Seen.tap(activity, R.id.search_button_hotel);
        Request request = shadowOf(activity).getNextStartedActivity().getParcelableExtra(HotelSearchResultsActivity.SEARCH_QUERY_EXTRA);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        assertEquals(in.format(format), request.getRequestParams().get("checkInDate"));
        assertEquals(out.format(format), request.getRequestParams().get("checkOutDate"));
    }
    /** The form's check-in date tapped, the stay's two days tapped on the calendar's month, and its OK. */
    private static void pickStay(androidx.fragment.app.FragmentActivity form, LocalDate in, LocalDate out) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // a date tap within 500 ms of the last is dropped
        Seen.tap(form, R.id.check_in_date_relativelayout);
        shadowOf(Looper.getMainLooper()).idle();
        HotelCalendarFragment calendar = (HotelCalendarFragment) form.getSupportFragmentManager().findFragmentByTag("HotelDatePickerFragment");
        Calendars.tapDay(calendar, in);
        Calendars.tapDay(calendar, out);
        Seen.tap(calendar.getView(), R.id.btn_ok);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSecondRoomAddedForTwoMoreAdultsIsSearched() {
        HotelBookingActivity activity = Robolectric.buildActivity(HotelBookingActivity.class, new Intent()).setup().get();
        HotelBookingFragment form = (HotelBookingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        form.setSelectedLocation(goa());
        Seen.tap(activity, R.id.layout_manage_guest);
        ShadowActivity.IntentForResult guests = shadowOf(activity).getNextStartedActivityForResult();
        HotelAddRoomActivity rooms = Robolectric.buildActivity(HotelAddRoomActivity.class, guests.intent).setup().get();

        Seen.tap(rooms, R.id.lyt_add_rooms);
        LinearLayout second = (LinearLayout) ((LinearLayout) rooms.findViewById(R.id.lyt_room_parent)).getChildAt(1);
        assertEquals("+", Seen.touchWord(Seen.seen(second, R.id.tv_adult_increment_word)));
        Seen.tap(rooms, R.id.done_button);
        assertTrue(rooms.isFinishing());
        shadowOf(activity).receiveResult(guests.intent, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());

        Seen.tap(activity, R.id.search_button_hotel);
        Request request = shadowOf(activity).getNextStartedActivity().getParcelableExtra(HotelSearchResultsActivity.SEARCH_QUERY_EXTRA);
        assertEquals("1", request.getRequestParams().get("roomRequests[0].noOfAdults"));
        assertEquals("2", request.getRequestParams().get("roomRequests[1].noOfAdults"));
    }

    /** TalkBack turned on while the rooms are open: a second room removed slides away, one room stays. */
    @Test
    public void aRoomRemovedAfterTalkBackIsTurnedOnGoesAway() {
        HotelBookingActivity activity = Robolectric.buildActivity(HotelBookingActivity.class, new Intent()).setup().get();
        HotelBookingFragment form = (HotelBookingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        form.setSelectedLocation(goa());
        Seen.tap(activity, R.id.layout_manage_guest);
        ShadowActivity.IntentForResult guests = shadowOf(activity).getNextStartedActivityForResult();
        HotelAddRoomActivity rooms = Robolectric.buildActivity(HotelAddRoomActivity.class, guests.intent).setup().get();
        Seen.tap(rooms, R.id.lyt_add_rooms);
        LinearLayout roomList = rooms.findViewById(R.id.lyt_room_parent);
        assertEquals(2, roomList.getChildCount());

        android.accessibilityservice.AccessibilityServiceInfo talkBack = new android.accessibilityservice.AccessibilityServiceInfo();
        talkBack.setComponentName(new android.content.ComponentName("com.google.android.marvin.talkback", "TalkBackService"));
        shadowOf(rooms.getSystemService(android.view.accessibility.AccessibilityManager.class))
                .setEnabledAccessibilityServiceList(java.util.Collections.singletonList(talkBack));
        assertEquals("Remove", Seen.touchWord(Seen.seen(roomList.getChildAt(1), R.id.tv_cancel_word)));
        ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS); // announced, then it slides away
        assertEquals(1, roomList.getChildCount());
    }

    /** The form's destination: a name typed, the city it names picked from the server's suggestions. */
    private static void pickCity(ModulesActivity form, String typed, String city) {
        Seen.tap(form, R.id.dest_hotel_linearlayout);
        ShadowActivity.IntentForResult where = shadowOf(form).getNextStartedActivityForResult();
        LocationSearchActivity search = Robolectric.buildActivity(LocationSearchActivity.class, where.intent).setup().get();
        Seen.type(search, R.id.edit_location_search_in_actionbar, typed);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ListView places = search.findViewById(R.id.hotel_location_listview);
        // the server's suggestions for the text replace the popular cities the search opens with
        assertTrue(MainLooper.runUntil(() -> places.getAdapter().getCount() > 0
                && city.equals(((DestinationData) places.getAdapter().getItem(0)).getDisplayName()), 10000));
        Seen.tapItem(places, 0);
        shadowOf(form).receiveResult(where.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    /**
     * From the home's Hotels tile, a hotel that takes payment there (Garden City Suites, Bangalore):
     * the review's pay-at-hotel option chosen, the guest, the payment screen's "Pay at hotel": the
     * booking is confirmed and the payment server records nothing charged.
     */
    @Test
    public void fromTheHomesTileAHotelChosenToBePaidAtTheHotelIsConfirmedWithNothingCharged() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInServer server = AppServerSetting.startFor(context);
        AppServerSetting.deviceOnline(context);
        try {
            HotelFinalReviewActivity review = reviewFromHome(PaymentFixture.USER);
            View card = review.findViewById(R.id.pay_at_hotel_payment_option_container);
            assertTrue(MainLooper.runUntil(() -> card.findViewById(R.id.pay_at_hotel_view) != null, 10000));
            assertEquals("Pay Now", Seen.text(card, R.id.pay_option_rb_paynow));
            assertEquals("Pay at Hotel", Seen.text(card, R.id.pay_at_hotel_view));
            Seen.tap(card, R.id.pay_at_hotel_view);
            assertTrue(Seen.<RadioButton>seen(card, R.id.pay_option_rb_pay_at_hotel).isChecked());
            PaymentOptionsActivity pay = payScreen(review, PaymentFixture.USER, true);
            PaymentOptionsActivityTest.payAtTheHotel(pay);

            TicketConfirmedActivity confirmed = Screens.open(Screens.next(pay, TicketConfirmedActivity.class));
            TextView reference = confirmed.findViewById(R.id.booking_ref_no_tv);
            assertTrue(MainLooper.runUntil(() -> reference.getText().toString().matches("Booking Reference no\\. HB\\d+"), 10000));
            Seen.text(reference);
            PaymentOptionsActivityTest.nothingCharged(server, pay.getSuperPNR());
        } finally {
            SharedPreferenceForLogin.clearSSOToken(context);
            SharedPreferenceForLogin.clearCurrentUser(context);
            AppServerSetting.stop(context, server);
        }
    }

    /** From the home's Hotels tile, signed in as this user (data/login/users.json): Bangalore's first hotel reviewed. */
    public static HotelFinalReviewActivity reviewFromHome(String user) {
        Screens.signedIn(user);
        ModulesActivity form = Screens.open(Screens.fromHomeTile(com.zalritro.base.R.string.hotels_header));
        pickCity(form, "Bangalore", "Bengaluru");
        Seen.tap(form, R.id.search_button_hotel);
        HotelSearchResultsActivity results = Screens.open(Screens.next(form, HotelSearchResultsActivity.class));
        shadowOf((Application) RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return HotelDetailActivityTest.review(HotelDetailActivityTest.details(results, 0));
    }

    /**
     * The review's Continue, the lead guest with the user's e-mail, and the payment screen: paying now, the guest
     * screen's options have come first, Continue opens a payment screen at once and the save's answer the one on top.
     */
    public static PaymentOptionsActivity payScreen(HotelFinalReviewActivity review, String user, boolean payAtHotel) {
        Seen.tap(review, R.id.proceed_button);
        PassengerHotelActivity guest = PassengerHotelActivityTest.leadGuest(Screens.next(review, PassengerHotelActivity.class));
        assertTrue(payAtHotel || MainLooper.runUntil(() -> SharedPreferenceForPayment.getPaymentScreenVisibityInformation(review) != null, 10000));
        Seen.type(guest, R.id.email_address_edittext, user);
        Seen.tap(guest, R.id.hotel_guest_continue);
        if (!payAtHotel) {
            Screens.next(guest, PaymentOptionsActivity.class);
        }
        return Screens.open(Screens.next(guest, PaymentOptionsActivity.class));
    }

    /**
     * A stay paid in part with a gift voucher (data/payment/gift-vouchers.json), the rest by card: a number the server
     * does not know is refused with its message and no PIN asked; a voucher of 3,000 with its PIN is applied to the
     * stay of 11,648, the pay button asks the rest; a finger on the applied row's "Remove" takes it off (the pay button
     * asks the whole stay) and it is applied again; the card form asks the rest too, and the card goes to the bank's page for it.
     */
    @Test
    public void fromTheHomesTileAGiftVoucherPaysPartOfTheStayAndACardTheRest() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInServer server = AppServerSetting.startFor(context);
        AppServerSetting.deviceOnline(context);
        try {
            PaymentOptionsActivity pay = payScreen(reviewFromHome("meera.iyer@example.com"), "meera.iyer@example.com", false);
            PaymentFixture.choose(pay, "Gift Voucher");
            View voucher = pay.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
            Seen.type(voucher, com.zalritro.payment.R.id.txt_input_voucher_number, "GIFT9999ZZ00");
            TextView error = voucher.findViewById(com.zalritro.payment.R.id.txt_Common_inline_error_message);
            assertTrue(MainLooper.runUntil(error::isShown, 10000));
            assertEquals("There is no gift voucher GIFT9999ZZ00", Seen.text(error));
            assertTrue(!voucher.findViewById(com.zalritro.payment.R.id.txt_input_pin_code).isShown());
            applyVoucher(voucher);
            assertEquals("GIF***00AB12", Seen.text(voucher, com.zalritro.payment.R.id.txt_voucher_code));
            assertEquals("\u20b93,000", Seen.text(voucher, com.zalritro.payment.R.id.voucher_redeemed_amount));
            TextView button = ((BottomBarView) pay.findViewById(com.zalritro.payment.R.id.bottombar_view)).getProceedToPayBtn();
            assertEquals("Pay \u20b98,648", Seen.text(button));
            // a finger on the applied row's "Remove" takes the voucher off, and Pay reads the whole stay again
            View word = Seen.seen(voucher, com.zalritro.payment.R.id.txt_delete_word);
            View picture = ((View) word.getParent()).findViewById(com.zalritro.payment.R.id.iv_delete_view);
            assertEquals(word.getWidth() + "x" + word.getHeight(), picture.getWidth() + "x" + picture.getHeight()); // the picture beneath takes the touch
            assertEquals("Remove", Seen.touchWord(word));
            assertTrue(!voucher.findViewById(com.zalritro.payment.R.id.parent_applied_voucher_ll).isShown());
            assertEquals("Pay \u20b911,648", Seen.text(button));
            applyVoucher(voucher);
            assertEquals("Pay \u20b98,648", Seen.text(button));
            Seen.tap(button); // the rest is paid with another option
            PaymentFixture.fillCard(pay, "Meera Iyer");
            assertEquals("Pay \u20b98,648", Seen.text(button));
            Seen.tap(button);
            Intent bankPage = Screens.next(pay, PaymentWebViewActivity.class);
            assertEquals("8648", ((HashMap<?, ?>) bankPage.getSerializableExtra("payment_response_key")).get("amount"));
        } finally {
            com.zalritro.payment.activities.PaymentActivity.voucherValue = ""; // the app's static the voucher screen sets
            SharedPreferenceForLogin.clearSSOToken(context);
            SharedPreferenceForLogin.clearCurrentUser(context);
            AppServerSetting.stop(context, server);
        }
    }

    /** On the gift voucher screen: the voucher of 3,000 (GIFT3000AB12) with its PIN applied. */
    public static void applyVoucher(View voucher) {
        Seen.type(voucher, com.zalritro.payment.R.id.txt_input_voucher_number, "GIFT3000AB12");
        assertTrue(MainLooper.runUntil(() -> voucher.findViewById(com.zalritro.payment.R.id.txt_input_pin_code).isShown(), 10000));
        Seen.type(voucher, com.zalritro.payment.R.id.txt_input_pin_code, "482913");
        Seen.tap(voucher, com.zalritro.payment.R.id.txt_redeem_gift_card);
        assertTrue(MainLooper.runUntil(() -> voucher.findViewById(com.zalritro.payment.R.id.parent_applied_voucher_ll).isShown(), 10000));
    }

    /**
     * A gift voucher of 3,000 pays part of the stay of 11,648 and PayPal the rest: the option lists the payment
     * server's currencies (data/payment/currencies.json), each converting the 8,648 left (the rupee amount shown too);
     * US dollars picked, the pay button asks the converted amount, and PayPal's page (a gateway) opens for it.
     */
    @Test
    public void fromTheHomesTileAGiftVoucherPaysPartOfTheStayAndPaypalTheRest() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInServer server = AppServerSetting.startFor(context);
        AppServerSetting.deviceOnline(context);
        try {
            PaymentOptionsActivity pay = payScreen(reviewFromHome("meera.iyer@example.com"), "meera.iyer@example.com", false);
            PaymentFixture.choose(pay, "Gift Voucher");
            applyVoucher(pay.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView());
            TextView button = ((BottomBarView) pay.findViewById(com.zalritro.payment.R.id.bottombar_view)).getProceedToPayBtn();
            Seen.tap(button); // the rest is paid with another option
            PaymentFixture.choose(pay, "PayPal");
            View paypal = pay.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
            View dollars = Screens.row(paypal.findViewById(com.zalritro.payment.R.id.recycler_view_currency), 0);
            assertEquals("USD (US Dollar)", Seen.text(dollars, com.zalritro.payment.R.id.txt_currency_tag) + " " + Seen.text(dollars, com.zalritro.payment.R.id.txt_currency_name));
            assertEquals("$103.94", Seen.text(dollars, com.zalritro.payment.R.id.txt_amount));
            Seen.tap(dollars, com.zalritro.payment.R.id.layout_currency);
            assertEquals("INR \u20b98,648", Seen.text(paypal, com.zalritro.payment.R.id.txt_display_amount));
            assertEquals("Pay $103.94", Seen.text(button));
            Seen.tap(button);
            HashMap<?, ?> asked = (HashMap<?, ?>) Screens.next(pay, PaymentWebViewActivity.class).getSerializableExtra("payment_response_key");
            assertEquals("paypal USD 103.94", asked.get("payop") + " " + asked.get("currency") + " " + asked.get("forexAmount"));
        } finally {
            com.zalritro.payment.activities.PaymentActivity.voucherValue = ""; // the app's static the voucher screen sets
            SharedPreferenceForLogin.clearSSOToken(context);
            SharedPreferenceForLogin.clearCurrentUser(context);
            AppServerSetting.stop(context, server);
        }
    }

    /**
     * A company user (data/login/users.json: user type SME) offered the cash pool of the company
     * (data/payment/users.json) pays the stay from it: the pool's balance and the amount to pay, the stay booked,
     * the pool less the stay.
     */
    @Test
    public void fromTheHomesTileACompanyUserPaysTheStayFromTheCashPool() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInServer server = AppServerSetting.startFor(context);
        AppServerSetting.deviceOnline(context);
        String rohan = "rohan.iyer@example.com";
        try {
            PaymentOptionsActivity pay = payScreen(reviewFromHome(rohan), rohan, false);
            assertEquals("\u20b911,648", Seen.text(PaymentFixture.cashPool(pay), com.zalritro.payment.R.id.payable_amount_txt).trim());
            PaymentFixture.paidThroughReturnPage(pay);
            TicketConfirmedActivity confirmed = Screens.open(Screens.next(pay, TicketConfirmedActivity.class));
            TextView reference = confirmed.findViewById(R.id.booking_ref_no_tv);
            assertTrue(MainLooper.runUntil(() -> reference.getText().toString().matches("Booking Reference no\\. HB\\d+"), 10000));
            Seen.text(reference);
            assertEquals("Your hotel booking is confirmed", Seen.text(confirmed, R.id.booking_status_tv));
            // the payment server's answer for him now: the pool less the stay (50,000 - 11,648)
            JsonObject info = PassengerHotelActivityTest.post(server.url() + "/ccwebapp/mobile/common/mcommonandroid/getPaymentInfoV2.htm", "cust_email=" + rohan);
            assertEquals("38352", info.getAsJsonObject("cashPoolJSON").get("userBalance").getAsString());
        } finally {
            com.zalritro.login.utils.SMEController.getInstance().setSmeOfficial(true); // its start
            SharedPreferenceForLogin.clearSSOToken(context);
            SharedPreferenceForLogin.clearCurrentUser(context);
            AppServerSetting.stop(context, server);
        }
    }

    /**
     * From the home's Hotels tile, Goa's first hotel, its Deluxe Room's first rate (free to cancel until the day before
     * check-in, 12:00 PM): checked in on the form's first day (two days ahead) the rooms screen reads it free and the
     * review's terms give the date; checked in today, its free window has closed and both read it non refundable.
     */
    @Test
    public void fromTheHomesTileARateWhoseFreeCancellationHasClosedIsNonRefundable() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInServer server = AppServerSetting.startFor(context);
        AppServerSetting.deviceOnline(context);
        try {
            ModulesActivity form = Screens.open(Screens.fromHomeTile(com.zalritro.base.R.string.hotels_header));
            pickCity(form, "Goa", "Goa");
            String until = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)) + ", 12:00 PM";
            assertEquals("Free Cancellation, Cancellation policy Before " + until + ": Free", firstRate(form));

            pickStay(form, LocalDate.now(), LocalDate.now().plusDays(1));
            assertEquals("Non Refundable, Cancellation policy Non Refundable: Full amount", firstRate(form));
        } finally {
            AppServerSetting.stop(context, server);
        }
    }

    /** The form searched, its first hotel's first rate: the rooms screen's cancellation label, then the review's first cancellation term. */
    private static String firstRate(ModulesActivity form) {
        Seen.tap(form, R.id.search_button_hotel);
        HotelSearchResultsActivity results = Screens.open(Screens.next(form, HotelSearchResultsActivity.class));
        shadowOf(results.getApplication()).clearNextStartedActivities();
        HotelDetailActivity details = HotelDetailActivityTest.details(results, 0);
        Seen.tap(details, R.id.proceed_button);
        HotelSelectRoomActivity rooms = Screens.open(Screens.next(details, HotelSelectRoomActivity.class));
        RecyclerView rates = ActivitiesFixture.row(rooms.findViewById(R.id.recycle_view), 0).findViewById(R.id.roomsRecyclerView);
        String label = Seen.text(ActivitiesFixture.row(rates, 0), R.id.cancellation_policy_txt_view);
        HotelDetailActivityTest.bookRate(rooms, 0, 0);
        HotelFinalReviewActivity review = Screens.open(Screens.next(rooms, HotelFinalReviewActivity.class));
        assertTrue(MainLooper.runUntil(() -> ((TextView) review.findViewById(R.id.txt_total_price)).length() > 0, 10000));
        return label + ", " + HotelDetailActivityTest.policy(review).stream().filter(term -> term.startsWith("Cancellation policy")).findFirst().get();
    }

    @Test
    public void typedTextListsTheServersSuggestionsAndAPickedAreaFillsTheForm() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInServer server = AppServerSetting.startFor(context);
        AppServerSetting.deviceOnline(context);
        try {
            HotelBookingActivity activity = Robolectric.buildActivity(HotelBookingActivity.class, new Intent()).setup().get();
            HotelBookingFragment form = (HotelBookingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            Seen.tap(activity, R.id.dest_hotel_linearlayout);
            Intent search = shadowOf(activity).getNextStartedActivity();
            LocationSearchActivity suggestions = Robolectric.buildActivity(LocationSearchActivity.class, search).setup().get();

            Seen.type(suggestions, R.id.edit_location_search_in_actionbar, "panaji");
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the typing pause before the lookup
            ListView list = suggestions.findViewById(R.id.hotel_location_listview);
            assertTrue(MainLooper.runUntil(() -> list.getAdapter().getCount() == 2, 10000));
            assertEquals("Panaji, Goa", ((DestinationData) list.getAdapter().getItem(0)).getDisplayName());
            assertEquals("Panaji Inn, Goa", ((DestinationData) list.getAdapter().getItem(1)).getDisplayName());

            Seen.tapItem(list, 0);
            assertTrue(suggestions.isFinishing());
            shadowOf(activity).receiveResult(search, shadowOf(suggestions).getResultCode(), shadowOf(suggestions).getResultIntent());
            LocationInfo picked = form.getSelectedLocation();
            assertEquals("Panaji, Goa", picked.getDisplayName());
            assertEquals("location", picked.getLocationType());
            assertEquals("PNJ", picked.getLocationCode());
        } finally {
            AppServerSetting.stop(context, server);
        }
    }

    /**
     * The hotel job from the home's Hotels tile, as a signed-in user books it: Goa picked in the
     * destination search, a child of 5 added to the first room and a second room for two adults,
     * the search's first hotel, its first rate, the review (two rooms, five guests) with its offer GOASTAY, the lead guest,
     * and on to payment: eCash unticked, a saved card with its CVV goes to its bank's page for the stay; a promo code cleared by another wallet leaves the stay to pay, which a Pay Later provider,
     * picked by its name, asks on its page too; the fare details' breakup reads the stay's Total; the eCash
     * section's code kept when it is unticked and ticked again, then cancelled, and another code applied
     * there: the eCash for the rest of the stay books it; the eCash paid leaves My eCash, spent on the booking confirmed.
     */
    @Test
    public void fromTheHomesTileTwoRoomsWithAChildAreBookedUpToPayment() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInServer server = AppServerSetting.startFor(context);
        AppServerSetting.deviceOnline(context);
        ActivityController<HomeActivity> home = null;
        try {
            Screens.signedIn(PaymentFixture.USER);
            ModulesActivity form = Screens.open(Screens.fromHomeTile(com.zalritro.base.R.string.hotels_header));

            pickCity(form, "Goa", "Goa");
            assertEquals("Goa", Seen.text(form, R.id.destination_hotel_textview));

            // the rooms: a child of 5 in the first room (two adults), a second room for two adults
            Seen.tap(form, R.id.layout_manage_guest);
            ShadowActivity.IntentForResult guests = shadowOf(form).getNextStartedActivityForResult();
            HotelAddRoomActivity rooms = Robolectric.buildActivity(HotelAddRoomActivity.class, guests.intent).setup().get();
            LinearLayout roomList = rooms.findViewById(R.id.lyt_room_parent);
            View first = roomList.getChildAt(0);
            assertEquals("Room", Seen.text(first, R.id.room_label_textview));
            assertEquals("1", Seen.text(first, R.id.room_count_textview));
            assertEquals("\u2212", Seen.text(first, R.id.tv_child_decrement_word));
            assertEquals("+", Seen.touchWord(Seen.seen(first, R.id.tv_adult_increment_word)));
            assertEquals("+", Seen.touchWord(Seen.seen(first, R.id.tv_child_increment_word)));
            Spinner age = Seen.seen(first, R.id.child_age_selection_spinner);
            age.setSelection(5); // the age picked in its list
            ShadowLooper.idleMainLooper();
            assertEquals("5", Seen.text(age.getSelectedView()));
            Seen.tap(rooms, R.id.lyt_add_rooms);
            assertEquals("+", Seen.touchWord(Seen.seen(roomList.getChildAt(1), R.id.tv_adult_increment_word)));
            // a third room, removed again with its Remove
            Seen.tap(rooms, R.id.lyt_add_rooms);
            assertEquals("Remove", Seen.touchWord(Seen.seen(roomList.getChildAt(2), R.id.tv_cancel_word)));
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS); // it slides away
            assertEquals(2, roomList.getChildCount());
            Seen.tap(rooms, R.id.done_button);
            assertTrue(rooms.isFinishing());
            shadowOf(form).receiveResult(guests.intent, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());

            Seen.tap(form, R.id.search_button_hotel);
            Intent found = Screens.next(form, HotelSearchResultsActivity.class);
            Request request = found.getParcelableExtra(HotelSearchResultsActivity.SEARCH_QUERY_EXTRA);
            assertEquals("1", request.getRequestParams().get("roomRequests[0].noOfChildren"));
            assertEquals("5", request.getRequestParams().get("roomRequests[0].childrenAge[0]"));
            assertEquals("2", request.getRequestParams().get("roomRequests[1].noOfAdults"));
            HotelSearchResultsActivity results = Screens.open(found);
            shadowOf((Application) context).clearNextStartedActivities(); // the form's screens, passed
            HotelFinalReviewActivity review = HotelDetailActivityTest.review(HotelDetailActivityTest.details(results, 0));
            TextView total = review.findViewById(R.id.txt_total_price);
            assertEquals("2 Rooms, 5 Guests", Seen.text(review, R.id.txt_no_of_rooms_and_guests));
            assertEquals("\u20b915,680", Seen.text(total)); // the room for two nights (7,840 with tax), twice
            // the review's first offer, GOASTAY: 10% off, up to 1,000
            Seen.tap(ActivitiesFixture.row(review.findViewById(R.id.recycler_view_promos), 0), R.id.layout_promo_code);
            assertTrue(MainLooper.runUntil(() -> "\u20b914,680".equals(Seen.text(total)), 10000));
            // its price list: the room charges, then Subtotal, the room charges less the offer's 1,000
            ViewGroup prices = Seen.seen(review, R.id.layout_fare_break_up);
            assertEquals("Room charges \u20b914,000", Seen.text(prices.getChildAt(0), R.id.tv_fare_breakup_label) + " " + Seen.text(prices.getChildAt(0), R.id.tv_fare_breakup_amount));
            assertEquals("Subtotal \u20b913,000", Seen.text(prices.getChildAt(2), R.id.tv_fare_breakup_label) + " " + Seen.text(prices.getChildAt(2), R.id.tv_fare_breakup_amount));

            Seen.tap(review, R.id.proceed_button);
            PassengerHotelActivity guest = PassengerHotelActivityTest.leadGuest(Screens.next(review, PassengerHotelActivity.class));
            assertTrue(MainLooper.runUntil(() -> SharedPreferenceForPayment.getPaymentScreenVisibityInformation(context) != null, 10000));
            Seen.type(guest, R.id.email_address_edittext, PaymentFixture.USER);
            Seen.tap(guest, R.id.hotel_guest_continue);
            Screens.next(guest, PaymentOptionsActivity.class);
            // the review is saved with a guest for each room
            assertTrue(MainLooper.runUntil(() -> server.calls().contains(
                    "POST /ccwebapp/mobile/hotel/mdomhotelandroid/saveHotelReviewDetailsV2.htm -> 200"), 10000));

            // the save's answer opens the payment screen on top: her eCash, as her e-cash ledger holds it, covers the stay
            PaymentOptionsActivity pay = Screens.open(Screens.next(guest, PaymentOptionsActivity.class));
            assertEquals("(Available eCash is \u20b916,500)", Seen.text(pay, com.zalritro.payment.R.id.tv_redeem_info));
            View ecash = pay.findViewById(com.zalritro.payment.R.id.fragment_container_ecash);
            View box = ecash.findViewById(com.zalritro.payment.R.id.check_box_ecash);
            TextView button = ((BottomBarView) pay.findViewById(com.zalritro.payment.R.id.bottombar_view)).getProceedToPayBtn();
            // eCash unticked: her saved cards come back with the options; the first, with its CVV, goes to its bank's page for the stay
            Seen.touch(box);
            View visa = Screens.row(pay.findViewById(com.zalritro.payment.R.id.saved_card_container), 0);
            assertEquals("4111-11XX-XXXX-1111", Seen.text(visa, com.zalritro.payment.R.id.tv_card_number));
            Seen.tap(visa);
            ShadowLooper.idleMainLooper();
            Seen.type(pay.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView(), com.zalritro.payment.R.id.et_cvv, "123");
            Seen.tap(button);
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS); // the device profile's wait
            Intent cardPage = Screens.next(pay, PaymentWebViewActivity.class);
            HashMap<?, ?> byCard = (HashMap<?, ?>) cardPage.getSerializableExtra("payment_response_key");
            assertEquals("qb 14680", byCard.get("payop") + " " + byCard.get("amount"));
            Screens.goBack(pay, cardPage, PaymentFixture.post(cardPage.getStringExtra("portalUrl"), ""));
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            pay.onBackPressed();
            // wallets: STAY500 with the first wallet, then MobiKwik picked clears it; the button and MobiKwik ask the stay at the offer's fare
            PaymentFixture.choose(pay, "Wallets");
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // its pay button comes
            View wallets = pay.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
            Seen.type(wallets, com.zalritro.payment.R.id.promocode_text, "STAY500");
            Seen.tap(wallets, com.zalritro.payment.R.id.apply_promocode_button);
            assertTrue(MainLooper.runUntil(() -> "Pay \u20b914,180".equals(button.getText().toString()), 10000));
            Seen.tap(((ViewGroup) wallets.findViewById(com.zalritro.payment.R.id.layout_wallets)).getChildAt(1), com.zalritro.payment.R.id.layout_wallet_pos1);
            assertEquals("Pay \u20b914,680", Seen.text(button));
            Seen.tap(button);
            Intent walletPage = Screens.next(pay, PaymentWebViewActivity.class);
            assertEquals("14680", ((HashMap<?, ?>) walletPage.getSerializableExtra("payment_response_key")).get("amount"));
            // she comes back unpaid, leaves wallets (the back key) once the page's message has gone
            Screens.goBack(pay, walletPage, PaymentFixture.post(walletPage.getStringExtra("portalUrl"), ""));
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            pay.onBackPressed();
            // Pay Later: a provider, picked by its name, goes to its page for the stay; the payment server has its code
            PaymentFixture.choose(pay, "Pay Later");
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View later = pay.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
            View provider = (View) Screens.worded(later, "LazyPay").getParent();
            ImageView logo = provider.findViewById(com.zalritro.payment.R.id.image_view); // the server's picture beside the name
            assertTrue(MainLooper.runUntil(() -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return logo.getDrawable() != null;
            }, 5000));
            Seen.tap(provider);
            shadowOf(pay).clearNextStartedActivities(); // the wallet's page, passed
            Seen.tap(button);
            Intent laterPage = Screens.next(pay, PaymentWebViewActivity.class);
            assertEquals("14680", ((HashMap<?, ?>) laterPage.getSerializableExtra("payment_response_key")).get("amount"));
            JsonObject sent = PassengerHotelActivityTest.post(server.url() + "/PaySwift/bookingStatus.htm", "superPnr=" + pay.getSuperPNR())
                    .getAsJsonArray("payments").get(2).getAsJsonObject(); // after the card's and the wallet's
            assertEquals("payltr LZP", sent.get("payop").getAsString() + " " + sent.get("bankCode").getAsString());
            Screens.goBack(pay, laterPage, PaymentFixture.post(laterPage.getStringExtra("portalUrl"), ""));
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            pay.onBackPressed();
            // the stay's fare details, opened by their word: the breakup's total under its label; Got it closes it
            assertEquals("Fare details", Seen.touchWord(Seen.seen(pay, com.zalritro.payment.R.id.tv_fare_details_word)));
            Dialog breakup = ShadowDialog.getLatestDialog();
            assertEquals("Total", Seen.text(Seen.seen(breakup, com.zalritro.payment.R.id.fare_breakup_total_amt_textview)));
            assertEquals("\u20b914,680", Seen.text(Seen.seen(breakup, com.zalritro.payment.R.id.fare_breakup_total_amt_val_textview)));
            Seen.tap(breakup, com.zalritro.payment.R.id.fare_breakup_got_it_textview);
            ShadowLooper.idleMainLooper();

            // eCash ticked again with STAY500 in its section: 500 less eCash; unticked, the stay to pay; ticked, the code still counts
            Seen.touch(box);
            Seen.type(ecash, com.zalritro.payment.R.id.promocode_text, "STAY500");
            Seen.tap(ecash, com.zalritro.payment.R.id.apply_promocode_button);
            assertTrue(MainLooper.runUntil(() -> "- \u20b914,180".equals(Seen.text(ecash, com.zalritro.payment.R.id.ecash_amount_tv)), 10000));
            Seen.touch(box);
            assertEquals("\u20b914,680", Seen.text(ecash, com.zalritro.payment.R.id.payable_amount_tv));
            Seen.touch(box);
            assertEquals("- \u20b914,180", Seen.text(ecash, com.zalritro.payment.R.id.ecash_amount_tv));
            assertEquals("\u20b90", Seen.text(ecash, com.zalritro.payment.R.id.payable_amount_tv));
            // the code cancelled: the eCash for the whole stay, nothing to pay
            Seen.tap(ecash, com.zalritro.payment.R.id.apply_promocode_cancel_button);
            assertEquals("- \u20b914,680", Seen.text(ecash, com.zalritro.payment.R.id.ecash_amount_tv));
            assertEquals("\u20b90", Seen.text(ecash, com.zalritro.payment.R.id.payable_amount_tv));
            // another code typed there, applied with its Apply: 1,000 less eCash, nothing to pay, and Book now pays that
            Seen.type(ecash, com.zalritro.payment.R.id.promocode_text, "STAY1000");
            Seen.tap(ecash, com.zalritro.payment.R.id.apply_promocode_button);
            assertTrue(MainLooper.runUntil(() -> "- \u20b913,680".equals(Seen.text(ecash, com.zalritro.payment.R.id.ecash_amount_tv)), 10000));
            assertEquals("\u20b90", Seen.text(ecash, com.zalritro.payment.R.id.payable_amount_tv));
            assertEquals("Book now", Seen.text(button));
            // its fare details, a while after the last look (the word waits 1.5 s between taps), read the eCash
            // left after the code: the lines add up to the nothing to pay
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals("Fare details", Seen.touchWord(Seen.seen(pay, com.zalritro.payment.R.id.tv_fare_details_word)));
            Dialog details = ShadowDialog.getLatestDialog();
            ViewGroup fareLines = Seen.seen(details, com.zalritro.payment.R.id.fare_breakup_items_linear_layout);
            StringBuilder read = new StringBuilder();
            for (int i = 0; i < fareLines.getChildCount(); i++) {
                read.append(Seen.text(fareLines.getChildAt(i), com.zalritro.payment.R.id.fare_breakup_description_textview)).append(' ')
                        .append(Seen.text(fareLines.getChildAt(i), com.zalritro.payment.R.id.fare_breakup_amount_textview)).append('\n');
            }
            assertEquals("Total Amount \u20b914,680\neCash Redeemed - \u20b913,680\nDiscount - \u20b91,000\n", read.toString());
            assertEquals("\u20b90", Seen.text(Seen.seen(details, com.zalritro.payment.R.id.fare_breakup_total_amt_val_textview)));
            Seen.tap(details, com.zalritro.payment.R.id.fare_breakup_got_it_textview);
            Seen.tap(button);
            TicketConfirmedActivity confirmed = Screens.open(Screens.next(pay, TicketConfirmedActivity.class));
            TextView reference = confirmed.findViewById(R.id.booking_ref_no_tv);
            assertTrue(MainLooper.runUntil(() -> reference.getText().toString().matches("Booking Reference no\\. HB\\d+"), 10000));
            String booked = Seen.text(reference).substring("Booking Reference no. ".length());
            JsonObject paid = PassengerHotelActivityTest.post(server.url() + "/PaySwift/bookingStatus.htm", "superPnr=" + pay.getSuperPNR());
            assertTrue(paid.get("paid").getAsBoolean());
            assertEquals(13680, paid.getAsJsonArray("payments").get(3).getAsJsonObject().get("ecash").getAsInt());
            // its payment summary: room charges, the discount (the review's offer, the payment screen's code) unfolded, Subtotal, taxes, the total paid
            ViewGroup summary = Seen.seen(confirmed, R.id.detailed_fare_breakup_list);
            Seen.tap(summary.getChildAt(1), R.id.rl_fare_breakup);
            ViewGroup offers = summary.getChildAt(1).findViewById(R.id.ll_expanded_fare_breakup);
            StringBuilder rows = new StringBuilder();
            for (View row : new View[]{summary.getChildAt(0), summary.getChildAt(1), offers.getChildAt(0), offers.getChildAt(1), summary.getChildAt(2), summary.getChildAt(3), summary.getChildAt(4)}) {
                rows.append(Seen.text(row, R.id.tv_fare_breakup_label)).append(' ').append(Seen.text(row, R.id.tv_fare_breakup_amount)).append('\n');
            }
            assertEquals("Room charges \u20b914,000\nDiscounts -\u20b92,000\nOffer GOASTAY -\u20b91,000\nPromo code STAY1000 -\u20b91,000\n"
                    + "Subtotal \u20b912,000\nTaxes \u20b91,680\nTotal \u20b913,680\n", rows.toString());

            // My eCash, from the home's wallet: the same balance less what the stay spent, spent on the booking confirmed
            home = HomeTabs.open(context);
            Seen.tap(home.get(), com.zalritro.base.R.id.walletIcon);
            EcashActivity mine = Screens.open(HomeTabs.nextStarted(home.get()));
            assertTrue(MainLooper.runUntil(() -> ((TextView) mine.findViewById(com.zalritro.base.R.id.ecash_total)).length() > 0, 10000));
            assertEquals("\u20b92,820", Seen.text(mine, com.zalritro.base.R.id.ecash_total)); // 16,500 less 13,680
            RecyclerView lines = mine.findViewById(com.zalritro.base.R.id.recycler_view_ecash_transactions);
            ShadowLooper.idleMainLooper();
            assertEquals("Spent on booking " + booked,
                    Seen.text(lines.findViewHolderForAdapterPosition(1).itemView, com.zalritro.base.R.id.textView_cash_earned_for));
        } finally {
            HomeTabs.close(home);
            SharedPreferenceForLogin.clearSSOToken(context);
            SharedPreferenceForLogin.clearCurrentUser(context);
            AppServerSetting.stop(context, server);
        }
    }
}
