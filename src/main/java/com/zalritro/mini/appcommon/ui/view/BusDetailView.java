/*
 * Card that shows a bus's operator, type and seats, split into sleeper and sitting groups, plus a
 * cancellation-policy link. Callers fill it with setDataFromDTO, call setParameter to supply route
 * and bus values, and may store a ready policy list with setBusCancellationPolicy. What a link tap
 * does depends on the confirmed-booking flag. If set, it sends a GET request whose outcome returns
 * through the CallbackObject methods onResponse, onError and onException; if not, it shows the
 * stored list. The public fullCancellation flag is read when data is set and when the stored list
 * is shown, so it should be set before those calls.
 */
package com.zalritro.mini.appcommon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.logging.DebugLog;
import appconfig.ClientInfo;

import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.mini.appcommon.R;
import com.zalritro.mini.appcommon.model.BusCancellationPolicy;
import com.zalritro.mini.appcommon.model.BusConfirmBookingSeat;
import com.zalritro.mini.appcommon.model.BusFareSeat;
import com.zalritro.mini.appcommon.model.CancellationPolicy;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.ui.dialogue.YatraDialogHelper;

import dto.BusDetailDto;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class BusDetailView extends CardView implements CallbackObject {
	private static final String TAG = "BusDetailView";
	/**
	 * Only this code is compared in setDataFromDTO. Any other seat type, trimmed and compared
	 * without case, is counted as sitting.
	 */
	private final String sleeperSeatType = "SL";
	private final String seatingSeatType = "SS" ;
	private final String semiSleeperSeatType = "ST";
	private TextView operatorNameView;
	private TextView busTypeView;
	private TextView sittingSeatLabel, sleeperSeatLabel;
	private TextView sittingSeatNumView;
	private TextView sleeperSeatNumView;
	private LinearLayout seatingContainer, sleeperContainer;
	private TextView cancellationPolicyView;
	private Context context;
	
	/**
	 * Request parameters for the policy lookup, all null until setParameter runs;
	 * requestCancellationPolicy does nothing while any of them is null.
	 */
	private String sourceCity = null;
	private String destCity = null;
	private String departDate = null;
	private String busId = null;
	/**
	 * Decides which seat class each DTO entry is cast to, and whether a link tap goes to the
	 * server or uses the stored list.
	 */
	private boolean isConfirmedBooking = false;
	private List<CancellationPolicy> cancellationPolicies = null;

	public boolean fullCancellation = false;
	/**
	 * Reused for each link tap and cleared before filling, so earlier keys do not carry over.
	 */
	HashMap<String, Object> analyticsParams = new HashMap<>();

	public BusDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Sends the lookup as a GET to getCancellationPolicy.htm with the keys src, dest, dep and bid;
	 * the parsed BusCancellationPolicy comes back to this view through onResponse.
	 */
	private void requestCancellationPolicy() {
			 if(sourceCity == null || destCity == null || departDate == null || busId == null) {
				 DebugLog.verboseTagged(TAG, "some parameters are null , can not make request for getCancellationPolicy !");
				 return;
			 }
			 Request requestObject = new Request();
			 requestObject.setRequestMethod(RequestMethod.GET);
			 HashMap<String, String> params = new HashMap<String, String>();
			 params.put("src", sourceCity);
			 params.put("dest", destCity);
			 params.put("dep", departDate);
			 params.put("bid", busId);
			 requestObject.setRequestParams(params);
			 // The context is cast to FragmentActivity, so this view must live in one.
			 YatraService.sendRequestToServer(requestObject, RequestCodes.REQUEST_CODE_FIVE, (FragmentActivity) context, "getCancellationPolicy.htm", BusCancellationPolicy.class, this, true, ClientInfo.getDefault());
	}

	/**
	 * Opens the policy dialog for a non-empty list; a null or empty list shows a toast instead.
	 */
	private void showCancellationPolicy(List<CancellationPolicy> cancellationPolicies, boolean fullCancellation) {
		if(cancellationPolicies != null && cancellationPolicies.size() > 0 ) {
			YatraDialogHelper busDialog = new YatraDialogHelper(context, true);
			busDialog.showCancellationPolicy(true, cancellationPolicies, null , fullCancellation);
		} else {
			Toast.makeText(context.getApplicationContext(), "Cancellation policy not available for this bus.", Toast.LENGTH_LONG).show();
		}
	}

	public BusDetailView(Context context) {
		super(context);
		this.context = context;
	}

	public BusDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	/**
	 * Hides the two seat containers and the partial-cancellation note together; showSeatContainers
	 * reverses all three.
	 */
	public void hideSeatContainers() {
		findViewById(R.id.linear_seating_seat_container).setVisibility(GONE);
		findViewById(R.id.linear_sleeper_seat_container).setVisibility(GONE);
		findViewById(R.id.tv_partial_cancellation).setVisibility(GONE);

	}

	/**
	 * A null PNR leaves the PNR row as it was; any other value, including an empty string, makes
	 * the row visible.
	 */
	public void showPnr(String pnr) {
        if(pnr==null)
            return;
	    findViewById(R.id.lin_pnr_container).setVisibility(VISIBLE);
        ((TextView)findViewById(R.id.tv_bus_pnr_value)).setText(pnr);
    }

	public void showSeatContainers() {
		findViewById(R.id.linear_seating_seat_container).setVisibility(VISIBLE);
		findViewById(R.id.linear_sleeper_seat_container).setVisibility(VISIBLE);
		findViewById(R.id.tv_partial_cancellation).setVisibility(VISIBLE);
	}

	@Override
	public void onError(TaskResponse errorObject) throws JSONException {
		DebugLog.errorTagged(TAG, "onError invoked !");
		Toast.makeText(context.getApplicationContext(), "Cancellation policy not available for this bus.", Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		operatorNameView = (TextView) findViewById(R.id.tv_bus_operator_name);
		busTypeView = (TextView) findViewById(R.id.tv_bus_type);
		sittingSeatLabel = (TextView) findViewById(R.id.tv_sitting_seat);
		sittingSeatNumView = (TextView) findViewById(R.id.tv_sitting_seat_num);
		sleeperSeatLabel = (TextView) findViewById(R.id.tv_sleeper_seat);
		sleeperSeatNumView = (TextView) findViewById(R.id.tv_sleeper_seat_num);
		seatingContainer = (LinearLayout) findViewById(R.id.linear_seating_seat_container);
		sleeperContainer = (LinearLayout) findViewById(R.id.linear_sleeper_seat_container);
		cancellationPolicyView = (TextView) findViewById(R.id.tv_busdetail_cancellationPolicy);
		// Both containers start hidden; setDataFromDTO makes each one visible only when it finds a
		// seat of that kind.
		seatingContainer.setVisibility(GONE);
		sleeperContainer.setVisibility(GONE);

		// Becomes clickable once the request parameters are set
		cancellationPolicyView.setClickable(false);
		cancellationPolicyView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			    // Confirmed bookings fetch the policy from the server and log an analytics event.
			    // Any exception from the dispatch is only logged, so the tap still completes.
			    if(isConfirmedBooking) {
                    requestCancellationPolicy();
                    try {
                        analyticsParams.clear();
                        analyticsParams.put("prodcut_name", "Bus");
                        analyticsParams.put("activity_name", "Bus Review page");
                        analyticsParams.put("method_name", "bus cancellation policy review screen click");
                        CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                    } catch (Exception ex) {
                        DebugLog.infoTagged(TAG, ex.getMessage()+ex);
                    }

                } else {
                    showCancellationPolicy(cancellationPolicies, fullCancellation);
                }
			}
		});
	}

	@Override
	public void onResponse(SuccessResponse successObject) throws JSONException, IllegalStateException {
		DebugLog.errorTagged(TAG, "onSuccess invoked !");
		BusCancellationPolicy receivedResopnse = (BusCancellationPolicy) successObject.getPojObject();
		DebugLog.errorTagged(TAG, "receivedResopnse=" + receivedResopnse.cancellationPolicyList);

		if (receivedResopnse.errorResponse == null) {
			if (receivedResopnse.cancellationPolicyList != null) {
				showCancellationPolicy(receivedResopnse.cancellationPolicyList, receivedResopnse.pc);
			} else {
				Toast.makeText(context.getApplicationContext(), "Cancellation policy not available for this bus.", Toast.LENGTH_LONG).show();
			}
		}else {
			Toast.makeText(context.getApplicationContext(), "Cancellation policy not available for this bus.", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Fills operator and type, then groups the seats. Example: seats SL A1, SL A2 and ST B1 give
	 * "Sleeper Seat(s) - 2" with "A1, A2" and "Sitting Seat(s) - 1" with "B1". With three seats
	 * and fullCancellation false, the partial-cancellation note is shown.
	 */
	public void setDataFromDTO(BusDetailDto dto, boolean isConfirmedBooking) {
		if(fullCancellation) {
			findViewById(R.id.tv_partial_cancellation).setVisibility(GONE);
		} else {
			findViewById(R.id.tv_partial_cancellation).setVisibility(View.VISIBLE);
		}
		this.isConfirmedBooking = isConfirmedBooking;
		operatorNameView.setText(dto.operatorName);
		busTypeView.setText(dto.busType);
		int sleeperCount = 0, sittingCount= 0;
		// Clears old sleeper numbers. In both groups the first seat replaces the text and each
		// later seat is appended after ", ".
		sleeperSeatNumView.setText("");
		if(isConfirmedBooking) {
			// In this branch each seat must be a BusFareSeat, and in the other a
			// BusConfirmBookingSeat, or the cast throws ClassCastException. A null seatType throws
			// NullPointerException at trim.
			for (int i = 0; i < dto.seats.size(); i++) {
				BusFareSeat seat = (BusFareSeat) dto.seats.get(i);
				if (seat.seatType.trim().equalsIgnoreCase(sleeperSeatType)) {
					sleeperCount++;
					sleeperContainer.setVisibility(View.VISIBLE);
					sleeperSeatLabel.setText("Sleeper Seat(s) - " + sleeperCount);
					if (sleeperCount == 1) {
						sleeperSeatNumView.setText(seat.seatNumber);
					} else {
						sleeperSeatNumView.setText(sleeperSeatNumView.getText().toString() + ", " + seat.seatNumber);
					}
				} else {
					sittingCount++;
					seatingContainer.setVisibility(View.VISIBLE);
					sittingSeatLabel.setText("Sitting Seat(s) - " + sittingCount);
					if (sittingCount == 1) {
						sittingSeatNumView.setText(seat.seatNumber);
					} else {
						sittingSeatNumView.setText(sittingSeatNumView.getText().toString() + ", " + seat.seatNumber);
					}
				}
			}
		} else {
			for (int i = 0; i < dto.seats.size(); i++) {
				BusConfirmBookingSeat seat = (BusConfirmBookingSeat) dto.seats.get(i);
	            if (seat.seatType.trim().equalsIgnoreCase(sleeperSeatType)) {
					sleeperCount++;
					sleeperContainer.setVisibility(View.VISIBLE);
					sleeperSeatLabel.setText("Sleeper Seat(s) - " + sleeperCount);
					if (sleeperCount == 1) {
						sleeperSeatNumView.setText(seat.seatNumber);
					} else {
						sleeperSeatNumView.setText(sleeperSeatNumView.getText().toString() + ", " + seat.seatNumber);
					}
				} else {
					sittingCount++;
					seatingContainer.setVisibility(View.VISIBLE);
					sittingSeatLabel.setText("Sitting Seat(s) - " + sittingCount);
					if (sittingCount == 1) {
						sittingSeatNumView.setText(seat.seatNumber);
					} else {
						sittingSeatNumView.setText(sittingSeatNumView.getText().toString() + ", " + seat.seatNumber);
					}
				}
			}
		}
		// Full cancellation or exactly one seat hides the partial-cancellation note; otherwise zero
		// or two or more seats show it.
		if(fullCancellation || (sittingCount + sleeperCount) == 1) {
			findViewById(R.id.tv_partial_cancellation).setVisibility(View.GONE);
		} else {
			findViewById(R.id.tv_partial_cancellation).setVisibility(VISIBLE);
		}
	}

	/**
	 * Stores the lookup parameters and makes the link clickable. It must run before a
	 * confirmed-booking tap, or the request is skipped.
	 */
	public void setParameter (String src, String dest, String departDate, String bId) {
		sourceCity = src;
		destCity = dest;
		this.departDate = departDate;
		this.busId = bId;
		cancellationPolicyView.setClickable(true);
	}
	/**
	 * Same effect as hideCancellationLink: the link is set to GONE.
	 */
	public void disableCancellationLink (){

		cancellationPolicyView.setVisibility(GONE);
	}

	public void hideCancellationLink (){
		cancellationPolicyView.setVisibility(GONE);
	}

	@Override
	public void onException(ExceptionResponse exceptionObject) {
		Log.d("Exception occcured", exceptionObject.getExceptionType().name());
	}

	/**
	 * Stored list used when the booking is not confirmed. Only the reference is kept, so later
	 * changes to the list show up on the next tap.
	 */
	public void setBusCancellationPolicy(List<CancellationPolicy> cancellationPolicies){
		this.cancellationPolicies = cancellationPolicies;
	}
}
