/*
 * Describes a POST that reports an authorization callback for a vendor. It keeps the
 * AuthorizationStatus the caller got earlier. When the body is asked for, it copies that status's
 * vendor id and redirect URL into a new JSON object.
 */
package com.zalritro.cars.task.p2prequest;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.commontask.CommonRequestObject;
import com.zalritro.cars.models.p2p.AuthorizationStatus;
import com.zalritro.commonnetworking.commons.enums.RequestType;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthorizeUserRequestObject extends CommonRequestObject {


    private final AuthorizationStatus authorizationStatus;
    private final Boolean isConfirmation;

    public AuthorizeUserRequestObject(FragmentActivity fragmentActivity, AuthorizationStatus authorizationStatus,
                                      Boolean isConfirmation, String endURL) {
        super(fragmentActivity, endURL);
        this.authorizationStatus = authorizationStatus;
        this.isConfirmation = isConfirmation;
    }

    @Override
    public JSONObject getRequestBody() throws JSONException {

        // Both authorizationStatus and its vendor must be non-null here, or getVendor().getId()
        // throws NullPointerException while the body is built. If the redirect URL is null, that
        // key is left out, since JSONObject.put removes a key when given null.
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("vendor_id", authorizationStatus.getVendor().getId());
        jsonBody.put("vendor_auth_redirect_url", authorizationStatus.getVendorAuthRedirectUrl());
        return jsonBody;
    }

    @Override
    public String getEndUrl() {
        return "/cabs/p2p/v1/authorization/callback";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.POST;
    }
}
