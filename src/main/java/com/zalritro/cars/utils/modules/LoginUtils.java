/*
 * Wraps the login library's stored SSO token and its login screen. A user counts as logged in when
 * a non-empty token is stored, logout clears that token, and login opens the guest login flow for
 * a result on the given activity.
 */
package com.zalritro.cars.utils.modules;

import android.app.Activity;

import com.zalritro.cars.utils.CabApplication;
import com.zalritro.cars.utils.CabCommonUtils;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.login.LoginEntryPoint;

public class LoginUtils {

    public static boolean isUserLoggedIn(){
        return getSSOToken() != null ;
    }

    public static String getSSOToken(){
        String s =  SharedPreferenceForLogin.
                getSSOToken(CabApplication.getAppContext());

        // Empty strings are folded into null, so isUserLoggedIn only has to test for null.
        return CabCommonUtils.isNullOrEmpty(s) ? null : s;
    }

    public static void logout(){
        SharedPreferenceForLogin.clearSSOToken(CabApplication.getAppContext());
    }

    public static void login(Activity activity){
        LoginNavigator
                .getInstance("Cab Flow")
                .startLoginForResult(LoginEntryPoint.GUEST_LOGIN, activity);
    }
}
