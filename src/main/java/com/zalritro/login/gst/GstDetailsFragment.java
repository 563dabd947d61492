/*
 * Shows a GST details form (GST number, company name, email, ISD code and phone), fills it from a
 * stored record or the current user, and validates and saves it on submit. onCreate reads the
 * arguments that newInstance sets, onCreateView inflates the layout, and onActivityCreated then
 * wires views, pickers, prefill and the submit handler in a fixed order that needs the inflated
 * view. On a valid submit the record is saved through GstDetailsStorage and, when an SSO token
 * exists, sent to the server as an add or an update. onServiceSuccess copies the local record into
 * the server-side prefs once the server answers 200. The host activity must implement both
 * listener interfaces.
 */
package com.zalritro.login.gst;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.login.R;
import com.zalritro.login.domains.GSTDetails;
import com.zalritro.login.domains.GSTLoginPrefs;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.fragments.BaseLoginFragment;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.GSTServiceRequestBuilder;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.customviews.MaterialInputText;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;

import app.logging.DebugLog;
import appconfig.ClientInfo;

public class GstDetailsFragment
		extends BaseLoginFragment {

	/**
	 * Bundle keys written by newInstance and read back in onCreate; the SME flag uses its own
	 * literal key "ARG_IS_SME_GST", which newInstance never sets, so a caller must add it to the
	 * arguments separately.
	 */
	private static final String KEY_GST_DETAILS_PRESENT = "isGSTDetailsPresent";
	private static final String KEY_SHOW_FARE_UPDATE_LABEL = "isShowFareUpdateLabel";
	private static final String KEY_GST_NUMBER = "arg_gst_number";

	private View rootView;
	private GstDetailsSubmitListener gstDetailsSubmitListener;
	private GstRemoveListener gstRemoveListener;

	/**
	 * Both flags come from the arguments in onCreate and stay false when the fragment has no
	 * arguments.
	 */
	private boolean gstDetailsPresent;
	private boolean showFareUpdateLabel;

	/**
	 * Opens the ISD picker built in createIsdAndStateDialogs; onActivityCreated creates the
	 * pickers before setupIsdCodeField attaches this listener, so the dialog exists by the time
	 * the field can be tapped.
	 */
	private View.OnClickListener isdCodeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			isdCodeDialog
					.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
		}
	};
	private View.OnClickListener stateCodeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			stateCodeDialog
					.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
		}
	};
	/**
	 * State code and TIN sent with the record; they start empty and are set by resolveGstDetails,
	 * by setIsdCodeText when a state is picked, and by the submit click from the GST number.
	 */
	private String gstStateCode = "";
	private String gstStateTin = "";
	/**
	 * Record injected through setGstDetails and read by prefillFields only in SME mode.
	 */
	private GSTDetails gstDetails = null;


	/**
	 * Tapping the ISD text opens the picker; when a user is stored, that user's ISD replaces the
	 * field's text, and prefillFields may overwrite it again afterwards.
	 */
	private void setupIsdCodeField(){
		isdCodeInput.getTextInputLayout().getEditText().setOnClickListener(isdCodeClickListener);
		if(SharedPreferenceForLogin.getCurrentUser(getActivity()) != null) {
			isdCodeInput.setText(SharedPreferenceForLogin.getCurrentUser(getActivity()).getIsdCode());
		}
	}

	/**
	 * Shows the message on the input that failed, uses the same text as the content description
	 * for screen readers, and moves focus there. The address, city, pin code, state and NO_ERROR
	 * codes have no case here and change nothing on screen.
	 */
	private void showValidationError(final GstErrorCode errorCode) {
		switch (errorCode) {
			case GST_NUMBER_EMPTY:
			case GST_NUMBER_INVALID:
				gstNumberInput.showError(errorCode.getErrorMessage());
				gstNumberInput.setContentDescription(errorCode.getErrorMessage());
				gstNumberInput.requestFocus();
				break;
			case GST_COMPANY_NAME_EMPTY:
				companyNameInput.showError(errorCode.getErrorMessage());
				companyNameInput.setContentDescription(errorCode.getErrorMessage());
				companyNameInput.requestFocus();
				break;
			case GST_COMPANY_NAME_CORRECT:
				companyNameInput.showError(errorCode.getErrorMessage());
				companyNameInput.requestFocus();
				break;
			case GST_COMPANY_EMAIL_EMPTY:
			case GST_COMPANY_EMAIL_INVALID:
				companyEmailInput.showError(errorCode.getErrorMessage());
				companyEmailInput.setContentDescription(errorCode.getErrorMessage());
				companyEmailInput.requestFocus();
				break;
			case GST_PHONE_NUMBER_EMPTY:
			case GST_PHONE_NUMBER_INVALID:
				phoneInput.showError(errorCode.getErrorMessage());
				phoneInput.setContentDescription(errorCode.getErrorMessage());
				phoneInput.requestFocus();
				break;
		}
	}

	private void updateFareLabelVisibility() {

		if (showFareUpdateLabel) {
			fareUpdateLabel.setVisibility(View.VISIBLE);
		} else {
			fareUpdateLabel.setVisibility(View.GONE);
		}
	}

	/**
	 * Looks views up through getView(), so it must run after onCreateView has returned the layout.
	 * It also reads getArguments() without a null check, so the fragment needs arguments, which
	 * newInstance always sets.
	 */
	private void initViews() {
		fareUpdateLabel = (TextView) getView().findViewById(R.id.tv_fare_update_after_gst_label);
		isdCodeInput = (MaterialInputText) getView().findViewById(R.id.mit_isdcode);
		isdCodeLayout = (LinearLayout) getView().findViewById(R.id.parentisdCode_ll);

		gstNumberInput = (MaterialInputText) getView().findViewById(R.id.mit_gst_number);
		companyNameInput = (MaterialInputText) getView().findViewById(R.id.mit_company_name);
		companyEmailInput = (MaterialInputText) getView().findViewById(R.id.mit_company_email);
		phoneInput = (MaterialInputText) getView().findViewById(R.id.mit_phone);

		// With TalkBack on, the ISD row gets a spoken label and LoginUtility's accessibility
		// setup.
		if (LoginUtility.isTalkBackEnabled(requireContext())) {
			isdCodeLayout.setContentDescription("+91 ISD, button");
			LoginUtility.setupAccessibility(isdCodeLayout, "to choose state");
		}

		// Keyboard action chain: GST number, company name and email offer Next, and the phone
		// field ends with Done.
		gstNumberInput.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
		gstNumberInput.getTextInputLayout().getEditText().setNextFocusDownId(companyNameInput.getAutoCompleteTextView().getId());
		companyNameInput.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
		companyNameInput.getTextInputLayout().getEditText().setNextFocusDownId(companyEmailInput.getAutoCompleteTextView().getId());
		companyEmailInput.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
		phoneInput.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);

		fareUpdateTextView = (TextView) getView().findViewById(R.id.tv_fare_update_after_gst_label);
		submitButton = (Button) getView().findViewById(R.id.btn_gst_details);

		getView().findViewById(R.id.bt_skip_gst).setVisibility(View.GONE);

		// SME mode is read-only: every input is disabled and the button reads "GOT IT".
		if(getArguments().getBoolean("ARG_IS_SME_GST", false)){
			isdCodeInput.getTextInputLayout().setEnabled(false);
			gstNumberInput.getTextInputLayout().setEnabled(false);
			companyNameInput.getTextInputLayout().setEnabled(false);
			companyEmailInput.getTextInputLayout().setEnabled(false);
			phoneInput.getTextInputLayout().setEnabled(false);

			submitButton.setText("GOT IT");
			fareUpdateLabel.setText("This  is company gst for view only purpose");

		}
	}

	/**
	 * States 1 and 4 of the shared GstStateMachine relabel the button. The shared state is null
	 * until GstStateMachine.getInstance has been called, and in that case the label set in
	 * initViews stays.
	 */
	private void updateSubmitButtonLabel() {
		if(GstStateMachine.getCurrentState() != null &&
				(GstStateMachine.getCurrentState().getState() == 1
				|| GstStateMachine.getCurrentState().getState() == 4 )) {
			submitButton.setText("Update GST Details");
		}
	}

	private void createIsdAndStateDialogs() {
		isdCodeDialog = CountryCodePickerFragment.newInstanceWithType("isd");
		stateCodeDialog = CountryCodePickerFragment.newInstanceWithType("state");
	}

	/**
	 * Picks the stored record whose GST number equals the gstNumber argument, preferring the
	 * server copy over the local one; a null gstNumber matches nothing. Only a matched record sets
	 * gstStateCode and gstStateTin; otherwise they keep their current values. Example: argument
	 * "X", server copy "Y", local copy "X" gives the local copy.
	 */
	private void resolveGstDetails() {
		GSTDetails gstDetails = GstDetailsStorage.getGstDetails(getActivity());
		GSTDetails gstDetailsFromServer = GSTLoginPrefs.getGSTDetailsFromServer(getActivity());
		if( gstDetailsFromServer != null && (gstNumber!=null && gstNumber.equals(gstDetailsFromServer.getGstNumber()))){
			gstDetails = gstDetailsFromServer;
		} else if( gstDetails != null) {
			if(!(gstNumber!=null  && gstNumber.equals(gstDetails.getGstNumber()))) {
				gstDetails = null;
			}
		} else {
			gstDetails = null;
		}
		if(gstDetails != null) {
			gstStateCode = gstDetails.getGstStateCode();
			gstStateTin = gstDetails.getGstStateTIN();
		}
	}

	/**
	 * Makes the ISD field non-focusable but still clickable, so a tap fires the picker listener
	 * instead of raising the keyboard.
	 */
	private void disableIsdCodeFocus() {
		isdCodeInput.getTextInputLayout().getEditText().setFocusable(false);
		isdCodeInput.getTextInputLayout().getEditText().setClickable(true);
	}

	/**
	 * Stores the three values under the keys above; the SME flag is not among them.
	 */
	public static GstDetailsFragment newInstance(boolean gstDetailsPresent, boolean isShowFareUpdateLabel, String gstNumber) {
		GstDetailsFragment fragment = new GstDetailsFragment();
		Bundle args = new Bundle();
		args.putBoolean(KEY_GST_DETAILS_PRESENT, gstDetailsPresent);
		args.putBoolean(KEY_SHOW_FARE_UPDATE_LABEL, isShowFareUpdateLabel);
		args.putString(KEY_GST_NUMBER, gstNumber);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Runs only when the arguments say details exist. SME mode uses the injected record; otherwise
	 * it applies the same server-then-local match as resolveGstDetails. With no record it falls
	 * back to the current user's ISD, mobile number and email, and leaves the GST number and
	 * company name empty.
	 */
	private void prefillFields() {

		if (gstDetailsPresent) {
			GSTDetails gstDetails = null;
			if(isSmeGst){

				gstDetails = this.gstDetails;

			}else {

				GSTDetails gstDetailsLocal = GstDetailsStorage.getGstDetails(getActivity());
				GSTDetails gstDetailsFromServer = GSTLoginPrefs.getGSTDetailsFromServer(getActivity());
				if (gstDetailsFromServer != null && (gstNumber != null && gstNumber.equals(gstDetailsFromServer.getGstNumber()))) {
					gstDetails = gstDetailsFromServer;
				} else if (gstDetailsLocal != null) {
					if (gstNumber != null && gstNumber.equals(gstDetailsLocal.getGstNumber())) {
						gstDetails = gstDetailsLocal;
					}
				}
			}
          if(gstDetails != null) {
			  gstNumberInput.setText(gstDetails.getGstNumber());
			  companyNameInput.setText(gstDetails.getGstCompanyName());
			  companyEmailInput.setText(gstDetails.getGstEmailId());
			  isdCodeInput.setText(gstDetails.getGstMobileIsd());
			  phoneInput.setText(gstDetails.getGstMobileNo());
		  }else if(SharedPreferenceForLogin.getCurrentUser(getActivity())!=null) {
			  UserDetails userDetails = SharedPreferenceForLogin.getCurrentUser(getActivity());
			  isdCodeInput.setText(userDetails.getIsdCode());
			  phoneInput.setText(userDetails.getMobileNo());
			  companyEmailInput.setText(userDetails.getEmailId());
		  }

		} else {
			DebugLog.debug("There is no gst data saved in local prefs");
		}
	}

	/**
	 * Fixed note rendered from HTML with a bold heading; updateFareLabelVisibility later decides
	 * whether the label shows.
	 */
	private void showFareNote() {
		fareUpdateLabel.setText(Html.fromHtml("<b>Please note:</b><br /> " +
				"Fare may change post submitting your GST details. Please review the final amount and fare breakup"));
	}

	/**
	 * Public reset: empties the inputs, turns off their error display and puts the ISD back to
	 * "+91". It needs the views initialised, so it can only be called after onActivityCreated.
	 */
	public void clearFields() {


		gstNumberInput.setText("");
		gstNumberInput.getTextInputLayout().setErrorEnabled(false);
		companyNameInput.setText("");
		companyNameInput.getTextInputLayout().setErrorEnabled(false);
		companyEmailInput.setText("");
		companyEmailInput.getTextInputLayout().setErrorEnabled(false);
		isdCodeInput.setText("+91");
		phoneInput.setText("");
		phoneInput.getTextInputLayout().setErrorEnabled(false);
	}
	
	
	/**
	 * Order matters here. Views must be found before anything touches them, and the pickers must
	 * exist before the ISD listener can fire. The note text is set before its visibility is
	 * decided. resolveGstDetails runs last, so the state code and TIN it sets are in place for the
	 * submit click.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		createIsdAndStateDialogs();
		disableIsdCodeFocus();
		setupIsdCodeField();
		showFareNote();
		prefillFields();
		updateSubmitButtonLabel();
		updateFareLabelVisibility();
		limitPhoneLength();
		setupSubmitClick();
		resolveGstDetails();
	}

	/**
	 * Each cast throws ClassCastException when the host lacks that interface, so attach fails at
	 * once instead of at the first callback.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			gstDetailsSubmitListener = (GstDetailsSubmitListener) activity;
		} catch (Exception e) {
			throw new ClassCastException(
					activity.toString() + " must implement IGSTDetalsSubmitClickListener");
		}

		try {
			gstRemoveListener = (GstRemoveListener) activity;
		} catch (Exception e) {
			throw new ClassCastException(
					activity.toString() + " must implement IGSTRemoveClickListener");
		}
	}

	/**
	 * Arguments are read once here, and later steps use these fields; initViews reads the SME flag
	 * from the bundle again.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			gstDetailsPresent = getArguments().getBoolean(KEY_GST_DETAILS_PRESENT);
			showFareUpdateLabel = getArguments().getBoolean(KEY_SHOW_FARE_UPDATE_LABEL);
			gstNumber = getArguments().getString(KEY_GST_NUMBER);
			isSmeGst = getArguments().getBoolean("ARG_IS_SME_GST",false);
		}
	}

	/**
	 * Keeps the inflated root so onDestroyView can find the scroll container.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_gst, container, false);
		rootView = view;
		return view;

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * With TalkBack on, clears focus from the scroll container, stops it taking focus in touch
	 * mode and sends an accessibility-focused event; any exception is only logged.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (LoginUtility.isTalkBackEnabled(requireContext())) {
			try {
				if (rootView != null) {
					View parentScroll = rootView.findViewById(R.id.parent_scroll);
					if (parentScroll != null) {
						parentScroll.clearFocus();
						parentScroll.setFocusableInTouchMode(false);
						parentScroll.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
					}
				}
			} catch (Exception ignored) {
				Log.d("ERROR_Accessibility", "onDestroyView: " + ignored.getMessage());
			}
		}
	}

	/**
	 * Logs the server message and shows it as a toast; the form is left as it is.
	 */
	@Override
	public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
		DebugLog.debug(responseContainer.getResMessage());
		Toast.makeText(getActivity(), responseContainer.getResMessage(), Toast.LENGTH_SHORT).show();

	}

	/**
	 * Reacts only to the add (FIFTEEN) and update (SEVENTEEN) codes that the submit click issues.
	 * On 200 the locally saved record is copied into the server prefs, so the next submit takes
	 * the update path, and the host is notified. Any other result code shows the server message.
	 */
	@Override
	public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
		if (RequestCodes.REQUEST_CODES_FIFTEEN.equals(responseContainer.getRequestCode()) || RequestCodes.REQUEST_CODES_SEVENTEEN.equals(responseContainer.getRequestCode())) {
			if (responseContainer.getResCode() == 200) {
				GSTDetails gstDetails = GstDetailsStorage.getGstDetails(getContext());
				if (gstDetails != null) {
					GSTLoginPrefs.storeGSTDetailsFromServer(getContext(), gstDetails);
				}
				gstDetailsSubmitListener.onGSTDetailsSubmitClick();
			} else {
				Toast.makeText(getActivity(), responseContainer.getResMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}
					
	/**
	 * Handles two kinds of picker result. A value containing "--" is split, and its third part
	 * becomes the state TIN, padded to two digits, and also the state code; for example, third
	 * part "7" becomes "07". Such a value needs at least three parts. Any other value is an ISD
	 * code: "+91" limits the phone to 10 characters and anything else to 16.
	 */
	public void setIsdCodeText(String isdCode) {
		if (isdCode.contains("--")) {
			String stateSet[] = isdCode.split("--");
			gstStateTin = stateSet[2];

			if (gstStateTin.length() == 1)
				gstStateTin = "0" + gstStateTin.trim();

			gstStateCode = gstStateTin;
			DebugLog.debugTagged("STATE", "state: " + stateSet[0] + "stateCode: " + stateSet[1] + "stateTIN: " + stateSet[2]);
		} else {
			isdCodeInput.setText(isdCode);
			if ("+91".equals(isdCode))
				phoneInput.getTextInputLayout().getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
			else
				phoneInput.getTextInputLayout().getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
		}
	}

	@Override
	public AutoCompleteTextView getEmailAutoComplete() {

		return null;
	}

	/**
	 * Default 10-character phone limit, matching the "+91" default; setIsdCodeText changes it when
	 * another ISD is picked.
	 */
	private void limitPhoneLength() {
		phoneInput.getTextInputLayout().getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
	}

	private void setupSubmitClick() {
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (gstNumberInput != null && !CommonUtils.isNullOrEmpty(gstNumberInput.getText())) {
					String inputGstNumber = gstNumberInput.getText();
					// The first two characters of a GST number are the state code.
					gstStateCode = inputGstNumber.length() >= 2 ? inputGstNumber.substring(0, 2) : inputGstNumber;
					DebugLog.debug("gst state code :::" + gstStateCode);
				}

				// Address, city, pin code and state are sent empty; the state code and TIN come
				// from this fragment's fields.
				GSTDetails newGstDetails = new GSTDetails()
						.setGstNumber(gstNumberInput.getText())
						.setGstCompanyName(companyNameInput.getText())
						.setGstEmailId(companyEmailInput.getText())
						.setGstCompanyAddress("")
						.setGstCity("")
						.setGstPinCode("")
						.setGstState("")
						.setGstStateCode(gstStateCode)
						.setGstStateTIN(gstStateTin)
						.setGstMobileIsd(isdCodeInput.getText())
						.setGstMobileNo(phoneInput.getText());
				GstErrorCode errorCode = GstDetailsValidator.validate(newGstDetails);
				if (errorCode == GstErrorCode.NO_ERROR) {
					// Saved locally before any network call, so onServiceSuccess can find this
					// record and copy it.
					GstDetailsStorage.saveGstDetails(getActivity(), newGstDetails);
					// Without a non-empty SSO token nothing is sent, and the record stays local
					// only.
					if(SharedPreferenceForLogin.getSSOToken(getActivity()) != null && !SharedPreferenceForLogin.getSSOToken(getActivity()).equals("")){
						// With no server copy stored the record is added, otherwise it is updated.
						if(GSTLoginPrefs.getGSTDetailsFromServer(getContext()) == null){//add call
							LoginService.addGstDetails(GSTServiceRequestBuilder.buildAddGstDetailRequest(getContext(), newGstDetails, SharedPreferenceForLogin.getSSOToken(getContext())),
									RequestCodes.REQUEST_CODES_FIFTEEN, (FragmentActivity) getContext(), (CallbackObject) getActivity(),false, ClientInfo.get());
						}else{//update call
        						Request updateRequest = GSTServiceRequestBuilder.buildUpdateGstDetailRequest(getContext(), newGstDetails, SharedPreferenceForLogin.getSSOToken(getContext()));
							// The update is sent only when the host activity is a CallbackObject,
							// which receives the response.
							if(getActivity() instanceof CallbackObject){
								LoginService.updateGstDetails(updateRequest, RequestCodes.REQUEST_CODES_SEVENTEEN, (FragmentActivity) getContext(), (CallbackObject)getActivity() ,false, ClientInfo.get());
							}


						}
					}
					// The host is told on every valid submit, whether or not a request was sent
					// and before any response arrives.
					gstDetailsSubmitListener.onGSTDetailsSubmitClick();

				} else {
					showValidationError(errorCode);
				}
			}
		});
	}

	/**
	 * Pickers created in createIsdAndStateDialogs.
	 */
	private CountryCodePickerFragment isdCodeDialog;
	private CountryCodePickerFragment stateCodeDialog;

	private MaterialInputText isdCodeInput;
	private LinearLayout isdCodeLayout;
	private MaterialInputText gstNumberInput;
	private MaterialInputText companyNameInput;
	private MaterialInputText companyEmailInput;
	private MaterialInputText phoneInput;

	private Button submitButton;
	private TextView fareUpdateLabel;
	/**
	 * GST number from the arguments, matched against stored records.
	 */
	private String gstNumber;
	private Boolean isSmeGst;

	/**
	 * Must be called before onActivityCreated for the SME prefill to see the record.
	 */
	public void setGstDetails(GSTDetails gstDetails) {
		this.gstDetails = gstDetails;
	}

	private TextView fareUpdateTextView;

}
