package com.zalritro.toolkit.calendar.newcalendar;

import java.util.List;

/**
 * A calendar that can tell the holidays of a month (their names, as the host's holiday list gives them).
 */
public interface HolidayController {

    /**
     * @param year  the year shown
     * @param month the zero-based month
     */
    List<String> getHolidays(int year, int month);
}
