/*
 * Shows a bottom sheet with one summary row for the outbound flight and, if given, one for the
 * return flight. The caller must call setFlightsSummary before show, because the stored context,
 * flights, airport codes and SME flag are only read later. When the activity is created, initView
 * clears the container and then calls showFlightsSummary once for each leg that is not null. That
 * method inflates a row, fills in the times, airline, stops, duration and fare, and appends the
 * row. Before showing, the sheet removes any existing instance of itself from the fragment
 * manager.
 */
package com.zalritro.flights.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.flights.R;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.AllFare;
import com.zalritro.wearappcommon.domain.FlightDetails;

import java.util.List;

import app.logging.DebugLog;

/**
 * The only click it handles is on the cancel button, which closes the sheet.
 */
public class FooterFlightDetailsDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    private ImageView btnCancel;
    private LinearLayout footerFlightSummaryLinearLayout;
    private Context context;
    private FlightDetails departFlightDetails;
    private FlightDetails returnFlightDetails;
    /**
     * Decides whether the fare-type label is filled in or hidden; it stays false if the login
     * lookup throws before a first success.
     */
    private boolean isSmeUser;
    /**
     * Airport codes of the outbound leg; the return row shows them in reverse order.
     */
    private String originCode, destinationCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.footer_flight_details, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        footerFlightSummaryLinearLayout = (LinearLayout) getView().findViewById(R.id.footer_flight_summary_ll);
        btnCancel = getView().findViewById(R.id.cancel_btn);
        btnCancel.setOnClickListener(this);
        // Clearing first keeps a second run of initView from adding rows after the ones already
        // shown.
        footerFlightSummaryLinearLayout.removeAllViews();
        if (null != departFlightDetails) {
            showFlightsSummary(departFlightDetails, true);
        }
        if (null != returnFlightDetails) {
            showFlightsSummary(returnFlightDetails, false);
        }
    }

    /**
     * isDepart picks the order of the airport codes; the finished row is appended to the summary
     * container.
     */
    private void showFlightsSummary(FlightDetails flightDetails, boolean isDepart) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated without a parent, and at the end it is added to the container by
        // hand.
        View listView = inflater.inflate(R.layout.row_footer_flight_summary, null);
        TextView arrivalTimeTextView = (TextView) listView.findViewById(R.id.arrival_time_textview);
        TextView currentPriceTextView = (TextView) listView.findViewById(R.id.current_price_textview);
        TextView departTimeTextView = (TextView) listView.findViewById(R.id.depart_time_textview);
        ImageView airlineLogoImageView = (ImageView) listView.findViewById(R.id.airline_logo_imageview);
        TextView layoverDetailsTextView = (TextView) listView.findViewById(R.id.layover_details_textview);
        TextView flightCodeTextView = (TextView) listView.findViewById(R.id.flight_code_textview);

        TextView flightNumberTextView = (TextView) listView.findViewById(R.id.tv_flight_number);
        TextView tv_classType = listView.findViewById(R.id.classTypeTV);
        TextView tv_duration = listView.findViewById(R.id.tv_duration);
        TextView tv_fareType = listView.findViewById(R.id.txt_regular_fare);
        TextView tv_oc = listView.findViewById(R.id.origin_textview);
        TextView tv_dc = listView.findViewById(R.id.destination_textview);

        arrivalTimeTextView.setText(flightDetails.getArrivalTime());
        // The class type is lowercased before capitalizing, so the helper works on lowercase text
        // whatever case the data uses.
        tv_classType.setText(AppCommonUtils.capitalizeFirstLetterOfWords(flightDetails.getClassType().toLowerCase()));
        departTimeTextView.setText(flightDetails.getDepartureTime());
        if (isDepart) {
            tv_oc.setText(originCode);
            tv_dc.setText(destinationCode);
        } else {
            // The return flight goes the other way, so the destination becomes the origin shown.
            tv_oc.setText(destinationCode);
            tv_dc.setText(originCode);
        }

        //If flightDetail has multiple airline codes
        if (flightDetails.getUniqAirCount() > 1) {
            // With a value of 3 this reads the airline name followed by " +2".
            flightCodeTextView.setText(flightDetails.getAirlineName() + " +" + (flightDetails.getUniqAirCount() - 1));
        } else {

            // For a single airline, each space-separated word of the name goes on its own line,
            // with no newline after the last word: "Blue Sky Air" becomes "Blue\nSky\nAir".
            String[] flightNames = flightDetails.getAirlineName().split(" ");
            String flightName = "";
            for (int index = 0; index < flightNames.length; index++) {
                if (index == flightNames.length - 1) {
                    flightName += flightNames[index];
                } else {
                    flightName += flightNames[index] + "\n";
                }
            }
            flightCodeTextView.setText(flightName);


        }
        FlightCommonUtils.getAirineLogoDrawable(flightDetails.getAirlineCode(),context,airlineLogoImageView);
        // The number of stops is turned into a string before it is formatted for display.
        layoverDetailsTextView.setText(FlightTextFormatter.formatNoStops(String.valueOf(flightDetails.getStops())));
        tv_duration.setText(FlightTextFormatter.formatFlightDurationText(flightDetails.getDuration()));

        // The price and the fare type both come from the fare at getSortIndex; if the fare list is
        // null, both views keep their layout defaults.
        List<AllFare> allfareList = flightDetails.getAllFares();
        if (null != allfareList) {
            currentPriceTextView.setText(TextFormatter.formatPriceValue(flightDetails.getAllFares().get(flightDetails.getSortIndex()).getTotalFarePerAdult(), context));
            if (isSmeUser) {
                if (allfareList.get(flightDetails.getSortIndex()).isCorporateFare()) {
                    tv_fareType.setText("Corporate Fare");
                } else {
                    tv_fareType.setText("Regular Fare");
                }
            } else {
                // Users who are not SME users never see a fare-type label.
                tv_fareType.setVisibility(View.GONE);
            }
        }
        footerFlightSummaryLinearLayout.addView(listView);
    }




    @Override
    public void onClick(View v) {
        if (v == btnCancel) {
            if (getDialog() != null)
                getDialog().dismiss();
        }
    }

    /**
     * Stores everything initView needs, so it must run before show. If the SME lookup throws, the
     * error is logged and isSmeUser keeps its earlier value.
     */
    public void setFlightsSummary(Context context,
                                  FlightDetails departFlightDetails,
                                  FlightDetails returnFlightDetails,
                                  String originCode, String destinationCode) {
        this.context = context;
        this.departFlightDetails = departFlightDetails;
        this.returnFlightDetails = returnFlightDetails;
        this.originCode = originCode;
        this.destinationCode = destinationCode;
        try {
            isSmeUser = SharedPreferenceForLogin.isSmeUser(context);
        } catch (Exception e) {
            DebugLog.error( e.getMessage());
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes this fragment in its own commit before showing it again. Any exception from
            // either step is only logged, and the sheet is then not shown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            DebugLog.error( e.getMessage());
        }
    }

}
