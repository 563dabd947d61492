/*
 * Runs the login screens' network steps and turns each reply into a login state-machine action
 * plus a view callback. The check and sign-in methods each send one request tagged with a request
 * code and pass this presenter as the callback. handleSuccess then branches on the code the reply
 * carries: email check, phone check, two social logins, or the guest-credential reply. The email
 * and phone inputs are kept in fields between the request and the reply, because the reply does
 * not carry them back. The state machine is a shared singleton, so its action must be processed
 * before the view is told to redraw.
 */
package com.zalritro.login.presenters;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.truecaller.android.sdk.TrueProfile;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.domains.GuestLoginContainers;
import com.zalritro.login.domains.LoginDetails;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.domains.PhoneAvailablityResponseContainer;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.helpers.LoginStateMachine;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.AuthProviderType;
import com.zalritro.login.utils.CrashlyticsHelper;
import com.zalritro.login.utils.GSTServiceRequestBuilder;
import com.zalritro.login.utils.LoginServiceRequestBuilder;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import app.activity.result.LoginSuccessEvent;
import app.logging.DebugLog;
import app.login.LoginAction;
import app.login.LoginState;
import app.login.UserExistsMode;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class LoginFlowPresenter extends BaseResponsePresenter {
    /**
     * Used both as the callback target and, by casts, as a FragmentActivity and a
     * YatraLoginActivity, so it must be an activity that implements LoginCallbacks.
     */
    private LoginCallbacks view;
    private final String tag = "FacebookLogin";
    /**
     * email, mobileNumber and isdCode hold the last values sent, so that handleSuccess can put
     * them in the bundle; a second check started before the first reply overwrites them.
     */
    private String email;
    private String mobileNumber;
    private String isdCode;
    /**
     * Set only for a REQUEST_CODE_FOUR reply on a linked account, and only read in this file by
     * that assignment.
     */
    private LoginResponseContainer loginResponse;

    public LoginFlowPresenter(Context context, LoginCallbacks baseView,String guestPassword) {
        this.context = context;
        this.view = baseView;
        this.guestPassword = guestPassword;

    }

    private Context context;
    /**
     * Passed on to LoginUtility.getEncryptedEmailAndPasswordForGuest after each successful
     * linked-account login.
     */
    String guestPassword;

    /**
     * Tags the request REQUEST_CODE_ONE, which routes the reply to the email branch of
     * handleSuccess.
     */
    public void checkEmailAvailability(String email, String sourceTag) {
        this.email = email;
        LoginService.EmailAvailabilityService(LoginServiceRequestBuilder.buildEmailAvailabilityRequest(email), RequestCodes.REQUEST_CODE_ONE, (FragmentActivity) view, this, sourceTag);
    }

    /**
     * Tags the request REQUEST_CODE_TWO; the reply is read as a PhoneAvailablityResponseContainer.
     */
    public void checkPhoneAvailability(String isdCode, String mobile, String sourceTag) {
        this.mobileNumber = mobile;
        this.isdCode = isdCode;
        LoginService.PhoneAvailabilityService(LoginServiceRequestBuilder.buildPhoneAvailabilityRequest(isdCode, mobile), RequestCodes.REQUEST_CODE_TWO, (FragmentActivity) view, this, sourceTag);
    }

    /**
     * Starts the booking-details activity by explicit package and class name from the login
     * activity, with request code 0.
     */
    public void openBookingDetails(){
        Intent appIntent = new Intent();
        appIntent.setComponent(new ComponentName("com.zalritro.base", "com.zalritro.mybookings.activity.CheckBookingDetailsActivity"));
        ((YatraLoginActivity) view).startActivityForResult(appIntent, 0);
    }
    /**
     * Dispatches on container.getRequestCode(), not on the requestCodes parameter, so the code the
     * reply carries decides the branch.
     */
    @Override
    public void handleSuccess(ResponseContainer container, RequestCodes requestCodes) {
        if (container.getRequestCode() == RequestCodes.REQUEST_CODE_ONE) {
            Bundle bundle = new Bundle();
            bundle.putString("email", email);
            // For the email check, 200 means sign-up (SIGN_UP_EMAIL) and 307 means continue to
            // login; both pass the stored email in the bundle. Any other code shows the server
            // message, for example a 400 shows its resMessage.
            if (container.getResCode() == 200) {
                LoginStateMachine.getInstance().processAction(LoginAction.SIGN_UP_EMAIL);
                view.onLoginCompleted(bundle);
            } else if (container.getResCode() == 307) {
                LoginStateMachine.getInstance().processAction(LoginAction.CONTINUE_LOGIN_WITH_EMAIL);
                view.onLoginCompleted(bundle);
            } else {
                LoginUtility.displayErrorMessage(context, container.getResMessage(), true);
            }
        } else if (container.getRequestCode() == RequestCodes.REQUEST_CODE_TWO) {
            PhoneAvailablityResponseContainer phoneAvailabilityResponseContainer = (PhoneAvailablityResponseContainer) container;
            if (container.getResCode() == 200) {

                Bundle mobileBundle = new Bundle();
                mobileBundle.putString("mobileNumber", mobileNumber);
                mobileBundle.putString("isdCode", isdCode);
                // The status goes into the bundle as null when the reply has no response body.
                mobileBundle.putString("phone_status_bundle", phoneAvailabilityResponseContainer.getResponse() != null
                        ? phoneAvailabilityResponseContainer.getResponse().getMobileAccountStatus() : null);
                // With a null body, no action runs and the view is not called.
                if (phoneAvailabilityResponseContainer.getResponse() != null) {
                    // Only a case-insensitive match with NO_USER_EXISTS leads to sign-up. Every
                    // other status value, including unknown ones, continues to mobile login.
                    if (phoneAvailabilityResponseContainer.getResponse().getMobileAccountStatus()
                            .equalsIgnoreCase(UserExistsMode.NO_USER_EXISTS.getMode())) {
                        LoginStateMachine.getInstance().processAction(LoginAction.SIGN_UP_MOBILE);
                        view.onLoginCompleted(mobileBundle);
                    } else {
                        LoginStateMachine.getInstance().processAction(LoginAction.CONTINUE_LOGIN_WITH_MOBILE);
                        view.onLoginCompleted(mobileBundle);
                    }
                }
            } else {
                LoginUtility.displayErrorMessage(context, container.getResMessage(), true);
            }

        } else if (container.getRequestCode() == RequestCodes.REQUEST_CODE_THREE || container.getRequestCode() == RequestCodes.REQUEST_CODE_FOUR) {
            // True only in FACEBOOK_FLOW; every other state leaves it false. The value is stored
            // with the auth credentials below.
            boolean isFacebookLogin = false;
            if (LoginStateMachine.getInstance().getCurrentState() == LoginState.FACEBOOK_FLOW) {
                isFacebookLogin = true;
            } else if (LoginStateMachine.getInstance().getCurrentState() == LoginState.GOOGLE_FLOW) {
                isFacebookLogin = false;
            }else if (LoginStateMachine.getInstance().getCurrentState() == LoginState.TRUE_CALLLER_FLOW) {
                isFacebookLogin = false;
            }

            LoginResponseContainer loginResponseContainer = (LoginResponseContainer) container;

            // For an OK reply, the analytics and profile steps come first, then the path splits on
            // whether the account is linked.
            if (loginResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                // Any exception in this profile and analytics block is only logged, so login
                // handling still goes on below.
                try {

                    // These keys and the param1–param8 values go to
                    // AnalyticsDispatcher.dispatchUserProperties; param6 is the login time taken
                    // from the device clock.
                    HashMap<String, Object> params = new HashMap<>();

                    params.put( "prodcut_name","Common");
                    params.put("activity_name", "MyBookings Base page");
                    params.put("method_name","login");
                    params.put("param1","Home Page");

                    // Runs only when both login details and user details are present; otherwise no
                    // user properties are sent.
                    if (loginResponseContainer.getLoginDetails() != null && loginResponseContainer.getLoginDetails().getUserDetails() != null) {
                        String emailID = loginResponseContainer.getLoginDetails().getUserDetails().getEmailId();
                        String firstName = loginResponseContainer.getLoginDetails().getUserDetails().getFirstName();
                        String mobNo = loginResponseContainer.getLoginDetails().getUserDetails().getMobileNo();
                        String lastName = loginResponseContainer.getLoginDetails().getUserDetails().getLastName();

                        params.put("param2",emailID);
                        params.put("param3",firstName);
                        params.put("param4",lastName);
                        params.put("param5",mobNo);
                        params.put("param6", Calendar.getInstance().getTime());
                        params.put("param7", loginResponseContainer.getLoginDetails().getUserDetails().getUserId());
                        params.put("param8", loginResponseContainer.getLoginDetails().getUserDetails().getIsdCode());

                        CrashlyticsHelper.trackUserDetails(firstName, lastName, emailID, mobNo);
                        // Stores the encrypted email and phone from the reply, as the guest branch
                        // also does for REQUEST_CODES_ELEVEN.
                        SharedPreferenceForAnalytics.storeEmailIdEncrypted(loginResponseContainer.getLoginDetails().getEncryptedEmailId(), context);
                        SharedPreferenceForAnalytics.storePhoneEncrypted(loginResponseContainer.getLoginDetails().getEncryptedMobileNo(), context);
                        // Registers the stored push token with the user's email, mobile, the
                        // OmniturePOJO MCVID and the app version.
                        CommonUtils.registerInNeolane(SharedPreferenceForLogin.getPushNotificationToken(context), loginResponseContainer.getLoginDetails().getUserDetails().getEmailId(),
                                loginResponseContainer.getLoginDetails().getUserDetails().getMobileNo(), OmniturePOJO.getMCVID(), LoginUtility.getAppVersionName(context), context);
                        SharedPreferenceForLogin.storeIfLastSyncReset(context, true);

                        AnalyticsDispatcher.dispatchUserProperties(params);
                    }
                } catch (Exception ex) {
                    DebugLog.error(ex.getMessage());
                }

                // Sent for every OK reply with fixed labels, whether it came from
                // REQUEST_CODE_THREE or REQUEST_CODE_FOUR.
                LoginUtility.sendLoginCompletedGAData(context, "HomeActivity", "Common", "Google SignIn", "Common", "Common");

                // Linked accounts get a stored session; other accounts go to sign-up with the
                // profile data. getLoginDetails() is read here outside the try block.
                if(loginResponseContainer.getLoginDetails().isLinkedAccount()) {
                    if (container.getRequestCode() == RequestCodes.REQUEST_CODE_THREE) {
                        // Member email, current user and auth credentials are stored before the
                        // GST request, whose body uses the SSO token read back from
                        // SharedPreferenceForLogin.
                        SharedPreferenceForLogin.storeMemberEmailIds(context, loginResponseContainer.getLoginDetails().getUserDetails().getEmailId());
                        SharedPreferenceForLogin.storeCurrentUser(loginResponseContainer.getLoginDetails().getUserDetails(), context);
                        SharedPreferenceForLogin.storeAuthCredentials(loginResponseContainer.getLoginDetails().getUserType(),
                                loginResponseContainer.getLoginDetails().getAuthToken(),
                                loginResponseContainer.getLoginDetails().getUserDetails().getUserId(),isFacebookLogin, context);

                        // Passes this presenter as the callback; the REQUEST_CODES_ELEVEN branch
                        // handles replies that arrive as GuestLoginContainers.
                        LoginUtility.getEncryptedEmailAndPasswordForGuest(loginResponseContainer.getLoginDetails().getUserDetails().getEmailId(), loginResponseContainer.getLoginDetails().getUserDetails().getMobileNo(), (FragmentActivity) view,this,guestPassword);

                        // The GST reply goes to the view as a CallbackObject, not to this
                        // presenter; context is cast to FragmentActivity here.
                        LoginService.fetchGstDetails(GSTServiceRequestBuilder.buildFetchGstRequest(context,SharedPreferenceForLogin.getSSOToken(context)),
                                RequestCodes.REQUEST_CODES_SIXTEEN, (FragmentActivity) context, (CallbackObject) view, false);

                        // Posted on the default EventBus before the state changes, for any
                        // subscribers.
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        // A verified mobile finishes with MOBILE_VERIFIED and onSignupCompleted.
                        if (loginResponseContainer.getLoginDetails().getUserDetails().isMobileVerified()) {
                            LoginStateMachine.getInstance().processAction(LoginAction.MOBILE_VERIFIED);
                            view.onSignupCompleted();
                        } else {
                            String isdCode = loginResponseContainer.getLoginDetails().getUserDetails().getIsdCode();
                            String mobileNumber = loginResponseContainer.getLoginDetails().getUserDetails().getMobileNo();
                            // Pops every fragment back-stack entry at once, so that the next
                            // screen chosen by the state machine is not stacked on earlier login
                            // fragments.
                            while (((YatraLoginActivity) view).getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                ((YatraLoginActivity) view).getSupportFragmentManager().popBackStackImmediate();
                            }

                            // Both values must be present for MOBILE_UNVERIFIED; for example
                            // isdCode "91" with an empty mobile gives MOBILE_MISSING.
                            if (!CommonUtils.isNullOrEmpty(mobileNumber) && !CommonUtils.isNullOrEmpty(isdCode))
                                LoginStateMachine.getInstance().processAction(LoginAction.MOBILE_UNVERIFIED);
                            else
                                LoginStateMachine.getInstance().processAction(LoginAction.MOBILE_MISSING);
                            // This bundle gives the next screen the account's own ISD code and
                            // mobile, not the fields set by checkPhoneAvailability.
                            Bundle bundle = new Bundle();
                            bundle.putString("isdCode", isdCode);
                            bundle.putString("mobileNumber", mobileNumber);
                            view.onLoginCompleted(bundle);
                        }
                    } else if (container.getRequestCode() == RequestCodes.REQUEST_CODE_FOUR) {
                        loginResponse = loginResponseContainer;
                        // With a null or empty auth token, nothing further happens for this reply.
                        if (!CommonUtils.isNullOrEmpty(loginResponseContainer.getLoginDetails().getAuthToken())) {
                            SharedPreferenceForLogin.storeMemberEmailIds(context, loginResponseContainer.getLoginDetails().getUserDetails().getEmailId());
                            SharedPreferenceForLogin.storeCurrentUser(loginResponseContainer.getLoginDetails().getUserDetails(), context);
                            SharedPreferenceForLogin.storeAuthCredentials(loginResponseContainer.getLoginDetails().getUserType(),
                                    loginResponseContainer.getLoginDetails().getAuthToken(),
                                    loginResponseContainer.getLoginDetails().getUserDetails().getUserId(),isFacebookLogin, context);
                            LoginUtility.getEncryptedEmailAndPasswordForGuest(loginResponseContainer.getLoginDetails().getUserDetails().getEmailId(), loginResponseContainer.getLoginDetails().getUserDetails().getMobileNo(), (FragmentActivity) view,this,guestPassword);

                            // Here the view is passed as YatraLoginActivity to receive the GST
                            // reply.
                            LoginService.fetchGstDetails(GSTServiceRequestBuilder.buildFetchGstRequest(context,SharedPreferenceForLogin.getSSOToken(context)),
                                    RequestCodes.REQUEST_CODES_SIXTEEN, (FragmentActivity) context, (YatraLoginActivity) view, false);

                            EventBus.getDefault().post(new LoginSuccessEvent());
                            // Ends with VIA_MOBILE_LOGGED_IN and onSignupCompleted; unlike
                            // REQUEST_CODE_THREE, there is no mobile-verification check.
                            LoginStateMachine.getInstance().processAction(LoginAction.VIA_MOBILE_LOGGED_IN);
                            view.onSignupCompleted();
                        }
                    }
                }else {
                    // Builds the sign-up bundle: empty or null text fields become "", and the
                    // mobile fields come from the nested mobile object when it exists.
                    LoginDetails userInfo = ((LoginResponseContainer) container).getLoginDetails();
                    String profilePictureURL =!CommonUtils.isNullOrEmpty(userInfo.getProfilePicUrl())? userInfo.getProfilePicUrl():"";
                    String email =!CommonUtils.isNullOrEmpty(userInfo.getEmailId())? userInfo.getEmailId():"";
                    String firstName = !CommonUtils.isNullOrEmpty(userInfo.getFirstName())?userInfo.getFirstName():"";
                    String lastName = !CommonUtils.isNullOrEmpty(userInfo.getLastName())? userInfo.getLastName():"";
                    String gender = !CommonUtils.isNullOrEmpty(userInfo.getGender()) ? userInfo.getGender() : "";
                    String mobileNo = userInfo.getMobile() != null && userInfo.getMobile().getMobileNumber() != null ? userInfo.getMobile().getMobileNumber() : "";
                    String isdCode = userInfo.getMobile() != null && userInfo.getMobile().getIsdCode() != null ? userInfo.getMobile().getIsdCode() : "";
                    Bundle bundle = new Bundle();
                    // The sign-up action follows the current flow; in any other state no action
                    // runs, but the view is still called.
                    if (LoginStateMachine.getInstance().getCurrentState() == LoginState.GOOGLE_FLOW) {
                        LoginStateMachine.getInstance().processAction(LoginAction.SIGNUP_WITH_GOOGLE);
                    } else if (LoginStateMachine.getInstance().getCurrentState() == LoginState.FACEBOOK_FLOW) {
                        LoginStateMachine.getInstance().processAction(LoginAction.SIGNUP_WITH_FACEBOOK);
                    } else if(LoginStateMachine.getInstance().getCurrentState() == LoginState.TRUE_CALLLER_FLOW) {
                        LoginStateMachine.getInstance().processAction(LoginAction.SIGNUP_WITH_TRUE_CALLER);
                    }
                    bundle.putString("profilePicture", profilePictureURL);
                    bundle.putString("email", email);
                    bundle.putString("firstName", firstName);
                    bundle.putString("lastName", lastName);
                    bundle.putString("gender", gender);
                    bundle.putString("mobileNumber", mobileNo);
                    bundle.putString("isdCode", isdCode);
                    // Unlike the fields above, the social token is not defaulted and may be null.
                    bundle.putString("socialLoginToken", userInfo.getSocialLoginToken());
                    // Casts the account list so it can be put in the bundle; its elements must be
                    // Parcelable.
                    bundle.putParcelableArrayList("account_list_bundle", (ArrayList<? extends Parcelable>) userInfo.getAccounts());
                    view.onLoginCompleted(bundle);
                }
            } else {
                // A non-OK social login records a failure event with the server message and also
                // shows that message.
                LoginUtility.sendLoginFailedGAData(context, "Common", container.getResMessage(), "Common", "Common");
                LoginUtility.displayErrorMessage(context,container.getResMessage(),true);
            }
        }else if(container.getRequestCode().equals(RequestCodes.REQUEST_CODES_ELEVEN)){
            if(container instanceof GuestLoginContainers){
                GuestLoginContainers guestLoginContainers = (GuestLoginContainers)container;
                if(guestLoginContainers.getResCode()==ResponseCodes.OK.getResponseValue()){
                    SharedPreferenceForAnalytics.storeEmailIdEncrypted(guestLoginContainers.getLoginDetails().getEncryptedEmailId(), context);
                    SharedPreferenceForAnalytics.storePhoneEncrypted(guestLoginContainers.getLoginDetails().getEncryptedMobileNo(), context);
                }
            }
        }
    }

    /**
     * The state changes before onStateChanged, so the screen shown next reflects the new state.
     */
    public void continueWithEmail() {
        LoginStateMachine.getInstance().processAction(LoginAction.CONTINUE_LOGIN_WITH_EMAIL);
        view.onStateChanged();
    }

    /**
     * Like continueWithEmail: the state moves first, then the view redraws.
     */
    public void continueWithMobile() {
        LoginStateMachine.getInstance().processAction(LoginAction.CONTINUE_LOGIN_WITH_MOBILE);
        view.onStateChanged();
    }

    /**
     * Sends the account's ID token with GPLUS_PROVIDER as REQUEST_CODE_THREE; the context argument
     * must be a FragmentActivity.
     */
    public void googleSignIn(Context context, GoogleSignInAccount account, String sourceTag) {
        LoginService.socialLoginService(LoginServiceRequestBuilder.buildSocialLoginRequest(account.getIdToken(), AuthProviderType.GPLUS_PROVIDER), RequestCodes.REQUEST_CODE_THREE, (FragmentActivity) context, this, sourceTag);
    }

    /**
     * Sends the profile payload, signature and signature algorithm as REQUEST_CODE_FOUR, handled
     * in the same branch as Google sign-in.
     */
    public void trueCallerSignIn(FragmentActivity activity, TrueProfile trueProfile, String sourceTag) {
        LoginService.socialLoginService(
                LoginServiceRequestBuilder.buildTrueCallerLoginRequest(
                        trueProfile.payload,
                        trueProfile.signature,
                        trueProfile.signatureAlgorithm,
                        AuthProviderType.TRUE_CALLER
                ),
                RequestCodes.REQUEST_CODE_FOUR,
                activity,
                this,
                sourceTag);
    }


    /**
     * Takes no action for error callbacks.
     */
    @Override
    public void handleError(ResponseContainer container, RequestCodes requestCodes) {

    }
}
