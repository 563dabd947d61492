package com.zalritro.hotels.activity;

import com.zalritro.Drawers;
import com.zalritro.Seen;
import com.zalritro.mini.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.base.activity.ModulesActivity;
import com.zalritro.base.activity.SplashScreenActivity;
import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.domains.LocationInfo;
import com.zalritro.appcommons.domains.RoomData;
import com.zalritro.appcommons.domains.database.GuestCount;
import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.hotels.R;
import com.zalritro.hotels.cards.FilterUIBuilder;
import com.zalritro.hotels.domains.HotelDetailResponseContainer;
import com.zalritro.hotels.fragments.HotelSearchResultParentFragment;
import com.zalritro.hotels.utils.HotelServiceRequestBuilder;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;


import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Results of a hotel search (as the form starts them): the list is filled from the server's hotels
 * of the city that have rooms for the stay, and tapping a hotel opens its details for that stay.
 * Sorting by price lists the cheapest first. The form the home's Homestays tile opens searches the
 * city's homestays. A link to a city's hotels page under the city's other name (Bangalore) lists its hotels.
 * Once the phone is turned, the map button still shows the map.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelSearchResultsActivityTest {

    private StandInServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void pointAppAtServer() throws Exception {
        server = AppServerSetting.startFor(context);
    }

    @After
    public void stopServer() {
        AppServerSetting.stop(context, server);
        // the filter panels are kept in statics across screens
        FilterUIBuilder.clearAllViews();
        FilterUIBuilder.filterClickMark = -1;
    }

    /** A tap on the listed hotel at this position (the list's item click), its row seen first. */
    public static void tapHotel(View results, int position) {
        Seen.tapItem(results.findViewById(R.id.hotel_search_result_list_view), position);
    }

    @Test
    public void listShowsTheCitysHotelsAndATapOpensTheDetails() {
        HotelSearchResultsActivity activity = searchGoaForTwoNights(context);
        HotelSearchResultParentFragment results = twoHotelsListed(activity);
        List<HotelSearchResultsData> hotels = results.getListFragment().getHotelResults();
        // the homestay of the city is not a hotel result; the two hotels, most popular first
        assertEquals("Sea Breeze Resort", hotels.get(0).getHotelName());
        assertEquals("Panaji Inn", hotels.get(1).getHotelName());

        tapHotel(results.getListFragment().getView(), 0);
        assertTrue(MainLooper.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(HotelDetailActivity.class.getName(), details.getComponent().getClassName());
        HotelDetailResponseContainer container = details.getParcelableExtra("hotel_details");
        assertEquals("GOI-101", container.getHotelDetailsResponse().getHotelDetails().getHotelId());
        assertEquals(2, container.getHotelDetailsResponse().getHotelDetails().getRoomTypes().size());
    }

    @Test
    public void priceSortListsTheCheapestHotelFirst() {
        HotelSearchResultsActivity activity = searchGoaForTwoNights(context);
        HotelSearchResultParentFragment results = twoHotelsListed(activity);

        Seen.tap(results.getListFragment().getView(), R.id.sort_price_layout);
        // Panaji Inn from 2200 a night, the Sea Breeze from 3500
        assertTrue(MainLooper.runUntil(() -> results.getListFragment().getHotelResults().size() == 2
                && "Panaji Inn".equals(results.getListFragment().getHotelResults().get(0).getHotelName()), 10000));
        assertEquals("Sea Breeze Resort", results.getListFragment().getHotelResults().get(1).getHotelName());
    }

    @Test
    public void aLocalityChosenOnTheFilterNarrowsTheList() {
        HotelSearchResultsActivity activity = searchGoaForTwoNights(context);
        HotelSearchResultParentFragment results = twoHotelsListed(activity);

        Seen.tap(activity, R.id.bottom_filter_layout);
        View filter = activity.getSupportFragmentManager().findFragmentById(R.id.right_drawer_content_frame).getView();
        // the drawer slides in over the frames a device draws (the test draws none: each frame moves the slide on)
        Drawers.slideOpen(activity.findViewById(R.id.drawer_layout), GravityCompat.END);
        Seen.seen(filter, R.id.ll_filter_type_amenities);
        Seen.tap(filter, R.id.ll_filter_type_location);
        RecyclerView localities = filter.findViewById(R.id.filter_items_rv);
        MainLooper.runUntil(() -> localities.getChildCount() == 2, 10000);
        // the Goa localities of the found hotels, Calangute and Panaji, one hotel each
        View panaji = localities.getChildAt(1);
        assertEquals("Panaji", Seen.text(panaji, R.id.labelTV));
        Seen.tap(panaji, R.id.row_filter_chdtv);
        Seen.tap(filter, R.id.btn_apply_filter);
        assertTrue(MainLooper.runUntil(() -> results.getListFragment().getHotelResults().size() == 1, 10000));
        assertEquals("Panaji Inn", results.getListFragment().getHotelResults().get(0).getHotelName());
    }

    @Test
    public void theMapButtonStillShowsTheMapOnceThePhoneIsTurned() {
        ActivityController<HotelSearchResultsActivity> screen = Robolectric.buildActivity(HotelSearchResultsActivity.class,
                searchGoaForTwoNights(context).getIntent()).setup();
        twoHotelsListed(screen.get());

        // turned, as a user turns the phone on the results
        HotelSearchResultsActivity turned = screen.recreate().get();
        Seen.tap(turned, R.id.bottom_mapview_layout);
        assertEquals(context.getString(R.string.hotel_list_view), Seen.text(turned, R.id.bottom_mapview_textview));
    }

    /**
     * The homestay form as the home's Homestays tile opens it, with the city picked (the form's own
     * test picks one in the destination search), searched: its results screen.
     */
    static HotelSearchResultsActivity homestaysOf(LocationInfo city) {
        ModulesActivity form = Screens.open(Screens.fromHomeTile(com.zalritro.base.R.string.home_stay_header));
        form.getHotelBookingFragment().setSelectedLocation(city);
        Seen.tap(form, R.id.search_button_hotel);
        return Screens.open(Screens.next(form, HotelSearchResultsActivity.class));
    }

    @Test
    public void homestaySearchFromTheHomesTileListsTheCitysHomestays() {
        HotelSearchResultsActivity activity = homestaysOf(goa());
        HotelSearchResultParentFragment results = (HotelSearchResultParentFragment)
                activity.getSupportFragmentManager().findFragmentByTag("HotelSearchResults");
        assertTrue(MainLooper.runUntil(() -> results.getListFragment() != null
                && results.getListFragment().getHotelResults() != null
                && !results.getListFragment().getHotelResults().isEmpty(), 10000));
        List<HotelSearchResultsData> homestays = results.getListFragment().getHotelResults();
        assertEquals(1, homestays.size());
        assertEquals("Casa Verde Homestay", homestays.get(0).getHotelName());
    }

    @Test
    public void aHomestaySearchWithNoResultSaysSo() {
        // the server has no homestay in Bengaluru and answers "not found" (315)
        LocationInfo bengaluru = goa();
        bengaluru.setDisplayName("Bengaluru");
        bengaluru.setCityName("Bengaluru");
        HotelSearchResultsActivity activity = homestaysOf(bengaluru);
        View list = ((HotelSearchResultParentFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("HotelSearchResults")).getListFragment().getView();
        View noResult = list.findViewById(R.id.no_hotel_found);
        TextView header = noResult.findViewById(R.id.no_hotel_found_header);
        assertTrue(MainLooper.runUntil(() -> header.getText().length() > 0, 10000));
        assertEquals("No homestays found in Bengaluru", Seen.text(noResult, R.id.no_hotel_found_header));
    }

    /** A web page of Bangalore's hotels opened in the app (the city's other name): Bengaluru's hotels are listed. */
    @Test
    public void aLinkToBangaloresHotelsListsBengalurusHotels() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.zalritro.com/hotels/hotels-in-bangalore"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(context.getPackageName());
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0a9e3b7d2a64");
        Robolectric.buildActivity(SplashScreenActivity.class, link).setup();
        Intent[] next = new Intent[1];
        assertTrue(MainLooper.runUntil(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return (next[0] = shadowOf((Application) context).getNextStartedActivity()) != null;
        }, 20000));
        assertEquals(HotelSearchResultsActivity.class.getName(), next[0].getComponent().getClassName());
        HotelSearchResultsActivity activity = Screens.open(next[0]);
        HotelSearchResultParentFragment results = (HotelSearchResultParentFragment)
                activity.getSupportFragmentManager().findFragmentByTag("HotelSearchResults");
        assertTrue(MainLooper.runUntil(() -> results.getListFragment() != null
                && results.getListFragment().getHotelResults() != null
                && !results.getListFragment().getHotelResults().isEmpty(), 10000));
        assertEquals("Garden City Suites", results.getListFragment().getHotelResults().get(0).getHotelName());
    }

    /** The results fragment of the Goa search, once its two hotels are listed. */
    private static HotelSearchResultParentFragment twoHotelsListed(HotelSearchResultsActivity activity) {
        HotelSearchResultParentFragment results = (HotelSearchResultParentFragment)
                activity.getSupportFragmentManager().findFragmentByTag("HotelSearchResults");
        assertTrue(MainLooper.runUntil(() -> results.getListFragment() != null
                && results.getListFragment().getHotelResults() != null
                && results.getListFragment().getHotelResults().size() == 2, 10000));
        return results;
    }

    static LocationInfo goa() {
        return city("Goa");
    }

    /** A city of India as the search form's city list gives it. */
    static LocationInfo city(String name) {
        LocationInfo city = new LocationInfo();
        city.setDisplayName(name);
        city.setCityName(name);
        city.setLocationType("city");
        city.setCountryCode("IN");
        return city;
    }

    /** The results screen of a search for Goa, two nights a month ahead, two adults (as the search form stores and sends it). */
    static HotelSearchResultsActivity searchGoaForTwoNights(Context context) {
        return searchForTwoNights(context, "Goa");
    }

    /** The same for another city. */
    static HotelSearchResultsActivity searchForTwoNights(Context context, String city) {
        Date checkIn = daysFromNow(30);
        Date checkOut = daysFromNow(32);
        HotelBookingRequestObject booking = new HotelBookingRequestObject(context);
        booking.setLocationInfo(city(city));
        booking.setCheckInDate(checkIn);
        booking.setCheckOutDate(checkOut);
        ArrayList<RoomData> roomData = new ArrayList<>();
        roomData.add(new RoomData(1, 2, 0));
        booking.setRoomDetailList(roomData);
        booking.setRoomsCount(1);
        HotelSharedPreferenceUtils.storeBookingRequest(booking, context);
        ArrayList<GuestCount> guests = new ArrayList<>();
        guests.add(new GuestCount(2, 0));
        Request request = HotelServiceRequestBuilder.BuildHotelSearchRequest("city", city, checkIn, checkOut, 1, guests,
                new int[1][0], null, false, false, null, true, context, false);
        Intent intent = new Intent(context, HotelSearchResultsActivity.class)
                .putExtra(HotelSearchResultsActivity.SEARCH_QUERY_EXTRA, request);
        return Robolectric.buildActivity(HotelSearchResultsActivity.class, intent).setup().get();
    }

    private static Date daysFromNow(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }
}
