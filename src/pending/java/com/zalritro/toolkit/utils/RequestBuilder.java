/*
 * Builds Request objects for the app's backend calls: most builders create a new Request, fill a
 * HashMap whose keys are spelled as the server expects, set it as the request params and mark the
 * method POST. List data is flattened into dotted, indexed keys such as paxDetailsWO[0].title or
 * flights[1].fareBasisCode. Two helpers instead write the current user's fields into a map the
 * caller owns, for flight or hotel bookings. The user helpers and buildGetPaymentInfoRequest read
 * stored user or payment state from shared preferences, so that state has to be saved before they
 * are called.
 */
package com.zalritro.toolkit.utils;

import android.content.Context;

import com.zalritro.appcommons.domains.PaxDetails;
import com.zalritro.appcommons.domains.UserDetails;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.utils.RequestMethod;
import com.zalritro.toolkit.domains.database.LegDetails;
import com.zalritro.toolkit.login.utils.SharedPreferenceForLogin;
import com.zalritro.toolkit.payment.utils.PaymentUtils;
import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;

import java.util.HashMap;
import java.util.List;

/**
 * Only static methods and no fields; each build method creates its own new Request.
 */
public class RequestBuilder {

	/**
	 * Hands the caller's raw map to setRequestParams as is, adding or checking no keys.
	 */
	public static Request buildGetFlightStatsRequest(Context context, HashMap map) {
		Request request = new Request();
		request.setRequestParams(map);
		request.setRequestMethod(RequestMethod.POST);

		return request;
	}

	/**
	 * The coordinates are sent under the keys lat and lon only when both are non-empty.
	 */
	public static Request buildOffersRequest(Context context, String lattitude, String longitude) {
		Request request = new Request();
		// If either coordinate is the empty string, no params are set and the Request carries only
		// the POST method; a null coordinate throws NullPointerException, since equals is called
		// on the argument.
		if (lattitude.equals("") || longitude.equals("")) {

		} else {
			HashMap<String, String> hashMap = new HashMap<String, String>();
			hashMap.put("lat", lattitude);
			hashMap.put("lon", longitude);
			request.setRequestParams(hashMap);
		}
		request.setRequestMethod(RequestMethod.POST);
		return request;

	}

	/**
	 * Same shape as buildGetFlightStatsRequest: the caller's map becomes the params and only the
	 * POST method is added.
	 */
	public static Request buildHotelDetailsRequest(HashMap<String, String> map) {
		Request request = new Request();
		request.setRequestParams(map);
		request.setRequestMethod(RequestMethod.POST);
		return request;
	}

	/**
	 * Each argument gets its own key; the email goes under deviceMailId.
	 */
	public static Request buildInstallReferrerRequest(String referrerId, String email, String dateOfAcquisition, String deviceId, String imei) {
		Request request = new Request();
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("referrer", referrerId);
		hashMap.put("deviceMailId", email);
		hashMap.put("dateOfAcquisition", dateOfAcquisition);
		hashMap.put("deviceId", deviceId);
		hashMap.put("imei", imei);
		request.setRequestParams(hashMap);
		request.setRequestMethod(RequestMethod.POST);

		return request;
	}

	/**
	 * Sends only the SSO token, under the key ssoToken.
	 */
	public static Request buildFetchPaxDetailsRequest(Context context, String ssoToken) {
		Request request = new Request();
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("ssoToken", ssoToken);
		request.setRequestParams(hashMap);
		request.setRequestMethod(RequestMethod.POST);

		return request;
	}

	/**
	 * Flattens the passengers into six indexed keys each beside one ssoToken key: two passengers
	 * give 13 entries, from paxDetailsWO[0].title to paxDetailsWO[1].mobileNo. An empty list sends
	 * only ssoToken; a null list throws NullPointerException at size().
	 */
	public static Request buildAddPaxRequest(Context context, String ssoToken, List<PaxDetails> paxList) {
		Request request = new Request();
		HashMap hashMap = new HashMap();
		hashMap.put("ssoToken", ssoToken);
		int length = paxList.size();
		for(int i = 0; i < length; i++) {
			hashMap.put("paxDetailsWO[" + i + "].title", paxList.get(i).getTitle());
			hashMap.put("paxDetailsWO[" + i + "].firstName", paxList.get(i).getFirstName());
			hashMap.put("paxDetailsWO[" + i + "].lastName", paxList.get(i).getLastName());
			hashMap.put("paxDetailsWO[" + i + "].email", paxList.get(i).getEmail());
			hashMap.put("paxDetailsWO[" + i + "].dob", paxList.get(i).getDob());
			hashMap.put("paxDetailsWO[" + i + "].mobileNo", paxList.get(i).getMobileNo());
		}
		request.setRequestParams(hashMap);
		request.setRequestMethod(RequestMethod.POST);

		return request;
	}

	// Adds UserDetails in flight booking request.
	public static void addFlightUserDetails(HashMap<String, String> requestParams, Context context) {
		// Writes into the caller's map in place and returns nothing, so the caller must still pass
		// that map on to its Request; the six address keys are always sent as empty strings.
		UserDetails currentUser = AppCommonsSharedPreference.getCurrentUser(context);
		requestParams.put("user.userFirstName", currentUser.getFirstName());
		requestParams.put("user.userLastName", currentUser.getLastName());
		requestParams.put("user.userEmailId", currentUser.getEmailId());
		requestParams.put("user.userMobileNo", currentUser.getMobileNo());
		requestParams.put("user.userTitle", currentUser.getUserTitle());
		// substring(1) drops the first character of the stored ISD code, so "+91" is sent as "91";
		// an empty code throws StringIndexOutOfBoundsException.
		requestParams.put("user.userIsdCode", currentUser.getIsdCode().substring(1));
		requestParams.put("user.userAddress1", "");
		requestParams.put("user.userAddress2", "");
		requestParams.put("user.userCity", "");
		requestParams.put("user.pincode", "");
		requestParams.put("user.userState", "");
		requestParams.put("user.userCountry", "");
		// Only a user id exactly equal to guest is typed guestUser; every other id, an empty one
		// included, is typed YT.
		if (currentUser.getUserId().equals("guest")) {
			requestParams.put("user.userType", "guestUser");
		} else {
			requestParams.put("user.userType", "YT");
		}
	}

	// Adds UserDetails in hotel booking request.
	public static void addHotelUserDetails(HashMap<String, String> requestParams, Context context) {
		// Same values as addFlightUserDetails but under the hotel key names, such as user.Name
		// instead of user.userFirstName and user.isdCode instead of user.userIsdCode; the empty
		// address keys and the guest or YT rule are identical.
		UserDetails currentUser = AppCommonsSharedPreference.getCurrentUser(context);
		requestParams.put("user.Name", currentUser.getFirstName());
		requestParams.put("user.lastName", currentUser.getLastName());
		requestParams.put("user.emailId", currentUser.getEmailId());
		requestParams.put("user.mobileNumber", currentUser.getMobileNo());
		requestParams.put("user.userTitle", currentUser.getUserTitle());
		requestParams.put("user.isdCode", currentUser.getIsdCode().substring(1));
		requestParams.put("user.userAddress1", "");
		requestParams.put("user.userAddress2", "");
		requestParams.put("user.userCity", "");
		requestParams.put("user.pincode", "");
		requestParams.put("user.userState", "");
		requestParams.put("user.userCountry", "");
		if (currentUser.getUserId().equals("guest")) {
			requestParams.put("user.userType", "guestUser");
		} else {
			requestParams.put("user.userType", "YT");
		}

	}

	/**
	 * Unlike the other builders, sets neither params nor a request method on the new Request.
	 */
	public static Request BuildHolidaysHomePageRequest() {
		Request request = new Request();
		return request;
	}

	/**
	 * The email goes under userEmail, next to ssoToken.
	 */
	public static Request buildeCashDetailRequest(Context context, String emailId, String ssoToken) {
		Request request = new Request();
		HashMap<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("userEmail", emailId);
		requestParams.put("ssoToken", ssoToken);
		request.setRequestParams(requestParams);
		request.setRequestMethod(RequestMethod.POST);
		return request;
	}

    /**
     * The authMode argument is sent under the key tokenId.
     */
    public static Request buildLoginRequestWithAuthMode(String authMode) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("tokenId", authMode);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

	/**
	 * Sends only ssoToken, like buildFetchPaxDetailsRequest.
	 */
	public static Request buildStoredCardsRequest(String ssoToken) {
		Request request = new Request();
		HashMap<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("ssoToken", ssoToken);
		request.setRequestParams(requestParams);
		request.setRequestMethod(RequestMethod.POST);
		return request;
	}

	/**
	 * The seven arguments go one-to-one into keys of the same names.
	 */
	public static Request buildPushNotificationsRegisterRequest(String deviceId, String tokenId, String userId, String appVersion, String platform,
			String deviceType, String osVersion) {
		Request request = new Request();
		HashMap<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("deviceId", deviceId);
		requestParams.put("tokenId", tokenId);
		requestParams.put("userId", userId);
		requestParams.put("appVersion", appVersion);
		requestParams.put("platform", platform);
		requestParams.put("deviceType", deviceType);
		requestParams.put("osVersion", osVersion);
		request.setRequestParams(requestParams);
		request.setRequestMethod(RequestMethod.POST);
		return request;
	}

	/**
	 * tokenId, platform and status go into keys of the same names.
	 */
	public static Request buildPushNotificationsDeRegisterRequest(String tokenId, String platform, String status) {
		Request request = new Request();
		HashMap<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("tokenId", tokenId);
		requestParams.put("platform", platform);
		requestParams.put("status", status);
		request.setRequestParams(requestParams);
		request.setRequestMethod(RequestMethod.POST);
		return request;
	}

	/**
	 * Each of the thirteen arguments gets one key; the two mail ids are the only snake_case keys,
	 * device_mail_id being the first.
	 */
	public static Request buildAppInfoRequest(String companyName, String imei, String version, String osVersion, String model, String location, String playStore,
			String baseMode, String mode, String activationDate, String deviceType, String deviceMailId, String yatraMailId) {
		Request request = new Request();
		HashMap<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("companyName", companyName);
		requestParams.put("imei", imei);
		requestParams.put("version", version);
		requestParams.put("osVersion", osVersion);
		requestParams.put("model", model);
		requestParams.put("location", location);
		requestParams.put("playStore", playStore);
		requestParams.put("baseMode", baseMode);
		requestParams.put("mode", mode);
		requestParams.put("activationDate", activationDate);
		requestParams.put("deviceType", deviceType);
		requestParams.put("device_mail_id", deviceMailId);
		requestParams.put("yatra_mail_id", yatraMailId);
		request.setRequestParams(requestParams);
		request.setRequestMethod(RequestMethod.POST);
		return request;
	}

	/**
	 * The five arguments go one-to-one into keys of the same names.
	 */
	public static Request buildAppUpdateCheckRequest(String deviceType, String platform, String appVersion, String mode, String playStore) {
		Request request = new Request();
		HashMap<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("deviceType", deviceType);
		requestParams.put("platform", platform);
		requestParams.put("appVersion", appVersion);
		requestParams.put("mode", mode);
		requestParams.put("playStore", playStore);
		request.setRequestParams(requestParams);
		request.setRequestMethod(RequestMethod.POST);
		return request;
	}

	/**
	 * Each of the sixteen arguments gets one key; most keep their parameter name, but
	 * lastInstallDate, baseDate and message become lastInstalledOn, baseInstalledOn and
	 * feedBackMessage.
	 */
	public static Request buildFeedbackInfoRequest(String imei, String osVersion, String deviceInfo, String platform, String deviceType, String appCode, String appVersion, String installationMode, String playStore, String lastInstallDate,
			String baseMode, String basePlayStore, String baseDate, String message, String userEmailId, String userPhone) {
		Request request = new Request();
		HashMap<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("imei", imei);
		requestParams.put("osVersion", osVersion);
		requestParams.put("deviceInfo", deviceInfo);
		requestParams.put("platform", platform);
		requestParams.put("deviceType", deviceType);
		requestParams.put("appCode", appCode);
		requestParams.put("appVersion", appVersion);
		requestParams.put("installationMode", installationMode);
		requestParams.put("playStore", playStore);
		requestParams.put("lastInstalledOn", lastInstallDate);
		requestParams.put("baseMode", baseMode);
		requestParams.put("basePlayStore", basePlayStore);
		requestParams.put("baseInstalledOn", baseDate);
		requestParams.put("feedBackMessage", message);
		requestParams.put("userEmailId", userEmailId);
		requestParams.put("userPhone", userPhone);
		request.setRequestMethod(RequestMethod.POST);
		request.setRequestParams(requestParams);
		return request;
	}

	/**
	 * The promo code goes under promocode and the email under email_id, beside ssoToken.
	 */
	public static Request buildECashCouponCodeRequest(Context context, String promorCode, String email, String ssoToken) {
		Request request = new Request();
		HashMap<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("promocode", promorCode);
		requestParams.put("email_id", email);
		requestParams.put("ssoToken", ssoToken);
		request.setRequestParams(requestParams);
		request.setRequestMethod(RequestMethod.POST);
		return request;
	}

	/**
	 * Adds three indexed keys per leg after one domain key; a null legs list sends only domain,
	 * and an empty one the same.
	 */
	public static Request buildFareRulesDomFlightRequest(String domain, List<LegDetails> legs) {
		Request request = new Request();
		HashMap hashMap = new HashMap();
		hashMap.put("domain", domain);
		LegDetails legDetails;
		if(legs != null) {
			for(int i = 0; i < legs.size(); i++) {
				legDetails = legs.get(i);
				// The key joins the departure and arrival city codes with a hyphen, so leg 0 from
				// AAA to BBB gives flights[0].key = AAA-BBB.
				hashMap.put("flights" + "[" + i + "]" + "." + "key", legDetails.getDepartureCityCode() + "-" + legDetails.getArrivalCityCode());
				hashMap.put("flights" + "[" + i + "]" + "." + "fareBasisCode", legDetails.getFareBasisCode());
				hashMap.put("flights" + "[" + i + "]" + "." + "airlineCode", legDetails.getAirlineCode());

			}
		}
		request.setRequestParams(hashMap);
		request.setRequestMethod(RequestMethod.POST);
		return request;
	}

	/**
	 * flightCSV is sent under flightIdCSV; the other three keep their names.
	 */
	public static Request buildFareRulesIntFlightRequest(String domain, String supplierCode, String flightCSV, String searchId) {
		Request request = new Request();
		HashMap<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("domain", domain);
		requestParams.put("supplierCode", supplierCode);
		requestParams.put("flightIdCSV", flightCSV);
		requestParams.put("searchId",searchId);
		request.setRequestParams(requestParams);
		request.setRequestMethod(RequestMethod.POST);
		return request;
	}

	/**
	 * superPnr is sent under super_pnr; mode and ttid keep their names.
	 */
	public static Request buildFlightProcessRefundRequest(String mode,String ttid, String superPnr) {
		Request request = new Request();
		HashMap<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("mode", mode);
		requestParams.put("ttid", ttid);
		requestParams.put("super_pnr", superPnr);
		request.setRequestParams(requestParams);
		request.setRequestMethod(RequestMethod.POST);
		return request;
	}

	/**
	 * Besides its arguments, reads stored state: the current user's email, the redeemed eCash
	 * amount, the previous wallet id and, for flight payments, a stored super PNR; grandTotal is
	 * sent as bookingAmt.
	 */
	public static Request buildGetPaymentInfoRequest(final String superPnr, final String versionNo, final String productCode, final String merchantCode, final String ssoToken, final String client, final String uuid, final String pricingId,
			final Context context, final String ylpMax, String ttid, String grandTotal, boolean isPartialPayment) {

		Request request = new Request();
		HashMap requestParams = new HashMap();
		requestParams.put("superPnr", superPnr);
		requestParams.put("versionNo", versionNo);
		requestParams.put("productCode", productCode);
		requestParams.put("merchantCode", merchantCode);
		requestParams.put("ssoToken", ssoToken);
		requestParams.put("client", client);
		requestParams.put("uuid", uuid);
		requestParams.put("pricingId", pricingId);
		// When productCode equals the flight product code PaymentUtils gives for this
		// partial-payment flag, the stored flight super PNR is sent as ttid; any other product
		// sends the ttid argument as passed.
		requestParams.put("ttid", (PaymentUtils.getFlightProductCode(context, isPartialPayment).equals(productCode) ? SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context)
				: ttid));
		// The customer email comes from the login preferences' stored user, not from an argument.
		requestParams.put("cust_email", SharedPreferenceForLogin.getCurrentUser(context).getEmailId());
		requestParams.put("bookingAmt", grandTotal);
		// Concatenating with an empty string turns the stored redeemed amount into text, so 150 is
		// sent as "150".
		requestParams.put("cancelRedeemedAmount", "" + SharedPreferenceForPayment.getECashRedeemed(context));
		requestParams.put("ylp_max", ylpMax);
		requestParams.put("previous_wallet_id", SharedPreferenceForPayment.getWalletId(context));
		request.setRequestParams(requestParams);
		request.setRequestMethod(RequestMethod.POST);
		return request;
	}

}
