/*
 * Debug dialog for pointing cab and shuttle requests at another server. It collects a scheme, host
 * addresses and a port, then stores them as base URLs in the rfs_ip preference file that
 * CabPreference.getRfsIp and getShuttleRfsIp read. It also offers buttons to clear those
 * overrides, log in or log out. Production builds return from showIPSettingPopUp before building
 * the dialog. Any exception thrown while setting it up is swallowed, so the screen that opened it
 * keeps running.
 */
package com.zalritro.cars.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.zalritro.cars.R;
import com.zalritro.cars.utils.modules.LoginUtils;

import app.logging.DebugLog;

public class IPSettingsEditor {

    /**
     * method to clear shared preference
     *
     * @param activity
     */
    static void clearIpSettings(Activity activity) {
        clearData(activity);
    }

    /**
     * method to clear preference data
     *
     * @param activity
     */
    private static void clearData(Activity activity) {
        // Uses the same file that CabPreference reads, so after clearing, getRfsIp and
        // getShuttleRfsIp return null.
        String PREFERENCE_NAME = "rfs_ip";
        SharedPreferences preferences = activity.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        // commit writes to disk before returning, unlike the apply used when saving.
        editor.commit();
    }

    /**
     * method to save ip setting in shared preference
     *
     * @param p2pIP
     * @param shuttleIP
     * @param type
     * @param port
     * @param context
     */
    static void saveIpSettings(String p2pIP, String shuttleIP, String type, String port, Context context) {
        saveP2pIP(p2pIP, shuttleIP, type, port, context);
    }

    private static void saveP2pIP(String p2pIP, String shuttleIP, String type, String port, Context context) {
        String PREFERENCE_NAME = "rfs_ip";
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if (!CabCommonUtils.isNullOrEmpty(p2pIP))
            editor.putString("cabs_ip", type + "://" + p2pIP + ":" + port + "/");
        if (!CabCommonUtils.isNullOrEmpty(shuttleIP))
            editor.putString("shuttle_ip", type + "://" + shuttleIP + ":" + port + "/");
        editor.apply();
    }

    /**
     * method to show alert dialog with edit text for user to enter the ipAddress
     *
     * @param activity
     */
    public static void showIPSettingPopUp(final Activity activity) {
        try {
            // Returns before any UI is created; only non-production builds reach the dialog.
            if (CabCommonUtils.isProdBuild())
                return;
            // the alert dialog builder
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);

            LayoutInflater inflater = activity.getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.dialog_popup, null);
            alert.setView(dialogView);
            alert.setMessage("Update IP Address , Port");
            final EditText p2pIpAddressField = dialogView.findViewById(R.id.p2pIpAddress);
            final EditText shuttleIpAddress = dialogView.findViewById(R.id.shuttleIpAddress);
            final EditText accessField = dialogView.findViewById(R.id.access);
            final EditText port = dialogView.findViewById(R.id.port);
            alert.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int which) {
                    // All four fields are read when OK is pressed; the access field supplies the
                    // scheme, passed in as type.
                    saveIpSettings(p2pIpAddressField.getText().toString(), shuttleIpAddress.getText().toString(), accessField.getText().toString(), port.getText().toString(), activity);
                    dialogInterface.dismiss();
                }
            });

            alert.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int which) {
                    DebugLog.debug(" Negative button clicked");
                    dialogInterface.dismiss();
                }
            });

            // The dialog is created before the custom-view listeners below so they can dismiss it.
            // Those buttons live in the inflated layout, not in the dialog's button bar.
            final AlertDialog dialog = alert.create();

            dialogView.findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Removes both cabs_ip and shuttle_ip.
                    clearIpSettings(activity);
                    dialog.dismiss();
                }
            });

            dialogView.findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    LoginUtils.login(activity);
                    dialog.dismiss();
                }
            });
            dialogView.findViewById(R.id.logout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginUtils.logout();
                    dialog.dismiss();
                }

            });


            dialog.show();
        } catch (Exception ignored) {
        }
    }


}
