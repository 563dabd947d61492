/*
 * Shows one flight or hotel booking on the watch, built from the JSON booking response and trip
 * passed in by the starting intent. onCreate binds the views before setProperties fills the
 * header, then inflates sector or stay rows and a row of action options into two containers.
 * Tapping an enabled option goes through onMbOptionClicked, which mostly forwards a request to the
 * phone through WearSync using the Google API client from ActivityBase and the stored trip. The
 * phone's reply to a resend-email request arrives as an EventBus event and is shown as a toast.
 */
package com.zalritro.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.example.javautility.YatraLogger;
import com.google.gson.Gson;
import com.zalritro.base.R;
import com.zalritro.base.models.MyBookingOption;
import com.zalritro.base.service.WearListenerService;
import com.zalritro.base.sync.WearSync;
import com.zalritro.base.utils.Utils;
import com.zalritro.wearappcommon.domain.AllTripsList;
import com.zalritro.wearappcommon.domain.CheckBookingResponse;
import com.zalritro.wearappcommon.domain.CheckBookingResponseContainer;
import com.zalritro.wearappcommon.domain.ConfirmTicketResponse;
import com.zalritro.wearappcommon.domain.FareBreakup;
import com.zalritro.wearappcommon.domain.AirlineInfo;
import com.zalritro.wearappcommon.domain.FlightInfo;
import com.zalritro.wearappcommon.domain.FlightLegInfo;
import com.zalritro.wearappcommon.domain.HotelConfirmationDetails;
import com.zalritro.wearappcommon.domain.LegDetails;
import com.zalritro.wearappcommon.domain.MyBookingsHotelConfirmTicketResponse;
import com.zalritro.wearappcommon.domain.PassengerConfirmationDetails;
import com.zalritro.wearappcommon.domain.RoomConfirmationDetails;
import com.zalritro.wearappcommon.domain.RoomUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ActivityMyBookingDetails extends ActivityBase {

    /**
     * Header views, bound once in initialiseViews and then written by setProperties and its
     * helpers.
     */
    private ImageView ivLob;
    private TextView tvMBTitle;
    private TextView tvMBRefNo;
    private TextView tvPaxNames;
    private TextView tvMbAmount;
    /**
     * Holds flight segment rows or the single hotel stay row, so both layouts reuse this one
     * container.
     */
    private LinearLayout layoutSectorDetails;
    /**
     * Holds one inflated row per booking option, added in list order by showMyBookingsOptions.
     */
    private LinearLayout layoutMyBookingOptions;

    /**
     * Option labels double as keys: onMbOptionClicked compares the tapped option's name against
     * them ignoring case, so a label change here also changes which action runs.
     */
    private final String MB_OPTION_EMAIL = "Email";
    private final String MB_OPTION_CANCEL = "Cancel";
    private final String MB_OPTION_WEB_CHECK_IN = "Web Check-in";
    private final String MB_OPTION_CONTACT_AIRLINE = "Contact Airline";
    private final String MB_OPTION_CALL_YATRA = "Call Travelco";
    private final String MB_OPTION_DITRECTION = "Direction";

    /**
     * Kept even when null, because setProperties stores it before its null check.
     */
    private CheckBookingResponse checkBookingResponse;
    /**
     * The trip chosen in the listing screen; cancel, resend-email and directions requests are
     * built from it.
     */
    private AllTripsList allTripsList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_booking_detail);

        // Views must be bound before setProperties runs below, since it writes straight into them.
        initialiseViews();

        // The booking extra is a CheckBookingResponseContainer in JSON; only its inner response is
        // used for display.
        if(getIntent().getStringExtra("bookingDetail") != null){
            String checkBookingResponseContainer = getIntent().getStringExtra("bookingDetail");
            setProperties((new Gson()).fromJson(checkBookingResponseContainer, CheckBookingResponseContainer.class).getCheckBookingResponse());
        }
        // The trip extra is parsed after display and only read later when an option is tapped.
        if(getIntent().getStringExtra("trip") != null){
            String tripJsonString = getIntent().getStringExtra("trip");
            allTripsList = (new Gson()).fromJson(tripJsonString, AllTripsList.class);
        }
    }

    public void initialiseViews(){
        ivLob = (ImageView) findViewById(R.id.iv_mb_lob);
        tvMBTitle = (TextView) findViewById(R.id.tv_mb_title);
        tvMBRefNo = (TextView) findViewById(R.id.tv_mb_ref_no);
        tvPaxNames = (TextView) findViewById(R.id.tv_mb_pax_name);
        tvMbAmount = (TextView) findViewById(R.id.tv_mb_amount);
        layoutSectorDetails = (LinearLayout) findViewById(R.id.layout_mb_sector_details);
        layoutMyBookingOptions = (LinearLayout) findViewById(R.id.layout_my_bookings_options);
    }

    @Override
    public void onActivityStart(){
    }

    /**
     * Picks a layout by which response is present, checking flight first, then hotel, then car;
     * only the first non-null one is shown.
     */
    public void setProperties(CheckBookingResponse checkBookingResponse) {
        this.checkBookingResponse = checkBookingResponse;
        if(checkBookingResponse == null){
            return;
        }
        if(checkBookingResponse.getFlightResponse() != null){
            ConfirmTicketResponse confirmTicketResponse = checkBookingResponse.getFlightResponse();
            ivLob.setImageResource(R.drawable.img_flight_bg_1);
            // The title uses the first leg only, so a return trip still shows the outbound cities.
            FlightLegInfo flightLegInfo = confirmTicketResponse.getLegInfos().get(0);
            tvMBTitle.setText(flightLegInfo.getDepartureCity() +" - "+flightLegInfo.getArrivalCity());
            // Without a super PNR the reference line keeps whatever the layout gave it.
            if (confirmTicketResponse.getSuperPnr() != null)
                tvMBRefNo.setText("Super PNR : "+confirmTicketResponse.getSuperPnr());
            showFlightSectorDetails(confirmTicketResponse.getLegInfos());
            showPaxNames(confirmTicketResponse.getPaxDetails(), tvPaxNames);
            // url and phoneNumber stay empty and both flags false unless the first airline entry
            // supplies values.
            List<MyBookingOption> myBookingOptionList = new ArrayList<>();
            String url = "";
            String phoneNumber = "";
            boolean canOpenCheckIn = false;
            boolean canCallAirline = false;
            // Only the first airline info supplies the web check-in URL and airline number. An empty
            // value turns the matching option off rather than hiding it.
            if (confirmTicketResponse.getFlightInfoList() != null && confirmTicketResponse.getFlightInfoList().size() != 0 && confirmTicketResponse.getFlightInfoList().get(0) != null) {
                AirlineInfo flightInfo = confirmTicketResponse.getFlightInfoList().get(0);
                if (flightInfo != null) {
                    url = flightInfo.getUrl();
                    canOpenCheckIn = !url.isEmpty();
                    phoneNumber = flightInfo.getContactNumber();
                    canCallAirline = !phoneNumber.isEmpty();
                }
            }
            // If several breakup lines match, the last one wins; with none the amount stays 0 and
            // is still shown.
            float amount = 0f;
            if(confirmTicketResponse.getFareDetails() != null && confirmTicketResponse.getFareDetails().getFareBreakupList() != null) {
                List<FareBreakup> fareBreakupList = confirmTicketResponse.getFareDetails().getFareBreakupList();
                int len = fareBreakupList.size();
                for (int i = 0; i < len; i++) {

                    if (fareBreakupList.get(i).getDescription().equalsIgnoreCase("Total Payable Amount")) {
                        amount = fareBreakupList.get(i).getAmount();
                    }
                }
            }
            tvMbAmount.setText(Utils.formatPriceText(amount, this));
            // Options are added in display order: web check-in, airline contact, email, then
            // cancel; only email is always enabled.
            myBookingOptionList.add(new MyBookingOption(MB_OPTION_WEB_CHECK_IN, R.drawable.icw_web_check_in_icon, canOpenCheckIn));
            // The airline number rides along in the option so the click handler can pass it to the
            // phone dialer.
            myBookingOptionList.add(new MyBookingOption(MB_OPTION_CONTACT_AIRLINE, R.drawable.icw_call_icon, canCallAirline, phoneNumber));
            myBookingOptionList.add(new MyBookingOption(MB_OPTION_EMAIL, R.drawable.icw_email_icon, true));
            // Cancel is enabled only when the response marks the booking cancellable.
            myBookingOptionList.add(new MyBookingOption(MB_OPTION_CANCEL, R.drawable.icw_cancel_icon, confirmTicketResponse.isCancellable()));
            showMyBookingsOptions(myBookingOptionList);
        }else if(checkBookingResponse.getHotelResponse() != null){
            MyBookingsHotelConfirmTicketResponse confirmTicketResponse = checkBookingResponse.getHotelResponse();
            ivLob.setImageResource(R.drawable.img_hotel_1);
            // Both stay empty when there is no usable room entry, so the stay row then shows blank
            // room fields.
            String NumberOfRooms = "";
            String roomName = "";
            if (confirmTicketResponse != null){
                if (confirmTicketResponse.getHotelReview() != null) {
                    List<HotelConfirmationDetails> HotelReviewList = confirmTicketResponse.getHotelReview();
                    // Only the first hotel review entry is displayed.
                    HotelConfirmationDetails confirmationDetails = HotelReviewList.get(0);

                    if(confirmationDetails.getRoomReviewList() != null && confirmationDetails.getRoomReviewList().size() > 0 && confirmationDetails.getRoomReviewList().get(0) != null) {
                        RoomConfirmationDetails roomDetail = confirmationDetails.getRoomReviewList().get(0);
                        RoomUser roomUser = roomDetail.getRoomUser();
                        // The room count is the number of room entries, for example three entries
                        // give the text "3".
                        NumberOfRooms = ""+ confirmationDetails.getRoomReviewList().size();
                        roomName = roomDetail.getRoomName();
                        // The guest line comes from the first room's user, formatted as
                        // salutation, a dot, then first and last name.
                        tvPaxNames.setText(roomUser.getSalutation() + ". " + roomUser.getFirstName() + " " + roomUser.getLastName());
                    }
                    String checkIn = confirmationDetails.getCheckInDate();
                    String checkOut = confirmationDetails.getCheckOutDate();
                    // The stay row is added even if the dates fail to parse; showHotelDetails just
                    // logs and leaves the date texts unset.
                    showHotelDetails(checkIn, checkOut, roomName, NumberOfRooms);
                    tvMBTitle.setText(confirmationDetails.getHotelName());
                    tvMBRefNo.setText(Utils.formatHotelAddressText(confirmationDetails.getAddress(), false));
                }
                // Same last-match-wins rule as the flight branch, but keyed on the "Total Amount"
                // description.
                float amount = 0f;
                if(confirmTicketResponse.getFareBreakup() != null) {

                    List<FareBreakup> HotelReviewList = confirmTicketResponse.getFareBreakup();
                    int len = HotelReviewList.size();
                    for (int i = 0; i < len; i++) {
                        if (HotelReviewList.get(i).getDescription().equalsIgnoreCase("Total Amount")) {
                            amount = HotelReviewList.get(i).getAmount();
                        }
                    }
                }
                tvMbAmount.setText(Utils.formatPriceText(amount, this));

                String phoneNumber = confirmTicketResponse.getHotelContactNumber();
                List<MyBookingOption> myBookingOptionList = new ArrayList<>();
                // Hotel options are email, call, directions and cancel; the first three are always
                // enabled.
                myBookingOptionList.add(new MyBookingOption(MB_OPTION_EMAIL, R.drawable.icw_email_icon, true));
                myBookingOptionList.add(new MyBookingOption(MB_OPTION_CALL_YATRA, R.drawable.icw_call_icon, true, phoneNumber));
                myBookingOptionList.add(new MyBookingOption(MB_OPTION_DITRECTION, R.drawable.icw_direction_icon, true));
                myBookingOptionList.add(new MyBookingOption(MB_OPTION_CANCEL, R.drawable.icw_cancel_icon, confirmTicketResponse.isCancellable()));
                showMyBookingsOptions(myBookingOptionList);
            }

        }else if(checkBookingResponse.getCarResponse() != null){

        }
    }

    /**
     * Joins first and last names with newlines between entries and none after the last, for
     * example two passengers give "A B\nC D".
     */
    public void showPaxNames(List<PassengerConfirmationDetails> paxNames, TextView tv){
        String paxNameText = "";
        int len = paxNames.size();
        for(int i=0; i<len; i++){
            PassengerConfirmationDetails paxConfirmationDetails = paxNames.get(i);
            if(i == (len-1))
                paxNameText += paxConfirmationDetails.getFirstName() + " " + paxConfirmationDetails.getLastName();
            else
                paxNameText += paxConfirmationDetails.getFirstName() + " " + paxConfirmationDetails.getLastName() +"\n";
        }
        tv.setText(paxNameText);
    }

    /**
     * Inflates one row per segment of every sector, walking sectors in order and segments within
     * each.
     */
    public void showFlightSectorDetails(List<FlightLegInfo> flightLegInfoList){
        LayoutInflater inflater = LayoutInflater.from(this);
        int ttt = flightLegInfoList.size();
        for(int j= 0; j < ttt; j++){              // sector/leg
            FlightLegInfo flightLegInfo = flightLegInfoList.get(j);
            int legLen = flightLegInfo.getLegDetails().size();
            for(int i=0; i< legLen; i++){              // flight/segment
                LegDetails legDetails = flightLegInfo.getLegDetails().get(i);
                View view = inflater.inflate(R.layout.row_my_booking_details_flight_sector, null);
                ImageView ivAirline = (ImageView) view.findViewById(R.id.iv_airline);
                TextView tvFlightName = (TextView) view.findViewById(R.id.tv_mb_flight_name);
                TextView tvDepartDate = (TextView) view.findViewById(R.id.tv_mb_depart_date);
                TextView tvOriginCode = (TextView) view.findViewById(R.id.tv_mb_origin_code);
                TextView tvDepartTime = (TextView) view.findViewById(R.id.tv_mb_depart_time);
                TextView tvArrivalDate = (TextView) view.findViewById(R.id.tv_mb_arrival_date);
                TextView tvDestCode = (TextView) view.findViewById(R.id.tv_mb_dest_code);
                TextView tvArrivalTime = (TextView) view.findViewById(R.id.tv_mb_arrival_time);
                View v = (View) view.findViewById(R.id.view_flight_divider);

                // The divider is only ever made visible here, on the first segment of each sector
                // after the first; with two sectors of two segments, only the third row shows it.
                if(j > 0){
                    if(i == 0)
                        v.setVisibility(View.VISIBLE);
                }
                tvFlightName.setText(legDetails.getAirlineName() +" "+legDetails.getFlightCode());
                tvOriginCode.setText(legDetails.getDepartureCityCode());
                tvDestCode.setText(legDetails.getArrivalCityCode());

                // The input pattern's Z accepts a numeric offset such as +0530 at the end of the
                // string.
                SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
                SimpleDateFormat dt2 = new SimpleDateFormat("EEE, dd MMM");
                SimpleDateFormat timeZ = new SimpleDateFormat("HH:mm");
                String departureDateText = legDetails.getDepartureDateTime();
                String arrivalDateText = legDetails.getArrivalDateTime();
                // Assumes the string ends with a five-character offset; a shorter string throws
                // here, outside the try block below.
                int len = arrivalDateText.length();
                // An arrival string ending in +0530 gives the zone ID GMT+0530, so the shown date
                // and time are local to that offset rather than to the watch.
                String tz = arrivalDateText.substring(len - 5);
                TimeZone tzo = TimeZone.getTimeZone("GMT" + tz);
                dt2.setTimeZone(tzo);
                try {
                    // A parse failure is only logged, leaving the arrival texts unset while the
                    // departure block still runs.
                    Date d1 = dt.parse(arrivalDateText);
                    dt2.setTimeZone(tzo);
                    String aDate = dt2.format(d1);
                    timeZ.setTimeZone(tzo);
                    String aTime = timeZ.format(d1);
                    tvArrivalDate.setText(aDate);
                    tvArrivalTime.setText(aTime);

                } catch (Exception e) {
                    YatraLogger.e(e.getMessage());
                }

                try {
                    // The departure time is formatted in the offset read from the departure
                    // string.
                    TimeZone dtzo = TimeZone.getTimeZone("GMT" + departureDateText.substring(departureDateText.length() - 5));
                    Date d1 = dt.parse(departureDateText);
                    dt2.setTimeZone(dtzo);
                    String dDate = dt2.format(d1);
                    timeZ.setTimeZone(dtzo);
                    String dTime = timeZ.format(d1);
                    tvDepartDate.setText(dDate);
                    tvDepartTime.setText(dTime);
                } catch (Exception e) {
                    YatraLogger.e(e.getMessage());
                }
                // Each segment row is appended, so calling this twice would duplicate the rows.
                layoutSectorDetails.addView(view);
            }
        }
    }

    /**
     * Inflates one card per option in list order; each card carries its option as a tag so one
     * shared listener shape can find it.
     */
    public void showMyBookingsOptions(List<MyBookingOption> myBookingOptionsList){
        LayoutInflater inflater = LayoutInflater.from(this);
        int len = myBookingOptionsList.size();
        for(int i=0; i< len; i++){
            View view = inflater.inflate(R.layout.row_mb_options, null);
            TextView tvOption = (TextView) view.findViewById(R.id.txt_mb_option);
            ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_mb_option);
            LinearLayout layoutCard = (LinearLayout) view.findViewById(R.id.layout_mb_option);

            MyBookingOption myBookingOption = myBookingOptionsList.get(i);
            tvOption.setText(myBookingOption.getOptionName());
            ivIcon.setImageResource(myBookingOption.getImageId());
            // Disabled options get no click listener and are tinted black instead of being hidden.
            if(myBookingOption.isEnabled()){
                layoutCard.setTag(myBookingOption);
                layoutCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyBookingOption myBookingOption = (MyBookingOption) view.getTag();
                        onMbOptionClicked(myBookingOption);
                    }
                });
            }else {
                ivIcon.setBackgroundTintList(ContextCompat.getColorStateList(ActivityMyBookingDetails.this, R.color.text_black));
            }
            layoutMyBookingOptions.addView(view);
        }
    }

    /**
     * Inflates a single stay row with check-in and check-out shown as weekday, day and month,
     * appending it to the same container flight rows use.
     */
    public void showHotelDetails(String checkInDate, String checkOutDate, String roomName, String NumberOfRooms) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.row_mb_hotel_details, null);
        TextView tvCheckIn = (TextView) view.findViewById(R.id.tv_mb_check_in_date);
        TextView tvCheckOut = (TextView) view.findViewById(R.id.tv_mb_check_out_date);
        TextView tvRoomName = (TextView) view.findViewById(R.id.tv_room_name);
        TextView tvRoomCount = (TextView) view.findViewById(R.id.tv_number_of_rooms);

        tvRoomName.setText(roomName);
        tvRoomCount.setText(NumberOfRooms);

        // Neither format sets a zone, so parse and format both use the device default and the
        // calendar day is kept.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat df2 = new SimpleDateFormat("EEE, dd MMM");

        try {

            // Both dates are parsed before either text is set, so one bad date leaves both texts
            // unset.
            Date checkIn = df.parse(checkInDate);
            Date checkOut = df.parse(checkOutDate);
            String aDate = df2.format(checkIn);
            String dDate = df2.format(checkOut);
            tvCheckIn.setText(aDate);
            tvCheckOut.setText(dDate);

        } catch (Exception e) {
            YatraLogger.e(e.getMessage());
        }


        layoutSectorDetails.addView(view);
    }

    /**
     * Matches the option name against the label constants; cancel, email and web check-in are sent
     * to the phone through WearSync, while directions opens locally from the stored trip.
     */
    public void onMbOptionClicked(MyBookingOption myBookingOption) {

        if(myBookingOption != null && myBookingOption.getOptionName().equalsIgnoreCase(MB_OPTION_CANCEL)) {
            Utils.showConfirmationOverLayMessage(this, "Opening in phone....");
            // Passes the stored trip, so the request depends on the trip extra having been
            // supplied.
            WearSync.requestCancellation(mGoogleApiClient, allTripsList);
        }else if(myBookingOption != null && myBookingOption.getOptionName().equalsIgnoreCase(MB_OPTION_EMAIL)) {
            // Shows no overlay; the phone's answer comes back later through ResendEmail.
            WearSync.requestResendEmail(mGoogleApiClient, allTripsList);
        }else if(myBookingOption != null && myBookingOption.getOptionName().equalsIgnoreCase(MB_OPTION_WEB_CHECK_IN)){
            Utils.showConfirmationOverLayMessage(this, "Opening in phone....");
            WearSync.requestOpenWebCheckIn(mGoogleApiClient);
        }else if((myBookingOption != null && myBookingOption.getOptionName().equalsIgnoreCase(MB_OPTION_CONTACT_AIRLINE))
                    || myBookingOption.getOptionName().equalsIgnoreCase(MB_OPTION_CALL_YATRA)){
            Utils.showConfirmationOverLayMessage(this, "Opening in phone....");
            // Dials the number stored on the option, either the airline's or the hotel's contact
            // number.
            WearSync.requestOpenDialer(mGoogleApiClient, myBookingOption.getContactInfo());
        }else if(myBookingOption != null && myBookingOption.getOptionName().equalsIgnoreCase(MB_OPTION_DITRECTION)) {
            // Uses the trip's origin as the destination for directions.
            Utils.getDirectionsTo(this, allTripsList.getOrigin());
        }
    }


    @Override
    public void onError(String message){
    }

    /**
     * Runs on the main thread, so the toast can be shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ResendEmail(WearListenerService.ResendEmail resendEmail) {
        String email = resendEmail.resendEmail;
        try {
            // The payload must be a JSON object with a resMessage string; a missing key or bad
            // JSON is only logged.
            JSONObject jsonObject = new JSONObject(email);
            String res = jsonObject.getString("resMessage");
            Toast.makeText(this,res,Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            YatraLogger.e(e.getMessage());
        }
    }

    @Override
    public void onActivityStop() {
    }

    @Override
    public void onUserLoggedInorOut(boolean loggedIn) {

    }
}
