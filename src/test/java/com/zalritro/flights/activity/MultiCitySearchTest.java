package com.zalritro.flights.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;
import com.zalritro.flights.fragments.BaseSearchFragment;
import com.zalritro.flights.fragments.FareCalendarPickerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import standin.AppServerSetting;
import standin.StandInServer;

/**
 * Multi-city: on the search screen's multi-city tab the legs entered (the first leg Delhi-Mumbai
 * today, the second from Mumbai to a picked airport and day) are searched on the web results page,
 * MultiCityWebViewActivity, whose URL carries each leg's route, countries and date and the
 * travellers.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiCitySearchTest {

    private StandInServer server;
    private Application app;
    private String originCountry;
    private String destinationCountry;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the search screen asks the route's fares: the stand-in server answers
        server = AppServerSetting.startFor(app);
        AppServerSetting.deviceOnline(app);
        originCountry = BaseSearchFragment.searchTo;
        destinationCountry = BaseSearchFragment.searchReturnDate;
    }

    @After
    public void tearDown() {
        BaseSearchFragment.searchTo = originCountry;
        BaseSearchFragment.searchReturnDate = destinationCountry;
        AppServerSetting.stop(app, server);
    }

    @Test
    public void theLegsEnteredAreSearchedOnTheMultiCityResultsPage() {
        FlightBookingActivity search = Robolectric.buildActivity(FlightBookingActivity.class,
                new Intent(app, FlightBookingActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.rb_multi_city).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView legs = search.findViewById(R.id.multicity_rv);
        legs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        legs.layout(0, 0, 1080, 4000);
        assertEquals(2, legs.getAdapter().getItemCount());

        // the second leg starts where the first ends (Mumbai); its destination from the airport picker
        legs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.frame_layout_destination_multi_city).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(LocationSearchActivity.class.getName(), picker.intent.getComponent().getClassName());
        Intent picked = new Intent().putExtra("isDepart_key", false).putExtra("location_code_key", "DXB")
                .putExtra("city_name_key", "Dubai").putExtra("country_code_key", "AE")
                .putExtra("airport_location_key", "Dubai International Airport");
        shadowOf(search).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();

        // its day, ten days ahead, on the calendar
        legs.layout(0, 0, 1080, 4000);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // a date tap within 500 ms of the last is dropped
        legs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.departuredate_framelayout_multi_city).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FareCalendarPickerFragment calendar = (FareCalendarPickerFragment) search.getSupportFragmentManager()
                .findFragmentByTag("FlightDatePickerFragment");
        assertNotNull("the leg's date opens the calendar", calendar);
        LocalDate day = LocalDate.now().plusDays(10);
        calendar.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        calendar.getView().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        search.findViewById(R.id.search_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the search opens the multi-city results", started);
        assertEquals(MultiCityWebViewActivity.class.getName(), started.getComponent().getClassName());
        String url = started.getStringExtra("url");
        DateTimeFormatter legDate = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        assertTrue(url, url.contains("type=M&"));
        assertTrue(url, url.contains("noOfSegments=2&"));
        assertTrue(url, url.contains("origin_0=DEL&destination_0=BOM&originCountry_0=IN&destinationCountry_0=IN&flight_depart_date_0="
                + LocalDate.now().format(legDate) + "&"));
        assertTrue(url, url.contains("origin_1=BOM&destination_1=DXB&originCountry_1=IN&destinationCountry_1=AE&flight_depart_date_1="
                + day.format(legDate) + "&"));
        assertTrue(url, url.contains("ADT=1&CHD=0&INF=0&"));

        // the results page opens that URL
        MultiCityWebViewActivity page = Robolectric.buildActivity(MultiCityWebViewActivity.class, started).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().startsWith(url));
    }
}
