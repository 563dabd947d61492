/*
 * Holds one flight's code, name and price, and createView inflates a new recommendation row
 * showing them, so each call returns a separate view.
 */
package com.zalritro.appcommons.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalritro.appcommons.R;

public class FlightRecommendationItem {
    String flightName, flightCode, extraInfo;
    int price;

    public FlightRecommendationItem(String code, String name, int price, String extra) {
        this.flightCode = code;
        this.flightName = name;
        this.price = price;
        this.extraInfo = extra;
    }

    public View createView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with a null parent leaves the row unattached, so the caller must add it to a
        // container, and layout params from the XML root are not applied.
        View layout = inflater.inflate(R.layout.flight_oneway_search_recommendation_item, null);
        ((TextView)layout.findViewById(R.id.flight_code_textview)).setText(this.flightCode);
        ((TextView)layout.findViewById(R.id.tv_flight_name)).setText(this.flightName);
        ((TextView)layout.findViewById(R.id.current_price_textview)).setText("\u20b9"+String.valueOf(this.price));

        return layout;
    }
}
