/*
 * Describes a GET that polls the tracking status of one order. APIConstants builds the path from
 * the stored order id, and the caller decides for each request whether a progress dialog shows.
 * The reply is mapped onto TrackOrderStatus.
 */
package com.zalritro.cars.task.p2prequest;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.commontask.CommonRequestObject;
import com.zalritro.cars.constants.APIConstants;
import com.zalritro.cars.task.p2presponse.TrackOrderStatus;
import com.zalritro.commonnetworking.commons.enums.RequestType;

public class OrderStatusRequestObject extends CommonRequestObject {

    private final String orderID;
    /**
     * Fixed at construction, so to change whether the dialog shows, build a new request object.
     */
    private final boolean isShowProgressDialog;

    public OrderStatusRequestObject(FragmentActivity fragmentActivity, String orderID,
                                    boolean isShowProgressDialog, String endURL) {
        super(fragmentActivity, endURL);
        this.orderID = orderID;
        this.isShowProgressDialog = isShowProgressDialog;
    }

    @Override
    public String getEndUrl() {
        return APIConstants.Companion.getOrderStatusTrackUrl(orderID);
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GET;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return isShowProgressDialog;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return TrackOrderStatus.class;
    }
}
