/*
 * Shared constants: a palette of seven color resource ids, intent extra keys for an offer widget
 * and a position, and the title and subtitle texts for the empty-offers and failed-offers states.
 */
package com.zalritro.base.utils;

import com.zalritro.base.R;

public interface BaseConstants {
    int[] colorsArray = new int[]{R.color.red_500, R.color.blue, R.color.orange, R.color.teal_500, R.color.yellow, R.color.medium_teal_500, R.color.material_violet};

    String EXTRA_OFFER_WIDGET = "widget_offer";
    String EXTRA_POSITION = "position";
    String MSG_ERROR_EMPTY_NO_OFFERS_TEXT = "Oh! It looks empty";
    String MSG_ERROR_EMPTY_NO_OFFERS_SUBTEXT = "Please check another time for exciting deals and offers";
    String MSG_ERROR_API_OFFERS_TEXT = "Something went wrong";
    String MSG_ERROR_API_OFFERS_SUBTEXT = "Our bad. Please try again";

}
