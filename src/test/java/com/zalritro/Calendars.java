package com.zalritro;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.toolkit.calendar.newcalendar.DayPickerView;
import com.zalritro.toolkit.calendar.newcalendar.MonthView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import standin.Json;
import standin.MainLooper;

/** The calendar picker's days as a user taps and reads them in the tests, and its holiday planner. */
public final class Calendars {

    private Calendars() {
    }

    /**
     * A finger on the day where the calendar's month draws it: seven columns from the week's first
     * day, its rows under the month's title, each as high as the title (56dp). The months are
     * dragged on until the day's month shows.
     */
    public static void tapDay(CalendarPickerFragment calendar, LocalDate day) {
        MonthView month = month(calendar, day);
        float row = 56 * month.getResources().getDisplayMetrics().density;
        int first = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + 1; // as Calendar counts, Sunday 1
        int cell = (first - calendar.getFirstDayOfWeek() + 7) % 7 + day.getDayOfMonth() - 1;
        Seen.touch(month, (cell % 7 + 0.5f) * month.getWidth() / 7, row * (cell / 7 + 1.5f));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the holidays a calendar asks as it opens (when none are stored): their answer redraws
     * its months, and a day's month looked up before it is gone after.
     */
    public static void holidaysAnswered(Context context) {
        assertTrue("the holidays are answered", MainLooper.runUntil(() -> SharedPreferenceUtils.getHolidayList(context) != null, 10000));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the calendar's drawn month marks the day (a holiday), the months dragged on until it shows. */
    public static boolean marked(CalendarPickerFragment calendar, LocalDate day) {
        return Seen.seen(month(calendar, day)).isHighlighted(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    }

    /**
     * The holidays the holiday planner lists, as a user reads them: a line each, its month's name, then
     * its date, week day and name (e.g. "December: 25 Dec Fri Christmas").
     */
    public static List<String> plannerHolidays(View planner) {
        List<String> lines = new ArrayList<>();
        ViewGroup months = Seen.seen(planner, R.id.holiday_planner_header_layout);
        for (int i = 0; i < months.getChildCount(); i++) {
            String month = Seen.text(months.getChildAt(i), R.id.txt_holiday_header);
            ViewGroup days = months.getChildAt(i).findViewById(R.id.layout_desc);
            for (int j = 0; j < days.getChildCount(); j++) {
                View day = days.getChildAt(j);
                lines.add(month + ": " + Seen.text(day, R.id.txt_holiday_planner_date) + " "
                        + Seen.text(day, R.id.txt_holiday_planner_day).trim() + " " + Seen.text(day, R.id.txt_holiday_planner_holiday));
            }
        }
        return lines;
    }

    /** The first holiday from today on in the stand-in's list (data/common/holidays.json). */
    public static LocalDate nextHoliday() {
        LocalDate next = null;
        for (JsonElement holiday : Json.data("common/holidays.json").getAsJsonObject().getAsJsonArray("holidays")) {
            LocalDate day = LocalDate.parse(holiday.getAsJsonObject().get("date").getAsString());
            next = !day.isBefore(LocalDate.now()) && (next == null || day.isBefore(next)) ? day : next;
        }
        return next;
    }

    /** The planner's line of that holiday, as {@link #plannerHolidays} reads it. */
    public static String plannerLine(LocalDate holiday) {
        for (JsonElement element : Json.data("common/holidays.json").getAsJsonObject().getAsJsonArray("holidays")) {
            JsonObject listed = element.getAsJsonObject();
            if (holiday.toString().equals(listed.get("date").getAsString())) {
                return holiday.format(DateTimeFormatter.ofPattern("MMMM: d MMM EEE ", Locale.US)) + listed.get("name").getAsString();
            }
        }
        throw new AssertionError(holiday + " is not a holiday of the list");
    }

    /** The drawn month of the day, the months dragged on until it shows. */
    private static MonthView month(CalendarPickerFragment calendar, LocalDate day) {
        View window = calendar.requireActivity().getWindow().getDecorView();
        Predicate<View> ofDay = view -> view instanceof MonthView && ((MonthView) view).getYear() == day.getYear()
                && ((MonthView) view).getMonth() == day.getMonthValue() - 1;
        ListView months = (ListView) shown(window, view -> view instanceof DayPickerView);
        for (int drags = 0; shown(window, ofDay) == null && drags < 12; drags++) {
            months.scrollListBy(months.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        MonthView month = (MonthView) shown(window, ofDay);
        assertNotNull("the month of " + day + " is not shown", month);
        return month;
    }

    private static View shown(View view, Predicate<View> which) {
        if (view.isShown() && which.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), which);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
