/*
 * Shows the user's eCash entries, discount rules and note, and lets the user apply a code.
 * onCreate builds the layout, loads the cached response from SharedPreferenceUtils into
 * cashResponse, and calls populateViews to fill the views. The apply button validates the input,
 * logs an analytics event and sends a request tagged REQUEST_CODE_ONE. On a successful reply,
 * onServiceSuccess swaps in the returned response and calls populateViews again. The inherited
 * startTime and DidComeFromOnCreate fields time the span from creation to the first resume. The
 * inherited evtActions map is shared by every event and is cleared before each use.
 */
package com.zalritro.base.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalritro.appcommons.domains.UserDetails;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonSdkConnector;
import com.zalritro.base.R;
import com.zalritro.base.adapters.ECashListAdapter;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.networking.utils.ResponseCodes;
import com.zalritro.toolkit.activity.BaseNavDrawerActivity;
import com.zalritro.toolkit.domains.ECashCouponCodeResponseContainer;
import com.zalritro.toolkit.domains.EcashRules;
import com.zalritro.toolkit.domains.eCashDiscountList;
import com.zalritro.toolkit.domains.eCashList;
import com.zalritro.toolkit.domains.eCashResponse;
import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;
import com.zalritro.toolkit.services.YatraService;
import com.zalritro.toolkit.utils.CommonUtils;
import com.zalritro.toolkit.utils.RequestBuilder;
import com.zalritro.toolkit.utils.SharedPreferenceUtils;

import java.util.ArrayList;

public class ShowECashActivity extends BaseNavDrawerActivity {
	private Button applyButton;

	private EditText couponCodeInput;

	/**
	 * The response currently on screen. It starts from the cache and is replaced after a
	 * successful code redemption.
	 */
	eCashResponse cashResponse;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both values are consumed by onResume to report time-to-first-resume exactly once.
		startTime = System.currentTimeMillis();
		DidComeFromOnCreate = true;
		setupLayout(savedInstanceState);
		cashResponse = SharedPreferenceUtils.getMyECashResponse(this).geteCashResponse();
		populateViews();
	}

	public void setupLayout(Bundle savedInstanceState) {
		setContentView(R.layout.row_ecash_pop_up_body, false);
		setNavDrawerMode(-1);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
		AppCommonUtils.setToolbarHeaderText(this, "My eCash");
		onLayoutReady();
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	/**
	 * Runs on creation and after each successful code redemption. It looks up the views and
	 * attaches the click listener again each time, so a rerun simply overwrites the text and
	 * adapter.
	 */
	public void populateViews() {
		TextView eCashHeader = (TextView) findViewById(R.id.txt_ecash_header_in_row_ecash_pop_up_header);
		ListView eCashDetailsList = (ListView) findViewById(R.id.list_in_ecash_pop_up_body);
		TextView eCashDiscountHeader = (TextView) findViewById(R.id.txt_ecash_header_in_row_ecash_pop_up_body);
		TextView eCashDiscount = (TextView) findViewById(R.id.txt_ecash_discount_in_row_ecash_pop_up1);
		TextView eCashNote = (TextView) findViewById(R.id.txt_ecash_note_in_row_ecash_pop_up_body);
		couponCodeInput = (EditText) findViewById(R.id.ecash_code);
		applyButton = (Button) findViewById(R.id.apply);
		applyButton.setOnClickListener(applyClickListener);

		// The prefix ends in two spaces, and the span covers only the last character, which the
		// icon replaces. A separating space and the header string are then appended. Example:
		// after the first append the length is n, and the span covers the range n-1 to n.
		SpannableStringBuilder miniTextViewHeaderMessage = new SpannableStringBuilder();
		miniTextViewHeaderMessage.append("Tripora  ");
		miniTextViewHeaderMessage.setSpan(new ImageSpan(this, R.drawable.ecash_small_icon),
				miniTextViewHeaderMessage.length() - 1, miniTextViewHeaderMessage.length(), 0);
		miniTextViewHeaderMessage.append(" " + getResources().getString(R.string.ecash_header_txt));
		eCashHeader.setText(miniTextViewHeaderMessage);

		// If any lookup throws, for example because the response or its rules are null, the
		// remaining text is skipped. The flag check after this block still runs.
		try {

			ArrayList<eCashList> cashLists = cashResponse.geteCashLists();
			// Wrapped separately so that a failure while building analytics parameters does not
			// stop the list and rules from being shown.
			try {
				evtActions.clear();
				evtActions.put("prodcut_name", "Common");
				evtActions.put("activity_name", "HomeActivity");
				evtActions.put("method_name", "my_ecash");
				UserDetails user = SharedPreferenceUtils.getCurrentUser(this);
				// Each entry adds two numbered parameters, so param0 ends up as twice the entry
				// count. Example: 3 entries fill param1 to param6, leave i at 7, set param0 to 6,
				// and the user fields then take param7 to param11.
				int i = 1;
				for (int j = 0; j < cashLists.size(); j++) {
					evtActions.put("param" + i, cashLists.get(j).geteCashType());
					i++;
					evtActions.put("param" + i, cashLists.get(j).geteCashType());
					i++;
				}
				evtActions.put("param0", i - 1);
				evtActions.put("param" + i, user.getEmailId());
				i++;
				evtActions.put("param" + i, user.getUserId());
				i++;
				evtActions.put("param" + i, user.getFirstName());
				i++;
				evtActions.put("param" + i, user.getLastName());
				i++;
				evtActions.put("param" + i, user.getMobileNo());
				CommonSdkConnector.trackEvent(evtActions);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (cashLists != null) {
				ECashListAdapter adapter = new ECashListAdapter(this, cashLists);
				eCashDetailsList.setAdapter(adapter);
				CommonUtils.setListViewHeight(eCashDetailsList);
			}

			ArrayList<eCashDiscountList> discountLists = cashResponse.getEcashRules().geteCashDiscountList();

			if (discountLists != null) {
				StringBuilder eCashDiscountBuilder = new StringBuilder();
				// Joins the entries with newlines but adds none after the last one. Example: two
				// entries give "A - x\nB - y".
				for (int i = 0; i < discountLists.size(); i++) {
					eCashDiscountList eCashDiscountList = discountLists.get(i);
					if (i != discountLists.size() - 1) {
						eCashDiscountBuilder.append(
								eCashDiscountList.getProduct() + " - " + eCashDiscountList.getProductDiscount()
										+ "\n");
					} else {
						eCashDiscountBuilder.append(
								eCashDiscountList.getProduct() + " - " + eCashDiscountList.getProductDiscount());
					}
				}
				eCashDiscount.setText(eCashDiscountBuilder);
			}

			EcashRules eCashRules = cashResponse.getEcashRules();
			eCashDiscountHeader.setText(eCashRules.geteCashHeader());
			eCashNote.setText(eCashRules.getNote());

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The coupon container is visible only when the flag equals "ON", ignoring case. Any other
		// value hides it, and a null response leaves the layout's default visibility.
		if (cashResponse != null) {
			if ("ON".equalsIgnoreCase(cashResponse.getmCashFlag())) {
				findViewById(R.id.coupon_code_container).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.coupon_code_container).setVisibility(View.GONE);
			}

		}
	}

	public void onLayoutReady() {

	}

	@Override
	protected void onResume() {
		super.onResume();

		// The flag is true only on the first resume after onCreate. Clearing it stops later
		// resumes from reporting again. timeTook is measured in milliseconds.
		if (DidComeFromOnCreate) {
			long timeTook = System.currentTimeMillis() - startTime;
			DidComeFromOnCreate = false;
			evtActions.clear();
			evtActions.put("prodcut_name", "Common");
			evtActions.put("activity_name", "HomeActivity");
			evtActions.put("method_name", "HomeActivity");
			evtActions.put("param1", timeTook);
			CommonSdkConnector.trackUserTiming(evtActions);
		}
	}

	@Override
	public void onBackPressed() {
		// Finishes directly instead of delegating to super.
		finish();
	}

	@Override
	protected void onServiceSuccess(ResponseContainer mResponseContainer) {

		// Only REQUEST_CODE_ONE is handled, which is the code the apply button sends. The cast
		// depends on that pairing.
		if (mResponseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_ONE)) {
			ECashCouponCodeResponseContainer couponCodeResponseContainer = (ECashCouponCodeResponseContainer) mResponseContainer;
			// On an OK code, the new response replaces the on-screen one, the views are redrawn,
			// and the server's message is shown with true. Any other code shows the container's
			// message with false.
			if (couponCodeResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
				cashResponse = couponCodeResponseContainer.geteCashCouponCodeResponse().geteCashResponse();
				populateViews();
				CommonUtils.displayErrorMessage(this, couponCodeResponseContainer.geteCashCouponCodeResponse().getMessage(), true);
			} else {
				CommonUtils.displayErrorMessage(this, couponCodeResponseContainer.getResMessage(), false);
			}
		}
	}

	@Override
	protected void onServiceError(ResponseContainer mResponseContainer, RequestCodes tag) {

	}

	View.OnClickListener applyClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if (view.getId() == R.id.apply) {
				// Blank input shows a field error and sends nothing.
				if (CommonUtils.isNullOrEmpty(couponCodeInput.getText().toString())) {
					showFieldError(couponCodeInput, "Please enter a valid code");
				} else {
					try {
						evtActions.clear();
						evtActions.put("prodcut_name", "Common");
						evtActions.put("activity_name", "HomeActivity");
						evtActions.put("method_name", "Ecash apply");
						evtActions.put("param1", couponCodeInput.getText().toString());
						CommonSdkConnector.trackEvent(evtActions);

					} catch (Exception e) {
						e.printStackTrace();
					}
					// Builds the request from the entered code, the current user's email and the
					// stored "authKey" credential. It tags the request REQUEST_CODE_ONE, the code
					// onServiceSuccess checks.
					YatraService.eCashCouponCodeService(RequestBuilder.buildECashCouponCodeRequest(ShowECashActivity.this,
							couponCodeInput.getText().toString(), SharedPreferenceUtils.getCurrentUser(ShowECashActivity.this).getEmailId(), SharedPreferenceForPayment.getAuthCredentials(ShowECashActivity.this,
									"authKey")), RequestCodes.REQUEST_CODE_ONE,
							ShowECashActivity.this, ShowECashActivity.this);
				}
			}
		}
	};

	/**
	 * Remembers which field last received an error, so that a new error can clear the old one
	 * first.
	 */
	private EditText lastErrorField;

	/**
	 * This function will show the error message at passed editText field
	 */
	public void showFieldError(EditText textField, String errorMessage) {
		// Each call adds another TextWatcher to the field. Any of these watchers clears the error
		// on whichever field is currently stored in lastErrorField.
		if (lastErrorField == null) {
			textField.requestFocus();
			textField.setError(errorMessage);

		} else {
			lastErrorField.setError(null);
			textField.requestFocus();
			textField.setError(errorMessage);
		}

		lastErrorField = textField;

		lastErrorField.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The error is cleared as soon as the text becomes non-empty. Erasing the text
				// back to empty does not restore the error.
				if (s.toString().length() > 0) {
					lastErrorField.setError(null);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

}
