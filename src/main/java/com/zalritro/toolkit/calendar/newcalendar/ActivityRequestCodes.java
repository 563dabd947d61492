/*
 * Lists five named request kinds as enum constants, with no fields or methods.
 */
package com.zalritro.toolkit.calendar.newcalendar;

public enum ActivityRequestCodes {
    GET_LOCATION_REQUEST, GET_DATE_REQUEST, SEARCH_HOTELS_REQUEST, PAYMENT_REQUEST, SHORTLIST_REQUEST
}
