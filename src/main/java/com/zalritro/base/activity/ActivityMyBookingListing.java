/*
 * Lists upcoming trips on the watch and opens the details screen for the one tapped. On start it
 * asks the phone for bookings; the reply event fills the recycler view or shows a no-trips
 * message. Selecting a trip stores it, sends it to the phone as JSON and waits for the detail
 * reply, which starts ActivityMyBookingDetails with both the detail and the stored trip.
 */
package com.zalritro.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.WearableRecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalritro.base.R;
import com.zalritro.base.adapters.MyBookingListingAdapter;
import com.zalritro.base.service.WearListenerService;
import com.zalritro.base.sync.WearSync;
import com.zalritro.base.utils.Utils;
import com.zalritro.wearappcommon.domain.AllTripsList;
import com.zalritro.wearappcommon.domain.TripsList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityMyBookingListing extends ActivityBase {

    private WearableRecyclerView wearableRecyclerView;
    private LinearLayout layoutLoading;
    private TextView txtLoadingMessage;
    private ProgressBar progressBar;

    /**
     * Set on selection and read when the detail reply arrives, so a reply with no prior selection
     * passes a null trip.
     */
    private AllTripsList allTripsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_booking_listing);

        initialiseViews();
    }

    public void initialiseViews(){
        wearableRecyclerView = (WearableRecyclerView) findViewById(R.id.recycler_view_my_booking_lsiting);
        layoutLoading = (LinearLayout) findViewById(R.id.layout_loading);
        progressBar = (ProgressBar) findViewById(R.id.progressBarLayoutLoading);
        txtLoadingMessage = (TextView) findViewById(R.id.txt_loading_msg);
    }

    @Override
    public void onActivityStart() {
        // Runs on each start, so returning to this screen re-requests the list.
        WearSync.requestBookings(mGoogleApiClient);
    }

    public void setProperties(TripsList myBookingJsonString){

        // A null list, null upcoming list or empty upcoming list all keep the loading layout
        // visible, with the spinner hidden and a message shown.
        if (myBookingJsonString==null || myBookingJsonString.getUpcoming()==null || myBookingJsonString.getUpcoming().size()== 0){
            progressBar.setVisibility(View.GONE);
            txtLoadingMessage.setText("No Upcoming trips");
        } else {

            layoutLoading.setVisibility(View.GONE);

            MyBookingListingAdapter myBookingListingAdapter = new MyBookingListingAdapter(this, myBookingJsonString.getUpcoming());
            wearableRecyclerView.setAdapter(myBookingListingAdapter);
        }
    }

    /**
     * No thread mode is given here, so the handler hops to the UI thread itself before touching
     * views.
     */
    @Subscribe
    public void onSendBookingsToActivityEvent(final WearListenerService.SendBookingsToActivityEvent event) {
        ActivityMyBookingListing.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setProperties(event.tripsList);
            }
        });
    }

    public void myBookingItemSelected(AllTripsList trip){
        allTripsList =trip;
        Gson gson = new Gson();
        // Car trips only show an overlay instead of the loading state, but the detail request
        // below is still sent for them.
        if(trip!=null && trip.getProductType().equalsIgnoreCase("car")) {
            Utils.showConfirmationOverLayMessage(this, "Opening in phone....");
        } else {
            layoutLoading.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            txtLoadingMessage.setText("Please wait...");
        }
        String tripdata = gson.toJson((Object) trip);
        // The trip goes to the phone as the UTF-8 bytes of its JSON.
        WearSync.requestBookingsDetail( mGoogleApiClient,tripdata.getBytes());
    }

    @Subscribe(threadMode = ThreadMode.MAIN )
    public void SendMyBookingDetail(WearListenerService.SendMyBookingDetail sendMyBookingDetail) {
        Intent intent = new Intent(ActivityMyBookingListing.this, ActivityMyBookingDetails.class);
        intent.putExtra("bookingDetail", sendMyBookingDetail.checkBookingResponseContainer);
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(allTripsList);
        intent.putExtra("trip",json);
        startActivity(intent);
        // Hides the loading layout behind the newly started screen so it is gone on return.
        layoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void onUserLoggedInorOut(boolean isLoggedIn){
    }

    /**
     * Reuses the loading layout to show the message with no spinner.
     */
    @Override
    public void onError(String message){
        layoutLoading.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        txtLoadingMessage.setText(message);
    }

    @Override
    public void onActivityStop() {

    }
}
