/*
 * Requires a signed-in user before friends can be invited. onCreate sends guests, or users with no
 * stored session, to the login flow for a result and shows a toast; onActivityResult closes the
 * screen unless that login returned RESULT_OK. onServiceSuccess handles two chained responses: the
 * login response stores the user, email and auth credentials and then starts a GST details fetch,
 * whose own response stores those details. The lifecycle callbacks forward analytics events to
 * AnalyticsDispatcher, and tablets are locked to landscape.
 */
package com.zalritro.base.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.domains.GSTDetailResponseContainer;
import com.zalritro.login.domains.GSTDetails;
import com.zalritro.login.domains.GSTLoginPrefs;
import com.zalritro.login.domains.LoginResponseWithAuthContainer;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.services.LoginService;
import com.zalritro.login.utils.GSTServiceRequestBuilder;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import org.jetbrains.annotations.NotNull;

public class InviteAndEarnActivity extends com.zalritro.appcommons.activity.BaseActivity {
    public final static int NONE_CODE = 0;
    /**
     * Matched in onActivityResult; a result that carries any other request code closes the
     * activity.
     */
    private final int loginRequestCode = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login keeps the screen open; a cancelled login, or any other request
        // code, finishes it.
        if (requestCode == loginRequestCode && resultCode == RESULT_OK) {
            return;
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreenOrientation();
        // The null test comes first, so getUserId is reached only when a user is stored.
        if (SharedPreferenceForLogin.getCurrentUser(this) == null || SharedPreferenceForLogin.getCurrentUser(this).getUserId().equals("guest")) {
            LoginNavigator.getInstance("Home Page").startYatraLoginForResult(this, loginRequestCode);
            Toast toast = Toast.makeText(this, "Please login/register to start inviting your friends",
                    Toast.LENGTH_LONG);
            toast.show();
        }
        if (getIntent() != null)
            AnalyticsDispatcher.dispatchEventBundle(getIntent().getExtras(), "notification_event_click");
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityCreated(this);
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent().getExtras() != null)
            AnalyticsDispatcher.dispatchSaveInstance(getIntent().getExtras(), this);
        else
            AnalyticsDispatcher.dispatchActivityStopped(this);

        // Sent on every resume, after whichever of the two dispatches above ran.
        AnalyticsDispatcher.dispatchActivityStarted(this);
    }

    @Override
    public void onServiceSuccess(@NotNull ResponseContainer container, @NotNull RequestCodes requestCode) {
        // Each request code implies its container type, so the casts in both branches hold only
        // while the services reply with those types.
        if (RequestCodes.REQUEST_CODES_NINE.equals(requestCode)) {
            LoginResponseWithAuthContainer loginResponse = (LoginResponseWithAuthContainer) container;

            if (container.getResCode() ==
                    ResponseCodes.OK.getResponseValue()) {
                AppCommonsSharedPreference.storeMemberEmailIds(this, loginResponse.getLoginDetails().getEmailId());

                SharedPreferenceForLogin.storeCurrentUser(loginResponse.getLoginDetails(), this);
                // The auth type is "SME" for SME users and the other label otherwise. The
                // register-webview SSO token is read here and reset to an empty string two lines
                // later, so this call must stay before that reset.
                SharedPreferenceForLogin.storeAuthCredentials((SharedPreferenceForLogin.isSmeUser(this)) ? "SME" : "YATRA",SharedPreferenceForLogin.getSSOTokenOfRegisterWebview(this),loginResponse.getLoginDetails().getUserId(),false,this);
                Toast.makeText(this, "Welcome! " + CommonUtils.getCompleteName(loginResponse.getLoginDetails()), Toast.LENGTH_LONG).show();
                SharedPreferenceForLogin.storeSSOTokenOfRegisterWebview("",this);

                // The GST fetch uses the SSO token stored above and answers under
                // REQUEST_CODES_SIXTEEN, which the branch below handles.
                LoginService.fetchGstDetails(GSTServiceRequestBuilder.buildFetchGstRequest(this, SharedPreferenceForLogin.getSSOToken(this)),
                        RequestCodes.REQUEST_CODES_SIXTEEN, this, this, false);
            } else {
                CommonUtils.displayErrorMessage(this, loginResponse.getResMessage(), false);
            }
        } else if (RequestCodes.REQUEST_CODES_SIXTEEN.equals(requestCode)) {
            GSTDetailResponseContainer gstDetailResponseContainer = (GSTDetailResponseContainer) container;
            // Details are stored only on a 200 response with a non-null DTO; in every other case
            // nothing is stored.
            if (container.getResCode() == 200) {
                GSTDetails gstDetails = gstDetailResponseContainer.getGstDetailResponse().getGstDetailsDTO();
                if (gstDetails != null) {
                    GSTLoginPrefs.storeGSTDetailsFromServer(this, gstDetails);
                }
            }
        }
    }

    @Override
    public void onServiceError(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCodes) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsDispatcher.dispatchActivityResumed(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsDispatcher.dispatchActivityPaused(this);
    }

    /**
     * This method is to be called if we want to set screen orientation of an activity conditionally
     */
    public void setScreenOrientation() {
        // Only tablets are forced to landscape; on phones this method leaves the orientation
        // unchanged.
        if (CommonUtils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
