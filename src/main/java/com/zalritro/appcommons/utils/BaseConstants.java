/*
 * Shared constants: a list of color resources, a request method name, Intent extra keys for an
 * offer widget and its position, and the title and subtitle texts for an empty offer list or a
 * failed offer call.
 */
package com.zalritro.appcommons.utils;

import com.zalritro.appcommons.R;

public interface BaseConstants {
    /**
     * Holds R.color resource IDs, not color values; these must be resolved through Resources
     * before drawing.
     */
    public static int[] colorsArray = {R.color.red_500, R.color.blue, R.color.orange, R.color.teal_500, R.color.yellow, R.color.medium_teal_500,R.color.material_violet};
    public static final String GET_ECASH_SUMMARY_DETAIL_METHOD_NAME = "getEcashTransactions.htm";
    String EXTRA_OFFER_WIDGET = "widget_offer";
    String EXTRA_POSITION = "position";
    String MSG_ERROR_EMPTY_NO_OFFERS_TEXT = "Oh! It looks empty";
    String MSG_ERROR_EMPTY_NO_OFFERS_SUBTEXT = "Please check another time for exciting deals and offers";
    String MSG_ERROR_API_OFFERS_TEXT = "Something went wrong";
    String MSG_ERROR_API_OFFERS_SUBTEXT = "Our bad. Please try again";

}
