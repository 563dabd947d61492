/*
 * Shows a booked activity by rebuilding the booking from a JSON string stored through
 * ServicesPrefStorage and stacking cards into one vertical layout. onCreate sets the content view,
 * finds bookingLayout, loads ticketDetails and only then calls initViews, so every attach method
 * sees the parsed booking. Cards appear in the order they are attached. onStart sends an analytics
 * page event, and the net promoter score card, when shown, is removed once the user submits a
 * rating through onActionPerformed.
 */
package com.zalritro.activities.mybookings;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.zalritro.activities.R;
import com.zalritro.activities.payment.BookingResponseContainer;
import com.zalritro.activities.services.ServicesPrefStorage;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.cards.TravelerDetailCardView;
import com.zalritro.appcommons.nps.view.NetPromoterScoreView;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.wearappcommon.domain.ActivityBooking;
import com.zalritro.wearappcommon.domain.RoomUser;
import app.flight.model.RecordFourText;
import app.logging.DebugLog;

public class ViewBookedActivityTicketDetails extends BaseDrawerActivity implements NetPromoterScoreView.ScoreActionListener{

     /**
      * Every attach method adds its card here, so it must be found before initViews runs.
      */
     LinearLayout bookingLayout;
     /**
      * Parsed in getBookingResponse and read by all card builders; initViews null-checks it before
      * the guest, payment and score cards.
      */
     ActivityBooking ticketDetails;
    private NetPromoterScoreView mNetPromoterScoreView;

    private void getBookingResponse() {

        // The response is read under the key cityName and parsed with Gson into
        // BookingResponseContainer, and the activity booking inside it becomes ticketDetails.
        ServicesPrefStorage servicesPrefStorage = new ServicesPrefStorage(this);
        String input = servicesPrefStorage.getResponseString("cityName");
        BookingResponseContainer response = new Gson().fromJson(input, BookingResponseContainer.class);
        ticketDetails = response.getBookingResponse().getActivity();
    }

    @Override
    public void onServiceSuccess(ResponseContainer resultData, RequestCodes requestCode) {

    }

    @Override
    public void onServiceError(ResponseContainer errorData, RequestCodes requestCode) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booking_confirmation_details);
        setNavDrawerMode(-1);

        bookingLayout = (LinearLayout) findViewById(R.id.booking_confirmation_layout);

        getBookingResponse();
        initViews();
    }

    /**
     * The confirmation and details cards are attached even when ticketDetails is null, which
     * passes null to ActivityDetailsCard; the lead guest and payment cards need a booking.
     */
    private void initViews(){
        attachBookingConfirmationCard();
        attachActivityDetailsCard();
        if(ticketDetails != null){
            attachLeadGuestCard(new RoomUser(ticketDetails.getLeadPaxInfo().getTitle(), ticketDetails.getLeadPaxInfo().getFirstName(), ticketDetails.getLeadPaxInfo().getLastName()));
            attachPaymentSummaryCard();
        }
        // The score card needs a status and activity details, and is shown only for status
        // APPROVED or PENDING in any letter case, so CANCELLED, for example, gets no card.
        if(ticketDetails != null && ticketDetails.getStatus()!=null && ticketDetails.getActivityDetails()!=null){
            if(ticketDetails.getStatus().equalsIgnoreCase("APPROVED") || ticketDetails.getStatus().equalsIgnoreCase("PENDING"))
                attachNPSCard();
        }
    }

    private void sendOmnitureEvent(){

        // Any exception while building or sending the event is logged with DebugLog and not
        // rethrown, so analytics problems do not stop the screen.
        try{
            OmniturePOJO omniturePOJO=new OmniturePOJO();
            omniturePOJO.setPageName("yt:activity:generic:checkout:booking success");
            omniturePOJO.setLob("activity");
            // A user id equal to guest, ignoring case, reports guest status and sends an empty
            // user id; any other id reports logged-in and is sent as the user id.
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")?"guest":"logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")?"":SharedPreferenceForLogin.getCurrentUser(this).getUserId());
            omniturePOJO.setSiteSection("activity checkout");
            omniturePOJO.setSiteSubsectionLevel1("generic activity");
            omniturePOJO.setSiteSubsectionLevel2("booking success");
            omniturePOJO.setSiteSubsectionLevel3("");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, this);
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }

    }

    private void attachBookingConfirmationCard() {
        ActivityDetailsCard activityDetailsCard=new ActivityDetailsCard(this);
        bookingLayout.addView(activityDetailsCard.getBookingConfirmationCard(ticketDetails));
    }

    private void attachActivityDetailsCard() {
        ActivityDetailsCard activityDetailsCard=new ActivityDetailsCard(this);
        bookingLayout.addView(activityDetailsCard.getDetailsSummaryCard(ticketDetails));
    }

    private void attachLeadGuestCard(RoomUser roomUser) {
        TravelerDetailCardView travelerDetailCardView   = new TravelerDetailCardView(this, roomUser, true);
        bookingLayout.addView(travelerDetailCardView);
    }

    private void attachPaymentSummaryCard() {
        // Uses the full-mode constructor with no payment mode and the trip not cancelled, so the
        // card shows fare rows, transactions and any positive ecash earned.
        bookingLayout.addView(new PaymentSummaryCardView(this,ticketDetails.getFareBreakUp(),ticketDetails.getPaymentTransactions(),ticketDetails.getEcashEarn(),null,false));
    }


    @Override
    public void onBackPressed() {
        // Closes the screen with finish() instead of the inherited back handling.
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();

            // Runs on every start, so the page event is sent again each time the screen comes back
            // to the foreground, not only on first creation.
            sendOmnitureEvent();


    }

    public void attachNPSCard(){
        RecordFourText item=new RecordFourText();
        item.setFooter(ticketDetails.getBookingId());
        item.setHint(ticketDetails.getActivityDetails().getCode());
        item.setSubtitle(ticketDetails.getActivityDetails().getDescription());
        // The label is set only when the activity type is present, with its first letter
        // capitalized; the footer, hint and subtitle come from the booking id, code and
        // description.
        if(ticketDetails.getActivityDetails().getType()!=null )
        item.setLabel(com.zalritro.appcommons.utils.CommonUtils.capitalizeFirstLetter(ticketDetails.getActivityDetails().getType()));

        mNetPromoterScoreView=new NetPromoterScoreView(this,"Activities",item,this);
        bookingLayout.addView(mNetPromoterScoreView);
    }

    @Override
    public void onActionPerformed(int rating) {
        // Removes the score card after a rating; the checks leave the layout unchanged if no card
        // was ever attached.
        if(bookingLayout!=null && mNetPromoterScoreView!=null){
            bookingLayout.removeView(mNetPromoterScoreView);
        }
    }
}
