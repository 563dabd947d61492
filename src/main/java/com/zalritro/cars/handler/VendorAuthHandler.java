/*
 * Decides whether the user may use a vendor and, if not, leads them through authorizing it.
 * handleVendorAuth first checks a locally stored flag, then asks the API for an
 * AuthorizationStatus, which it keeps in a field that the dialog and routing methods later read.
 * An unauthorized user sees either the one-time connect dialog or an alert dialog, and proceeding
 * routes either to the vendor app handler or to VendorAuthActivity through startActivityForResult.
 * The host activity must forward its results to onActivityResult, which maps the result code to
 * the listener's success or interrupted callback.
 */
package com.zalritro.cars.handler;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.activity.UberAppAuthHandler;
import com.zalritro.cars.activity.VendorAuthActivity;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.dialogs.CabAlertDialog;
import com.zalritro.cars.home.constants.VendorAuthConstants;
import com.zalritro.cars.models.p2p.AuthorizationStatus;
import com.zalritro.cars.p2p.dialogs.VendorOneTimeConnectDialog;
import com.zalritro.cars.p2p.task.P2PRestCallHandler;
import com.zalritro.cars.utils.CabPreference;
import com.zalritro.cars.utils.Globals;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import appconfig.ClientInfo;

public class VendorAuthHandler {

    private final String vendorId;
    private final FragmentActivity activity;
    /**
     * Optional; each place that calls back checks it for null first.
     */
    private VendorAuthListener vendorAuthListener;
    /**
     * Set only by the API response in handleVendorAuth. isVendorUber, initiateUberAuth and the
     * intents built here read this field, so they need that response to have arrived first.
     */
    private AuthorizationStatus authorizationStatus;
    private String UBER_PACKAGE_NAME = "com.ubercab";

    public interface VendorAuthListener {
        void onVendorAuthSuccess();
        void onVendorAuthInterrupted();
    }

    public VendorAuthHandler(FragmentActivity activity, String vendorId, VendorAuthListener listener) {
        this.vendorId = vendorId;
        this.activity = activity;
        this.vendorAuthListener = listener;
    }

    /**
     * Casts the host to BaseActivity, so the handler must be built with an activity of that type.
     * The event name is the user-auth tag with eventName appended.
     */
    private void addEventAnalytics(String eventName) {
        ((BaseActivity) activity).addEventAnalytics(activity.getString(R.string.tag_p2p_user_auth) + eventName);
    }

    /**
     * Passes the stored status as JSON along with the sign-up flag. The result comes back through
     * onActivityResult under AUTH_REQUEST_CODE.
     */
    public void moveToAuthActivity(boolean isSignUp) {
        Intent authIntent = new Intent(activity, VendorAuthActivity.class);
        authIntent.putExtra("authorizationStatus", new Gson().toJson(authorizationStatus));
        authIntent.putExtra("isSignup", isSignUp);
        activity.startActivityForResult(authIntent, VendorAuthConstants.AUTH_REQUEST_CODE);
    }

    /**
     * Uses the app-based flow when the package checked by isUberInstalled is present. Otherwise it
     * falls back to the in-app auth screen without sign-up.
     */
    private void initiateUberAuth() {
        if (isUberInstalled()) {
            moveToUberAuthActivity(authorizationStatus);
        } else {
            moveToAuthActivity(false);
        }
    }

    /**
     * Reads model.getVendor().getId(), so the status must carry a vendor.
     */
    private void moveToUberAuthActivity(AuthorizationStatus model) {
        Intent intent = new Intent(activity, UberAppAuthHandler.class);
        intent.putExtra("authorizationStatus", new Gson().toJson(model));
        intent.putExtra("vendorId", model.getVendor().getId());
        activity.startActivityForResult(intent, VendorAuthConstants.AUTH_REQUEST_CODE);
    }

    /**
     * Passes this handler so the dialog can call back into it, and registers the shown dialog with
     * Globals.
     */
    private void showNewAuthDialog(AuthorizationStatus authorizationStatus) {
        VendorOneTimeConnectDialog vendorOneTimeConnectDialog = new VendorOneTimeConnectDialog(activity, VendorAuthHandler.this, authorizationStatus);
        vendorOneTimeConnectDialog.show();
        Globals.getInstance().setAuthDialog(vendorOneTimeConnectDialog);
    }

    /**
     * The positive choice logs a proceed event and starts userUnauthorizedForVendor. The negative
     * choice clears the auth-initiated flag in Globals and reports an interruption.
     */
    private void showOldAuthDialog(AuthorizationStatus authorizationStatus) {
        AuthorizationStatus.ConfirmDialog confirmDialog = authorizationStatus.getConfirmDialog();
        CabAlertDialog cabAlertDialog = new CabAlertDialog(activity, new CabAlertDialog.OnDialogCallback() {
            @Override
            public void onPositiveSelected() {
                addEventAnalytics(activity.getString(R.string.tag_p2p_auth_proceed));
                userUnauthorizedForVendor();
            }

            @Override
            public void onNegativeSelected() {
                Globals.getInstance().setVendorAuthInitiated(false);
                if (vendorAuthListener != null) {
                    vendorAuthListener.onVendorAuthInterrupted();
                }
                addEventAnalytics(activity.getString(R.string.tag_p2p_auth_cancel));
            }
        });

        // The title, content and login label come from the status's confirm dialog; only the
        // Cancel label is fixed here.
        cabAlertDialog.createDialog(confirmDialog.getTitle(),
                confirmDialog.getContent(), confirmDialog.getLoginTitle(), "Cancel", false).show();
        addEventAnalytics(activity.getString(R.string.tag_p2p_auth_dialog_shown));
    }

    private void showUserUnauthorizedDialog(AuthorizationStatus authorizationStatus) {
        // As we get new object via API will show new type of dialog/auth UI else the old one
        if (isNewDialogObjectAvailable(authorizationStatus)) {
            showNewAuthDialog(authorizationStatus);
        } else {
            showOldAuthDialog(authorizationStatus);
        }
    }

    /**
     * A non-null authorization dialog object selects the new dialog.
     */
    private boolean isNewDialogObjectAvailable(AuthorizationStatus authorizationStatus) {
        return (authorizationStatus.getAuthorizationDialog() != null) ? true : false;
    }

    /**
     * Other request codes are ignored. A deep-link exception retries through the in-app auth
     * screen, and result codes other than the three handled here do nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == VendorAuthConstants.AUTH_REQUEST_CODE) {
            if (resultCode == VendorAuthConstants.DEEP_LINK_EXCEPTION) {
                moveToAuthActivity(false);
            } else if (resultCode == VendorAuthConstants.AUTH_SUCCESS) {
                onAuthSuccess();
            } else if (resultCode == VendorAuthConstants.AUTH_CANCEL) {
                onAuthCancelled();
            }
        }
    }

    /**
     * Asks PackageManager for the package; NameNotFoundException means it is not installed.
     */
    public boolean isUberInstalled() {
        try {
            activity.getPackageManager().getPackageInfo(UBER_PACKAGE_NAME, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Clears the auth-initiated flag before telling the listener, the same as the alert's cancel
     * path.
     */
    public void onAuthCancelled() {
        Globals.getInstance().setVendorAuthInitiated(false);
        if (vendorAuthListener != null) {
            vendorAuthListener.onVendorAuthInterrupted();
        }
    }

    /**
     * Unlike userAuthorizedForVendor, this leaves the Globals flag untouched.
     */
    public void onAuthSuccess() {
        if (vendorAuthListener != null) {
            vendorAuthListener.onVendorAuthSuccess();
        }
    }

    private void userAuthorizedForVendor() {
        Globals.getInstance().setVendorAuthInitiated(false);
        if (vendorAuthListener != null) {
            vendorAuthListener.onVendorAuthSuccess();
        }
    }

    public void userUnauthorizedForVendor() {
        if (isVendorUber()) {
            initiateUberAuth();
        } else {
            moveToAuthActivity(false);
        }
    }

    public boolean isVendorUber() {
        return authorizationStatus.getVendor().isUber();
    }

    /**
     * A cached local flag skips the API call. Once the API reports the user as authorized, the
     * flag is stored, so later calls skip the network.
     */
    public void handleVendorAuth() {
        //check in local first is user authorized by vendor
        if (CabPreference.isUserAuthorizedForVendor(vendorId)) {
            userAuthorizedForVendor();
            return;
        }
        // check authorization status from API
        P2PRestCallHandler.Companion.getAuthorizationStatus(activity, vendorId, new CarsCallbackInterfaceImpl() {
            @Override
            public void onResponse(@NotNull CabsSuccessResponse response) throws JSONException, IllegalStateException {
                super.onResponse(response);
                // The response object is cast to AuthorizationStatus and kept for the later
                // routing steps.
                authorizationStatus = (AuthorizationStatus)response.getPojObject();
                if (authorizationStatus.isAuthorized()) {
                    CabPreference.setUserAuthorizedForVendor(vendorId);
                    userAuthorizedForVendor();
                } else {
                    showUserUnauthorizedDialog(authorizationStatus);
                }
            }
        }, ClientInfo.getInstance());
    }
}
