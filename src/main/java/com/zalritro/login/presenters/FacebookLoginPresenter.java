/*
 * Handles the results of a Facebook sign-in and of the follow-up requests it starts, branching on
 * the request code stored in each response container. A guest-login result stores the encrypted
 * email and phone for analytics. A GST-details result stores the server's GST data. Any other
 * result is treated as a login response. On a successful login to a linked account it saves the
 * user and auth credentials, starts a GST fetch and the guest encryption call with this presenter
 * as callback, posts LoginSuccessEvent and shows the welcome toast; an unlinked account instead
 * opens the login activity prefilled for registration.
 */
package com.zalritro.login.presenters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.domains.GSTDetailResponseContainer;
import com.zalritro.login.domains.GSTDetails;
import com.zalritro.login.domains.GSTLoginPrefs;
import com.zalritro.login.domains.GuestLoginContainers;
import com.zalritro.login.domains.LoginDetails;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.CrashlyticsHelper;
import com.zalritro.login.utils.GSTServiceRequestBuilder;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.Calendar;
import java.util.HashMap;

import app.activity.result.LoginSuccessEvent;
import app.logging.DebugLog;
import views.FacebookView;

public class FacebookLoginPresenter extends BaseResponsePresenter {

	private FacebookView loginScreen;

	private Activity activity;
	/**
	 * Passed on unchanged to the guest email-and-password encryption call after a linked-account
	 * login.
	 */
	public String password;

	/**
	 * Provider label given to CrashlyticsHelper on both the success path and the failure path.
	 */
	private final String loginProvider ="FacebookLogin";

	/**
	 * Starts false, so by default a linked-account login stores state and shows the toast without
	 * calling loginScreen.onLoginSuccess.
	 */
	private boolean finishOnSuccess = false;

	public FacebookLoginPresenter(FacebookView loginScreen, Activity activity, String password) {
		// The context comes from the view, not from the activity argument: messages and
		// preferences use the view's context, while activity is used to start activities and to
		// send requests.
		this.context = loginScreen.getContext();
		this.loginScreen = loginScreen;
		this.activity = activity;
		this.password = password;
	}

	/**
	 * Builds the tracking object from the stored current user; any exception, such as one from the
	 * current-user lookup, is logged and yields null, which trackLoginSuccess checks and
	 * trackLoginPageView passes on as is.
	 */
	private OmniturePOJO buildOmniturePojo() {
		try {
			OmniturePOJO omniturePOJO = new OmniturePOJO();
			omniturePOJO.setLob("sso");
			// A user id equal to "guest", ignoring case, marks the status as guest; the same check
			// below sends an empty user id for guests.
			omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase(
					"guest") ? "guest" : "logged-in");
			omniturePOJO.setPlatform("app android");
			omniturePOJO.setPageType("business");
			omniturePOJO.setSessionId(ServiceRequest.getSessionId());
			omniturePOJO.setScreenload("1");
			omniturePOJO.setScreenloadTime(" ");
			omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase(
					"guest") ? "" : SharedPreferenceForLogin.getCurrentUser(context).getUserId());
			omniturePOJO.setSiteSection("sso login");
			omniturePOJO.setSiteSubsectionLevel1("b2c");
			omniturePOJO.setPageName("yt:common:b2c:login:facebook:check detail");
			omniturePOJO.setSiteSubsectionLevel2("facebook");
			omniturePOJO.setSiteSubsectionLevel3("check detail");
			omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
			return omniturePOJO;
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
			return null;
		}
	}

	/**
	 * Sends the profile data to the login activity for registration; the caller turns null or
	 * empty fields into empty strings, and the result comes back to the activity's
	 * onActivityResult under request code 2123.
	 */
	private void startRegistrationActivity(String profilePicture,
										   String emailId, String firstName, String lastName,
										   String gender, String mobileNumber,
										   String isdCode, String socialLoginToken) {
		Intent intent = new Intent(context, YatraLoginActivity.class);
		Bundle extras = new Bundle();
		extras.putString("profilePicture", profilePicture);
		extras.putString("email", emailId);
		extras.putString("firstName", firstName);
		extras.putString("lastName", lastName);
		extras.putString("isdCode", isdCode);
		extras.putString("mobileNumber", mobileNumber);
		extras.putString("gender", gender);
		extras.putString("socialLoginToken", socialLoginToken);
		intent.putExtras(extras);
		// Boolean extra set to true next to the profile bundle, read by the receiving activity.
		intent.putExtra("FACEBOOK_REGISTER_FROM_TRANSACTION_KEY", true);
		activity.startActivityForResult(intent, 2123);
	}

	@Override
	public void handleSuccess(ResponseContainer responseContainer, RequestCodes requesCode) {

		// Branching uses the request code stored in the container, not the requesCode argument.
		if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODES_ELEVEN)) {

			if (responseContainer instanceof GuestLoginContainers) {
				GuestLoginContainers guestLoginContainers = (GuestLoginContainers) responseContainer;
				// A guest response that is not OK is dropped without any message.
				if (guestLoginContainers.getResCode() == ResponseCodes.OK.getResponseValue()) {

					SharedPreferenceForAnalytics.storeEmailIdEncrypted(guestLoginContainers.getLoginDetails().getEncryptedEmailId(), context);
					SharedPreferenceForAnalytics.storePhoneEncrypted(guestLoginContainers.getLoginDetails().getEncryptedMobileNo(), context);

				}
			}

		} else {
			// GST results are stored only on status 200 with a non-null details object, and then
			// the method returns, so they never reach the login handling below; the cast assumes
			// this code always carries a GSTDetailResponseContainer.
			if (RequestCodes.REQUEST_CODES_SIXTEEN.equals(responseContainer.getRequestCode())) {

				GSTDetailResponseContainer gstDetailResponseContainer = (GSTDetailResponseContainer) responseContainer;
				if (responseContainer.getResCode() == 200) {
					GSTDetails gstDetails_server = gstDetailResponseContainer.getGstDetailResponse().getGstDetailsDTO();
					if (gstDetails_server != null) {
						GSTLoginPrefs.storeGSTDetailsFromServer(context, gstDetails_server);
					}
				}
				return;
			}



			// Every other request code is taken to carry a LoginResponseContainer; any other
			// container type throws ClassCastException here.
			LoginResponseContainer loginResponseContainer = (LoginResponseContainer) responseContainer;
			if (loginResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
				CrashlyticsHelper.initCrashlyticsForRegisterUser(loginProvider, context);

				trackLoginSuccess("facebook");

				// Analytics and user tracking share one try block, so a failure here, including a
				// null user field, is logged and does not stop the account handling that follows.
				try {
					analyticsParams.clear();
					analyticsParams.put("prodcut_name", "Common");
					analyticsParams.put("activity_name", "MyBookings Base page");
					analyticsParams.put("method_name", "login");
					analyticsParams.put("param1", "Home Page");
					if (loginResponseContainer.getLoginDetails() != null
							&& loginResponseContainer.getLoginDetails().getUserDetails() != null) {
						String email = loginResponseContainer.getLoginDetails().getUserDetails().getEmailId();
						String firstName = loginResponseContainer.getLoginDetails().getUserDetails().getFirstName();
						String phoneNo = loginResponseContainer.getLoginDetails().getUserDetails().getMobileNo();
						String lastName = loginResponseContainer.getLoginDetails().getUserDetails().getLastName();
						analyticsParams.put("param2", email);
						analyticsParams.put("param3", firstName);
						analyticsParams.put("param4", lastName);
						analyticsParams.put("param5", phoneNo);
						// param6 holds a Date object, not a formatted string.
						analyticsParams.put("param6", Calendar.getInstance().getTime());
						analyticsParams
								.put("param7", loginResponseContainer.getLoginDetails().getUserDetails().getUserId());

						CrashlyticsHelper.trackUserDetails(firstName, lastName, email, phoneNo);

						SharedPreferenceForAnalytics.storeEmailIdEncrypted(loginResponseContainer.getLoginDetails().getEncryptedEmailId(), context);
						SharedPreferenceForAnalytics.storePhoneEncrypted(loginResponseContainer.getLoginDetails().getEncryptedMobileNo(), context);

						CommonUtils.registerInNeolane(SharedPreferenceForLogin.getPushNotificationToken(context),
								loginResponseContainer.getLoginDetails().getUserDetails().getEmailId(),
								loginResponseContainer.getLoginDetails().getUserDetails().getMobileNo(), OmniturePOJO.getMCVID(), LoginUtility.getAppVersionName(context), context);
						// The last sync is marked as reset only when user details were present.
						SharedPreferenceForLogin.storeIfLastSyncReset(context, true);
					}

					AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
				} catch (Exception e) {
					DebugLog.error(e.getMessage());
				}
				// Linked accounts are logged in directly; unlinked ones go to registration
				// carrying the social login token.
				if (loginResponseContainer.getLoginDetails().isLinkedAccount()) {

					//store memberids, current user, auth credentials, notify by eventbus
					SharedPreferenceForLogin.storeMemberEmailIds(context,
							loginResponseContainer.getLoginDetails().getUserDetails().getEmailId());
					// Current user and credentials are stored before the GST request is built with
					// SharedPreferenceForLogin.getSSOToken.
					SharedPreferenceForLogin.storeCurrentUser(loginResponseContainer.getLoginDetails()
							.getUserDetails(), context);
					SharedPreferenceForLogin.storeAuthCredentials(loginResponseContainer.getLoginDetails()
							.getUserType(), loginResponseContainer.getLoginDetails().getAuthToken(),
							loginResponseContainer.getLoginDetails().getUserDetails().getUserId(), true, context);

					// Both follow-up calls pass this presenter as callback, so their results come
					// back through handleSuccess under their own request codes, sixteen for GST.
					LoginService.fetchGstDetails(GSTServiceRequestBuilder.buildFetchGstRequest(activity,
							SharedPreferenceForLogin.getSSOToken(activity)), RequestCodes.REQUEST_CODES_SIXTEEN,
							(FragmentActivity) activity, this, false);

					//get encrypt email and password for guest user
					LoginUtility.getEncryptedEmailAndPasswordForGuest(loginResponseContainer.getLoginDetails()
							.getUserDetails().getEmailId(), loginResponseContainer.getLoginDetails().getUserDetails().getMobileNo(),
							(FragmentActivity) activity, this, password);
					// Posted after local state is saved, so subscribers see the new user; the
					// toast is shown whatever finishOnSuccess is.
					org.greenrobot.eventbus.EventBus.getDefault().post(new LoginSuccessEvent());

					Toast.makeText(context, loginResponseContainer.getLoginDetails().getWelcomeMessage(), Toast.LENGTH_LONG).show();
					if (finishOnSuccess) {
						loginScreen.onLoginSuccess(null);
					}
				} else {
					LoginDetails loginDetails = loginResponseContainer.getLoginDetails();
					// Null or empty profile fields become empty strings, the ISD code is always
					// sent empty, and the social login token is passed as is.
					startRegistrationActivity(
							!CommonUtils.isNullOrEmpty(loginDetails.getProfilePicUrl()) ? loginDetails.getProfilePicUrl()
									: "",
							!CommonUtils.isNullOrEmpty(loginDetails.getEmailId()) ? loginDetails.getEmailId() : "",
							!CommonUtils.isNullOrEmpty(loginDetails.getFirstName()) ? loginDetails.getFirstName() : "",
							!CommonUtils.isNullOrEmpty(loginDetails.getLastName()) ? loginDetails.getLastName() : "",
							!CommonUtils.isNullOrEmpty(loginDetails.getGender()) ? loginDetails.getGender() : "",
							loginDetails.getMobile() != null && loginDetails.getMobile().getMobileNumber() != null ? loginDetails
									.getMobile().getMobileNumber() : "", "", loginDetails.getSocialLoginToken());
				}

			} else {
				// Failure path: record the failure with CrashlyticsHelper, show the server's
				// message, then send a failure analytics event.
				CrashlyticsHelper.setCrashlyticsLoginFailure(loginProvider, context);
				ValidationUtils.displayErrorMessage(context, loginResponseContainer.getResMessage(), false);
				try {
					analyticsParams.clear();
					analyticsParams.put("prodcut_name", "Common");
					analyticsParams.put("activity_name", "HomeActivity");
					analyticsParams.put("method_name", "Invalid UserName and Password");
					AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
				} catch (Exception e) {
					DebugLog.error(e.getMessage());
				}

			}

		}
	}

	/**
	 * Sends a login-success action carrying the login type, e.g. "facebook" from handleSuccess;
	 * nothing is sent if the tracking object could not be built.
	 */
	public void trackLoginSuccess(String _type) {

		OmniturePOJO omniturePOJO = buildOmniturePojo();
		if (omniturePOJO == null) {
			return;
		}
		HashMap<String, String> extraHashMap = new HashMap<String, String>();
		extraHashMap.put("adobe.event.login", "1");
		extraHashMap.put("adobe.user.logintype", _type);
		extraHashMap.put("adobe.user.usertype", "customer");
		omniturePOJO.setMap(extraHashMap);
		omniturePOJO.setActionName("Login Success");
		CommonUtils.trackOmnitureActionData(omniturePOJO, context);
	}


	public void trackLoginPageView() {
		// buildOmniturePojo can return null, and that value is passed on unchecked.
		CommonUtils.trackOmnitureData(buildOmniturePojo(), context);
	}

	/**
	 * Errors only get the base class's message; nothing more is done here.
	 */
	@Override
	public void handleError(ResponseContainer responseContainer, RequestCodes requesCode) {

	}

	/**
	 * Controls whether a linked-account login calls loginScreen.onLoginSuccess(null).
	 */
	public void enableFinishOnSuccess() {
		finishOnSuccess = true;
	}

	/**
	 * Restores the default, so later linked-account logins no longer call
	 * loginScreen.onLoginSuccess.
	 */
	public void disableFinishOnSuccess() {
		finishOnSuccess = false;
	}
}
