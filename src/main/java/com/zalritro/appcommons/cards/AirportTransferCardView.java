/*
 * Builds a card that shows a title, a description and one row per airport cab entry taken from a
 * CabData. The constructor stores the data and calls initCarView, which inflates the card layout,
 * fills it through configureView and then attaches it to this frame. configureView sets the title
 * and description, then hands off to showAirportTransferInfo to build the rows. Each row names the
 * direction and airport, labels the city with the opposite direction, shows a booking link only
 * when a redirect URL exists, and puts dividers only between rows.
 */
package com.zalritro.appcommons.cards;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.wearappcommon.domain.AirportCabsData;
import com.zalritro.wearappcommon.domain.CabData;

import java.util.List;

public class AirportTransferCardView extends FrameLayout {

    private Context mContext;
    private ViewGroup card;
    private TextView title;
    private TextView desc;
    private LinearLayout llAirportTransferInfo;
    private TextView airportName;
    private TextView cityName;
    private List<AirportCabsData> airportCabsDataList;
    private CabData cabData;

    /**
     * cabData has to be assigned before initCarView runs, because configureView reads it straight
     * away.
     */
    public AirportTransferCardView(@NonNull Context context, CabData cabData) {
        super(context);
        mContext = context;
        this.cabData = cabData;
        initCarView();
    }

    private void configureView() {
        title = (TextView) card.findViewById(R.id.tv_title);
        desc = (TextView) card.findViewById(R.id.tv_desc);
        llAirportTransferInfo = (LinearLayout) card.findViewById(R.id.ll_airport_transfer);

        title.setText(cabData.getTitle());
        desc.setText(cabData.getDisc());
        showAirportTransferInfo();
    }

    /**
     * Inflates with no parent and then adds the result, so the inflated card becomes this frame's
     * child.
     */
    private void initCarView() {
        card = (ViewGroup) FrameLayout.inflate(mContext, R.layout.airport_transfer_card_view, null);
        configureView();
        addView(card);
    }

    /**
     * Rebuilds every row from the current cabData; an exception is printed and keeps the rows
     * added before it failed.
     */
    private void showAirportTransferInfo() {
        try {

            // Clearing first means a repeat call replaces the rows rather than appending a second
            // set.
            llAirportTransferInfo.removeAllViews();
            if (cabData != null && cabData.getAirportInfo() != null && cabData.getAirportInfo().size() > 0) {
                int airportCabsSize = cabData.getAirportInfo().size();
                for (int i = 0; i < airportCabsSize; i++) {
                    final AirportCabsData airportCabsData = cabData.getAirportInfo().get(i);
                    // Passing the parent gives the row its layout params, while attachToRoot false
                    // leaves the adding to addView at the end of the loop.
                    final View convertView = LayoutInflater.from(mContext).inflate(
                            R.layout.airport_transfer_row, llAirportTransferInfo, false);

                    TextView locationName = convertView.findViewById(R.id.location_name);
                    TextView cityName = convertView.findViewById(R.id.city_name);
                    TextView proceedToBookTxt = convertView.findViewById(R.id.proceed_to_book_txt);
                    CardView proceedToBookCard = convertView.findViewById(R.id.proceed_to_book_card);
                    TextView terminal = convertView.findViewById(R.id.terminal);
                    View divider = convertView.findViewById(R.id.divider_view);

                    locationName.setText("Cab " + airportCabsData.getKey() + " " +airportCabsData.getLocation() + " Airport");
                    // The city label is the opposite of the key: a key of "From" (any case) gives
                    // "To", and any other key, including null, gives "From". For example, key "To"
                    // and location "Delhi" give "Cab To Delhi Airport" and a bold "From:" before
                    // the city.
                    String fromTo = "From";
                    if (airportCabsData.getKey() != null && airportCabsData.getKey().equalsIgnoreCase("From")) {
                        fromTo = "To";
                    }
                    cityName.setText(Html.fromHtml("<b>" + fromTo + ": </b>" + airportCabsData.getCity()));

                    // The booking card and its clickable link appear only for a non-empty redirect
                    // URL, and the link uses the same direction label as the city line.
                    if (!CommonUtils.isNullOrEmpty(airportCabsData.getRedirectUrl())) {
                        proceedToBookCard.setVisibility(View.VISIBLE);
                        CommonUtils.setClickableLinkForCab(proceedToBookTxt, fromTo, airportCabsData.getRedirectUrl());
                    } else {
                        proceedToBookCard.setVisibility(View.GONE);
                    }

                    // The divider is hidden for a lone row and for the last row. With 3 rows, only
                    // rows 0 and 1 show a divider.
                    if (airportCabsSize < 2 || i == airportCabsSize - 1) {
                        divider.setVisibility(View.GONE);
                    } else
                        divider.setVisibility(View.VISIBLE);

                    llAirportTransferInfo.addView(convertView);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
