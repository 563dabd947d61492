/*
 * Lets login flow code ask its host for an alert, a toast or an Intent launch.
 */
package com.zalritro.login.newloginflow;

import android.content.Intent;

public interface LoginFlowCallback {
    public void showAlert(String title, String message);
    public void showToast(String message);
    public void launchIntent(Intent intent);
}
