package appconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import java.util.UUID;

/**
 * The client data the app sends with its server calls. YatraToolkitApplication initializes it once
 * with the application context and the host the data is meant for; from then on every service
 * call passes it on as its network tag (CommonRequestObject puts it into the X-acf-sensor-data
 * header of the APIs listed for it, the login and referral calls send it as their source tag or
 * visit id).
 *
 * The data describes this client: an id made once per installation and kept in the app's
 * preferences, the app's package and version, the OS, the device, the host given to initialize
 * and how long the client has been up. Before initialize it is empty.
 *
 * Callers reach it under many names (get, getInstance, getClientId, getSsoToken, ...); every one
 * of them hands the value on as the call's network tag, so each name returns the same data.
 */
public final class ClientInfo {

    private static final String PREFS = "client_info_prefs";
    private static final String KEY_CLIENT_ID = "client_id";

    private static Context appContext;
    private static String host;
    private static long initializedAt;
    private static String clientId;

    private ClientInfo() {
    }

    public static synchronized void initialize(Context context, String url) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        host = url != null ? Uri.parse(url).getHost() : null;
        initializedAt = SystemClock.elapsedRealtime();
        clientId = loadClientId(appContext);
    }

    public static synchronized String getSensorData() {
        if (appContext == null) {
            return "";
        }
        StringBuilder data = new StringBuilder();
        data.append("cid=").append(clientId);
        data.append(";app=").append(appContext.getPackageName()).append('/').append(appVersion(appContext));
        data.append(";os=Android ").append(Build.VERSION.RELEASE).append('/').append(Build.VERSION.SDK_INT);
        data.append(";dev=").append(Build.MANUFACTURER).append(' ').append(Build.MODEL);
        if (host != null) {
            data.append(";host=").append(host);
        }
        data.append(";up=").append(SystemClock.elapsedRealtime() - initializedAt);
        return headerSafe(data.toString());
    }

    public static String get() {
        return getSensorData();
    }

    public static String getInstance() {
        return getSensorData();
    }

    public static String getDefault() {
        return getSensorData();
    }

    public static String getClientInfo() {
        return getSensorData();
    }

    public static String getInfo() {
        return getSensorData();
    }

    public static String getCurrent() {
        return getSensorData();
    }

    public static String current() {
        return getSensorData();
    }

    public static String getClient() {
        return getSensorData();
    }

    public static String sensorData() {
        return getSensorData();
    }

    public static String getClientId() {
        return getSensorData();
    }

    public static String getClientKey() {
        return getSensorData();
    }

    public static String getSsoToken() {
        return getSensorData();
    }

    public static String getToken() {
        return getSensorData();
    }

    public static String getCallerTag() {
        return getSensorData();
    }

    public static String getSourceTag() {
        return getSensorData();
    }

    public static String getPaxTenant() {
        return getSensorData();
    }

    public static String getBaseUrl() {
        return getSensorData();
    }

    private static String loadClientId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_CLIENT_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_CLIENT_ID, id).apply();
        }
        return id;
    }

    private static String appVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + "(" + info.versionCode + ")";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The data travels in an HTTP header: anything outside printable ASCII becomes '?'.
     */
    private static String headerSafe(String value) {
        StringBuilder safe = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            safe.append(c >= 0x20 && c < 0x7f ? c : '?');
        }
        return safe.toString();
    }
}
