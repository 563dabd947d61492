/*
 * Drives the OTP and Truecaller login screens: public methods send service requests tagged with a
 * request code and with this presenter as callback, and handleSuccess routes each reply back by
 * that code to a handler. Each handler advances the LoginStateMachine singleton, rearranges the
 * activity's fragment back stack and reports to the view or the MobileInputListener. The
 * interaction id from a send-OTP reply is kept in mobileInteractionId and reused by later verify,
 * resend and account-lookup calls, so a send must succeed before those run. On a completed login,
 * user and token data are written to shared preferences and reported to analytics.
 */
package com.zalritro.login.newloginflow;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.truecaller.android.sdk.TrueProfile;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.domains.GetEmaiAccountsResponseContainer;
import com.zalritro.login.domains.GuestLoginContainers;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.domains.SendMobileOTPResponseContainer;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.helpers.LoginStateMachine;
import com.zalritro.login.presenters.BaseResponsePresenter;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.AuthProviderType;
import com.zalritro.login.utils.GSTServiceRequestBuilder;
import com.zalritro.login.utils.LoginServiceRequestBuilder;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import app.activity.result.LoginSuccessEvent;
import app.login.LoginAction;
import app.login.LoginState;
import app.logging.DebugLog;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginFlowPresenter extends BaseResponsePresenter {

    private LoginCallbacks view;
    /**
     * Error text from failed replies is handed to onIsdCodeSelected, and new OTP interaction ids
     * go to onMobileNumberSubmitted.
     */
    private MobileInputListener callback;
    /**
     * Set only by successful send-OTP replies (codes ONE and TWO) and read by verify, resend,
     * account lookup and the verify-screen bundle. It stays null until then, and resendOtp and
     * resendEmailOtp test that null to choose a first send instead.
     */
    private String mobileInteractionId;
    /**
     * Remembered with isdCode from the last send so the verify-screen and account-list bundles can
     * carry them.
     */
    private String mobileNumber;
    private String isdCode;
    private Context viewContext;
    private String emailAddress;
    /**
     * Tag given at construction; replies that chain a further request (account lookup, Truecaller
     * update, login success) use it rather than the tag of the call that started them.
     */
    String requestTag;

    /**
     * view must be an activity: it is cast to Context here and to FragmentActivity,
     * YatraLoginActivity and CallbackObject in other methods.
     */
    public LoginFlowPresenter(LoginCallbacks view, MobileInputListener callback,String requestTagge) {
        this.view = view;
        this.callback = callback;
        viewContext = (Context) view;
        requestTag=requestTagge;
    }

    /**
     * call the services for login types
     */
    public void loginWithTrueCaller(FragmentActivity activity, TrueProfile trueProfile,String tag) {
        // The reply arrives as REQUEST_CODE_EIGHT, which handleSuccess turns into a Truecaller
        // mobile update request under code SEVEN.
        LoginService.socialLoginService(
                LoginServiceRequestBuilder.buildTrueCallerLoginRequest(
                        trueProfile.payload,
                        trueProfile.signature,
                        trueProfile.signatureAlgorithm,
                        AuthProviderType.TRUE_CALLER),
                RequestCodes.REQUEST_CODE_EIGHT,
                activity,
                this,tag);
    }

    private void fetchAccountsForMobile(String tag) {
        // Uses the interaction id from the earlier send; the reply comes back as
        // REQUEST_CODES_NINE to handleGetEmailAccountsResponse.
        LoginService.getAccountsForMobileService(
                LoginServiceRequestBuilder.buildGetAccountRequest(mobileInteractionId),
                RequestCodes.REQUEST_CODES_NINE,
                (FragmentActivity) view,
                this,tag);
    }

    /**
     * Called from the REQUEST_CODE_SIX success path; getLoginDetails and getUserDetails must be
     * non-null or the first lines throw.
     */
    private void handleLoginSuccess(LoginResponseContainer response, String tag) {

        SharedPreferenceForAnalytics.storeEmailIdEncrypted(response.getLoginDetails().getEncryptedEmailId(), viewContext);
        SharedPreferenceForAnalytics.storePhoneEncrypted(response.getLoginDetails().getEncryptedMobileNo(), viewContext);

        SharedPreferenceForLogin.storeMemberEmailIds(viewContext, response.getLoginDetails().getUserDetails().getEmailId());
        SharedPreferenceForLogin.storeCurrentUser(response.getLoginDetails().getUserDetails(),viewContext);
        // Credentials are written before the GST request below is built from the SSO token held in
        // preferences.
        SharedPreferenceForLogin.storeAuthCredentials(response.getLoginDetails().getUserType(),response.getLoginDetails().getAuthToken(),response.getLoginDetails().getUserDetails().getUserId(),false,viewContext);

        // The GST reply is delivered to the activity through its CallbackObject role, not to this
        // presenter.
        LoginService.fetchGstDetails(
                GSTServiceRequestBuilder.buildFetchGstRequest(viewContext, SharedPreferenceForLogin.getSSOToken(viewContext)),
                RequestCodes.REQUEST_CODES_SIXTEEN,
                ((FragmentActivity) viewContext),
                (CallbackObject) view,
                false);
        // Posted on the default EventBus so any registered subscriber learns of the login.
        EventBus.getDefault().post(new LoginSuccessEvent());
        SharedPreferenceForLogin.storeIfLastSyncReset(viewContext, true);
        // Last step; its reply returns to this presenter with the constructor's tag.
        LoginUtility.getEncryptedEmailAndPasswordForGuest(response.getLoginDetails().getUserDetails().getEmailId(),
                response.getLoginDetails().getUserDetails().getMobileNo(),
                (FragmentActivity) view,
                this,tag);
    }

    /**
     * Fills the page fields shared by both tracking methods. A stored user whose id equals "guest"
     * in any case is reported as guest with an empty user id, any other as loggedin with the real
     * id. Any exception, such as no stored current user, is logged and null is returned.
     */
    private OmniturePOJO buildOmnitureData(boolean isSignUpPage) {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setLob("sso");
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(viewContext).getUserId().equalsIgnoreCase("guest")?"guest":"loggedin");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(viewContext).getUserId().equalsIgnoreCase("guest")?"":SharedPreferenceForLogin.getCurrentUser(viewContext).getUserId());
            omniturePOJO.setSiteSection("sso login");
            // true gives the sign-in page names, false the login-using-OTP page names.
            if (isSignUpPage) {
                omniturePOJO.setPageName("yt:common:b2c:login:sign in");
                omniturePOJO.setSiteSubsectionLevel1("login");
                omniturePOJO.setSiteSubsectionLevel2("login");
                omniturePOJO.setSiteSubsectionLevel3(" ");
            } else {
                omniturePOJO.setPageName("yt:common:b2c:signin:eml:login using otp");
                omniturePOJO.setSiteSubsectionLevel1("b2c");
                omniturePOJO.setSiteSubsectionLevel2("sign in eml");
                omniturePOJO.setSiteSubsectionLevel3("login using otp");
            }
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            return omniturePOJO;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return null;
    }

    /**
     * REQUEST_CODE_FOUR reply: success moves on to the account lookup, and any other resCode sends
     * the server message to the listener.
     */
    private void handleMobileLookupResponse(ResponseContainer response) {
        if(response.getResCode() == 200){
            fetchAccountsForMobile(requestTag);
        }else {
            callback.onIsdCodeSelected(response.getResMessage());
        }
    }

    /**
     * REQUEST_CODE_THREE reply; a 200 opens the verify screen.
     */
    private void handleOtpRequestResponse(ResponseContainer response) {
        if(response.getResCode() == 200){
            showVerifyOtpScreen();
        }else {
            callback.onIsdCodeSelected(response.getResMessage());
        }
    }

    /**
     * REQUEST_CODE_FIVE reply. The state pop and the fragment pop go together so the state machine
     * and the back stack stay on the same screen, then the view gets the interaction id as its
     * token.
     */
    private void handleOtpVerifiedResponse(ResponseContainer response) {
        if(response.getResCode() == 200){
            LoginStateMachine.getInstance().popState();
            ((YatraLoginActivity)view).getSupportFragmentManager().popBackStackImmediate();
            view.onTokenReceived(mobileInteractionId);
        }else {
            callback.onIsdCodeSelected(response.getResMessage());
        }
    }

    /**
     * REQUEST_CODE_ONE reply. Non-200 replies are dropped with no message.
     */
    private void handleSendMobileOtpResponse(SendMobileOTPResponseContainer response) {
        if(response.getResCode() == 200){
            mobileInteractionId = response.getSendMobileOTPResponse().getMobileOtpInteractionId();
            callback.onMobileNumberSubmitted(mobileInteractionId);
        }
    }

    /**
     * REQUEST_CODE_TWO is shared by the mobile and the email login sends, so the current state
     * decides which id to read. In SIGN_IN_WITH_EMAIL_OTP the email interaction id is stored and
     * reported to the listener; otherwise the mobile one is stored without notifying anyone. The
     * cast assumes both sends reply with a SendMobileOTPResponseContainer.
     */
    private void handleSendEmailOtpResponse(ResponseContainer response) {
        SendMobileOTPResponseContainer emailOtpResponse = (SendMobileOTPResponseContainer) response;
        if(response.getResCode() == 200){
            if(LoginStateMachine.getInstance().getCurrentState() == LoginState.SIGN_IN_WITH_EMAIL_OTP)
            {
                mobileInteractionId = emailOtpResponse.getSendMobileOTPResponse().getEmailOtpInteractionId();
                callback.onMobileNumberSubmitted(mobileInteractionId);
            } else {
                mobileInteractionId = emailOtpResponse.getSendMobileOTPResponse().getMobileOtpInteractionId();
            }
        }
    }

    /**
     * Pops down to one entry, keeping the bottom fragment; for example, three entries give two
     * pops. Then it moves the state machine to VERIFY_OTP and hands the view the interaction id,
     * ISD code and number.
     */
    private void showVerifyOtpScreen() {
        while(((YatraLoginActivity)view).getSupportFragmentManager().getBackStackEntryCount() > 1) {
            ((YatraLoginActivity)view).getSupportFragmentManager().popBackStackImmediate();
        }
        LoginStateMachine.getInstance().processAction(LoginAction.VERIFY_OTP);
        Bundle bundle = new Bundle();
        bundle.putString("mobileInteractionId", mobileInteractionId);
        bundle.putString("isdCode", isdCode);
        bundle.putString("mobileNumber", mobileNumber);
        view.onLoginCompleted(bundle);
    }

    /**
     * Routes a successful service response by its request code.
     */
    @Override
    public void handleSuccess(ResponseContainer response, RequestCodes requestCode) {
        // Codes map to handlers: ONE mobile send, TWO login send, THREE OTP request, FOUR mobile
        // lookup, FIVE OTP verified, SIX and SEVEN verify, EIGHT Truecaller login, NINE account
        // list, ELEVEN guest details. A code matching no branch does nothing.
        if(response != null && requestCode.equals(RequestCodes.REQUEST_CODE_ONE)) {
            handleSendMobileOtpResponse((SendMobileOTPResponseContainer) response);
        } else if (response.getRequestCode() == RequestCodes.REQUEST_CODE_TWO) {
            handleSendEmailOtpResponse(response);
        } else if (response.getRequestCode() == RequestCodes.REQUEST_CODE_THREE) {
            handleOtpRequestResponse(response);
            // Written after the handler, whatever the reply's resCode.
            SharedPreferenceForLogin.storeIfEmailOrMobileLogin(viewContext,"mobile");
        } else if (response.getRequestCode() == RequestCodes.REQUEST_CODE_FOUR) {
            handleMobileLookupResponse(response);
        } else if (response.getRequestCode() == RequestCodes.REQUEST_CODE_FIVE) {
            handleOtpVerifiedResponse(response);
            // Records email as the login kind, again whatever the resCode was.
            SharedPreferenceForLogin.storeIfEmailOrMobileLogin(viewContext,"email");
        } else if (response.getRequestCode() == RequestCodes.REQUEST_CODE_SIX || requestCode == RequestCodes.REQUEST_CODE_SEVEN) {
            handleVerifyOtpResponse(response);
        } else if(response.getRequestCode()== RequestCodes.REQUEST_CODE_EIGHT){
            handleTrueCallerMobileUpdate(response,requestTag);
        }else if(response.getRequestCode() == RequestCodes.REQUEST_CODES_NINE){
            handleGetEmailAccountsResponse(response);
        }
        else if(response.getRequestCode().equals(RequestCodes.REQUEST_CODES_ELEVEN)) {
            // Only a GuestLoginContainers with resCode OK updates the encrypted email and phone
            // kept for analytics.
            if (response instanceof GuestLoginContainers) {
                GuestLoginContainers guestLoginContainers = (GuestLoginContainers) response;
                if(guestLoginContainers.getResCode() == ResponseCodes.OK.getResponseValue()){
                    SharedPreferenceForAnalytics.storeEmailIdEncrypted(guestLoginContainers.getLoginDetails().getEncryptedEmailId(), viewContext);
                    SharedPreferenceForAnalytics.storePhoneEncrypted(guestLoginContainers.getLoginDetails().getEncryptedMobileNo(), viewContext);
                }
            }
        }
    }

    /**
     * Only a list of exactly one account reads get(0). One account stores the plain and masked
     * email. Other lists, empty ones included, are passed whole and must be an ArrayList of
     * Parcelables.
     */
    private void handleGetEmailAccountsResponse(ResponseContainer response) {
        // The cast assumes a NINE reply is a GetEmaiAccountsResponseContainer.
        GetEmaiAccountsResponseContainer emaiAccountsResponseContainer = (GetEmaiAccountsResponseContainer) response;
        Bundle bundle = new Bundle();
        if(response.getResCode() == 200 && emaiAccountsResponseContainer.getResponse() != null){
            bundle.putString("mobileNumber", mobileNumber);
            bundle.putString("isdCode", isdCode);
            bundle.putString("mobileInteractionId", mobileInteractionId);
            // The count decides both the bundle contents and the action below: exactly one account
            // gives the SINGLE_EMAIL action, while zero or several give MULTIPLE_EMAIL.
            if(emaiAccountsResponseContainer.getResponse().getAccounts().size() != 1){
                bundle.putParcelableArrayList("account_list_bundle", (ArrayList<? extends Parcelable>) emaiAccountsResponseContainer.getResponse().getAccounts());
            } else {
                bundle.putString("email", emaiAccountsResponseContainer.getResponse().getAccounts().get(0).getEmailId());
                bundle.putString("single_email_id_masked_bundle", emaiAccountsResponseContainer.getResponse().getAccounts().get(0).getMaskedMail());
            }
            if(emaiAccountsResponseContainer.getResponse().getAccounts().size() == 1){
                LoginStateMachine.getInstance().processAction(LoginAction.LOGIN_WITH_MOBILE_OTP_UNVERIFIED_SINGLE_EMAIL);
                view.onLoginCompleted(bundle);
            } else {
                LoginStateMachine.getInstance().processAction(LoginAction.LOGIN_WITH_MOBILE_OTP_UNVERIFIED_MULTIPLE_EMAIL);
                view.onLoginCompleted(bundle);
            }
        } else {
            // A non-200 reply or a missing response body shows the server message instead of
            // moving on.
            LoginUtility.displayErrorMessage(viewContext,response.getResMessage(),true);
        }
    }

    /**
     * Sends the social and auth tokens from the Truecaller login reply in an update request under
     * REQUEST_CODE_SEVEN.
     */
    private void handleTrueCallerMobileUpdate(ResponseContainer response, String tag) {
        LoginResponseContainer loginResponseContainer = (LoginResponseContainer)response;
        LoginService.verifyMobileOTPAndUpdateMobileService(
                LoginServiceRequestBuilder.buildTruCallerUpdateMobileRequest(
                        loginResponseContainer.getLoginDetails().getSocialLoginToken(),
                        loginResponseContainer.getLoginDetails().getAuthToken()),
                RequestCodes.REQUEST_CODE_SEVEN, (FragmentActivity) viewContext, this,tag);
    }

    /**
     * Handles SIX (OTP login) and SEVEN (mobile update) replies; any non-200 logs a failed-login
     * GA event and sends the message to the listener.
     */
    private void handleVerifyOtpResponse(ResponseContainer response) {
        if(response.getResCode() == 200){
            if(response.getRequestCode() == RequestCodes.REQUEST_CODE_SIX){
                // SIX is a full login, so tracking, push registration and the stored session all
                // happen before the state moves to VIA_MOBILE_LOGGED_IN and the view is told.
                LoginResponseContainer container = (LoginResponseContainer) response;
                LoginUtility.trackLoginEvent(container, viewContext);
                LoginUtility.sendLoginCompletedGAData(viewContext, "HomeActivity", "common", "Mobile Login", "common", "common");

                CommonUtils.registerInNeolane(SharedPreferenceForLogin.getPushNotificationToken(viewContext), container.getLoginDetails().getUserDetails().getEmailId(),
                        container.getLoginDetails().getUserDetails().getMobileNo(), OmniturePOJO.getMCVID(), LoginUtility.getAppVersionName(viewContext),  viewContext);

                // Runs before trackLoginSuccess, whose page data reads the stored current user.
                handleLoginSuccess(container, requestTag);
                trackLoginSuccess("standard", true);
                LoginStateMachine.getInstance().processAction(LoginAction.VIA_MOBILE_LOGGED_IN);
                view.onSignupCompleted();
            }else if(response.getRequestCode() == RequestCodes.REQUEST_CODE_SEVEN){
                // During a Facebook or Google login still waiting on a mobile OTP, the update
                // leads to VERIFY_OTP; in any other state it ends the login and a page view with
                // the OTP-login names is tracked.
                if(LoginStateMachine.getInstance().getCurrentState() == LoginState.FACEBOOK_LOGIN_MOBILE_PRESENT_UNERIFIED_SEND_MOBILE_OTP
                        || LoginStateMachine.getInstance().getCurrentState() == LoginState.FACEBOOK_LOGIN_MOBILE_MISSING_UNERIFIED_SEND_MOBILE_OTP){
                    LoginStateMachine.getInstance().processAction(LoginAction.VERIFY_OTP);
                } else if(LoginStateMachine.getInstance().getCurrentState() == LoginState.GOOGLE_LOGIN_MOBILE_PRESENT_UNERIFIED_SEND_MOBILE_OTP
                        || LoginStateMachine.getInstance().getCurrentState() == LoginState.GOOGLE_LOGIN_MOBILE_MISSING_UNERIFIED_SEND_MOBILE_OTP){
                    LoginStateMachine.getInstance().processAction(LoginAction.VERIFY_OTP);
                }else {
                    LoginStateMachine.getInstance().processAction(LoginAction.VIA_MOBILE_LOGGED_IN);
                    trackOmnitureEvent(false);
                }
                LoginUtility.sendLoginCompletedGAData(viewContext, "HomeActivity", "common", "Mobile Login", "common", "common");
                view.onSignupCompleted();
            }
        } else {
            LoginUtility.sendLoginFailedGAData(viewContext, "Common", response.getResMessage(),"Common","Common");
            callback.onIsdCodeSelected(response.getResMessage());
        }
    }

    /**
     * The caller picks the request code, so the reply goes to whichever handleSuccess branch that
     * code selects; needs mobileInteractionId from an earlier send.
     */
    public void verifyMobileOtp(String oTP, RequestCodes requestCode,String tag) {
        LoginService.verifyMobileOTPService(
                LoginServiceRequestBuilder.buildVerifyMobileOTP(mobileInteractionId, oTP),
                requestCode,
                (FragmentActivity)view,
                this,tag);
    }

    /**
     * Sends an OTP to the given mobile number.
     */
    public void sendMobileOtp(String isdCode, String updateMobile, String tag) {
        // Saved for the verify-screen bundle; the reply arrives as REQUEST_CODE_ONE.
        this.isdCode = isdCode;
        this.mobileNumber = updateMobile;
        LoginService.sendMobileOTPService(
                LoginServiceRequestBuilder.buildSendMobileOTPRequest(updateMobile, isdCode),
                RequestCodes.REQUEST_CODE_ONE,
                (FragmentActivity) viewContext,
                this,tag);
    }

    public void resendOtp(String type, String mobileNumber, String tag, String requestTaggg){
        // With no id yet, no earlier send has succeeded, so a first send replaces the resend: type
        // SSO_MOBILE_OTP_LOGIN picks the login send and any other type the update send. The tag
        // parameter is passed in the ISD code position of both sends.
        if(mobileInteractionId == null){
            if(type.equals("SSO_MOBILE_OTP_LOGIN")){
                sendMobileOtpForLogin(mobileNumber, tag, requestTaggg);
            } else {
                sendMobileOtp(tag, mobileNumber, requestTaggg);
            }
        } else {
            LoginService.resendMobileOTPService(
                    LoginServiceRequestBuilder.buildResendMobileOTPRequest(mobileInteractionId, type),
                    RequestCodes.REQUEST_CODE_FORTY,
                    (FragmentActivity) viewContext,
                    this, requestTaggg);
        }
    }

    public void resendEmailOtp(String type, String emailId, String tag) {
        // Shares mobileInteractionId with the mobile flow; null falls back to a first email send
        // under REQUEST_CODE_TWO.
        if(mobileInteractionId == null){
            sendEmailOtpForLogin(emailId, tag);
        } else {
            this.emailAddress = emailId;
            LoginService.resendEmailOTPService(
                    LoginServiceRequestBuilder.buildResendEmailOTPRequest(mobileInteractionId, type),
                    RequestCodes.REQUEST_CODE_FORTY,
                    (FragmentActivity) viewContext,
                    this, tag);
        }
    }

    /**
     * The reply comes as REQUEST_CODE_TWO, the same code as the email send;
     * handleSendEmailOtpResponse tells them apart by state.
     */
    public void sendMobileOtpForLogin(String mobileNumber, String isdCode, String tag){
        this.isdCode = isdCode;
        this.mobileNumber = mobileNumber;
        LoginService.sendMobileOTPForLoginService(
                LoginServiceRequestBuilder.buildSendMobileOTPRequest(mobileNumber, isdCode),
                RequestCodes.REQUEST_CODE_TWO,
                (FragmentActivity) view,
                this,tag);
    }

    public void sendEmailOtpForLogin(String emailId, String tag) {
        this.emailAddress = emailId;
        LoginService.sendEmailOTPForLoginService(
                LoginServiceRequestBuilder.buildSendEmailOTPRequest(emailId),
                RequestCodes.REQUEST_CODE_TWO,
                (FragmentActivity) view,
                this,tag);
    }

    /**
     * Clears the whole back stack, unlike showVerifyOtpScreen, which keeps one entry, then applies
     * EDIT_MOBILE_NUMBER and hands the view the number to edit.
     */
    public void showEditMobileScreen(String isdCode, String mobileNumber) {
        while(((YatraLoginActivity)view).getSupportFragmentManager().getBackStackEntryCount() > 0) {
            ((YatraLoginActivity)view).getSupportFragmentManager().popBackStackImmediate();
        }
        LoginStateMachine.getInstance().processAction(LoginAction.EDIT_MOBILE_NUMBER);
        Bundle bundle = new Bundle();
        bundle.putString("isdCode", isdCode);
        bundle.putString("mobileNumber", mobileNumber);
        view.onLoginCompleted(bundle);

    }
    /**
     * Takes the interaction id as an argument instead of the field; the reply comes as SEVEN.
     */
    public void verifyMobileOtpAndUpdateMobile(String mobileInteractionId, String oTP, String tag) {
        LoginService.verifyMobileOTPAndUpdateMobileService(
                LoginServiceRequestBuilder.buildVerifyMobileOTPAndUpdateMobileRequest(mobileInteractionId,oTP),
                RequestCodes.REQUEST_CODE_SEVEN,
                (FragmentActivity) viewContext,
                this,tag);
    }
    /**
     * The reply uses REQUEST_CODE_SIX, so a success goes through the full login path in
     * handleVerifyOtpResponse.
     */
    public void verifyEmailOtpAndUpdateMobile(String emailInteractionId, String emailOtp, String tag12) {
        LoginService.verifyEmailOTPAndUpdateMobileService(
                LoginServiceRequestBuilder.buildVerifyEmailOTPAndUpdateMobileRequest(emailInteractionId, emailOtp),
                RequestCodes.REQUEST_CODE_SIX,
                (FragmentActivity) viewContext,
                this,tag12 );
    }

    /**
     * Uses the stored interaction id; a success takes the SIX full-login path.
     */
    public void verifyMobileOtpAndLogin(String oTP, String tag) {
        LoginService.verifyMobileOTPAndLoginService(
                LoginServiceRequestBuilder.buildVerifyMobileOTP(mobileInteractionId, oTP),
                RequestCodes.REQUEST_CODE_SIX,
                (FragmentActivity) view,
                this,tag);
    }

    /**
     * Undoes one step, popping the state and the fragment together so they stay in step.
     */
    public void goBackFromOtp() {
        LoginStateMachine.getInstance().popState();
        ((YatraLoginActivity)view).getSupportFragmentManager().popBackStackImmediate();
    }

    /**
     * Clears every fragment, applies SKIP_OTP and finishes as a completed signup without
     * verifying.
     */
    public void skipOtp() {
        while(((YatraLoginActivity)view).getSupportFragmentManager().getBackStackEntryCount() > 0) {
            ((YatraLoginActivity)view).getSupportFragmentManager().popBackStackImmediate();
        }
        LoginStateMachine.getInstance().processAction(LoginAction.SKIP_OTP);
        view.onSignupCompleted();
    }

    @Override
    public void handleError(ResponseContainer response, RequestCodes requestCode) {
        // Every failure, whatever its request code, shows the same fixed text through the
        // listener.
        callback.onIsdCodeSelected("Socket time out.");
    }

    /**
     * Without a stored current user buildOmnitureData returns null, and nothing is tracked.
     */
    public void trackLoginSuccess(String loginType, boolean isSignUp) {
        OmniturePOJO omniturePOJO = buildOmnitureData(isSignUp);
        if (omniturePOJO == null) {
            return;
        }
        // Login-event variables go on top of the page data; loginType comes from the caller, for
        // example "standard" after an OTP login.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("adobe.event.login", "1");
        hashMap.put("adobe.user.logintype", loginType);
        hashMap.put("adobe.user.usertype", "customer");

        omniturePOJO.setMap(hashMap);
        omniturePOJO.setActionName("Login Success");

        CommonUtils.trackOmnitureActionData(omniturePOJO, viewContext);
    }

    /**
     * Tracks a page view rather than an action; exceptions from tracking are logged and swallowed.
     */
    private void trackOmnitureEvent(boolean isSignUpPage) {
        try {
            OmniturePOJO omniturePOJO = buildOmnitureData(isSignUpPage);
            CommonUtils.trackOmnitureData(omniturePOJO, viewContext);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }
}
