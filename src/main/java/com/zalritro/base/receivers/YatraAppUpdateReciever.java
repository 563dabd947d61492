/*
 * On any broadcast it reads the "authdetails_prefs" preferences. When the "isEncrypted" flag is
 * false or absent, it passes the stored "authKey" token, with an editor on the same preferences,
 * to SharedPreferenceForLogin.setSsoToken. When the flag is true, nothing is written.
 */
package com.zalritro.base.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zalritro.login.utils.SharedPreferenceForLogin;

public class YatraAppUpdateReciever  extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("authdetails_prefs",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        boolean isEncrypted = sharedPreferences.getBoolean("isEncrypted",false);
        // A token saved without encryption is stored again through SharedPreferenceForLogin
        if(!isEncrypted){
                 // A missing authKey reaches setSsoToken as an empty string, not as null.
                 String ssoToken=sharedPreferences.getString("authKey","");

            SharedPreferenceForLogin.setSsoToken( ssoToken,editor,context);

        }

    }
}
