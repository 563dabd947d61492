/*
 * Describes a POST that registers the user with a vendor. The vendor id kept from construction
 * becomes the only key of the JSON body, and the reply is mapped onto OngoingTrip.
 */
package com.zalritro.cars.task.p2prequest;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.commontask.CommonRequestObject;
import com.zalritro.cars.models.p2p.OngoingTrip;
import com.zalritro.commonnetworking.commons.enums.RequestType;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSignedupTaskRequestObject extends CommonRequestObject {

    private final String vendorId;

    public UserSignedupTaskRequestObject(FragmentActivity fragmentActivity, String vendorId, String endURL) {
        super(fragmentActivity, endURL);
        this.vendorId = vendorId;
    }

    @Override
    public JSONObject getRequestBody() throws JSONException {
        // A new object is built per call, so repeated sends never share a body. If vendorId is
        // null, JSONObject.put leaves the vendor_id key out.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("vendor_id", vendorId);

        return jsonBody;
    }

    @Override
    public String getEndUrl() {
        return "/cabs/p2p/v1.2/user_vendor_registrations";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.POST;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return OngoingTrip.class;
    }
}
