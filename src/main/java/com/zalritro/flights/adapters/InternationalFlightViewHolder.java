/*
 * Holds the child views of one international flight row. The constructor looks each one up by id
 * once, when the row is created, so the adapter can set them on every bind without searching the
 * view tree again. The adapter reads the fields directly, so each id here must exist in the layout
 * that the adapter inflates.
 */
package com.zalritro.flights.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

/**
 * Package-private, so only code in this package can create it; all fields except the two
 * description fields are package-private as well.
 */
class InternationalFlightViewHolder extends RecyclerView.ViewHolder {
    LinearLayout frontLayout;
    TextView arrivalTimeText;
    TextView currentPriceText;
    TextView departTimeText;
    TextView spareTextC;
    TextView spareTextB;
    TextView spareTextA;
    TextView departCityText;
    TextView arrivalCityText;
    TextView totalTravelTimeText;
    ImageView airlineLogo;
    TextView layoverText;
    TextView flightCodeText;
    LinearLayout frontLayoutAlt;
    LinearLayout flightDetailsLayout;
    TextView strikedPriceText;
    TextView classTypeText;
    TextView freeMealText;
    TextView destinationCityText;
    TextView departureCityText;
    TextView arrivalDayDateText;
    TextView dayDateText;
    TextView totalStopsText;
    /**
     * Kept as a plain View with no cast, since the adapter only toggles its visibility.
     */
    View yatraCareLayout;
    ImageView yatraCareInfoIcon;
    TextView ecashText;
    public TextView descriptionText;
    public LinearLayout descriptionLayout;
    LinearLayout equalFareCountLayout;
    TextView equalPriceCountText;
    ImageView bulletImage;

    /**
     * Each lookup is cast to its field's type. A missing id leaves that field null, which fails
     * later when the adapter uses it. A view of a different class throws ClassCastException when
     * the row is created.
     */
    InternationalFlightViewHolder(View itemView) {
        super(itemView);
        frontLayout = (LinearLayout) itemView.findViewById(R.id.front_linearlayout);
        arrivalTimeText = (TextView) itemView.findViewById(R.id.arrival_time_textview);
        currentPriceText = (TextView) itemView.findViewById(R.id.current_price_textview);
        departTimeText = (TextView) itemView.findViewById(R.id.depart_time_textview);
        airlineLogo = (ImageView) itemView.findViewById(R.id.airline_logo_imageview);
        layoverText = (TextView) itemView.findViewById(R.id.layover_details_textview);
        flightCodeText = (TextView) itemView.findViewById(R.id.flight_code_textview);
        // Same id as frontLayout, so both fields refer to the same view.
        frontLayoutAlt = (LinearLayout) itemView.findViewById(R.id.front_linearlayout);
        flightDetailsLayout = (LinearLayout) itemView.findViewById(R.id.flight_details_layout);
        strikedPriceText = (TextView) itemView.findViewById(R.id.striked_price_textview);
        classTypeText = (TextView) itemView.findViewById(R.id.classTypeTV);
        freeMealText = (TextView) itemView.findViewById(R.id.txt_free_meal);
        departCityText = (TextView) itemView.findViewById(R.id.depart_city_textview);
        totalTravelTimeText = (TextView) itemView.findViewById(R.id.total_travel_time);
        arrivalCityText = (TextView) itemView.findViewById(R.id.arrival_city_textview);
        destinationCityText = (TextView) itemView.findViewById(R.id.textDestinationCity);
        departureCityText = (TextView) itemView.findViewById(R.id.textDepartureCity);
        arrivalDayDateText = (TextView) itemView.findViewById(R.id.tv_day_date_arrival);
        dayDateText = (TextView) itemView.findViewById(R.id.tv_day_date);
        totalStopsText = (TextView) itemView.findViewById(R.id.total_stops);
        ecashText = (TextView) itemView.findViewById(R.id.ecash_description);
        equalPriceCountText =(TextView) itemView.findViewById(R.id.equal_price_flight_count_text);
        equalFareCountLayout = (LinearLayout) itemView.findViewById(R.id.equal_fare_flight_count);
        bulletImage = (ImageView) itemView.findViewById(R.id.bullet_font_center);
        descriptionLayout = (LinearLayout) itemView.findViewById(R.id.ll_description);
        descriptionText = (TextView) itemView.findViewById(R.id.description);
        yatraCareLayout = itemView.findViewById(R.id.layout_yatra_care);
        yatraCareInfoIcon = (ImageView) itemView.findViewById(R.id.iv_yatra_care_info_icon);
    }
}
