package com.zalritro.hotels.activity;

import com.zalritro.Drawers;
import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.domains.LocationInfo;
import com.zalritro.appcommons.domains.RoomData;
import com.zalritro.appcommons.domains.database.GuestCount;
import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.hotels.R;
import com.zalritro.hotels.cards.FilterUIBuilder;
import com.zalritro.hotels.domains.HotelDetailResponseContainer;
import com.zalritro.hotels.fragments.HotelBookingFragment;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;


import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Results of a hotel search (as the form starts them): the list is filled from the server's hotels
 * of the city that have rooms for the stay, and tapping a hotel opens its details for that stay.
 * Sorting by price lists the cheapest first. The form opened for homestays searches the city's homestays.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelSearchResultsActivityTest {

    private StandInServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void pointAppAtServer() throws Exception {
        server = AppServerSetting.startFor(context);
        // As the device creates the manifest's provider at start (the hotel images load through it).
        Robolectric.setupContentProvider(PicassoProvider.class);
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
    public void homestaySearchFromTheFormListsTheCitysHomestays() {
        // the form as an offer for homestays opens it
        HotelBookingActivity form = Robolectric.buildActivity(HotelBookingActivity.class,
                new Intent(context, HotelBookingActivity.class).putExtra("viaHomeStay", true)).setup().get();
        ((HotelBookingFragment) form.getSupportFragmentManager().findFragmentById(R.id.content_frame)).setSelectedLocation(goa());
        Seen.tap(form, R.id.search_button_hotel);
        Intent search = shadowOf(form).getNextStartedActivity();
        assertEquals(HotelSearchResultsActivity.class.getName(), search.getComponent().getClassName());

        HotelSearchResultsActivity activity = Robolectric.buildActivity(HotelSearchResultsActivity.class, search).setup().get();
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
        HotelBookingActivity form = Robolectric.buildActivity(HotelBookingActivity.class,
                new Intent(context, HotelBookingActivity.class).putExtra("viaHomeStay", true)).setup().get();
        LocationInfo bengaluru = goa();
        bengaluru.setDisplayName("Bengaluru");
        bengaluru.setCityName("Bengaluru");
        ((HotelBookingFragment) form.getSupportFragmentManager().findFragmentById(R.id.content_frame)).setSelectedLocation(bengaluru);
        Seen.tap(form, R.id.search_button_hotel);

        HotelSearchResultsActivity activity = Robolectric.buildActivity(HotelSearchResultsActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        View list = ((HotelSearchResultParentFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("HotelSearchResults")).getListFragment().getView();
        View noResult = list.findViewById(R.id.no_hotel_found);
        TextView header = noResult.findViewById(R.id.no_hotel_found_header);
        assertTrue(MainLooper.runUntil(() -> header.getText().length() > 0, 10000));
        assertEquals("No homestays found in Bengaluru", Seen.text(noResult, R.id.no_hotel_found_header));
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
        LocationInfo goa = new LocationInfo();
        goa.setDisplayName("Goa");
        goa.setCityName("Goa");
        goa.setLocationType("city");
        goa.setCountryCode("IN");
        return goa;
    }

    /** The results screen of a search for Goa, two nights a month ahead, two adults (as the search form stores and sends it). */
    static HotelSearchResultsActivity searchGoaForTwoNights(Context context) {
        Date checkIn = daysFromNow(30);
        Date checkOut = daysFromNow(32);
        HotelBookingRequestObject booking = new HotelBookingRequestObject(context);
        booking.setLocationInfo(goa());
        booking.setCheckInDate(checkIn);
        booking.setCheckOutDate(checkOut);
        ArrayList<RoomData> roomData = new ArrayList<>();
        roomData.add(new RoomData(1, 2, 0));
        booking.setRoomDetailList(roomData);
        booking.setRoomsCount(1);
        HotelSharedPreferenceUtils.storeBookingRequest(booking, context);
        ArrayList<GuestCount> guests = new ArrayList<>();
        guests.add(new GuestCount(2, 0));
        Request request = HotelServiceRequestBuilder.BuildHotelSearchRequest("city", "Goa", checkIn, checkOut, 1, guests,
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
