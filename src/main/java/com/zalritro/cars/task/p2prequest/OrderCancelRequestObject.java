/*
 * Describes a POST that cancels a P2P order. APIConstants builds the path from the order id chosen
 * at construction, and the body is an empty JSON object. A progress dialog with its own cancelling
 * message is always requested.
 */
package com.zalritro.cars.task.p2prequest;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.commontask.CommonRequestObject;
import com.zalritro.cars.constants.APIConstants;
import com.zalritro.commonnetworking.commons.enums.RequestType;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCancelRequestObject extends CommonRequestObject {

    private final String orderID;

    public OrderCancelRequestObject(FragmentActivity fragmentActivity, String orderID, String endURL) {
        super(fragmentActivity, endURL);
        this.orderID = orderID;
    }

    @Override
    public JSONObject getRequestBody() throws JSONException {
        // A new empty object is returned on each call, never null.
        return new JSONObject();
    }

    @Override
    public String getEndUrl() {
        return APIConstants.Companion.getOrderCancelURL(orderID);
    }

    @Override
    public String getProgressMessage() {
        return "Cancelling your trip..";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.POST;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return true;
    }

}
