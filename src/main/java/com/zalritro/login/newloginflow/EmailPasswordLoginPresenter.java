/*
 * Sends the login requests for the password screen and routes the user once they are answered.
 * Each login method calls LoginService with this presenter as the callback and a request code that
 * handleSuccess later reads. The codes are ONE for email and password, TWO for user id with
 * interaction id, and THREE for email with interaction id or a social token. On a 200 response it
 * records analytics, stores the session, advances the shared LoginStateMachine and calls
 * LoginCallbacks to move on. Other codes show the server message through LoginView. Each
 * navigation method processes a state action before handing a bundle to
 * LoginCallbacks.onLoginCompleted.
 */
package com.zalritro.login.newloginflow;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.domains.GuestLoginContainers;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.helpers.LoginStateMachine;
import com.zalritro.login.presenters.BaseResponsePresenter;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.AuthProviderType;
import com.zalritro.login.utils.CrashlyticsHelper;
import com.zalritro.login.utils.GSTServiceRequestBuilder;
import com.zalritro.login.utils.LoginServiceRequestBuilder;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.activity.result.LoginSuccessEvent;
import app.login.LoginAction;
import app.login.LoginState;
import app.logging.DebugLog;
import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.HashMap;

public class EmailPasswordLoginPresenter extends BaseResponsePresenter {

    private final String signUpLoginTag = "SignUpLogin";
    /**
     * Tag given to the crash-reporting setup in trackUserLogin.
     */
    private final String userLoginTag = "UserLogin";
    private Context context;
    private LoginCallbacks loginCallbacks;
    private LoginView loginView;

    /**
     * The callbacks object is also kept as the Context and is later cast to FragmentActivity and
     * to the login activity class, so it must be that activity.
     */
    public EmailPasswordLoginPresenter(LoginCallbacks loginCallbacks, LoginView loginView) {
        this.loginCallbacks = loginCallbacks;
        this.loginView = loginView;
        this.context = (Context) loginCallbacks;
    }


    /**
     * Builds the login-success record, treating a stored id equal to guest, ignoring case, as a
     * guest. Returns null if anything throws, and trackLoginSuccess then sends nothing.
     */
    private OmniturePOJO buildLoginOmniturePojo() {
        OmniturePOJO pojo = null;
        try {
            pojo = new OmniturePOJO();
            pojo.setLob("sso");
            pojo.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest") ? "guest" : "loggedin");
            pojo.setPlatform("app android");
            pojo.setPageType("business");
            pojo.setSessionId(ServiceRequest.getSessionId());
            pojo.setScreenload("1");
            pojo.setScreenloadTime(" ");
            pojo.setUserId(SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(context).getUserId());
            pojo.setSiteSection("sso login");
            pojo.setSiteSubsectionLevel1("login");
            pojo.setPageName("yt:common:b2c:login:sign in");
            pojo.setSiteSubsectionLevel2("login");
            pojo.setSiteSubsectionLevel3(" ");
            pojo.setMcvid(OmniturePOJO.getMCVID());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            return null;
        }
        return pojo;
    }

    /**
     * Request code ELEVEN is a guest login. Only a GuestLoginContainers with an OK code stores the
     * encrypted email and phone and reports completion; anything else is ignored. Every other code
     * is cast to LoginResponseContainer, so those responses must be of that type.
     */
    @Override
    public void handleSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODES_ELEVEN)) {
            if (responseContainer instanceof GuestLoginContainers
                    && responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                GuestLoginContainers container = (GuestLoginContainers) responseContainer;
                SharedPreferenceForAnalytics.storeEmailIdEncrypted(container.getLoginDetails().getEncryptedEmailId(), context);
                SharedPreferenceForAnalytics.storePhoneEncrypted(container.getLoginDetails().getEncryptedMobileNo(), context);
                LoginUtility.sendLoginCompletedGAData(context, "Booking Review Screen", "Guest Login", "Email or Mobile", "Home", "Common");
            }
        } else {
            LoginResponseContainer container = (LoginResponseContainer) responseContainer;
            // Analytics, user properties, push registration and session storage all run before any
            // state change or callback, so the user is stored before the flow moves on.
            if (responseContainer.getResCode() == 200) {
                LoginUtility.sendLoginCompletedGAData(context, "HomeActivity", "common", "Email and password", "common", "common");
                trackUserLogin(container);
                CommonUtils.registerInNeolane(SharedPreferenceForLogin.getPushNotificationToken(context), container.getLoginDetails().getUserDetails().getEmailId()
                        , container.getLoginDetails().getUserDetails().getMobileNo(), OmniturePOJO.getMCVID(), LoginUtility.getAppVersionName(context), context);
                storeLoginSession(container);
                trackLoginSuccess("standard");
                // Email and password login: a verified mobile ends the flow. An unverified mobile
                // with both number and ISD code goes to verification. Otherwise the user is sent
                // to add a mobile. Example: a number with an empty ISD code falls to
                // openMobileMissing.
                if (responseContainer.getRequestCode() == RequestCodes.REQUEST_CODE_ONE) {
                    if (container.getLoginDetails().getUserDetails().isMobileVerified()) {
                        LoginStateMachine.getInstance().processAction(LoginAction.MOBILE_VERIFIED);
                        loginCallbacks.onSignupCompleted();
                    } else if (!CommonUtils.isNullOrEmpty(container.getLoginDetails().getUserDetails().getMobileNo()) && !CommonUtils.isNullOrEmpty(container.getLoginDetails().getUserDetails().getIsdCode())) {
                        openMobileUnverified(container.getLoginDetails().getUserDetails().getIsdCode(), container.getLoginDetails().getUserDetails().getMobileNo());
                    } else {
                        openMobileMissing(container);
                    }
                } else if (responseContainer.getRequestCode() == RequestCodes.REQUEST_CODE_THREE || responseContainer.getRequestCode() == RequestCodes.REQUEST_CODE_TWO) {
                    // OTP and social-token logins, codes THREE and TWO, finish here without the
                    // mobile checks.
                    LoginStateMachine.getInstance().processAction(LoginAction.VIA_MOBILE_LOGGED_IN);
                    loginCallbacks.onSignupCompleted();
                }
            } else {
                // On failure the user stays on this screen. The server message is reported as a
                // failed login and shown through LoginView.
                LoginUtility.sendLoginFailedGAData(context, "Common", container.getResMessage(), "Common", "Common");
                loginView.showError(container.getResMessage());

            }
        }
    }

    @Override
    public void handleError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }


    /**
     * Saves the encrypted contact data, adds the email to the member list and stores the user and
     * the auth credentials. It then starts a GST details fetch and posts LoginSuccessEvent on the
     * default EventBus. Last, it marks the last sync as reset.
     */
    private void storeLoginSession(LoginResponseContainer container) {
        SharedPreferenceForAnalytics.storeEmailIdEncrypted(container.getLoginDetails().getEncryptedEmailId(), context);
        SharedPreferenceForAnalytics.storePhoneEncrypted(container.getLoginDetails().getEncryptedMobileNo(), context);
        SharedPreferenceForLogin.storeMemberEmailIds(context, container.getLoginDetails().getUserDetails().getEmailId());
        SharedPreferenceForLogin.storeCurrentUser(container.getLoginDetails().getUserDetails(), context);
        SharedPreferenceForLogin.storeAuthCredentials(container.getLoginDetails().getUserType(), container.getLoginDetails().getAuthToken(), container.getLoginDetails().getUserDetails().getUserId(), false, context);

        // The request is built from the SSO token read back from preferences after the credentials
        // above are stored. Its result goes to the callbacks object, not to this presenter.
        LoginService.fetchGstDetails(GSTServiceRequestBuilder.buildFetchGstRequest(
                context,
                SharedPreferenceForLogin.getSSOToken(context)
        ), RequestCodes.REQUEST_CODES_SIXTEEN, (FragmentActivity) this.context, (CallbackObject) this.loginCallbacks, false);
        EventBus.getDefault().post(new LoginSuccessEvent());
        SharedPreferenceForLogin.storeIfLastSyncReset(context, true);
    }

    /**
     * Sends user properties under fixed keys param1 to param8, with param6 being the login time
     * from Calendar. It then sets up crash reporting for the user. Any exception is logged and
     * dropped, so the rest of handleSuccess still runs.
     */
    private void trackUserLogin(LoginResponseContainer container) {
        try {
            HashMap<String, Object> param = new HashMap<>();
            param.put("prodcut_name", "Common");
            param.put("activity_name", "MyBookings Base page");
            param.put("method_name", "login");
            param.put("param1", "Home Page");
            String emailId = container.getLoginDetails().getUserDetails().getEmailId();
            String firstName = container.getLoginDetails().getUserDetails().getFirstName();
            String mobileNo = container.getLoginDetails().getUserDetails().getMobileNo();
            String lastName = container.getLoginDetails().getUserDetails().getLastName();
            param.put("param2", emailId);
            param.put("param3", firstName);
            param.put("param4", lastName);
            param.put("param5", mobileNo);
            param.put("param6", Calendar.getInstance().getTime());
            param.put("param7", container.getLoginDetails().getUserDetails().getUserId());
            param.put("param8", container.getLoginDetails().getUserDetails().getIsdCode());
            AnalyticsDispatcher.dispatchUserProperties(param);
            CrashlyticsHelper.initCrashlyticsForLoginUser(userLoginTag, context);
            CrashlyticsHelper.trackUserDetails(firstName, lastName, emailId, mobileNo);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Request code ONE sends the response into the mobile-verification branch of handleSuccess.
     * The third argument travels as the service's last parameter.
     */
    public void loginWithEmailPassword(String email, String password, String utmToken) {
        LoginService.loginService(LoginServiceRequestBuilder.buildMemberLoginRequest(email, password, AuthProviderType.YATRA), RequestCodes.REQUEST_CODE_ONE, (FragmentActivity) context, this, false, utmToken);
    }


    /**
     * Only two states do anything. Single-email unverified moves to the different-email state and
     * hands over the mobile details. Its different-email variant goes back through onBackPressed.
     * Any other state is a no-op.
     */
    public void handleDifferentUser(String isdCode, String mobileNumber, String mobileInteractionId) {
        if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_MOBILE_SINGLE_EMAIL_PASSWORD_UNVERIFIED) {
            Bundle bundle = new Bundle();
            bundle.putString("mobileNumber", mobileNumber);
            bundle.putString("isdCode", isdCode);
            bundle.putString("mobileInteractionId", mobileInteractionId);

            LoginStateMachine.getInstance().processAction(LoginAction.LOGIN_USING_DIFF_EMAIL_SINGLE_EMAIL);
            loginCallbacks.onLoginCompleted(bundle);
        } else if (LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_MOBILE_SINGLE_EMAIL_PASSWORD_UNVERIFIED_DIFF_EMAIL) {
            ((YatraLoginActivity) loginCallbacks).onBackPressed();
        }
    }

    /**
     * Email plus mobile interaction id, answered as REQUEST_CODE_THREE, which ends the flow on
     * success.
     */
    public void loginWithEmailOtp(String email, String password, String interActionId, String otpType) {
        LoginService.loginServiceWithEmailAndOTP(LoginServiceRequestBuilder.buildLoginRequestWithEmailPasswordIteractionId(email, password, interActionId), RequestCodes.REQUEST_CODE_THREE, (FragmentActivity) context, this, false, otpType);
    }

    /**
     * Same service and request code THREE as the email OTP login. Callers fill either userId or
     * email and pass the other as an empty string.
     */
    public void loginWithSocialToken(String userId, String email, String password, String socialLoginToken, String otpType) {
        LoginService.loginServiceWithEmailAndOTP(
                LoginServiceRequestBuilder.buildLoginRequestWithEmailPasswordSocialToken(
                        userId, email, password, socialLoginToken
                ), RequestCodes.REQUEST_CODE_THREE, (FragmentActivity) context, this, false, otpType
        );
    }

    /**
     * The state moves on with EMAIL_WITH_OTP before the callbacks get the email, so
     * onLoginCompleted runs with the new current state.
     */
    public void openEmailOtpLogin(String email) {
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        LoginStateMachine.getInstance().processAction(LoginAction.EMAIL_WITH_OTP);
        loginCallbacks.onLoginCompleted(bundle);
    }

    /**
     * Request code TWO is handled together with THREE in handleSuccess.
     */
    public void loginWithUserIdOtp(String userId, String password, String interActionId, String socialLoginToken, String OtpType) {
        LoginService.loginServiceWithUserIdAndOTP(LoginServiceRequestBuilder.buildLoginRequestWithUserIdPasswordIteractionId(userId, password, interActionId, socialLoginToken), RequestCodes.REQUEST_CODE_TWO, (FragmentActivity) context, this, false, OtpType);
    }

    /**
     * Same order as the OTP method: the state moves first, then the bundle carries the email,
     * which may be null.
     */
    public void openForgotPassword(String email) {
        LoginStateMachine.getInstance().processAction(LoginAction.FORGOT_PASSWORD_BUTTON_CLICK);
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        loginCallbacks.onLoginCompleted(bundle);
    }


    /**
     * Reached from handleSuccess when the ISD code or the mobile is empty. It passes whatever
     * values the response held, with the MOBILE_MISSING action.
     */
    public void openMobileMissing(LoginResponseContainer container) {

        // Clear the back stack before moving to the next screen
        while (((YatraLoginActivity) loginCallbacks).getSupportFragmentManager().getBackStackEntryCount() > 0) {
            ((YatraLoginActivity) loginCallbacks).getSupportFragmentManager().popBackStackImmediate();
        }


        // Runs only after the loop has popped every entry, one at a time, until the count is zero.
        Bundle bundle = new Bundle();
        bundle.putString("isdCode", container.getLoginDetails().getUserDetails().getIsdCode());
        bundle.putString("mobileNumber", container.getLoginDetails().getUserDetails().getMobileNo());
        LoginStateMachine.getInstance().processAction(LoginAction.MOBILE_MISSING);
        loginCallbacks.onLoginCompleted(bundle);

    }

    /**
     * Clears the back stack the same way as openMobileMissing, then moves on with
     * MOBILE_UNVERIFIED and the given number.
     */
    public void openMobileUnverified(String isdCode, String mobileNumber) {

        while (((YatraLoginActivity) loginCallbacks).getSupportFragmentManager().getBackStackEntryCount() > 0) {
            ((YatraLoginActivity) loginCallbacks).getSupportFragmentManager().popBackStackImmediate();
        }


        Bundle bundle = new Bundle();
        bundle.putString("isdCode", isdCode);
        bundle.putString("mobileNumber", mobileNumber);
        LoginStateMachine.getInstance().processAction(LoginAction.MOBILE_UNVERIFIED);
        loginCallbacks.onLoginCompleted(bundle);
    }


    /**
     * Pops one fragment and one state, so the screen stack and LoginStateMachine stay in step.
     */
    public void dismissDifferentUserLogin() {
        ((YatraLoginActivity) loginCallbacks).getSupportFragmentManager().popBackStackImmediate();
        LoginStateMachine.getInstance().popState();
    }

    /**
     * Adds the login event flag, the given login type and the customer user type to the record.
     * handleSuccess passes standard.
     */
    public void trackLoginSuccess(String type) {
        OmniturePOJO pojo = buildLoginOmniturePojo();
        if (pojo == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("adobe.event.login", "1");
        map.put("adobe.user.logintype", type);
        map.put("adobe.user.usertype", "customer");
        pojo.setMap(map);
        pojo.setActionName("Login Success");
        CommonUtils.trackOmnitureActionData(pojo, context);
    }

}
