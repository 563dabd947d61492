/*
 * Runs a vendor login through the Uber Android SDK and reports the outcome to the launching
 * activity as a result code. onCreate reads a JSON-encoded AuthorizationStatus and a vendor id
 * from the intent extras. It configures the SDK with the client id and redirect URL those extras
 * carry, then starts a LoginManager login. A successful login keeps the AccessToken and posts it
 * to the backend through RentalRestCallHandler. A profile-conflict error shows a dialog whose
 * positive choice posts the same token again with conflictResolved set to true, while the login
 * and backend outcomes otherwise end in passResult.
 */
package com.zalritro.cars.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.uber.sdk.android.core.UberSdk;
import com.uber.sdk.android.core.auth.AccessTokenManager;
import com.uber.sdk.android.core.auth.AuthenticationError;
import com.uber.sdk.android.core.auth.LoginCallback;
import com.uber.sdk.android.core.auth.LoginManager;
import com.uber.sdk.core.auth.AccessToken;
import com.uber.sdk.core.auth.Scope;
import com.uber.sdk.rides.client.SessionConfiguration;
import com.zalritro.cars.commontask.CabsErrorResponse;
import com.zalritro.cars.commontask.CabsExceptionResponse;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.dialogs.CabAlertDialog;
import com.zalritro.cars.models.DialogInfo;
import com.zalritro.cars.models.p2p.AuthorizationStatus;
import com.zalritro.cars.rentals.task.request.RentalRestCallHandler;
import com.zalritro.cars.utils.CabPreference;
import com.zalritro.cars.utils.Globals;

import java.util.Arrays;

import app.logging.DebugLog;
import appconfig.ClientInfo;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

/**
 * The activity sets no content view of its own; it hosts the SDK login and hands a result back to
 * its caller.
 */
public class UberAppAuthHandler extends FragmentActivity {
    private LoginManager loginManager;
    private SessionConfiguration sessionConfiguration;
    /**
     * The token from onLoginSuccess is kept here so that a conflict retry can post it again
     * without a second login.
     */
    private AccessToken accessToken;
    private AuthorizationStatus authorizationStatus;
    /**
     * The vendor id from the launch extras is sent with the token and stored as the authorized
     * vendor. passResult instead returns the id carried in authorizationStatus.
     */
    private String vendorId;

    /**
     * This reads authorizationStatus, so it has to run after parseBundleData. onCreate calls it
     * before initiateLoginManager, so the SDK is configured when the login starts.
     */
    private void initializeUberSdk() {

        sessionConfiguration =
                new SessionConfiguration.Builder().setClientId(authorizationStatus.getClientId())
                        .setRedirectUri(authorizationStatus.getRedirectUrl()).setScopes(
                                Arrays.asList(Scope.PROFILE, Scope.RIDE_WIDGETS, Scope.HISTORY,
                                        Scope.HISTORY_LITE, Scope.PLACES,
                                        Scope.PROFILE, Scope.REQUEST, Scope.REQUEST_RECEIPT,
                                        Scope.ALL_TRIPS)).build();
        UberSdk.initialize(sessionConfiguration);

    }

    /**
     * The dialog shows server-supplied text. Declining ends with result code 1101. Accepting posts
     * the stored token again with conflictResolved true, which leads back here if the server
     * reports another conflict.
     */
    private void onAuthConflictDeepLink(DialogInfo dialogInfo) {
        new CabAlertDialog(this, new CabAlertDialog.OnDialogCallback() {
            @Override
            public void onNegativeSelected() {
                passResult(1101);
            }

            @Override
            public void onPositiveSelected() {
                postAccessToken(true);
            }
        }).createDialog(dialogInfo.getTitle(), dialogInfo.getContent(), dialogInfo.getPrimaryActionTitle(), dialogInfo.getSecondaryActionTitle(), false).show();
    }

    private void parseBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
            finish();
        authorizationStatus = new Gson().fromJson(bundle.getString("authorizationStatus"), AuthorizationStatus.class);
        vendorId = bundle.getString("vendorId");
    }

    /**
     * The launching intent itself is returned as result data, with the vendor id from
     * authorizationStatus added under "vendorId". The global vendor-auth flag is cleared on each
     * of these exits.
     */
    private void passResult(int resultCode) {
        Globals.getInstance().setVendorAuthInitiated(false);
        Intent intent = getIntent();
        intent.putExtra("vendorId", authorizationStatus.getVendor().getId());
        setResult(resultCode, intent);
        finish();
    }

    /**
     * conflictResolved is null on the first post after login and true only when the post is resent
     * from the conflict dialog.
     */
    private void postAccessToken(Boolean conflictResolved) {
        RentalRestCallHandler.Companion.updateAccessToken(this, conflictResolved, accessToken, vendorId, new CarsCallbackInterfaceImpl() {

            @Override
            public void onError(@NotNull CabsErrorResponse cabsErrorResponse) throws JSONException, IllegalStateException {
                super.onError(cabsErrorResponse);
                // A profile conflict returns early and keeps the activity open for the dialog. Any
                // other error, including one without a RestCallError, ends with code 9.
                if (cabsErrorResponse.getRestCallError() != null && cabsErrorResponse.getRestCallError().isProfileConflict()) {
                    DialogInfo dialogInfo = new Gson().fromJson(cabsErrorResponse.getRestCallError().getDialogInfoObject().toString(), DialogInfo.class);
                    onAuthConflictDeepLink(dialogInfo);
                    return;
                }
                passResult(9);
            }

            @Override
            public void onException(@NotNull CabsExceptionResponse cabsExceptionResponse) {
                super.onException(cabsExceptionResponse);
                passResult(9);
            }

            @Override
            public void onResponse(@NotNull CabsSuccessResponse cabsSuccessResponse) throws JSONException, IllegalStateException {
                super.onResponse(cabsSuccessResponse);
                // The vendor is recorded as authorized before the activity finishes with code 22.
                CabPreference.setUserAuthorizedForVendor(vendorId);
                passResult(22);
            }
        }, ClientInfo.get());

    }

    /**
     * The callback maps SDK login outcomes to results: a cancel gives code 1, ACCESS_DENIED gives
     * 8, and any other error gives 9. A success hands the token to postAccessToken, and the result
     * then depends on the backend reply.
     */
    public void initiateLoginManager() {

        LoginCallback callback = new LoginCallback() {
            @Override
            public void onLoginCancel() {
                passResult(1);
            }

            @Override
            public void onLoginError(@NonNull AuthenticationError error) {
                DebugLog.infoTagged("access_token", error.toStandardString());
                // AuthenticationError is an enum, so name() yields the constant name that is
                // compared here.
                if (!error.name().equals("ACCESS_DENIED"))
                    passResult(9);
                else
                    passResult(8);
            }

            @Override
            public void onLoginSuccess(@NonNull AccessToken accessToken) {
                UberAppAuthHandler.this.accessToken = accessToken;
                postAccessToken(null);

            }

            @Override
            public void onAuthorizationCodeReceived(@NonNull String authorizationCode) {
                // The authorization code is not used; the token arrives in onLoginSuccess.
            }
        };
        AccessTokenManager authConfig = new AccessTokenManager(this);
        loginManager = new LoginManager(authConfig, callback);

        // The auth code flow setting is applied before login() so that it governs the login that
        // follows.
        loginManager.setAuthCodeFlowEnabled(true);
        loginManager.login(this);

    }


    /**
     * The SDK login can run through another activity, and forwarding its result here lets
     * LoginManager fire the callback. loginManager is assigned in onCreate, before any result can
     * arrive.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loginManager.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters here: parsing supplies the SDK configuration, and the SDK is set up before
        // the login starts.
        parseBundleData();
        initializeUberSdk();
        initiateLoginManager();
    }
}
