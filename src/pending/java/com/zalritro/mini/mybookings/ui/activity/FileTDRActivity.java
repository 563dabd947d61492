/*
 * Collects the passengers and the reason for filing a TDR against a train booking, sends them to
 * the train server, and on success opens ClaimSuccessActivity in its "tdr" mode. onCreate reads
 * the booking data and cancellation id from the intent and then builds the views. A single-choice
 * dialog, built once, writes the picked reason's index into mTtrdWhich, and the submit button
 * validates the selection before fileTDRRequest uses that index. The server reply arrives through
 * onSuccess or onError, which this activity implements as the request listener.
 */
package com.zalritro.mini.mybookings.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.session.SessionManager;
import com.zalritro.mini.appcommon.util.ActivityNavigator;
import com.zalritro.mini.appcommon.util.CommonUiUtils;
import com.zalritro.mini.appcommon.util.DialogUtils;
import com.zalritro.mini.mybookings.R;
import com.zalritro.mini.mybookings.model.tdr.PassengerDetails;
import com.zalritro.mini.mybookings.model.tdr.TrainFileTDRDetailsMO;
import com.zalritro.mini.mybookings.model.tdr.TrainFileTDRResponseContainer;
import com.zalritro.mini.mybookings.ui.view.TrainPassengerCancellationView;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.OnServiceCompleteListener;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.networking.utils.RequestMethod;
import com.zalritro.toolkit.login.utils.SharedPreferenceForLogin;

import java.util.HashMap;
import java.util.List;

public class FileTDRActivity extends AppCompatActivity implements View.OnClickListener,
		OnServiceCompleteListener {

	/**
	 * Taken from the "cancellationId" extra and passed unchanged into the request body.
	 */
	private String cancellationId;
	/**
	 * Booking data from the "data" extra; it supplies the train name and number, the passenger
	 * list and the booking reference.
	 */
	private TrainFileTDRDetailsMO mData;
	private TextView mSpinnerReason;
	/**
	 * Built once by createReasonDialog, shown from the reason field's click, and released in
	 * onDestroy.
	 */
	private Dialog mDialog;
	/**
	 * Index of the picked reason, or -1 until one is picked; the same index is used in both
	 * array_tdr_reasons and array_tdr_reason_values, so those arrays must keep the same order and
	 * length.
	 */
	private int mTtrdWhich = -1;
	private TrainPassengerCancellationView mPassengerView;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_file_tdr);
		setupToolbar();
		// mData must be set before initViews, which reads it straight away.
		mData = (TrainFileTDRDetailsMO) getIntent().getExtras().get("data");
		cancellationId = getIntent().getStringExtra("cancellationId");
		initViews();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The closing screen transition is applied after the normal finish done by super.
		ActivityNavigator.closeScreen(this);
	}

	private void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		setTitle(R.string.title_file_tdr);
		toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}

	private void initViews() {
		TextView name = (TextView) findViewById(R.id.txt_train_name);
		TextView number = (TextView) findViewById(R.id.txt_train_number);
		mSpinnerReason = (TextView) findViewById(R.id.spinnerReason);
		mPassengerView = (TrainPassengerCancellationView) findViewById(R.id.passenger_view);

		mSpinnerReason.setOnClickListener(this);
		CommonUiUtils.tintDrawable(mSpinnerReason, 2, R.color.dark_gray_icon);

		name.setText(mData.trainName);
		number.setText(mData.trainNumber);
		// The view holds every passenger; getCheckedPassengers later returns only the ones the
		// user ticked.
		mPassengerView.setData(mData.passengerDetails);

		findViewById(R.id.tv_cta).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checks return early, so no request is sent until at least one passenger and
				// a reason are chosen.
				if (mPassengerView.getCheckedPassengers().isEmpty()) {
					CommonUiUtils.showMessage(getBaseContext(), v, getString(R.string
							.err_no_passenger_selected));
					return;
				}

				// The spinner still shows its prompt text until a reason is picked
				if (mSpinnerReason.getText().toString().equalsIgnoreCase(getString(R.string
						.tdr_reason_0))) {
					CommonUiUtils.showMessage(getBaseContext(), v, getString(R.string
							.tdr_reason_0));
					return;
				}

				// Reaching here means a reason was picked, so mTtrdWhich is a valid index rather
				// than -1.
				fileTDRRequest();
			}
		});

		// The dialog is built after mSpinnerReason is bound, because its item listener writes to
		// that view.
		createReasonDialog();
	}

	private void fileTDRRequest() {
		Request request = new Request();
		HashMap<String, String> params = new HashMap<>();
		// Only the passengers the user checked are listed.
		List<PassengerDetails> checked = mPassengerView.getCheckedPassengers();
		// The array is sized to the checked passengers only; with 2 of 4 passengers ticked it has
		// 2 entries, in the order the view returns them.
		TrainPaxCancelDetailsMO[] details = new TrainPaxCancelDetailsMO[checked.size()];
		for (int i = 0; i < checked.size(); i++) {
			PassengerDetails detail = checked.get(i);
			// The passenger reference becomes paxId and the passenger code becomes paxType.
			details[i] = new TrainPaxCancelDetailsMO(detail.paxRefernce, detail.paxCode);
		}
		// Label and value come from the same index; picking item 1 sends array_tdr_reasons[1] as
		// the reason and array_tdr_reason_values[1] as its value.
		FileTDRRequest tdrRequest = new FileTDRRequest(getResources().getStringArray(R.array
				.array_tdr_reasons)[mTtrdWhich], getResources().getStringArray(R.array
				.array_tdr_reason_values)[mTtrdWhich], "ajax", mData.bookingRefNo,
				SharedPreferenceForLogin.getCurrentUser(getApplicationContext()).getEmailId(),
				cancellationId, details);
		// The whole request is serialized to JSON and carried as one parameter of the GET request.
		params.put("fileTdrReqestParam", CommonUiUtils.toJson(tdrRequest));
		request.setRequestParams(params);
		request.setRequestMethod(RequestMethod.GET);

		HashMap<String, String> cookieParams = new HashMap<>();
		// The session's SSO token is sent as a cookie.
		cookieParams.put("ssoToken", SessionManager.getInstance(getApplicationContext()).getSsoToken());
		request.setCookieParams(cookieParams);

		// The request code tags the reply so onSuccess can tell it is this request's response; the
		// activity is passed both as the context and as the listener.
		YatraService.sendRequestToTrainServer(request, RequestCodes.REQUEST_CODES_ELEVEN,
				this, "myaccount/mobile/aapp/user/train/dom/", "tdrsuccess",
				TrainFileTDRResponseContainer.class, this, true);
	}

	@Override
	public void onSuccess(ResponseContainer responseContainer) {
		// A null reply, or one with any other request code, is shown as a "no response" error.
		if (responseContainer != null && responseContainer.getRequestCode() ==
				RequestCodes.REQUEST_CODES_ELEVEN) {
			TrainFileTDRResponseContainer container = (TrainFileTDRResponseContainer)
					responseContainer;
			// Status matching is case-insensitive; a status other than SUCCESS or FAILURE leaves
			// the screen unchanged.
			if (container.responseStatus.status.equalsIgnoreCase("SUCCESS")) {
				Intent i = new Intent(this, ClaimSuccessActivity.class);
				i.putExtra("which", "tdr");
				startActivity(i);
				ActivityNavigator.openScreenTransition(this);
				// Finishing removes the form from the back stack, so leaving the success screen
				// does not return here.
				finish();
			} else if (container.responseStatus.status.equalsIgnoreCase("FAILURE")) {
				// Error message may contain links, so make them clickable
				((TextView) DialogUtils.getBuilder(this)
						.showDialog(Html.fromHtml(container.responseStatus.errorMessage))
						.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
			}
		} else {
			showError(getString(R.string.err_no_response));
		}
	}

	@Override
	public void onError(ResponseContainer responseContainer, RequestCodes requestCode) {
		// Any transport error shows the same generic message, whatever the response or request
		// code.
		CommonUiUtils.showMessage(this, mPassengerView, getString(R.string.err_unknown));
	}

	private void showError(String msg) {
		CommonUiUtils.showErrorSnackbar(this, mPassengerView, msg, true, getString(R.string
				.btn_dismiss), -2);
	}

	private void createReasonDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style
				.MaxWidthDialogStyleChecbox);
		dialog.setTitle(R.string.tdr_reason_0);
		// -1 means no item starts selected, matching the initial value of mTtrdWhich.
		dialog.setSingleChoiceItems(R.array.array_tdr_reasons, -1, new DialogInterface
				.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int i) {
				// The label and the index are updated together, so the prompt-text check and the
				// request stay consistent.
				dialog.dismiss();
				mSpinnerReason.setText(getResources().getStringArray(R.array.array_tdr_reasons)[i]);
				mTtrdWhich = i;
			}
		});
		dialog.setCancelable(true);
		mDialog = dialog.create();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.spinnerReason) {
			// The guard keeps a second tap from showing the dialog again while it is already open.
			if (mDialog != null && !mDialog.isShowing()) {
				mDialog.show();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The dialog is only dismissed when the activity is destroyed without finishing, such as
		// on a configuration change; any exception from dismissing is swallowed and the reference
		// is always cleared.
		if (!isFinishing()) {
			try {
				if (mDialog != null && mDialog.isShowing()) {
					mDialog.dismiss();
				}
			} catch (IllegalArgumentException ignored) {
			} catch (Exception ignored) {
			} finally {
				mDialog = null;
			}
		}
	}

	/**
	 * Holds the values that CommonUiUtils.toJson serializes into the "fileTdrReqestParam"
	 * parameter.
	 */
	private static class FileTDRRequest {
		public String tdrReason;
		public String tdrReasonValue;
		public String action;
		public String bookingRef;
		public String user;
		public String cancellationId;
		public TrainPaxCancelDetailsMO[] trainPaxCancelDetailsMOs;

		/**
		 * The tdrValue argument is stored in tdrReasonValue.
		 */
		public FileTDRRequest(String tdrReason, String tdrValue, String action, String bookingRef, String
				user, String cancellationId, TrainPaxCancelDetailsMO[] trainPaxCancelDetailsMOs) {
			this.tdrReason = tdrReason;
			this.tdrReasonValue = tdrValue;
			this.action = action;
			this.bookingRef = bookingRef;
			this.user = user;
			this.cancellationId = cancellationId;
			this.trainPaxCancelDetailsMOs = trainPaxCancelDetailsMOs;
		}
	}

	/**
	 * One entry per checked passenger, holding its reference and code.
	 */
	private static class TrainPaxCancelDetailsMO {
		public String paxId;
		public String paxType;

		public TrainPaxCancelDetailsMO(String paxId, String paxType) {
			this.paxId = paxId;
			this.paxType = paxType;
		}
	}
}
