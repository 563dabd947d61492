/*
 * Shows the screen for a mobile number that belongs to several accounts. It lists each account's
 * email as a radio button and offers three choices: continue with the chosen account, sign up or
 * enter another email, or log in as a different user. onActivityCreated runs readArguments,
 * initViews, createPresenter, setClickListeners and trackScreen in that order. The list and fields
 * must be read before the views are built, and the router must exist before any listener can fire.
 * Radio buttons get the id 1000 plus their list index, so the checked id maps back to a list
 * position. The gsma_register_key_for_multiple argument changes the tracked page, the sign-up
 * label and what that button does.
 */
package com.zalritro.login.newloginflow;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.R;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.domains.MaskedAndIdObject;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.helpers.LoginStateMachine;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.GSTServiceRequestBuilder;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.ArrayList;
import java.util.List;

import appconfig.ClientInfo;
import app.activity.result.LoginSuccessEvent;
import app.logging.DebugLog;
import app.login.LoginAction;

public class MobileExistsMultipleAccountsFragment extends Fragment {

    private TextView proceedWithOneEmailView;
    private TextView loginDiffUserView;
    private TextView mobileAssociatedView;
    private TextView signUpDiffEmailView;
    private RadioGroup emailRadioGroup;
    private String mobileNumber;
    private String isdCode;
    /**
     * Stays null when no arguments are supplied, and is passed on as null to the router.
     */
    private String mobileInteractionId = null;
    private String email;
    private String socialLoginToken;
    /**
     * Starts empty, but readArguments replaces it with whatever the bundle holds, which is null if
     * the key is absent.
     */
    private List<MaskedAndIdObject> accountList = new ArrayList<>();
    private LoginRouter presenter;
    private String ssoToken;
    private UserDetails userDetails;

    /**
     * Each field keeps its default when the fragment has no arguments.
     */
    private void readArguments() {
        if (getArguments() != null) {
            accountList = getArguments().getParcelableArrayList("account_list_bundle");
        }

        if (getArguments() != null)
            mobileNumber = getArguments().getString("mobileNumber");
        if (getArguments() != null)
            isdCode = getArguments().getString("isdCode");
        if (getArguments() != null)
            mobileInteractionId = getArguments().getString("mobileInteractionId");

        if (getArguments() != null) {
            email = getArguments().getString("email");
            socialLoginToken = getArguments().getString("socialLoginToken");
            ssoToken = getArguments().getString("ssoToken");
            userDetails = getArguments().getParcelable("USER_DETAILS");
        }
    }

    /**
     * Builds an analytics page record. Login status is "guest" when the stored user id equals
     * "guest" ignoring case, and in that case the user id is sent blank. Any exception is caught
     * and logged, so a tracking failure never stops the screen from loading.
     */
    private void trackOmniturePage(String pageName, String level2, String level3) {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName(pageName);
            omniturePOJO.setLob("sso");
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId());
            omniturePOJO.setSiteSection("sso login");
            omniturePOJO.setSiteSubsectionLevel1("b2c");
            omniturePOJO.setSiteSubsectionLevel2(level2);
            omniturePOJO.setSiteSubsectionLevel3(level3);
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, getActivity());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    private void initViews() {

        proceedWithOneEmailView = (TextView) getView().findViewById(R.id.tv_proceed_with_one_email);
        signUpDiffEmailView = (TextView) getView().findViewById(R.id.tv_sign_up_diff_email);
        mobileAssociatedView = (TextView) getView().findViewById(R.id.tv_mobile_associated);
        loginDiffUserView = (TextView) getView().findViewById(R.id.tv_login_diff_user);
        emailRadioGroup = (RadioGroup) getView().findViewById(R.id.rg_email_ids);
        TextView orView = (TextView) getView().findViewById(R.id.tv_or_view);

        if (accountList != null) {
            for (int i = 0; i < accountList.size(); i++) {
                RadioButton radioButton = new RadioButton(getActivity());
                // The offset lets onClick recover the index: the third account, at index 2, gets
                // id 1002, and 1002 - 1000 = 2.
                radioButton.setId(i + 1000);
                // Falls back to the full email when no masked form exists, and writes it back into
                // the entry so the click handler reads the same text.
                if (CommonUtils.isNullOrEmpty(accountList.get(i).getMaskedMail()))
                    accountList.get(i).setMaskedMail(accountList.get(i).getEmailId());
                radioButton.setText(accountList.get(i).getMaskedMail());
                emailRadioGroup.addView(radioButton);
                // Checking the first button means a selection exists before the user taps
                // anything.
                if (i == 0)
                    radioButton.setChecked(true);
            }

            // The "or" separator shows whenever the list is non-null, even when it is empty.
            orView.setVisibility(View.VISIBLE);
        } else orView.setVisibility(View.GONE);

        mobileAssociatedView.setText("The mobile Number " + isdCode + mobileNumber + getString(R.string.mobile_number_associated));
        // Recolours only the ISD code and number part of the sentence built just above.
        Spannable wordtoSpan = LoginUtility.createSpannnableStringForGivenColorAndString(isdCode + mobileNumber, mobileAssociatedView.getText().toString(), R.color.black_100, getActivity());
        mobileAssociatedView.setText(wordtoSpan);

        // In the sign-up flow with a known email, the label becomes the continue text followed by
        // that email.
        if (email != null && getArguments().getBoolean("FROM_SIGN_UP_FLOW"))
            signUpDiffEmailView.setText(getString(R.string.continue_sign_up_email_id) + email);

        // The two branches colour different phrases within the label's current text. Only the
        // non-sign-up branch keeps the "login as different user" option visible.
        if (email != null && getArguments().getBoolean("FROM_SIGN_UP_FLOW")) {
            wordtoSpan = LoginUtility.createSpannnableStringForGivenColorAndString(getString(R.string.continue_sign_up), signUpDiffEmailView.getText().toString(), R.color.login_blue_color, getActivity());
            loginDiffUserView.setVisibility(View.GONE);
        } else {
            wordtoSpan = LoginUtility.createSpannnableStringForGivenColorAndString(getString(R.string.click_here_sign_up), signUpDiffEmailView.getText().toString(), R.color.login_blue_color, getActivity());
            loginDiffUserView.setVisibility(View.VISIBLE);
        }

        signUpDiffEmailView.setText(wordtoSpan);
        // The gsma flag overrides the span set just above with a plain blue "Enter another email"
        // label.
        if (getArguments().getBoolean("gsma_register_key_for_multiple")){
            signUpDiffEmailView.setText("Enter another email");
            signUpDiffEmailView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.login_blue_color));
        }


    }

    /**
     * Picks the gsma page name when the flag is set and the mobile pairing page otherwise. Any
     * failure is swallowed.
     */
    private void trackScreen() {
        try {
            if (getArguments() != null && getArguments().getBoolean("gsma_register_key_for_multiple")) {

                trackOmniturePage("yt:common:b2c:login:gsma:choose email", "login", "gsma");
            } else {
                trackOmniturePage("yt:common:b2c:signin:mob:pair", "sign in mob", "pair");
            }
        } catch (Exception ignored) {
        }

    }

    private void setClickListeners() {

        proceedWithOneEmailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns an id set in initViews, so subtracting 1000 gives the account's index in
                // accountList.
                int id = emailRadioGroup.getCheckedRadioButtonId();
                if (accountList == null) return;
                String maskedMail = accountList.get(id - 1000).getMaskedMail();
                String actualEmail = accountList.get(id - 1000).getEmailId();
                String userId = accountList.get(id - 1000).getId();
                // With an SSO token, the user's email ids, profile and auth credentials are stored
                // locally before anything else. Then GST details are fetched, a LoginSuccessEvent
                // is posted, the state machine records VIA_MOBILE_LOGGED_IN, sign-up is completed
                // and a guest email and password request is sent. Without a token, the chosen
                // account is handed to the router.
                if (!CommonUtils.isNullOrEmpty(ssoToken)) {
                    SharedPreferenceForLogin.storeMemberEmailIds(getContext(), userDetails.getEmailId());
                    SharedPreferenceForLogin.storeCurrentUser(userDetails, getContext());
                    SharedPreferenceForLogin.storeAuthCredentials(getArguments().getString("USER_TYPE"), ssoToken, userDetails.getUserId(), false, getContext());
                    // Reads the SSO token back from preferences, so it depends on
                    // storeAuthCredentials having run on the line before.
                    LoginService.fetchGstDetails(GSTServiceRequestBuilder.buildFetchGstRequest(getContext(), SharedPreferenceForLogin.getSSOToken(getContext())), RequestCodes.REQUEST_CODES_SIXTEEN, (FragmentActivity) getContext(), (CallbackObject) getActivity(), false);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new LoginSuccessEvent());
                    LoginStateMachine.getInstance().processAction(LoginAction.VIA_MOBILE_LOGGED_IN);
                    ((YatraLoginActivity) getActivity()).onSignupCompleted();
                    LoginUtility.getEncryptedEmailAndPasswordForGuest(userDetails.getEmailId(), userDetails.getMobileNo(), (FragmentActivity) getContext(), (CallbackObject) getActivity(), ClientInfo.getClientInfo());
                } else
                    presenter.proceedWithSingleEmail(actualEmail, maskedMail, userId, mobileInteractionId, socialLoginToken);
            }
        });

        signUpDiffEmailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getArguments() != null && getArguments().getBoolean("gsma_register_key_for_multiple")) {
                    // The gsma flow hands RESULT_CODE_SIGNUP back to the calling activity and
                    // finishes it.
                    getActivity().setResult(GSMASignupFragment.RESULT_CODE_SIGNUP);
                    getActivity().finish();
                    // Returning here keeps the normal sign-up handling below from running after
                    // the activity finishes.
                    return;
                }
                // With no email from arguments, the user signs up with the mobile number.
                // Otherwise the state machine and the fragment back stack are each popped once
                // before the router closes the flow, so both stay on the same step.
                if (email == null)
                    presenter.signUpWithMobile(isdCode, mobileNumber, mobileInteractionId);
                else {
                    LoginStateMachine.getInstance().popState();
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                    presenter.closeFlow(email);
                }
            }
        });

        loginDiffUserView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the mobile details and social login token so the router can continue
                // with another email.
                presenter.proceedWithDifferentEmail(isdCode, mobileNumber, mobileInteractionId, socialLoginToken);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        readArguments();
        initViews();
        createPresenter();
        setClickListeners();
        trackScreen();
    }

    /**
     * After 300 ms, makes tv_dummy visible and then hides it again. The getView check skips this
     * if the fragment's view has been destroyed in the meantime.
     */
    private void toggleDummyView(final View fragmentView) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() != null) {
                    fragmentView.findViewById(R.id.tv_dummy).setVisibility(View.VISIBLE);
                    fragmentView.findViewById(R.id.tv_dummy).setVisibility(View.GONE);
                }

            }
        }, 300);
    }

    private void createPresenter() {
        // The host activity must implement LoginCallbacks, or this cast throws.
        presenter = new LoginRouter((LoginCallbacks) getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, leaving the container to attach the view.
        View mainView = inflater.inflate(R.layout.fragment_mobile_exists_with_multiple_accounts, container, false);
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View fragmentView = view;
        // Schedules the delayed dummy-view toggle as soon as the view exists.
        toggleDummyView(fragmentView);
    }
}
