package com.zalritro.mini.appcommon.util;

/**
 * The booking screens' helpers for amounts and the booking-success broadcast, as CommonUtils2 has them.
 */
public class BookingUtils extends CommonUtils2 {
}
