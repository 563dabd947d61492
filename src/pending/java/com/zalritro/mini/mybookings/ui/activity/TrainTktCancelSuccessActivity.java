/*
 * Shows the outcome of a train ticket cancellation from the TrainCancellationReqstMO passed as
 * "data": the reference number, the refund amount and mode, and the cancelled passengers. onCreate
 * reads the extra, binds views in resolveId, sets up the toolbar, then fills them in fillDetail,
 * which relies on the views already being bound. Every exit leads to the home activity in the base
 * package: OK selects tab 1, while back and the toolbar icon select tab 0.
 */
package com.zalritro.mini.mybookings.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.mini.appcommon.util.ActivityNavigator;
import com.zalritro.mini.appcommon.util.CommonUiUtils;
import com.zalritro.mini.mybookings.R;
import com.zalritro.mini.mybookings.model.TrainCancelTicketPaxInfo;
import com.zalritro.mini.mybookings.model.TrainCancellationReqstMO;

import java.util.List;

public class TrainTktCancelSuccessActivity extends AppCompatActivity {
	private static final String TAG = "TrainTktCancelAct";
	private Context mContext;
	private Button mBtnOk;
	private TrainCancellationReqstMO mTrainCancellationMO;
	private LinearLayout mLinearPassengerContainer;
	private List<TrainCancelTicketPaxInfo> passengerList;
	private TextView mTextRefNumber;
	private TextView mTextRefundableAmt;
	private TextView mTextRefundMode;
	private TextView mTextECashRefundAmt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_cancel_success);
		// The extra must be present, since fillDetail reads its fields without checks.
		mTrainCancellationMO = (TrainCancellationReqstMO) getIntent()
				.getSerializableExtra("data");
		resolveId();
		setupToolbar();
		fillDetail();
	}

	private void resolveId() {

		mLinearPassengerContainer = (LinearLayout) findViewById(R.id.lin_passenger_container);
		mBtnOk = (Button) findViewById(R.id.btn_ok);

		mTextRefNumber = (TextView) findViewById(R.id.text_reference_no);
		mTextRefundableAmt = (TextView) findViewById(R.id.tv_refundable_amount);
		mTextRefundMode = (TextView) findViewById(R.id.tv_refund_to);
		mTextECashRefundAmt = (TextView) findViewById(R.id.tv_ecash_refund_amount);

		// Cleared so the field only ever shows the refund mode set in fillDetail.
		mTextRefundMode.setText("");
		mBtnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setComponent(new ComponentName("com.zalritro.base",
						"com.zalritro.base.activity.HomeActivity"));
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Tab 1 here, while back and the toolbar icon send tab 0.
				i.putExtra("homeScreenDefaultTab", 1);
				startActivity(i);
				finish();
				// The closing transition is applied after finish so it replaces the default exit
				// animation.
				ActivityNavigator.closeScreen(TrainTktCancelSuccessActivity.this);
			}
		});
		// All three cards start visible; addPassengerDetail may hide the passenger card again,
		// which only works because fillDetail runs after this.
		findViewById(R.id.card_refund_details).setVisibility(View.VISIBLE);
		findViewById(R.id.card_passenger_details).setVisibility(View.VISIBLE);
		findViewById(R.id.card_success_details).setVisibility(View.VISIBLE);
	}

	private void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_cancellation_success);
		setSupportActionBar(toolbar);
		Drawable homeIcon = ContextCompat.getDrawable(this, R.drawable.ic_home);
		homeIcon.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
		toolbar.setNavigationIcon(homeIcon);
		// The toolbar was just made the action bar, so normally the success title is set through
		// it; otherwise the toolbar gets the cancel-booking title directly.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(R.string.cancellation_successful);
		}else {
			toolbar.setTitle(R.string.cancel_booking);
		}
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// super finishes this screen before home is started with tab 0.
		super.onBackPressed();
		Intent i = new Intent();
		i.setComponent(new ComponentName("com.zalritro.base",
				"com.zalritro.base.activity.HomeActivity"));
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		i.putExtra("homeScreenDefaultTab", 0);
		startActivity(i);
		ActivityNavigator.closeScreen(this);
	}

	private void fillDetail() {

		// The list is kept in a field for addPassengerDetail to read.
		passengerList = mTrainCancellationMO.trainCancelTicketPaxInfoList;
		addPassengerDetail();

		mTextRefNumber.setText(mTrainCancellationMO.trainCancelTicketMainVO.yatraRefNo);

		mTextRefundableAmt.setText(CommonUiUtils.formatAmount(mTrainCancellationMO.refundAmount));
		// The e-cash amount is set to zero and its container is hidden below, so only the main
		// refund amount is shown.
		mTextECashRefundAmt.setText(CommonUiUtils.formatAmount(0.0));

		findViewById(R.id.lin_refund_ecash_container).setVisibility(View.GONE);
		findViewById(R.id.text_ecash_credit_expiration).setVisibility(View.GONE);

		// An empty refund mode hides the field instead of showing a blank line.
		if (!CommonUiUtils.isEmpty(mTrainCancellationMO.refundMode)) {
			mTextRefundMode.setText(mTrainCancellationMO.refundMode);
		} else {
			mTextRefundMode.setVisibility(View.GONE);
		}

	}

	private void addPassengerDetail() {
		// A null list hides the whole passenger card, while an empty list keeps it visible with no
		// rows.
		if (passengerList == null) {
			findViewById(R.id.card_passenger_details).setVisibility(View.GONE);
		} else {
			// Old rows are removed first so calling this again does not duplicate passengers.
			mLinearPassengerContainer.removeAllViews();
			for (int i = 0; i < passengerList.size(); i++) {
				TrainCancelTicketPaxInfo trainCancelTicketPaxInfo = passengerList.get(i);
				View view = getLayoutInflater().inflate(
						R.layout.row_train_cancle_review_passenger, null);
				((TextView) view.findViewById(R.id.text_passenger_seat))
						.setText(trainCancelTicketPaxInfo.seat);
				((TextView) view.findViewById(R.id.text_passenger_status))
						.setText(trainCancelTicketPaxInfo.status);
				((CheckBox) view.findViewById(R.id.chk_passenger_name))
						.setText(trainCancelTicketPaxInfo.title + " "
								+ trainCancelTicketPaxInfo.name + " "
								+ trainCancelTicketPaxInfo.surName);
				// Show the name as plain read-only text without a check box
				((CheckBox) view.findViewById(R.id.chk_passenger_name))
						.setButtonDrawable(null);
				((CheckBox) view.findViewById(R.id.chk_passenger_name))
						.setBackgroundResource(0);
				// Disabling the row's check box stops taps from toggling it, so the list stays
				// read-only.
				view.findViewById(R.id.chk_passenger_name).setEnabled(false);

				mLinearPassengerContainer.addView(view);
			}
		}
	}

}
