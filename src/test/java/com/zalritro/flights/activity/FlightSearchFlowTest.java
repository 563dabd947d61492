package com.zalritro.flights.activity;

import com.zalritro.login.domains.PaxDetails;
import com.zalritro.appcommons.adapters.PassengerSelectionAdapter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.domains.database.AirportLocation;
import com.zalritro.appcommons.fragments.HolidayPlannerFragment;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.Calendars;
import com.zalritro.Seen;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.FlightOneWayAdapter;
import com.zalritro.flights.domains.VoiceSearchResponse;
import com.zalritro.flights.domains.VoiceSearchResponseContainer;
import com.zalritro.flights.fragments.FareCalendarPickerFragment;
import com.zalritro.flights.fragments.FlightOneWayResultsFragment;
import com.zalritro.flights.fragments.FlightRoundTripResultsFragment;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.payment.PaymentFixture;
import com.zalritro.payment.customviews.BottomBarView;
import com.zalritro.toolkit.calendar.newcalendar.Utils;
import com.zalritro.utilities.customviews.MaterialInputText;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.FlightDetails;

import org.junit.After;
import org.junit.Before;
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

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonObject;

import standin.AppServerSetting;
import standin.Bookings;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Searching and picking flights: the search screen (FlightBookingActivity) with a route picked
 * starts the results screen, which lists the stand-in server's flights of that route; a route from
 * a city to itself is refused on the search screen; a flight picked there is priced on the review
 * screen (the stand-in's v8/getFlightPrice.htm), which goes on to the travellers and then to payment;
 * paid there, the flight is booked (book4.htm, for the payment the payment server has paid) and its
 * ticket shows the booking reference; one the airline has no seat left for is refunded the way the
 * user picks on the auto-refund screen (refund/process-refund.htm).
 */
@RunWith(RobolectricTestRunner.class)
public class FlightSearchFlowTest {

    /** The contact the travellers give: the user with eCash (data/refer/ecash.json). */
    private static final String ECASH_USER = "asha.rao@example.com";

    private StandInServer server;
    private Application app;
    private boolean httpSession;
    private boolean smeOfficial;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        // the results screen searches over its socket (getFlights2) until one has failed, when it
        // sets this flag and searches over HTTP (getFlightsFromPresto.htm)
        httpSession = AppCommonsConstants2.HTTP_SESSION_FLAG;
        smeOfficial = com.zalritro.login.utils.SMEController.getInstance().isSmeOfficial();
        AppCommonsConstants2.HTTP_SESSION_FLAG = false;
        // the search screen searches only when the device reports internet
        AppServerSetting.deviceOnline(app);
        // a snackbar an earlier test left current would hold this test's messages back
        MainLooper.clearSnackbars();
        // the main thread's animation clock keeps the last time an earlier test read, past this
        // test's new clock; read now, so a smooth scroll (the results' day strip) starts in this test's time
        AnimationUtils.currentAnimationTimeMillis();
    }

    @After
    public void tearDown() {
        AppCommonsConstants2.HTTP_SESSION_FLAG = httpSession;
        // a signed-in company user sets the app's company-user flag
        com.zalritro.login.utils.SMEController.getInstance().setSmeOfficial(smeOfficial);
        com.zalritro.login.utils.SharedPreferenceForLogin.clearSSOToken(app);
        com.zalritro.login.utils.SharedPreferenceForLogin.clearCurrentUser(app);
        AppServerSetting.stop(app, server);
    }

    private FlightBookingActivity searchScreenWithRoute(String from, String fromCity, String to, String toCity) {
        return searchScreenWithRoute(new Intent(app, FlightBookingActivity.class), from, fromCity, to, toCity);
    }

    /** The form this intent opens (the home's flights tile gives one), with the route picked. */
    private FlightBookingActivity searchScreenWithRoute(Intent form, String from, String fromCity, String to, String toCity) {
        FlightBookingActivity activity = Robolectric.buildActivity(FlightBookingActivity.class, form).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // as the airport picker reports the chosen route
        activity.onPlacesSelected(from, fromCity, "IN", to, toCity, "IN");
        return activity;
    }

    @Test
    public void theAirportPickerListsTheAppsAirportsAndThePickedOneIsTheOrigin() {
        FlightBookingActivity search = Robolectric.buildActivity(FlightBookingActivity.class,
                new Intent(app, FlightBookingActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Seen.tap(search, R.id.layout_origin);
        ShadowActivity.IntentForResult opened = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(LocationSearchActivity.class.getName(), opened.intent.getComponent().getClassName());

        // the picker opens with the airports the app ships, the popular first; Mumbai is picked
        LocationSearchActivity picker = Robolectric.buildActivity(LocationSearchActivity.class, opened.intent).setup().get();
        Seen.seen(picker, R.id.edit_location_search_in_actionbar);
        ListView airports = picker.findViewById(R.id.location_listview);
        assertTrue(MainLooper.runUntil(() -> airports.getAdapter() != null && airports.getAdapter().getCount() > 1, 10000));
        shadowOf(Looper.getMainLooper()).idle();
        int mumbai = -1;
        for (int i = 0; i < airports.getAdapter().getCount(); i++) {
            if ("BOM".equals(((AirportLocation) airports.getAdapter().getItem(i)).getLocationCode())) {
                mumbai = i;
            }
        }
        assertTrue(mumbai >= 0);
        Seen.tapItem(airports, mumbai);
        assertTrue(picker.isFinishing());

        shadowOf(search).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Seen.text(search, R.id.org_cityname_textview), Seen.text(search, R.id.org_cityname_textview).contains("Mumbai"));
    }

    /** An airport search answered after the user has cleared the box leaves the popular airports listed. */
    @Test
    public void anAirportSearchAnsweredAfterTheBoxIsClearedLeavesThePopularAirports() {
        FlightBookingActivity search = Robolectric.buildActivity(FlightBookingActivity.class,
                new Intent(app, FlightBookingActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Seen.tap(search, R.id.layout_origin);
        LocationSearchActivity picker = Robolectric.buildActivity(LocationSearchActivity.class,
                shadowOf(search).getNextStartedActivityForResult().intent).setup().get();
        ListView airports = picker.findViewById(R.id.location_listview);
        assertTrue(MainLooper.runUntil(() -> airports.getAdapter() != null && airports.getAdapter().getCount() > 1, 10000));
        List<String> popular = airportCodes(Seen.seen(airports));

        // "Dubai" is sent once typing pauses; the box is cleared before its answer comes
        Seen.type(picker, R.id.edit_location_search_in_actionbar, "Dubai");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Seen.type(picker, R.id.edit_location_search_in_actionbar, "");
        assertTrue(server.calls().toString(), MainLooper.runUntil(
                () -> server.calls().stream().anyMatch(c -> c.contains("airportAutoSuggest")), 10000));
        long settle = System.currentTimeMillis() + 500;
        MainLooper.runUntil(() -> System.currentTimeMillis() > settle, 1000);

        assertEquals(popular, airportCodes(Seen.seen(airports)));
    }

    private static List<String> airportCodes(ListView list) {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            codes.add(((AirportLocation) list.getAdapter().getItem(i)).getLocationCode());
        }
        return codes;
    }

    /**
     * A special fare's info icon on the form tells what the fare is; the senior citizen fare searched
     * from the home is named on the results, and the form opened again shows it chosen.
     */
    @Test
    public void aSeniorCitizenFareSearchedFromTheHomeIsNamedOnTheResults() {
        FlightBookingActivity search = searchScreenWithRoute(formFromHomesTile(), "DEL", "New Delhi", "BOM", "Mumbai");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView fares = search.findViewById(R.id.rvSpecialFares);
        View senior = fares.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(search.getString(R.string.flight_srp_senior_citizen_fare), Seen.text(senior, R.id.tvSpecialFares));
        Seen.tap(senior, R.id.ivFareInfo);
        android.app.Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(search.getString(R.string.flight_senior_citizen_fare_info), Seen.text(Seen.seen(info, android.R.id.message)));
        info.dismiss();
        Seen.tap(senior);
        Seen.tap(search, R.id.search_button);
        shadowOf(Looper.getMainLooper()).idle();
        FlightSearchResultsActivity results = Robolectric.buildActivity(FlightSearchResultsActivity.class,
                next(FlightSearchResultsActivity.class)).setup().get();
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> !listed(results).isEmpty(), 10000));
        assertEquals("Senior Citizen", Seen.text(results, R.id.textFlightFare));
        Seen.tap(results, R.id.rlClose);
        assertFalse(results.findViewById(R.id.flightFare).isShown());

        RecyclerView again = Robolectric.buildActivity(FlightBookingActivity.class, new Intent(app, FlightBookingActivity.class))
                .setup().get().findViewById(R.id.rvSpecialFares);
        shadowOf(Looper.getMainLooper()).idle();
        TextView chosen = Seen.seen(again.findViewHolderForAdapterPosition(3).itemView, R.id.tvSpecialFares);
        assertEquals(app.getColor(R.color.new_red), chosen.getCurrentTextColor());
    }

    /** The swap between From and To turns the route round. */
    @Test
    public void theSwapPutsToInFromAndFromInTo() {
        FlightBookingActivity search = searchScreenWithRoute("DEL", "New Delhi", "BOM", "Mumbai");
        assertEquals("Swap", Seen.touchWord(Seen.seen(search, R.id.switch_ond_word)));
        frames(search, Duration.ofMillis(600));
        assertEquals("Mumbai", Seen.text(search, R.id.org_cityname_textview));
        assertEquals("New Delhi", Seen.text(search, R.id.dest_cityname_textview));
    }

    /** A link to the form with a route's airport codes (as an indexed search gives) opens it with the route's cities. */
    @Test
    public void aRouteLinkOpensTheFormWithItsCities() {
        Intent link = new Intent(app, FlightBookingActivity.class)
                .putExtra("originCityCode", "DEL").putExtra("destinationCityCode", "BOM");
        FlightBookingActivity search = Robolectric.buildActivity(FlightBookingActivity.class, link).setup().get();
        TextView to = search.findViewById(R.id.dest_cityname_textview);
        assertTrue(MainLooper.runUntil(() -> {
            ShadowLooper.idleMainLooper();
            return "Mumbai".equalsIgnoreCase(to.getText().toString());
        }, 10000));
        assertTrue(Seen.text(search, R.id.org_cityname_textview), "New Delhi".equalsIgnoreCase(Seen.text(search, R.id.org_cityname_textview)));
        assertTrue(Seen.text(to), "Mumbai".equalsIgnoreCase(Seen.text(to)));
    }

    @Test
    public void aSecondSearchListsTheFirstAmongTheRecentSearches() {
        delhiMumbaiResults();
        FlightBookingActivity again = Robolectric.buildActivity(FlightBookingActivity.class,
                new Intent(app, FlightBookingActivity.class)).setup().get();
        RecyclerView recents = again.findViewById(R.id.recent_search_flights_list);
        assertTrue(MainLooper.runUntil(() -> recents.getAdapter() != null && recents.getAdapter().getItemCount() > 0, 10000));
        ShadowLooper.idleMainLooper();
        View first = Seen.seen(recents.getChildAt(0));
        List<String> shown = new ArrayList<>();
        collectTexts(first, shown);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("DEL") || t.contains("New Delhi")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("BOM") || t.contains("Mumbai")));
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            collectTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void oneWaySearchListsTheRoutesFlights() {
        FlightBookingActivity search = searchScreenWithRoute("DEL", "New Delhi", "BOM", "Mumbai");
        Seen.tap(search, R.id.search_button);
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the search opens the results", started);
        assertEquals(FlightSearchResultsActivity.class.getName(), started.getComponent().getClassName());

        FlightSearchResultsActivity results = Robolectric.buildActivity(FlightSearchResultsActivity.class, started).setup().get();
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> !listed(results).isEmpty(), 10000));
        List<String> codes = new ArrayList<>();
        for (FlightDetails flight : listed(results)) {
            assertEquals("DEL", flight.getDepartureCode());
            assertEquals("BOM", flight.getArrivalCode());
            codes.add(flight.getFlightCode());
        }
        assertTrue(codes.toString(), codes.contains("AI-101"));
        assertTrue(server.calls().toString(), server.calls().contains("MESSAGE " + SOCKET + " -> 200"));
        assertTrue(server.calls().toString(), server.calls().stream().noneMatch(c -> c.contains("getFlightsFromPresto")));
        RecyclerView rows = Seen.seen(results, R.id.recycleViewOneWayFlight);
        assertTrue(MainLooper.runUntil(() -> rows.getChildCount() > 0, 10000));
        Seen.seen(rows.getChildAt(0));

        // the date strip over the list shows the days around the searched one, each with its fare
        RecyclerView strip = Seen.seen(results, R.id.recycleCalendarView);
        assertTrue(strip.getAdapter() != null && strip.getAdapter().getItemCount() > 0);
        String day = LocalDate.parse(listed(results).get(0).getDepartureDateTime().substring(0, 10))
                .format(java.time.format.DateTimeFormatter.ofPattern("EEE, dd", java.util.Locale.US));
        List<String> days = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            days.add(Seen.text(strip.getChildAt(i), R.id.textDate));
            assertTrue(Seen.text(strip.getChildAt(i), R.id.textAmount).matches("\u20B9[0-9,]+"));
        }
        assertTrue(days.toString(), days.contains(day));

        // a tapped day searches again over the socket and lists that day's flights
        int next = days.indexOf(day) + 1;
        String nextDay = days.get(next);
        Seen.tap(strip.getChildAt(next));
        boolean nextDayListed = MainLooper.runUntil(() -> !listed(results).isEmpty()
                && LocalDate.parse(listed(results).get(0).getDepartureDateTime().substring(0, 10))
                .format(java.time.format.DateTimeFormatter.ofPattern("EEE, dd", java.util.Locale.US)).equals(nextDay), 10000);
        // read after the wait, so that a failure tells what the server heard and what is listed meanwhile
        assertTrue("calls " + server.calls() + ", " + listed(results).size() + " flights listed", nextDayListed);
        assertEquals(server.calls().toString(), 2, server.calls().stream().filter(c -> c.startsWith("MESSAGE " + SOCKET)).count());

        // the calendar icon by the strip opens the fare calendar, which reads the searched day's fare
        Seen.tap(results, R.id.ivCalendar);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment calendar = results.getSupportFragmentManager().findFragmentByTag("FlightDatePicker");
        assertTrue(String.valueOf(calendar), calendar instanceof FareCalendarPickerFragment);
        assertTrue(Seen.text(calendar.getView(), R.id.depart_date_fare).matches("\u20B9[0-9,]+"));
    }

    private static final String SOCKET = "/ccwebapp/mobile/flight/mdomandroid/getFlights2";

    /**
     * A search the socket's server refuses (an airport its data lacks) closes the socket with no
     * chunk: the screen asks the user to refresh, and the refresh searches over HTTP, whose refusal
     * takes the user back to the form with the server's reason.
     */
    @Test
    public void aSocketClosedWithoutResultsOffersARefreshThatSearchesOverHttp() {
        ActivityController<FlightBookingActivity> form = Robolectric.buildActivity(FlightBookingActivity.class,
                new Intent(app, FlightBookingActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        form.get().onPlacesSelected("DEL", "New Delhi", "IN", "IXC", "Chandigarh", "IN");
        Seen.tap(form.get(), R.id.search_button);
        shadowOf(Looper.getMainLooper()).idle();
        form.pause();
        FlightSearchResultsActivity results = Robolectric.buildActivity(FlightSearchResultsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.sub_header) != null, 10000));
        android.app.Dialog refresh = ShadowDialog.getLatestDialog();
        assertTrue(Seen.text(Seen.seen(refresh, R.id.sub_header)).contains("refresh your search"));
        assertEquals("REFRESH", Seen.text(Seen.seen(refresh, android.R.id.button1)));
        Seen.tap(refresh, android.R.id.button1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isFinishing());

        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(FlightSearchResultsActivity.class.getName(), again.getComponent().getClassName());
        FlightSearchResultsActivity overHttp = Robolectric.buildActivity(FlightSearchResultsActivity.class, again).setup().get();
        assertTrue("calls " + server.calls(), MainLooper.runUntil(overHttp::isFinishing, 10000));
        assertTrue(server.calls().toString(), server.calls().stream().anyMatch(c -> c.contains("getFlightsFromPresto")));
        assertEquals(server.calls().toString(), 1, server.calls().stream().filter(c -> c.startsWith("MESSAGE " + SOCKET)).count());
        form.resume();
        assertTrue(MainLooper.runUntilShown(form.get().getWindow().getDecorView(), "Unknown airport: IXC", 10000));
    }

    @Test
    public void theDepartureTimeSortReordersTheOneWayResults() {
        // a Monday, when 6E 2175 (09:30) flies as well as AI 101 (06:00); the form's own day may be a weekend
        FlightSearchResultsActivity results = resultsOn(LocalDate.now().plusDays(7)
                .with(java.time.temporal.TemporalAdjusters.next(DayOfWeek.MONDAY)), new String[1]);
        List<String> before = codes(listed(results));
        assertTrue(before.toString(), before.indexOf("6E-2175") < before.indexOf("AI-101"));

        Seen.tap(results, R.id.sort_departtime_button);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(
                () -> codes(listed(results)).indexOf("AI-101") < codes(listed(results)).indexOf("6E-2175"), 10000));
        List<FlightDetails> after = listed(results);
        for (int i = 1; i < after.size(); i++) {
            assertTrue(codes(after).toString(), after.get(i - 1).getDepartureDateTime().compareTo(after.get(i).getDepartureDateTime()) <= 0);
        }
        // the rows read their departures earliest first
        RecyclerView rows = Seen.seen(results, R.id.recycleViewOneWayFlight);
        String first = Seen.text(rows.getChildAt(0), R.id.depart_time_textview);
        assertTrue(first, first.compareTo(Seen.text(rows.getChildAt(1), R.id.depart_time_textview)) < 0);
    }

    /** A voice reply asking for the latest departures first, while the price sort is on, lists them latest first. */
    @Test
    public void aVoiceReplyForTheLatestDeparturesFirstListsThemSo() {
        // a Friday, when UK 955 (19:15) flies as well as 6E 2175 (09:30) and AI 101 (06:00)
        FlightSearchResultsActivity results = resultsOn(LocalDate.now().plusDays(7)
                .with(java.time.temporal.TemporalAdjusters.next(DayOfWeek.FRIDAY)), new String[1]);
        VoiceSearchResponse reply = new VoiceSearchResponse();
        reply.setDepart_Sort("DESC");
        VoiceSearchResponseContainer container = new VoiceSearchResponseContainer();
        container.setVoiceSearchResponse(reply);
        // as the voice sheet hands on the voice server's reply
        results.applyVoiceSearchResponse(container, null);

        assertTrue(codes(listed(results)).toString(), MainLooper.runUntil(
                () -> codes(listed(results)).equals(List.of("UK-955", "6E-2175", "AI-101")), 10000));
        RecyclerView rows = Seen.seen(results, R.id.recycleViewOneWayFlight);
        String first = Seen.text(rows.getChildAt(0), R.id.depart_time_textview);
        assertTrue(first, first.compareTo(Seen.text(rows.getChildAt(1), R.id.depart_time_textview)) > 0);
    }

    @Test
    public void theDurationSortListsTheShortestFlightFirst() {
        // as after a socket that gave nothing: the screen searches over HTTP
        AppCommonsConstants2.HTTP_SESSION_FLAG = true;
        // a Friday, when UK 955 (2h 5m) flies as well as AI 101 (2h 10m) and 6E 2175 (2h 15m)
        FlightSearchResultsActivity results = resultsOn(LocalDate.now().plusDays(7)
                .with(java.time.temporal.TemporalAdjusters.next(DayOfWeek.FRIDAY)), new String[1]);
        Seen.tap(results, R.id.sort_duration_button);
        // compared as times, not as text
        assertTrue(codes(listed(results)).toString(), MainLooper.runUntil(
                () -> codes(listed(results)).equals(List.of("UK-955", "AI-101", "6E-2175")), 10000));
    }

    @Test
    public void anAirlineTickedInTheFilterNarrowsTheOneWayResultsToIt() {
        FlightSearchResultsActivity results = delhiMumbaiResults();
        List<String> day = codes(listed(results));
        assertTrue(day.toString(), day.stream().anyMatch(code -> !code.startsWith("AI-")));

        // the action bar's filter icon opens the filter drawer, which slides in; Air India is ticked in its airlines
        Seen.tap(results, R.id.filter_icon);
        frames(results, Duration.ofSeconds(1));
        ViewGroup row = (ViewGroup) tapRow(results.getFilterFragment().getAirlinesFiltersContainer().findViewById(R.id.airlines_lv), "Air India");
        // its row shows one box, ticked, beside the airline's name
        assertEquals(1, java.util.stream.IntStream.range(0, row.getChildCount())
                .filter(i -> row.getChildAt(i) instanceof CheckBox && row.getChildAt(i).isShown()).count());
        assertEquals("Air India", Seen.text(row, R.id.airline_text));
        assertTrue(((CheckBox) Seen.seen(row, R.id.ctv_filter_airline)).isChecked());
        // the drawer counts the flights left before the user applies
        TextView count = results.getFilterFragment().getView().findViewById(R.id.numOfFlights);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return "1".contentEquals(count.getText());
        }, 10000));
        Seen.tap(results, R.id.btn_apply_filter);

        assertTrue(codes(listed(results)).toString(), MainLooper.runUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return codes(listed(results)).equals(java.util.Collections.singletonList("AI-101"));
        }, 10000));

        // Reset filters in the panel lists the day's flights again
        frames(results, Duration.ofSeconds(1));
        Seen.tap(results, R.id.filter_icon);
        frames(results, Duration.ofSeconds(1));
        Seen.tap(results, R.id.btn_reset_filter);
        assertTrue(codes(listed(results)).toString(), MainLooper.runUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return codes(listed(results)).equals(day);
        }, 10000));
        frames(results, Duration.ofSeconds(1));
        assertEquals(day.size(), Seen.<RecyclerView>seen(results, R.id.recycleViewOneWayFlight).getAdapter().getItemCount());
    }

    @Test
    public void aRoundTripsPickedPairGoesToTheReviewWithItsTotalAndItsTripPageNamesBothFlights() throws Exception {
        FlightBookingActivity search = searchScreenWithRoute(formFromHomesTile(), "DEL", "New Delhi", "BOM", "Mumbai");
        Seen.tap(search, R.id.rb_round_trip);
        // the form shows the return date (its day and month) with the departure's
        assertTrue(Seen.text(search, R.id.return_date_textview).matches("\\d{2}"));
        assertTrue(Seen.text(search, R.id.return_month_textview).matches("[A-Z][a-z]{2}, "));
        FlightSearchResultsActivity results = roundTripResults(search);
        RecyclerView departs = results.findViewById(R.id.recyclerViewDeparture);
        RecyclerView returns = results.findViewById(R.id.recyclerViewReturn);
        FlightRoundTripResultsFragment legs = (FlightRoundTripResultsFragment) results.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof FlightRoundTripResultsFragment).findFirst().get();
        List<FlightDetails> out = new ArrayList<>();
        for (int i = 0; i < legs.getDepartFlightCount(); i++) {
            out.add(legs.onwardAdapter.getFlightDetailsAt(i));
        }
        List<FlightDetails> back = new ArrayList<>();
        for (int i = 0; i < legs.getReturnFlightCount(); i++) {
            back.add(legs.returnAdapter.getFlightDetail(i));
        }
        assertTrue(codes(out).toString(), codes(out).contains("AI-101"));
        assertTrue(codes(back).toString(), codes(back).contains("AI-102"));
        for (FlightDetails flight : back) {
            assertEquals("BOM", flight.getDepartureCode());
            assertEquals("DEL", flight.getArrivalCode());
        }

        // a depart row's details strip, by its word, opens the flight's overview (its class) and closes it
        View row = departs.findViewHolderForAdapterPosition(1).itemView;
        List<String> strip = new ArrayList<>();
        collectTexts(Seen.tap(row, R.id.rl_expand_flight_overview), strip);
        assertEquals(List.of("Flight details"), strip);
        RecyclerView overview = Seen.seen(row, R.id.rv_overview);
        ShadowLooper.idleMainLooper();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < overview.getChildCount(); i++) {
            items.add(Seen.text(overview.getChildAt(i), R.id.tv_flight_overview_name));
        }
        assertEquals(List.of("Economy\nClass"), items);
        Seen.tap(row, R.id.rl_expand_flight_overview);
        assertFalse(overview.isShown());

        // the user taps the depart list's second row and keeps the return's cheapest, preselected (a
        // pair her eCash covers whatever weekday the search falls on); then proceed
        Seen.tap(departs.findViewHolderForAdapterPosition(1).itemView);
        // the footer reads the pair's total with one ₹ (the price carries it)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String footer = Seen.text(results, R.id.txt_total_price);
        assertTrue(footer, footer.matches("\u20B9[0-9,]+"));
        assertFalse(results.findViewById(R.id.rupee_symbol_textview).isShown());
        Seen.tap(results, R.id.proceed_button);
        Intent reviewIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(FlightReviewActivity.class.getName(), reviewIntent.getComponent().getClassName());

        // the review prices and shows those two flights
        FlightReviewActivity review = Robolectric.buildActivity(FlightReviewActivity.class, reviewIntent).setup().get();
        TextView total = review.findViewById(R.id.review_total_fare);
        String expected = TextFormatter.formatPriceText(out.get(1).getTotalFare() + back.get(0).getTotalFare(), review);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> expected.contentEquals(total.getText()), 10000));
        LinearLayout reviewLegs = review.findViewById(R.id.review_legs_container);
        assertEquals(2, reviewLegs.getChildCount());
        assertTrue(((TextView) reviewLegs.getChildAt(0).findViewById(R.id.review_leg_time)).getText().toString()
                .startsWith(out.get(1).getDepartureDateTime()));
        assertTrue(((TextView) reviewLegs.getChildAt(1).findViewById(R.id.review_leg_time)).getText().toString()
                .startsWith(back.get(0).getDepartureDateTime()));

        // booked: the trips tab's trip page names both flights as the ticket does, each with its day
        TicketConfirmedActivity ticket = Robolectric.buildActivity(TicketConfirmedActivity.class, paidOnReview(review, expected)).setup().get();
        TextView reference = ticket.findViewById(R.id.booking_ref_no_tv);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> reference.getText().length() > 0, 10000));
        List<String> flights = new ArrayList<>();
        for (View code : views(ticket.getWindow().getDecorView(), R.id.flightcode_textview)) {
            flights.add(Seen.text(code).replace('\n', ' '));
        }
        assertEquals(List.of(out.get(1).getFlightCode().replace('-', ' '), back.get(0).getFlightCode().replace('-', ' ')), flights);
        // the resend card names where the e-ticket went; its link opens the share screen, which sends
        // the itinerary by e-mail, then on its SMS tab by SMS: the server sends this booking's ticket to each
        String card = Seen.text(ticket, R.id.resend_ticket_text);
        assertTrue(card, card.startsWith("Your e-ticket has been sent to " + ECASH_USER + " and "));
        Seen.tap(ticket, R.id.resend_email_sms);
        com.zalritro.appcommons.activity.ShareItineraryActivity share = Robolectric.buildActivity(
                com.zalritro.appcommons.activity.ShareItineraryActivity.class, next(com.zalritro.appcommons.activity.ShareItineraryActivity.class)).setup().get();
        TextView email = Seen.type(share, R.id.share_email_itinerary_first, ECASH_USER);
        Seen.tap(share, R.id.send_confirmation_email);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> email.length() == 0, 10000));
        com.google.android.material.tabs.TabLayout tabs = Seen.seen(share, R.id.tab_layout_share_itinerary);
        List<String> tab = new ArrayList<>();
        collectTexts(Seen.tap(tabs.getTabAt(1).view), tab);
        assertEquals(List.of("SMS"), tab);
        frames(share, Duration.ofMillis(600));
        assertEquals("+91", Seen.text(share, R.id.share_itinerary_isd_code_edit_text));
        TextView mobile = Seen.type(share, R.id.send_confirmation_sms_first, "9812345678");
        assertEquals("Send", Seen.text(Seen.tap(share, R.id.send_confirmation_sms)));
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> mobile.length() == 0, 10000));
        String booking = FlightSharedPreferenceUtils.getConfirmationResultsResultsData(app).getConfirmTicketResponse().getYatraRefNo();
        assertEquals(List.of("email:" + ECASH_USER + ":" + booking, "sms:+919812345678:" + booking), standin.MyBookingsHandler.current().sent());
        com.zalritro.mini.Screens.signedIn(ECASH_USER);
        ActivityController<com.zalritro.base.activity.HomeActivity> home = com.zalritro.HomeTabs.open(app);
        com.zalritro.base.fragments.MyBookingsFragment trips = com.zalritro.HomeTabs.tripsTab(home.get());
        assertTrue(MainLooper.runUntil(() -> com.zalritro.HomeTabs.trips(trips.getUpcomingFragment()).size() == 1, 10000));
        String page = com.zalritro.HomeTabs.read(com.zalritro.HomeTabs.tripPage(trips, com.zalritro.HomeTabs.trips(trips.getUpcomingFragment()).get(0)));
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US);
        assertTrue(page, page.contains(": DEL - BOM, " + flights.get(0) + ", " + LocalDate.parse(out.get(1).getDepartureDateTime().substring(0, 10)).format(day)
                + "; BOM - DEL, " + flights.get(1) + ", " + LocalDate.parse(back.get(0).getDepartureDateTime().substring(0, 10)).format(day) + ", confirmed."));
        com.zalritro.HomeTabs.close(home);
    }

    /**
     * A company user (data/login/users.json: user type SME) signed in: his round trip from the home's form lists
     * both legs, the filter drawer opens on them, and the picked pair, reviewed and its traveller given, is paid
     * from the company's cash pool (data/payment/users.json) to its ticket.
     */
    @Test
    public void aCompanyUsersRoundTripFromTheHomeListsBothLegsOpensItsFiltersAndIsPaidFromTheCashPool() throws Exception {
        String rohan = "rohan.iyer@example.com";
        com.zalritro.mini.Screens.signedIn(rohan);
        FlightBookingActivity search = searchScreenWithRoute(formFromHomesTile(), "DEL", "New Delhi", "BOM", "Mumbai");
        Seen.tap(search, R.id.rb_round_trip);
        FlightSearchResultsActivity results = roundTripResults(search);
        RecyclerView departs = results.findViewById(R.id.recyclerViewDeparture);
        RecyclerView returns = results.findViewById(R.id.recyclerViewReturn);
        for (RecyclerView leg : new RecyclerView[] {departs, returns}) { // each leg's first row reads its airline and flight
            View first = leg.findViewHolderForAdapterPosition(0).itemView;
            String flight = Seen.text(first, R.id.flight_code_textview) + ", " + Seen.text(first, R.id.tv_flight_number);
            assertTrue(flight, flight.matches("[A-Za-z ]+, [0-9A-Z]{2}-\\d+"));
        }

        // the filter drawer opens; applied as it is, both legs stay listed, read again from the search's store with
        // their fares' keys, which the pricing sends
        Seen.tap(results, R.id.filter_icon);
        frames(results, Duration.ofSeconds(1));
        Seen.tap(results, R.id.btn_apply_filter);
        frames(results, Duration.ofSeconds(1));
        assertTrue(departs.getAdapter().getItemCount() > 0 && returns.getAdapter().getItemCount() > 0);

        Seen.tap(departs.findViewHolderForAdapterPosition(0).itemView);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String total = Seen.text(results, R.id.txt_total_price);
        Seen.tap(results, R.id.proceed_button);
        FlightReviewActivity review = Robolectric.buildActivity(FlightReviewActivity.class, next(FlightReviewActivity.class)).setup().get();
        TextView reviewed = review.findViewById(R.id.review_total_fare);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> total.contentEquals(reviewed.getText()), 10000));
        assertEquals(2, ((LinearLayout) review.findViewById(R.id.review_legs_container)).getChildCount());
        Seen.tap(review, R.id.review_proceed_button);
        PassengerActivity travellers = Robolectric.buildActivity(PassengerActivity.class, next(PassengerActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        rohanTravels(travellers, rohan);
        Seen.tap(travellers, R.id.proceed_button);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        PaymentOptionsActivity pay = Robolectric.buildActivity(PaymentOptionsActivity.class, next(PaymentOptionsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(total, Seen.text(PaymentFixture.cashPool(pay), com.zalritro.payment.R.id.payable_amount_txt).trim());
        PaymentFixture.paidThroughReturnPage(pay);
        TicketConfirmedActivity ticket = com.zalritro.mini.Screens.open(com.zalritro.mini.Screens.next(pay, TicketConfirmedActivity.class));
        TextView reference = ticket.findViewById(R.id.booking_ref_no_tv);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> reference.getText().length() > 0, 10000));
        Seen.text(reference);
    }

    /**
     * The screen's frames drawn for this long, as the display draws them: a sliding drawer settles
     * as each frame is drawn (the test looper alone draws none).
     */
    static void frames(Activity screen, Duration time) {
        // the window's size: a view the canvas leaves out is not drawn, nor its scroll advanced
        View decor = screen.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (long ms = 0; ms < time.toMillis(); ms += 16) {
            screen.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** A finger's tap on the row of a filter list that shows {@code label}; returns the row. */
    static View tapRow(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.equals(Seen.text(row, R.id.airline_text))) {
                Seen.touch(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
                return row;
            }
        }
        throw new AssertionError("no row " + label + " among " + list.getChildCount());
    }

    private static List<String> codes(List<FlightDetails> flights) {
        List<String> codes = new ArrayList<>();
        for (FlightDetails flight : flights) {
            codes.add(flight.getFlightCode());
        }
        return codes;
    }

    @Test
    public void aRouteFromACityToItselfIsRefused() {
        FlightBookingActivity search = searchScreenWithRoute("DEL", "New Delhi", "DEL", "New Delhi");
        Seen.tap(search, R.id.search_button);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).getNextStartedActivity());
        // the form says why
        assertTrue(MainLooper.runUntilShown(search.getWindow().getDecorView(),
                search.getString(R.string.location_match_error_message), 10000));
        // the screen asks for the route's fare calendar on resume; no search may follow
        assertFalse("no search reached the server: " + server.calls(), server.calls().toString().contains("getFlightsFromPresto"));
    }

    /**
     * As a user books from the home: the flights tile opens the form, "delh" typed in the airport
     * picker finds New Delhi, two adults are picked in the travellers sheet (Business, picked there
     * first, is the one class the form reads); a row reads its single
     * flight code; the picked flight is priced for both, each adult gets a title and a name, eCash
     * pays, and the ticket shows the booking reference, the flight's code and both travellers.
     */
    @Test
    public void twoAdultsSearchedFromTheHomesTileAreBookedWithTitlesToATicket() throws Exception {
        FlightBookingActivity search = Robolectric.buildActivity(FlightBookingActivity.class, formFromHomesTile()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the origin: "delh" typed in the picker lists New Delhi (the server's suggestions)
        Seen.tap(search, R.id.layout_origin);
        ShadowActivity.IntentForResult opened = shadowOf(search).getNextStartedActivityForResult();
        LocationSearchActivity picker = Robolectric.buildActivity(LocationSearchActivity.class, opened.intent).setup().get();
        // a city no airport matches: the picker says so
        Seen.type(picker, R.id.edit_location_search_in_actionbar, "mumbaii");
        View noResult = picker.findViewById(R.id.layout_no_result_found);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return noResult.isShown() && server.calls().stream().anyMatch(c -> c.contains("airportAutoSuggest"));
        }, 10000));
        assertEquals(picker.getString(R.string.flight_no_airport_found), Seen.text(picker, R.id.txt_error));
        Seen.type(picker, R.id.edit_location_search_in_actionbar, "delh");
        ListView airports = picker.findViewById(R.id.location_listview);
        // the list the answer leaves (the popular airports, Mumbai among them, are listed before)
        int[] delhi = {-1};
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            delhi[0] = -1;
            boolean popular = false;
            for (int i = 0; airports.getAdapter() != null && i < airports.getAdapter().getCount(); i++) {
                Object item = airports.getAdapter().getItem(i);
                if (item instanceof AirportLocation) {
                    delhi[0] = "DEL".equals(((AirportLocation) item).getLocationCode()) ? i : delhi[0];
                    popular |= "BOM".equals(((AirportLocation) item).getLocationCode());
                }
            }
            return delhi[0] >= 0 && !popular && airports.isShown();
        }, 10000));
        Seen.tapItem(airports, delhi[0]);
        shadowOf(search).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("New Delhi", Seen.text(search, R.id.org_cityname_textview));
        assertEquals("Mumbai", Seen.text(search, R.id.dest_cityname_textview));
        // a day a month ahead: the eCash covers two there (nearer days cost more, and on a Sunday two
        // of the day's cheapest flight do not fit it)
        Seen.tap(departOn(search, LocalDate.now().plusDays(30)).getView(), R.id.btn_ok);
        shadowOf(Looper.getMainLooper()).idle();

        // two adults and Business, picked in the travellers sheet and kept by its Done
        Seen.tap(search, R.id.pax_linearlayout);
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.zalritro.flights.utils.TravellerClassDialog).findFirst().get().getView();
        RecyclerView adults = sheet.findViewById(R.id.rvAdults);
        assertEquals("2", Seen.text(adults.getChildAt(1), R.id.numberTextView));
        Seen.tap(adults.getChildAt(1));
        RecyclerView classes = sheet.findViewById(R.id.rvClass);
        assertEquals("Business", Seen.text(classes.getChildAt(2), R.id.tvTravellerClass));
        Seen.tap(classes.getChildAt(2));
        Seen.tap(sheet, R.id.btnDone);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", Seen.text(search, R.id.tv_travellers_count_textview));
        // the form reads the class searched, once
        assertEquals(", Business", Seen.text(search, R.id.textViewTravellerClass));
        List<String> form = new ArrayList<>();
        collectTexts(search.findViewById(R.id.flight_booking_engine_layout), form);
        assertEquals(form.toString(), 1, form.stream().filter(t -> t.matches("(, )?(Economy|Premium Economy|Business|First Class)")).count());
        // Economy again (the eCash pays for that)
        Seen.tap(search, R.id.pax_linearlayout);
        shadowOf(Looper.getMainLooper()).idle();
        View again = search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.zalritro.flights.utils.TravellerClassDialog).findFirst().get().getView();
        Seen.tap(((RecyclerView) again.findViewById(R.id.rvClass)).getChildAt(0));
        Seen.tap(again, R.id.btnDone);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(", Economy", Seen.text(search, R.id.textViewTravellerClass));

        Seen.tap(search, R.id.search_button);
        shadowOf(Looper.getMainLooper()).idle();
        FlightSearchResultsActivity results = Robolectric.buildActivity(FlightSearchResultsActivity.class,
                next(FlightSearchResultsActivity.class)).setup().get();
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> !listed(results).isEmpty(), 10000));
        RecyclerView rows = Seen.seen(results, R.id.recycleViewOneWayFlight);
        assertTrue(MainLooper.runUntil(() -> rows.getChildCount() > 0, 10000));
        // the cheapest flight with a seat for each adult (the seats a day's flight has left vary by date)
        FlightOneWayAdapter adapter = (FlightOneWayAdapter) rows.getAdapter();
        int at = 0;
        while (Integer.parseInt(adapter.getFlightAt(at).getSeatsAvailable()) < 2) {
            at++;
        }
        FlightDetails picked = adapter.getFlightAt(at);
        View row = rows.findViewHolderForAdapterPosition(at).itemView;
        // the row reads the flight's code once ("6E-2175", not "6E-6E-2175")
        assertEquals(picked.getFlightCode(), Seen.text(row, R.id.tv_flight_number));
        // its details strip opens the flight's overview: the fare's name and the class
        Seen.tap(row, R.id.rl_expand_flight_overview);
        RecyclerView overview = Seen.seen(row, R.id.rv_overview);
        ShadowLooper.idleMainLooper();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < overview.getChildCount(); i++) {
            items.add(Seen.text(overview.getChildAt(i), R.id.tv_flight_overview_name));
        }
        assertEquals(List.of("Saver", "Economy\nClass"), items);
        // closed again, the row is picked
        Seen.tap(row, R.id.rl_expand_flight_overview);
        assertFalse(overview.isShown());

        // the review prices it for both adults
        Seen.tap(row);
        FlightReviewActivity review = Robolectric.buildActivity(FlightReviewActivity.class, next(FlightReviewActivity.class)).setup().get();
        TextView total = review.findViewById(R.id.review_total_fare);
        String expected = TextFormatter.formatPriceText(picked.getTotalFare(), review);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> expected.contentEquals(total.getText()), 10000));
        Seen.tap(review, R.id.review_proceed_button);
        Intent travellersIntent = next(PassengerActivity.class);

        // each adult's row opens the details, where both get a title and a name
        PaymentFixture.signIn(app, ECASH_USER);
        PassengerActivity travellers = Robolectric.buildActivity(PassengerActivity.class, travellersIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected, Seen.text(travellers, R.id.txt_total_price));
        ListView list = Seen.seen(travellers, R.id.passenger_listview);
        assertEquals(2, list.getAdapter().getCount());
        Seen.tapItem(list, 0);
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout details = Seen.seen(travellers, R.id.layout_list_in_frag_add_pass_detail);
        String[][] names = {{"Ravi", "Kumar"}, {"Asha", "Rao"}};
        for (int i = 0; i < 2; i++) {
            View adult = details.getChildAt(i);
            Seen.tap(adult, i == 0 ? R.id.rb_title_mr : R.id.rb_title_ms);
            ((MaterialInputText) Seen.seen(adult, R.id.editFirstNameInRowPassDetailBody)).setText(names[i][0]);
            ((MaterialInputText) Seen.seen(adult, R.id.editLastNameInRowPassDetailBody)).setText(names[i][1]);
        }
        Seen.tap(travellers, R.id.btn_done_in_frag_add_pass_detail);
        shadowOf(Looper.getMainLooper()).idle();
        ListView named = Seen.seen(travellers, R.id.passenger_listview);
        assertEquals("Mr. Ravi Kumar", Seen.text(named.getChildAt(0), R.id.passenger_heading_textView));
        assertEquals("Ms. Asha Rao", Seen.text(named.getChildAt(1), R.id.passenger_heading_textView));
        Seen.type(travellers, R.id.email_address_edittext, ECASH_USER);
        Seen.type(travellers, R.id.isd_code_edit_text, "+91");
        Seen.type(travellers, R.id.mobile_number_edittext, "9812345678");
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        Seen.tap(travellers, R.id.proceed_button);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));

        // eCash pays it all; the ticket
        PaymentOptionsActivity pay = Robolectric.buildActivity(PaymentOptionsActivity.class, next(PaymentOptionsActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Seen.tap(((BottomBarView) pay.findViewById(com.zalritro.payment.R.id.bottombar_view)).getProceedToPayBtn());
        assertTrue(MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent ticketIntent = next(TicketConfirmedActivity.class);
        String superPnr = SharedPreferenceUtils.getSuperPNR(app);
        TicketConfirmedActivity ticket = Robolectric.buildActivity(TicketConfirmedActivity.class, ticketIntent).setup().get();
        TextView reference = ticket.findViewById(R.id.booking_ref_no_tv);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> reference.getText().toString().endsWith(superPnr), 10000));
        Seen.seen(reference);
        assertEquals(ticket.getString(R.string.flight_booking_confirm_status_txt), Seen.text(ticket, R.id.booking_status_tv));
        // the flight's airline code over its number, once each
        assertEquals(picked.getFlightCode().replace('-', '\n'), Seen.text(ticket, R.id.flightcode_textview));
        // the flight card reads the departure, then the arrival, each under its label, and the fare's name
        android.view.ViewGroup departure = Seen.seen(ticket, R.id.flight_source_frame);
        android.view.ViewGroup arrival = Seen.seen(ticket, R.id.flight_destination_frame);
        assertEquals(ticket.getString(R.string.flight_ticket_departure), Seen.text(departure.getChildAt(0)));
        assertEquals(ticket.getString(R.string.flight_ticket_arrival), Seen.text(arrival.getChildAt(0)));
        assertEquals("DEL", Seen.text(departure, R.id.origin_textview));
        assertEquals(picked.getDepartureDateTime().substring(11, 16), Seen.text(departure, R.id.departtime_textview));
        assertEquals("BOM", Seen.text(arrival, R.id.dest_textview));
        assertEquals(picked.getArrivalDateTime().substring(11, 16), Seen.text(arrival, R.id.arrivaltime_textview));
        int[] departs = new int[2];
        int[] arrives = new int[2];
        departure.getLocationInWindow(departs);
        arrival.getLocationInWindow(arrives);
        assertTrue(departs[1] + departure.getHeight() <= arrives[1]);
        assertEquals("Saver", Seen.text(ticket, R.id.fare_type_txt));
        // both travellers, with their titles
        List<String> shown = new ArrayList<>();
        for (View name : views(ticket.getWindow().getDecorView(), R.id.traveler_name)) {
            shown.add(Seen.text(name));
        }
        assertEquals(List.of("Mr. Ravi Kumar", "Ms. Asha Rao"), shown);

        // the rating card at the ticket's foot (its score grid hidden by the card) opens the flights survey page and stays
        assertEquals(ticket.getString(R.string.nps_card_title), Seen.text(ticket, R.id.promote_score_card_title));
        while (shadowOf(ticket).getNextStartedActivity() != null) {
        }
        Seen.tap(ticket, R.id.submit_rating);
        Intent survey = shadowOf(ticket).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, survey.getAction());
        assertEquals("flights_android", survey.getData().getQueryParameter("source"));
        Seen.seen(ticket, R.id.promote_score_card_title);

        // signed in, the home's recent trips list the flight at its India times, as its trip page reads them
        com.zalritro.mini.Screens.signedIn(ECASH_USER);
        ActivityController<com.zalritro.base.activity.HomeActivity> home = com.zalritro.HomeTabs.open(app);
        RecyclerView trips = home.get().findViewById(com.zalritro.base.R.id.rl_recent_bookings);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> trips.getAdapter() != null && trips.getChildCount() == 1, 10000));
        View recent = Seen.seen(trips.getChildAt(0));
        String leaves = picked.getDepartureDateTime().substring(11, 16);
        assertEquals(leaves, Seen.text(recent, com.zalritro.base.R.id.tv_time_depart));
        assertEquals(picked.getArrivalDateTime().substring(11, 16), Seen.text(recent, com.zalritro.base.R.id.tv_time_arrive));
        Activity trip = com.zalritro.HomeTabs.recentTripPage(home.get(), recent);
        assertEquals(java.time.LocalTime.parse(leaves).format(java.time.format.DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.ENGLISH)).toLowerCase(),
                Seen.text(trip, com.zalritro.base.R.id.tv_time_depart));
        com.zalritro.HomeTabs.close(home);
    }

    /**
     * The company user (data/login/users.json: user type SME) searches a one-way flight from the home: its results
     * list (the company-user rows), the first is reviewed, his details given, and the company's cash pool
     * (data/payment/users.json) pays it: the pool's balance and the fare to pay, then his ticket.
     */
    @Test
    public void rohansOneWayFlightFromTheHomeIsPaidFromTheCashPoolToItsTicket() throws Exception {
        String rohan = "rohan.iyer@example.com";
        com.zalritro.mini.Screens.signedIn(rohan);
        FlightSearchResultsActivity results = resultsFor(formFromHomesTile(), "BLR", "Bengaluru", "DEL", "New Delhi");
        RecyclerView rows = Seen.seen(results, R.id.recycleViewOneWayFlight);
        assertTrue(MainLooper.runUntil(() -> rows.getChildCount() > 0, 10000));
        FlightDetails picked = ((FlightOneWayAdapter) rows.getAdapter()).getFlightAt(0);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(picked.getFlightCode(), Seen.text(row, R.id.tv_flight_number));
        // the company user's row offers its fare to pick (one adult: the fare is the total)
        String fare = TextFormatter.formatPriceText(picked.getTotalFare(), results);
        assertEquals("Regular Fare", Seen.text(row, R.id.txt_regular_fare));
        assertEquals(fare, Seen.text(row, R.id.radio_btn_regular_fare));
        Seen.tap(row);
        FlightReviewActivity review = com.zalritro.mini.Screens.open(next(FlightReviewActivity.class));
        TextView total = review.findViewById(R.id.review_total_fare);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> fare.contentEquals(total.getText()), 10000));
        Seen.tap(review, R.id.review_proceed_button);

        PassengerActivity travellers = com.zalritro.mini.Screens.open(next(PassengerActivity.class));
        rohanTravels(travellers, rohan);
        Seen.tap(travellers, R.id.proceed_button);
        PaymentOptionsActivity pay = com.zalritro.mini.Screens.open(com.zalritro.mini.Screens.next(travellers, PaymentOptionsActivity.class));
        View pool = PaymentFixture.cashPool(pay);
        assertEquals(fare, Seen.text(pool, com.zalritro.payment.R.id.payable_amount_txt).trim());
        PaymentFixture.useEachControl(pool, "FLYNEW"); // what the pool's page offers, used before paying
        PaymentFixture.paidThroughReturnPage(pay);
        TicketConfirmedActivity ticket = com.zalritro.mini.Screens.open(com.zalritro.mini.Screens.next(pay, TicketConfirmedActivity.class));
        TextView reference = ticket.findViewById(R.id.booking_ref_no_tv);
        String superPnr = SharedPreferenceUtils.getSuperPNR(app);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> reference.getText().toString().endsWith(superPnr), 10000));
        assertEquals(ticket.getString(R.string.flight_booking_confirm_status_txt), Seen.text(ticket, R.id.booking_status_tv));
        assertEquals("Mr. Rohan Iyer", Seen.text(ticket, R.id.traveler_name));
        // the payment server's answer for him now: the pool less the fare
        JsonObject info = com.zalritro.hotels.passenger.view.PassengerHotelActivityTest.post(
                server.url() + "/ccwebapp/mobile/common/mcommonandroid/getPaymentInfoV2.htm", "cust_email=" + rohan);
        assertEquals(String.valueOf(50000 - Math.round(picked.getTotalFare())), info.getAsJsonObject("cashPoolJSON").get("userBalance").getAsString());
    }

    /** The company user picks his row's regular fare by its radio button: that fare is reviewed. */
    @Test
    public void aCompanyUsersFarePickedByItsRadioButtonGoesToTheReview() throws Exception {
        com.zalritro.mini.Screens.signedIn("rohan.iyer@example.com");
        FlightSearchResultsActivity results = resultsFor(formFromHomesTile(), "BLR", "Bengaluru", "DEL", "New Delhi");
        RecyclerView rows = Seen.seen(results, R.id.recycleViewOneWayFlight);
        assertTrue(MainLooper.runUntil(() -> rows.getChildCount() > 0, 10000));
        FlightDetails picked = ((FlightOneWayAdapter) rows.getAdapter()).getFlightAt(0);
        String fare = TextFormatter.formatPriceText(picked.getTotalFare(), results);
        Seen.tap(rows.findViewHolderForAdapterPosition(0).itemView, R.id.radio_btn_regular_fare);
        FlightReviewActivity review = com.zalritro.mini.Screens.open(next(FlightReviewActivity.class));
        TextView total = review.findViewById(R.id.review_total_fare);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> fare.contentEquals(total.getText()), 10000));
    }

    /** The next screen started of this class (the airport picker's start, for a result, is passed by). */
    private Intent next(Class<? extends Activity> screen) {
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
            if (screen.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        throw new AssertionError("no " + screen.getSimpleName() + " started; calls " + server.calls());
    }

    /** The views of this id under the view, in order. */
    private static List<View> views(View view, int id) {
        List<View> found = new ArrayList<>();
        if (view.getId() == id) {
            found.add(view);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            found.addAll(views(((android.view.ViewGroup) view).getChildAt(i), id));
        }
        return found;
    }

    /** Home as the app opens it, its flights tile tapped: the form the tile starts. Home is closed then. */
    private Intent formFromHomesTile() {
        ActivityController<com.zalritro.base.activity.HomeActivity> home = Robolectric.buildActivity(
                com.zalritro.base.activity.HomeActivity.class, new Intent(app, com.zalritro.base.activity.HomeActivity.class)).setup();
        String flights = app.getString(com.zalritro.base.R.string.flights_header);
        View[] tile = new View[1];
        assertTrue(MainLooper.runUntil(() -> {
            RecyclerView tiles = home.get().findViewById(com.zalritro.base.R.id.recycler_view_home_lobs);
            for (int i = 0; tiles != null && i < tiles.getChildCount(); i++) {
                if (flights.equals(Seen.text(tiles.getChildAt(i), com.zalritro.base.R.id.tv_lob_title))) {
                    tile[0] = tiles.getChildAt(i);
                }
            }
            return tile[0] != null;
        }, 10000));
        Seen.tap(tile[0]);
        Intent form = null;
        for (Intent next = shadowOf(home.get()).getNextStartedActivity(); next != null && form == null; next = shadowOf(home.get()).getNextStartedActivity()) {
            form = FlightBookingActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()) ? next : null;
        }
        assertNotNull("the flights tile opens the form", form);
        home.pause().stop().destroy();
        return form;
    }

    @Test
    public void aPaidFlightTheAirlineCannotTicketIsRefundedAsTheUserChooses() throws Exception {
        // the schedules leave Delhi-Bengaluru's 6E-6135 no seat at ticketing
        FlightSearchResultsActivity results = resultsFor(formFromHomesTile(), "DEL", "New Delhi", "BLR", "Bengaluru");
        int fare = Math.round(listed(results).get(0).getTotalFare());
        Intent ticketIntent = paidFirstFlight(results);
        TicketConfirmedActivity ticket = Robolectric.buildActivity(TicketConfirmedActivity.class, ticketIntent).setup().get();
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        // the unconfirmed ticket reads the amount paid and its traveller
        assertEquals("Total amount paid", Seen.text(ticket, R.id.faresummary_text_textview));
        String paid = Seen.text(ticket, R.id.consolidated_price_textview);
        assertTrue(paid, paid.replace(",", "").endsWith(String.valueOf(fare)));
        assertEquals("Mr. Ravi Kumar", Seen.text(ticket, R.id.traveler_name));
        String booked = Seen.text(ticket, R.id.booking_ref_no_tv).substring("Booking Reference no. ".length());
        Intent refundIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(AirFailedAutoRefundActivity.class.getName(), refundIntent.getComponent().getClassName());

        // the user takes the refund as eCash
        AirFailedAutoRefundActivity refund = Robolectric.buildActivity(AirFailedAutoRefundActivity.class, refundIntent).setup().get();
        assertEquals(refund.getString(R.string.title_activity_air_failed_auto_refund),
                Seen.text(refund.getSupportActionBar().getCustomView(), R.id.app_header_textview));
        RadioButton ecash = Seen.seen(refund, R.id.ecash_immediately_id);
        assertTrue(ecash.getText().toString(), ecash.getText().toString().contains(String.valueOf(fare)));
        Seen.tap(ecash);
        Seen.tap(refund, R.id.process_refund_id);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        JsonObject kept = Bookings.find(FlightSharedPreferenceUtils.getConfirmationResultsResultsData(app)
                .getConfirmTicketResponse().getYatraRefNo());
        assertEquals("Refunded", kept.get("bookingStatus").getAsString());
        assertEquals("ecash", kept.get("refundMode").getAsString());

        ProcessRefundResponseActivity result = Robolectric.buildActivity(ProcessRefundResponseActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        String shown = Seen.text(result, R.id.confirmation_message_id);
        assertTrue(shown, shown.contains(fare + " has been added to your eCash"));
        // it reads from the title down to the button; the signed-in user is told where the eCash is
        assertEquals("Refund Processed", Seen.text(result, R.id.processed_message_id));
        assertEquals("See it under eCash on the home screen.", Seen.text(result, R.id.in_case_login_and_continue_message_id));
        assertEquals("Create New Booking", Seen.text(result, R.id.create_booking_and_login_continue_booking_id));
        int above = Integer.MIN_VALUE;
        for (int id : new int[] {R.id.processed_message_id, R.id.confirmation_message_id, R.id.note_message_id,
                R.id.in_case_login_and_continue_message_id, R.id.email_id, R.id.phone_no_id, R.id.create_booking_and_login_continue_booking_id}) {
            int[] at = new int[2];
            Seen.seen(result, id).getLocationOnScreen(at);
            assertTrue(result.getResources().getResourceEntryName(id) + " below the one before", at[1] > above);
            above = at[1];
        }
        // the header's back reads Back and asks before leaving the screen
        assertEquals("Back", Seen.touchWord(result.findViewById(R.id.left_menu_word)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // My eCash, from the home's wallet: the fare the eCash paid is back in it
        ActivityController<com.zalritro.base.activity.HomeActivity> home = com.zalritro.HomeTabs.open(app);
        Seen.tap(home.get(), com.zalritro.base.R.id.walletIcon);
        Activity mine = Robolectric.buildActivity(com.zalritro.base.activity.EcashActivity.class, com.zalritro.HomeTabs.nextStarted(home.get())).setup().get();
        assertTrue(MainLooper.runUntil(() -> ((TextView) mine.findViewById(com.zalritro.base.R.id.ecash_total)).length() > 0, 10000));
        assertEquals("\u20b916,500", Seen.text(mine, com.zalritro.base.R.id.ecash_total));
        // its lines name the booking as the ticket did
        RecyclerView lines = mine.findViewById(com.zalritro.base.R.id.recycler_view_ecash_transactions);
        ShadowLooper.idleMainLooper();
        assertEquals("Refund of booking " + booked, Seen.text(lines.findViewHolderForAdapterPosition(1).itemView, com.zalritro.base.R.id.textView_cash_earned_for));
        assertEquals("Spent on booking " + booked, Seen.text(lines.findViewHolderForAdapterPosition(2).itemView, com.zalritro.base.R.id.textView_cash_earned_for));
        // the trips tab: the refunded flight is no upcoming trip; it is listed with the cancelled ones, by its reference
        String refNo = kept.get("bookingId").getAsString();
        com.zalritro.base.fragments.MyBookingsFragment trips = com.zalritro.HomeTabs.tripsTab(home.get());
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> com.zalritro.HomeTabs.trips(trips.getCancelledFragment()).contains(refNo), 10000));
        assertEquals(List.of(), com.zalritro.HomeTabs.trips(trips.getUpcomingFragment()));
        View cancelledTab = ((com.ogaclejapan.smarttablayout.SmartTabLayout) trips.getView().findViewById(com.zalritro.base.R.id.smart_tab_layout)).getTabAt(2);
        assertEquals("Cancelled", Seen.text(Seen.tap(cancelledTab), com.zalritro.base.R.id.custom_tab_text));
        frames(home.get(), Duration.ofMillis(600));
        assertEquals("Ref# " + refNo, Seen.text(trips.getCancelledFragment().getView(), com.zalritro.base.R.id.flight_pnr));
        String refundPage = com.zalritro.HomeTabs.read(server.url() + "/web/www.zalritro.com/online/know-your-refund-status?bookingId=" + refNo);
        assertTrue(refundPage, refundPage.contains("Booking " + refNo + " was cancelled; the refund is on its way."));
        // asked with the reference the ticket printed (its superPnr), the page finds the same booking
        String byTicket = com.zalritro.HomeTabs.read(server.url() + "/web/www.zalritro.com/online/know-your-refund-status?bookingId=" + booked);
        assertTrue(byTicket, byTicket.contains("Booking " + booked + " was cancelled; the refund is on its way."));
        com.zalritro.HomeTabs.close(home);
    }

    /**
     * The first listed flight picked, priced on the review, one adult's details given and paid all
     * with eCash: the ticket screen's intent.
     */
    private Intent paidFirstFlight(FlightSearchResultsActivity results) throws Exception {
        // the user taps the first row of the results
        RecyclerView rows = Seen.seen(results, R.id.recycleViewOneWayFlight);
        FlightDetails picked = ((FlightOneWayAdapter) rows.getAdapter()).getFlightAt(0);
        Seen.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent reviewIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(FlightReviewActivity.class.getName(), reviewIntent.getComponent().getClassName());

        FlightReviewActivity review = Robolectric.buildActivity(FlightReviewActivity.class, reviewIntent).setup().get();
        TextView total = review.findViewById(R.id.review_total_fare);
        String expected = TextFormatter.formatPriceText(picked.getTotalFare(), review);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> expected.contentEquals(total.getText()), 10000));
        LinearLayout legs = review.findViewById(R.id.review_legs_container);
        assertEquals(1, legs.getChildCount());
        return paidOnReview(review, expected);
    }

    /** The company user (data/login/users.json) as the one adult: his title, names and contact. */
    private static void rohanTravels(PassengerActivity travellers, String rohan) {
        Seen.tap(travellers, R.id.rb_title_mr);
        ((MaterialInputText) Seen.seen(travellers, R.id.edit_first_name_in_act_pass_list)).setText("Rohan");
        ((MaterialInputText) Seen.seen(travellers, R.id.edit_last_name_in_act_pass_list)).setText("Iyer");
        Seen.type(travellers, R.id.email_address_edittext, rohan);
        Seen.type(travellers, R.id.isd_code_edit_text, "+91");
        Seen.type(travellers, R.id.mobile_number_edittext, "9812345678");
    }

    /**
     * The review's flights (priced at {@code expected}) booked: one adult's details given and paid all
     * with eCash: the ticket screen's intent.
     */
    private Intent paidOnReview(FlightReviewActivity review, String expected) throws Exception {
        Seen.tap(review, R.id.review_proceed_button);
        Intent travellersIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(PassengerActivity.class.getName(), travellersIntent.getComponent().getClassName());

        // one adult: title, names and contact, then pay (signed in: eCash is offered to a signed-in user)
        com.zalritro.mini.Screens.signedIn(ECASH_USER);
        PassengerActivity travellers = Robolectric.buildActivity(PassengerActivity.class, travellersIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the review left the booking's total and its super PNR (the stand-in's pricing) for them
        assertEquals(expected, Seen.text(travellers, R.id.txt_total_price));
        assertTrue(SharedPreferenceUtils.getSuperPNR(app), SharedPreferenceUtils.getSuperPNR(app).matches("SP\\d+"));
        Seen.tap(travellers, R.id.rb_title_mr);
        ((MaterialInputText) Seen.seen(travellers, R.id.edit_first_name_in_act_pass_list)).setText("Ravi");
        ((MaterialInputText) Seen.seen(travellers, R.id.edit_last_name_in_act_pass_list)).setText("Kumar");
        Seen.type(travellers, R.id.email_address_edittext, ECASH_USER);
        // the ISD code's list opens on its default row (the 94th country by name): Set at once takes it
        Seen.tap(travellers, R.id.isd_code_edit_text);
        shadowOf(Looper.getMainLooper()).idle();
        Seen.tap(ShadowDialog.getLatestDialog(), android.R.id.button1);
        assertEquals("+39", Seen.text(travellers, R.id.isd_code_edit_text));
        // then a country picked from the list the field opens
        Seen.tap(travellers, R.id.isd_code_edit_text);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog codes = ShadowDialog.getLatestDialog();
        ListView countries = Seen.seen(codes, R.id.isdcode_listview);
        View india = null;
        for (int i = 0; i < countries.getChildCount(); i++) {
            india = "India".equals(Seen.text(countries.getChildAt(i), R.id.country_name_textview)) ? countries.getChildAt(i) : india;
        }
        assertEquals("+91  -", Seen.text(india, R.id.radiobtn).trim());
        Seen.tap(india);
        Seen.tap(codes, android.R.id.button1);
        assertEquals("+91", Seen.text(travellers, R.id.isd_code_edit_text));
        Seen.type(travellers, R.id.mobile_number_edittext, "9812345678");
        // the review is saved with them: its answer's payment options and the contact's eCash are the payment screen's
        Seen.tap(travellers, R.id.proceed_button);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent payIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(PaymentOptionsActivity.class.getName(), payIntent.getComponent().getClassName());

        // eCash pays it all
        PaymentOptionsActivity pay = Robolectric.buildActivity(PaymentOptionsActivity.class, payIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Seen.tap(((BottomBarView) pay.findViewById(com.zalritro.payment.R.id.bottombar_view)).getProceedToPayBtn());
        assertTrue(MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent ticketIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(TicketConfirmedActivity.class.getName(), ticketIntent.getComponent().getClassName());
        return ticketIntent;
    }

    @Test
    public void theCalendarMarksTheComingHolidaysAndItsUpcomingHolidaysOpenThePlanner() {
        FlightBookingActivity search = Robolectric.buildActivity(FlightBookingActivity.class, formFromHomesTile()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // a date tap within 500 ms of the last is dropped
        Seen.tap(search, R.id.departuredate_linearlayout);
        shadowOf(Looper.getMainLooper()).idle();
        FareCalendarPickerFragment calendar = (FareCalendarPickerFragment) search.getSupportFragmentManager()
                .findFragmentByTag("FlightDatePickerFragment");
        // the calendar asks the holidays as it opens, and marks them on its months: the next one, not the day after
        LocalDate holiday = Calendars.nextHoliday();
        Calendars.holidaysAnswered(app);
        assertTrue(Calendars.marked(calendar, holiday));
        assertFalse(Calendars.marked(calendar, holiday.plusDays(1)));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertEquals("Upcoming holidays", Seen.text(Seen.tap(calendar.getView(), R.id.txt_holiday)));
        assertTrue(MainLooper.runUntil(() -> search.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HolidayPlannerFragment && f.getView() != null), 10000));
        shadowOf(Looper.getMainLooper()).idle();
        View planner = search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HolidayPlannerFragment).findFirst().get().requireView();
        assertEquals(Calendars.plannerLine(holiday), Calendars.plannerHolidays(planner).get(0));
        assertEquals("Upcoming holidays", Seen.text(search, R.id.app_header_textview));

        // the phone's Back closes the planner: the calendar again, under its own header
        search.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Select Date", Seen.text(search, R.id.app_header_textview));
        Seen.seen(calendar.getView(), R.id.txt_holiday);
    }

    @Test
    public void aDatePickedOnTheFareCalendarShowsItsFareAndIsTheDateSearched() {
        // three weeks ahead
        LocalDate day = LocalDate.now().plusDays(21);
        String[] fare = new String[1];
        FlightSearchResultsActivity results = resultsOn(day, fare);
        for (FlightDetails flight : listed(results)) {
            assertTrue(flight.getDepartureDateTime(), flight.getDepartureDateTime().startsWith(day.toString()));
        }
        // the day's fare on the calendar is its cheapest flight's
        assertEquals(Utils.formatPriceValue(listed(results).get(0).getTotalFarePerAdult(), app), fare[0]);
    }

    /** The form's fare calendar, opened from the departure date, with this day tapped. */
    private FareCalendarPickerFragment departOn(FlightBookingActivity search, LocalDate day) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // a date tap within 500 ms of the last is dropped
        Seen.tap(search, R.id.departuredate_linearlayout);
        shadowOf(Looper.getMainLooper()).idle();
        FareCalendarPickerFragment calendar = (FareCalendarPickerFragment) search.getSupportFragmentManager()
                .findFragmentByTag("FlightDatePickerFragment");
        assertNotNull("the date opens the calendar", calendar);

        // a whole month (its title and six rows of 56dp) fits in the month list, which takes the room the tabs and OK leave
        assertTrue(Seen.seen(calendar.getView(), R.id.animator).getHeight() >= 7 * 56 * app.getResources().getDisplayMetrics().density);
        Calendars.holidaysAnswered(app);
        Calendars.tapDay(calendar, day);
        return calendar;
    }

    /**
     * The Delhi-Mumbai search of this day, picked on the form's fare calendar, with its results
     * listed; fare[0] is the day's fare the calendar showed.
     */
    private FlightSearchResultsActivity resultsOn(LocalDate day, String[] fare) {
        ActivityController<FlightBookingActivity> form = Robolectric.buildActivity(FlightBookingActivity.class,
                new Intent(app, FlightBookingActivity.class)).setup();
        FlightBookingActivity search = form.get();
        // the form asks its route's fares on resume: the default route's, then, back from the
        // airport picker, the picked route's
        assertTrue(MainLooper.runUntil(() -> FlightSharedPreferenceUtils.getFareCalendar(app) != null, 10000));
        search.onPlacesSelected("DEL", "New Delhi", "IN", "BOM", "Mumbai", "IN");
        form.pause().resume();
        assertTrue(MainLooper.runUntil(() -> FlightSharedPreferenceUtils.getFareCalendar(app) != null, 10000));
        FareCalendarPickerFragment calendar = departOn(search, day);
        // the depart tab reads the picked day and its fare
        assertEquals(day.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM", java.util.Locale.US)) + ", ",
                Seen.text(calendar.getView(), R.id.depart_date_text));
        fare[0] = Seen.text(calendar.getView(), R.id.depart_date_fare);
        Seen.tap(calendar.getView(), R.id.btn_ok);
        shadowOf(Looper.getMainLooper()).idle();

        Seen.tap(search, R.id.search_button);
        shadowOf(Looper.getMainLooper()).idle();
        FlightSearchResultsActivity results = Robolectric.buildActivity(FlightSearchResultsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> !listed(results).isEmpty(), 10000));
        return results;
    }

    private static List<FlightDetails> listed(FlightSearchResultsActivity results) {
        for (Fragment fragment : results.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FlightOneWayResultsFragment) {
                List<FlightDetails> flights = ((FlightOneWayResultsFragment) fragment).getOriginalFlights();
                if (flights != null) {
                    return flights;
                }
            }
        }
        return new ArrayList<>();
    }

    /** The round trip searched from this form, with both legs listed. */
    private FlightSearchResultsActivity roundTripResults(FlightBookingActivity search) {
        Seen.tap(search, R.id.search_button);
        shadowOf(Looper.getMainLooper()).idle();
        FlightSearchResultsActivity results = Robolectric.buildActivity(FlightSearchResultsActivity.class,
                next(FlightSearchResultsActivity.class)).setup().get();
        RecyclerView departs = results.findViewById(R.id.recyclerViewDeparture);
        RecyclerView returns = results.findViewById(R.id.recyclerViewReturn);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(
                () -> departs.getAdapter().getItemCount() > 0 && returns.getAdapter().getItemCount() > 0, 10000));
        // the screen's first filter pass (300 ms after the filters load) keeps both legs listed
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return results;
    }

    /** The one-way Delhi-Mumbai search from the form, with its results listed. */
    private FlightSearchResultsActivity delhiMumbaiResults() {
        return resultsFor("DEL", "New Delhi", "BOM", "Mumbai");
    }

    /** The one-way search of this route from the form, with its results listed. */
    private FlightSearchResultsActivity resultsFor(String from, String fromCity, String to, String toCity) {
        return resultsFor(new Intent(app, FlightBookingActivity.class), from, fromCity, to, toCity);
    }

    /** The one-way search of this route from the form this intent opens, with its results listed. */
    private FlightSearchResultsActivity resultsFor(Intent form, String from, String fromCity, String to, String toCity) {
        FlightBookingActivity search = searchScreenWithRoute(form, from, fromCity, to, toCity);
        Seen.tap(search, R.id.search_button);
        shadowOf(Looper.getMainLooper()).idle();
        FlightSearchResultsActivity results = Robolectric.buildActivity(FlightSearchResultsActivity.class,
                next(FlightSearchResultsActivity.class)).setup().get();
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> !listed(results).isEmpty(), 10000));
        return results;
    }

    @Test
    public void aSavedInfantIsListedByNameAmongTheTravellersToPick() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(screen);
        screen.setContentView(list);
        ArrayList<PaxDetails> adults = new ArrayList<>(List.of(new PaxDetails(1, "Mr", "Vikram", "Rao")));
        ArrayList<PaxDetails> infants = new ArrayList<>(List.of(new PaxDetails(2, "Miss", "Tara", "Rao")));
        list.setAdapter(new PassengerSelectionAdapter(screen, adults, new ArrayList<>(), infants, 1, 0, 1, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Miss Tara Rao", Seen.text(list.getChildAt(1), R.id.txtPassenegerNameInRowAddPass));
    }

    /** The company user's round trip offers the return leg's fare by its radio button, with its price, as the depart leg's. */
    @Test
    public void aCompanyUsersRoundTripOffersTheReturnFareByItsRadioButton() {
        com.zalritro.mini.Screens.signedIn("rohan.iyer@example.com");
        FlightBookingActivity search = searchScreenWithRoute(formFromHomesTile(), "DEL", "New Delhi", "BOM", "Mumbai");
        Seen.tap(search, R.id.rb_round_trip);
        FlightSearchResultsActivity results = roundTripResults(search);
        FlightRoundTripResultsFragment legs = (FlightRoundTripResultsFragment) results.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof FlightRoundTripResultsFragment).findFirst().get();
        View row = ((RecyclerView) results.findViewById(R.id.recyclerViewReturn)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Regular Fare", Seen.text(row, R.id.txt_regular_fare));
        assertEquals(TextFormatter.formatPriceValue(legs.returnAdapter.getFlightDetail(0).getAllFares().get(0).getTotalFarePerAdult(), results),
                Seen.text(row, R.id.radio_btn_normal_fare));
    }

    /** The review answers a round trip's picked pair with no seats left: OK on its message searches the round trip again. */
    @Test
    public void aRoundTripsPairWithNoSeatsLeftIsSearchedAgainOnOk() {
        FlightBookingActivity search = searchScreenWithRoute(formFromHomesTile(), "DEL", "New Delhi", "BOM", "Mumbai");
        Seen.tap(search, R.id.rb_round_trip);
        FlightSearchResultsActivity results = roundTripResults(search);
        int calls = server.calls().size();
        // as the review screen answers the pair
        Intent answer = new Intent()
                .putExtra("res_code", com.zalritro.commonnetworking.commons.enums.ResponseCodes.NO_SEATS_AVAILABLE.getResponseValue())
                .putExtra("res_message", "No seats are left on this flight");
        results.onActivityResult(com.zalritro.flights.utils.ActivityRequestCodes.SEARCH_FLIGHTS_REQUEST.ordinal(), Activity.RESULT_OK, answer);
        android.app.Dialog message = ShadowDialog.getLatestDialog();
        Seen.tap(message, android.R.id.button1);
        RecyclerView departs = results.findViewById(R.id.recyclerViewDeparture);
        RecyclerView returns = results.findViewById(R.id.recyclerViewReturn);
        assertTrue("calls " + server.calls(), MainLooper.runUntil(() -> server.calls().size() > calls
                && departs.getAdapter().getItemCount() > 0 && returns.getAdapter().getItemCount() > 0, 10000));
    }
}
