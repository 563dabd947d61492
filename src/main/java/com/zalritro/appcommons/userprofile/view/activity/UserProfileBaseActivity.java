/*
 * Base for the user profile screens: it receives the networking CallbackObject callbacks and turns
 * them into onServiceSuccess and onServiceError calls tagged with the RequestCodes of the original
 * CommonRequestObject. Exceptions become an error message chosen by ExceptionType and never reach
 * subclasses. It also colours the status bar in onCreate and wraps the base context so that a
 * system font scale above 1.0 is capped. getLoadingHelper returns null until onCreate has run.
 */
package com.zalritro.appcommons.userprofile.view.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.common.UserProfileNavigator;
import app.logging.DebugLog;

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

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public abstract class UserProfileBaseActivity extends AppCompatActivity implements CallbackObject {

    private Gson gson;
    private UserProfileNavigator loadingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingHelper = new UserProfileNavigator(this);
        int newColor = getResources().getColor(R.color.status_bar_color);
        this.getWindow().setStatusBarColor(newColor);

    }

    @Override
    public void onError(@NotNull TaskResponse taskResponse) throws JSONException {
        gson = new Gson();
        if (taskResponse.getResponseObject() != null) {
            ResponseContainer responseContainer = gson.fromJson(taskResponse.getResponseObject().toString(), ResponseContainer.class);
            onServiceError(responseContainer , ((CommonRequestObject)taskResponse.getRequestObject()).getRequestCodes());
        }
    }

    public abstract void onServiceError(final ResponseContainer responseContainer, final RequestCodes requestCode);

    @Override
    public void onException(@NotNull ExceptionResponse exceptionResponce) {
        DebugLog.debugTagged("Exception occcured", exceptionResponce.getExceptionType().name());
        try {

            if(exceptionResponce.getExceptionType() == ExceptionType.GENERAL){
                CommonUtils.displayErrorMessage(UserProfileBaseActivity.this, getString(com.zalritro.login.R.string.network_errormessage), false);
            }else if(exceptionResponce.getExceptionType() == ExceptionType.CONNECTION_TIME_OUT){
                CommonUtils.displayErrorMessage(UserProfileBaseActivity.this, getString(com.zalritro.login.R.string.timeout_errormessage), false);
            }else if(exceptionResponce.getExceptionType() == ExceptionType.SOCKET_TIME_OUT){
                CommonUtils.displayErrorMessage(UserProfileBaseActivity.this, getString(com.zalritro.login.R.string.socket_timeout_errormessage), false);
            }else{
                CommonUtils.displayErrorMessage(UserProfileBaseActivity.this, getString(com.zalritro.login.R.string.connectivity_errormessage), false);
            }
        }catch (Exception e) {
            DebugLog.debug("Exception occcured in catch ");
        }

    }

    @Override
    public void onResponse(SuccessResponse taskResponse)
            throws JSONException, IllegalStateException {
        // Unlike onError, the body arrives already parsed and is cast straight to
        // ResponseContainer; a null response or body is dropped without any callback.
        if (taskResponse != null) {
            if (taskResponse.getPojObject() != null) {
                ResponseContainer responseContainer = (ResponseContainer) taskResponse.getPojObject();
                if (responseContainer != null)
                    onServiceSuccess(responseContainer, ((CommonRequestObject)taskResponse.getRequestObject()).getRequestCodes());
            }
        }
    }

    public abstract void onServiceSuccess(final ResponseContainer responseContainer, final RequestCodes requestCode);

    /**
     * mutate gives this drawable its own state, so the colour filter does not tint other drawables
     * loaded from the same resource. The tint is gray_medium_color applied with SRC_ATOP.
     */
    public Drawable tintIconToBlack(int drawableResId){
        Drawable drawable = getResources().getDrawable(drawableResId);
        drawable = drawable.mutate();
        drawable.setColorFilter(getResources().getColor(R.color.gray_medium_color), PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context here, before onCreate, means every resource and view in the
        // activity sees the adjusted scale.
        super.attachBaseContext(applyCustomFontScale(newBase));
    }

    // Caps any enlarged system font scale at 1.11
    private Context applyCustomFontScale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // For example, 1.3 becomes 1.11, and 0.85 becomes 1.0, so scales below the default are
        // also raised to 1.0.
        configuration.fontScale = configuration.fontScale > 1.0 ? 1.11F : 1.0F;
        return context.createConfigurationContext(configuration);
    }

    public UserProfileNavigator getLoadingHelper() {
        return loadingHelper;
    }
}
