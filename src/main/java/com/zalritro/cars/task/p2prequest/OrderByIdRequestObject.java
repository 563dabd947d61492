/*
 * Describes a GET that fetches one P2P order by id. APIConstants turns the stored id into the path
 * each time getEndUrl is called. The caller picks whether a progress dialog shows, and the reply
 * is mapped onto OrderResponse with the default error message turned on.
 */
package com.zalritro.cars.task.p2prequest;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.commontask.CommonRequestObject;
import com.zalritro.cars.constants.APIConstants;
import com.zalritro.cars.task.p2presponse.OrderResponse;
import com.zalritro.commonnetworking.commons.enums.RequestType;

public class OrderByIdRequestObject extends CommonRequestObject {

    private final String orderID;
    /**
     * A primitive, so when isShowProgressDialog boxes it to Boolean the result is never null.
     */
    private final boolean showProgressDialog;

    public OrderByIdRequestObject(
            FragmentActivity fragmentActivity,
            String orderID, boolean showProgressDialog,
            String endUrl) {
        super(fragmentActivity, endUrl);

        this.orderID = orderID;
        this.showProgressDialog = showProgressDialog;
    }

    @Override
    public String getEndUrl() {
        return APIConstants.Companion.getP2POrderByIdUrl(orderID);
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GET;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return showProgressDialog;
    }

    @Override
    public Boolean isShowDefaultErrorMessage() {
        return true;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return OrderResponse.class;
    }
}
