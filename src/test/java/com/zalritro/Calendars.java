package com.zalritro;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.toolkit.calendar.newcalendar.DayPickerView;
import com.zalritro.toolkit.calendar.newcalendar.MonthView;

import java.time.LocalDate;
import java.util.function.Predicate;

/** The calendar picker's days as a user taps them in the tests. */
public final class Calendars {

    private Calendars() {
    }

    /**
     * A finger on the day where the calendar's month draws it: seven columns from the week's first
     * day, its rows under the month's title, each as high as the title (56dp). The months are
     * dragged on until the day's month shows.
     */
    public static void tapDay(CalendarPickerFragment calendar, LocalDate day) {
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
        float row = 56 * month.getResources().getDisplayMetrics().density;
        int first = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + 1; // as Calendar counts, Sunday 1
        int cell = (first - calendar.getFirstDayOfWeek() + 7) % 7 + day.getDayOfMonth() - 1;
        Seen.touch(month, (cell % 7 + 0.5f) * month.getWidth() / 7, row * (cell / 7 + 1.5f));
        shadowOf(Looper.getMainLooper()).idle();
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
