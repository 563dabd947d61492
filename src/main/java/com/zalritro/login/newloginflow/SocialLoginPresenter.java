/*
 * Drives the social-account part of sign-up and login: it checks sign-up form data, sends the
 * request that links a social account, fetches the accounts tied to a verified mobile number, and
 * routes the user onward through the login state machine and the LoginCallbacks host. Both network
 * calls report to handleSuccess, which picks a handler by request code: code one for linking, code
 * four for the account list. validateSignUp stores the email, ISD code and mobile number that
 * handleAccountsResponse later copies into its bundle, so it must run first for those values to be
 * set.
 */
package com.zalritro.login.newloginflow;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.login.domains.GetEmaiAccountsResponseContainer;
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

import app.login.LoginAction;
import app.login.SignupError;
import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Pattern;

public class SocialLoginPresenter extends BaseResponsePresenter {

    /**
     * The host that receives the next-screen bundle; the constructor also casts it to Context, and
     * the service calls cast it to FragmentActivity, so it must be a FragmentActivity implementing
     * LoginCallbacks.
     */
    private LoginCallbacks loginHelper;
    private Context context;
    /**
     * Set only by validateSignUp, together with isdCode and email, and read back when the accounts
     * response is handled.
     */
    private String mobileNumber ;
     private String isdCode ;
     private String email ;
    /**
     * Kept from requestAccountsForMobile so the account-list bundle can carry it on to the next
     * screen.
     */
    private String mobileInteractionId ;
    /**
     * Called when the mobile number has no accounts, so the caller can choose its own fallback.
     */
    private AccountFlowListener fallbackListener;
    private final String TAG = "FacebookLogin" ;
    boolean fromSignUpFlow ;
    String callerTag ;

    /**
     * The callerTag given here is used for the encrypted-credentials request after linking;
     * linkSocialAccount uses its own callerTag argument instead.
     */
    public SocialLoginPresenter(LoginCallbacks loginHelper, AccountFlowListener fallbackListener, boolean fromSignUpFlow, String callerTag) {
        this.loginHelper = loginHelper;
        this.fallbackListener = fallbackListener ;
        context = (Context) loginHelper ;
        this.fromSignUpFlow = fromSignUpFlow ;
        this.callerTag = callerTag ;
    }

    /**
     * Link social account to Yatra
     */
    public void linkSocialAccount(SignUpPOJO signUpPOJO, boolean isRegisterUser, String callerTag){
        // Tagged REQUEST_CODE_ONE so the response is routed to the linking branch of
        // handleSuccess.
        LoginService.linkSocialAccountService(LoginServiceRequestBuilder.buildLinkSocialAccountRequest(signUpPOJO, isRegisterUser),
                RequestCodes.REQUEST_CODE_ONE, (FragmentActivity) context, this ,callerTag);
    }

    /**
     * Links the social account with isRegisterUser set to true.
     */
    public void linkSocialAccountDefault(SignUpPOJO signUpPOJO, String callerTag) {
        linkSocialAccount(signUpPOJO, true, callerTag);
    }

    /**
     * Handle Facebook Api Success Response
     */
    @Override
    public void handleSuccess(ResponseContainer responseContainer, RequestCodes requestCodes) {
        // Only a non-null response to the link request takes this branch; the accounts request,
        // code four, is checked next.
        if (responseContainer != null && requestCodes.equals(RequestCodes.REQUEST_CODE_ONE)) {
            LoginResponseContainer loginResponseContainer = (LoginResponseContainer) responseContainer;
            // Any other result code only shows the server message; nothing is stored and the state
            // machine is not advanced.
            if (loginResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                CrashlyticsHelper.initCrashlyticsForRegisterUser(TAG, context);
                // The user-properties dispatch is wrapped so a failure is logged and the login
                // still goes on.
                try {
                    java.util.HashMap<String, Object> contextDataFB = new java.util.HashMap<>();
                    contextDataFB.put("prodcut_name", "Common");
                    contextDataFB.put("activity_name", "MyBookings Base page");
                    contextDataFB.put("method_name", "login");
                    contextDataFB.put("param1", "Home Page");
                    if (loginResponseContainer.getLoginDetails() != null &&
                            loginResponseContainer.getLoginDetails().getUserDetails() != null) {
                        String emailId = loginResponseContainer.getLoginDetails().getUserDetails().getEmailId();
                        String firstName = loginResponseContainer.getLoginDetails().getUserDetails().getFirstName();
                        // These locals hide the fields of the same names, so the stored sign-up
                        // mobile number is not changed here.
                        String mobileNumber = loginResponseContainer.getLoginDetails().getUserDetails().getMobileNo();
                        String lastName = loginResponseContainer.getLoginDetails().getUserDetails().getLastName();
                        contextDataFB.put("param2", emailId);
                        contextDataFB.put("param3", firstName);
                        contextDataFB.put("param4", lastName);
                        contextDataFB.put("param5", mobileNumber);
                        contextDataFB.put("param6", Calendar.getInstance().getTime());
                        contextDataFB.put("param7", loginResponseContainer.getLoginDetails().getUserDetails().getUserId());
                        CrashlyticsHelper.trackUserDetails(firstName, lastName, emailId, mobileNumber);
                    }
                    AnalyticsDispatcher.dispatchUserProperties(contextDataFB);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                // Session data is stored only when the server marks the account as linked and
                // includes user details; otherwise the user is not logged in.
                if (loginResponseContainer.getLoginDetails() != null
                        && loginResponseContainer.getLoginDetails().getUserDetails() != null
                        && loginResponseContainer.getLoginDetails().isLinkedAccount()) {
                    // Stores the email list entry, the current user and the auth token with its
                    // user id and type before any later step reads the session.
                    SharedPreferenceForLogin.storeMemberEmailIds(context, loginResponseContainer.getLoginDetails().getUserDetails().getEmailId());
                    SharedPreferenceForLogin.storeCurrentUser(loginResponseContainer.getLoginDetails().getUserDetails(), context);
                    SharedPreferenceForLogin.storeAuthCredentials(loginResponseContainer.getLoginDetails().getUserType(),
                            loginResponseContainer.getLoginDetails().getAuthToken(),
                            loginResponseContainer.getLoginDetails().getUserDetails().getUserId(),
                            true, context);
                    // Requests the encrypted credentials with this presenter as the listener,
                    // using the callerTag from the constructor.
                    LoginUtility.getEncryptedEmailAndPasswordForGuest(loginResponseContainer.getLoginDetails().getUserDetails().getEmailId(),
                            loginResponseContainer.getLoginDetails().getUserDetails().getMobileNo(), ((FragmentActivity) loginHelper), this, callerTag);
                    // The state machine moves to the linking-success state before the host is told
                    // that login has finished; no bundle is passed.
                    LoginStateMachine.getInstance().processAction(LoginAction.FACEBOOK_LINKING_SUCCESSFUL);
                    loginHelper.onLoginCompleted(null);
                    // Update Neolane Campaign syncs
                    if (loginResponseContainer.getLoginDetails() != null) {
                        // Stores the encrypted email and phone for the analytics campaign sync,
                        // then registers the push token with the plain email and number.
                        SharedPreferenceForAnalytics.storeEmailIdEncrypted(loginResponseContainer.getLoginDetails().getEncryptedEmailId(), context);
                        SharedPreferenceForAnalytics.storePhoneEncrypted(loginResponseContainer.getLoginDetails().getEncryptedMobileNo(), context);
                        if (loginResponseContainer.getLoginDetails().getUserDetails() != null) {
                            CommonUtils.registerInNeolane(SharedPreferenceForLogin.getPushNotificationToken(context),
                                    loginResponseContainer.getLoginDetails().getUserDetails().getEmailId(),
                                    loginResponseContainer.getLoginDetails().getUserDetails().getMobileNo(),
                                    OmniturePOJO.getMCVID(), LoginUtility.getAppVersionName(context), context);
                        }
                    }
                    // Set last, once linking has been fully recorded.
                    SharedPreferenceForLogin.storeIfLastSyncReset(context, true);
                } else {
                    DebugLog.debug("User is NOT Linked!");
                }
            } else {
                LoginUtility.displayErrorMessage(context, responseContainer.getResMessage(), true);
            }
        } else if (requestCodes == RequestCodes.REQUEST_CODE_FOUR) {
            // A null container for code four reaches handleAccountsResponse, which reads its
            // result code straight away.
            handleAccountsResponse(responseContainer);
        }
    }

    /***
     * A service call to fetch accounts for mobile number
     */
    public void requestAccountsForMobile(String mobileInteractionId, String tag) {
        // Stored before the call so the id is ready when the response comes back to handleSuccess.
        this.mobileInteractionId = mobileInteractionId;
        LoginService.getAccountsForMobileService(LoginServiceRequestBuilder.buildGetAccountRequest(mobileInteractionId),
                RequestCodes.REQUEST_CODE_FOUR, (FragmentActivity) loginHelper, this,tag);
    }

    /***
     * A private method to handle accounts response
     */
    private void handleAccountsResponse(ResponseContainer responseContainer) {
        GetEmaiAccountsResponseContainer getEmaiAccountsResponseContainer = (GetEmaiAccountsResponseContainer) responseContainer;
        // Only a 200 result with a response body counts; anything else shows the server message.
        if (responseContainer.getResCode() == 200 && getEmaiAccountsResponseContainer.getResponse() != null) {
            // One or more accounts send the user to account selection; an empty list goes to the
            // fallback listener.
            if (getEmaiAccountsResponseContainer.getResponse().getAccounts().size() > 0) {
                Bundle accountsData = new Bundle();
                accountsData.putString("mobileNumber", mobileNumber);
                accountsData.putString("email", email);
                accountsData.putString("isdCode", isdCode);
                // Set to true whatever fromSignUpFlow holds.
                accountsData.putBoolean("FROM_SIGN_UP_FLOW", true);
                accountsData.putString("mobileInteractionId", mobileInteractionId);
                // The accounts are passed on as a parcelable list under "account_list_bundle".
                accountsData.putParcelableArrayList("account_list_bundle", (ArrayList) getEmaiAccountsResponseContainer.getResponse().getAccounts());

                // The state machine is advanced before the host receives the bundle, so it already
                // reflects the multiple-email state.
                LoginStateMachine.getInstance().processAction(LoginAction.SIGN_UP_WITH_MOBILE_OTP_VERIFIED_MULTIPLE_EMAIL);

                loginHelper.onLoginCompleted(accountsData);
            } else {
                // No accounts means there is nothing to choose from, so the listener decides what
                // follows.
                fallbackListener.onNoAccountsFound();
            }
        } else {
            LoginUtility.displayErrorMessage(context, responseContainer.getResMessage(), true);
        }
    }


    /**
     * Proceed to enter mobile number for otp verification :
     */
    public void proceedToMobileOtp(String isdCode, String mobileNumber) {
        // The state is advanced first; the host then gets only the ISD code and mobile number for
        // the OTP step.
        LoginStateMachine.getInstance().processAction(LoginAction.CONTINUE_BUTTON_CLICK_FROM_FACEBOOK_SIGNUP);
        Bundle mobileOtpBundle = new Bundle();
        mobileOtpBundle.putString("isdCode", isdCode);
        mobileOtpBundle.putString("mobileNumber", mobileNumber);
        loginHelper.onLoginCompleted(mobileOtpBundle);
    }


    /***
     * Error responses are not handled here.
     */
    @Override
    public void handleError(ResponseContainer responseContainer, RequestCodes requestCodes) {
    }


    /**
     * Validate Sign Up data.
     */
    public SignupError validateSignUp(SignUpPOJO signUpPOJO) {
        // Checks run in a fixed order and stop at the first failure: mobile number, then title,
        // first name and last name.
        SignupError signupError = SignupError.NO_ERROR;
        // Stored even when validation fails, so the latest input is what a later accounts bundle
        // carries.
        email = signUpPOJO.getEmail();
        isdCode=signUpPOJO.getMobileISD();
        mobileNumber = signUpPOJO.getMobileNumber();
        // "ISD" matched in any letter case means no code was chosen, so nothing else is checked.
        if ("ISD".equalsIgnoreCase(isdCode)) {
            return SignupError.ISD_CODE_MISSING;
        } else if ("+91".equalsIgnoreCase(isdCode) || "91".equalsIgnoreCase(isdCode)) {
            // "+91" or "91" selects the Indian rules: the number must pass the Indian check and
            // also start with 6, 7, 8 or 9; for example one starting with 5 gives
            // INVALID_INDIAN_MOBILE_NUMBER.
            if (ValidationUtils.validateIndianMobileNo(mobileNumber)) {
                if (mobileNumber.startsWith("6") || mobileNumber.startsWith("7") || mobileNumber.startsWith("8") || mobileNumber.startsWith("9")) {
                    signupError = SignupError.NO_ERROR;
                } else {
                    signupError = SignupError.INVALID_INDIAN_MOBILE_NUMBER;
                }
            } else {
                signupError = SignupError.INVALID_INDIAN_MOBILE_NUMBER;
            }
        } else {
            // Any other ISD code uses the non-Indian number check only.
            if (!ValidationUtils.validateNonIndianMobileNo(mobileNumber)) {
                //check for non indian mobile number
                signupError = SignupError.INVALID_MOBILE_NUMBER;
            } else {
                signupError = SignupError.NO_ERROR;
            }
        }
        // A mobile error is returned before any name checks run.
        if (signupError != SignupError.NO_ERROR) {
            return signupError;
        }
        String title = signUpPOJO.getTitle();
        String firstName = signUpPOJO.getFirstName();
        String lastName = signUpPOJO.getLastName();
        // The first name allows 1 to 200 ASCII letters or spaces; for example "Ann-Marie" fails
        // because of the hyphen.
        String FIRST_LAST_NAME_REGEX = "^[A-Za-z ]{1,200}$";
        // The last name needs 2 to 200 letters or spaces; the length is also checked before this
        // pattern is used.
        String LAST_NAME_REGEX = "^[A-Za-z ]{2,200}$";
        Pattern pattern = Pattern.compile(FIRST_LAST_NAME_REGEX);
        Pattern patternForLastName = Pattern.compile(LAST_NAME_REGEX);
        // A missing title is reported before either name is looked at.
        if (CommonUtils.isNullOrEmpty(title)) {
            signupError = SignupError.TITLE_MISSING;
            return signupError;
        }
        if (CommonUtils.isNullOrEmpty(firstName)) {
            signupError = SignupError.EMPTY_FIRST_NAME_ERROR;
            return signupError;
        } else {
            if (!pattern.matcher(firstName).matches()) {
                signupError = SignupError.FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR;
                return signupError;
            } else {
                // A null, empty or one-letter last name such as "A" gives
                // INVALID_LAST_NAME_LENGTH_ERROR; a longer one with a symbol, such as "O'Neil",
                // gives LAST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR.
                if (!CommonUtils.isNullOrEmpty(lastName) && lastName.length() >= 2) {
                    if (!patternForLastName.matcher(lastName).matches()) {
                        signupError = SignupError.LAST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR;
                        return signupError;
                    } else {
                        signupError = SignupError.NO_ERROR;
                        return signupError;
                    }
                } else {
                    signupError = SignupError.INVALID_LAST_NAME_LENGTH_ERROR;
                    return signupError;
                }
            }
        }
    }
}
