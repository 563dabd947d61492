/*
 * Shows a booked activity ticket using the check-booking response saved in shared preferences, and
 * reloads the trips list after a return from the hotel cancellation screen. onCreate reads the tab
 * position and booking status and installs the details content. A cancellation result that does
 * not report a logout sends an all-trips request. Its success callback stores the list, starts a
 * background task to save it, posts a refresh event and finishes. The header helpers fill the
 * action bar from the stored hotel response. trackPageTiming reports the load time once after each
 * onCreate.
 */
package com.zalritro.mybookings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalritro.appcommons.domains.UserDetails;
import com.zalritro.appcommons.events.MyBookingsRefreshEvent;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonSdkConnector;
import com.zalritro.flights.utils.ActivityRequestCodes;
import com.zalritro.hotels.utils.HotelTextFormatter;
import com.zalritro.mybookings.R;
import com.zalritro.mybookings.interfaces.MyBookingsStoreAllTripsListener;
import com.zalritro.mybookings.services.MyBookingService;
import com.zalritro.mybookings.tasks.BookingLoadTask;
import com.zalritro.mybookings.ui.ActivityTicketDetailsContent;
import com.zalritro.mybookings.utils.MyBookingServiceRequestBuilder;
import com.zalritro.mybookings.utils.MyBookingSharedPreferenceUtils;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.networking.utils.ResponseCodes;
import com.zalritro.toolkit.activity.CurrentContextProvider;
import com.zalritro.toolkit.domains.AllTripsListResponseContainer;
import com.zalritro.toolkit.domains.CheckBookingResponse;
import com.zalritro.toolkit.domains.TripsList;
import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;
import com.zalritro.toolkit.utils.CommonUtils;
import com.zalritro.toolkit.utils.SharedPreferenceUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ViewBookedActivityTicketActivity extends BaseBookingActivity implements OnQueryCompleteListener, MyBookingsStoreAllTripsListener {

    private static final int requestCodeOne	= 1;
	private CheckBookingResponse checkBookingResponse;
	private ActivityTicketDetailsContent contentView;

	/**
	 * Kept in a field so onDestroy can cancel the save task started in onServiceSuccess.
	 */
	private BookingLoadTask tripsTask;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// startTime and DidComeFromOnCreate are inherited fields that let trackPageTiming report
		// the load duration exactly once.
		startTime = System.currentTimeMillis();
		DidComeFromOnCreate = true;

		// A TAB_POSITION extra of 1 selects the first tab and 2 selects the second; a missing
		// extra defaults to 0, which leaves both flags false.
		firstTabSelected = (getIntent().getIntExtra("TAB_POSITION", 0) == 1) ? true : false;
		secondTabSelected = (getIntent().getIntExtra("TAB_POSITION", 0) == 2) ? true : false;
	
		checkBookingResponse = SharedPreferenceUtils.getCheckBookingDetailsResponse(this);

		// The stored response must carry an activity response, because its status is read without
		// a null check.
		bookingStatus = checkBookingResponse.getActivityResponse().getStatus();
		contentView = new ActivityTicketDetailsContent();
		setContentView(false, contentView);
		setNavDrawerMode(-1);
        setupActionBar();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		CommonUtils.setLog("****** onActivityResult Called with requestCode=" + requestCode + ", resultCode=" + resultCode + ", Intent="
				+ data);
		// Only results from the hotel cancellation screen are acted on; every other result goes no
		// further than the super call.
		if (requestCode == ActivityRequestCodes.MYBOOKING_HOTEL_CANCEL.ordinal()) {

			// session expiry
			if (data != null && "true".equalsIgnoreCase(data.getStringExtra("isLogout"))) {
				CommonUtils.setLog("************* MB Cancellation Session Expiry");
				showMessage("Your session has expired. Please login again", false);

			} else {

				CommonUtils.setLog("************* MB Cancellation is Successfull Or User pressed back button");

				// Covers both a completed cancellation and a back press: it re-fetches all trips
				// with the stored auth key, and the reply comes back in onServiceSuccess under
				// REQUEST_CODE_ONE.
				MyBookingService.getAllTripsList(MyBookingServiceRequestBuilder.BuildAllTripsListRequest(SharedPreferenceForPayment.getAuthCredentials(this, "authKey")), RequestCodes.REQUEST_CODE_ONE, this, this, false);
			}
		}
	}


	private void showMessage(String message, boolean errorFlag) {

		if(contentView!=null){
		}

	}


	public boolean isFirstTabSelected() {
		return this.firstTabSelected;
	}

	public boolean isSecondTabSelected() {
		return this.secondTabSelected;
	}

	public void setupActionBar() {

		if(!CurrentContextProvider.isAlternateView) {
			setCustomView(R.layout.actionbar_mybooking_hotel_details);
		}
	}

	/**
	 * Takes the title and dates from the first hotel review entry; any failure, such as an empty
	 * list, is caught so the header is left as it was.
	 */
	public void setHeaderFromHotelDetails() {

		try {

			String hotelName = "";
			hotelName = checkBookingResponse.getHotelResponse().getHotelReviewList().get(0).getHotelName();
			setHeaderTitle(hotelName);

			Date checkInDate = null, checkOutDate = null;

			// Dates are expected as a four-digit year, two-digit month and two-digit day. If
			// parsing fails, the formatter receives null for the date that failed.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

			try {
				checkInDate = sdf.parse(checkBookingResponse.getHotelResponse().getHotelReviewList().get(0).getCheckInDate());
				checkOutDate = sdf.parse(checkBookingResponse.getHotelResponse().getHotelReviewList().get(0).getCheckOutDate());
			} catch (ParseException e) {
				e.printStackTrace();
			}

			setSubheaderText(HotelTextFormatter.formatSRPDates(checkInDate, checkOutDate));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setHeaderTitle(String title) {

		// In the alternate view setupActionBar installs no custom action bar, so the header text
		// is not touched.
		if(!CurrentContextProvider.isAlternateView) {
			((TextView) getSupportActionBar().getCustomView().findViewById(R.id.app_header_textview)).setText(title);
		}
	}

	public void setSubheaderText(String time) {
		if(!CurrentContextProvider.isAlternateView) {
			((TextView) getSupportActionBar().getCustomView().findViewById(R.id.app_subheader_textview)).setText(time);
			((TextView) getSupportActionBar().getCustomView().findViewById(R.id.app_subheader_textview)).setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void trackPageTiming() {
		// Clearing the flag limits reporting to once per onCreate; endTime is a duration, so a
		// start at 1000 ms and a call at 1850 ms sends 850.
		if(DidComeFromOnCreate) {
			long endTime = System.currentTimeMillis() - startTime;
			DidComeFromOnCreate = false;
			evtActions.clear();
			evtActions.put("prodcut_name", "mybookings");
			evtActions.put("activity_name", "MyBookings Hotel Details page");
			evtActions.put("method_name", "MyBookings Hotel Details page");
			evtActions.put("param1", endTime);
			CommonSdkConnector.trackUserTiming(evtActions);
		}
	}


	@Override
	protected void onServiceSuccess(ResponseContainer responseContainer) {

		// The cast relies on REQUEST_CODE_ONE replies being all-trips containers; the flag on the
		// next line is cleared whatever result code comes back.
		if(responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_ONE)) {

			AllTripsListResponseContainer allTripsListResponseContainer = (AllTripsListResponseContainer) responseContainer;
			MyBookingSharedPreferenceUtils.setTripListFromDBFlag(this, false);

			if (allTripsListResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {

				MyBookingSharedPreferenceUtils.storeTripsListResponse(this, allTripsListResponseContainer.getTripsList());

				//store data in DB
				TripsList tripsListContainer = allTripsListResponseContainer.getTripsList();
				UserDetails userDetails = SharedPreferenceUtils.getCurrentUser(this);
				// Saves the fresh trips list for the current user under TASKCODE_NINE, with this
				// activity as the callback target.
				tripsTask = new BookingLoadTask(this, this , userDetails.getUserId(), tripsListContainer, getHelper(), AsyncTaskCodes.TASKCODE_NINE.ordinal());
				tripsTask.execute();

				// post a refresh event for the bookings list
				EventBus.getDefault().post(new MyBookingsRefreshEvent());

				// Finishes right after starting the save and posting the refresh, so the bookings
				// list shows the updated trips.
				finish();
			} else if (allTripsListResponseContainer.getResCode() == ResponseCodes.SESSION_EXPIRED.getResponseValue()) {
				// On session expiry or login expiry, the My Bookings timeout flag is set and the
				// server message is kept as the last error.
				new UserDetails().setUserId("guest");
				SharedPreferenceUtils.setLastErrorMessage(this, allTripsListResponseContainer.getResMessage());
				SharedPreferenceUtils.storeMyBookingSessionTimeOut(true, this);
				showMessage(allTripsListResponseContainer.getResMessage(), false);
			} else if (allTripsListResponseContainer.getResCode() == ResponseCodes.LOGIN_EXPIRED.getResponseValue()) {
				new UserDetails().setUserId("guest");
				SharedPreferenceUtils.storeMyBookingSessionTimeOut(true, this);
				SharedPreferenceUtils.setLastErrorMessage(this, allTripsListResponseContainer.getResMessage());
				showMessage(allTripsListResponseContainer.getResMessage(), false);
			} else {
				showMessage(allTripsListResponseContainer.getResMessage(), false);
			}
		}
	}

	@Override
	protected void onServiceError(ResponseContainer responseContainer, RequestCodes requestCodes) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (tripsTask != null) {
			// cancel(false) asks the task to stop without interrupting it, and the reference is
			// then dropped.
			tripsTask.cancel(false);
			tripsTask = null;
		}
	}

	@Override
	public void onAllTripsStoreTaskSuccess(int asyncTaskCodes) {

	}

	/**
	 * The query callbacks required by the interface take no action for this screen.
	 */
	@Override
	public void onTaskSuccess(List<Responsible> list, int taskCode) {

	}

	@Override
	public void onTaskError(String e, int taskCode) {

	}
}
