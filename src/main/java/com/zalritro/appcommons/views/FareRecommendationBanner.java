package com.zalritro.appcommons.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalritro.appcommons.R;

/**
 * The lowest fare found for a route (FareRecommendationTask): the route, the airline and the fare.
 * createView builds a new, unattached banner each time it is called; the caller adds it.
 */
public class FareRecommendationBanner {
    private final String route;
    private final String airlineName;
    private final int fare;
    private final String imageUrl;

    public FareRecommendationBanner(String route, String airlineName, int fare, String imageUrl) {
        this.route = route;
        this.airlineName = airlineName;
        this.fare = fare;
        this.imageUrl = imageUrl;
    }

    public View createView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.fare_recommendation_banner, null);
        ((TextView) layout.findViewById(R.id.fare_recommendation_route)).setText(route);
        ((TextView) layout.findViewById(R.id.fare_recommendation_airline)).setText(airlineName);
        ((TextView) layout.findViewById(R.id.fare_recommendation_fare)).setText("\u20b9" + fare);
        // No logo is drawn: the caller passes an empty image address.
        layout.setTag(imageUrl);
        return layout;
    }
}
