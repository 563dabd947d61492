/*
 * Robolectric tests that drive the bus search form, its results screen, the filter screen, the
 * calendar and the city picker by taps, then check the Intent extras each screen starts and the
 * rows it shows. Every test runs between pointAppAtServer, which starts a server for the
 * application context, and stopServer, which clears the static and singleton state those screens
 * share so a later test starts blank. The helpers formWith and search write the cities into
 * AppPreferences before the form is built and tap through to the Intent for the results. The
 * helper fares reads the shown prices as numbers, so sorting and filtering can be checked as plain
 * lists. One test sorts BusDataObjects with BusDepartureComparator directly, with no screen.
 */
package com.zalritro.mini.bus.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.preferences.AppPreferences;
import app.util.flight.BusDepartureComparator;
import app.util.flight.FilterManager;
import com.zalritro.Calendars;
import com.zalritro.Seen;
import com.zalritro.appcommons.fragments.HolidayPlannerFragment;
import com.zalritro.base.activity.ModulesActivity;
import com.zalritro.mini.Screens;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.appcommon.database.BaseDao;
import com.zalritro.mini.appcommon.model.BusDataObject;
import com.zalritro.mini.appcommon.ui.activity.YatraCalenderActivity;
import com.zalritro.mini.bus.model.BusResult;
import com.zalritro.mini.bus.ui.fragment.BusSrpFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/** Bus search form: the cities and date on the form are searched and the buses found open the results. */
@RunWith(RobolectricTestRunner.class)
public class BookBusTicketActivityTest {

    private StandInServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
    }

    @After
    public void stopServer() {
        Context app = RuntimeEnvironment.getApplication();
        // The city listener is held through a static setter, so it is set back to null here;
        // otherwise a listener set during one test would still be in place for the next.
        LeavingFromGoingToActivity.setCityResultListener(null);
        // FilterManager is a singleton that the results and filter screens share; its filters,
        // search state and enabled flag are cleared so a filter applied in one test does not
        // narrow the next test's results.
        FilterManager.getInstance().reset();
        FilterManager.getInstance().setSearchState(null);
        FilterManager.getInstance().setFiltersEnabled(false);
        BaseDao.closeAll();
        AppServerSetting.stop(app, server);
    }

    private BookBusTicketActivity formWith(String from, String to) {
        // the cities the city picker saved last time fill the form
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setCitySource(from);
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setCityDestination(to);
        // setup() takes the activity through create, start and resume, so the preferences must be
        // written before this call for the form to show them.
        return Robolectric.buildActivity(BookBusTicketActivity.class).setup().get();
    }

    /** The search of a form with these cities for tomorrow: the results screen it starts. */
    private Intent search(String from, String to) {
        BookBusTicketActivity activity = formWith(from, to);
        // Tomorrow is chosen explicitly so the journey_date extra has a value the first test can
        // compute and compare.
        Seen.tap(activity, R.id.tv_tomorrow);
        Seen.tap(activity, R.id.btn_find_buses);
        // Only the Intent the form started is returned; the results screen is not created here, so
        // callers that need it build it from this Intent.
        return Screens.next(activity, SRPActivity.class);
    }

    @Test
    public void searchOfTheFormOpensTheResultsWithTheBusesOfTheRouteAndDate() {
        Intent intent = search("Bangalore", "Mysore");
        assertEquals(SRPActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Bangalore", intent.getStringExtra("source_city"));
        assertEquals("Mysore", intent.getStringExtra("destination_city"));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Calendar.add rolls over months, so a run on the last day of a month expects the first
        // day of the next, formatted as yyyy-MM-dd in the US locale.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow.getTime()), intent.getStringExtra("journey_date"));
        // The buses travel inside the Intent as a serialized BusResult, so they can be counted
        // without opening the results screen.
        BusResult result = (BusResult) intent.getSerializableExtra("search data bus result");
        List<BusDataObject> buses = result.getBusResult().getBusDataCollection().get(0);
        // the three buses of the route in the data (the server's summary row is dropped by the form)
        assertEquals(3, buses.size());
    }

    @Test
    public void sameCityOnBothSidesIsRefusedWithoutASearch() {
        BookBusTicketActivity activity = formWith("Mysore", "Mysore");
        // Both texts are checked before the tap to show that the form really loaded the same city
        // on both sides.
        assertEquals("Mysore", Seen.text(activity, R.id.tv_source));
        assertEquals("Mysore", Seen.text(activity, R.id.tv_destination));
        Seen.tap(activity, R.id.btn_find_buses);

        Seen.seen(activity, R.id.tv_error_cities_same);
        // The refusal starts no activity, so the next started activity is null.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theSwapOfTheFormTheHomeOpensPutsToInFromAndFromInTo() {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setCitySource("Bangalore");
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setCityDestination("Mysore");
        // The form is whatever ModulesActivity the home's bus tile starts, not a
        // BookBusTicketActivity built directly.
        ModulesActivity form = Screens.open(Screens.fromHomeTile(R.string.bus_header));
        assertEquals("Swap", Seen.touchWord(form.findViewById(R.id.btn_switch_place_word)));
        // A second of main-looper time lets delayed work from the swap run before the two texts
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Mysore", Seen.text(form, R.id.tv_source));
        assertEquals("Bangalore", Seen.text(form, R.id.tv_destination));
    }

    @Test
    public void theCalendarsHolidaysItemOpensThePlannerOfTheComingHolidays() {
        ModulesActivity form = Screens.open(Screens.fromHomeTile(R.string.bus_header));
        Seen.tap(form, R.id.tv_today);
        YatraCalenderActivity calendar = Screens.open(Screens.next(form, YatraCalenderActivity.class));
        // the calendar's overflow lists its holidays item once, and nothing else
        Seen.<Toolbar>seen(calendar, R.id.toolbar).showOverflowMenu();
        shadowOf(Looper.getMainLooper()).idle();
        // The overflow menu is shown in a popup window, and its content view is the ListView of
        // menu items, reached through the shadow application.
        ListView overflow = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(1, overflow.getAdapter().getCount());
        assertEquals("Holidays", Seen.text(overflow.getChildAt(0), androidx.appcompat.R.id.title));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // a tap within 500 ms of the screen's start is dropped
        Seen.tapItem(overflow, 0);
        // the planner takes the calendar's place, the coming holidays by month, the next first
        assertTrue(MainLooper.runUntil(() -> calendar.getSupportFragmentManager().findFragmentById(R.id.frame_calender) instanceof HolidayPlannerFragment, 10000));
        shadowOf(Looper.getMainLooper()).idle();
        View planner = calendar.getSupportFragmentManager().findFragmentById(R.id.frame_calender).requireView();
        // The planner's first line must be the line built for the next holiday, so its list begins
        // with the nearest one.
        assertEquals(Calendars.plannerLine(Calendars.nextHoliday()), Calendars.plannerHolidays(planner).get(0));
    }

    @Test
    public void anOperatorChosenOnTheFilterScreenNarrowsTheResultsAndASortReordersThem() {
        Intent search = search("Bangalore", "Mysore");
        // The results screen is built from the Intent the search started, so it sees the same
        // extras as a real start.
        SRPActivity results = Robolectric.buildActivity(SRPActivity.class, search).setup().get();
        // the results page shows its date's buses a moment after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The first BusSrpFragment that has an adapter is taken as the page whose rows are read; a
        // fragment without one has no rows.
        BusSrpFragment page = (BusSrpFragment) results.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BusSrpFragment && ((BusSrpFragment) f).hasAdapter()).findFirst().get();
        // cheapest first; by departure: 06:30, 14:15, 22:45
        assertEquals(Arrays.asList(320, 450, 650), fares(page));
        // the date tab of the search shows its date
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // The spaces around the day number stop a day such as 1 from matching inside 21.
        assertTrue(Screens.selectedDay(results).contains(" " + tomorrow.get(Calendar.DAY_OF_MONTH) + " "));
        Seen.tap(page.getView(), R.id.rel_sort_by_depart_time);
        // The 450 bus leaves at 06:30, the 320 bus at 14:15 and the 650 bus at 22:45, so departure
        // order reads 450, 320, 650.
        assertEquals(Arrays.asList(450, 320, 650), fares(page));
        Seen.seen(page.getView(), R.id.rel_sort_by_travel_duration);
        Seen.seen(page.getView(), R.id.rel_sort_by_price);

        Seen.tap(results, R.id.action_filter);
        // This Intent is kept because receiveResult must be given the same Intent to route the
        // filter's result back to the results screen.
        Intent filterIntent = Screens.next(results, FilterScreenActivity.class);
        FilterScreenActivity filter = Screens.open(filterIntent);
        // the first tab's bus type rows, each with its label
        assertTrue(Seen.text(filter.findViewById(R.id.rel_sleeper), R.id.tv_sleeper).startsWith(filter.getString(R.string.lb_sleeper)));
        Seen.tap(filter, R.id.tv_filter_type_operator);
        // row 0 selects all; the operators follow in the order of the search answer
        CheckedTextView southern = Screens.row(filter.getWindow().getDecorView(), 2).findViewById(R.id.tv_value);
        assertTrue(Seen.text(southern).startsWith("Southern Roadways"));
        Seen.tap(southern);
        assertTrue(Seen.seen(southern).isChecked());
        // the boarding points: the one chosen (its bus boards there) shows its check, the other none
        Seen.tap(filter, R.id.tv_filter_type_pick);
        shadowOf(Looper.getMainLooper()).idle();
        View points = filter.findViewById(R.id.recycler_view_pickup);
        CheckedTextView majestic = Screens.row(points, 1).findViewById(R.id.tv_value);
        assertEquals("Majestic", Seen.text(majestic));
        Seen.tap(majestic);
        // the list binds its rows again after the tap
        majestic = Screens.row(points, 1).findViewById(R.id.tv_value);
        CheckedTextView satellite = Screens.row(points, 2).findViewById(R.id.tv_value);
        assertEquals(Arrays.asList("Majestic", "Satellite Bus Stand"), Arrays.asList(Seen.text(majestic), Seen.text(satellite)));
        assertNotNull(Seen.seen(majestic).getCheckMarkDrawable()); // the row shows its check mark
        assertTrue(Seen.seen(majestic).isChecked());
        assertFalse(Seen.seen(satellite).isChecked());
        Seen.tap(filter, R.id.btn_apply_filter_bus);
        // Robolectric does not deliver activity results by itself, so the filter's result code is
        // passed to the results screen by hand, with no data.
        shadowOf(results).receiveResult(filterIntent, shadowOf(filter).getResultCode(), null);

        // Only the 320 bus matches both the chosen operator and the chosen boarding point, so a
        // single fare remains.
        assertEquals(Arrays.asList(320), fares(page));
    }

    @Test
    public void theSortByDepartureTimePutsABusAtNoonAfterTheMorningAndOneAtMidnightFirst() {
        List<BusDataObject> buses = new ArrayList<>();
        // The midnight and noon hours are the hard cases: 12:10 AM is ten past midnight and comes
        // first, and 12:30 PM is half past noon, after 11:45 AM but before 01:15 PM.
        for (String time : new String[]{"12:30 PM", "01:15 PM", "11:45 AM", "12:10 AM"}) {
            BusDataObject bus = new BusDataObject();
            bus.depTime = time;
            buses.add(bus);
        }
        // The comparator is built with true, and with that flag the expected order is earliest
        // first.
        Collections.sort(buses, new BusDepartureComparator(true));
        List<String> times = new ArrayList<>();
        for (BusDataObject bus : buses) {
            times.add(bus.depTime);
        }
        assertEquals(Arrays.asList("12:10 AM", "11:45 AM", "12:30 PM", "01:15 PM"), times);
    }

    @Test
    public void aDepartureSlotChosenByItsWordsOnTheFilterScreenLeavesItsBuses() {
        // the form the home's bus tile opens, filled with the cities the city picker saved last time
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setCitySource("Bangalore");
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setCityDestination("Mysore");
        ModulesActivity form = Screens.open(Screens.fromHomeTile(R.string.bus_header));
        Seen.tap(form, R.id.tv_tomorrow);
        Seen.tap(form, R.id.btn_find_buses);
        // Screens.open builds the results screen from the Intent the form started.
        SRPActivity results = Screens.open(Screens.next(form, SRPActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        BusSrpFragment page = (BusSrpFragment) results.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BusSrpFragment && ((BusSrpFragment) f).hasAdapter()).findFirst().get();
        Seen.tap(results, R.id.action_filter);
        Intent filterIntent = Screens.next(results, FilterScreenActivity.class);
        FilterScreenActivity filter = Screens.open(filterIntent);
        List<String> slots = new ArrayList<>();
        // The four slot views are read by id from morning to night, so the list lines up with the
        // expected hour ranges.
        for (int slot : new int[]{R.id.tv_morning, R.id.tv_noon, R.id.tv_evening, R.id.tv_night}) {
            slots.add(Seen.text(filter, slot));
        }
        assertEquals(Arrays.asList("Before 11 AM", "11 AM - 5 PM", "5 PM - 9 PM", "After 9 PM"), slots);
        // after 9 PM: the A/C sleeper at 22:45
        Seen.tap(filter, R.id.tv_night);
        Seen.tap(filter, R.id.btn_apply_filter_bus);
        shadowOf(results).receiveResult(filterIntent, shadowOf(filter).getResultCode(), null);
        // Choosing the night slot leaves only the 650 bus.
        assertEquals(Arrays.asList(650), fares(page));
    }

    @Test
    public void aCityPickedForASearchIsOfferedAgainAsARecentSearchAndFillsTheFormOpenedAgain() {
        BookBusTicketActivity form = formWith("Bangalore", "Jaipur");
        // Each call to fromPickerRows opens a new picker, so the second tap lands on the first
        // popular city of a fresh picker.
        Seen.tap(fromPickerRows(form, R.id.card_popular_cities).getChildAt(0)); // Delhi
        Seen.tap(fromPickerRows(form, R.id.card_popular_cities).getChildAt(0)); // Delhi again: stored once
        Seen.tap(form, R.id.tv_day_after);
        Seen.tap(form, R.id.btn_find_buses);
        // The search carries the city picked in the picker, not the Bangalore stored before the
        // form was built.
        assertEquals("Delhi", Screens.next(form, SRPActivity.class).getStringExtra("source_city"));

        // A second form is built with other stored cities; its picker must still list Delhi
        // exactly once under recent searches.
        BookBusTicketActivity again = formWith("Mysore", "Bangalore");
        LinearLayout recent = fromPickerRows(again, R.id.card_recently_search);
        assertEquals(1, recent.getChildCount());
        assertEquals("Delhi", Seen.text(recent.getChildAt(0), R.id.tv_city));
        Seen.tap(recent.getChildAt(0));
        // Tapping the recent row sets the form's source city to Delhi.
        assertEquals("Delhi", Seen.text(again, R.id.tv_source));
    }

    /** The rows of a card of the city picker the form opens for its "from" city, once they show. */
    private static LinearLayout fromPickerRows(BookBusTicketActivity form, int card) {
        Seen.tap(form, R.id.rel_leaving_from);
        LeavingFromGoingToActivity picker = Screens.open(Screens.next(form, LeavingFromGoingToActivity.class));
        // The search field is checked as visible first, confirming the picker is on screen before
        // its card is read.
        Seen.seen(picker, R.id.ed_editSearch);
        LinearLayout rows = picker.findViewById(card).findViewById(R.id.lin_cities_list);
        // The card's list fills after the picker shows, so its rows are polled with a limit of
        // 10000 before they are returned.
        assertTrue(MainLooper.runUntil(() -> rows.getChildCount() > 0, 10000));
        return rows;
    }

    /** The fares of the rows the results page shows, top to bottom. */
    private static List<Integer> fares(BusSrpFragment page) {
        List<Integer> fares = new ArrayList<>();
        // The loop runs over the adapter's item count and reads each row's view by its position on
        // the page.
        for (int i = 0; i < page.recyclerView.getAdapter().getItemCount(); i++) {
            // Only digits are kept from the price text, so a label such as ₹ 320 parses as 320,
            // and a 1,200 would become 1200.
            fares.add(Integer.parseInt(Seen.text(Screens.row(page.getView(), i), R.id.tv_price_per_person).replaceAll("[^0-9]", "")));
        }
        return fares;
    }
}
