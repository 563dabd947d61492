/*
 * Reports an install referrer to the backend from a background IntentService. The "referrer" extra
 * of each intent is sent in one request through installReferrerService. That request also carries
 * the first Google account name (when GET_ACCOUNTS is granted), the current local time, the device
 * id and an empty IMEI field. The service acts as its own callback, and all three callback methods
 * leave the outcome unhandled.
 */
package com.zalritro.base.services;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.IntentService;
import android.content.Intent;

import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.utilities.utils.PermissionRequestManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import appconfig.ClientInfo;

public class InstallReferrerService extends IntentService implements CallbackObject {

    /**
     * Referrer of the intent being handled; IntentService processes intents one at a time on a
     * single worker thread.
     */
    private String referrer;

    private String getDateOfAcquisition() {
        // Formats the device's current time with a 24-hour clock and zero-padded fields, using the
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        return sdf.format(calendar.getTime());
    }

    private void makeInstallReferrerServiceCall(String referrer, String googleId) {
        // The device id is read fresh for every request rather than cached.
        String deviceId = CommonUtils.getDeviceId(this);
        YatraService.installReferrerService(RequestBuilder.buildInstallReferrerRequest(
                referrer, googleId, getDateOfAcquisition(), deviceId, getImei()),
                RequestCodes.REQUEST_CODE_ONE, this,
                ClientInfo.getInfo());
    }

    private String getImei() {
        return "";
    }

    public InstallReferrerService() {
        super("InstallReferrerService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Returns without any network call when the intent or its extras are missing, or when the
        // referrer is null or empty.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        referrer = intent.getExtras().getString("referrer");
        if (CommonUtils.isNullOrEmpty(referrer)) {
            return;
        }
        String googleId = "";
        // Without the permission, googleId stays "" and the request is still sent.
        boolean isPermissionGranted = new PermissionRequestManager().isPermissionAlreadyGranted(this, Manifest.permission.GET_ACCOUNTS);

        if (isPermissionGranted) {
            AccountManager manager = AccountManager.get(getApplicationContext());
            Account[] accounts = manager.getAccountsByType("com.google");
            Account account = null;
            // Only the first Google account is used; with no accounts, googleId stays empty.
            if (accounts.length > 0) {
                account = accounts[0];
            }
            if (account != null) {
                googleId = account.name;
            }
        }
        makeInstallReferrerServiceCall(referrer, googleId);
    }

    @Override
    public void onResponse(SuccessResponse response) throws JSONException, IllegalStateException {

    }

    @Override
    public void onError(@NotNull TaskResponse taskResponse) throws JSONException {

    }

    @Override
    public void onException(@NotNull ExceptionResponse exceptionResponse) {

    }
}
