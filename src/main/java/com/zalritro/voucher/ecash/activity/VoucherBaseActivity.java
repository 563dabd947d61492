/*
 * Base for the eCash screens. It colors the status bar, sets up a toolbar once with a tinted up
 * arrow that triggers back navigation, and adapts the networking library's CallbackObject
 * callbacks to two abstract methods. onResponse unwraps the parsed response container, and onError
 * parses the raw error body with Gson. Both pass the request code stored on the
 * CommonRequestObject to onServiceSuccess or onServiceError. Exceptions are handled entirely here
 * by showing a message chosen by exception type, so subclasses never receive them.
 */
package com.zalritro.voucher.ecash.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.CommonRequestObject;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.ExceptionType;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;

import app.logging.DebugLog;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

/**
 * A base activity handling the toolbar and the network callbacks.
 */

public abstract class
VoucherBaseActivity extends AppCompatActivity implements CallbackObject {
    private Toolbar toolbar;
    /**
     * Parses error responses.
     */
    private Gson gson;

    /**
     * Sets up the toolbar on first use and sets its title.
     */

    public void setToolbarTitle(String title) {
        // The toolbar is looked up and configured only on the first call. Later calls only change
        // the title.
        if (toolbar == null) {
            toolbar = findViewById(R.id.toolbar_actionbar);

            if (toolbar != null) {
                // The up arrow is tinted gray before the toolbar is installed as the action bar.
                toolbar.setNavigationIcon(tintIconToBlack(R.drawable.ic_up));

                setSupportActionBar(toolbar);
            }
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        toolbar.setTitle(title);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the subclass calls setContentView and colors the status bar from the common
        // resources.
        int statusBarNewColor = getResources().getColor(R.color.status_bar_color);
        getWindow().setStatusBarColor(statusBarNewColor);
    }

    /**
     * ERROR CALLBACK FROM SERVER.
     */

    public abstract void onServiceError(ResponseContainer response, RequestCodes requestCodes);

    /**
     * SUCCESS CALLBACK FROM SERVER.
     */

    public abstract void onServiceSuccess(ResponseContainer upperBean, RequestCodes requestCode);

    /**
     * THIS METHOD WILL CALL WHEN REQUEST FAILS.
     */

    @Override
    public void onError(@NotNull TaskResponse taskResponse) throws JSONException {

        // The error body is deserialised into a plain ResponseContainer, so subclasses cannot cast
        // it to their own response types. When there is no response object, no error callback is
        // made.
        gson = new Gson();
        if (taskResponse.getResponseObject() != null) {
            String errorResponse = taskResponse.getResponseObject().toString();
            // The request object must be a CommonRequestObject. Its request code tells the
            // subclass which call failed.
            onServiceError(gson.fromJson(errorResponse, ResponseContainer.class),
                    ((CommonRequestObject) taskResponse.getRequestObject()).getRequestCodes());
        }
    }

    /**
     * THIS METHOD WILL BE CALLED WHEN THE REQUEST THROWS AN EXCEPTION.
     */


    @Override
    public void onException(@NotNull ExceptionResponse exceptionResponse) {

        DebugLog.debug("Exception occcured" + exceptionResponse.getExceptionType()
                .name());
        try {
            // Each listed exception type maps to one string resource; for example,
            // CONNECTION_TIME_OUT shows timeout_errormessage. Any other type falls back to
            // connectivity_errormessage.
            if (exceptionResponse.getExceptionType() == ExceptionType.GENERAL) {
                CommonUtils.displayErrorMessage(this, getString(R.string.network_errormessage),
                        false);
            } else if (exceptionResponse.getExceptionType() == ExceptionType.CONNECTION_TIME_OUT) {
                CommonUtils.displayErrorMessage(this, getString(R.string.timeout_errormessage),
                        false);
            } else if (exceptionResponse.getExceptionType() == ExceptionType.SOCKET_TIME_OUT) {
                CommonUtils.displayErrorMessage(this,
                        getString(R.string.socket_timeout_errormessage), false);
            } else {
                CommonUtils.displayErrorMessage(this,
                        getString(R.string.connectivity_errormessage), false);
            }
        } catch (Exception e) {
            // Errors while showing the message are ignored.
        }
    }


    /**
     * THIS METHOD WILL BE CALLED WHEN REQUEST IS SUCCEEDS.
     */

    @Override
    public void onResponse(SuccessResponse successResponse) throws JSONException,
            IllegalStateException {

        ResponseContainer responseContainer;
        // Responses without a parsed object are dropped, and the subclass gets no callback for
        // them.
        if (successResponse != null && successResponse.getPojObject() != null) {
            responseContainer = (ResponseContainer) successResponse.getPojObject();
            if (responseContainer != null)
                onServiceSuccess(responseContainer, ((CommonRequestObject) successResponse.getRequestObject()).getRequestCodes());
        }
    }

    public Drawable tintIconToBlack(int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        // mutate() gives this drawable its own state, so the gray filter does not tint other users
        // of the same resource.
        drawable.mutate().setColorFilter(getResources().getColor(com.zalritro.voucher.ecash.R.color.gray_medium_color), PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }
}
