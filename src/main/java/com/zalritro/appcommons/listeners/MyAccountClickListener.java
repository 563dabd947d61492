/*
 * Routes clicks on account and settings menu views: onClick asks createIntentForView for an Intent
 * built from the clicked view's id, and starts it when one comes back. Other ids instead send a
 * string key to the ISettingsListener and yield null. The settings listener and user profile
 * arrive through setters. The refer, share, rate and about items call the listener directly, so
 * setSettingsListener must run before those clicks can arrive.
 */
package com.zalritro.appcommons.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.logging.DebugLog;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.interfaces.ISettingsListener;
import com.zalritro.appcommons.userprofile.view.activity.EditProfileActivity;
import com.zalritro.appcommons.userprofile.view.activity.SavedCardsActivity;
import com.zalritro.appcommons.userprofile.view.activity.SavedTravellersActivity;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.wearappcommon.domain.UserProfileViewModel;

public class MyAccountClickListener implements View.OnClickListener {
    public static final String TAG = "MyAccountListeners";

    private Context context;
    private ISettingsListener settingsListener;
    private UserProfileViewModel userProfile;

    public MyAccountClickListener(Context context) {
        this.context = context;
    }

    /**
     * Returns the Intent to start for v, or null when the branch already acted or no id matches.
     * Ids are tested in order, and the two profile ids share one branch.
     */
    private Intent createIntentForView(View v) {

        if (v.getId() == R.id.menu_saved_cards) {
            return SavedCardsActivity.createIntent(context);
        } else if (v.getId() == R.id.menu_saved_travellers) {
            return SavedTravellersActivity.createIntent(context);
        } else if (v.getId() == R.id.menu_linked_cabproviders) {
            Class<?> myLinkedAccountClass;
            Intent myLinkedAccountIntent = null;
            try {
                // The linked-accounts activity is looked up by name at run time; if the class is
                // absent, the catch logs it and null goes back, so the click starts nothing.
                myLinkedAccountClass = Class.forName("com.zalritro.cars.activity.MyLinkedAccountsActivity");
                myLinkedAccountIntent = new Intent(context, myLinkedAccountClass);
                // CLEAR_TOP with SINGLE_TOP brings an existing instance of the activity to the
                // top, clearing those above it, rather than creating another.
                myLinkedAccountIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            } catch (ClassNotFoundException exception) {
                DebugLog.infoTagged(TAG, "unable to find class reference for home activity");
            }
            return myLinkedAccountIntent;
        } else if (v.getId() == R.id.txt_ref_earn) {
            // Referral needs a network connection; when offline, an error message is shown and
            // null is returned.
            if (LoginUtility.hasInternetConnection(context)) {
                settingsListener.startRequiredActivity("settings_refer_and_earn");
            } else {
                CommonUtils.displayErrorMessage(context, context.getString(R.string.error_message_in_no_internet_connection), false);
            }

        } else if (v.getId() == R.id.txt_share_app) {
            settingsListener.startRequiredActivity("settings_share_app");
        } else if (v.getId() == R.id.txt_rate_us) {
            settingsListener.startRequiredActivity("settings_rate");
        } else if (v.getId() == R.id.txt_about_yatra) {
            settingsListener.startRequiredActivity("settings_about_yatra");
        } else if (v.getId() == R.id.menu_my_profile || v.getId() == R.id.txt_my_profile) {

            // A current user id of "guest" gets the login screen instead of profile editing.
            if (SharedPreferenceForLogin.getCurrentUser(context).getUserId().equals("guest")) {
                return new Intent(context, YatraLoginActivity.class);
            } else {
                // With no profile set, the listener, if present, is sent the key show_snackbar and
                // nothing is started.
                if (userProfile != null) {
                    return EditProfileActivity.getStartIntent(context, userProfile);
                } else if (settingsListener != null) {
                    settingsListener.startRequiredActivity("show_snackbar");
                }
            }

        }

        return null;
    }

    @Override
    public void onClick(View v) {

        Intent intent = createIntentForView(v);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public void setSettingsListener(ISettingsListener settingsListener) {
        this.settingsListener = settingsListener;
    }

    public void setUserProfile(UserProfileViewModel userProfile) {
        this.userProfile = userProfile;
    }
}
