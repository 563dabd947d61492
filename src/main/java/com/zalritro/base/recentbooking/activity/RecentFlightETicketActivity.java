/*
 * Screen for one recent flight booking, which arrives in the intent as a serialized RecentBooking.
 * showBarcodeFragment puts a BarcodeFragment into a passenger view and wires that view's
 * manage-booking button. The button uses the booking read in onCreate to build a trip-details
 * address, which openTripDetails opens in WebViewActivity.
 */
package com.zalritro.base.recentbooking.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.FragmentHelper;
import com.zalritro.base.R;
import com.zalritro.base.fragments.BarcodeFragment;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.wearappcommon.domain.RecentBooking;

public class RecentFlightETicketActivity extends BaseDrawerActivity {
    private LinearLayout eTicketLayout;
    private LinearLayout passengerLayout;
    private LinearLayout ticketInfoLayout;
    private LinearLayout baggageLayout;
    private LinearLayout fareLayout;
    private RecentBooking booking;
    private TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recent_flight_eticket_activity);
        // The booking is read only here and stays null when the "user_selected_booking" extra is
        // missing; the manage-booking button reads it later.
        if(getIntent()!=null) {
            booking = (RecentBooking) getIntent().getSerializableExtra("user_selected_booking");
        }
        initViews();
    }

    public void initViews() {
        eTicketLayout = findViewById(R.id.layout_e_ticket);
    }

    /**
     * The address is built by plain string concatenation. For example, ("flight", "UPCOMING",
     * "INT", "AB12") gives
     * ".../tripDetails/flight?companyId=YT&tripType=UPCOMING&scope=I&bookingRef=AB12&src=anapp".
     */
    public void openTripDetails(String leftText,String rightText,String location,String referenceNumber) {
        String domestic = "";
        // Scope is "D" for "dom" in any case and also for a null location; every other value gives
        // "I".
        if(location != null && !location.equalsIgnoreCase("dom")){
            domestic = "I";
        }else{
            domestic = "D";
        }
        String url="https://secure.travelsite.example/pwa/manage-bookings-v2/app/tripDetails/";
        // Product types other than flight get no query part, so the address ends
        // "tripDetails/&src=anapp".
        if("flight".equalsIgnoreCase(leftText)){

             url = url.concat("flight?companyId="+"YT"+"&tripType="+rightText+"&scope="+domestic+"&bookingRef="+referenceNumber);
        }
        url = url.concat("&src="+"anapp");
         Intent intent = new Intent(this, WebViewActivity.class);
         intent.putExtra("url",url);
         startActivity(intent);
    }

    /**
     * The three strings are stored under different keys: name as "superPnr", src as "itinerary1"
     * and dest as "paxId". dest also forms the fragment tag "barcode"+dest, so each passenger view
     * gets its own tag.
     */
    public void showBarcodeFragment(String name,String src, String dest,View initialView) {
        FragmentManager fm = getSupportFragmentManager();
        BarcodeFragment barcodeFragment = new BarcodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("superPnr",name);
        bundle.putString("itinerary1",src);
        bundle.putString("paxId",dest);
        barcodeFragment.setArguments(bundle);
        // The container id comes from the view_barcode child inside initialView, so the fragment
        // is placed in that passenger's view.
        FragmentHelper.replaceFragment(barcodeFragment, initialView.findViewById(R.id.view_barcode).getId(), fm.beginTransaction(),"barcode"+dest,false);

        Button buttonViewDetails = initialView.findViewById(R.id.manage_booking_button);
        buttonViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked at click time. When offline, the no-network error
                // message is shown and no page opens.
                if (CommonUtils.hasInternetConnection(RecentFlightETicketActivity.this)) {
                    openTripDetails(booking.getProductType(),booking.getStatus(),booking.getBookingType(),booking.getReferenceNo());
                } else {
                    CommonUtils.displayErrorMessage(RecentFlightETicketActivity.this, NetworkUtils.getNetworkErrorMessage(RecentFlightETicketActivity.this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                }
            }
        });
    }
}
