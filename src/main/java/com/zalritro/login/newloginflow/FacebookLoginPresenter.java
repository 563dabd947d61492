/*
 * Drives the social sign-up and account-linking step for a sign-up fragment. It validates the
 * form, checks whether the email is free, links the social account and verifies referral codes,
 * each through a LoginService call that reports back to this presenter. Every answer arrives in
 * handleSuccess and is routed by request code: REQUEST_CODE_TWO for email availability,
 * REQUEST_CODE_ONE for the link call, REQUEST_CODES_ELEVEN for guest-credential containers and
 * REQUEST_CODE_FIVE for referral checks. checkEmailAvailability keeps the pending sign-up so that
 * a 200 answer can go straight on to linkSocialAccount. Results reach the UI through the
 * AccountFlowListener view, the SignUpNavigator callback, errors shown on rootLayout and an
 * EventBus LoginSuccessEvent.
 */
package com.zalritro.login.newloginflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import app.activity.result.LoginSuccessEvent;
import app.logging.DebugLog;
import org.greenrobot.eventbus.EventBus;
import app.login.LoginAction;
import app.login.SignupError;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.domains.GuestLoginContainers;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.domains.MaskedAndIdObject;
import com.zalritro.login.domains.SignUpPOJO;
import com.zalritro.login.domains.VerifyReferralCodeResponseContainer;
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

public class FacebookLoginPresenter extends BaseResponsePresenter {

    private final String loginTag = "FacebookLogin";

    /**
     * Must be a FragmentActivity, because every service call and the guest-credential fetch cast
     * it to one; the account-chooser launchers cast it to Activity to start activities for a
     * result.
     */
    private Context context;
    /**
     * Cast to GSMASignupFragment after a successful link and on a 307 email answer, so those paths
     * need that concrete type; the two launchers check with instanceof instead.
     */
    private AccountFlowListener view;

    /**
     * Filled from the form each time validateFacebookSignUp runs, even when validation then fails.
     */
    private String email;
    private String mobileNumber;
    private String socialToken;
    /**
     * Set by checkEmailAvailability and linked as-is when the availability answer is 200; while it
     * is null, a 200 answer links nothing.
     */
    private SignUpPOJO pendingSignUp = null;

    /**
     * Receives the referral-verification messages, with a different method for each result code.
     */
    private SignUpNavigator signUpCallback;

    private String socialProvider;
    boolean linking;
    String sourceTag;
    /**
     * Anchor view passed to LoginUtility.displayErrorMessage for every error this presenter shows.
     */
    CoordinatorLayout rootLayout;

    public FacebookLoginPresenter(Activity context, CoordinatorLayout rootLayout, AccountFlowListener view,
                                  boolean linking,
                                  SignUpNavigator signUpCallback, String sourceTag) {
        this.signUpCallback = signUpCallback;
        this.view = view;
        this.context = context;
        this.linking = linking;
        this.sourceTag = sourceTag;
        this.rootLayout = rootLayout;
    }

    /**
     * Sends one referral analytics event in which only category and label vary. For example,
     * ("Registration page", "Verify success") is sent after a code is accepted.
     */
    private void trackReferralEvent(String category, String label) {
        HashMap<String, Object> contextDataVerifyReferralCode = new HashMap<String, Object>();
        contextDataVerifyReferralCode.clear();

        contextDataVerifyReferralCode.put("prodcut_name", "Common");
        contextDataVerifyReferralCode.put("activity_name", "ActivitySignUp");
        contextDataVerifyReferralCode.put("method_name", "Referal");
        contextDataVerifyReferralCode.put("eventCategory", category);
        contextDataVerifyReferralCode.put("eventAction", "Have referral code");
        contextDataVerifyReferralCode.put("eventLabel", label);

        AnalyticsDispatcher.dispatchUserProperties(contextDataVerifyReferralCode);
    }

    @Override
    public void handleSuccess(ResponseContainer container, RequestCodes requestCode) {
        // Link-account answer. The cast assumes REQUEST_CODE_ONE is only issued by
        // linkSocialAccount, whose response is a LoginResponseContainer.
        if (container != null && container.getRequestCode().equals(RequestCodes.REQUEST_CODE_ONE)) {
            LoginResponseContainer responseContainer = (LoginResponseContainer) container;

            if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                // Analytics and profile storage are wrapped so that any exception there is only
                // logged, and the linking steps below still run.
                try {

                    HashMap<String, Object> contextDataMyOrdersPage = new HashMap<String, Object>();
                    contextDataMyOrdersPage.put("prodcut_name", "Common");
                    contextDataMyOrdersPage.put("activity_name", "MyBookings Base page");
                    contextDataMyOrdersPage.put("method_name", "login");
                    contextDataMyOrdersPage.put("param1", "Home Page");

                    // Without user details only the fixed keys and param1 are dispatched, and no
                    // encrypted identifiers or sync flag are stored.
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
                        contextDataMyOrdersPage.put("param8", responseContainer.getLoginDetails().getUserDetails().getIsdCode());
                        CrashlyticsHelper.trackUserDetails(firstName, lastName, emailId, mobileNumber);

                        SharedPreferenceForAnalytics.storeEmailIdEncrypted(responseContainer.getLoginDetails().getEncryptedEmailId(), context);
                        SharedPreferenceForAnalytics.storePhoneEncrypted(responseContainer.getLoginDetails().getEncryptedMobileNo(), context);
                        // Registers the stored push-notification token together with the user's
                        // email, mobile, the analytics visitor id and the app version.
                        CommonUtils.registerInNeolane(SharedPreferenceForLogin.getPushNotificationToken(context),
                                responseContainer.getLoginDetails().getUserDetails().getEmailId(),
                                responseContainer.getLoginDetails().getUserDetails().getMobileNo(), OmniturePOJO.getMCVID(),
                                LoginUtility.getAppVersionName(context), context);

                        SharedPreferenceForLogin.storeIfLastSyncReset(context, true);
                    }
                    AnalyticsDispatcher.dispatchUserProperties(contextDataMyOrdersPage);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }


                // Only a linked account is treated as logged in. Otherwise nothing is stored and
                // the fragment stays open, with only a debug log.
                if (responseContainer.getLoginDetails() != null && responseContainer.getLoginDetails().getUserDetails() != null
                        && responseContainer.getLoginDetails().isLinkedAccount()) {

                    SharedPreferenceForLogin.storeMemberEmailIds(context, responseContainer.getLoginDetails().getUserDetails().getEmailId());
                    SharedPreferenceForLogin.storeCurrentUser(responseContainer.getLoginDetails().getUserDetails(), context);

                    SharedPreferenceForLogin.storeAuthCredentials(
                            responseContainer.getLoginDetails().getUserType(),
                            responseContainer.getLoginDetails().getAuthToken(), responseContainer.getLoginDetails().getUserDetails().getUserId(), false,
                            context);

                    // Requests guest credentials with this presenter as the listener, so that
                    // answer also comes back through handleSuccess.
                    LoginUtility.getEncryptedEmailAndPasswordForGuest(responseContainer.getLoginDetails().getUserDetails()
                                    .getEmailId(),
                            responseContainer.getLoginDetails().getUserDetails()
                                    .getMobileNo(),
                            (FragmentActivity) context,
                            this, sourceTag);

                    LoginStateMachine.getInstance().processAction(LoginAction.TRUE_CALLER_LINKING_SUCCESSFUL);

                    Toast.makeText(context, responseContainer.getLoginDetails().getWelcomeMessage(), Toast.LENGTH_LONG).show();
                    // Announces the login app-wide over EventBus, then closes the sign-up
                    // fragment; the cast requires view to be a GSMASignupFragment.
                    EventBus.getDefault().post(new LoginSuccessEvent());
                    ((GSMASignupFragment) view).dismiss();

                } else {
                    DebugLog.debug("User is NOT Linked!");
                }

            } else {
                // The link call returned a non-OK code, so the server message is shown on
                // rootLayout.
                LoginUtility.displayErrorMessage(context, rootLayout, container.getResMessage(), true);
            }
        } else if (container != null && container.getRequestCode().equals(RequestCodes.REQUEST_CODE_TWO)) {

            // Email-availability answer: 200 means the email is free and the pending sign-up is
            // linked with validation on, and 307 means the email is already registered.
            if (container.getResCode() == 200) {

                if (pendingSignUp != null) {
                    linkSocialAccount(pendingSignUp, true, sourceTag);
                }

            } else if (container.getResCode() == 307) {
                ((GSMASignupFragment) view).showDuplicateEmail();
            } else {
                LoginUtility.displayErrorMessage(context, rootLayout, container.getResMessage(), true);
            }
        } else if (container != null && container.getRequestCode().equals(RequestCodes
                .REQUEST_CODES_ELEVEN)) {
            // Only guest-login containers are handled here. On OK, their encrypted email and phone
            // overwrite the stored analytics copies.
            if (container instanceof GuestLoginContainers) {
                GuestLoginContainers guestResponseContainers = (GuestLoginContainers) container;
                if (guestResponseContainers.getResCode() == ResponseCodes.OK.getResponseValue()) {
                    SharedPreferenceForAnalytics.storeEmailIdEncrypted(guestResponseContainers.getLoginDetails().getEncryptedEmailId(), context);
                    SharedPreferenceForAnalytics.storePhoneEncrypted(guestResponseContainers.getLoginDetails().getEncryptedMobileNo(), context);
                }
            }
        } else if (container.getRequestCode().equals(RequestCodes.REQUEST_CODE_FIVE)) {

            // Referral answer. Each result code sends the server message to a different
            // signUpCallback method and fires a matching analytics label; for example, 202 goes to
            // showNameError with "not unique phone". Any code other than OK, 201, 202 or 203 shows
            // a generic error on rootLayout.
            VerifyReferralCodeResponseContainer responseContainer = (VerifyReferralCodeResponseContainer) container;

            if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                trackReferralEvent("Registration page", "Verify success");
                signUpCallback.showTitleError(responseContainer.getResMessage());
            } else if (responseContainer.getResCode() == 201) {
                trackReferralEvent("Registration page", "Verification failure - invalid referral code");

                signUpCallback.showMobileError(responseContainer.getResMessage());
            } else if (responseContainer.getResCode() == 202) {
                trackReferralEvent("Registration page", "Verification failure - not unique phone");

                signUpCallback.showNameError(responseContainer.getResMessage());
            } else if (responseContainer.getResCode() == 203) {
                trackReferralEvent("Registration page", "Verification failure - invalid referral code");

                signUpCallback.showEmailError(responseContainer.getResMessage());
            } else {
                trackReferralEvent("Registration page", "Verification failure");
                LoginUtility.displayErrorMessage(context, rootLayout, container.getResMessage(), true);
            }

        }
    }

    public void checkEmailAvailability(String email, SignUpPOJO signUpPOJO, String sourceTag) {
        // Stored before the request so the REQUEST_CODE_TWO handler can link it. A second call
        // made before the answer arrives replaces it.
        pendingSignUp = signUpPOJO;
        LoginService.EmailAvailabilityService(LoginServiceRequestBuilder.buildEmailAvailabilityRequest(email),
                RequestCodes.REQUEST_CODE_TWO, (FragmentActivity) context, this, sourceTag);
    }

    /**
     * Starts the login activity as an account chooser under request code 567, passing the sign-up
     * fields, the social token and the account list. It does nothing for a null or empty list, or
     * when view is not a GSMASignupFragment.
     */
    public void openAccountChooser(SignUpPOJO signUpPOJO, ArrayList<MaskedAndIdObject> accountsList) {
        if (accountsList != null && accountsList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("mobileNumber", signUpPOJO.getMobileNumber());
            bundle.putString("email", signUpPOJO.getEmail());
            bundle.putString("isdCode", signUpPOJO.getMobileISD());
            bundle.putBoolean("FROM_SIGN_UP_FLOW", true);
            bundle.putBoolean("gsma_register_key_for_multiple", true);
            bundle.putString("socialLoginToken", signUpPOJO.getSocialLoginTokenKey());
            bundle.putParcelableArrayList("account_list_bundle", accountsList);
            if (view instanceof GSMASignupFragment) {
                Intent accountChooserIntent = new Intent(((GSMASignupFragment) view).getActivity(), YatraLoginActivity.class);
                accountChooserIntent.putExtras(bundle);
                ((Activity) context).startActivityForResult(accountChooserIntent, 567);
            }
        }
    }

    /**
     * Calls onNoAccountsFound when forced, or when the list is null or empty. For example, with
     * forceSignUp false and two accounts it does nothing.
     */
    public void proceedToSignUp(SignUpPOJO signUpPOJO, Bundle resultBundle, ArrayList<MaskedAndIdObject> accountsList, boolean forceSignUp) {
        if (forceSignUp) {
            view.onNoAccountsFound();
        } else if (accountsList == null || accountsList.size() == 0) {
            view.onNoAccountsFound();
        }
    }

    /**
     * Opens the login activity in email-login mode under request code 6879, prefilled with email,
     * mobile and ISD. The social token is added only when it is non-null.
     */
    public void openEmailLogin(String email, String mobileNumber, String isdCode, String socialToken) {
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        bundle.putString("mobileNumber", mobileNumber);
        bundle.putString("isdCode", isdCode);
        bundle.putBoolean("gsma_register_email_key", true);
        if (socialToken != null) {
            bundle.putString("socialLoginToken", socialToken);
        }
        if (view instanceof GSMASignupFragment) {
            Intent accountChooserIntent = new Intent(((GSMASignupFragment) view).getActivity(), YatraLoginActivity.class);
            accountChooserIntent.putExtras(bundle);
            ((Activity) context).startActivityForResult(accountChooserIntent, 6879);

        }
    }

    public void linkSocialAccount(SignUpPOJO signUpPOJO, boolean validate, String sourceTag) {
        // Sent under REQUEST_CODE_ONE, so the outcome is handled by the first branch of
        // handleSuccess; validate is passed into the request builder.
        LoginService.linkSocialAccountService(LoginServiceRequestBuilder.buildLinkSocialAccountRequest(signUpPOJO, validate), RequestCodes.REQUEST_CODE_ONE, (FragmentActivity) context, this, sourceTag);
    }

    /**
     * Checks fields in the order email, title, first name, last name and returns the first
     * failure, or NO_ERROR. It also stores email and mobile in fields as a side effect.
     */
    public SignupError validateFacebookSignUp(SignUpPOJO socialSignUpDetails) {
        email = socialSignUpDetails.getEmail();
        mobileNumber = socialSignUpDetails.getMobileNumber();

        if (CommonUtils.isNullOrEmpty(email)) {
            return SignupError.EMPTY_EMAIL;

        } else if (!ValidationUtils.validateEmailID(email)) {

            return SignupError.INVALID_EMAIL;

        } else {

            String title = socialSignUpDetails.getTitle();
            String firstName = socialSignUpDetails.getFirstName();
            String lastName = socialSignUpDetails.getLastName();
            // The pattern allows 1 to 200 letters or spaces, but the length check below rejects
            // single characters first. So "A" gives EMPTY_FIRST_NAME_ERROR, "Jo3" gives
            // FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR, and a 201-letter name also fails the
            // pattern.
            Pattern firstNamePattern = Pattern.compile("^[A-Za-z ]{1,200}$");
            Pattern lastNamePattern = Pattern.compile("^[A-Za-z ]{2,200}$");
            if (CommonUtils.isNullOrEmpty(title)) {
                return SignupError.TITLE_MISSING;

            } else if (CommonUtils.isNullOrEmpty(firstName) || firstName.length() < 2) {
                return SignupError.EMPTY_FIRST_NAME_ERROR;

            } else if (!firstNamePattern.matcher(firstName).matches()) {
                return SignupError.FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR;

            } else if (CommonUtils.isNullOrEmpty(lastName) || lastName.length() < 2) {
                // At least two characters are needed: "Li" passes, "L" gives the length error, and
                // "O'Neil" gives the special-symbol error.
                return SignupError.INVALID_LAST_NAME_LENGTH_ERROR;

            } else if (!lastNamePattern.matcher(lastName).matches()) {
                return SignupError.LAST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR;
            } else {
                return SignupError.NO_ERROR;
            }
        }
    }

    public void setSocialToken(String socialToken) {
        this.socialToken = socialToken;
    }

    public void verifyReferralCode(String referralCode, String isdCode, String mobileNo, String tag) {
        // Sent under REQUEST_CODE_FIVE, so the answer is routed to the referral branch of
        // handleSuccess.
        LoginService.verifyReferralService(LoginServiceRequestBuilder.verifyReferralCodeWithMobileNumber(referralCode, isdCode, mobileNo), RequestCodes.REQUEST_CODE_FIVE, (FragmentActivity) context, this, tag);

    }

    @Override
    public void handleError(ResponseContainer container, RequestCodes requestCode) {

    }
}
