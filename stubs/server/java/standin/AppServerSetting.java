// Stand-in for the app's debug server-address settings (the screen that writes
// AppCommonsSharedPreference.updateRFSUrl's preferences is not in the tree): points the app at a
// stand-in server through the app's own setting, as that screen would, and has the app re-read it.
// The cab screens have a setting of their own (IPSettingsEditor's "rfs_ip" file, read by
// CabPreference.getRfsIp/getShuttleRfsIp): it is written as that dialog writes it. The cab code
// reads it on builds that are not production builds only (cars/constants/APIConstants).
package standin;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import java.io.IOException;

import org.robolectric.shadows.ShadowNetworkCapabilities;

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
    }

    /**
     * Starts a stand-in server and points the app at it. The app's requests carry the device id,
     * which a device always has and Robolectric leaves unset, so one is put in first.
     */
    public static StandInServer startFor(Context context) throws IOException {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0a9e3b7d2a64");
        StandInServer server = StandInServer.start();
        pointAt(context, server);
        return server;
    }

    /** Takes the setting back (the app re-reads its own addresses) and stops the server, whose bookings go with it. */
    public static void stop(Context context, StandInServer server) {
        context.getSharedPreferences(UtilConstants.RFS_IP_CHNAGE_FILENAME, Context.MODE_PRIVATE).edit().clear().commit();
        context.getSharedPreferences(CAB_SERVER_FILE, Context.MODE_PRIVATE).edit().clear().commit();
        AppCommonsConstants2.updateBaseURL(context);
        Bookings.forgetAll();
        server.close();
    }

    /** The device is online: the host's default network reports no internet, and screens check it before a call. */
    public static void deviceOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }
}
