/*
 * Assembles the POST that creates a shuttle booking and maps the reply to BookingPaymentDetails.
 * The body is drawn from several inputs: the chosen ShuttleRide (outbound and return ssr ids,
 * pass, pickup and drop stops), the fare id, the traveller list and the optional GST details.
 * These are read when getRequestBody runs, not at construction. A JSONException during assembly is
 * caught, so the body that comes back holds whatever keys were added before it.
 */
package com.zalritro.cars.shuttle.task.request;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.shuttle.fragments.AddTravellerFragment;
import com.zalritro.cars.shuttle.models.BookingPaymentDetails;
import com.zalritro.cars.shuttle.models.ShuttleRide;
import com.zalritro.commonnetworking.commons.enums.RequestType;
import com.zalritro.login.domains.GSTDetails;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateBookingRequestObject extends ShuttleCommonRequestObject{

    private final ShuttleRide shuttleRide;
    private final List<AddTravellerFragment.TravellerDetails> travellerDetailsList;
    private final String fareId;
    /**
     * May be null; in that case no gst_details object is sent.
     */
    private final GSTDetails gstDetails ;

    public CreateBookingRequestObject(FragmentActivity activity, ShuttleRide shuttleRide,
                                      List<AddTravellerFragment.TravellerDetails> travellerDetailsList, String fareId,
                                      GSTDetails gstDetails,  String tag){
        super(activity, tag);
        this.shuttleRide = shuttleRide;
        this.travellerDetailsList = travellerDetailsList;
        this.fareId = fareId;
        this.gstDetails = gstDetails;
    }

    @Override
    public JSONObject getRequestBody() {

        JSONObject requestBody = new JSONObject();
        try{
            // Every getter chain here is dereferenced without a check, so the ride must already
            // have an outbound ssr, a return ssr, a chosen pass and both stops. A missing one
            // throws NullPointerException, which the JSONException catch does not absorb.
            requestBody.put("up_ssr_id", shuttleRide.getSsr().getId());
            requestBody.put("down_ssr_id", shuttleRide.getReturnSsr().getId());
            requestBody.put("pass_id", shuttleRide.getPassChosen().getId());
            // Stamped from the device clock in epoch milliseconds each time the body is built.
            requestBody.put("date",System.currentTimeMillis());
            // The seat count falls back to 1 when no travellers were added. For example, an empty
            // list sends seats 1 and a list of three sends seats 3. The list itself must not be
            // null, because isEmpty is called on it.
            if(travellerDetailsList.isEmpty()) {
                requestBody.put("seats", 1);
            } else {
                requestBody.put("seats", travellerDetailsList.size());
            }
            requestBody.put("pickup_stop_id", shuttleRide.getPickupStop().getId());
            requestBody.put("drop_stop_id", shuttleRide.getDropoffStop().getId());
            // A null fareId leaves fare_id out, because org.json's put removes the key when the
            // value is null.
            requestBody.put("fare_id",fareId);

            // Each traveller becomes an object holding its name and its salutation (sent as
            // "title"), kept in list order. For an empty list the traveller_details array is left
            // out entirely.
            if(!travellerDetailsList.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (AddTravellerFragment.TravellerDetails travellerDetails : travellerDetailsList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("name", travellerDetails.getName());
                    jsonObject.put("title", travellerDetails.getSalutation());
                    jsonArray.put(jsonObject);
                }
                requestBody.put("traveller_details",jsonArray);
            }
            //Adding for GST number
            if(gstDetails != null) {
                // Nested under gst_details, with wire keys mapped one to one from the GSTDetails
                // getters; for example, getGstMobileIsd goes out as isd_code and getGstMobileNo as
                // phone.
                JSONObject gstJsonObject = new JSONObject();
                gstJsonObject.put("number", gstDetails.getGstNumber());
                gstJsonObject.put("name", gstDetails.getGstCompanyName());
                gstJsonObject.put("address", gstDetails.getGstCompanyAddress1());
                gstJsonObject.put("state_code", gstDetails.getGstStateCode());
                gstJsonObject.put("isd_code", gstDetails.getGstMobileIsd());
                gstJsonObject.put("city", gstDetails.getGstCity());
                gstJsonObject.put("pin_code", gstDetails.getGstPinCode());
                gstJsonObject.put("phone", gstDetails.getGstMobileNo());
                gstJsonObject.put("email", gstDetails.getGstEmailId());
                requestBody.put("gst_details",gstJsonObject);
            }
        }catch(JSONException ignored){}

        // Also reached after a JSONException is caught above, in which case the body holds only
        // the keys put before it.
        return requestBody;
    }

    @Override
    public String getEndUrl() {
        return "/yshuttle/api/v1/booking";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.POST;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return BookingPaymentDetails.class;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return true;
    }

}
