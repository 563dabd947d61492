/*
 * Gives the flights module its own DialogHelper type, inheriting all behaviour unchanged.
 */
package com.zalritro.flights.utils;

import com.zalritro.utilities.utils.DialogHelper;

public class FlightDialogHelper extends DialogHelper {

    public FlightDialogHelper() {
    }

}
