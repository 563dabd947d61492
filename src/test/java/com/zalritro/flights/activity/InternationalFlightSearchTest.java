/*
 * Robolectric tests that drive the international flight search from the search screen through the
 * grouped results, their sorts and filter, the offering and fare-rules sheets and the review's
 * pricing, and also check the multi-city results URL and a branded-fare sheet across recreation.
 * Before each test, setUp starts a server for the application, reports the device online and saves
 * two search-screen statics; tearDown puts the statics back and stops the server.
 * delhiDubaiResults runs a search and returns the results list once it holds rows, and tapRow taps
 * a row and returns the intent it started. Asynchronous work is awaited with MainLooper.runUntil
 * for up to 10000 ms, with server.calls() in the failure message.
 */
package com.zalritro.flights.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.zalritro.Calendars;
import com.zalritro.Seen;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.domains.database.InternationalFlightsData;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.InternationalFlightAdapter;
import com.zalritro.flights.domains.international.BrandResponse;
import com.zalritro.flights.domains.international.InternationalBrandedFareResponse;
import com.zalritro.flights.fragments.BaseSearchFragment;
import com.zalritro.flights.fragments.FareCalendarPickerFragment;
import com.zalritro.flights.fragments.InternationalBrandedFareFragment;
import com.zalritro.utilities.utils.TextFormatter;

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
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * International searches: a route abroad picked on the search screen (FlightBookingActivity) goes
 * to InternationalFlightResultFetcherActivity, which lists the stand-in server's flights of the
 * route grouped by airline; an airline's group opens InternationalFlightsListActivity with its
 * flights, and a flight picked there is priced on the review screen (v8/getFlightPrice.htm).
 * Multi-city: the legs entered on the search screen's multi-city tab are searched on the web
 * results page, MultiCityWebViewActivity, whose URL carries each leg's route, countries and date.
 */
@RunWith(RobolectricTestRunner.class)
public class InternationalFlightSearchTest {

    /**
     * Started fresh in setUp and stopped in tearDown; its calls() are printed when a wait for
     * loaded data times out.
     */
    private StandInServer server;
    private Application app;
    /**
     * Values read from BaseSearchFragment's statics before the test and written back in tearDown,
     * so a search in one test cannot leave them changed for the next.
     */
    private String originCountry;
    private String destinationCountry;

    @Before
    public void setUp() throws Exception {
        // The application is passed to the server setup and is also where started activities are
        // read, through shadowOf(app).
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        // the search screen searches only when the device reports internet
        AppServerSetting.deviceOnline(app);
        // the route's country codes, which the search screen keeps in these statics
        originCountry = BaseSearchFragment.searchTo;
        destinationCountry = BaseSearchFragment.searchReturnDate;
    }

    @After
    public void tearDown() {
        // Statics are restored before the server stops.
        BaseSearchFragment.searchTo = originCountry;
        BaseSearchFragment.searchReturnDate = destinationCountry;
        AppServerSetting.stop(app, server);
    }

    @Test
    public void aDelhiDubaiSearchListsTheRoutesFlightsAndAFlightOfAnAirlinesGroupIsPricedOnTheReview() {
        // A one-way search; each adapter item is one row, a group of combinations.
        RecyclerView list = delhiDubaiResults(false);
        List<List<InternationalFlightCombinationsDataObject>> groups = ((InternationalFlightAdapter) list.getAdapter()).getItems();
        List<String> flights = new ArrayList<>();
        // It stays -1 if no EK flight is listed, and groups.get(-1) then fails the test.
        int emirates = -1;
        // Every combination must fly DEL to DXB, and its code is collected as airline plus flight,
        // for example "EK" and "511" giving "EK511"; the last group holding an EK flight is
        // remembered.
        for (int i = 0; i < groups.size(); i++) {
            for (InternationalFlightCombinationsDataObject combination : groups.get(i)) {
                assertEquals("DEL", combination.getOnwardFlightData().getDepartureCityCode());
                assertEquals("DXB", combination.getOnwardFlightData().getArrivalCityCode());
                flights.add(combination.getOnwardFlightData().getAirlineCode() + combination.getOnwardFlightData().getFlightCode());
                if ("EK".equals(combination.getOnwardFlightData().getAirlineCode())) {
                    emirates = i;
                }
            }
        }
        // containsAll lets the route list further flights besides these three.
        assertTrue(flights.toString(), flights.containsAll(List.of("EK511", "EK513", "AI915")));
        assertEquals(flights.toString(), 2, groups.get(emirates).size());

        // the Emirates row: its two flights open on the list screen
        Intent listIntent = tapRow(list, emirates);
        assertEquals(InternationalFlightsListActivity.class.getName(), listIntent.getComponent().getClassName());

        // Robolectric records a started intent without launching it, so the list screen is built
        // from the captured intent.
        InternationalFlightsListActivity group = Robolectric.buildActivity(InternationalFlightsListActivity.class, listIntent).setup().get();
        RecyclerView groupList = group.findViewById(R.id.flight_list);
        assertEquals(2, groupList.getAdapter().getItemCount());

        // the shorter flight (listed first) is priced on the review for the search's traveller
        float fare = 0;
        // The fare of flight 511 in that group; it stays 0 if 511 is not there.
        for (InternationalFlightCombinationsDataObject combination : groups.get(emirates)) {
            if ("511".equals(combination.getOnwardFlightData().getFlightCode())) {
                fare = combination.getTotalFare();
            }
        }
        // Idling lays out the list; findViewHolderForAdapterPosition returns null for a position
        // not laid out yet.
        shadowOf(Looper.getMainLooper()).idle();
        Seen.tap(groupList.findViewHolderForAdapterPosition(0).itemView, R.id.front_linearlayout);
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // read it on the next line.
        assertTrue(MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent reviewIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(FlightReviewActivity.class.getName(), reviewIntent.getComponent().getClassName());
        FlightReviewActivity review = Robolectric.buildActivity(FlightReviewActivity.class, reviewIntent).setup().get();
        TextView total = review.findViewById(R.id.review_total_fare);
        // The expected text is formatted by the same TextFormatter the screens use, so the
        // currency format matches.
        String expected = TextFormatter.formatPriceText(fare, review);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> expected.contentEquals(total.getText()), 10000));
    }

    @Test
    public void aRoundTripPairsTheRoutesFlightsBothWaysAndAnAirlinesPairsOpenTheRoundTripDetailAndArePriced() {
        // A round trip: each combination pairs an onward flight with a return flight.
        RecyclerView list = delhiDubaiResults(true);
        List<List<InternationalFlightCombinationsDataObject>> groups = ((InternationalFlightAdapter) list.getAdapter()).getItems();
        int emirates = -1;
        for (int i = 0; i < groups.size(); i++) {
            // Each pair must reach DXB going out and DEL coming back.
            for (InternationalFlightCombinationsDataObject pair : groups.get(i)) {
                assertEquals("DXB", pair.getOnwardFlightData().getArrivalCityCode());
                assertEquals("DEL", pair.getReturnFlightData().getArrivalCityCode());
            }
            InternationalFlightCombinationsDataObject first = groups.get(i).get(0);
            // A group counts as the EK one only when its first pair uses EK on both legs.
            if ("EK".equals(first.getOnwardFlightData().getAirlineCode()) && "EK".equals(first.getReturnFlightData().getAirlineCode())) {
                emirates = i;
            }
        }
        // EK 511/513 out, EK 510/512 back
        assertEquals(4, groups.get(emirates).size());
        // a row shows no fare choice: its fare's radio buttons, which hold no word, are not shown
        shadowOf(Looper.getMainLooper()).idle();
        // getChildCount counts only the rows laid out on screen, so only those are checked.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertFalse(list.getChildAt(i).findViewById(R.id.radio_group_fare).isShown());
        }

        Intent detailIntent = tapRow(list, emirates);
        assertEquals(InternationalFlightsDetailRoundTrip.class.getName(), detailIntent.getComponent().getClassName());
        InternationalFlightsDetailRoundTrip detail = Robolectric.buildActivity(InternationalFlightsDetailRoundTrip.class, detailIntent).setup().get();
        // Two departures and two returns, the 2 x 2 = 4 pairs of the group.
        assertEquals(2, ((ListView) detail.findViewById(R.id.departure_flights)).getAdapter().getCount());
        assertEquals(2, ((ListView) detail.findViewById(R.id.arrival_flights)).getAdapter().getCount());

        // the pair shown picked: both legs are priced on the review, at the total the detail's footer reads
        String footer = Seen.text(detail, R.id.txt_total_price);
        Seen.tap(detail, R.id.proceed_button);
        assertTrue(MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent reviewIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(FlightReviewActivity.class.getName(), reviewIntent.getComponent().getClassName());
        FlightReviewActivity review = Robolectric.buildActivity(FlightReviewActivity.class, reviewIntent).setup().get();
        LinearLayout legs = review.findViewById(R.id.review_legs_container);
        // One child per leg: onward and return.
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> legs.getChildCount() == 2, 10000));
        TextView total = review.findViewById(R.id.review_total_fare);
        assertTrue(total.getText() + " for " + footer, MainLooper.runUntil(() -> footer.contentEquals(total.getText()), 10000));

        // Air India's row holds one pair (AI 915 out, AI 916 back): one tap opens the review, which prices it
        int airIndia = rowAirlines(groups).indexOf("AI");
        assertEquals(1, groups.get(airIndia).size());
        // The row's one pair's total, formatted with the detail screen's resources.
        String pairFare = TextFormatter.formatPriceText(groups.get(airIndia).get(0).getTotalFare(), detail);
        Intent pairIntent = tapRow(list, airIndia);
        // tapRow returns null when nothing started; here the one-pair row skips the detail screen
        // and goes to the review.
        assertNotNull("one tap opens the review", pairIntent);
        assertEquals(FlightReviewActivity.class.getName(), pairIntent.getComponent().getClassName());
        FlightReviewActivity pairReview = Robolectric.buildActivity(FlightReviewActivity.class, pairIntent).setup().get();
        TextView pairTotal = pairReview.findViewById(R.id.review_total_fare);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> pairFare.contentEquals(pairTotal.getText()), 10000));
        // The single pair still makes two legs on the review.
        assertEquals(2, ((LinearLayout) pairReview.findViewById(R.id.review_legs_container)).getChildCount());
    }

    @Test
    public void aTapOnThePriceSortListsTheDearestGroupFirstAndASecondTapTheCheapest() {
        RecyclerView list = delhiDubaiResults(false);
        InternationalFlightAdapter adapter = (InternationalFlightAdapter) list.getAdapter();
        // The order on arrival is taken as cheapest first, and its reversed copy as dearest first.
        List<String> cheapestFirst = rowAirlines(adapter.getItems());
        List<String> dearestFirst = new ArrayList<>(cheapestFirst);
        java.util.Collections.reverse(dearestFirst);
        // The sort button sits on the activity's root view, outside the list.
        View priceSort = list.getRootView().findViewById(R.id.sort_price_button);

        // price is the sort shown selected: a tap turns it to the dearest first, a second tap back
        Seen.tap(priceSort);
        assertTrue(rowAirlines(adapter.getItems()).toString(),
                MainLooper.runUntil(() -> rowAirlines(adapter.getItems()).equals(dearestFirst), 10000));
        // After the first tap the top row's fare exceeds the second row's.
        assertTrue(adapter.getItems().get(0).get(0).getTotalFare() > adapter.getItems().get(1).get(0).getTotalFare());
        // The same button again restores the first order.
        Seen.tap(priceSort);
        assertTrue(MainLooper.runUntil(() -> rowAirlines(adapter.getItems()).equals(cheapestFirst), 10000));
    }

    @Test
    public void aTapOnTheDepartureSortListsTheEarliestDepartureFirst() {
        RecyclerView list = delhiDubaiResults(false);
        InternationalFlightAdapter adapter = (InternationalFlightAdapter) list.getAdapter();
        // cheapest first: Air India's 07:25 before Emirates' 04:15
        assertEquals(List.of("AI", "EK"), rowAirlines(adapter.getItems()));

        // The departure sort is on the root view as well.
        Seen.tap(list.getRootView(), R.id.sort_departtime_button);
        assertTrue(rowAirlines(adapter.getItems()).toString(),
                MainLooper.runUntil(() -> rowAirlines(adapter.getItems()).equals(List.of("EK", "AI")), 10000));
        // The EK row's first flight after sorting is 511, its earliest departure.
        assertEquals("511", adapter.getItems().get(0).get(0).getOnwardFlightData().getFlightCode());
    }

    @Test
    public void theReturnDepartureSortOfARoundTripListsTheEarliestReturnFirst() {
        RecyclerView list = delhiDubaiResults(true);
        InternationalFlightAdapter adapter = (InternationalFlightAdapter) list.getAdapter();
        // cheapest first: Air India both ways (AI 916 back at 12:40, after EK 512's 08:10)
        assertEquals("916", adapter.getItems().get(0).get(0).getReturnFlightData().getFlightCode());

        // "sort by" opens the sort sheet; its early return departure is picked
        Seen.tap(list.getRootView(), R.id.layout_sort_by_iow);
        // Idling commits the sort sheet's fragment so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment sheet = ((InternationalFlightResultFetcherActivity) list.getContext())
                .getSupportFragmentManager().findFragmentByTag("internationalFilterSort");
        // The round-trip early-departure choice in the sheet.
        Seen.tap(sheet.getView(), R.id.tv_early_departure_from_sort_rt);
        // Flight 512, the earlier return, must now head the first row.
        assertTrue(MainLooper.runUntil(() -> "512".equals(adapter.getItems().get(0).get(0).getReturnFlightData().getFlightCode()), 10000));
    }

    @Test
    public void anAirlineTickedInTheFilterNarrowsTheResultsToItsFlights() {
        RecyclerView list = delhiDubaiResults(false);
        InternationalFlightAdapter adapter = (InternationalFlightAdapter) list.getAdapter();
        assertEquals(List.of("AI", "EK"), rowAirlines(adapter.getItems()));

        // the next day picked on the results' date strip: a new search, whose drawer lists its options once
        View screen = list.getRootView();
        // The drawer's option count before the day changes.
        int options = ((ViewGroup) screen.findViewById(R.id.filter_container)).getChildCount();
        RecyclerView days = screen.findViewById(R.id.recyclerViewFareCalender);
        // Scrolling lays out position 1 so its holder exists after idling.
        days.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The first combination shown, kept by reference; a new search replaces it with a
        // different object.
        Object shown = adapter.getItems().get(0).get(0);
        Seen.tap(days.findViewHolderForAdapterPosition(1).itemView);
        // The item count is checked first so get(0) is not called on an empty list while the new
        // search loads.
        assertTrue(MainLooper.runUntil(() -> adapter.getItemCount() > 0 && adapter.getItems().get(0).get(0) != shown, 10000));
        // An unchanged count shows the second search did not add its options to the drawer a
        // second time.
        assertEquals(options, ((ViewGroup) screen.findViewById(R.id.filter_container)).getChildCount());

        // the results' "filter by" opens the filter drawer; Emirates is ticked in its airlines and applied
        Seen.tap(screen, R.id.layout_filter_by_iow);
        // The drawer is given a second of frames before its airline list is tapped.
        FlightSearchFlowTest.frames((Activity) list.getContext(), Duration.ofSeconds(1));
        FlightSearchFlowTest.tapRow(screen.findViewById(R.id.airlines_lv), "Emirates");
        Seen.tap(screen, R.id.btn_apply_filter);
        assertTrue(rowAirlines(adapter.getItems()).toString(),
                MainLooper.runUntil(() -> rowAirlines(adapter.getItems()).equals(List.of("EK")), 10000));
        // Both EK flights stay in the one remaining row.
        assertEquals(2, adapter.getItems().get(0).size());
    }

    @Test
    public void aRowsExpandShowsItsFlightsBaggageAndCancellationFeeOnTheOfferingsSheet() {
        RecyclerView list = delhiDubaiResults(false);
        // the cheapest row, Air India's
        InternationalFlightCombinationsDataObject flight = ((InternationalFlightAdapter) list.getAdapter()).getItems().get(0).get(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The expand control inside the row, not the row itself, opens the offerings sheet.
        Seen.tap(list.findViewHolderForAdapterPosition(0).itemView, R.id.layout_expand_view_iow);
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((InternationalFlightResultFetcherActivity) list.getContext()).getSupportFragmentManager()
                .findFragmentByTag("internationalOfferingInfo").getView();
        TextView baggage = sheet.findViewById(R.id.tv_baggage);
        TextView cancellation = sheet.findViewById(R.id.tv_cancellation_charges);
        // The baggage line turns visible once the sheet's data has loaded.
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> baggage.getVisibility() == View.VISIBLE, 10000));
        // Air India's allowance (airlines.json) and the fee of each window before departure
        assertEquals("Cabin 7 Kg, check-in 25 Kg", baggage.getText().toString());
        // The fee is worked from the per-adult fare rounded to a whole number: 10000 gives 7500 at
        // 0.75 for 4 hours to 3 days and 5000 at 0.5 for more than 3 days, each after the currency
        // sign.
        long fare = Math.round(flight.getTotalFarePerAdult());
        String fee = "0-4 hours: Non-refundable; 4 hours-3 days: \u20B9 " + Math.round(fare * 0.75) + "; > 3 days: \u20B9 "
                + Math.round(fare * 0.5);
        assertEquals(fee, cancellation.getText().toString());
        // each value with its label beside it
        assertEquals("Fare type", labelBeside(sheet.findViewById(R.id.tv_fare_type)));
        assertEquals("No cost EMI", labelBeside(sheet.findViewById(R.id.tv_no_cost_amount)));
        assertEquals("Travel care", labelBeside(sheet.findViewById(R.id.tv_yatra_assure)));
        assertEquals("Baggage", labelBeside(baggage));
        assertEquals("Cancellation fee", labelBeside(cancellation));

        // the fee opens the flight's fare rules, read top down: the title, the leg, the heading, the adult and its fee
        Seen.tap(cancellation);
        shadowOf(Looper.getMainLooper()).idle();
        // The rules sheet is a child fragment, so it is looked up in the offerings sheet's child
        // fragment manager.
        View rules = ((InternationalFlightResultFetcherActivity) list.getContext()).getSupportFragmentManager()
                .findFragmentByTag("internationalOfferingInfo").getChildFragmentManager().findFragmentByTag("internationalBaggageInfo").getView();
        // The ids in the order they must read from top to bottom.
        int[] ids = {R.id.tv_header, R.id.tv_airline_name_baggage_info, R.id.tv_cabin, R.id.tv_traveller_name_baggage, R.id.tv_cabin_baggage};
        List<String> read = new ArrayList<>();
        for (int id : ids) {
            read.add(Seen.text(rules, id));
        }
        assertEquals(List.of("Fare Rules", "DEL-DXB", "Cancellation Fee*", "Adult", fee), read);
        // Starting below every real position lets the first view pass; each later view must sit
        // strictly lower than the one before.
        int above = Integer.MIN_VALUE;
        for (int id : ids) {
            int[] at = new int[2];
            rules.findViewById(id).getLocationInWindow(at);
            // The failure message names the view by its resource entry name.
            assertTrue(rules.getResources().getResourceEntryName(id) + " below the one before", at[1] > above);
            above = at[1];
        }
    }

    /** What the label beside the value reads: the text before it in its row, level with it and left of it. */
    private static String labelBeside(View value) {
        ViewGroup row = (ViewGroup) value.getParent();
        // The label is the sibling just before the value in the same parent.
        View label = row.getChildAt(row.indexOfChild(value) - 1);
        String words = Seen.text(label);
        int[] labelAt = new int[2];
        int[] valueAt = new int[2];
        label.getLocationInWindow(labelAt);
        Seen.seen(value).getLocationInWindow(valueAt);
        // Both views share a top edge, so they are level; the label's words are the message.
        assertEquals(words, labelAt[1], valueAt[1]);
        // The label's right edge must not pass the value's left edge: a label at x 16 and 100 wide
        // ends at 116, so the value must start at 116 or later.
        assertTrue(words, labelAt[0] + label.getWidth() <= valueAt[0]);
        return words;
    }

    /** Each listed row's airline (its group's first flight), row by row. */
    private static List<String> rowAirlines(List<List<InternationalFlightCombinationsDataObject>> groups) {
        List<String> airlines = new ArrayList<>();
        for (List<InternationalFlightCombinationsDataObject> group : groups) {
            // Each row's airline is its group's first onward flight; an empty group would fail
            // here.
            airlines.add(group.get(0).getOnwardFlightData().getAirlineCode());
        }
        return airlines;
    }

    /** The Delhi-Dubai search from the search screen (one way or round trip), its results listed. */
    private RecyclerView delhiDubaiResults(boolean roundTrip) {
        // A fresh search screen for each call.
        FlightBookingActivity search = Robolectric.buildActivity(FlightBookingActivity.class,
                new Intent(app, FlightBookingActivity.class)).setup().get();
        // Idling runs the work posted during setup before the route is picked.
        shadowOf(Looper.getMainLooper()).idle();
        // as the airport picker reports the chosen route
        search.onPlacesSelected("DEL", "New Delhi", "IN", "DXB", "Dubai", "AE");
        if (roundTrip) {
            // The round-trip tab must be picked before the search is tapped.
            Seen.tap(search, R.id.rb_round_trip);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Seen.tap(search, R.id.search_button);
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity returns null when nothing was started, which the assertion below
        // reports.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the search opens the international results", started);
        assertEquals(InternationalFlightResultFetcherActivity.class.getName(), started.getComponent().getClassName());
        // The query handed to the results screen; a return date other than 0 marks a round trip.
        FlightSearchQueryObject query = started.getParcelableExtra(InternationalFlightResultFetcherActivity.SEARCH_QUERY_OBJECT_KEY);
        assertEquals("DXB", query.getDestinationCityCode());
        assertEquals(roundTrip, query.getReturnDate() != 0);

        // The results screen is built from the intent the search started.
        InternationalFlightResultFetcherActivity results = Robolectric.buildActivity(
                InternationalFlightResultFetcherActivity.class, started).setup().get();
        RecyclerView list = results.findViewById(R.id.recycler_view_iow);
        // The wait ends once an adapter is set and holds at least one row.
        assertTrue("calls " + server.calls(), MainLooper.runUntil(
                () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000));
        return list;
    }

    /** Taps the results' row (a group of combinations): the screen it starts. */
    private Intent tapRow(RecyclerView list, int row) {
        // Scrolling first makes sure the row is laid out and has a holder to tap.
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        // The tap goes to the row's parent layout, the part that opens the next screen.
        Seen.tap(list.findViewHolderForAdapterPosition(row).itemView, R.id.layout_parent_international_flight_item);
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the tap started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theLegsEnteredAreSearchedOnTheMultiCityResultsPage() {
        FlightBookingActivity search = Robolectric.buildActivity(FlightBookingActivity.class,
                new Intent(app, FlightBookingActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Seen.tap(search, R.id.rb_multi_city);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView legs = search.findViewById(R.id.multicity_rv);
        // The extra 100 ms lets delayed posts fill the legs list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The multi-city tab opens with two legs.
        assertEquals(2, legs.getAdapter().getItemCount());

        // the second leg starts where the first ends (Mumbai); its destination from the airport picker
        Seen.tap(legs.findViewHolderForAdapterPosition(1).itemView, R.id.frame_layout_destination_multi_city);
        // The airport picker is started for a result, so it is read as an intent for result.
        ShadowActivity.IntentForResult picker = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(LocationSearchActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The extras an airport pick returns; isDepart_key false sets the leg's destination.
        Intent picked = new Intent().putExtra("isDepart_key", false).putExtra("location_code_key", "DXB")
                .putExtra("city_name_key", "Dubai").putExtra("country_code_key", "AE")
                .putExtra("airport_location_key", "Dubai International Airport");
        // Delivering the result as the picker would, with RESULT_OK.
        shadowOf(search).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();

        // its day, ten days ahead, on the calendar
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // a date tap within 500 ms of the last is dropped
        Seen.tap(legs.findViewHolderForAdapterPosition(1).itemView, R.id.departuredate_framelayout_multi_city);
        shadowOf(Looper.getMainLooper()).idle();
        FareCalendarPickerFragment calendar = (FareCalendarPickerFragment) search.getSupportFragmentManager()
                .findFragmentByTag("FlightDatePickerFragment");
        assertNotNull("the leg's date opens the calendar", calendar);
        // Ten days from today for the second leg.
        LocalDate day = LocalDate.now().plusDays(10);
        Calendars.holidaysAnswered(search);
        Calendars.tapDay(calendar, day);
        // OK confirms the picked day on the calendar.
        Seen.tap(calendar.getView(), R.id.btn_ok);
        shadowOf(Looper.getMainLooper()).idle();

        Seen.tap(search, R.id.search_button);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the search opens the multi-city results", started);
        assertEquals(MultiCityWebViewActivity.class.getName(), started.getComponent().getClassName());
        String url = started.getStringExtra("url");
        // Leg dates in the URL are day, month and four-digit year joined by slashes.
        DateTimeFormatter legDate = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        // Each expected piece ends in "&", so a longer value such as noOfSegments=20 would not
        // match.
        assertTrue(url, url.contains("type=M&"));
        assertTrue(url, url.contains("noOfSegments=2&"));
        // The first leg keeps its defaults, DEL to BOM today, and the second starts at BOM.
        assertTrue(url, url.contains("origin_0=DEL&destination_0=BOM&originCountry_0=IN&destinationCountry_0=IN&flight_depart_date_0="
                + LocalDate.now().format(legDate) + "&"));
        assertTrue(url, url.contains("origin_1=BOM&destination_1=DXB&originCountry_1=IN&destinationCountry_1=AE&flight_depart_date_1="
                + day.format(legDate) + "&"));
        // One adult and no children or infants.
        assertTrue(url, url.contains("ADT=1&CHD=0&INF=0&"));

        // the results page opens that URL
        MultiCityWebViewActivity page = Robolectric.buildActivity(MultiCityWebViewActivity.class, started).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        // startsWith lets the page add more to the end of the URL it loads.
        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().startsWith(url));

        // back on the form, Add city gives a third leg, from where the second ends
        Seen.tap(search, R.id.add_city_rv);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, legs.getAdapter().getItemCount());
        // The third leg's origin is the second leg's destination city.
        assertEquals("Dubai", Seen.text(legs.findViewHolderForAdapterPosition(2).itemView, R.id.org_cityname_textview_mul_city));

        // its Remove (the first two legs have none) takes it off again
        assertFalse(legs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove_city_word).isShown());
        // The word read on the third leg's Remove, which takes the leg off.
        assertEquals("Remove", Seen.touchWord(legs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.remove_city_word)));
        shadowOf(Looper.getMainLooper()).idle();
        // Back to the two legs it had before.
        assertEquals(2, legs.getAdapter().getItemCount());
    }

    @Test
    public void theListedCombinationsReadTheirOriginalFareBackFromTheTable() {
        RecyclerView list = delhiDubaiResults(false);
        for (List<InternationalFlightCombinationsDataObject> group : ((InternationalFlightAdapter) list.getAdapter()).getItems()) {
            for (InternationalFlightCombinationsDataObject combination : group) {
                // Every listed fare must be positive.
                assertTrue(combination.getTotalFare() > 0);
                // The original fare must equal the total within 0.01, the tolerance for comparing
                // floats.
                assertEquals(combination.getTotalFare(), combination.getOriginalTotalFare(), 0.01f);
            }
        }
    }

    @Test
    public void aBrandedFareSheetOpenWhenThePhoneIsTurnedClosesInsteadOfCrashing() {
        // A bare AppCompatActivity hosts the sheet, so no results screen is needed.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = screen.get();
        // Gson fills the flight's date-time fields from JSON; the setters add the rest the sheet
        // shows.
        InternationalFlightsData flight = new Gson().fromJson(
                "{\"departureDateTime\":\"2027-01-10T09:30+0530\",\"arrivalDateTime\":\"2027-01-10T12:00+0400\"}", InternationalFlightsData.class);
        flight.setAirlineName("Emirates");
        flight.setAirlineCode("EK");
        flight.setDepartureCityCode("DEL");
        flight.setArrivalCityCode("DXB");
        flight.setDuration("3:30");
        // A branded-fare response with empty lists.
        InternationalBrandedFareResponse fares = new InternationalBrandedFareResponse(false, "m1", "f1",
                Collections.emptyList(), new BrandResponse(Collections.emptyList()));
        // The sheet is given its query, a callback that does nothing, the fares, the flight and a
        // fare through its constructor.
        new InternationalBrandedFareFragment(new FlightSearchQueryObject(), (fare, fareType, key) -> { }, fares, flight, null, 25000f)
                .show(activity.getSupportFragmentManager(), "internationalbrandedFareFragment");
        // Idling runs the transaction show committed, so the sheet is open before it is checked.
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("internationalbrandedFareFragment");
        assertTrue(sheet.getDialog().isShowing());

        // turned, as a user turns the phone with the sheet open: the sheet has no one to tell the fare
        AppCompatActivity turned = screen.recreate().get();
        ShadowLooper.idleMainLooper();
        // After recreation no fragment is left under the tag, so the sheet does not stay without
        // the arguments it was built with.
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("internationalbrandedFareFragment"));
    }
}
