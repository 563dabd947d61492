/*
 * Runs the sign-up step that follows a social login: it validates a form, picks the
 * multiple-account route or an email availability check, and acts on server responses. A view
 * calls validateSignUp and then proceedWithAccounts; with no accounts, the fragment's
 * onNoAccountsFound calls checkEmailAvailability. Its REQUEST_CODE_TWO answer reaches
 * handleSuccess, which on 200 calls linkSocialAccount with the saved pojo. That REQUEST_CODE_ONE
 * answer comes back to handleSuccess, which stores the session and finishes. pendingPojo is the
 * state shared between the two requests.
 */
package com.zalritro.login.newloginflow;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.login.domains.GuestLoginContainers;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.domains.MaskedAndIdObject;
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

import app.activity.result.LoginSuccessEvent;
import org.greenrobot.eventbus.EventBus;
import app.login.LoginAction;
import app.login.SignupError;
import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Pattern;

public class SignUpPresenter extends BaseResponsePresenter {

    /**
     * Receives onNoAccountsFound and, after a 307 response, the duplicate-email callback of
     * whichever of the two fragment types it is.
     */
    private AccountFlowListener view;
    /**
     * The same object is used as callbacks, as Context and, in the request methods, as
     * FragmentActivity, so the caller must pass a FragmentActivity that implements LoginCallbacks
     * or the casts throw ClassCastException.
     */
    private LoginCallbacks activityHelper;
    private String email;
    private String mobileNumber;
    private final String logTag = "FacebookLogin";

    /**
     * Holds the sign-up data from checkEmailAvailability until its REQUEST_CODE_TWO response; it
     * is never cleared, so a later 200 links the most recently saved pojo.
     */
    private SignUpPOJO pendingPojo = null;
    private Context context;
    private String socialToken;
    boolean registeredFromTransaction;
    String sourceTag;

    public SignUpPresenter(LoginCallbacks activityHelper, AccountFlowListener view, boolean registeredFromTransaction, String sourceTag) {
        this.activityHelper = activityHelper;
        this.view = view;
        this.context = (Context) activityHelper;
        this.registeredFromTransaction = registeredFromTransaction;
        this.sourceTag = sourceTag;
    }

    /**
     * Does nothing for a null or empty list. Otherwise it copies the contact fields and the social
     * token from the pojo into the bundle keys the next screen reads. It records the state-machine
     * action first and then hands the bundle to onLoginCompleted.
     */
    private void openMultipleAccountFlow(SignUpPOJO signUpPOJO, ArrayList<MaskedAndIdObject> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("mobileNumber", signUpPOJO.getMobileNumber());
            bundle.putString("email", signUpPOJO.getEmail());
            bundle.putString("isdCode", signUpPOJO.getMobileISD());
            bundle.putBoolean("FROM_SIGN_UP_FLOW", true);
            bundle.putString("socialLoginToken", signUpPOJO.getSocialLoginTokenKey());
            bundle.putParcelableArrayList("account_list_bundle", arrayList);
            LoginStateMachine.getInstance().processAction(LoginAction.SIGN_UP_WITH_MOBILE_OTP_VERIFIED_MULTIPLE_EMAIL);
            activityHelper.onLoginCompleted(bundle);
        }
    }

    @Override
    public void handleSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        // Routes by request code: ONE is the link-account result, TWO the email availability
        // result, ELEVEN a guest-login container; a null container or any other code is ignored. A
        // ONE response is cast to LoginResponseContainer without a type check, so that request
        // must always yield one.
        if (responseContainer != null && responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_ONE)) {
            LoginResponseContainer loginResponseContainer = (LoginResponseContainer) responseContainer;
            if (loginResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                try {
                    // Analytics and profile storage sit in a try block, so any exception there is
                    // only logged and the linking step below still runs; without user details the
                    // map is sent with just its four fixed entries.
                    HashMap<String, Object> ecommerceMap = new HashMap<>();
                    ecommerceMap.put("prodcut_name", "Common");
                    ecommerceMap.put("activity_name", "MyBookings Base page");
                    ecommerceMap.put("method_name", "login");
                    ecommerceMap.put("param1", "Home Page");
                    if (loginResponseContainer.getLoginDetails() != null
                            && loginResponseContainer.getLoginDetails().getUserDetails() != null) {
                        String emailId = loginResponseContainer.getLoginDetails().getUserDetails().getEmailId();
                        String firstName = loginResponseContainer.getLoginDetails().getUserDetails().getFirstName();
                        String mobleNo = loginResponseContainer.getLoginDetails().getUserDetails().getMobileNo();
                        String lastName = loginResponseContainer.getLoginDetails().getUserDetails().getLastName();
                        ecommerceMap.put("param2", emailId);
                        ecommerceMap.put("param3", firstName);
                        ecommerceMap.put("param4", lastName);
                        ecommerceMap.put("param5", mobleNo);
                        // param6 is the device time at the moment the response is handled, not a
                        // server time.
                        ecommerceMap.put("param6", Calendar.getInstance().getTime());
                        ecommerceMap.put("param7", loginResponseContainer.getLoginDetails().getUserDetails().getUserId());
                        CrashlyticsHelper.trackUserDetails(firstName, lastName, emailId, mobleNo);
                        SharedPreferenceForAnalytics.storeEmailIdEncrypted(loginResponseContainer.getLoginDetails().getEncryptedEmailId(), context);
                        SharedPreferenceForAnalytics.storePhoneEncrypted(loginResponseContainer.getLoginDetails().getEncryptedMobileNo(), context);
                        CommonUtils.registerInNeolane(
                                SharedPreferenceForLogin.getPushNotificationToken(context),
                                loginResponseContainer.getLoginDetails().getUserDetails().getEmailId(),
                                loginResponseContainer.getLoginDetails().getUserDetails().getMobileNo(),
                                OmniturePOJO.getMCVID(),
                                LoginUtility.getAppVersionName(context),
                                context);
                        SharedPreferenceForLogin.storeIfLastSyncReset(context, true);
                    }
                    AnalyticsDispatcher.dispatchUserProperties(ecommerceMap);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                // Only a linked account completes sign-in here: email, current user and auth
                // credentials are written before onLoginCompleted is called. For an unlinked
                // account there is only a debug log, and the view stays as it is.
                if (loginResponseContainer.getLoginDetails().isLinkedAccount()) {
                    SharedPreferenceForLogin.storeMemberEmailIds(context, loginResponseContainer.getLoginDetails().getUserDetails().getEmailId());
                    SharedPreferenceForLogin.storeCurrentUser(loginResponseContainer.getLoginDetails().getUserDetails(), context);
                    SharedPreferenceForLogin.storeAuthCredentials(
                            loginResponseContainer.getLoginDetails().getUserType(),
                            loginResponseContainer.getLoginDetails().getAuthToken(),
                            loginResponseContainer.getLoginDetails().getUserDetails().getUserId(),
                            false,
                            context);
                    // Starts a further request with this presenter as its listener, so its result
                    // also arrives in handleSuccess.
                    LoginUtility.getEncryptedEmailAndPasswordForGuest(
                            loginResponseContainer.getLoginDetails().getUserDetails().getEmailId(),
                            loginResponseContainer.getLoginDetails().getUserDetails().getMobileNo(),
                            (FragmentActivity) activityHelper,
                            this,
                            sourceTag);
                    LoginStateMachine.getInstance().processAction(LoginAction.TRUE_CALLER_LINKING_SUCCESSFUL);
                    activityHelper.onLoginCompleted(null);
                    // Only a GSMASignupFragment view gets the toast, the EventBus
                    // LoginSuccessEvent and dismissal; other views get nothing beyond the
                    // onLoginCompleted call above.
                    if (view instanceof GSMASignupFragment) {
                        Toast.makeText(context,
                                loginResponseContainer.getLoginDetails().getWelcomeMessage(),
                                Toast.LENGTH_LONG).show();
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        ((GSMASignupFragment) view).dismiss();
                    }
                } else {
                    DebugLog.debug("User is NOT Linked!");
                }
            } else {
                LoginUtility.displayErrorMessage(context, responseContainer.getResMessage(), true);
            }
        } else if (responseContainer != null && responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_TWO)) {
            // 200 means the email can be used, so the saved pojo is linked with forceLink true; if
            // checkEmailAvailability was never called, pendingPojo is null and nothing happens.
            if (responseContainer.getResCode() == 200) {
                if (pendingPojo != null) {
                    linkSocialAccount(pendingPojo, true, sourceTag);
                }
            } else if (responseContainer.getResCode() == 307) {
                // Email is already registered
                if (view instanceof GSMASignupFragment) {
                    ((GSMASignupFragment) view).showDuplicateEmail();
                }
                // Each fragment type shows its own duplicate-email message; any other
                // AccountFlowListener sees no change.
                if (view instanceof TrueCallerSignupFragment) {
                    ((TrueCallerSignupFragment) view).showEmailAlreadyRegistered();
                }
            } else {
                LoginUtility.displayErrorMessage(context, responseContainer.getResMessage(), true);
            }
        } else if (responseContainer != null && responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODES_ELEVEN)
                && responseContainer instanceof GuestLoginContainers) {
            GuestLoginContainers guestLoginContainers = (GuestLoginContainers) responseContainer;
            // Only an OK guest response stores the encrypted email and phone; other result codes
            // are ignored.
            if (guestLoginContainers.getResCode() == ResponseCodes.OK.getResponseValue()) {
                SharedPreferenceForAnalytics.storeEmailIdEncrypted(guestLoginContainers.getLoginDetails().getEncryptedEmailId(), context);
                SharedPreferenceForAnalytics.storePhoneEncrypted(guestLoginContainers.getLoginDetails().getEncryptedMobileNo(), context);
            }
        }
    }

    /**
     * Saves the pojo before sending so the REQUEST_CODE_TWO response can link it. The email
     * argument is what gets checked, separate from the pojo's own email.
     */
    public void checkEmailAvailability(String email, SignUpPOJO signUpPojo, String sourceTag) {
        this.pendingPojo = signUpPojo;
        LoginService.EmailAvailabilityService(
                LoginServiceRequestBuilder.buildEmailAvailabilityRequest(email),
                RequestCodes.REQUEST_CODE_TWO,
                (FragmentActivity) activityHelper,
                this,
                sourceTag);
    }

    /**
     * A null or empty list goes to the view's onNoAccountsFound, which starts the email
     * availability check; a non-empty list opens the multiple-account screen.
     */
    public void proceedWithAccounts(SignUpPOJO signUpPojo, Bundle bundle, ArrayList<MaskedAndIdObject> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            openMultipleAccountFlow(signUpPojo, arrayList);
        } else {
            view.onNoAccountsFound();
        }
    }

    /**
     * Records the state-machine action before building the bundle. The socialLoginToken key is
     * added only for a non-null token, so a receiver finds the key absent rather than null.
     */
    public void goToExistingEmailLogin(String email, String mobileNumber, String isd, String socialToken) {

        LoginStateMachine.getInstance().processAction(LoginAction.PROCEED_WITH_EXISTING_EMAILID_FROM_MOBILE_SIGNUP_SCREEN);

        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        bundle.putString("mobileNumber", mobileNumber);
        bundle.putString("isdCode", isd);

        if (socialToken != null) {
            bundle.putString("socialLoginToken", socialToken);
        }

        activityHelper.onLoginCompleted(bundle);
    }

    /**
     * forceLink goes into the request as built. The response returns as REQUEST_CODE_ONE to
     * handleSuccess.
     */
    public void linkSocialAccount(SignUpPOJO signUpPojo, boolean forceLink, String source) {
        LoginService.linkSocialAccountService(
                LoginServiceRequestBuilder.buildLinkSocialAccountRequest(signUpPojo, forceLink),
                RequestCodes.REQUEST_CODE_ONE,
                (FragmentActivity) context,
                this,
                source);
    }

    /**
     * Returns the first failure in a fixed order: empty email, invalid email, title, empty first
     * name, first-name characters, last-name length, last-name characters. As a side effect it
     * keeps the email and mobile number in fields. Example: title "Mr" with first name
     * "Anne-Marie" fails the pattern on the hyphen and gives
     * FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR.
     */
    public SignupError validateSignUp(SignUpPOJO signUpPojo) {
        email = signUpPojo.getEmail();
        mobileNumber = signUpPojo.getMobileNumber();
        if (CommonUtils.isNullOrEmpty(email)) {
            return SignupError.EMPTY_EMAIL;
        }
        if (!ValidationUtils.validateEmailID(email)) {
            return SignupError.INVALID_EMAIL;
        }
        String firstName = signUpPojo.getFirstName();
        String lastName = signUpPojo.getLastName();
        String title = signUpPojo.getTitle();
        // Names accept only ASCII letters and spaces, 1 to 200 characters for a first name and 2
        // to 200 for a last name. A name of spaces alone matches, while accented letters or 201
        // characters fail as a special-symbol error.
        final String REGEX = "^[A-Za-z ]{1,200}$";
        final String LAST_NAME_REGEX = "^[A-Za-z ]{2,200}$";
        Pattern pattern = Pattern.compile(REGEX);
        Pattern lastNamePattern = Pattern.compile(LAST_NAME_REGEX);
        if (CommonUtils.isNullOrEmpty(title)) {
            return SignupError.TITLE_MISSING;
        } else if (CommonUtils.isNullOrEmpty(firstName)) {
            return SignupError.EMPTY_FIRST_NAME_ERROR;
        } else if (!pattern.matcher(firstName).matches()) {
            return SignupError.FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR;
        } else if (CommonUtils.isNullOrEmpty(lastName) || lastName.length() < 2) {
            return SignupError.INVALID_LAST_NAME_LENGTH_ERROR;
        } else if (!lastNamePattern.matcher(lastName).matches()) {
            return SignupError.LAST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR;
        } else {
            return SignupError.NO_ERROR;
        }
    }

    @Override
    public void handleError(ResponseContainer responseContainer, RequestCodes requestCode) {}

    public void setSocialToken(String socialToken) {
        this.socialToken = socialToken;
    }

}
