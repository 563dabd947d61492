/*
 * Runs the forgot-password screen: it reads an optional prefilled email and a transaction-flow
 * flag from its arguments, then builds its views and a presenter once the host activity exists,
 * and wires two buttons. The continue button checks the email through the presenter and either
 * shows the validation message or sends the reset request. The presenter reports back through the
 * view callbacks: showError, or onForgotPasswordLinkSent, which swaps the input layout for a
 * confirmation layout. The proceed button returns to login or closes the host activity, but only
 * when online. Page views go to analytics with a tracking object built for each screen state.
 */
package com.zalritro.login.newloginflow;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.R;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.helpers.LoginStateMachine;
import com.zalritro.login.presenters.ForgotPasswordScreenPresenter;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.login.LoginAction;
import app.login.LoginInputError;
import app.logging.DebugLog;
import appconfig.ClientInfo;

public class ForgotPasswordFragment extends Fragment implements ForgotPasswordView {

        private EditText emailEditText;
        private TextView continueButton, proceedToLoginView, errorView;
        private ForgotPasswordScreenPresenter presenter;
        private String prefilledEmail;
        private TextView forgotPasswordLinkSentMsg;
        private LinearLayout forgotPasswordInputLayout, forgotPasswordLinkSentLayout;
        /**
         * Read from the FROM_TRANSACTION_FLOW_FORGOT_PASSWORD argument, false if absent; when
         * true, the proceed button finishes the host activity instead of asking the presenter to
         * go back to login.
         */
        boolean fromTransactionFlow;

        /**
         * Accepts three flags, "forgotpassword", "linkSent" and "resetpasswordlanding", each
         * setting its own page name and subsections; any other flag leaves those unset, but the
         * shared fields below are still filled.
         */
        private OmniturePOJO getOmniturePOJO(String pageTrackFlag) {
                OmniturePOJO pojo = new OmniturePOJO();
                if (pageTrackFlag.equals("forgotpassword")) {
                        pojo.setPageName("yt:common:b2c:login:forgot password");
                        pojo.setSiteSubsectionLevel1("b2c");
                        pojo.setSiteSubsectionLevel2("forgot password");
                } else if (pageTrackFlag.equals("linkSent")) {
                        pojo.setPageName("yt:common:b2c:login:reset password:link sent");
                        pojo.setSiteSubsectionLevel1("b2c");
                        pojo.setSiteSubsectionLevel2("reset password");
                        pojo.setSiteSubsectionLevel3("link sent");
                } else if (pageTrackFlag.equals("resetpasswordlanding")) {
                        pojo.setPageName("yt:common:b2c:login:reset password");
                        pojo.setSiteSubsectionLevel1("reset password");
                        pojo.setSiteSubsectionLevel2("");
                }
                pojo.setLob("sso");
                // A user id equal to "guest" in any letter case counts as not logged in; for
                // example "Guest" gives status "guest" here and an empty user id below.
                pojo.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
                pojo.setPageType("business");
                pojo.setSessionId(ServiceRequest.getSessionId());
                pojo.setScreenload("1");
                pojo.setScreenloadTime(" ");
                pojo.setUserId(!SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest") ? SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId() : "");
                pojo.setSiteSection("sso login");
                pojo.setMcvid(OmniturePOJO.getMCVID());
                return pojo;
        }


        /**
         * A soft keyboard is tied to a window token, so a throwaway View is enough when nothing
         * has focus.
         */
        public static void hideKeyboard(Activity activity) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                //Find the currently focused view, so we can grab the correct window token from it.
                View view = activity.getCurrentFocus();
                //If no view currently has focus, create a new one, just so we can grab a window token from it
                if (view == null) {
                        view = new View(activity);
                }
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }


        /**
         * Prefill the email passed in the fragment arguments.
         */
        private void prefillEmail() {
                // Called after initViews, because emailEditText is only found then; a null or
                // empty argument leaves the field as it is.
                if (!CommonUtils.isNullOrEmpty(prefilledEmail)) {
                        emailEditText.setText(prefilledEmail);
                }
        }

        private void trackPage(String trackPage) {
                try {
                        // Any exception while building or sending the tracking data is logged and
                        // swallowed, so analytics problems never break the screen.
                        CommonUtils.trackOmnitureData(getOmniturePOJO(trackPage), getContext());
                } catch (Exception e) {
                        DebugLog.error(e.getMessage());
                }
        }

        /**
         * Set all click listeners here.
         */
        private void setupListeners() {
                setContinueClickListener();
                setProceedClickListener();

        }

        /**
         * Initialize all views here.
         */
        private void initViews() {
                // getView() returns the view from onCreateView, so this only works from
                // onActivityCreated or later.
                emailEditText = getView().findViewById(R.id.et_user_email);
                continueButton = getView().findViewById(R.id.tv_continue);
                proceedToLoginView = getView().findViewById(R.id.tv_proceed_to_login);
                errorView = getView().findViewById(R.id.tv_error_view);
                forgotPasswordLinkSentMsg = getView().findViewById(R.id.tv_forgot_password_link_sent_msg);
                forgotPasswordInputLayout = getView().findViewById(R.id.ll_forgot_password_input);
                forgotPasswordLinkSentLayout = getView().findViewById(R.id.ll_forgot_password_link_sent);
        }

        /**
         * Once forgot password link is sent, hide the input layout and show the success message layout.
         */
        @Override
        public void onForgotPasswordLinkSent() {
                hideKeyboard(getActivity());
                // The state machine is advanced before the host refreshes its header, so the
                // header is updated for the link-sent state; the host activity must be the login
                // activity class, or the cast throws.
                LoginStateMachine.getInstance().processAction(LoginAction.FORGOT_PASSWORD_SENT_SUCCESSFULLY);
                ((YatraLoginActivity) getActivity()).updateHeaderText();
                forgotPasswordInputLayout.setVisibility(View.GONE);
                forgotPasswordLinkSentLayout.setVisibility(View.VISIBLE);
                // The address shown is read from the input field at this moment, so it is whatever
                // the user last typed.
                String forgotPasswordLinkSentMsg = "A link to reset your Voyago account's password has been sent to your Email ID <font color=\"#333333\"> " + emailEditText.getText().toString() + ". <br /><br />Please follow the steps mentioned there to reset your password.</font>";
                this.forgotPasswordLinkSentMsg.setText(Html.fromHtml(forgotPasswordLinkSentMsg));
                trackPage("linkSent");
        }

        @Override
        public void showError(String message) {
                // Stays visible until the continue button next passes validation, which hides it
                // again.
                errorView.setVisibility(View.VISIBLE);
                errorView.setText(message);
        }


        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
                super.onActivityCreated(savedInstanceState);
                // Views come first because prefillEmail and the listeners use them, and the
                // presenter must exist before any click reaches it.
                initViews();
                createPresenter();
                prefillEmail();
                setupListeners();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The forgot-password page view is only tracked when an email argument is present.
                if (getArguments() != null && getArguments().getString("email") != null) {
                        prefilledEmail = getArguments().getString("email");
                        trackPage("forgotpassword");
                }
                // Checked separately from the email, so the flag is read even when no email is
                // passed.
                if (getArguments() != null) {
                        fromTransactionFlow = getArguments().getBoolean("FROM_TRANSACTION_FLOW_FORGOT_PASSWORD", false);
                }
        }


        private void createPresenter() {
                // The host activity must implement LoginCallbacks; otherwise this cast throws when
                // the fragment's activity is created.
                presenter = new ForgotPasswordScreenPresenter(((LoginCallbacks) getActivity()), this);
        }

        private void setContinueClickListener() {
                continueButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // The presenter returns NO_ERROR for a valid address, or an error
                                // value that carries its own message.
                                LoginInputError emailError = presenter.validateEmail(emailEditText.getText().toString());
                                if (LoginInputError.NO_ERROR == emailError) {
                                        errorView.setVisibility(View.GONE);
                                        // The caller tag from ClientInfo goes with the request;
                                        // the result comes back through showError or
                                        // onForgotPasswordLinkSent.
                                        presenter.sendForgotPasswordRequest(emailEditText.getText().toString(), ClientInfo.getCallerTag());
                                } else {
                                        errorView.setVisibility(View.VISIBLE);
                                        errorView.setText(emailError.getErrorMessage());
                                }
                        }
                });
        }

        private void setProceedClickListener() {
                proceedToLoginView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // With no connection, the user stays on this screen and only sees
                                // the offline message.
                                if (LoginUtility.hasInternetConnection(getActivity())) {
                                        // The transaction flow has no login screen to return to,
                                        // so the whole host activity is closed.
                                        if (fromTransactionFlow) {
                                                //If the forgot password was called from transaction flow, then we finish this activity
                                                getActivity().finish();
                                        } else {
                                                presenter.navigateBackToLogin();
                                        }
                                } else {
                                        LoginUtility.displayErrorMessage(getActivity(), getString(R.string.offline_error_message_text), true);
                                }

                        }
                });
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
                // Inflated without a parent, so nothing is attached here; the fragment system
                // attaches the returned view.
                return inflater.inflate(R.layout.fragment_forgot_password, null);

        }
}
