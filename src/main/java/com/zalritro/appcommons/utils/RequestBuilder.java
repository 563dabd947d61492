/*
 * Static factory methods that turn caller values into a Request: a String-keyed parameter map
 * under fixed server key names, a request method and sometimes a JSON format. No state is kept
 * between calls, and most builders create a fresh HashMap, set it as the params and mark the
 * request POST. List inputs such as passengers or flight legs are flattened into indexed keys like
 * "flights[0].key". The long payment-info builder also reads stored login, payment and promo
 * values through the Context, and its short overload calls it with fixed defaults.
 */
package com.zalritro.appcommons.utils;

import android.content.Context;

import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestFormat;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.utils.AuthProviderType;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.wearappcommon.domain.LegDetails;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestBuilder {

    /**
     * Each passenger becomes six keys that share its list index, so two passengers give
     * paxDetailsWO[0].title through paxDetailsWO[1].mobileNo, which is 12 entries plus ssoToken,
     * 13 in all. An empty list sends only ssoToken. A null list throws NullPointerException at
     * size(). Null passenger fields are stored as null map values.
     */
    public static Request buildAddPaxRequest(Context context, String sstoken, List<PaxDetails> paxList) {
        Request request = new Request();
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("ssoToken", sstoken);

        // The index i is what ties the six fields of one passenger together on the server side, so
        // the order of paxList decides which index each passenger gets.
        for (int i = 0; i < paxList.size(); i++) {
            requestMap.put("paxDetailsWO[" + i + "]." + "title", paxList.get(i).getTitle());
            requestMap.put("paxDetailsWO[" + i + "]." + "firstName", paxList.get(i).getFirstName());
            requestMap.put("paxDetailsWO[" + i + "]." + "lastName", paxList.get(i).getLastName());
            requestMap.put("paxDetailsWO[" + i + "]." + "email", paxList.get(i).getEmail());
            requestMap.put("paxDetailsWO[" + i + "]." + "dob", paxList.get(i).getDob());
            requestMap.put("paxDetailsWO[" + i + "]." + "mobileNo", paxList.get(i).getMobileNo());
        }
        request.setRequestParams(requestMap);
        request.setRequestMethod(RequestMethod.POST);

        return request;
    }

    /**
     * Each of the thirteen arguments is stored under a key with the same spelling as the
     * parameter. Nothing is validated, and nulls go into the map as they are.
     */
    public static Request buildAppInfoRequest(String companyName, String imei,
                                              String version, String osVersion,
                                              String model, String location,
                                              String playStore, String baseMode,
                                              String mode, String activationDate,
                                              String deviceType, String device_mail_id,
                                              String yatra_mail_id) {
        Request request = new Request();
        Map<String, String> map = new HashMap<>();
        map.put("companyName", companyName);
        map.put("imei", imei);
        map.put("version", version);
        map.put("osVersion", osVersion);
        map.put("model", model);
        map.put("location", location);
        map.put("playStore", playStore);
        map.put("baseMode", baseMode);
        map.put("mode", mode);
        map.put("activationDate", activationDate);
        map.put("deviceType", deviceType);
        map.put("device_mail_id", device_mail_id);
        map.put("yatra_mail_id", yatra_mail_id);

        request.setRequestParams(map);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Seventeen getters of SynprefCheckRequest are copied into the map. Several are stored under
     * names that differ from their getters, for example getCurrentMode under "mode",
     * getNetwrokCarrierName under "network_name" and getAdid under "adv_id".
     */
    public static Request buildAppUpdateCheckRequest(SynprefCheckRequest synprefCheckRequest) {
        Request request = new Request();
        Map<String, String> params = new HashMap<>();

        params.put("deviceType", synprefCheckRequest.getDeviceType());
        params.put("platform", synprefCheckRequest.getPlatform());
        params.put("appVersion", synprefCheckRequest.getAppVersion());
        params.put("mode", synprefCheckRequest.getCurrentMode());
        params.put("playStore", synprefCheckRequest.getCurrentPlayStore());
        params.put("network_name", synprefCheckRequest.getNetwrokCarrierName());
        // String concatenation appends the unit, so a speed of 12 is sent as "12Mbps", and a null
        // speed object would be sent as "nullMbps".
        params.put("network_speed", synprefCheckRequest.getSpeed()+"Mbps");
        params.put("network_type", synprefCheckRequest.getNetworkType());
        params.put("activeNetwork", synprefCheckRequest.getActiveNetwork());
        params.put("adv_id", synprefCheckRequest.getAdid());
        params.put("ipaddr", synprefCheckRequest.getIpAddress());
        params.put("macaddr", synprefCheckRequest.getMacAddress());
        params.put("isRoaming", synprefCheckRequest.getIsRoaming());
        params.put("isLoggedIn", synprefCheckRequest.getUserLoggedIn());
        params.put("phone_type", synprefCheckRequest.getPhoneType());
        params.put("email", synprefCheckRequest.getEmail());
        params.put("mobile", synprefCheckRequest.getMobile());

        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    public static Request buildBlogsModuleRequest(String deviceId, String appVersion) {
        Request request = new Request();
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("appVersion", appVersion);

        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Params are left null and the format is set to JSON, so this builder adds no key-value
     * parameters at all.
     */
    public static Request buildContactsSyncRequest() {
        Request request = new Request();
        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(null);
        request.setRequestFormat(RequestFormat.JSON);
        return request;
    }

    public static Request buildECashCouponCodeRequest(Context context, String couponCode, String emailId, String sstoken) {
        Request request = new Request();
        Map<String, String> emailCouponCodeMap = new HashMap<>();
        emailCouponCodeMap.put("promocode", couponCode);
        emailCouponCodeMap.put("email_id", emailId);
        emailCouponCodeMap.put("ssoToken", sstoken);
        request.setRequestParams(emailCouponCodeMap);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * The four scalar keys are always sent, stored under server names: productCode as "domain",
     * bookingSource as "supplierCode" and bookingSourceOrId as "flightIdCSV". Flight keys are
     * added only when currentLegDetails is non-null, three per leg. A null list leaves out every
     * flights[...] key, and a null element inside the list throws.
     */
    public static Request buildFareRulesDomFlightRequest(String productCode, List<LegDetails> currentLegDetails, String bookingSource, String bookingSourceOrId, String searchId, String pricingId) {
        Request request = new Request();
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("domain", productCode);
        requestMap.put("supplierCode", bookingSource);
        requestMap.put("flightIdCSV", bookingSourceOrId);
        requestMap.put("searchId", searchId);
        requestMap.put("pricingId", pricingId);

        if (currentLegDetails != null) {
            for (int i = 0; i < currentLegDetails.size(); i++) {
                LegDetails legDetails = currentLegDetails.get(i);
                // A leg from DEL to BOM gives flights[0].key = "DEL-BOM". Null city codes show up
                // as "null" in the key.
                requestMap.put("flights[" + i + "]." + "key",
                        legDetails.getDepartureCityCode() + "-" + legDetails.getArrivalCityCode());
                requestMap.put("flights[" + i + "]." + "fareBasisCode", legDetails.getFareBasisCode());
                requestMap.put("flights[" + i + "]." + "airlineCode", legDetails.getAirlineCode());
            }
        }

        request.setRequestParams(requestMap);
        request.setRequestMethod(RequestMethod.POST);

        return request;
    }

    /**
     * This has the same keys as the list version, but with exactly one leg that is always written
     * at index 0. legDetails must be non-null, otherwise getDepartureCityCode throws
     * NullPointerException.
     */
    public static Request buildFareRulesDomFlightRequestForLegLevel(String productCode, LegDetails legDetails, String bookingSource, String bookingSourceOrId, String searchId, String pricingId) {
        Request request = new Request();
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("domain", productCode);
        requestMap.put("supplierCode", bookingSource);
        requestMap.put("flightIdCSV", bookingSourceOrId);
        requestMap.put("searchId", searchId);
        requestMap.put("pricingId", pricingId);

        requestMap.put("flights[" + 0 + "]." + "key",
                legDetails.getDepartureCityCode() + "-" + legDetails.getArrivalCityCode());
        requestMap.put("flights[" + 0 + "]." + "fareBasisCode", legDetails.getFareBasisCode());
        requestMap.put("flights[" + 0 + "]." + "airlineCode", legDetails.getAirlineCode());

        request.setRequestParams(requestMap);
        request.setRequestMethod(RequestMethod.POST);

        return request;
    }

    /**
     * It uses the same four key mappings as the domestic builder but adds no pricingId and no
     * flights[...] keys.
     */
    public static Request buildFareRulesIntFlightRequest(String productCode, String bookingSource, String bookingSourceOrId, String searchId) {
        Request request = new Request();
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("domain", productCode);
        requestMap.put("supplierCode", bookingSource);
        requestMap.put("flightIdCSV", bookingSourceOrId);
        requestMap.put("searchId", searchId);

        request.setRequestParams(requestMap);
        request.setRequestMethod(RequestMethod.POST);

        return request;
    }

    /**
     * Most arguments keep their own names as keys, but several are renamed: mode is sent as
     * "playStore", activationDate as "lastInstalledOn", baseDate as "baseInstalledOn", message as
     * "feedBackMessage", emailId as "userEmailId" and phone as "userPhone".
     */
    public static Request buildFeedbackInfoRequest(String imei, String osVersion, String
            deviceInfo, String platform, String deviceType, String appCode, String appVersion,
                                                   String installationMode, String mode, String
                                                           activationDate, String baseMode, String
                                                           basePlayStore, String baseDate, String message,
                                                   String emailId, String phone) {
        Request request = new Request();

        HashMap<String, String> requestParams = new HashMap<>();

        requestParams.put("imei", imei);
        requestParams.put("osVersion", osVersion);
        requestParams.put("deviceInfo", deviceInfo);
        requestParams.put("platform", platform);
        requestParams.put("deviceType", deviceType);
        requestParams.put("appCode", appCode);
        requestParams.put("appVersion", appVersion);
        requestParams.put("installationMode", installationMode);
        requestParams.put("playStore", mode);
        requestParams.put("lastInstalledOn", activationDate);
        requestParams.put("baseMode", baseMode);
        requestParams.put("basePlayStore", basePlayStore);
        requestParams.put("baseInstalledOn", baseDate);
        requestParams.put("feedBackMessage", message);
        requestParams.put("userEmailId", emailId);
        requestParams.put("userPhone", phone);

        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(requestParams);

        return request;
    }

    public static Request buildFetchPaxDetailsRequest(Context context, String ssoToken) {
        Request request = new Request();
        HashMap<String, String> params = new HashMap<>();
        params.put("ssoToken", ssoToken);
        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);

        return request;
    }

    public static Request buildFlightProcessRefundRequest(String mode, String ttid, String super_pnr) {
        Request request = new Request();
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("mode", mode);
        requestMap.put("ttid", ttid);
        requestMap.put("super_pnr", super_pnr);
        request.setRequestParams(requestMap);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * The caller's raw HashMap is passed to setRequestParams unchanged. Its keys and value types
     * are not checked here.
     */
    public static Request buildGetFlightStatsRequest(Context context, HashMap queryMap) {
        Request request = new Request();
        request.setRequestParams(queryMap);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * This overload delegates with ttid in the previousSuperPnrForFlights slot, an empty promocode
     * and paymentMode, both YLP flags false and ecashAvailable 0. Because ylpApplied is false, the
     * long builder skips its YLP branch, so no ylpApplied, disableYlp or promocode keys are sent.
     */
    public static Request buildGetPaymentInfoRequest(String superPNR, String versionNumber, String productCode,
                                                     String merchantCode, String ssoToken, String clientName,
                                                     String uuid
            , String pricingId, Context mContext, String ylpMax, String ttid, String bookingAmount, boolean isDomestic) {
        return buildGetPaymentInfoRequest(superPNR, versionNumber, productCode,
                merchantCode, ssoToken, clientName, uuid, pricingId, mContext, ylpMax, ttid, bookingAmount, isDomestic, "", false, false, "", 0);
    }

    /**
     * authProvider comes from the enum's value, and platform is always the literal "app android".
     * A null authProviderType throws before any key is stored.
     */
    public static Request buildGuestEmailPhoneNumberRequest(String userId, String mobileNum, String deviceId
            , String tokenId, AuthProviderType authProviderType) {
        Request request = new Request();

        HashMap<String, String> params = new HashMap<>();

        params.put("authProvider", authProviderType.getAuthProviderTypeValue());
        params.put("userId", userId);
        params.put("mobileNo", mobileNum);
        params.put("deviceId", deviceId);
        params.put("tokenId", tokenId);
        params.put("platform", "app android");

        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);

        return request;
    }

    /**
     * As with the flight-stats builder, the given map becomes the params unchanged.
     */
    public static Request buildHotelDetailsRequest(HashMap<String, String> queryMap) {
        Request request = new Request();
        request.setRequestParams(queryMap);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * The os argument is sent under the key "product".
     */
    public static Request buildIfUserFirstTime(String email, String os) {
        Request request = new Request();
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("product", os);
        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * imeiNo is stored under "imei". The other four arguments keep their parameter names as keys.
     */
    public static Request buildInstallReferrerRequest(String referrer, String deviceMailId, String dateOfAcquisition, String deviceId, String imeiNo) {
        Request request = new Request();
        HashMap<String, String> params = new HashMap<>();
        params.put("referrer", referrer);
        params.put("deviceMailId", deviceMailId);
        params.put("dateOfAcquisition", dateOfAcquisition);
        params.put("deviceId", deviceId);
        params.put("imei", imeiNo);
        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }


    public static Request buildLoginRequestWithAuthMode(String tokenId) {
        Request request = new Request();

        HashMap<String, String> params = new HashMap<>();
        params.put("tokenId", tokenId);

        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);

        return request;
    }

    /**
     * Params are attached only when both lat and lon are non-empty. For example, lat "28.6" with
     * an empty lon sends a POST with no params set. A null lat or lon throws NullPointerException
     * from equals.
     */
    public static Request buildOffersRequest(Context context, String lat, String lon) {
        Request request = new Request();

        if (!lat.equals("") && !lon.equals("")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("lat", lat);
            params.put("lon", lon);
            request.setRequestParams(params);
        }

        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * The two argument values are sent under the camel-case keys "integrityToken" and "nonce".
     */
    public static Request buildPlayIntegrityRequest(String integrity_token, String integrity_nonce) {
        Request request = new Request();

        HashMap<String, String> params = new HashMap<>();
        params.put("integrityToken", integrity_token);
        params.put("nonce", integrity_nonce);

        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);

        return request;
    }

    public static Request buildPopularPackagesRequest(String serviceCache, String count) {
        Request request = new Request();
        HashMap<String, String> params = new HashMap<>();
        params.put("serviceCache", serviceCache);
        params.put("count", count);
        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);

        return request;
    }

    /**
     * This produces the same shape as the contacts-sync builder: POST, null params and JSON
     * format.
     */
    public static Request buildPushNotificationRequest(String tokenId) {
        Request request = new Request();
        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(null);
        request.setRequestFormat(RequestFormat.JSON);
        return request;
    }

    public static Request buildPushNotificationsDeRegisterRequest(String tokenId, String platform, String status) {
        Request request = new Request();

        HashMap<String, String> requestMap = new HashMap<>();

        requestMap.put("tokenId", tokenId);
        requestMap.put("platform", platform);
        requestMap.put("status", status);

        request.setRequestParams(requestMap);
        request.setRequestMethod(RequestMethod.POST);

        return request;
    }

    /**
     * osType is sent as "platform" and deviceBrand as "deviceType". The other five arguments keep
     * their own names as keys.
     */
    public static Request buildPushNotificationsRegisterRequest(String deviceId, String tokenId, String
            userId, String appVersion, String osType, String deviceBrand, String osVersion) {
        Request request = new Request();

        HashMap<String, String> requestMap = new HashMap<>();

        requestMap.put("deviceId", deviceId);
        requestMap.put("tokenId", tokenId);
        requestMap.put("userId", userId);
        requestMap.put("appVersion", appVersion);
        requestMap.put("platform", osType);
        requestMap.put("deviceType", deviceBrand);
        requestMap.put("osVersion", osVersion);

        request.setRequestParams(requestMap);
        request.setRequestMethod(RequestMethod.POST);

        return request;
    }

    /**
     * Unlike most builders here, this one sets no request method, so the Request keeps whatever
     * method its constructor leaves.
     */
    public static Request buildResendBookedTicketEmailRequest(String ttid, String pricingId, String emailId) {
        Request request = new Request();

        HashMap<String, String> requestMap = new HashMap<>();

        requestMap.put("email", emailId);
        requestMap.put("ttid", ttid);
        requestMap.put("pricingId", pricingId);

        request.setRequestParams(requestMap);

        return request;
    }

    /**
     * This also sets no request method. isdCode is sent as "isd" and mobileNum as "mobile".
     */
    public static Request buildResendBookedTicketSmsRequest(String ttid, String pricingId, String mobileNum, String isdCode) {
        Request request = new Request();

        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("isd", isdCode);
        requestMap.put("ttid", ttid);
        requestMap.put("mobile", mobileNum);
        requestMap.put("pricingId", pricingId);

        request.setRequestParams(requestMap);

        return request;
    }

    /**
     * It takes no arguments and always sends the single entry "banner" = "banner".
     */
    public static Request buildThirdPartyBannerRequest() {
        Request request = new Request();
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("banner", "banner");
        request.setRequestParams(requestMap);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * The date keys are sent camel-cased as "checkInDate" and "checkOutDate", which differs from
     * the lower-case parameter names.
     */
    public static Request buildTopRatedHotelsRequest(String country,
                                                     String star,
                                                     String checkinDate,
                                                     String checkoutDate, String countryCode) {
        Request request = new Request();

        HashMap<String, String> params = new HashMap<>();
        params.put("country", country);
        params.put("star", star);
        params.put("checkInDate", checkinDate);
        params.put("checkOutDate", checkoutDate);
        params.put("countryCode", countryCode);

        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);

        return request;
    }

    /**
     * The params are an empty map rather than null, together with JSON format. The contacts-sync
     * builder passes null in the same position.
     */
    public static Request buildYatraVerifiedContactRequest(String tokenId) {
        Request request = new Request();

        HashMap<String, String> requestMap = new HashMap<>();

        request.setRequestMethod(RequestMethod.POST);

        request.setRequestParams(requestMap);

        request.setRequestFormat(RequestFormat.JSON);
        return request;
    }

    /**
     * The email is sent under "userEmail". The summary builder below sends the same value under
     * "emailId", so the two key names are not interchangeable.
     */
    public static Request buildeCashDetailRequest(Context mCntext, String emailId, String ssoToken) {
        Request requestObj = new Request();

        HashMap<String, String> emailMap = new HashMap<>();
        emailMap.put("userEmail", emailId);
        emailMap.put("ssoToken", ssoToken);

        requestObj.setRequestParams(emailMap);
        requestObj.setRequestMethod(RequestMethod.POST);
        return requestObj;
    }

    public static Request buildeCashSummaryDetailRequest(Context mCntext, String userEmail, String ssoToken) {
        Request requestObj = new Request();

        HashMap<String, String> emailMap = new HashMap<>();
        emailMap.put("emailId", userEmail);
        emailMap.put("ssoToken", ssoToken);
        requestObj.setRequestParams(emailMap);
        requestObj.setRequestMethod(RequestMethod.POST);
        return requestObj;
    }


    /**
     * The whole chain of stored promo-code objects sits inside the try. A failure at any link,
     * such as a null container, leaves the result as "". If getCategory itself returns null, null
     * is returned.
     */
    public static String getCategoryFromPromoCodeResponse(Context mContext) {
        String categoryFromUI = "";
        try {
            categoryFromUI = SharedPreferenceUtils.getPromoCodeResponseContainer(mContext).getPromoCodeResponse().getNewPromoCodeResponse().getCategory();
        } catch (Exception error) {
            // no stored promo code response; the category stays empty
        }

        return categoryFromUI;
    }


    /**
     * The map merges arguments with stored state. It adds the promo category when one is present
     * and YLP keys chosen by paymentMode. It always adds isPromoApplied, a ttid picked by product,
     * the logged-in user's email, the redeemed eCash amount and the previous wallet id.
     */
    public static Request buildGetPaymentInfoRequest(String superPNR, String versionNumber, String productCode,
                                                     String merchantCode, String ssoToken, String clientName,
                                                     String uuid, String pricingId, Context mContext, String ylpMax, String
                                                             previousSuperPnrForFlights, String bookingAmount,
                                                     boolean isDomestic, String promocode, boolean disableYlp, boolean
                                                             ylpApplied, String paymentMode, int ecashAvailable) {
        Request request = new Request();
        HashMap<String, String> requestHashMap = new HashMap<>();

        String categoryUI = getCategoryFromPromoCodeResponse(mContext);
        // The "category" key is left out entirely when the stored category is null or empty, so
        // the server sees no empty category value.
        if (!CommonUtils.isNullOrEmpty(categoryUI))
            requestHashMap.put("category", categoryUI);

        requestHashMap.put("superPnr", superPNR);
        requestHashMap.put("versionNo", versionNumber);
        requestHashMap.put("productCode", productCode);
        requestHashMap.put("merchantCode", merchantCode);
        requestHashMap.put("ssoToken", ssoToken);
        requestHashMap.put("client", clientName);
        requestHashMap.put("uuid", uuid);

        requestHashMap.put("pricingId", pricingId);
        // When ylpApplied is false or paymentMode is null, none of the three YLP keys is sent.
        // "eCash Redeemed" (case-insensitive) adds only ylpApplied=true. "CASH" adds disableYlp
        // and promocode, plus ylpApplied=true only when ecashAvailable > 0, so ecashAvailable 0
        // sends no ylpApplied. Any other mode adds nothing.
        if (ylpApplied && paymentMode != null) {
            if (paymentMode.equalsIgnoreCase("eCash Redeemed")) {
                requestHashMap.put("ylpApplied", "true");
            } else if (paymentMode.equalsIgnoreCase("CASH")) {
                // Appending "" turns the boolean into the text "true" or "false".
                requestHashMap.put("disableYlp", disableYlp + "");
                requestHashMap.put("promocode", promocode);
                if (ecashAvailable > 0) {
                    requestHashMap.put("ylpApplied", "true");
                }
            }

        }

        // isPromoApplied is sent on every call as the text "true" or "false".
        if(AppCommonUtils.isPromoCodeApplied(mContext)){
            requestHashMap.put("isPromoApplied", "true");
        } else {
            requestHashMap.put("isPromoApplied", "false");
        }

        // When productCode equals the flight product code for the given domestic flag, ttid comes
        // from the stored super PNR. Otherwise the passed previousSuperPnrForFlights is used. A
        // null flight product code would throw at equals.
        requestHashMap.put("ttid", PaymentUtils.getFlightProductCode(mContext, isDomestic).equals(productCode) ? SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(mContext) : previousSuperPnrForFlights);
        // The current user is dereferenced directly, so a null user from SharedPreferenceForLogin
        // throws NullPointerException here.
        requestHashMap.put("cust_email", SharedPreferenceForLogin.getCurrentUser(mContext).getEmailId());
        requestHashMap.put("bookingAmt", bookingAmount);
        // The stored redeemed amount is turned into text by concatenation, so 150 is sent as
        // "150".
        requestHashMap.put("cancelRedeemedAmount", SharedPreferenceForPayment.getECashRedeemed(mContext) + "");
        requestHashMap.put("ylp_max", ylpMax);
        requestHashMap.put("previous_wallet_id", SharedPreferenceForPayment.getWalletId(mContext));
        request.setRequestParams(requestHashMap);

        request.setRequestMethod(RequestMethod.POST);
        return request;
    }



}
