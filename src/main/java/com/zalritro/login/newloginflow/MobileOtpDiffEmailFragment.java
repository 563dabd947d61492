/*
 * Shows the screen where the user enters a different email to pair with a mobile number. On
 * continue, it checks connectivity, validates the email format and sends the email, with the ISD
 * code, mobile number and interaction id from arguments, to EmailAvailabilityPresenter. The
 * presenter's success handling then advances the login flow. Arguments are read in onCreate, and
 * views, the presenter and the click listener are set up in onActivityCreated, so a click sees all
 * of them.
 */
package com.zalritro.login.newloginflow;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalritro.login.R;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.utils.LoginUtility;

import appconfig.ClientInfo;
import app.login.LoginInputError;

/**
 * A simple {@link Fragment} subclass.
 */
public class MobileOtpDiffEmailFragment extends Fragment {

    private boolean canContinue = true;
    private TextView continueButton;
    private EditText emailInput;
    private TextView errorView;
    private EmailAvailabilityPresenter presenter;
    private String mobileNumber;
    private String isdCode;
    /**
     * Stays null when the fragment has no arguments.
     */
    private String mobileInteractionId = null;

    private void initViews(){
        emailInput = (EditText)getView().findViewById(R.id.et_user_email);
        continueButton = (TextView)getView().findViewById(R.id.tv_continue);
        errorView = (TextView) getView().findViewById(R.id.tv_error_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        createPresenter();
        setClickListeners();
        addEmailTextWatcher();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all three fields stay null and are sent to the presenter as null.
        if(getArguments() != null){
            isdCode = getArguments().getString("isdCode");
            mobileNumber = getArguments().getString("mobileNumber");
            mobileInteractionId = getArguments().getString("mobileInteractionId");
        }
    }

    private void addEmailTextWatcher(){
        // All three watcher callbacks are empty, so typing triggers no validation.
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void createPresenter() {
        // The host activity must implement LoginCallbacks, and the presenter also casts it to
        // FragmentActivity when sending its request.
        presenter = new EmailAvailabilityPresenter((LoginCallbacks) getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_mobile_otp_login_with_diff_email, container, false);
        return  mainView;
    }

    private void setClickListeners(){
        setContinueClickListener();
    }

    private void setContinueClickListener(){
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, only the offline message is shown, and neither validation nor the
                // request runs.
                if (LoginUtility.hasInternetConnection(getActivity())) {
                    LoginInputError loginInputError = LoginUtility.isEmailValid(emailInput.getText().toString());
                    // Only NO_ERROR sends the request and hides any earlier error. Any other
                    // result shows its own message in the error view.
                    if (loginInputError == LoginInputError.NO_ERROR) {
                        // The presenter keeps these values so its response handler can pass them
                        // on.
                        presenter.requestEmailAvailability(emailInput.getText().toString(), isdCode, mobileNumber, mobileInteractionId, ClientInfo.getClientInfo());
                        errorView.setVisibility(View.GONE);
                    } else {
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setText(loginInputError.getErrorMessage());
                    }
                } else {
                    LoginUtility.displayErrorMessage(getActivity(), getString(R.string.offline_error_message_text), true);
                }
            }
        });
    }
}
