/*
 * Base screen for the shuttle flow: it carries one ShuttleRide between screens as Gson JSON under
 * the "shuttleRide" extra. parseBundleData reads the ride in, and moveToActivityWithShuttleRide
 * writes it out for the next screen. It also sets the toolbar subtitle from the ride's name and
 * turns a successful login result into a call to onUserAuthenticated, which subclasses can
 * override.
 */
package com.zalritro.cars.shuttle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.commons.enums.CabProduct;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.shuttle.models.ShuttleRide;
import com.zalritro.cars.shuttle.models.Stop;
import com.zalritro.cars.shuttle.models.UserProfile;
import com.zalritro.cars.shuttle.task.ShuttleRestCallHandler;
import com.zalritro.cars.utils.CabApplication;
import com.zalritro.cars.utils.CabCommonUtils;
import com.zalritro.cars.utils.ShuttlePreference;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.activity.result.ActivityResult2;
import app.login.LoginEntryPoint;
import appconfig.ClientInfo;
import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class ShuttleBaseActivity extends BaseActivity {

    /**
     * Shared state that subclasses read and change; it is null until parseBundleData runs or
     * setShuttleRide is called.
     */
    private ShuttleRide shuttleRide;
    private TextView toolbarSubTitleText;

    /**
     * Only saves the fetched profile; subclasses override it to chain more work.
     */
    protected void getUserDetails(boolean showProgress) {
        ShuttleRestCallHandler.getUserProfileTask(this, showProgress, new CarsCallbackInterfaceImpl() {
            @Override
            public void onResponse(@NotNull CabsSuccessResponse response) throws JSONException, IllegalStateException {
                super.onResponse(response);
                ShuttlePreference.saveUserProfile(((UserProfile)response.getPojObject()));
            }
        }, ClientInfo.get());
    }

    @Override
    public int getLayout() {
        return 0;
    }

    @Override
    public String getProductCode() {
        return CabProduct.getProductCodeForShuttleMultiRide();
    }

    @Override
    protected void initializeView() {

    }

    /**
     * The subtitle is set only when the layout has that view. It falls back to "" when there is no
     * ride or no ride name.
     */
    @Override
    protected void initializeToolbarDetails() {
        super.initializeToolbarDetails();
        toolbarSubTitleText = findViewById(R.id.toolbarSubTitleText);
        if(toolbarSubTitleText!=null)
        {
            if (shuttleRide != null && shuttleRide.getName() != null) {
                setSubTitle(shuttleRide.getName());
            }
            else
            {
                setSubTitle("");
            }
        }
    }

    /**
     * Needs toolbarSubTitleText to have been found by initializeToolbarDetails.
     */
    protected void setSubTitle(String subTitle) {
        toolbarSubTitleText.setText(subTitle);
    }

    public ShuttleRide getShuttleRide() {
        return shuttleRide;
    }

    public void setShuttleRide(ShuttleRide shuttleRide) {
        this.shuttleRide = shuttleRide;
    }

    /**
     * The next screen receives the ride as JSON under the same key that parseBundleData reads.
     */
    public void moveToActivityWithShuttleRide(Class<?> clas, int requestCode) {
        Intent i = new Intent(this, clas);
        i.putExtra("shuttleRide", new Gson().toJson(getShuttleRide()));
        startActivityForResult(i, requestCode);
    }

    /**
     * A hook for stop rows that does nothing at this level.
     */
    public void onStopSelectStateChange(Stop stop) {
        // Overridden by subclasses
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LoginEntryPoint.SETTINGS_LOGIN.getId()) {
            // Only a non-empty session token counts as a login. Without one the result is ignored,
            // so the subclass flow does not go on.
            if (!CabCommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getSSOToken(CabApplication.getAppContext()))) {
                EventBus.getDefault().post(new ActivityResult2(requestCode, resultCode, data));
                onUserAuthenticated();
            }
        }
    }

    protected Context getContext() {
        return this;
    }

    @Override
    protected void parseBundleData(Bundle savedInstance) {
        super.parseBundleData(savedInstance);
        // The bundle must hold the "shuttleRide" string.
        shuttleRide = new Gson().fromJson(savedInstance.getString("shuttleRide"), ShuttleRide.class);
    }

    /**
     * Uses request code 0.
     */
    public void moveToActivityWithShuttleRide(Class<?> clas) {
        moveToActivityWithShuttleRide(clas, 0);
    }
}
