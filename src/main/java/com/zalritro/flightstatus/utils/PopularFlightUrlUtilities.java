package com.zalritro.flightstatus.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The popular airlines the flight status screen shows as a logo grid, and the logo address
 * pattern: the base URL with "{ac}" where the airline code goes, ending in the image type (the
 * screen cuts it at '{' and at the last '.').
 */
public class PopularFlightUrlUtilities {

    private static final String AIRLINE_LOGO_BASE_URL =
            "https://secure.travel.example/ccwebapp/content/images/airlinelogo/{ac}.webp";

    /** Code and name of the popular airlines, in the order of the grid. */
    private static final String[][] POPULAR_AIRLINES = {
            {"6E", "IndiGo"}, {"AI", "Air India"}, {"UK", "Vistara"}, {"SG", "SpiceJet"},
            {"QP", "Akasa Air"}, {"IX", "Air India Express"}, {"EK", "Emirates"},
            {"QR", "Qatar Airways"}, {"EY", "Etihad Airways"}, {"SQ", "Singapore Airlines"}};

    public static PopularFlightUrlUtilities newInstance() {
        return new PopularFlightUrlUtilities();
    }

    public String getBaseUrlForAirlineLogo(Context context) {
        return AIRLINE_LOGO_BASE_URL;
    }

    /** The popular airlines with their logo addresses filled in from the base URL. */
    public List<PopularAirLineBean> getImagesUrl(Context context) {
        String url = getBaseUrlForAirlineLogo(context);
        String first = url.substring(0, url.indexOf('{'));
        String last = url.substring(url.lastIndexOf('.'));
        List<PopularAirLineBean> airlines = new ArrayList<>();
        for (String[] airline : POPULAR_AIRLINES) {
            PopularAirLineBean bean = new PopularAirLineBean();
            bean.setId(airline[0]);
            bean.setName(airline[1]);
            bean.setImageUrl(first + airline[0] + last);
            airlines.add(bean);
        }
        return airlines;
    }
}
