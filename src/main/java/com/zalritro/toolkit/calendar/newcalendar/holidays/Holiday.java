/*
 * Declares an empty class with no fields or methods.
 */
package com.zalritro.toolkit.calendar.newcalendar.holidays;

public class Holiday {
}
