/*
 * Bundle keys for the picker's two headers and byte codes telling check-in from check-out.
 */
package com.zalritro.hotels.dialog.fragments;

public final class TimePickerConstants {

    public static final String HEADER_1 = "header_1";
    public static final String HEADER_2 = "header_2";

    public static final byte CHECK_IN = 1;
    public static final byte CHECK_OUT = 2;


}
