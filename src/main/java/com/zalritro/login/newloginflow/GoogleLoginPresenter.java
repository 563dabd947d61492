/*
 * Handles the Google sign-up step. It validates the mobile number and names, links the Google
 * account, looks up existing accounts for a verified mobile, and hands each outcome to the
 * LoginCallbacks host. Service calls pass this presenter as the listener, and answers come back to
 * handleSuccess, routed by request code: REQUEST_CODE_ONE for linking, REQUEST_CODE_FOUR for the
 * accounts lookup and REQUEST_CODES_ELEVEN for guest credentials. validateGoogleSignUp and
 * fetchAccountsForMobile store the email, ISD, mobile and interaction id that
 * handleAccountsResponse later puts in its bundle, so both must run before the lookup answer
 * arrives. Progress is also reported to the shared LoginStateMachine.
 */
package com.zalritro.login.newloginflow;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.logging.DebugLog;
import app.login.LoginAction;
import app.login.SignupError;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.login.domains.GetEmaiAccountsResponseContainer;
import com.zalritro.login.domains.GuestLoginContainers;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.domains.SignUpPOJO;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.helpers.LoginStateMachine;
import com.zalritro.login.presenters.BaseResponsePresenter;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.CrashlyticsHelper;
import com.zalritro.login.utils.LoginServiceRequestBuilder;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Pattern;

public class GoogleLoginPresenter extends BaseResponsePresenter {

    private final String loginTag = "GoogleLogin";

    private Context context;
    private AccountFlowListener view;
    private String email;
    private String mobileNumber;
    private String mobileIsd;
    /**
     * Must be both a Context and a FragmentActivity: the constructor casts it to Context and the
     * service calls cast it to FragmentActivity. It also receives every onLoginCompleted call.
     */
    private LoginCallbacks signUpHost;
    boolean linking;
    String sourceTag;
    /**
     * Saved by fetchAccountsForMobile and copied into the bundle when accounts are found.
     */
    private String mobileInteractionId;

    public GoogleLoginPresenter(LoginCallbacks signUpHost, AccountFlowListener view, boolean linking,
                                String sourceTag) {
        this.signUpHost = signUpHost;
        this.view = view;
        // The same object as signUpHost, kept as a Context for preferences, analytics and error
        // display.
        this.context = (Context) signUpHost;
        this.linking = linking;
        this.sourceTag = sourceTag;
    }

    /**
     * Reads the accounts lookup answer. A non-empty list is handed to the host in a bundle; an
     * empty list calls onNoAccountsFound; a non-200 code or a missing body shows the server
     * message.
     */
    private void handleAccountsResponse(ResponseContainer response) {
        GetEmaiAccountsResponseContainer accountsResponseContainer =
                (GetEmaiAccountsResponseContainer) response;
        if (response.getResCode() == 200 && accountsResponseContainer.getResponse() !=
                null) {

            // The bundle uses the email, ISD and mobile saved by the last validateGoogleSignUp
            // call. The state machine is told about multiple accounts before the host takes over.
            if (accountsResponseContainer.getResponse().getAccounts().size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("mobileNumber", mobileNumber);
                bundle.putString("email", email);
                bundle.putString("isdCode", mobileIsd);
                bundle.putBoolean("FROM_SIGN_UP_FLOW", true);
                bundle.putString("mobileInteractionId", mobileInteractionId);
                // This cast requires getAccounts to return an ArrayList at runtime.
                bundle.putParcelableArrayList("account_list_bundle",
                        (ArrayList<? extends android.os.Parcelable>) accountsResponseContainer.getResponse().getAccounts());
                LoginStateMachine.getInstance().processAction(LoginAction.SIGN_UP_WITH_MOBILE_OTP_VERIFIED_MULTIPLE_EMAIL);
                signUpHost.onLoginCompleted(bundle);
            } else {
                view.onNoAccountsFound();
            }

        } else {
            LoginUtility.displayErrorMessage(context, response.getResMessage(), true);
        }
    }

    @Override
    public void handleError(ResponseContainer container, RequestCodes requestCode) {
        // Failures are reported through context, not the host context.
        LoginUtility.sendSignUpFailedGAData(context, "Common", "error " + container.getResMessage(), "Common", "Common");
        DebugLog.debugTagged("yt", "error" + container.getResMessage());
    }

    @Override
    public void handleSuccess(ResponseContainer container, RequestCodes requestCodes) {
        // Link-account answer, handled as a LoginResponseContainer.
        if (container != null && container.getRequestCode().equals(RequestCodes.REQUEST_CODE_ONE)) {

            LoginResponseContainer responseContainer = (LoginResponseContainer) container;
            if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {

                // On OK, a registered-user crash-reporting setup and a sign-up-completed analytics
                // event run before any profile data is read.
                CrashlyticsHelper.initCrashlyticsForRegisterUser(loginTag, context);
                LoginUtility.sendSignUpCompletedGAData(context, "Common", "Google SignIn",
                        "Common", "Common");

                // Any exception in analytics or storage is only logged, so the linked-account
                // handling below still runs.
                try {

                    HashMap<String, Object> contextDataMyOrdersPage = new HashMap<String, Object>();
                    contextDataMyOrdersPage.put("prodcut_name", "Common");
                    contextDataMyOrdersPage.put("activity_name", "MyBookings Base page");
                    contextDataMyOrdersPage.put("method_name", "login");
                    contextDataMyOrdersPage.put("param1", "Home Page");

                    if (responseContainer.getLoginDetails() != null && responseContainer
                            .getLoginDetails().getUserDetails() != null) {
                        String emailId = responseContainer.getLoginDetails().getUserDetails()
                                .getEmailId();
                        String firstName = responseContainer.getLoginDetails().getUserDetails()
                                .getFirstName();
                        String mobileNumber = responseContainer.getLoginDetails().getUserDetails()
                                .getMobileNo();
                        String lastName = responseContainer.getLoginDetails().getUserDetails()
                                .getLastName();
                        contextDataMyOrdersPage.put("param2", emailId);
                        contextDataMyOrdersPage.put("param3", firstName);
                        contextDataMyOrdersPage.put("param4", lastName);
                        contextDataMyOrdersPage.put("param5", mobileNumber);
                        contextDataMyOrdersPage.put("param6", Calendar.getInstance()
                                .getTime());

                        contextDataMyOrdersPage.put("param7", responseContainer.getLoginDetails().getUserDetails().getUserId());
                        CrashlyticsHelper.trackUserDetails(firstName, lastName, emailId, mobileNumber);
                        SharedPreferenceForAnalytics.storeEmailIdEncrypted(responseContainer.getLoginDetails().getEncryptedEmailId(), context);
                        SharedPreferenceForAnalytics.storePhoneEncrypted(responseContainer.getLoginDetails().getEncryptedMobileNo(), context);
                        CommonUtils.registerInNeolane(SharedPreferenceForLogin.getPushNotificationToken(context),
                                responseContainer.getLoginDetails().getUserDetails().getEmailId(),
                                responseContainer.getLoginDetails().getUserDetails().getMobileNo(), OmniturePOJO.getMCVID(),
                                LoginUtility.getAppVersionName(context), context);
                    }
                    AnalyticsDispatcher.dispatchUserProperties(contextDataMyOrdersPage);

                    // Set whenever no earlier line in the block threw, including when user details
                    // are absent.
                    SharedPreferenceForLogin.storeIfLastSyncReset(context, true);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }


                // Only a linked account stores credentials and completes the login. Otherwise only
                // a failure analytics event and a debug log follow.
                if (responseContainer.getLoginDetails() != null && responseContainer.getLoginDetails().getUserDetails() != null
                        && responseContainer.getLoginDetails().isLinkedAccount()) {

                    SharedPreferenceForLogin.storeMemberEmailIds(context, responseContainer.getLoginDetails().getUserDetails().getEmailId());
                    SharedPreferenceForLogin.storeCurrentUser(responseContainer.getLoginDetails().getUserDetails(), context);

                    SharedPreferenceForLogin.storeAuthCredentials(
                            responseContainer.getLoginDetails().getUserType(),
                            responseContainer.getLoginDetails().getAuthToken(), responseContainer.getLoginDetails().getUserDetails().getUserId(), false,
                            context);

                    // Guest credentials are requested with this presenter as the listener, using
                    // signUpHost as the FragmentActivity.
                    LoginUtility.getEncryptedEmailAndPasswordForGuest(responseContainer.getLoginDetails().getUserDetails()
                                    .getEmailId(),
                            responseContainer.getLoginDetails().getUserDetails()
                                    .getMobileNo(),
                            (FragmentActivity) signUpHost,
                            this, sourceTag);

                    LoginStateMachine.getInstance().processAction(LoginAction.GOOGLE_LINKING_SUCCESSFUL);

                    // Completes with no bundle, unlike the accounts and continue-with-mobile
                    // paths, which pass data.
                    signUpHost.onLoginCompleted(null);
                } else {
                    LoginUtility.sendSignUpFailedGAData(context, "Common", "User is NOT Linked!", "Common", "Common");

                    DebugLog.debug("User is NOT Linked!");
                }
            } else {
                // A non-OK link answer is both reported to analytics and shown to the user.
                LoginUtility.sendSignUpFailedGAData(context, "Common", container.getResMessage(), "Common", "Common");

                LoginUtility.displayErrorMessage(context, container.getResMessage(), true);
            }

        } else if (container.getRequestCode() == RequestCodes.REQUEST_CODE_FOUR) {
            // The accounts lookup started by fetchAccountsForMobile.
            handleAccountsResponse(container);

        } else if (container.getRequestCode().equals(RequestCodes.REQUEST_CODES_ELEVEN)) {
            // Only guest-login containers are handled; on OK their encrypted email and phone
            // overwrite the stored analytics copies.
            if (container instanceof GuestLoginContainers) {
                GuestLoginContainers guestResponseContainers = (GuestLoginContainers) container;
                if (guestResponseContainers.getResCode() == ResponseCodes.OK.getResponseValue()) {
                    SharedPreferenceForAnalytics.storeEmailIdEncrypted(guestResponseContainers.getLoginDetails().getEncryptedEmailId(), context);
                    SharedPreferenceForAnalytics.storePhoneEncrypted(guestResponseContainers.getLoginDetails().getEncryptedMobileNo(), context);

                }
            }
        }

    }

    /**
     * Stores the interaction id before the request so handleAccountsResponse can put it in the
     * bundle.
     */
    public void fetchAccountsForMobile(String mobileInteractionId, String sourceTag) {

        this.mobileInteractionId = mobileInteractionId;
        LoginService.getAccountsForMobileService(LoginServiceRequestBuilder.buildGetAccountRequest(mobileInteractionId), RequestCodes.REQUEST_CODE_FOUR, (FragmentActivity) signUpHost, this, sourceTag);
    }

    public void continueWithMobile(String isd, String mobileNo) {
        // The state machine is updated before the host receives the ISD and mobile bundle.
        LoginStateMachine.getInstance().processAction(LoginAction.CONTINUE_BUTTON_CLICK_FROM_GOOGLE_SIGNUP);

        Bundle bundle = new Bundle();
        bundle.putString("isdCode", isd);
        bundle.putString("mobileNumber", mobileNo);
        signUpHost.onLoginCompleted(bundle);
    }

    public void linkGoogleAccount(SignUpPOJO googleSignUpData, boolean needValidation, String sourceTag) {
        // Sent under REQUEST_CODE_ONE, so the answer is handled by the first branch of
        // handleSuccess.
        LoginService.linkSocialAccountService(LoginServiceRequestBuilder.buildLinkSocialAccountRequest(googleSignUpData,
                needValidation), RequestCodes.REQUEST_CODE_ONE, (FragmentActivity) context, this,
                sourceTag);
    }

    /**
     * Checks the mobile first, then title, first name and last name, returning the first failure.
     * The email is only stored, never checked here.
     */
    public SignupError validateGoogleSignUp(SignUpPOJO socialSignUpDetails) {
        email = socialSignUpDetails.getEmail();
        mobileIsd = socialSignUpDetails.getMobileISD();
        mobileNumber = socialSignUpDetails.getMobileNumber();

        // The literal "ISD" counts as no code chosen.
        if ("ISD".equalsIgnoreCase(mobileIsd)) {

            return SignupError.ISD_CODE_MISSING;

        } else if ("+91".equalsIgnoreCase(mobileIsd) || "91".equalsIgnoreCase(mobileIsd)) {

            // For "+91" or "91" the helper must accept the number, and it must also start with 6
            // to 9. For example, "5123456789" is rejected by the second check whatever the helper
            // says.
            if (!ValidationUtils.validateIndianMobileNo(mobileNumber)) {

                return SignupError.INVALID_INDIAN_MOBILE_NUMBER;

            } else if (!(mobileNumber.startsWith("6")
                    || mobileNumber.startsWith("7")
                    || mobileNumber.startsWith("8")
                    || mobileNumber.startsWith("9"))) {

                return SignupError.INVALID_INDIAN_MOBILE_NUMBER;
            }
        } else if (!ValidationUtils.validateNonIndianMobileNo(mobileNumber)) {

            // Any other ISD code uses the non-Indian rule.
            return SignupError.INVALID_MOBILE_NUMBER;

        }

        // A valid mobile number, Indian or not, goes on to the name checks
        String title = socialSignUpDetails.getTitle();
        String firstName = socialSignUpDetails.getFirstName();
        String lastName = socialSignUpDetails.getLastName();
        // Unlike the Facebook path there is no minimum-length check on the first name here, so "A"
        // passes while "Jo3" fails the pattern.
        Pattern firstNamePattern = Pattern.compile("^[A-Za-z ]{1,200}$");
        Pattern lastNamePattern = Pattern.compile("^[A-Za-z ]{2,200}$");


        if (CommonUtils.isNullOrEmpty(title)) {

            return SignupError.TITLE_MISSING;

        } else if (CommonUtils.isNullOrEmpty(firstName)) {

            return SignupError.EMPTY_FIRST_NAME_ERROR;

        } else if (!firstNamePattern.matcher(firstName).matches()) {

            return SignupError.FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR;

        } else if (CommonUtils.isNullOrEmpty(lastName) || lastName.length() < 2) {

            // At least two characters are needed: "Li" passes and "L" gives the length error.
            return SignupError.INVALID_LAST_NAME_LENGTH_ERROR;

        } else if (!lastNamePattern.matcher(lastName).matches()) {

            return SignupError.LAST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR;
        } else {
            return SignupError.NO_ERROR;

        }
    }


    public void startGoogleLink(SignUpPOJO socialSignUpData, String sourceTag) {
        // Always links with validation turned on.
        linkGoogleAccount(socialSignUpData, true, sourceTag);
    }
}
