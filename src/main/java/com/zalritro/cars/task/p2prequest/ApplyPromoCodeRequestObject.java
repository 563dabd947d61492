/*
 * Describes a POST call that applies a promo code. The caller builds the JSON body, and
 * getRequestBody hands that same object back. The path is fixed, the reply is mapped onto
 * PromoCodeResponse, and no progress dialog is asked for.
 */
package com.zalritro.cars.task.p2prequest;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.commontask.CommonRequestObject;
import com.zalritro.cars.p2p.models.PromoCodeResponse;
import com.zalritro.commonnetworking.commons.enums.RequestType;

import org.json.JSONObject;

public class ApplyPromoCodeRequestObject extends CommonRequestObject {

    /**
     * Held by reference, so any change the caller makes to this object before the body is read
     * shows up in what is returned.
     */
    private final JSONObject requestBody;

    public ApplyPromoCodeRequestObject(FragmentActivity fragmentActivity, JSONObject requestBody, String endURL) {
        super(fragmentActivity, endURL);
        this.requestBody = requestBody;
    }

    @Override
    public JSONObject getRequestBody() {
        return requestBody;
    }

    @Override
    public String getEndUrl() {
        return "/cabs/p2p/v1/promo_code/apply";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.POST;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return PromoCodeResponse.class;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return false;
    }

}
