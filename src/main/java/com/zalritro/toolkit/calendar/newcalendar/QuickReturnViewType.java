/*
 * Five named view-type choices, with no fields or behaviour.
 */
package com.zalritro.toolkit.calendar.newcalendar;

public enum QuickReturnViewType {
    HEADER,
    FOOTER,
    BOTH,
    GOOGLE_PLUS,
    TWITTER
}
