package com.zalritro.base.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zalritro.login.utils.SharedPreferenceForLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App update: after the system replaces the app, a session kept unencrypted by the older version is kept encrypted, and the user stays signed in. */
@RunWith(RobolectricTestRunner.class)
public class YatraAppUpdateRecieverTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void signOut() {
        SharedPreferenceForLogin.clearSSOToken(context);
    }

    @Test
    public void anOlderVersionsPlainSessionIsKeptEncryptedAfterTheUpdate() {
        // as the older version kept the session: the token itself, no encryption flag
        context.getSharedPreferences("authdetails_prefs", Context.MODE_PRIVATE).edit().putString("authKey", "older-sso-token").commit();
        assertEquals("", SharedPreferenceForLogin.getSSOToken(context));

        context.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("older-sso-token", SharedPreferenceForLogin.getSSOToken(context));
    }
}
