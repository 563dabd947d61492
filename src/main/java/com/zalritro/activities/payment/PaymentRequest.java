/*
 * Builds the JSON request bodies for activity booking, proceed-to-pay and passenger update calls.
 * Every builder first loads the cached price-and-availability response through getPNAResponse and
 * copies its reference number into the body. That response must already be saved in
 * ServicesPrefStorage. prepareUpdatePaxRequest also needs a saved product-types request, a
 * logged-in user and at least one stored passenger. It adds any GST details and the promo values
 * held in shared preferences.
 */
package com.zalritro.activities.payment;

import android.content.Context;

import com.google.gson.Gson;
import com.zalritro.activities.services.ServicesPrefStorage;
import com.zalritro.activities.tourgrade.ProductPriceAvailabilityContainer;
import com.zalritro.activities.tourgrade.ProductTypeRequestModel;
import com.zalritro.activities.travellerdetails.HotelPickupRequestItem;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.login.domains.GSTDetails;
import com.zalritro.login.domains.GSTLoginPrefs;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.gst.GstDetailsStorage;
import com.zalritro.login.gst.GstStateMachine;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.HashMap;
import java.util.List;

import app.logging.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentRequest {

    /**
     * Static, so it keeps the raw string from the most recent buildActivityBookingRequest(Context,
     * String) call, shared by all callers.
     */
    static String testString = "";

    public static JSONObject buildActivityBookingRequest(Context ctx, String testString) {

        // The raw argument is stored before the local copy is cut down to its query part below.
        PaymentRequest.testString = testString;

        JSONObject jsonRequest = new JSONObject();
        HashMap<String,String> paymentResponseObject = new HashMap<>();

        // Only text after the first "?" is parsed; for "pay?status=ok&txn= 42 &flag" the map
        // becomes {status=ok, txn=42}, because "flag" has no "=" and is skipped. Without a "?" the
        // map stays empty.
        if (testString.contains("?")) {
            int idx = testString.indexOf("?");
            testString = testString.substring(idx + 1);
            String[] parts = testString.split("&");
            for (int i = 0; i < parts.length; i++) {
                // split("=") keeps only the text between the first and second "=", so "a=b=c"
                // stores a=b. A later duplicate key overwrites the earlier one in the HashMap.
                String[] keyValue = parts[i].split("=");
                String key = keyValue[0];
                // "=x" yields an empty key that is stored as is; only non-empty keys are trimmed.
                if (!CommonUtils.isNullOrEmpty(key)) {
                    key = key.trim();
                }
                if (keyValue.length > 1) {
                    String value = keyValue[1];
                    // Pairs whose value is empty, such as "k=", are left out of the map.
                    if (!CommonUtils.isNullOrEmpty(value)) {
                        value = value.trim();
                        paymentResponseObject.put(key, value);
                    }
                }
            }
        }

        String reference_number = "";
        // Only JSONException is caught here, so on that failure the caller gets an object that may
        // lack one or both keys.
        try {
            ProductPriceAvailabilityContainer pna = getPNAResponse(ctx);
            reference_number                      = pna.getResponse().getPriceAndAvailability().getReferenceNumber();
            jsonRequest.put("referenceNumber", reference_number);
            jsonRequest.put("paymentResponseObject",new JSONObject(paymentResponseObject));
        }
        catch (JSONException ex){
            DebugLog.error(ex.getMessage());
        }
        return jsonRequest;
    }
    
    /**
     * Overload for callers that already hold the payment reply as a map; it produces the same two
     * keys as the query-string version.
     */
    public static JSONObject buildActivityBookingRequest(Context ctx, HashMap<String, String> paymentResponseObject) {

        JSONObject jsonRequest = new JSONObject();

        String reference_number = "";
        try {
            ProductPriceAvailabilityContainer pna = getPNAResponse(ctx);
            reference_number                      = pna.getResponse().getPriceAndAvailability().getReferenceNumber();
            jsonRequest.put("referenceNumber", reference_number);
            jsonRequest.put("paymentResponseObject",new JSONObject(paymentResponseObject));
        }
        catch (JSONException ex){
            DebugLog.error(ex.getMessage());
        }
        return jsonRequest;
    }

    /**
     * Reads the JSON string stored as the price-and-availability response and parses it with a new
     * Gson each call, so the result is never cached. The stored key is "product_typesRESPONSE_".
     */
    public static ProductPriceAvailabilityContainer getPNAResponse(Context context){
        ServicesPrefStorage servicesPrefStorage  = new ServicesPrefStorage(context);
        String response         =  servicesPrefStorage.getResponseString(ServicesPrefStorage.KEY_PRODUCT_PRICE_AVAILABILITY);
        Gson gson               =  new Gson();
        ProductPriceAvailabilityContainer productPriceAvailabilityContainer = gson.fromJson(response, ProductPriceAvailabilityContainer.class);
        return productPriceAvailabilityContainer;
    }

    /**
     * Fills the caller's object in place instead of returning a new one. The Request's parameters
     * become the nested "commonPaymentRequestObject", and any JSONException reaches the caller.
     */
    public static void prepareProceedToPayRequest(Context ctx, Request request, JSONObject jsonRequest) throws JSONException {
        ProductPriceAvailabilityContainer pna = getPNAResponse(ctx);
        String reference_number = pna.getResponse().getPriceAndAvailability().getReferenceNumber();
        jsonRequest.put("referenceNumber", reference_number);
        jsonRequest.put("commonPaymentRequestObject",new JSONObject(request.getRequestParams()));
    }

    /**
     * Assembles the passenger update body from cached search data, the logged-in user, the stored
     * passenger list and the caller's pickup, options and identity objects.
     */
    public static  JSONObject prepareUpdatePaxRequest(Context context, String specialRequest,HotelPickupRequestItem pickupOption,JSONObject additionalOptions,JSONObject identity) throws JSONException{


        JSONObject jsonRequest = new JSONObject();



        // Fixed tenant id, sent as a string and not as a number.
        String tenantId = "1201";

        ProductPriceAvailabilityContainer response = getPNAResponse(context);
        ProductPriceAvailabilityContainer.PriceAndAvailability priceAndAvailability = response.getResponse().getPriceAndAvailability();
        ServicesPrefStorage prefs = new ServicesPrefStorage(context);
        // The product-types request saved earlier is read back; its key is
        // "product_typesREQUEST_", separate from the response entry despite the same base key.
        String paxRequestString = prefs.getRequestString(ServicesPrefStorage.KEY_PRODUCT_TYPES);

        ProductTypeRequestModel productTypeRequest = new Gson().fromJson(paxRequestString, ProductTypeRequestModel.class);
        // The age band counts are turned back into JSON text so that JSONArray can parse them. If
        // they do not serialize to a JSON array, the JSONArray constructor throws JSONException.
        String paxDetailsString = new Gson().toJson(productTypeRequest.getAgeBandCounts());



        jsonRequest.put("referenceNumber", priceAndAvailability.getReferenceNumber());
        jsonRequest.put("tenantId",tenantId);


        JSONArray ageBandArray = new JSONArray(paxDetailsString);
        jsonRequest.put("ageBands",ageBandArray);


        //user Info
        UserDetails userDetails = SharedPreferenceForLogin.getCurrentUser(context);

        JSONObject phoneInfo = new JSONObject();
        phoneInfo.put("emailId",userDetails.getEmailId());
        phoneInfo.put("phoneNumber",userDetails.getMobileNo());
        // The stored ISD code carries a "+", which the service does not take: "+91" is sent as
        // "91". replace removes every "+" in the string.
        phoneInfo.put("isd",userDetails.getIsdCode().replace("+",""));
        phoneInfo.put("ssoToken", SharedPreferenceForLogin.getSSOToken(context));

        jsonRequest.put("userInfo", phoneInfo);

        //additionalOptions
        jsonRequest.put("additionalOptions", additionalOptions);

        //paxInfo
        JSONArray paxArray = new JSONArray();
        // Only the first stored passenger is sent, marked as adult and lead pax with bandId and
        // paxId "1", and the caller's identity object is attached to it. The list must hold at
        // least one entry.
        List<PaxDetails> passengerList = AppCommonsSharedPreference.getPassengerList(context);
        JSONObject childobj = new JSONObject();
        childobj.put("bandId", "1");
        childobj.put("salutation", passengerList.get(0).getTitle());
        childobj.put("firstName", passengerList.get(0).getFirstName());
        childobj.put("lastName", passengerList.get(0).getLastName());
        childobj.put("paxId", "1");
        childobj.put("isAdult", true);
        childobj.put("isLeadPax", true);
        childobj.put("identity", identity);

        paxArray.put(childobj);

        jsonRequest.put("paxInfo", paxArray);

        //specialRequest
        jsonRequest.put("specialRequest", specialRequest);

        //pickupAddress
        JSONObject pickupObj = new JSONObject();
        // pickupOption is dereferenced directly, so callers must always pass one.
        pickupObj.put("code", pickupOption.getCode());
        pickupObj.put("name", pickupOption.getName());
        pickupObj.put("address", pickupOption.getAddress());
        pickupObj.put("type", pickupOption.getType());

        jsonRequest.put("pickupAddress", pickupObj);

        //fareBreakUpRequired
        jsonRequest.put("fareBreakUpRequired",true);


        //GST details
        if(GstStateMachine.getInstance().getState() == 1){
            JSONObject gstPhoneInfo = new JSONObject();

            GSTDetails currentGst = GstDetailsStorage.getGstDetails(context);
            if(currentGst == null){
                currentGst = GSTLoginPrefs.getGSTDetailsFromServer(context);
            }
            if(currentGst != null){
                gstPhoneInfo.put("gstNumber",  currentGst.getGstNumber());
                gstPhoneInfo.put("name",       currentGst.getGstCompanyName());
                gstPhoneInfo.put("address",    currentGst.getGstCompanyAddress1());
                gstPhoneInfo.put("stateCode",  currentGst.getGstStateTIN());
                gstPhoneInfo.put("stateName",  currentGst.getGstState());
                gstPhoneInfo.put("city",       currentGst.getGstCity());
                gstPhoneInfo.put("pinCode",    currentGst.getGstPinCode());
                // replaceAll uses the regex "\\+" to strip every plus sign, the same result as the
                // replace call on the user ISD code.
                gstPhoneInfo.put("isdCode",    currentGst.getGstMobileIsd().replaceAll("\\+",""));
                gstPhoneInfo.put("phoneNumber",currentGst.getGstMobileNo());
                gstPhoneInfo.put("email",      currentGst.getGstEmailId());
                jsonRequest.put("gstUserDetails", gstPhoneInfo);
            }
        }

        //promo
        JSONObject promoObj = new JSONObject();
        // JSONObject.put with a null value removes the key, so promo fields missing from
        // preferences are simply absent from promoCodeRequest.
        promoObj.put("promoType",SharedPreferenceUtils.getPromoType(context));
        promoObj.put("promotionCode",SharedPreferenceUtils.getPromoCode(context));


        jsonRequest.put("promoCodeRequest",promoObj);


        return jsonRequest;


    }

    public static JSONObject preparePaymentRequestObject(Context ctx, Request request) {
        return new JSONObject();
    }

}
