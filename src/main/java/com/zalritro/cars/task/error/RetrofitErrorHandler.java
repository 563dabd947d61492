package com.zalritro.cars.task.error;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.snackbar.Snackbar;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.commons.task.RestCallError;
import com.zalritro.cars.utils.Globals;

/*This class will be used to handle all the Global error messages after User hit any request.
Example: Authorisation failure, showing Generic Error message
 */
public class RetrofitErrorHandler {

    private RestCallError apiError;
    private boolean isShowExceptionDialog;
    private BaseActivity activity;

    /**
     * The activity is read from Globals when the handler is built; if it is null, messages are
     * skipped.
     */
    public RetrofitErrorHandler(RestCallError error, boolean isShowExceptionDialog) throws Exception{
        this.apiError = error;
        activity = Globals.getInstance().getActivity();
        this.isShowExceptionDialog = isShowExceptionDialog;
    }

    /*
    Return value of true will tell caller that error has been handled so returning from callback
     */
    public boolean handleError() {
        //if P2P API returns this kind of error
        if (apiError.isVendorAuthError()) {
            // A vendor-auth error is checked before the user-auth check and reported as handled
            // without a message.
            P2PErrorHandler.handleVendorAuthError(activity);
            return true;
        }

        //error identified as user auth error
        if (apiError.isUserAuthError() && isShowExceptionDialog) {
            showErrorMessage("Authorization failed. Please login again..");
            // This check also guards against null, because the field is already typed as
            // BaseActivity.
            if (activity instanceof BaseActivity) {
                BaseActivity.onSessionExpired(activity);
            }
            return true;
        }

        // Other errors still show their description, but return false so the caller continues its
        // own handling.
        showErrorMessage(apiError.getDescription());
        return false;
    }

    private void showErrorMessage(String errorDescription) {
        if(activity == null) return;
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),errorDescription, Snackbar.LENGTH_LONG)
                .setAction("OK", null);
        snackbar.setActionTextColor(Color.RED);
        // Allows up to five lines so long server descriptions wrap instead of being cut short.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setMaxLines(5);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.DKGRAY);
        snackbar.show();
    }

    public RestCallError getApiError() {
        return apiError;
    }

    public String getErrorMessage() {
        return getApiError().getDescription();
    }
}
