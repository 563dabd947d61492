/*
 * Shows a booked bus ticket using the bus part of the saved check-booking response. onCreate
 * installs either the alternate or the detailed content. It then reads the PNR, route and status
 * from the first bus entry. When the list has more than one entry, the header becomes a round trip
 * whose second date is the second entry's departure date; otherwise it shows one way. The action
 * bar cancel button is wired to the details content and hidden unless the booking type is
 * upcoming. A result from the bus cancellation screen either reports session expiry or posts a
 * refresh event and finishes.
 */
package com.zalritro.mybookings.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.javautility.JavaUtilityLogger;
import com.zalritro.appcommons.events.MyBookingsRefreshEvent;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonSdkConnector;
import com.zalritro.flights.utils.ActivityRequestCodes;
import com.zalritro.mybookings.R;
import com.zalritro.mybookings.interfaces.MyBookingsStoreAllTripsListener;
import com.zalritro.mybookings.tasks.BookingLoadTask;
import com.zalritro.mybookings.ui.BusTicketAlternateContent;
import com.zalritro.mybookings.ui.BusTicketDetailsContent;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.OnServiceCompleteListener;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.toolkit.activity.CurrentContextProvider;
import com.zalritro.toolkit.domains.MyBookingBusDetailsResponse;
import com.zalritro.toolkit.utils.CommonUtils;
import com.zalritro.toolkit.utils.SharedPreferenceUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ViewBookedBusDetailsTicketActivity extends BaseBookingActivity implements OnQueryCompleteListener,
		MyBookingsStoreAllTripsListener, OnServiceCompleteListener {

	/**
	 * Taken from the first bus entry in onCreate.
	 */
	private String pnr;
	private static final int requestCodeOne	= 1;

	/**
	 * Only one of these two is created, depending on CurrentContextProvider.isAlternateView; the
	 * other stays null.
	 */
	private BusTicketDetailsContent contentView;
	private BusTicketAlternateContent hotelContentView;
    private BookingLoadTask saveTicketTask;
	private String bookingText = "";

	private MyBookingBusDetailsResponse busDetailsResponse;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		startTime = System.currentTimeMillis();
		DidComeFromOnCreate = true;
		// Installs the content view first, before the header and the action bar button are read.
		initContentView();

		firstTabSelected = (getIntent().getIntExtra("TAB_POSITION", 0) == 1) ? true : false;
		secondTabSelected = (getIntent().getIntExtra("TAB_POSITION", 0) == 2) ? true : false;

		// The stored response must contain a bus response, since this line is outside the try
		// block.
		busDetailsResponse = SharedPreferenceUtils.getCheckBookingDetailsResponse(this).getBusResponse();

		// These start empty so that, if a later step throws, the catch block can still show
		// whatever was read before the failure.
		String source = "";
		String destination = "";
		String startDate;
		String returnDate;
		String startDateDisplay = "";
		String returnDateDisplay = "";
		try {

			// Every field comes from index 0. An empty list throws here, and the outer catch then
			// shows a one-way header with empty route text and no dates.
			pnr = busDetailsResponse.getBusRetrieveList().get(0).getPnr();
			source = busDetailsResponse.getBusRetrieveList().get(0).getSource();
			destination = busDetailsResponse.getBusRetrieveList().get(0).getDestination();
			bookingStatus = busDetailsResponse.getBusRetrieveList().get(0).getStatus();
			// more than one entry: show a round trip header
			if(busDetailsResponse.getBusRetrieveList().size()>1) {

				Date departDate = null, arrivalDate = null;
				// Input is parsed as "EEE, dd MMM yyyy" in English, so day and month
				// names must be English. Output has the form dd MMM'yy, a two-digit day,
				// short month, apostrophe and two-digit year.
				SimpleDateFormat departSdf = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.ENGLISH);

				try {
					// The return date is the departure date of the second entry.
					startDate = busDetailsResponse.getBusRetrieveList().get(0).getDepartDate();
					returnDate = busDetailsResponse.getBusRetrieveList().get(1).getDepartDate();
					JavaUtilityLogger.log("bus depart date===" + startDate);
					JavaUtilityLogger.log("bus return date===" + returnDate);
					// A null date leaves its display string empty. A parse failure is caught,
					// which leaves the display string empty and the parsed Date null for the logs
					// below.
					if (startDate != null) {
						departDate = departSdf.parse(startDate);
						// Parsing is English-only, but DateFormat.format renders the month name in
						// the device locale, giving day, short month, apostrophe and two-digit
						// year.
						startDateDisplay = DateFormat.format("dd", departDate).toString() + " " + DateFormat.format("MMM", departDate).toString() + "'" + DateFormat.format("yy", departDate).toString();
					}
					if (returnDate != null) {
						arrivalDate = departSdf.parse(returnDate);
						returnDateDisplay = DateFormat.format("dd", arrivalDate).toString() + " " + DateFormat.format("MMM", arrivalDate).toString() + "'" + DateFormat.format("yy", arrivalDate).toString();
					}
				} catch (ParseException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				JavaUtilityLogger.log("after parse bus depart date===" + departDate);
				JavaUtilityLogger.log("after parse bus return date===" + arrivalDate);
				if(!CurrentContextProvider.isAlternateView) {
					updateHeaderViews(source, destination, startDateDisplay, returnDateDisplay, bookingText, true);
				}

			} else {

				// One-way branch: only the first entry's departure date is formatted, and the
				// return date passed on is null.
				SimpleDateFormat departSdf = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.ENGLISH);

				try {
					startDate = busDetailsResponse.getBusRetrieveList().get(0).getDepartDate();
					Date startDateObject = null;
					if (startDate != null) {
						startDateObject = departSdf.parse(startDate);
						startDateDisplay = DateFormat.format("dd", startDateObject).toString() + " " + DateFormat.format("MMM", startDateObject).toString() + "'" + DateFormat.format("yy", startDateObject).toString();
					}
				} catch (ParseException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

				if(!CurrentContextProvider.isAlternateView) {
					updateHeaderViews(source, destination, startDateDisplay, null, bookingText, false);
				}
			}
		} catch (Exception e) {

			// Fallback header: route text as far as it was read, no dates, and the one-way arrow.
			if(!CurrentContextProvider.isAlternateView) {
				updateHeaderViews(source, destination, null, null,bookingText, false);
			}
			e.printStackTrace();
		}

		clearBookingView();
		if (getSupportActionBar() != null) {
			// In the alternate view no click listener is attached, but the visibility rule below
			// still applies.
			Button cancelButton = ((Button)getSupportActionBar().getCustomView().findViewById(R.id.right_menu_button));

			if(!CurrentContextProvider.isAlternateView) {
				cancelButton.setOnClickListener(contentView);
			}

			// hide the cancel button unless the booking is upcoming
			try {
				// Comparing from the literal means a null booking type counts as not upcoming and
				// hides the button.
				if (!"upcoming".equalsIgnoreCase(busDetailsResponse.getBookingType())) {
					cancelButton.setVisibility(View.INVISIBLE);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public boolean isFirstTabSelected() {
		return this.firstTabSelected;
	}


	public void clearBookingView() {
	}

	private void initContentView() {

		setupContentView();
	}

	public void setupContentView() {

		if(CurrentContextProvider.isAlternateView) {
			hotelContentView = new BusTicketAlternateContent();
			setContentView(false, hotelContentView);
		} else {
			contentView = new BusTicketDetailsContent();
			setContentView(false, contentView);
		}

		setNavDrawerMode(-1);

	}

	/**
	 * For a round trip, start S and return R give a subheader of "S - R" with the round-trip
	 * arrow; otherwise only the start date appears, with the one-way arrow.
	 */
	public void updateHeaderViews(String source, String destination, String startDate, String returnDate, String bookingTime, boolean roundTrip) {

		if (getSupportActionBar() != null) {
			View headerView = getSupportActionBar().getCustomView();
			((TextView) headerView.findViewById(R.id.origin_header_textview)).setText(source);
			((TextView) headerView.findViewById(R.id.dest_header_textview)).setText(destination);

			if (roundTrip) {
				((ImageView) headerView.findViewById(R.id.triptype_header_imageview)).setImageResource(R.drawable.arrow_nav_roundtrip);
				((TextView) headerView.findViewById(R.id.app_subheader_textview)).setText(startDate + " - " + returnDate);
			} else {

				((ImageView) headerView.findViewById(R.id.triptype_header_imageview)).setImageResource(R.drawable.arrow_nav_oneway);
				((TextView) headerView.findViewById(R.id.app_subheader_textview)).setText(startDate);

			}

		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		JavaUtilityLogger.log("****** onActivityResult Called with requestCode="+requestCode+", resultCode="+resultCode+", Intent="+data);
		// Only results from the bus cancellation screen are handled; no trips list is fetched
		// here.
		if(requestCode == ActivityRequestCodes.MYBOOKING_BUS_CANCEL.ordinal()){

			// session expiry
			if(data !=null && "true".equalsIgnoreCase( data.getStringExtra("isLogout") )){
				JavaUtilityLogger.log("************* MB Cancellation Session Expiry");
				// On session expiry an error is shown and the screen stays open.
				CommonUtils.displayErrorMessage(this, "Your session has expired. Please login again", false);

			}
			else {

				JavaUtilityLogger.log("************* MB Cancellation is Successfull Or User pressed back button");

				// A successful cancellation or a back press tells the bookings list to refresh and
				// closes this screen.
				EventBus.getDefault().post(new MyBookingsRefreshEvent());
				finish();
			}

		}
				
	}

	@Override
	protected void onServiceSuccess(ResponseContainer responseContainer) {
	}

	@Override
	protected void onServiceError(ResponseContainer container, RequestCodes requestCode) {
	}

	@Override
	protected void trackPageTiming() {
		// Runs on every call, before the once-only timing check.
		refreshBusDetails();
		if(DidComeFromOnCreate) {
			long endTime = System.currentTimeMillis() - startTime;
			DidComeFromOnCreate = false;
			evtActions.clear();
			evtActions.put("prodcut_name", "mybookings");
			evtActions.put("activity_name", "MyBookings Bus Details page");
			evtActions.put("method_name", "MyBookings Bus Details page");
			evtActions.put("param1", endTime);
			CommonSdkConnector.trackUserTiming(evtActions);
		}
	}

	@Override
	public void onTaskSuccess(List<Responsible> list, int taskCode) {

		// TASKCODE_TWO only logs the stored list; TASKCODE_FOUR takes no action.
		if(taskCode == AsyncTaskCodes.TASKCODE_TWO.ordinal()) {
			JavaUtilityLogger.log("Confirmation ticket stored successfully "+list);

		}
		else if(taskCode == AsyncTaskCodes.TASKCODE_FOUR.ordinal()) {
		}
	
	}

	@Override
	public void onTaskError(String e, int taskCode) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	public void toggleSoftKeyboard(boolean hideKeyBoard) {
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				if (hideKeyBoard) {
					// Hides the keyboard only when the input method is accepting text. If no view
					// has focus, the resulting exception is swallowed and nothing happens.
					if (imm.isAcceptingText()) {
						imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
					}
				} else {
					imm.showSoftInput(getCurrentFocus(), 0);
				}
			}
		} catch (Exception ignored) {
		}
	}

	public void refreshBusDetails() {
	}


	@Override
	public void onAllTripsStoreTaskSuccess(int asyncTaskCodes) {

		
	}
}
