/*
 * Connects a ResponseCallback to the score submission service. submitScore sends the request under
 * REQUEST_CODES_SEVENTEEN with this presenter as the callback. The inherited CallbackObject
 * methods then route results back through the two handle methods. Success reaches the listener
 * only for that request code, while every parsed error response goes to its onFailure.
 */
package com.zalritro.appcommons.nps.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import appconfig.ClientInfo;
import app.logging.DebugLog;
import app.net.callback.ResponseCallback;

import com.zalritro.appcommons.services.YatraService;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;

public class NpsScorePresenter extends BaseNpsCallback {

    private ResponseCallback listener;
    /**
     * Separate from the base class's context field, which it hides. Both are filled from
     * listener.getContext().
     */
    private Context context;

    public NpsScorePresenter(ResponseCallback listener) {
        // The superclass call has to come first, so getContext() runs before the try block, and a
        // null listener throws NullPointerException here.
        super(listener.getContext());
        try {
            this.listener = listener;
            context = this.listener.getContext();
        } catch (ClassCastException e) {
            throw new ClassCastException(this.listener.toString() + " must implement NetPromoterScoreListener");
        }
    }

    @Override
    public void handleSuccessResponse(ResponseContainer responseObj, RequestCodes requestCodes) {
        // The filter reads the request code carried inside the container, not the requestCodes
        // argument. A response for any other code is dropped silently.
        if (responseObj != null && responseObj.getRequestCode().equals(RequestCodes.REQUEST_CODES_SEVENTEEN)) {
            listener.onSuccess(responseObj);
        }
    }

    @Override
    public void handleErrorResponse(ResponseContainer responseObj, RequestCodes requestCodes) {
        // No request code filter here, so every error the base class parses is forwarded.
        listener.onFailure(responseObj);
    }


    public void submitScore(Request request) {
        try {
            // context must be a FragmentActivity. A failed cast, like any other error from the
            // service call, is only logged.
            YatraService.submitUserScoreService(request, RequestCodes.REQUEST_CODES_SEVENTEEN, (FragmentActivity) context, this, ClientInfo.getInfo());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

}
