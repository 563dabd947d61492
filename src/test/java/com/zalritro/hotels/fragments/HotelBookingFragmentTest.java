package com.zalritro.hotels.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zalritro.appcommons.domains.LocationInfo;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelBookingActivity;
import com.zalritro.hotels.activity.HotelSearchResultsActivity;
import com.zalritro.hotels.activity.LocationSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Searching hotels from the form (HotelBookingActivity, as the menu and "Last Minute Hotel Deals"
 * open it): the destination comes back from the location search, one more night is added, and the
 * search opens the results with the request for that city, stay and guests. A form without a
 * destination opens nothing.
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
        activity.findViewById(R.id.search_button_hotel).performClick();
        assertNull(shadow.getNextStartedActivity());

        // the user picks Goa in the location search
        activity.findViewById(R.id.dest_hotel_linearlayout).performClick();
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
        int nights = Integer.parseInt(((android.widget.TextView) activity.findViewById(R.id.night_counter)).getText().toString());
        activity.findViewById(R.id.image_inc_days).performClick();
        activity.findViewById(R.id.search_button_hotel).performClick();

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
}
