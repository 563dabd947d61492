/*
 * Drives the sign-up screens: it checks form input, sends registration, login, account-lookup,
 * referral and social-login requests through LoginService, and handles the answers in
 * handleSuccess or handleError, where the request code chosen at send time picks the branch. The
 * form values saved by validateSignUpDetails and the interaction id saved by
 * fetchAccountsForMobile are later packed into result bundles for loginView.onLoginCompleted, so
 * validation must run first for those bundles to carry them. A registration that returns an SSO
 * token leads into a token login. When that login succeeds, the user and credentials are stored in
 * shared preferences, LoginSuccessEvent is posted and LoginStateMachine is advanced.
 */
package com.zalritro.login.newloginflow;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.truecaller.android.sdk.TrueProfile;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.login.domains.GetEmaiAccountsResponseContainer;
import com.zalritro.login.domains.GuestLoginContainers;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.domains.LoginResponseWithAuthContainer;
import com.zalritro.login.domains.MaskedAndIdObject;
import com.zalritro.login.domains.RegisterResponseContainer;
import com.zalritro.login.domains.SignUpPOJO;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.domains.VerifyReferralCodeResponseContainer;
import com.zalritro.login.helpers.LoginCallbacks;
import com.zalritro.login.helpers.LoginStateMachine;
import com.zalritro.login.presenters.BaseResponsePresenter;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.AuthProviderType;
import com.zalritro.login.utils.LoginServiceRequestBuilder;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.ValidationUtils;

import app.activity.result.LoginSuccessEvent;
import app.login.LoginAction;
import app.login.SignupError;
import app.logging.DebugLog;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Each request method passes this presenter as the response target of its LoginService call, and
 * the inherited handleSuccess and handleError overrides below pick the branch by request code.
 */
public class SignUpFlowPresenter extends BaseResponsePresenter {
	private static final String LOG_TAG = "x";

	private final String signUpLoginType = "SignUpLogin";
	private final String userLoginType = "UserLogin";

	private LoginCallbacks loginView;
	private LoginFlowView registrationView;
	private SignUpNavigator referralView;
	/**
	 * The email, mobile number and ISD code last seen by validateSignUpDetails keep their earlier
	 * values until the next validation. They are null if validation never ran, and then the result
	 * bundles carry null.
	 */
	private String email;
	private String mobileNumber;
	private String isdCode;
	/**
	 * Set by fetchAccountsForMobile and added to the bundle when an account list arrives as a
	 * GetEmaiAccountsResponseContainer.
	 */
	private String mobileInteractionId;
	private Context context;
    /**
     * Read by handleSuccess when a response triggers follow-up calls, such as the token login
     * after registration and the guest-credential calls. The request methods use their own
     * sourceFlow argument instead, which shadows this field.
     */
    public String sourceFlow;

	public SignUpFlowPresenter(LoginCallbacks view, LoginFlowView registrationView, SignUpNavigator referralView, String sourceFlow) {
		this.loginView = view;
		this.registrationView = registrationView;
		this.referralView = referralView;
		// The view must itself be a Context. The same object is also cast to FragmentActivity when
		// requests are sent, so it has to be a FragmentActivity or those casts throw
		// ClassCastException.
		this.context = (Context)view;
        this.sourceFlow = sourceFlow;
	}

	@Override
	public void handleError(ResponseContainer responseContainer, RequestCodes requestCodes) {
		// Records a referral verification failure for every failed request, whatever its request
		// code.
		trackReferralEvent("Registration page", "Verification failure");
		DebugLog.debugTagged(LOG_TAG, "onError() called with: responseContainer = [" + responseContainer + "], requestCodes = [" + requestCodes + "]");
	}

	@Override
	public void handleSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
		// Request code ONE comes from registerOrLinkUser and THREE from registerUser. Both answers
		// are cast to RegisterResponseContainer, so any other container type here throws
		// ClassCastException.
		if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_ONE) || responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_THREE)) {
			RegisterResponseContainer registerResponseContainer = (RegisterResponseContainer)responseContainer;
			if (registerResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
				LoginUtility.sendSignUpCompletedGAData(context, "Common", "Mobile", "Common", "Common");
				trackReferralEvent("Transactional Registration page", "Verify success - Create account");
				// Only an OK result goes on toward the token login. Codes 307 and 315 show their
				// own feedback, and any other code shows the server message, and the flow ends
				// there.
				handleRegisterSuccess(registerResponseContainer,sourceFlow);
			} else if (registerResponseContainer.getResCode() == 307) {
				trackReferralEvent("Transactional Registration page", "Verification failure - Email already exist.");
				registrationView.showSignupSuccess();
			} else if (registerResponseContainer.getResCode() == 315) {
				trackReferralEvent("Transactional Registration page", "Verification failure - not unique phone");
				registrationView.showMessage(registerResponseContainer.getResMessage());
			} else {
				LoginUtility.sendSignUpFailedGAData(context, "Common", responseContainer.getResMessage(), "Common", "Common");
				trackReferralEvent("Transactional Registration page", "Verification failure");
				LoginUtility.displayErrorMessage(context, responseContainer.getResMessage(), true);
			}

			// Runs after whichever result branch above was taken, so a registration sent by
			// registerUser sets the transaction-flow flag even when it failed.
			if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_THREE)) {
				SMEController.getInstance().setLoginFromTransactionFlow(true);
			}
		} else if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_TWO)) {
			// Request code TWO is the token login sent by loginWithSsoToken after a successful
			// registration.
			LoginResponseWithAuthContainer loginResponse = (LoginResponseWithAuthContainer)responseContainer;
			if (loginResponse.getResCode() == ResponseCodes.OK.getResponseValue()) {
				UserDetails userDetails = loginResponse.getLoginDetails();

				if (userDetails != null) {
					SharedPreferenceForLogin.storeMemberEmailIds(context, userDetails.getEmailId());
					SharedPreferenceForLogin.storeCurrentUser(userDetails, context);
					SharedPreferenceForAnalytics.storeEmailIdEncrypted(userDetails.getEncryptedEmailId(), context);
					SharedPreferenceForAnalytics.storePhoneEncrypted(userDetails.getEncryptedMobileNo(), context);
                    // loginView must be a FragmentActivity for this cast. The presenter is passed
                    // as the callback, so responses to this call also come back to handleSuccess.
                    LoginUtility.getEncryptedEmailAndPasswordForGuest(userDetails.getEmailId(),userDetails.getMobileNo(),(FragmentActivity)loginView,this,sourceFlow);
					CommonUtils.registerInNeolane(SharedPreferenceForLogin.getPushNotificationToken(context), userDetails.getEmailId(), userDetails.getMobileNo(), OmniturePOJO.getMCVID(), LoginUtility.getAppVersionName(context), context);
					String userType = SharedPreferenceForLogin.isSmeUser(context) ? "SME" : "YATRA";
					// The stored user type depends on whether an SSO token is already saved. With
					// none saved, it is "SME" when the SME flag is set and the other label
					// otherwise; with a token saved, it is always the non-SME label.
					SharedPreferenceForLogin.storeAuthCredentials(CommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getSSOToken(context)) ? userType : "YATRA", userDetails.getTokenId(), userDetails.getUserId(), false, context);

				}
                // Posted on every OK result, even when getLoginDetails returned null and nothing
                // above was stored.
                EventBus.getDefault().post(new LoginSuccessEvent());
				LoginUtility.sendSignUpCompletedGAData(context, "Common", "Email or Mobile", "Common", "Common");
				trackLoginSuccess("registration");

				LoginUtility.trackLoginEvent(loginResponse, context);
				// The state machine is advanced before onLoginCompleted, and the null bundle hands
				// no sign-up fields on.
				LoginStateMachine.getInstance().processAction(LoginAction.GOTO_SIGNUP_CONGRATULATIONS);
				loginView.onLoginCompleted(null);
			} else {
				LoginUtility.sendLoginFailedGAData(context, "Common", responseContainer.getResMessage(), "Common", "Common");
				LoginUtility.displayErrorMessage(context, responseContainer.getResMessage(), true);
			}
		}else if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_FIVE)) {
			// Referral checks sent by verifyReferralCode. Each result code below routes the server
			// message to a different field of the referral view, and any unmatched code falls back
			// to a generic error dialog.
			VerifyReferralCodeResponseContainer verifyReferralCodeResponseContainer = (VerifyReferralCodeResponseContainer) responseContainer;
			if (verifyReferralCodeResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
				trackReferralEvent("Registration page", "Verify success");
				referralView.showTitleError(verifyReferralCodeResponseContainer.getResMessage());
			}else if (verifyReferralCodeResponseContainer.getResCode() == 201){
				trackReferralEvent("Registration page", "Verification failure - invalid referral code");
				referralView.showMobileError(verifyReferralCodeResponseContainer.getResMessage());
			}else if (verifyReferralCodeResponseContainer.getResCode() == 202){
				trackReferralEvent("Registration page", "Verification failure - not unique phone");
				referralView.showNameError(verifyReferralCodeResponseContainer.getResMessage());
			}else if (verifyReferralCodeResponseContainer.getResCode() == 203){
				trackReferralEvent("Registration page", "Verification failure - invalid referral code");
				referralView.showEmailError(verifyReferralCodeResponseContainer.getResMessage());
			}else {
				trackReferralEvent("Registration page", "Verification failure");
				LoginUtility.displayErrorMessage(context, responseContainer.getResMessage(), true);
			}
		} else if (responseContainer.getRequestCode() == RequestCodes.REQUEST_CODE_FOUR) {
			// Account lookup sent by fetchAccountsForMobile. Its container may be either of two
			// types, which handleAccountsResponse tells apart.
			handleAccountsResponse(responseContainer);
		} else if (responseContainer.getRequestCode() == RequestCodes.REQUEST_CODE_EIGHT) {
			// The result code is not checked here; the container goes straight to the fragment.
			// registrationView must be a SignUpFragment, or the cast that follows throws.
			LoginResponseContainer container = (LoginResponseContainer) responseContainer;
			((SignUpFragment) registrationView).setLoginResponse(true, container);
		} else if (responseContainer.getRequestCode() == RequestCodes.REQUEST_CODES_NINE) {
			// Answer to the social account link that registerOrLinkUser sends with request code
			// NINE. getLoginDetails is assumed non-null on an OK result.
			LoginResponseContainer verifyOtpResponse = (LoginResponseContainer) responseContainer;
			if (verifyOtpResponse.getResCode() == ResponseCodes.OK.getResponseValue()) {
				// Only a linked account is stored and logged in. An OK answer for an unlinked
				// account only writes a debug log and leaves the screen as it is.
				if (verifyOtpResponse.getLoginDetails().isLinkedAccount()) {
					SharedPreferenceForLogin.storeMemberEmailIds(context, verifyOtpResponse.getLoginDetails().getUserDetails().getEmailId());
					SharedPreferenceForLogin.storeCurrentUser(verifyOtpResponse.getLoginDetails().getUserDetails(), context);
					SharedPreferenceForLogin.storeAuthCredentials(verifyOtpResponse.getLoginDetails().getUserType(), verifyOtpResponse.getLoginDetails().getAuthToken(), verifyOtpResponse.getLoginDetails().getUserDetails().getUserId(),false, context);
                    LoginUtility.getEncryptedEmailAndPasswordForGuest(verifyOtpResponse.getLoginDetails().getUserDetails().getEmailId(),verifyOtpResponse.getLoginDetails().getUserDetails().getMobileNo(),(FragmentActivity)loginView,this,sourceFlow);
					EventBus.getDefault().post(new LoginSuccessEvent());
					LoginStateMachine.getInstance().processAction(LoginAction.TRUE_CALLER_LINKING_SUCCESSFUL);
					loginView.onLoginCompleted(null);
				} else {
					DebugLog.debug("User is NOT Linked!");
				}
			} else {
				LoginUtility.displayErrorMessage(context, responseContainer.getResMessage(), true);
			}
		}else if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODES_ELEVEN)) {
			// Request code ELEVEN is acted on only when the container is a GuestLoginContainers
			// with an OK result. In that case, only the encrypted email and phone are stored for
			// analytics.
			if (responseContainer instanceof GuestLoginContainers) {
				GuestLoginContainers guestLoginResponse = (GuestLoginContainers) responseContainer;
				if (guestLoginResponse.getResCode() == ResponseCodes.OK.getResponseValue()) {
					SharedPreferenceForAnalytics.storeEmailIdEncrypted(guestLoginResponse.getLoginDetails().getEncryptedEmailId(), context);
					SharedPreferenceForAnalytics.storePhoneEncrypted(guestLoginResponse.getLoginDetails().getEncryptedMobileNo(), context);
				}
			}
		}
	}

	/**
	 * Sends one analytics event whose category is the screen name and whose label is the outcome.
	 * The action is always "Have referral code", so callers vary only the two arguments.
	 */
	private void trackReferralEvent(String screenName, String action) {

		HashMap<String, Object> contextData = new HashMap<>();
		contextData.clear();
		contextData.put("prodcut_name", "Common");
		contextData.put("activity_name", "ActivitySignUp");
		contextData.put("method_name", "Referal");
		contextData.put("eventCategory", screenName);
		contextData.put("eventAction", "Have referral code");
		contextData.put("eventLabel", action);
		AnalyticsDispatcher.dispatchUserProperties(contextData);
	}

	/**
	 * Keeps the interaction id for the bundle built when the account list comes back under request
	 * code FOUR.
	 */
	public void fetchAccountsForMobile(String mobileInteractionId, String sourceFlow) {
		this.mobileInteractionId = mobileInteractionId;
		Request request = LoginServiceRequestBuilder.buildGetAccountRequest(mobileInteractionId);
		LoginService.getAccountsForMobileService(request, RequestCodes.REQUEST_CODE_FOUR, (FragmentActivity) loginView, this, sourceFlow);
	}

	/**
	 * Two container types are handled here; any other type is ignored without hiding the loading
	 * state.
	 */
	public void handleAccountsResponse(ResponseContainer responseContainer) {
		if (responseContainer instanceof LoginResponseContainer) {
			LoginResponseContainer loginResponse = (LoginResponseContainer) responseContainer;
			// A linked account is given a one-entry account list holding its own email, so the
			// size check below lets it through. For example, a linked user reaches
			// onLoginCompleted with a single-item list as long as the result code is 200 and the
			// auth token is non-empty.
			if (loginResponse.getLoginDetails().isLinkedAccount()) {
				MaskedAndIdObject obj = new MaskedAndIdObject();
				obj.setEmailId(loginResponse.getLoginDetails().getUserDetails().getEmailId());
				ArrayList<MaskedAndIdObject> list = new ArrayList<>();
				list.add(obj);
				loginResponse.getLoginDetails().setAccounts(list);
			}
			// All three conditions must hold: result code 200, a non-null account list and a
			// non-empty auth token. If any fails, the loading state is hidden and no message is
			// shown.
			if (responseContainer.getResCode() == 200 && loginResponse.getLoginDetails().getAccounts() != null && !CommonUtils.isNullOrEmpty(loginResponse.getLoginDetails().getAuthToken())) {
				if (loginResponse.getLoginDetails().getAccounts() != null && loginResponse.getLoginDetails().getAccounts().size() > 0) {
					Bundle result = new Bundle();
					result.putString("mobileNumber", this.mobileNumber);
					result.putString("email", this.email);
					result.putString("isdCode", this.isdCode);
					result.putBoolean("FROM_SIGN_UP_FLOW", true);
					result.putString("ssoToken", loginResponse.getLoginDetails().getAuthToken());
					result.putParcelable("USER_DETAILS", loginResponse.getLoginDetails().getUserDetails());
					result.putString("USER_TYPE", loginResponse.getLoginDetails().getUserType());
					// The account list returned must actually be an ArrayList for this raw cast to
					// succeed.
					result.putParcelableArrayList("account_list_bundle", (ArrayList) loginResponse.getLoginDetails().getAccounts());
					// In both container branches, the state machine moves on before the bundle is
					// handed to the view.
					LoginStateMachine.getInstance().processAction(LoginAction.SIGN_UP_WITH_MOBILE_OTP_VERIFIED_MULTIPLE_EMAIL);
					loginView.onLoginCompleted(result);
				}else {
					registrationView.hideLoading();
				}
			} else {
				registrationView.hideLoading();
			}
		} else if (responseContainer instanceof GetEmaiAccountsResponseContainer) {
			GetEmaiAccountsResponseContainer response = (GetEmaiAccountsResponseContainer) responseContainer;
			// Unlike the other container, a non-200 result or a null response here shows the
			// server message in an error dialog, while an empty account list only hides loading.
			// getAccounts is assumed non-null once the response is present.
			if (responseContainer.getResCode() == 200 && response.getResponse() != null) {
				if (response.getResponse().getAccounts().size() > 0) {
					Bundle result = new Bundle();
					result.putString("mobileNumber", this.mobileNumber);
					result.putString("email", this.email);
					result.putString("isdCode", this.isdCode);
					result.putBoolean("FROM_SIGN_UP_FLOW", true);
					result.putString("mobileInteractionId",mobileInteractionId);
					result.putParcelableArrayList("account_list_bundle", (ArrayList) response.getResponse().getAccounts());
					LoginStateMachine.getInstance().processAction(LoginAction.SIGN_UP_WITH_MOBILE_OTP_VERIFIED_MULTIPLE_EMAIL);
					loginView.onLoginCompleted(result);
				}else{
					registrationView.hideLoading();
				}
			} else {
				LoginUtility.displayErrorMessage(context, responseContainer.getResMessage(), true);
			}

		}
	}


	/**
	 * Sent with request code THREE, so the answer takes the registration branch of handleSuccess
	 * and also sets the transaction-flow flag.
	 */
	public void registerUser(SignUpPOJO registerPojo,String sourceFlow) {
		Request request = LoginServiceRequestBuilder.buildRegistrationRequestFromSignUpPojo(registerPojo);
		LoginService.registerService(request, RequestCodes.REQUEST_CODE_THREE, (FragmentActivity) loginView, SignUpFlowPresenter.this,sourceFlow);
	}

	private void handleRegisterSuccess(RegisterResponseContainer registerResponse,String sourceFlow) {
		// A missing or empty token ends the flow here, with no tracking, no login request and no
		// change to the screen.
		if (!ValidationUtils.isNullOrEmpty(registerResponse.getRegisterDetails().getSsoToken())) {
			String token = registerResponse.getRegisterDetails().getSsoToken();
			trackRegisterSuccess();
			loginWithSsoToken(token,sourceFlow);
		} 
	}


	/**
	 * The context field is cast to FragmentActivity; the constructor set it to the same object as
	 * loginView.
	 */
	private void loginWithSsoToken(String token,String sourceFlow) {
		Request request = LoginServiceRequestBuilder.buildLoginRequestWithAuthMode(token);
		LoginService.loginServiceWithAuthMode(request, RequestCodes.REQUEST_CODE_TWO, (FragmentActivity) context, this,sourceFlow);
	}


	/**
	 * Any exception while building or sending the event is logged, and the method returns null
	 * instead of propagating it. A null stored login type or current user is one such case.
	 */
	private OmniturePOJO trackRegisterSuccess() {
		try {
			OmniturePOJO omniturePOJO = new OmniturePOJO();
			// The page name and subsection come from the stored login type: exactly "mobile" picks
			// the mobile names, and any other value picks the email ones.
			if(SharedPreferenceForLogin.getIfEmailOrMobileLogin(context).equals("mobile")) {
				omniturePOJO.setPageName("yt:common:b2c:signup:mob:register:success");
				omniturePOJO.setSiteSubsectionLevel2("sign up mob");
			}else{
				omniturePOJO.setPageName("yt:common:b2c:signup:eml:otp:mobile");
				omniturePOJO.setSiteSubsectionLevel2("sign up eml");
			}
			omniturePOJO.setLob("sso");
			// A stored user id of "guest", in any case, gives the status "guest" and an empty user
			// id below. Any other id is reported as logged in and sent as it is.
			omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest")?"guest" : "loggedin");
			omniturePOJO.setPlatform("app android");
			omniturePOJO.setPageType("business");
			omniturePOJO.setSessionId(ServiceRequest.getSessionId());
			omniturePOJO.setScreenload("1");
			omniturePOJO.setScreenloadTime(" ");
			omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest")?"" : SharedPreferenceForLogin.getCurrentUser(context).getUserId());
			omniturePOJO.setSiteSection("sso login");
			omniturePOJO.setSiteSubsectionLevel1("login");
			omniturePOJO.setSiteSubsectionLevel3("register success");
			omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
			CommonUtils.trackOmnitureData(omniturePOJO, context);
			return omniturePOJO;
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
			return null;
		}
	}


	/**
	 * Fills the same common fields as trackRegisterSuccess with fixed sign-in page names but does
	 * not send them; trackLoginSuccess adds tags and sends. Returns null on any exception.
	 */
	private OmniturePOJO createSignInOmniturePojo(){
		try {
			OmniturePOJO omniturePOJO = new OmniturePOJO();
			omniturePOJO.setLob("sso");
			omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest")?"guest" : "loggedin");
			omniturePOJO.setPlatform("app android");
			omniturePOJO.setPageType("business");
			omniturePOJO.setSessionId(ServiceRequest.getSessionId());
			omniturePOJO.setScreenload("1");
			omniturePOJO.setScreenloadTime(" ");
			omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(context).getUserId().equalsIgnoreCase("guest")?"" : SharedPreferenceForLogin.getCurrentUser(context).getUserId());
			omniturePOJO.setSiteSection("sso login");
			omniturePOJO.setSiteSubsectionLevel1("login");
			omniturePOJO.setPageName("yt:common:b2c:login:sign in");
			omniturePOJO.setSiteSubsectionLevel2("login");
			omniturePOJO.setSiteSubsectionLevel3(" ");
			omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
			return omniturePOJO;
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
			return null;
		}
	}

	/**
	 * After moving the state machine, hands on only the ISD code and mobile number saved by the
	 * last validateSignUpDetails call.
	 */
	public void continueFromSignUpScreen() {
		LoginStateMachine.getInstance().processAction(LoginAction.CONTINUE_BUTTON_CLICK_FROM_SIGNUP_SCREEN);
		Bundle result = new Bundle();
		result.putString("isdCode", this.isdCode);
		result.putString("mobileNumber", this.mobileNumber);
		loginView.onLoginCompleted(result);
	}

	/**
	 * Uses its own arguments rather than the saved fields. The interaction id key is left out of
	 * the bundle when the id is null.
	 */
	public void proceedWithExistingEmail(String email, String mobileNumber, String isdCode, String mobileInteractionId) {
		LoginStateMachine.getInstance().processAction(LoginAction.PROCEED_WITH_EXISTING_EMAILID_FROM_MOBILE_SIGNUP_SCREEN);
		Bundle result = new Bundle();
		result.putString("email", email);
		result.putString("mobileNumber", mobileNumber);
		result.putString("isdCode", isdCode);
		if(mobileInteractionId != null) {
			result.putString("mobileInteractionId", mobileInteractionId);
		}
		loginView.onLoginCompleted(result);
	}


	/**
	 * isFacebookUser is always unboxed, and isReferralCodeApplied only on the register path, so a
	 * null flag there throws NullPointerException. A social user takes the link path with request
	 * code NINE. Everyone else registers with request code ONE, with or without the referral code.
	 */
	public void registerOrLinkUser(final SignUpPOJO userDetails, Boolean isReferralCodeApplied, Boolean isFacebookUser, String sourceFlow) {
		if (isFacebookUser) {
			Request request = LoginServiceRequestBuilder.buildLinkSocialAccountRequest(userDetails, true);
			LoginService.linkSocialAccountService(request, RequestCodes.REQUEST_CODES_NINE, (FragmentActivity)context, this,sourceFlow);
		} else {

			Request request;
			if (!isReferralCodeApplied) {
				request = LoginServiceRequestBuilder.buildRegisterUserRequest(userDetails);
			} else {
				request = LoginServiceRequestBuilder.buildRegisterUserRequestWithReferralCode(userDetails);
			}
			LoginService.registerUserService(request, RequestCodes.REQUEST_CODE_ONE, (FragmentActivity)context, this,sourceFlow);

		}
	}

	/**
	 * Does nothing when the sign-in object could not be built. Otherwise it sends an action event
	 * tagged with the login type, such as "registration" from the token-login branch of
	 * handleSuccess.
	 */
	public void trackLoginSuccess(String loginType){
		OmniturePOJO omniPOJO = createSignInOmniturePojo();
		if (omniPOJO == null) {
			return;
		}
		HashMap<String, String> linkTags = new HashMap<String, String>();
		linkTags.put("adobe.event.login", "1");
		linkTags.put("adobe.user.logintype", loginType);
		linkTags.put("adobe.user.usertype", "customer");
		omniPOJO.setMap(linkTags);
		omniPOJO.setActionName("Login Success");
		CommonUtils.trackOmnitureActionData(omniPOJO, context);
	}

	/**
	 * The answer comes back with request code EIGHT and is handed to the sign-up fragment. The
	 * context parameter shadows the field.
	 */
	public void loginWithTrueCaller(FragmentActivity context, TrueProfile trueProfile, String sourceFlow){
		Request request = LoginServiceRequestBuilder.buildTrueCallerLoginRequest(trueProfile.payload, trueProfile.signature, trueProfile.signatureAlgorithm, AuthProviderType.TRUE_CALLER);
		LoginService.socialLoginService(request, RequestCodes.REQUEST_CODE_EIGHT, context, this, sourceFlow);
	}

	/**
	 * <p>Validates Sign Up details.</p>
	 */
	public SignupError validateSignUpDetails(SignUpPOJO signUpPOJO) {
		// Checks run in a fixed order and the first failure is returned, so a form with both a bad
		// email and a bad name reports only the email. The email is saved to its field here, and
		// the ISD code and mobile number are saved only once the email has passed.
		email = signUpPOJO.getEmail();
		if (CommonUtils.isNullOrEmpty(email)) {
			return SignupError.EMPTY_EMAIL;
		} else if (!ValidationUtils.validateEmailID(email)) {
			return SignupError.INVALID_EMAIL;
		}

		isdCode = signUpPOJO.getMobileISD();
		mobileNumber = signUpPOJO.getMobileNumber();
		// The comparison ignores case, so "isd" also reports a missing ISD code.
		if ("ISD".equalsIgnoreCase(isdCode)) {
			return SignupError.ISD_CODE_MISSING;
		} else if ("+91".equalsIgnoreCase(isdCode)) {
			// For "+91" in any case, a number that validateIndianMobileNo accepts but that does
			// not start with 6, 7, 8 or 9 is rejected.
			if (ValidationUtils.validateIndianMobileNo(mobileNumber) && !mobileNumber.startsWith("6") && !mobileNumber.startsWith("7") && !mobileNumber.startsWith("8") && !mobileNumber.startsWith("9")) {
				return SignupError.INVALID_INDIAN_MOBILE_NUMBER;
			}
		}
		// This second check is case-sensitive, so only the exact "+91" also requires
		// validateIndianMobileNo to accept the number.
		if ("+91".equals(isdCode)) {
			if (!ValidationUtils.validateIndianMobileNo(mobileNumber)) {
				return SignupError.INVALID_INDIAN_MOBILE_NUMBER;
			}
		}

		// Every number, Indian ones included, must also pass validateNonIndianMobileNo before the
		// password and name checks run.
		if (!ValidationUtils.validateNonIndianMobileNo(mobileNumber)) {
			return SignupError.INVALID_MOBILE_NUMBER;
		} else {
			if (!LoginUtility.isValidPassword(signUpPOJO.getPassword())) {
				return SignupError.INVALID_PASSWORD;
			}
			String title = signUpPOJO.getTitle();
			String firstName = signUpPOJO.getFirstName();
			String lastName = signUpPOJO.getLastName();

			// The title and first name allow 1 to 200 ASCII letters or spaces, and the last name
			// allows 2 to 200. Digits, accented letters and punctuation fail the match.
			Pattern titileFirstNameRegPattern = Pattern.compile("^[A-Za-z ]{1,200}$");
			Pattern lastNameRegPattern = Pattern.compile("^[A-Za-z ]{2,200}$");
			// A title equal to "Title", in any case, counts as not chosen.
			if (CommonUtils.isNullOrEmpty(title) || "Title".equalsIgnoreCase(title)) {
				return SignupError.TITLE_MISSING;
			}
			if (CommonUtils.isNullOrEmpty(firstName)) {
				return SignupError.EMPTY_FIRST_NAME_ERROR;
			} else {
				if (!titileFirstNameRegPattern.matcher(firstName).matches()) {
					return SignupError.FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR;
				}
				// A last name that is empty or shorter than 2 characters gives the length error. A
				// longer one that fails the pattern gives the symbol error, for example "O'Neil"
				// because of its apostrophe, or 201 letters because of the length cap.
				if (!CommonUtils.isNullOrEmpty(lastName) && lastName.length() >= 2) {
					if (!lastNameRegPattern.matcher(lastName).matches()) {
						return SignupError.LAST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR;
					}
				} else {
					return SignupError.INVALID_LAST_NAME_LENGTH_ERROR;
				}
			}

		}
		return SignupError.NO_ERROR;
	}

	/**
	 * Sends the referral code with the mobile number and ISD code under request code FIVE. Answers
	 * reach the referral branch of handleSuccess, and failures go through handleError.
	 */
	public void verifyReferralCode(String referralCode, String mobileNo, String isdCode, String sourceFlow){
		Request request = LoginServiceRequestBuilder.verifyReferralCodeWithMobileNumber(referralCode,mobileNo,isdCode);
		LoginService.verifyReferralService(request, RequestCodes.REQUEST_CODE_FIVE, (FragmentActivity) context,this,sourceFlow);
	}
}
