/*
 * Builds the POST Request objects the flight flow sends to its server: fare calendar, search,
 * persuasion, pricing, baggage, seat map, review save, booking and tracking. Each public method
 * fills a new HashMap of string parameters from its arguments, and some also read values through
 * Context-based preference helpers, before attaching the map to a fresh Request. The pricing
 * builders share getPricingParamMap for searchId, the comma-joined fare types and flight ids, and
 * the price. The GST pricing builder starts from buildNimbleFlightPriceRequest and then adds GST
 * fields to that request's parameters. The methods work only on local variables, so calls can come
 * in any order.
 */
package com.zalritro.flights.utils;

import android.content.Context;
import android.location.Location;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.FlightTripType;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.flights.models.AdditionalFlightSaveReviewRequestParams;
import com.zalritro.flights.models.SelectedSSR;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.gst.GstStateMachine;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.logging.DebugLog;

/**
 * Holds only static builders, and every Request built here is set to RequestMethod.POST.
 */
public class FlightServiceRequestBuilder extends RequestBuilder {
    /**
     * Writes ten GST keys, including "ref", into the caller's map and replaces any earlier values
     * under those keys. The replaceAll pattern escapes "+" because an unescaped "+" is a regex
     * quantifier. Every plus sign is removed, so "+44" is sent as "44". mobileCountryCode must not
     * be null or replaceAll throws a NullPointerException.
     */
    private static void addGSTDetails(String confirmationCheckBoxValue, String gstInputEmailId, String gstInputMobileNo, String gstInputCompanyName, String gstInputAddress
            , String gstInputRegistrationNo, String mobileCountryCode, String gstInputState, String gstInputCity, String gstInputPincode,HashMap<String, String> queryParams) {
        queryParams.put("gstMobileNo", gstInputMobileNo);
        queryParams.put("gstCompanyName", gstInputCompanyName);
        queryParams.put("gstCompanyAddress",gstInputAddress);

        queryParams.put("gstEmailId", gstInputEmailId);
        queryParams.put("gstNumber", gstInputRegistrationNo);
        queryParams.put("gstMobileIsd",mobileCountryCode.replaceAll("\\+",""));
        queryParams.put("gstState", gstInputState);
        queryParams.put("gstCity", gstInputCity);
        queryParams.put("gstPinCode", gstInputPincode);
        queryParams.put("ref", confirmationCheckBoxValue);

    }

    /**
     * The booleans are turned into strings by concatenation, so the server gets "true" or "false".
     * Null source, destination or trip type values are stored as null in the map.
     */
    public static Request buildFareCalendarRequest(String source, String destination, String flightTripType, boolean showOnwardFares, boolean showReturnFares) {
        Request request = new Request();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("destination", destination);
        queryParams.put("origin", source);
        queryParams.put("flightType", flightTripType);
        queryParams.put("showOnwardFares", showOnwardFares + "");
        queryParams.put("showReturnFares", showReturnFares + "");
        request.setRequestParams(queryParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Same parameters as the domestic calendar plus onwardDate. The concatenation with "" turns a
     * null date into the text "null" rather than leaving the key out.
     */
    public static Request buildFareCalendarRequestForInternational(String source, String destination, String flightTripType, boolean showOnwardFares, boolean showReturnFares, String onWardDate) {
        Request request = new Request();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("destination", destination);
        queryParams.put("origin", source);
        queryParams.put("flightType", flightTripType);
        queryParams.put("showOnwardFares", showOnwardFares + "");
        queryParams.put("showReturnFares", showReturnFares + "");
        queryParams.put("onwardDate", onWardDate + "");
        request.setRequestParams(queryParams);
        request.setRequestMethod(RequestMethod.POST);

        return request;
    }

    /**
     * needBaggageInfo is fixed at "true". The other three values go out unchanged, so flightIds
     * and supplierCodes must already be in the form the server expects.
     */
    public static Request buildFlightBaggageAndCancellationChargesRequest(String searchId, String flightIds, String supplierCodes, String domain) {
        Request request = new Request();
        HashMap<String, String> params = new HashMap<>();
        params.put("searchId", searchId);
        params.put("flightIdCSV", flightIds);
        params.put("supplierCode", supplierCodes);
        params.put("domain", domain);
        params.put("needBaggageInfo", "true");
        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Turns a return URL from the booking or payment step into booking parameters and then adds
     * the stored search id.
     */
    public static Request buildFlightBookingRequest(Context mContext, String redirectURL) {
        Request request = new Request();
        HashMap<String, String> params = new HashMap<>();
        // The query string (after the first "?" of a return URL, or all of the payment web view's
        // return query, which has none) is split by hand and not URL-decoded. A pair with no "="
        // or an empty value is dropped. A later pair with the same key replaces an earlier one. A value that
        // itself holds "=" keeps only the part before it, so "k=a=b" sends k as "a". redirectURL
        // must not be null.
        if (!redirectURL.isEmpty()) {
            String[] queryStrArr = redirectURL.substring(redirectURL.indexOf("?") + 1).split("&");
            for (int paramInd = 0; paramInd < queryStrArr.length; paramInd++) {
                String keyValStr = queryStrArr[paramInd];
                String[] keyVal = keyValStr.split("=");
                // With a pair such as "=v", the key is the empty string and the pair is still
                // stored under that empty key.
                if (!CommonUtils.isNullOrEmpty(keyVal[0]))
                    keyVal[0] = keyVal[0].trim();
                if ((keyVal.length > 1) && !CommonUtils.isNullOrEmpty(keyVal[1])) {
                    keyVal[1] = keyVal[1].trim();
                    params.put(keyVal[0], keyVal[1]);
                }
            }
        }
        DebugLog.debug("params = " + params);
        HashMap<String, String> queryParams = new HashMap<>();
        // The parsed parameters are copied first and the stored searchId is put afterwards, so it
        // replaces any searchId that came in the URL.
        queryParams.putAll(params);
        queryParams.put("searchId", SharedPreferenceUtils.getFlightSearchInternationId(mContext));
        request.setRequestParams(queryParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * sc must hold at least one code. Only the first two are used: {"A","B","C"} gives "A,B" and
     * {"A","A"} gives "A". emailId is sent only when non-empty.
     */
    public static Request buildFlightPriceRequest(String searchId, FlightFareType passengerType[], String[] flightIds, float totalFlightPrice, String[] sc, String email, String supplierCode, String rphNode) {
        Request request = new Request();
        String sc1 = sc[0];
        if ((sc.length > 1) && !sc1.equals(sc[1]))
            sc1 = sc1 + "," + sc[1];
        HashMap<String, String> queryParams = getPricingParamMap(searchId, passengerType, flightIds, totalFlightPrice);
        queryParams.put("sc", sc1);
        queryParams.put("ajx", "true");
        if (!CommonUtils.isNullOrEmpty(email))
            queryParams.put("emailId", email);

        queryParams.put("mode", "Background");
        queryParams.put("bpc", "false");

        // rphNodes is sent only when both parts are present, joined as "node|supplier". With
        // either part missing, the key is left out.
        if ((!CommonUtils.isNullOrEmpty(rphNode)) && (!CommonUtils.isNullOrEmpty(supplierCode))) {
            queryParams.put("rphNodes", rphNode + "|" + supplierCode);
        }

        request.setRequestParams(queryParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Rebuilds a background price request from a URL's query parameters. Only searchId,
     * flightIdCSV, flightPrice and sc are passed on. Each missing key falls back to "".
     */
    public static Request buildFlightPriceRequestFromURL(String redirectURL, Context mContext) {
        Map<String, List<String>> queryParamMap = AppCommonUtils.getQueryParams(redirectURL);
        String searchId = "";
        if (queryParamMap.containsKey("searchId"))
            searchId = queryParamMap.get("searchId").get(0);

        if (queryParamMap.containsKey("userId")) {
            String userId = queryParamMap.get("userId").get(0);
        }

        if (queryParamMap.containsKey("unique")) {
            String unique = queryParamMap.get("unique").get(0);
        }

        if (queryParamMap.containsKey("mode")) {
            String mode = queryParamMap.get("mode").get(0);
        }

        if (queryParamMap.containsKey("isSR")) {
            String isSR = queryParamMap.get("isSR").get(0);
        }

        if (queryParamMap.containsKey("bpc")) {
            String bpc = queryParamMap.get("bpc").get(0);
        }
        String unique = "";
        if (queryParamMap.containsKey("flightIdCSV"))
            unique = queryParamMap.get("flightIdCSV").get(0);
        String flightPriceStr = "";
        // A URL without flightPrice leaves flightPriceStr empty, and Float.parseFloat("") then
        // throws a NumberFormatException.
        if (queryParamMap.containsKey("flightPrice"))
            flightPriceStr = queryParamMap.get("flightPrice").get(0);
        String supplier = "";
        if (queryParamMap.containsKey("sc"))
            supplier = queryParamMap.get("sc").get(0);
        if (queryParamMap.containsKey("isPartial")) {
            String isPartial = queryParamMap.get("isPartial").get(0);
        }
        UserDetails loginResponse = SharedPreferenceForLogin.getCurrentUser(mContext);
        String email = "";
        // An email is sent only for a signed-in user who is not a guest and has an email id.
        // Otherwise it stays "" and emailId is left out.
        if ((loginResponse != null) && (loginResponse.getEmailId() != null) && !SharedPreferenceForLogin.isCurrentUserGuest(mContext))
            email = loginResponse.getEmailId();
        // The flightIdCSV value is passed both as the single flight id and as the supplierCode
        // argument. The fare type is always normal, dfc is false and specialFareType is empty.
        return buildNimbleFlightPriceRequestBackground(searchId, new FlightFareType[]{FlightFareType.NORMAL_FARE}, new String[]{unique}, Float.parseFloat(flightPriceStr), new String[]{supplier}, email, unique, false, "");
    }

    /**
     * All nine values go out unchanged under the server's key names. HashMap accepts nulls, so a
     * null argument is stored as a null value.
     */
    public static Request buildFlightSeatMapRequest(String cabinClass, String depDateTime, String flightNumber, String resBookDesigCode, String depLocationCode, String arrLocationCode, String oac, String pid, String superPnr) {
        Request request = new Request();
        HashMap<String, String> reqParams = new HashMap<>();
        reqParams.put("cabin", cabinClass);
        reqParams.put("departureDateTime", depDateTime);
        reqParams.put("flightNumber", flightNumber);
        reqParams.put("resBookDesigCode", resBookDesigCode);
        reqParams.put("depLocationCode", depLocationCode);
        reqParams.put("arrivalLocationCode", arrLocationCode);
        reqParams.put("oac", oac);
        reqParams.put("pid", pid);
        reqParams.put("superPnr", superPnr);
        request.setRequestParams(reqParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Adds GST data to a nimble price request according to the GST state. States 1 and 4 add the
     * full GST details, state 3 adds only "ref", and any other state leaves the pricing parameters
     * as built.
     */
    public static Request buildGSTFlightPriceRequest(GstStateMachine.GstState gstFlightPriceState, String confirmationCheckBoxValue, String searchId, FlightFareType passengerType[], String[] flightIds,
                                                     String supplierCode, float totalFlightPrice, String[] sc, String email, String gstInputMobileNo, String gstInputCompanyName,
                                                     String gstInputAddress, String gstInputRegistrationNo, String mobileCountryCode, String gstInputState, String gstInputCity
            , String gstInputPincode, String gstInputEmailId, String supplierFetchStatus, String rphNodes) {

        // Pricing keys come first so that the GST keys written below sit alongside them in the
        // same request's parameters.
        Request request = buildNimbleFlightPriceRequest(searchId, passengerType, flightIds, totalFlightPrice, sc, email, supplierCode,supplierFetchStatus,rphNodes);

        HashMap<String, String> queryParams = request.getRequestParams();

        switch (gstFlightPriceState.getState()) {
            case 1:
                addGSTDetails(confirmationCheckBoxValue, gstInputEmailId, gstInputMobileNo, gstInputCompanyName, gstInputAddress, gstInputRegistrationNo,
                        mobileCountryCode, gstInputState, gstInputCity, gstInputPincode, queryParams);
                break;

            case 3:
                queryParams.put("ref", confirmationCheckBoxValue);
                break;
            case 4:
                addGSTDetails(confirmationCheckBoxValue, gstInputEmailId, gstInputMobileNo, gstInputCompanyName, gstInputAddress, gstInputRegistrationNo,
                        mobileCountryCode, gstInputState, gstInputCity, gstInputPincode, queryParams);
                break;
        }
        return request;

    }

    /**
     * The search id is sent twice, under "searchId" and under "msid".
     */
    public static Request buildInternationalBrandedFareRequest(String searchId, String flightIds, String supplierCodes, String fareRules) {
        Request request = new Request();
        HashMap<String, String> params = new HashMap<>();
        params.put("sc", supplierCodes);
        params.put("searchId", searchId);
        params.put("msid", searchId);
        params.put("flightIdCSV", flightIds);
        params.put("fareRules", fareRules);

        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Unlike buildFlightPriceRequest, every supplier code is joined, with no removal of repeats:
     * {"A","B","A"} gives "A,B,A". rphNodes is sent as given, without the supplier suffix.
     */
    public static Request buildNimbleFlightPriceRequest(String searchId, FlightFareType passengerType[], String[] flightIds, float totalFlightPrice, String[] sc, String email, String supplierCode,String supplierFetchStatus,String rphNodes) {
        Request request = new Request();
        String scTemp = "";
        try {
            for (int index = 0; index < sc.length; index++) {
                scTemp = scTemp + sc[index] + ",";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            String sc1 = sc[0];
            if ((sc.length > 1) && !sc1.equals(sc[1]))
                sc1 = sc1 + "," + sc[1];
            scTemp = sc1;
        }
        HashMap<String, String> queryParams = getPricingParamMap(searchId, passengerType, flightIds, totalFlightPrice);
        queryParams.put("sc", scTemp.substring(0, scTemp.length() - 1));
        queryParams.put("ajx", "true");
        if (!CommonUtils.isNullOrEmpty(email))
            queryParams.put("emailId", email);

        queryParams.put("mode", "Background");
        queryParams.put("bpc", "false");

        // FlightIDCSV_Supplier is always put, even when supplierCode is null or empty.
        queryParams.put("FlightIDCSV_Supplier", supplierCode);

        if(!CommonUtils.isNullOrEmpty(rphNodes)) {
            queryParams.put("rphNodes", rphNodes);
        }

        // The supplier fetch status goes out as "dfc" only when non-empty. The background builder
        // instead always sends dfc as a boolean.
        if(!CommonUtils.isNullOrEmpty(supplierFetchStatus)) {
            queryParams.put("dfc", supplierFetchStatus);
        }

        request.setRequestParams(queryParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Background variant used by buildFlightPriceRequestFromURL. Like buildFlightPriceRequest, it
     * uses only the first two supplier codes. It always sends dfc as "true" or "false" and always
     * sends specialFareType, even when that is empty.
     */
    public static Request buildNimbleFlightPriceRequestBackground(String searchId, FlightFareType passengerType[], String[] flightIds, float totalFlightPrice, String[] sc, String email, String supplierCode, boolean isDfcFlights, String specialFareType) {
        Request request = new Request();
        String scTemp = "";
        String sc1 = sc[0];
        if ((sc.length > 1) && !sc1.equals(sc[1]))
            sc1 = sc1 + "," + sc[1];
        scTemp = sc1;


        HashMap<String, String> queryParams = getPricingParamMap(searchId, passengerType, flightIds, totalFlightPrice);
        queryParams.put("sc", scTemp);
        queryParams.put("ajx", "true");
        if (!CommonUtils.isNullOrEmpty(email))
            queryParams.put("emailId", email);

        queryParams.put("mode", "Background");
        queryParams.put("bpc", "false");

        queryParams.put("FlightIDCSV_Supplier", supplierCode);

        queryParams.put("dfc", String.valueOf(isDfcFlights));
        queryParams.put("specialFareType", specialFareType);

        request.setRequestParams(queryParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * nlp_chat_key is left out only when null. An empty key is still sent.
     */
    public static Request buildNlpTextSearchRequest(String sentence, String nlp_chat_key) {
        Request request = new Request();
        HashMap<String, String> params = new HashMap<>();
        params.put("sentence", sentence);
        if(nlp_chat_key != null) {
            params.put("nlp_chat_key", nlp_chat_key);
        }
        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    public static Request buildPersuasionRequest(String source, String destination, Date startDate, Date endDate, int nop[], boolean isRoundTrip, String travelClass) {
        // Spaces are removed before the comparison, so "Premium economy" becomes "Premiumeconomy",
        // matches case-insensitively and is sent as "Special". travelClass must not be null.
        travelClass=travelClass.replace(" ","");
        travelClass=travelClass.trim();
        // premium economy is sent as "Special"
        if("PremiumEconomy".equalsIgnoreCase(travelClass)||"Premium Economy".equalsIgnoreCase(travelClass)){
            travelClass="Special";
        }


        Request request = new Request();
        HashMap<String, String> params = new HashMap<>();
        // type is "R" for a round trip and "O" otherwise. The return date is still sent only when
        // endDate is non-null, whatever the trip type.
        if (isRoundTrip) {
            params.put("type", "R");
        } else {
            params.put("type", "O");
        }
        params.put("origin", source);
        params.put("destination", destination);

        params.put("flight_depart_date", FlightCommonUtils.convertDateToSearchFlightFormat(startDate));
        if (endDate != null)
            params.put("flight_return_date", FlightCommonUtils.convertDateToSearchFlightFormat(endDate));

        // nop must have at least three entries, read in order as adults, children and infants. A
        // shorter array throws ArrayIndexOutOfBoundsException.
        params.put("ADT", nop[0] + "");
        params.put("CHD", nop[1] + "");
        params.put("INF", nop[2] + "");
        params.put("class", travelClass);

        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Builds the flight search request as an indexed trip list. Leg 0 is always the outbound trip.
     * A round trip adds leg 1 with origin and destination swapped and endDate as its departure.
     */
    public static Request buildPrestoFlightSearchRequest(String source, String destination, Date startDate, Date endDate
            ,int passengersCount[], boolean roundTrip, String userSelectedFlightClass
            , boolean internationalFlights, int pollInterval, Location location, boolean locationSent
            , Context activityContext, String dealCodes) {
        userSelectedFlightClass=userSelectedFlightClass.replace(" ","");
        userSelectedFlightClass=userSelectedFlightClass.trim();
        // premium economy is sent as "Special"
        if("PremiumEconomy".equalsIgnoreCase(userSelectedFlightClass)||"Premium Economy".equalsIgnoreCase(userSelectedFlightClass)){
            userSelectedFlightClass="Special";
        }

        Request request = new Request();
        HashMap<String, String> queryParams = new HashMap<>();
        String tripType = FlightTripType.ONEWAY.getTripTypeValue();
        if (roundTrip) {
            tripType = FlightTripType.ROUNDTRIP.getTripTypeValue();
            queryParams.put("tripList[1].origin", destination);
            queryParams.put("tripList[1].destination", source);
            queryParams.put("tripList[1].departureDate", FlightCommonUtils.convertDateToSearchFlightFormat(endDate));
        }
        queryParams.put("tripType", tripType);
        queryParams.put("tripList[0].origin", source);
        queryParams.put("tripList[0].destination", destination);
        queryParams.put("tripList[0].departureDate", FlightCommonUtils.convertDateToSearchFlightFormat(startDate));

        // passengersCount is read like nop in the persuasion request: adults, children and infants
        // at indices 0, 1 and 2. pollInterval goes out as expectedRespTime.
        queryParams.put("noOfAdults", passengersCount[0] + "");
        queryParams.put("noOfChildren", passengersCount[1] + "");
        queryParams.put("noOfInfants", passengersCount[2] + "");
        queryParams.put("expectedRespTime", pollInterval + "");
        queryParams.put("travelClass", userSelectedFlightClass);
        queryParams.put("enableMulti", "true");

        // The domain is "INT" or "DOM". The boolean passed to buildUserTypeParams matches that
        // choice, and the deal codes are sent as specialFareType only on domestic searches.
        if (internationalFlights) {
            queryParams.put("domain", "INT");
            queryParams.putAll(AppCommonUtils.buildUserTypeParams(activityContext, true));
        } else {

            queryParams.put("domain", "DOM");
            queryParams.putAll(AppCommonUtils.buildUserTypeParams(activityContext, false));
            queryParams.put("specialFareType", dealCodes);
        }

        // Location keys are added only when latLongPassingStatus allows it. Coordinates go out
        // only the first time, while locationSent is false and a location exists. Later searches,
        // or a missing location, send firstTimeLocation "false" with no coordinates.
        if (CommonUtils.latLongPassingStatus(activityContext)) {
            if (!locationSent && location != null) {

                queryParams.put("latitude", location.getLatitude() + "");
                queryParams.put("longitude", location.getLongitude() + "");
                queryParams.put("firstTimeLocation", "true");
            } else {
                queryParams.put("firstTimeLocation", "false");
            }
        }

        // The meta deep-link value is sent as "ci" only when it is non-null and non-empty. It is
        // read again for each check and for the put.
        if (FlightSharedPreferenceUtils.getFlightMetaDeepLinkValue(activityContext) != null && FlightSharedPreferenceUtils.getFlightMetaDeepLinkValue(activityContext).length() > 0) {
            queryParams.put("ci", FlightSharedPreferenceUtils.getFlightMetaDeepLinkValue(activityContext));
        }

        request.setRequestParams(queryParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Builds the review-save request. Only the JSON, pricing id and superPnr are always set.
     * Promo, eCash, wallet and booking fields are added only when the additional-params object is
     * non-null.
     */
    public static Request buildSaveFlightReviewDetailsRequest(String pricingId, String reviewJson, String superPnr, AdditionalFlightSaveReviewRequestParams additionalFlightSaveReviewRequestParams,Context context, ArrayList<SelectedSSR> selectedSsrArrayList) {
        Request request = new Request();
        HashMap<String, String> params = new HashMap<>();
        try {
            // The review JSON is URL-encoded with Java's "utf8" charset alias. If encoding fails,
            // the error is logged and reviewJson is left out while the request is still built.
            params.put("reviewJson", URLEncoder.encode(reviewJson, "utf8"));
        } catch (UnsupportedEncodingException enc) {
            DebugLog.error(enc.getMessage());
        }
        params.put("pricingId", pricingId);
        params.put("superPnr", superPnr);

        if( additionalFlightSaveReviewRequestParams != null) {
            String category = getCategoryFromPromoCodeResponse(context);
            if (!CommonUtils.isNullOrEmpty(category)) {
                params.put("category", category);
            }
            params.put("versionNo", additionalFlightSaveReviewRequestParams.getVersionNo());
            params.put("productCode", additionalFlightSaveReviewRequestParams.getProductCode());
            params.put("merchantCode", additionalFlightSaveReviewRequestParams.getMerchantCode());
            params.put("ssoToken", additionalFlightSaveReviewRequestParams.getSsoToken());
            params.put("client", additionalFlightSaveReviewRequestParams.getClient());
            params.put("uuid", additionalFlightSaveReviewRequestParams.getUuid());

            // Promo fields apply only to flight-line requests with a promo type. "eCash Redeemed"
            // always sets ylpApplied to "true". The "CASH" handling depends on the
            // continue-without-promocode flag.
            if(additionalFlightSaveReviewRequestParams.isFromFlightLob()&& additionalFlightSaveReviewRequestParams.getPromoType()!=null) {
                // When the user chose to continue without a promocode, "CASH" forces disableYlp to
                // "false" and the promocode to empty. It also sends ylpApplied "false" when eCash
                // to redeem is above zero.
                if (AppCommonsSharedPreference.isContinueWithoutPromocodeAction(context)) {
                    if (additionalFlightSaveReviewRequestParams.getPromoType().equalsIgnoreCase("eCash Redeemed")) {
                        params.put("ylpApplied", "true");
                    } else if (additionalFlightSaveReviewRequestParams.getPromoType().equalsIgnoreCase("CASH")) {
                        params.put("disableYlp", "false");
                        params.put("promocode", "");
                        if (additionalFlightSaveReviewRequestParams.geteCashtoRedeemed() > 0) {
                            params.put("ylpApplied", "false");

                        }
                    }
                }else {
                    // Without that choice, "CASH" passes the object's own disableYlp and
                    // promocode. It sends ylpApplied "true" when eCash to redeem is above zero,
                    // and at zero ylpApplied is left out.
                    if (additionalFlightSaveReviewRequestParams.getPromoType().equalsIgnoreCase("eCash Redeemed")) {
                        params.put("ylpApplied", "true");
                    } else if (additionalFlightSaveReviewRequestParams.getPromoType().equalsIgnoreCase("CASH")) {
                        params.put("disableYlp", additionalFlightSaveReviewRequestParams.isDisableYlp() + "");
                        params.put("promocode", additionalFlightSaveReviewRequestParams.getPromocode());
                        if (additionalFlightSaveReviewRequestParams.geteCashtoRedeemed() > 0) {
                            params.put("ylpApplied", "true");
                        }
                    }

                }

            }

            // As a result, isPromoApplied is "true" only when the user did not continue without a
            // promocode and a promo code is applied. Every other combination sends "false".
            if(AppCommonsSharedPreference.isContinueWithoutPromocodeAction(context)){
                if(AppCommonUtils.isPromoCodeApplied(context)){
                    params.put("isPromoApplied", "false");

                }else {
                    params.put("isPromoApplied", "false");
                }
            }else {
                if (AppCommonUtils.isPromoCodeApplied(context)) {
                    params.put("isPromoApplied", "true");
                } else {
                    params.put("isPromoApplied", "false");
                }
            }
            String flightProductCodeBasedOnInternationalFlight = PaymentUtils.getFlightProductCode(context,additionalFlightSaveReviewRequestParams.isInternational());
            // ttid carries the stored superPnr only when the product code equals the flight
            // product code for the domestic or international flag. Otherwise it is sent as "".
            params.put("ttid", (flightProductCodeBasedOnInternationalFlight.equals(additionalFlightSaveReviewRequestParams.getProductCode()))?SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context):"");
            // getCurrentUser must return a user here, or getEmailId throws a NullPointerException.
            params.put("cust_email",SharedPreferenceForLogin.getCurrentUser(context).getEmailId());
            params.put("bookingAmt",additionalFlightSaveReviewRequestParams.getAmount());
            // The eCash amount stored in payment preferences is sent as cancelRedeemedAmount,
            // turned into text by concatenation.
            params.put("cancelRedeemedAmount",SharedPreferenceForPayment.getECashRedeemed(context)+"");
            params.put("ylp_max",additionalFlightSaveReviewRequestParams.getYlp_max());
            params.put("previous_wallet_id",SharedPreferenceForPayment.getWalletId(context));

        }

        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);
        return request;

    }

    /**
     * The search text goes out unchanged under "key". Null is stored as a null value.
     */
    public static Request buildSearchAirportNearByLocationRequest(String searchKeyText) {

        Request request = new Request();
        HashMap<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("key", searchKeyText);
        request.setRequestParams(reqParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Sends no parameters. The request carries only the POST method.
     */
    public static Request buildTodaysPromoListRequest() {
        Request request = new Request();
        HashMap<String, String> reqParams = new HashMap<String, String>();
        request.setRequestParams(reqParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Both identifiers are read from payment preferences at call time, so they reflect whatever
     * booking was stored last.
     */
    public static Request buildTrackTravelPageRequest(Context context) {
        Request request = new Request();
        HashMap<String, String> reqParams = new HashMap<String, String>();
        reqParams.put("superPnr", SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context));
        reqParams.put("pricingId", SharedPreferenceForPayment.getAppropriateFlightPricingIdBasedOnPartialPaymentOrNot(context));
        request.setRequestParams(reqParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Joins each array with commas and then cuts the final comma, so flight ids {"F1","F2"} give
     * "F1,F2". An empty array makes the substring throw StringIndexOutOfBoundsException. A price
     * of 4500f is sent as "4500.0".
     */
    private static HashMap<String, String> getPricingParamMap(String searchId, FlightFareType[] passengerType, String[] flightIds, float totalFlightPrice) {
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("searchId", searchId);
        String csvPassengerType = "";
        for (int i = 0; i < passengerType.length; i++) {
            csvPassengerType += passengerType[i].getFlightFareTypeValue() + ",";
        }
        String csvflightIds = "";
        for (int i = 0; i < flightIds.length; i++) {
            csvflightIds += flightIds[i] + ",";
        }
        queryParams.put("flightTypeCSV", csvPassengerType.substring(0, csvPassengerType.length() - 1));
        queryParams.put("flightIdCSV", csvflightIds.substring(0, csvflightIds.length() - 1));
        queryParams.put("flightPrice", totalFlightPrice + "");
        return queryParams;
    }

    /**
     * build service request for the flight booking call using request params
     */
    public static Request buildFlightBookingRequest(HashMap<String, String> reqParams) {
        // Unlike the Context overload, this one adds no searchId and uses the caller's map as
        // given.
        Request request = new Request();
        request.setRequestParams(reqParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }
}
