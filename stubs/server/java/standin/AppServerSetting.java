// Stand-in for the app's debug server-address settings (the screen that writes
// AppCommonsSharedPreference.updateRFSUrl's preferences is not in the tree): points the app at a
// stand-in server through the app's own setting, as that screen would, and has the app re-read it.
package standin;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.utilities.utils.UtilConstants;

public final class AppServerSetting {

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
        AppCommonsConstants2.updateBaseURL(context);
    }
}
