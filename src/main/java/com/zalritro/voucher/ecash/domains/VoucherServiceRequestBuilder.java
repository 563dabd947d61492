/*
 * Builds POST network requests for the voucher and ecash screens, each method assembling a map of
 * form parameters on a new Request. All but one method build their parameter map from scratch. The
 * save-voucher path turns a GiftVoucher2 cart into a SaveVoucherDetailsPOJO through
 * getPayNowRequestString and preparePurchasedVouchersList. It then serialises that object with
 * Gson, URL-encodes it and swaps '+' for '%20'. The payment-response overload splits a gateway
 * query string into parameters and adds the stored search id. The methods share no state and can
 * be called in any order.
 */
package com.zalritro.voucher.ecash.domains;

import android.content.Context;

import com.google.gson.Gson;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import giftvoucher.model.GiftVoucher2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.logging.DebugLog;

public class VoucherServiceRequestBuilder {

    /**
     * Sends the fixed companyId together with the booking reference; a null bookingRef is kept as
     * a null value, which HashMap allows.
     */
    public static Request buildMyBookedVoucherDetailsRequest(String bookingRef) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("companyId", "YT");
        requestParams.put("bookingRef", bookingRef);
        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(requestParams);
        return request;
    }

    public static Request buildMyBookedVoucherRequest() {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("companyId", "YT");
        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(requestParams);
        return request;
    }

    /**
     * An empty map is set, so this request carries no form fields.
     */
    public static Request buildVoucherListRequest() {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(requestParams);
        return request;
    }

    /**
     * getCurrentUser(context) is dereferenced without a null check, so a current user must exist.
     * If encoding throws, payNowRequest is absent from the map but every other parameter is still
     * sent.
     */
    public static Request buildSaveVoucherDetailsRequest(Context context, GiftVoucher2 giftVoucher2) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        try {
            // URLEncoder writes a space as '+', and a literal '+' in the JSON is already encoded
            // as %2B, so the swap only changes spaces. Example: {"a":"b c"} encodes to
            // %7B%22a%22%3A%22b+c%22%7D and is sent as %7B%22a%22%3A%22b%20c%22%7D.
            requestParams.put("payNowRequest", replacePlusSignBySpace(URLEncoder.encode(getPayNowRequestString(giftVoucher2), "utf8")));
        } catch (UnsupportedEncodingException e) {
            DebugLog.error(e.getMessage());
        }
        // Appending an empty string turns whatever the getter returns into its string form.
        requestParams.put("voucherCashAmount", giftVoucher2.getGrossCashPaid() + "");
        requestParams.put("cust_email", SharedPreferenceForLogin.getCurrentUser(context).getEmailId());
        requestParams.put("merchantCode", "yatra");
        requestParams.put("productCode", "mvoucherandroid");
        requestParams.put("client", "APP");
        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(requestParams);
        return request;
    }

    /**
     * Gross cash and total cash both come from getGrossCashPaid, so the two fields always match in
     * the payload.
     */
    private static String getPayNowRequestString(GiftVoucher2 giftVoucher2) {
        SaveVoucherDetailsPOJO saveVoucherDetailsPOJO = new SaveVoucherDetailsPOJO();
        saveVoucherDetailsPOJO.setGrossCashTobePaid(giftVoucher2.getGrossCashPaid());
        saveVoucherDetailsPOJO.setTotalCashToBePaid(giftVoucher2.getGrossCashPaid());
        saveVoucherDetailsPOJO.setTotalECashToBePaid(giftVoucher2.getEcashPaid());
        saveVoucherDetailsPOJO.setTotalGstToBePaid(giftVoucher2.getGstPaid());
        saveVoucherDetailsPOJO.setTotalHandlingChargesTobePaid(giftVoucher2.getHandlingChargesPaid());
        // Debug builds return to the internal payment host
        saveVoucherDetailsPOJO.setrUrl(!NetworkUtils.isDebugBuild ? "https://secure.bookingsite.example/ccwebapp/mobile/voucher/mvoucherandroid/responsePaymentHandler3.htm?sessionId=" + ServiceRequest.getSessionId() :
                "https://172.16.6.15:3499/ccwebapp/mobile/voucher/mvoucherandroid/responsePaymentHandler3.htm?sessionId=" + ServiceRequest.getSessionId());
        // The list is filled in place before being attached, so it is complete by the time Gson
        // serialises the POJO.
        ArrayList<PurchasedVoucher> purchasedVouchers = new ArrayList<>();
        preparePurchasedVouchersList(purchasedVouchers, giftVoucher2);
        saveVoucherDetailsPOJO.setPurchasedVouchers(purchasedVouchers);
        return new Gson().toJson(saveVoucherDetailsPOJO);
    }

    /**
     * Adds one PurchasedVoucher for each value of the cart's voucher map, in the map's iteration
     * order; the keys are never read. An empty map leaves the list empty.
     */
    private static void preparePurchasedVouchersList(List<PurchasedVoucher> purchasedVouchers, GiftVoucher2 giftVoucher2) {
        Iterator<Map.Entry<String, GiftVoucher2>> iterator = giftVoucher2.getVoucherMap().entrySet().iterator();
        while (iterator.hasNext()) {
            PurchasedVoucher purchasedVoucher = new PurchasedVoucher();
            Map.Entry<String, GiftVoucher2> pairs = iterator.next();
            GiftVoucher2 voucher = pairs.getValue();
            // Availability is always sent as 0, the voucher number is sent as productCode and the
            // brand as vendorName.
            purchasedVoucher.setAvailabilityCount(0);
            purchasedVoucher.setCashToBePaid(voucher.getCashPaid());
            purchasedVoucher.setECashToBePaid(voucher.getEcashPaid());
            purchasedVoucher.setGstToBePaid(voucher.getGstPaid());
            purchasedVoucher.setHandlingChargesTobePaid(voucher.getHandlingChargesPaid());
            purchasedVoucher.setProductCode(voucher.getVoucherNo());
            purchasedVoucher.setPurchaseCount(voucher.getCount());
            purchasedVoucher.setVendorName(voucher.getVoucherBrand());
            purchasedVoucher.setVoucherCashValue(voucher.getVoucherValue());
            purchasedVouchers.add(purchasedVoucher);
        }
    }

    /**
     * Sends the caller's parameters and adds nothing of its own.
     */
    public static Request paymentVoucherPurchaseRequest(HashMap<String, String> params) {
        Request request = new Request();
        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Only the text after the first '?' is parsed, so a response without '?' gives a request whose
     * only field is searchId. A pair with no value is dropped, and a value that contains '=' keeps
     * only the text before its second '='. Example: "x?a=1&b=&c=2" gives {a=1, c=2}.
     */
    public static Request paymentVoucherPurchaseRequest(Context context, String pgresponse) {
        Request request = new Request();
        HashMap<String, String> response = new HashMap<String, String>();
        // Parse the query part of the gateway response into key/value pairs
        if (pgresponse.contains("?")) {
            String paramString = pgresponse.substring(pgresponse.indexOf("?")+1);
            String paramsUnretrieved[] = paramString.split("&");
            for (int i = 0; i < paramsUnretrieved.length; i++) {
                String paramPair[] = paramsUnretrieved[i].split("=");
                if (!CommonUtils.isNullOrEmpty(paramPair[0]))
                    paramPair[0] = paramPair[0].trim();
                if (paramPair.length > 1 && !CommonUtils.isNullOrEmpty(paramPair[1])) {
                    paramPair[1] = paramPair[1].trim();
                    response.put(paramPair[0], paramPair[1]);
                }
            }
        }
        DebugLog.debug("params = " + response);
        // searchId is put after the parsed pairs, so it replaces any searchId the gateway response
        // carried.
        HashMap<String, String> params = new HashMap<String, String>();
        params.putAll(response);
        params.put("searchId", SharedPreferenceUtils.getFlightSearchInternationId(context));
        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Null and empty strings are returned unchanged.
     */
    private static String replacePlusSignBySpace(String value) {
        if (value != null && !value.isEmpty()) {
            return value.replaceAll("\\+", "%20");
        } else {
            return value;
        }
    }

    public static Request buildVoucherTransactionsRequest() {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(requestParams);
        return request;
    }

    /**
     * All four values are sent exactly as given, with no checks or conversion.
     */
    public static Request transferEcashRequest(String fromEmail, String toEmail, String ecash, String ylpMax) {
        Request request = new Request();
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("fromEmail", fromEmail);
        requestParams.put("toEmail", toEmail);
        requestParams.put("ecash", ecash);
        requestParams.put("ylpMax", ylpMax);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }
}
