/*
 * Declares the queries and callbacks of a date picker controller. They cover year and date bounds,
 * the first day of the week, selectable, highlighted and holiday days, fare lookups by date key,
 * depart and return selection state, theme and trip flags, and registration of date-change
 * listeners.
 */
package com.zalritro.toolkit.calendar.newcalendar;

import java.util.Calendar;
import java.util.List;

public interface DatePickerController {


    int getMaxYear();

    void onDayOfMonthSelected(int year, int month, int day);

    void onYearSelected(int year);

    int getFirstDayOfWeek();

    int getMinYear();

    Calendar getMinDate();

    Calendar getMaxDate();

    Calendar[] getSelectableDays();

    List<Calendar> getHighlightedDays();

    List<String> getHolidays(int year, int month);

    /**
     * Takes a string date key plus a flag choosing between the depart fare and the return fare.
     */
    FareDate getFareDate(String dateKey, boolean isDepart);

    void tryVibrate();

    boolean isThemeDark();

    boolean isReturnTrip();

    boolean isReturnDateSelected();

    void setReturnDate(Calendar returnDate);

    Calendar getCalendarReturnDay();

    Calendar getCalendarDepartDay();

    MonthAdapter.CalendarDay getReturnDay();

    MonthAdapter.CalendarDay getSelectedDay();

    /**
     * Listeners added here are removed through the matching unregister method.
     */
    void registerOnDateChangedListener(CalendarPickerFragment.OnDateChangedListener onDateChangedListener);

    void unregisterOnDateChangedListener(CalendarPickerFragment.OnDateChangedListener onDateChangedListener);

    boolean isFareCalendar();

    boolean isDepart();

    boolean isPayPerUse();

    boolean isRequestFromFlightLOB();

    int getMaxLimitForReturn();

    boolean isRounTrip();



}
