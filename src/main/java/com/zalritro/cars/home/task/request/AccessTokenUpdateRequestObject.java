/*
 * Builds a POST request that sends an SDK access token and a vendor id to the P2P authorization
 * link endpoint, with the confirmation flag passed as the "confirm" query parameter. The base
 * class takes the activity and nickname, and the overrides supply the query map, the JSON body,
 * the path, the method and a true progress-dialog flag.
 */
package com.zalritro.cars.home.task.request;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.commontask.CommonRequestObject;
import com.zalritro.commonnetworking.commons.enums.RequestType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.uber.sdk.core.auth.AccessToken;

public class AccessTokenUpdateRequestObject extends CommonRequestObject {
    private final AccessToken accessToken;
    private final Boolean isConfirmation;
    private final String vendorId;

    public AccessTokenUpdateRequestObject(final FragmentActivity activity, AccessToken accessToken,
                                          String vendorId, Boolean isConfirmation, String nickName) {
        super(activity, nickName);
        this.accessToken = accessToken;
        this.vendorId = vendorId;
        this.isConfirmation = isConfirmation;
    }

    @Override
    public Map<String, Object> getQueryParams() {
        Map<String, Object> queryParamsMap = new HashMap<>();
        // A null flag is kept in the map as a null value, since HashMap allows null values.
        queryParamsMap.put("confirm", isConfirmation);
        return queryParamsMap;
    }

    @Override
    public JSONObject getRequestBody() throws JSONException {
        // Each token field becomes one key. org.json removes a key whose value is null instead of
        // storing it, so a null refresh token or vendor id leaves that key out of the body.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("access_token", accessToken.getToken());
        jsonObject.put("refresh_token", accessToken.getRefreshToken());
        jsonObject.put("expires_in", accessToken.getExpiresIn());
        jsonObject.put("token_type", accessToken.getTokenType());
        jsonObject.put("vendor_id", vendorId);
        return jsonObject;
    }

    @Override
    public String getEndUrl() {
        return "/cabs/p2p/v1/authorization/link";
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
