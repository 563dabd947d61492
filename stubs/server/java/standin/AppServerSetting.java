// Stand-in for the app's debug server-address settings (the screen that writes
// AppCommonsSharedPreference.updateRFSUrl's preferences is not in the tree): points the app at a
// stand-in server through the app's own setting, as that screen would, and has the app re-read it.
// The cab screens have a setting of their own (IPSettingsEditor's "rfs_ip" file, read by
// CabPreference.getRfsIp/getShuttleRfsIp): it is written as that dialog writes it. The cab code
// reads it on builds that are not production builds only (cars/constants/APIConstants).
// The device it sets up has Google Play services (and the Play Store), as a device has: the
// packages installed, signed with the certificate the Play services library checks for.
// The remote-config values a run is given are set the same way, in the device setting the
// remote-config stand-in fetches from (remoteConfig).
package standin;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.utilities.utils.UtilConstants;

public final class AppServerSetting {

    /** The file IPSettingsEditor writes the cab and shuttle server addresses to. */
    private static final String CAB_SERVER_FILE = "rfs_ip";

    private AppServerSetting() {
    }

    /**
     * The plain address is "127.0.0.1:port"; the stand-in speaks plain HTTP only, so the secure
     * address and the payment address carry their "http://" scheme (and the payment port stays
     * empty, the form PaymentConstants takes as a whole address).
     */
    public static void pointAt(Context context, StandInServer server) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences(UtilConstants.RFS_IP_CHNAGE_FILENAME, Context.MODE_PRIVATE).edit();
        editor.putString(UtilConstants.RFS_IP_WITH_PORT_NUMBER, server.address());
        editor.putString(UtilConstants.RFS_IP_WITH_SECURE_PORT_NUMBER, server.url());
        editor.putString(UtilConstants.PAYMENT_IP_ADDRESS, server.url());
        editor.putString(UtilConstants.PAYMENT_PORT, "");
        editor.commit();
        context.getSharedPreferences(CAB_SERVER_FILE, Context.MODE_PRIVATE).edit()
                .putString("cabs_ip", server.url() + "/")
                .putString("shuttle_ip", server.url() + "/")
                .commit();
        AppCommonsConstants2.updateBaseURL(context);
        playServicesInstalled(context);
    }

    /**
     * The device has Google Play services and the Play Store, as the Play services library checks
     * them: installed, enabled, new enough and signed with Google's certificate, which is read from
     * the library's own list of certificates.
     */
    public static void playServicesInstalled(Context context) {
        Signature google;
        try {
            Field certificates = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
            certificates.setAccessible(true);
            Object first = ((Object[]) certificates.get(null))[0];
            Method bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzd");
            bytes.setAccessible(true);
            google = new Signature((byte[]) ObjectWrapper.unwrap((IObjectWrapper) bytes.invoke(first)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the Play services library's certificate list is not where it was", e);
        }
        for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            info.signatures = new Signature[] {google};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            org.robolectric.Shadows.shadowOf(context.getPackageManager()).installPackage(info);
        }
        // Play services' own services are not in this host: the advertising-id service refuses the
        // binding (the app then sends no advertising id), as when it cannot be reached on a device.
        org.robolectric.Shadows.shadowOf((android.app.Application) context.getApplicationContext())
                .declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    /**
     * Starts a stand-in server and points the app at it. The app's requests carry the device id,
     * which a device always has and Robolectric leaves unset, so one is put in first; Picasso's
     * provider, which a device creates at start, gives the pictures the app loads (the home's offers) their context.
     */
    public static StandInServer startFor(Context context) throws IOException {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0a9e3b7d2a64");
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        StandInServer server = StandInServer.start();
        pointAt(context, server);
        return server;
    }

    /** Takes the setting back (the app re-reads its own addresses) and stops the server, whose bookings go with it. */
    public static void stop(Context context, StandInServer server) {
        context.getSharedPreferences(UtilConstants.RFS_IP_CHNAGE_FILENAME, Context.MODE_PRIVATE).edit().clear().commit();
        context.getSharedPreferences(CAB_SERVER_FILE, Context.MODE_PRIVATE).edit().clear().commit();
        AppCommonsConstants2.updateBaseURL(context);
        context.getSharedPreferences(FirebaseRemoteConfig.VALUES_SETTING, Context.MODE_PRIVATE).edit().clear().commit();
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        Bookings.forgetAll();
        server.close();
    }

    /**
     * Sets a remote-config value in the device's setting for them and fetches, as the app's splash
     * does: the app then reads it over its default. {@link #stop} takes the setting back.
     */
    public static void remoteConfig(Context context, String key, String value) {
        context.getSharedPreferences(FirebaseRemoteConfig.VALUES_SETTING, Context.MODE_PRIVATE).edit().putString(key, value).commit();
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    /** The device is online: the host's default network reports no internet, and screens check it before a call. */
    public static void deviceOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }
}
