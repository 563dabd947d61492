/*
 * Shows a review screen for cancelling seats on a train booking and sends the cancellation
 * request. The review response arrives in the "data" extra, and onCreate uses it to fill the train
 * details, one checkbox row per passenger and the fare breakdown. Row checkboxes and the "all
 * passengers" checkbox change the shared isSelected flags on passengerList, and
 * manipulateAllCheckboxStatus keeps the master box and proceed label in step. Tapping proceed
 * checks the inputs, asks for confirmation and sends a GET request. The reply comes back through
 * onSuccess or onError, and a successful cancellation opens the success activity.
 */
package com.zalritro.mini.mybookings.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.mini.appcommon.session.SessionManager;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.ui.dialog.YatraDialog;
import com.zalritro.mini.appcommon.util.ActivityTransitionUtils;
import com.zalritro.mini.appcommon.util.CommonUiUtils;
import com.zalritro.mini.appcommon.util.NetworkUtils2;
import com.zalritro.mini.mybookings.R;
import com.zalritro.mini.mybookings.model.CancelPaxDetail;
import com.zalritro.mini.mybookings.model.TrainBookingPassengerDetails;
import com.zalritro.mini.mybookings.model.TrainBookingPaxFare;
import com.zalritro.mini.mybookings.model.TrainCancelTicketResponse;
import com.zalritro.mini.mybookings.model.TrainCancelTicketReviewResponse;
import com.zalritro.mini.mybookings.model.TrainCancellationReviewMO;
import com.zalritro.mini.mybookings.model.TrainPaxCancelDetails;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.OnServiceCompleteListener;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.networking.utils.RequestMethod;
import com.zalritro.toolkit.login.utils.SharedPreferenceForLogin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Expects the cancellation review response in the "data" intent extra.
 */
public class CancelTrainBookingRevAct extends AppCompatActivity implements
		View.OnClickListener, OnServiceCompleteListener {

	private static final String TAG = "CancelTrainReviewAct.";
	private LinearLayout mLinearPassengerContainer;
	private CheckBox mCheckBoxAllPassenger;
	private TextView mTextTrainName;
	private TextView mTextTrainNumber;
	private TextView mTextBaseFareLabel;
	private TextView mTextBaseFarePrice;
	private TextView mTextIrctcChargesPrice;
	private TextView mTextYatraChargesPrice;
	private TextView mTextTransactionFeePrice;
	private TextView mTextTotalAmtPaidPrice;
	private TextView mTextProceedToCancel;
	/**
	 * Deserialized from the "data" intent extra in onCreate; it supplies the train details,
	 * passengers and fares, plus the cancellationId and bookingRefNo sent in the request.
	 */
	private TrainCancelTicketReviewResponse mTrainCancelTicketReviewResponse;
	/**
	 * Starts as an empty list and is then replaced by the review passengers. Row i in
	 * mLinearPassengerContainer is built from element i, and updatePassengerStatus relies on that
	 * index match.
	 */
	private List<TrainBookingPassengerDetails> passengerList;
	private View mRootView;
	/**
	 * Kept in a field so the confirmation dialog can dismiss itself from its listener and so
	 * onDestroy can close it.
	 */
	private YatraDialog mYatraDialog;

	/**
	 * Listens to the "all passengers" checkbox and copies its state onto every passenger whose
	 * status is not "can" or "cancelled". Already cancelled passengers are forced to unselected,
	 * so they are never sent for cancellation.
	 */
	CompoundButton.OnCheckedChangeListener mAllPaxListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			for (int i = 0; i < passengerList.size(); i++) {
				if (!(passengerList.get(i).trainBookingStatus
						.equalsIgnoreCase("can") || passengerList.get(i).trainBookingStatus
						.equalsIgnoreCase("cancelled"))) {
					passengerList.get(i).isSelected = isChecked;
					// Pushes the flags set so far onto the row checkboxes. Each row whose state
					// changes fires its own listener, which recounts the selection and updates the
					// proceed label.
					updatePassengerStatus();
				} else {
					passengerList.get(i).isSelected = false;
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_cancellation);
		// A missing or wrongly typed extra is not handled here, and fillData reads this object
		// straight away.
		mTrainCancelTicketReviewResponse = (TrainCancelTicketReviewResponse) getIntent()
				.getSerializableExtra("data");
		// Views must be resolved before fillData writes into them. resolveId also sets the initial
		// proceed label with no count.
		resolveId();
		setupToolbar();
		fillData();
	}

	private void resolveId() {
		mRootView = findViewById(R.id.root_view_activity_train_cancellation);
		mLinearPassengerContainer = (LinearLayout) findViewById(R.id.lin_passenger_container);
		mCheckBoxAllPassenger = (CheckBox) findViewById(R.id.chk_all_passenger);
		mTextTrainName = (TextView) findViewById(R.id.text_train_name);
		mTextTrainNumber = (TextView) findViewById(R.id.text_train_number);
		mTextBaseFareLabel = (TextView) findViewById(R.id.text_base_fare_label);
		mTextBaseFarePrice = (TextView) findViewById(R.id.text_base_fare_price);
		mTextIrctcChargesPrice = (TextView) findViewById(R.id.text_irctc_charges_price);
		mTextYatraChargesPrice = (TextView) findViewById(R.id.text_yatra_charges_price);
		mTextTransactionFeePrice = (TextView) findViewById(R.id.text_transaction_fee_price);
		mTextTotalAmtPaidPrice = (TextView) findViewById(R.id.text_total_amt_price);
		mTextProceedToCancel = (TextView) findViewById(R.id.text_proceed_to_cancel);
		// With zero selected, the label reads plain "proceed to cancel" with no seat count.
		setProceedText(0);
		mTextProceedToCancel.setOnClickListener(this);
		mCheckBoxAllPassenger.setOnCheckedChangeListener(mAllPaxListener);
	}

	@SuppressLint("InflateParams")
	private void addPassengerDetail() {
		mLinearPassengerContainer.removeAllViews();
		for (int i = 0; i < passengerList.size(); i++) {
			final TrainBookingPassengerDetails trainBookingPassengerDetailsTemp = passengerList.get(i);
			View view = getLayoutInflater().inflate(R.layout.row_train_cancle_review_passenger, null);
			((TextView) view.findViewById(R.id.text_passenger_seat)).setText(trainBookingPassengerDetailsTemp.trainBookingSeatNo);
			((TextView) view.findViewById(R.id.text_passenger_status)).setText(trainBookingPassengerDetailsTemp.trainBookingStatus);
			((CheckBox) view.findViewById(R.id.chk_passenger_name)).setText(trainBookingPassengerDetailsTemp.trainBookingTitle +
					" " + trainBookingPassengerDetailsTemp.trainBookingFirstName + " " + trainBookingPassengerDetailsTemp.trainBookingLastName);
			((CheckBox) view.findViewById(R.id.chk_passenger_name)).setChecked(trainBookingPassengerDetailsTemp.isSelected);

			((CheckBox) view.findViewById(R.id.chk_passenger_name)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					Log.i(TAG, "passenger name:" + trainBookingPassengerDetailsTemp.trainBookingFirstName);
					trainBookingPassengerDetailsTemp.isSelected = isChecked;
					manipulateAllCheckboxStatus();
				}
			});
			// Rows for passengers already marked "can" or "cancelled" (case-insensitive) get a
			// disabled checkbox, so the user cannot select them.
			if (!(trainBookingPassengerDetailsTemp.trainBookingStatus.equalsIgnoreCase("can")
					|| trainBookingPassengerDetailsTemp.trainBookingStatus.equalsIgnoreCase("cancelled"))) {
				view.findViewById(R.id.chk_passenger_name).setEnabled(true);
			} else {
				view.findViewById(R.id.chk_passenger_name).setEnabled(false);
			}
			mLinearPassengerContainer.addView(view);
		}

		// Syncs the master checkbox and proceed label once the rows exist, for example when some
		// passengers start out selected.
		manipulateAllCheckboxStatus();
	}

	/**
	 * Relies on child i of the container being the row for passengerList element i, which holds
	 * while addPassengerDetail is the only code adding rows.
	 */
	private void updatePassengerStatus() {

		for (int i = 0; i < passengerList.size(); i++) {
			(((CheckBox) mLinearPassengerContainer.getChildAt(i).findViewById(R.id.chk_passenger_name)))
					.setChecked(passengerList.get(i).isSelected);
		}
	}

	/**
	 * Counts the selected passengers and the already cancelled ones to decide the master checkbox.
	 * Example: 4 passengers, 1 cancelled and 3 selected gives 3 == 4 - 1, so the master box is
	 * checked; with 2 selected it is cleared.
	 */
	private void manipulateAllCheckboxStatus() {
		int selectedPax = getFilledPassengerList().size();
		int cancelCount = 0;

		for (int i = 0; i < passengerList.size(); i++) {
			if (passengerList.get(i).trainBookingStatus.equalsIgnoreCase("can")
					|| passengerList.get(i).trainBookingStatus.equalsIgnoreCase("cancelled")) {
				cancelCount++;
			}
		}

		setProceedText(selectedPax);
		// The master listener is detached while its state is set here. Otherwise setChecked would
		// run mAllPaxListener and overwrite the user's individual selections.
		mCheckBoxAllPassenger.setOnCheckedChangeListener(null);
		if (selectedPax == (passengerList.size() - cancelCount)) {
			mCheckBoxAllPassenger.setChecked(true);
		} else {
			mCheckBoxAllPassenger.setChecked(false);

		}
		mCheckBoxAllPassenger.setOnCheckedChangeListener(mAllPaxListener);
	}

	/**
	 * Appends the count and the "seats" string to the proceed label, giving something like
	 * "proceed to cancel 3 seats".
	 */
	private void setProceedText(int count) {
		if (count > 0) {
			mTextProceedToCancel.setText(getResources().getString(
					R.string.proceed_to_cancel)
					+ " "
					+ count
					+ " "
					+ getResources().getString(R.string.seats));
		} else {
			mTextProceedToCancel.setText(getResources().getString(
					R.string.proceed_to_cancel));
		}
	}

	/**
	 * Builds the request payload from the selected passengers only, using their pax reference as
	 * paxId and their pax code as paxType. The list is empty when nothing is selected.
	 */
	private List<CancelPaxDetail> getFilledPassengerList() {
		List<CancelPaxDetail> filledPassengerList = new ArrayList<>();
		for (int i = 0; i < passengerList.size(); i++) {
			if (passengerList.get(i).isSelected) {
				CancelPaxDetail trainCancelPasenger = new CancelPaxDetail();
				trainCancelPasenger.paxId = passengerList.get(i).trainBookingPaxRef;
				trainCancelPasenger.paxType = passengerList.get(i).trainBookingPaxCode;
				filledPassengerList.add(trainCancelPasenger);
			}
		}
		return filledPassengerList;
	}

	/**
	 * <p>
	 * Create customized toolbar on top of REVIEW booking page
	 * </p>
	 */
	private void setupToolbar() {

		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_cancellation);
		setSupportActionBar(mToolbar);
		mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);

		// If the support action bar is available, the title is set on it; otherwise it is set
		// directly on the toolbar.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(R.string.cancel_booking);
		} else {
			mToolbar.setTitle(R.string.cancel_booking);
		}

		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}

	/**
	 * Without a review MO it returns early, so the train name, passenger rows and fares stay unset
	 * and passengerList stays empty.
	 */
	private void fillData() {
		passengerList = new ArrayList<TrainBookingPassengerDetails>();

		TrainCancellationReviewMO trainCancellationReviewMO = mTrainCancelTicketReviewResponse.trainCancellationReviewMO;
		if (trainCancellationReviewMO != null) {
			mTextTrainName.setText(trainCancellationReviewMO.trainName);
			mTextTrainNumber.setText(trainCancellationReviewMO.trainNumber);
		} else {
			return;
		}

		passengerList = trainCancellationReviewMO.passengerDetails;
		addPassengerDetail();
		String baseFareBasic;
		double baseFare = 0;

		// counts how many passengers share each fare amount
		Map<Double, Integer> fareMap = new HashMap<Double, Integer>();
		// Sums every passenger's total fare into baseFare and counts how often each amount occurs.
		// Example: fares 500, 500 and 300 give baseFare 1300 and the map {500=2, 300=1}.
		for (TrainBookingPaxFare paxFare : trainCancellationReviewMO.trainBookingFareInfo.trainBookingPassengerFare) {
			baseFare = baseFare + paxFare.trainBookingPaxFareTotalAmount;
			if (fareMap.containsKey(paxFare.trainBookingPaxFareTotalAmount))
				fareMap.put(paxFare.trainBookingPaxFareTotalAmount,
						fareMap.get(paxFare.trainBookingPaxFareTotalAmount) + 1);
			else
				fareMap.put(paxFare.trainBookingPaxFareTotalAmount, 1);
		}

		String faretext = "";
		// HashMap iteration order is unspecified, so the fare groups may appear in any order in
		// the label.
		for (Double fare : fareMap.keySet()) {
			faretext += CommonUiUtils.formatPrice(fare) + "X" + fareMap.get(fare) + " + ";
		}
		// Drops the trailing " + " (three characters) left by the loop, turning "500X2 + 300X1 + "
		// into "500X2 + 300X1", with prices formatted by formatPrice.
		baseFareBasic = faretext.substring(0, faretext.length() - 3);
		String baseFareAmt = CommonUiUtils.formatPrice(baseFare);
		String totalAmt = CommonUiUtils.formatPrice(trainCancellationReviewMO.trainBookingFareInfo
				.trainBookingTotalBookingAmount);
		String yatraCharges = CommonUiUtils.formatPrice(trainCancellationReviewMO.trainBookingFareInfo
				.trainBookingYatraCharges);
		String taxAmt = CommonUiUtils.formatPrice(trainCancellationReviewMO.trainBookingFareInfo
				.trainBookingSupplierCharge);
		// The supplier charge is what fills the IRCTC charges field.
		String irctc = taxAmt;
		String transaction = CommonUiUtils.formatPrice(trainCancellationReviewMO.trainBookingFareInfo
				.trainBookingTransactionCharges);

		fillFareDetail(baseFareBasic, baseFareAmt, irctc, yatraCharges,
				transaction, totalAmt);

	}

	private void fillFareDetail(String baseFareBasic, String baseFare,
			String irctc, String yatraCharges, String transaction,
			String totalAmt) {
		// Appends to the label's current text, so calling this a second time would add a second
		// bracketed breakdown.
		mTextBaseFareLabel.setText(mTextBaseFareLabel.getText().toString() + " (" +
				baseFareBasic + ")");
		mTextBaseFarePrice.setText(baseFare);
		mTextIrctcChargesPrice.setText(irctc);
		mTextYatraChargesPrice.setText(yatraCharges);
		mTextTransactionFeePrice.setText(transaction);
		mTextTotalAmtPaidPrice.setText(totalAmt);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.text_proceed_to_cancel) {
			sendRequestToServer(v);
		}

	}

	@Override
	public void onSuccess(ResponseContainer response) {
		Log.i(TAG, "onSuccess invoked !");
		TrainCancelTicketResponse trainCancelTicketResponse = (TrainCancelTicketResponse) response;
		if (trainCancelTicketResponse.responseStatus != null) {
			// check the responseStatus value
			if ("success".equalsIgnoreCase(trainCancelTicketResponse.responseStatus.trainResponseStatus)) {
				/*
				 * Check for null data in request MO and pax info. If either of
				 * them is null, show a snack bar and IMMEDIATELY return
				 */
				if (trainCancelTicketResponse.trainCancellationRequestMO == null
						|| trainCancelTicketResponse.trainCancellationRequestMO.trainCancelTicketMainVO == null
						|| trainCancelTicketResponse.trainCancellationRequestMO.trainCancelTicketPaxInfoList == null) {
					showSnackBar(getResources().getString(R.string.err_cancel_booking_train), mRootView,
							Snackbar.LENGTH_INDEFINITE);
					return;
				}

				// The success screen receives the cancellation request MO under the same "data"
				// key convention this activity uses.
				Intent trainCancelIntent = new Intent(
						CancelTrainBookingRevAct.this, TrainTktCancelSuccessActivity.class);
				trainCancelIntent.putExtra("data",
						trainCancelTicketResponse.trainCancellationRequestMO);
				startActivity(trainCancelIntent);

			} else {
				// responseStatus is failure or error, show a snack bar with
				// trainResponseErrorMsg
				showSnackBar("" + trainCancelTicketResponse.responseStatus.trainResponseErrorMsg, mRootView,
						Snackbar.LENGTH_INDEFINITE);
				if (NetworkUtils2.isDebugEnabled()) {
					Log.i(TAG, "failed response= " + trainCancelTicketResponse.responseStatus.trainResponseErrorMsg);
				}
			}
		}

		Log.i(TAG, "onSuccess exit !");
	}

	@Override
	public void onError(ResponseContainer response, RequestCodes requestCode) {
		Log.i(TAG, "onError invoked !");
		// show generic error message
		showSnackBar(
				getResources().getString(R.string.err_something_went_wrong),
				mRootView);
		Log.i(TAG, "onError exit !");
	}

	/**
	 * Checks run in order: a non-empty selection, network connectivity, the cancellation id, the
	 * review data and a non-empty booking reference. The first failing check shows its own
	 * snackbar, and only when all pass does the confirmation dialog appear.
	 */
	private void sendRequestToServer(View view) {
		TrainPaxCancelDetails trainPaxDetail = new TrainPaxCancelDetails();
		trainPaxDetail.trainPaxCancelDetailsMOs = getFilledPassengerList();
		if (trainPaxDetail.trainPaxCancelDetailsMOs.size() == 0) {
			showSnackBar(
					getResources().getString(R.string.erro_empty_passenger_list),
					view);
		} else {
			// The selection is serialized to JSON now and captured by the dialog listener, so the
			// payload reflects the selection at the moment proceed was tapped.
			final String convertedJson = CommonUiUtils.toJson(trainPaxDetail);
			if (!NetworkUtils2.isInternetConnected(this)) {
				showSnackBar(
						getResources().getString(R.string.err_internet),
						view);
			} else if (mTrainCancelTicketReviewResponse.cancellationId == null) {
				showSnackBar(
						getResources().getString(R.string.err_cancellationId_missing),
						view);
			} else if (mTrainCancelTicketReviewResponse == null) {
				showSnackBar(
						getResources().getString(R.string.err_something_went_wrong),
						view);
			} else if (mTrainCancelTicketReviewResponse.trainCancellationReviewMO == null) {
				showSnackBar(
						getResources().getString(R.string.err_something_went_wrong),
						view);
			} else if ((mTrainCancelTicketReviewResponse.trainCancellationReviewMO.bookingRefNo == null)
					|| ("".equals(mTrainCancelTicketReviewResponse.trainCancellationReviewMO.bookingRefNo))) {
				showSnackBar(
						getResources().getString(R.string.err_booking_ref_no),
						view);

			} else {
				mYatraDialog = new YatraDialog(
						CancelTrainBookingRevAct.this, true);
				mYatraDialog
						.setActionListener(new YatraDialog.DialogActionListener() {

							@Override
							public void onPositiveClickListener() {
								// Builds a GET request whose parameters carry the booking
								// reference, cancellation id, JSON payload, the logged-in user's
								// email and action=ajax. The session's ssoToken travels as a
								// cookie.
								Request requestForTrainServer = new Request();
								requestForTrainServer
										.setRequestMethod(RequestMethod.GET);

								HashMap<String, String> requestParams = new HashMap<String, String>();
								requestParams
										.put("bookingRef",
												mTrainCancelTicketReviewResponse.trainCancellationReviewMO.bookingRefNo);
								requestParams
										.put("cancellationId",
												mTrainCancelTicketReviewResponse.cancellationId);
								requestParams.put("cancellationReqestParam",
										convertedJson);
								requestParams
										.put("user",
												SharedPreferenceForLogin
														.getCurrentUser(
																CancelTrainBookingRevAct.this)
														.getEmailId());
								requestParams.put("action",
										"ajax");
								requestForTrainServer
										.setRequestParams(requestParams);

								HashMap<String, String> cookieParams = new HashMap<String, String>();
								cookieParams.put(
										"ssoToken",
										SessionManager.getInstance(
												getApplicationContext())
												.getSsoToken());
								requestForTrainServer
										.setCookieParams(cookieParams);
								// REQUEST_CODE_FIVE identifies this call, and the activity is
								// passed as the completion listener, so the reply lands in
								// onSuccess or onError.
								YatraService
										.sendRequestToTrainServer(
												requestForTrainServer,
												RequestCodes.REQUEST_CODE_FIVE,
												CancelTrainBookingRevAct.this,
												"myaccount/mobile/aapp/user/train/dom/",
												"sendCancelRequest",
												TrainCancelTicketResponse.class,
												CancelTrainBookingRevAct.this,
												true);
								mYatraDialog.dismiss();
							}

							@Override
							public void onNegativeClickListener() {
								mYatraDialog.dismiss();

							}
						});
				mYatraDialog
						.show(getResources()
								.getString(
										R.string.msg_cancel_ticket_confirmation),
								getResources()
										.getString(R.string.btn_proceed),
								getResources().getString(R.string.cancel));
			}
		}
	}

	private void showSnackBar(String msg, View view) {
		CommonUiUtils.showSimpleSnackBar(this, view, msg);
	}

	/**
	 * Shows a snackbar with a dismiss button that calls onBackPressed, so dismissing the error
	 * also closes this screen. Used with LENGTH_INDEFINITE for cancellation results.
	 */
	private void showSnackBar(String msg, View view, int duration) {
		CommonUiUtils.showSnackBarWithAction(this, view, msg, true,
				getResources().getString(R.string.btn_dismiss), duration,
				true, new CommonUiUtils.OnSnackBarButtonClickListener() {

					@Override
					public void onButtonClick() {
						onBackPressed();
					}
				});
	}

	@Override
	public void onBackPressed() {
		// The back transition is applied after the activity has finished going back.
		super.onBackPressed();
		ActivityTransitionUtils.applyBackTransition(this);
	}

	@Override
	protected void onDestroy() {
		// Closes the dialog, if one was created, so it does not stay open after the activity is
		// destroyed.
		if (mYatraDialog != null) {
			mYatraDialog.dismiss();
		}
		super.onDestroy();
	}
}
