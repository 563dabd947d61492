/*
 * Shows a booked hotel's details. onCreate reads the stored CheckBookingResponse and takes the
 * booking status from its hotel part. It installs a phone or tablet fragment, and on phones sets
 * the hotel action-bar layout. It then writes the hotel name and check-in/check-out dates into the
 * toolbar from the first hotel review entry. The back key first dismisses an open error view. A
 * result from the hotel cancellation screen either shows a session-expired message or hands out a
 * RefreshTripsEvent and closes. trackPageLoad reports the load time once per onCreate.
 */
package com.zalritro.mybookings.activity;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;

import com.example.javautility.JavaUtilityLogger;
import com.zalritro.appcommons.events.RefreshTripsEvent;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonSdkConnector;
import com.zalritro.flights.utils.ActivityRequestCodes;
import com.zalritro.hotels.utils.HotelTextFormatter;
import com.zalritro.mybookings.R;
import com.zalritro.mybookings.tasks.BookingLoadTask;
import com.zalritro.mybookings.fragments.HotelDetailsFragment;
import com.zalritro.mybookings.fragments.HotelDetailsTabletFragment;
import com.zalritro.mybookings.interfaces.MyBookingsStoreAllTripsListener;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.toolkit.activity.CurrentContextProvider;
import com.zalritro.toolkit.domains.CheckBookingResponse;
import com.zalritro.toolkit.utils.CommonUtils;
import com.zalritro.toolkit.utils.SharedPreferenceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ViewBookedHotelTicketActivity extends BaseBookingActivity implements OnQueryCompleteListener, MyBookingsStoreAllTripsListener {

    /**
     * TAB_POSITION value that marks the round-trip tab; a missing extra defaults to 0 and leaves
     * isRoundTripTab false.
     */
    private static final int ROUND_TRIP_TAB = 1;
    private HotelDetailsFragment hotelDetailsFragment;
    /**
     * Stored booking read once in onCreate and reused by populateHotelHeader.
     */
    private CheckBookingResponse bookingResponse;
    private BookingLoadTask pendingTask;
    private HotelDetailsTabletFragment hotelDetailsTabletFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        DidComeFromOnCreate = true;
        isRoundTripTab = (getIntent().getIntExtra("TAB_POSITION", 0) == ROUND_TRIP_TAB);
        bookingResponse = SharedPreferenceUtils.getCheckBookingDetailsResponse(this);
        // This read is outside any try block, so a booking without a hotel part makes onCreate
        // throw, unlike the guarded header code.
        bookingStatus = bookingResponse.getHotelResponse().getBookingStatus();
        // Only the fragment for the current device type is created, so the other fragment field
        // stays null.
        if (CurrentContextProvider.isTablet) {
            hotelDetailsTabletFragment = new HotelDetailsTabletFragment();
            setContentView(false, hotelDetailsTabletFragment);
        } else {
            hotelDetailsFragment = new HotelDetailsFragment();
            setContentView(false, hotelDetailsFragment);
        }
        setNavDrawerMode(-1);
        // The custom layout is set before populateHotelHeader writes the header text.
        setupActionBar();
        populateHotelHeader();

        onBookingLoaded();

    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		JavaUtilityLogger.log("****** onActivityResult Called with requestCode=" + requestCode + ", resultCode=" + resultCode+ ", Intent=" +data);
		if(requestCode == ActivityRequestCodes.MYBOOKING_HOTEL_CANCEL.ordinal()) {
			// The isLogout extra must equal "true", ignoring case. A null Intent or any other
			// value is treated as a finished cancellation or back press: a refresh event goes to
			// the event-bus call and the activity closes.
			if(data!=null && "true".equalsIgnoreCase(data.getStringExtra("isLogout"))) {
				JavaUtilityLogger.log("************* MB Cancellation Session Expiry");
				CommonUtils.displayErrorMessage(this, "Your session has expired. Please login again", false);
			} else {
				JavaUtilityLogger.log("************* MB Cancellation is Successfull Or User pressed back button");
				org.greenrobot.eventbus.c.a().c(new RefreshTripsEvent());
				finish();
			}
		}
	}

    public void onBookingLoaded() {

    }

    public void setupActionBar() {
        if (!CurrentContextProvider.isTablet) {
            setCustomView(R.layout.actionbar_mybooking_hotel_details);
        }
    }

    public void onHotelReady() {

    }

    /**
     * Header and subheader come from the first hotel review only. A parse failure leaves the dates
     * null and still sets the subheader. Any other failure, such as an empty review list, skips
     * the rest of the block, so no subheader is set.
     */
    public void populateHotelHeader() {
        onHotelReady();
        Date checkInDate = null, checkOutDate = null;
        try {
            AppCommonUtils.setToolbarHeaderText(this,bookingResponse.getHotelResponse().getHotelReviewList().get(0).getHotelName());

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

            try {
                // If check-in fails to parse, check-out is never parsed, so both dates stay null.
                checkInDate = formatter.parse(bookingResponse.getHotelResponse().getHotelReviewList().get(0).getCheckInDate());
                checkOutDate = formatter.parse(bookingResponse.getHotelResponse().getHotelReviewList().get(0).getCheckOutDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            AppCommonUtils.setToolbarSubHeaderText(this, HotelTextFormatter.formatSRPDates(checkInDate, checkOutDate));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the button background from a layer list, with resId swapped in as the icon_item
     * layer. A MenuSide other than LEFT or RIGHT changes nothing.
     */
    public void setMenuButtonIcon(com.slidingmenu.lib.MenuSide menuSide, int resId) {
        Button leftMenuButton = (Button) getSupportActionBar().getCustomView().findViewById(R.id.left_menu_button);
        Button rightMenuButton = (Button) getSupportActionBar().getCustomView().findViewById(R.id.right_menu_button);
        LayerDrawable buttonDrawable;
        if (menuSide.equals(com.slidingmenu.lib.MenuSide.LEFT)) {
            buttonDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.actionbar_left_layerlist);
            buttonDrawable.setDrawableByLayerId(R.id.icon_item, getResources().getDrawable(resId));
            // setBackground exists only from Jelly Bean on; older versions use
            // setBackgroundDrawable.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
                getSupportActionBar().getCustomView().findViewById(R.id.left_menu_button).setBackground(buttonDrawable);
            else
                getSupportActionBar().getCustomView().findViewById(R.id.left_menu_button).setBackgroundDrawable(buttonDrawable);
        } else if (menuSide.equals(com.slidingmenu.lib.MenuSide.RIGHT)) {
            buttonDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.actionbar_right_layerlist);
            buttonDrawable.setDrawableByLayerId(R.id.icon_item, getResources().getDrawable(resId));
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
                rightMenuButton.setBackground(buttonDrawable);
            else
                rightMenuButton.setBackgroundDrawable(buttonDrawable);
        }
    }

    @Override
    public void onBackPressed() {
        // While an error view is showing, back only dismisses it and keeps the activity open; a
        // second press then leaves normally.
        if(CommonUtils.isErrorViewExist(ViewBookedHotelTicketActivity.this)){
            dismissError(null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void trackPageLoad() {
        // Reports once per onCreate: the flag is cleared on first use, and param1 is the
        // milliseconds since startTime, e.g. 1000 and 1850 give 850.
        if (DidComeFromOnCreate) {
            long localtime = System.currentTimeMillis() - startTime;
            DidComeFromOnCreate = false;
            evtActions.clear();
            evtActions.put("prodcut_name", "mybookings");
            evtActions.put("activity_name",
                    "MyBookings Hotel Details page");
            evtActions.put("method_name",
                    "MyBookings Hotel Details page");
            evtActions.put("param1", localtime);
            CommonSdkConnector.trackUserTiming(evtActions);
        }
    }
    @Override
    protected void onServiceSuccess(ResponseContainer responseContainer) {

    }

    @Override
    protected void onServiceError(ResponseContainer responseContainer, RequestCodes requestCodes) {
    }

    @Override
    public void onTaskSuccess(List<Responsible> responsibles, int taskCode) {

    }

    @Override
    public void onAllTripsStoreTaskSuccess(int tasktype) {

    }

    @Override
    public void onTaskError(String errorMessage, int taskCode) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a held task without keeping the reference, so a second onDestroy skips this.
        if(pendingTask != null){
            pendingTask.cancel(false);
            pendingTask = null;
        }
    }

    public void onDataRefresh() {

    }
}
