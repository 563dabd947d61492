/*
 * Drives member login and token-based login for a login view, sending requests through
 * LoginService and handling their replies in handleSuccess, which branches on the request code
 * each reply carries. A successful login reply stores the user, auth credentials and contact data
 * in shared preferences, reports analytics, posts a LoginSuccessEvent on the EventBus and issues a
 * follow-up GST details request whose reply, tagged REQUEST_CODES_SIXTEEN, comes back to the same
 * handleSuccess and is saved to GST preferences. Every service call casts the view's context to
 * FragmentActivity, so the view must be hosted in one. Fingerprint login stores an encrypted
 * password that onAuthenticated later decrypts and replays through login.
 */
package com.zalritro.login.presenters;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.login.domains.GSTDetailResponseContainer;
import com.zalritro.login.domains.GSTDetails;
import com.zalritro.login.domains.GSTLoginPrefs;
import com.zalritro.login.domains.GuestLoginContainers;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.domains.LoginResponseWithAuthContainer;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.helpers.AesGcmCipher;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.AuthProviderType;
import com.zalritro.login.utils.CrashlyticsHelper;
import com.zalritro.login.utils.GSTServiceRequestBuilder;
import com.zalritro.login.utils.LoginServiceRequestBuilder;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.ValidationUtils;

import app.logging.DebugLog;
import app.activity.result.LoginSuccessEvent;
import views.LoginView;
import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.HashMap;

public class LoginPresenter extends BaseResponsePresenter {

	/**
	 * Passed to the crash-report helper when a registration reply fails; userLoginTag is used the
	 * same way for member login success and failure.
	 */
	private final String signUpLoginTag = "SignUpLogin";
	private final String userLoginTag = "UserLogin";
	private LoginView view;
	/**
	 * Forwarded to the login service and the guest encryption helper with each request.
	 */
	public String tag;
	// When set, the view is notified after a successful login
	private boolean callbackPending = false;

	/**
	 * Call before login so a later successful REQUEST_CODE_ONE reply also calls
	 * view.onLoginSuccess(null); the flag is not reset by that reply and stays set until
	 * clearCallbackPending, and the token-based login branch never reads it.
	 */
	public void markCallbackPending() {
		callbackPending = true;
	}

	public void clearCallbackPending() {
		callbackPending = false;
	}

	/**
	 * The view's context becomes the presenter's context and is later cast to FragmentActivity, so
	 * the view must live in one.
	 */
	public LoginPresenter(LoginView view, String tag) {
		this.context = view.getContext();
		this.view = view;
		this.tag = tag;
	}

	/**
	 * Builds the analytics record shared by trackScreen and trackLoginSuccess. Status and user id
	 * come from the stored current user: an id equal to "guest" in any letter case gives status
	 * "guest" and an empty id, any other id gives "loggedin" and that id. Any exception is logged
	 * and null is returned, so callers must expect null.
	 */
	private OmniturePOJO buildLoginOmnitureData() {
		try {
			OmniturePOJO omnipojo = new OmniturePOJO();
			omnipojo.setLob("sso");
			omnipojo.setLoginStatus(SharedPreferenceForLogin
					.getCurrentUser(context).getUserId()
					.equalsIgnoreCase("guest") ? "guest"
					: "loggedin");
			omnipojo.setPlatform("app android");
			omnipojo.setPageType("business");
			omnipojo.setSessionId(ServiceRequest.getSessionId());
			omnipojo.setScreenload("1");
			omnipojo.setScreenloadTime(" ");
			omnipojo.setUserId(SharedPreferenceForLogin
					.getCurrentUser(context).getUserId()
					.equalsIgnoreCase("guest") ? ""
					: SharedPreferenceForLogin.getCurrentUser(context)
							.getUserId());
			omnipojo.setSiteSection("sso login");
			omnipojo.setSiteSubsectionLevel1("login");
			omnipojo.setPageName("yt:common:b2c:login:sign in");
			omnipojo.setSiteSubsectionLevel2("login");
			omnipojo.setSiteSubsectionLevel3(" ");
			omnipojo.setMcvid(OmniturePOJO.getMCVID());
			return omnipojo;
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
		return null;
	}

	/**
	 * The branch is chosen from resContainer.getRequestCode(), not from the requestCode parameter,
	 * and each branch casts the reply to the container type its request produces.
	 */
	@Override
	public void handleSuccess(ResponseContainer resContainer,
			RequestCodes requestCode) {
		if (resContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_ONE)) {
			LoginResponseContainer loginResponseContainer = (LoginResponseContainer) resContainer;
			// Member login reply: success means the reply code equals the OK response value.
			if (loginResponseContainer.getResCode() == ResponseCodes.OK
					.getResponseValue()) {
				// Analytics user properties and crash-report user details sit in their own try so
				// that an exception here is only logged and the storing steps below still run.
				try {
					analyticsParams.clear();
					analyticsParams.put("prodcut_name",
							"Common");
					analyticsParams.put(
							"activity_name",
							"MyBookings Base page");
					analyticsParams.put("method_name",
							"login");
					analyticsParams
							.put("param1", "Home Page");
					String emailId = loginResponseContainer.getLoginDetails()
							.getUserDetails().getEmailId();
					String firstName = loginResponseContainer.getLoginDetails()
							.getUserDetails().getFirstName();
					String phoneNumber = loginResponseContainer
							.getLoginDetails().getUserDetails().getMobileNo();
					String lastName = loginResponseContainer.getLoginDetails()
							.getUserDetails().getLastName();
					analyticsParams.put("param2", emailId);
					analyticsParams.put("param3", firstName);
					analyticsParams.put("param4", lastName);
					analyticsParams.put("param5",
							phoneNumber);
					analyticsParams.put("param6", Calendar
							.getInstance().getTime());
					analyticsParams.put("param7",
							loginResponseContainer.getLoginDetails()
									.getUserDetails().getUserId());
					analyticsParams.put("param8",
							loginResponseContainer.getLoginDetails()
									.getUserDetails().getIsdCode());
					AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
					CrashlyticsHelper.initCrashlyticsForLoginUser(userLoginTag,
							context);
					CrashlyticsHelper.trackUserDetails(firstName, lastName,
							emailId, phoneNumber);
				} catch (Exception e) {
					DebugLog.error(e.getMessage());
				}
				LoginUtility.sendLoginCompletedGAData(
						context,
						"Booking Review Screen",
						"Transaction",
						"Email or Mobile",
						"common",
						"common");
				CommonUtils.registerInNeolane(
						SharedPreferenceForLogin
								.getPushNotificationToken(context),
						loginResponseContainer.getLoginDetails().getUserDetails()
								.getEmailId(),
						loginResponseContainer.getLoginDetails().getUserDetails()
								.getMobileNo(), OmniturePOJO.getMCVID(),
						LoginUtility.getAppVersionName(context), context);

				SharedPreferenceForAnalytics.storeEmailIdEncrypted(
						loginResponseContainer.getLoginDetails()
								.getEncryptedEmailId(), context);
				SharedPreferenceForAnalytics.storePhoneEncrypted(
						loginResponseContainer.getLoginDetails()
								.getEncryptedMobileNo(), context);
				SharedPreferenceForLogin.storeMemberEmailIds(
						context,
						loginResponseContainer.getLoginDetails().getUserDetails()
								.getEmailId());
				// trackLoginSuccess below reads the current user back from preferences to fill the
				// analytics record, so the user must be stored before it runs.
				SharedPreferenceForLogin.storeCurrentUser(loginResponseContainer
								.getLoginDetails().getUserDetails(), context);
				SharedPreferenceForLogin.storeAuthCredentials(
						loginResponseContainer.getLoginDetails().getUserType(),
						loginResponseContainer.getLoginDetails().getAuthToken(),
						loginResponseContainer.getLoginDetails().getUserDetails()
								.getUserId(), false, context);
				LoginUtility.getEncryptedEmailAndPasswordForGuest(
						loginResponseContainer.getLoginDetails().getUserDetails()
								.getEmailId(),
						loginResponseContainer.getLoginDetails().getUserDetails()
								.getMobileNo(), (FragmentActivity) context, this,
						tag);
				trackLoginSuccess("standard");
				// The GST request is built after the credentials above are stored, reading the SSO
				// token from preferences; its reply returns here under REQUEST_CODES_SIXTEEN.
				LoginService.fetchGstDetails(GSTServiceRequestBuilder.buildFetchGstRequest(context,
								SharedPreferenceForLogin.getSSOToken(context)),
						RequestCodes.REQUEST_CODES_SIXTEEN,
						(FragmentActivity) context, this, true);
				SMEController.getInstance().setLoginFromTransactionFlow(true);
				// The EventBus event is posted before the optional direct view callback below.
				EventBus.getDefault().post(new LoginSuccessEvent());
				SharedPreferenceForLogin.storeIfLastSyncReset(context, true);
				if(callbackPending)
				  view.onLoginSuccess(null);
			} else {
				// On failure the server message is reported to analytics, flagged for crash
				// reporting and shown to the user.
				LoginUtility.sendLoginFailedGAData(context, "Transaction",
						loginResponseContainer.getResMessage(), "Common",
						"Common");
				CrashlyticsHelper.setCrashlyticsLoginFailure(userLoginTag,
						context);
				ValidationUtils
						.displayErrorMessage(context,
								loginResponseContainer.getResMessage(), false);

				try {
					analyticsParams.clear();
					analyticsParams.put("prodcut_name",
							"Common");
					analyticsParams.put(
							"activity_name",
							"HomeActivity");
					analyticsParams.put("method_name",
							"Invalid UserName and Password");
					AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
				} catch (Exception e) {
					DebugLog.error(e.getMessage());
				}
			}

		} else if (resContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_TWO)) {
			// Token-based login reply: user details come straight from getLoginDetails, and
			// credentials are stored with a null user type and the token from getTokenId.
			LoginResponseWithAuthContainer responseContainer = (LoginResponseWithAuthContainer) resContainer;
			if (responseContainer.getResCode() == ResponseCodes.OK
					.getResponseValue()) {
				UserDetails userDetails = responseContainer.getLoginDetails();
				SharedPreferenceForLogin.storeMemberEmailIds(context,
						userDetails.getEmailId());
				SharedPreferenceForLogin.storeCurrentUser(userDetails, context);
				SharedPreferenceForLogin.storeAuthCredentials(null,
						userDetails.getTokenId(), userDetails.getUserId(), false,
						context);
				// Built only after storeAuthCredentials so the SSO token read from preferences is
				// the one just saved.
				final com.zalritro.commonnetworking.commons.domains.Request request = GSTServiceRequestBuilder.buildFetchGstRequest(context,
						SharedPreferenceForLogin.getSSOToken(context));
				LoginUtility.getEncryptedEmailAndPasswordForGuest(
						userDetails.getEmailId(), userDetails.getMobileNo(),
						(FragmentActivity) context, this, tag);
				// Same GST fetch as the member-login branch but with false as the last argument.
				LoginService.fetchGstDetails(request,
						RequestCodes.REQUEST_CODES_SIXTEEN, (FragmentActivity) context,
						this, false);
				EventBus.getDefault().post(new LoginSuccessEvent());
				CommonUtils.registerInNeolane(
						SharedPreferenceForLogin
								.getPushNotificationToken(context),
						responseContainer.getLoginDetails().getEmailId(),
						responseContainer.getLoginDetails().getMobileNo(),
						OmniturePOJO.getMCVID(),
						LoginUtility.getAppVersionName(context), context);
				// Reported with login type "registration", against "standard" in the member-login
				// branch.
				trackLoginSuccess("registration");
				SMEController.getInstance().setLoginFromTransactionFlow(true);
				LoginUtility.trackLoginEvent(responseContainer,
						context);
				LoginUtility.sendSignUpCompletedGAData(context, "Transaction",
						"Email or Mobile", "common",
						"common");
			} else {
				// A failure that carries a message is reported and shown as an error.
				if (!ValidationUtils.isNullOrEmpty(responseContainer
						.getResMessage())) {
					LoginUtility.sendSignUpFailedGAData(context, "Transaction",
							responseContainer.getResMessage(), "Common",
							"Common");
					ValidationUtils.displayErrorMessage(context,
							responseContainer.getResMessage(), false);
					CrashlyticsHelper.setCrashlyticsSignUpFailure(signUpLoginTag,
							context);
				} else {
					// With no message from the server, the user is instead told registration
					// succeeded and asked to log in.
					ValidationUtils.displayErrorMessage(context,
							"Regisration Sucess! Please login into app", false);
				}
			}
		}else if (RequestCodes.REQUEST_CODES_SIXTEEN.equals(resContainer.getRequestCode())) {
			// GST reply: success here is checked against the literal 200 rather than
			// ResponseCodes.OK.
			GSTDetailResponseContainer gstDetailResponseContainer = (GSTDetailResponseContainer) resContainer;
			if(resContainer.getResCode()==200) {
				GSTDetails gstDetails = gstDetailResponseContainer.getGstDetailResponse().getGstDetailsDTO();
				// A null DTO leaves any previously stored GST preferences unchanged.
				if (gstDetails != null) {
					GSTLoginPrefs.storeGSTDetailsFromServer(context, gstDetails);
				}
			}
		}else if (resContainer.getRequestCode().equals(RequestCodes.REQUEST_CODES_ELEVEN) && resContainer instanceof GuestLoginContainers){
			// The instanceof test in the condition guards this cast, so a reply of another type
			// with this request code falls through untouched.
			GuestLoginContainers guestLoginContainers = (GuestLoginContainers)resContainer;
			if (guestLoginContainers.getResCode() == ResponseCodes.OK.getResponseValue()) {
				SharedPreferenceForAnalytics.storeEmailIdEncrypted(guestLoginContainers.getLoginDetails().getEncryptedEmailId(), context);
				SharedPreferenceForAnalytics.storePhoneEncrypted(guestLoginContainers.getLoginDetails().getEncryptedMobileNo(), context);
			}
		}
	}

	/**
	 * Reads the email and the encrypted password saved by storeFingerprintLogin, decrypts it with
	 * AesGcmCipher and runs an ordinary member login with the field tag, so its reply arrives in
	 * the REQUEST_CODE_ONE branch.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void onAuthenticated() {
        DebugLog.debugTagged("Fragment", "Authenticated");
        String email = SharedPreferenceForLogin.getEmailID(context);
        String password = AesGcmCipher.decrypt(SharedPreferenceForLogin.getEncryptedPassword(context));
        DebugLog.debugTagged("LoginPresenter", "password retrieved");
        login(email, password,tag);
    }
	
	/**
	 * Adds the login event, the given login type and user type "customer" to the shared record and
	 * sends it as an action; nothing is sent when the record could not be built.
	 */
	public void trackLoginSuccess(String logInType) {
		OmniturePOJO omnipojo = buildLoginOmnitureData();
		if (omnipojo == null) {
			return;
		}
		java.util.HashMap<String, String> eventHashMap = new java.util.HashMap<String, String>();
		eventHashMap.put("adobe.event.login", "1");
		eventHashMap.put("adobe.user.logintype", logInType);
		eventHashMap.put("adobe.user.usertype", "customer");
		omnipojo.setMap(eventHashMap);
		omnipojo.setActionName("Login Success");
		CommonUtils.trackOmnitureActionData(omnipojo, context);
	}
	
	/**
	 * Sends the base record from buildLoginOmnitureData as a screen load.
	 */
	public void trackScreen() {
		OmniturePOJO omnipojo = buildLoginOmnitureData();
		CommonUtils.trackOmnitureData(omnipojo, context);
	}

	/**
	 * The tag parameter shadows the field and is what reaches the service; the reply comes back to
	 * handleSuccess under REQUEST_CODE_ONE.
	 */
	public void login(String username, String password, String tag) {
		final Request request = LoginServiceRequestBuilder.buildMemberLoginRequest(username, password, AuthProviderType.YATRA);
		LoginService.loginService(request, RequestCodes.REQUEST_CODE_ONE, (FragmentActivity) context, this, false, tag);
	}

	/**
	 * The request is built from the SSO token alone while authMode goes only to the service; the
	 * reply comes back under REQUEST_CODE_TWO.
	 */
	public void loginWithAuthMode(String ssoToken, String authMode) {
		final Request request = LoginServiceRequestBuilder.buildLoginRequestWithAuthMode(ssoToken);
		LoginService.loginServiceWithAuthMode(request, RequestCodes.REQUEST_CODE_TWO, (FragmentActivity) context, this,authMode);
	}

	@Override
	public void handleError(ResponseContainer resContainer, RequestCodes requestCode) {

	}
	
	public void release() {
		
	}

	/**
	 * The password is encrypted before storage so onAuthenticated can decrypt it with the same
	 * cipher; the given Context, not the presenter's, is used for the preferences.
	 */
	public void storeFingerprintLogin(Context activity, String emailId, String password) {
		final String encryptedPassword = AesGcmCipher.encrypt(password);

		SharedPreferenceForLogin.storeFingerprintLoginData(activity, emailId, encryptedPassword);
	}}
