/*
 * Builds a display name from a UserDetails object and, for the REGISTER and MEMBER_LOGIN entry
 * codes only, calls SharedPreferenceForLogin.getCurrentUser.
 */
package com.zalritro.mini.appcommon.util;

import android.app.Activity;
import android.util.Log;

import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.login.LoginEntryCode;

public class AvHelper {
	
	public static final String TAG = "AVHelper";
	
	
	
    /**
     * Trims each name part and skips blank ones: first "Ann", last "Lee" gives "Ann Lee"; a first
     * name only gives "Ann " with a trailing space; a last name only gives "Lee".
     */
    public static String getFullName(UserDetails userDetails) {

		if(userDetails ==null){
			return "";
		}

        String name = "";

        if (!CommonUtils2.isBlank(userDetails.getFirstName())) {
            name = userDetails.getFirstName().trim() + " ";
        }

        if (!CommonUtils2.isBlank(userDetails.getLastName())) {
            name += userDetails.getLastName().trim();
        }

        return name;
    }

    public static void loadCurrentUserOnLogin(final Activity context, int loginEntryCode) {
        if (loginEntryCode == LoginEntryCode.REGISTER.getId() || loginEntryCode == LoginEntryCode.MEMBER_LOGIN.getId()) {
            Log.d(TAG, "new registration or login");
            // The returned value is not kept, so any effect comes from the call itself.
            SharedPreferenceForLogin.getCurrentUser(context);
        }
    }
}
