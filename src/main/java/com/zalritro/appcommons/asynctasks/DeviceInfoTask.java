/*
 * Gathers device, network, version and install-source details on a background thread and delivers
 * them to whichever listener the chosen constructor set. doInBackground reads the telephony, Wi-Fi
 * and connectivity services and works out the current version code and name. It then loads the
 * newest stored AppInfo row, or builds a default one in memory, and decides the store name from
 * the installer package, keeping all results in fields. onPostExecute reads those fields and calls
 * a listener only when doInBackground returned true; it returns false only when the AppInfo lookup
 * throws.
 */
package com.zalritro.appcommons.asynctasks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.logging.DebugLog;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.domains.database.AppInfo;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.NetworkTypeEnum;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.PhoneTypeEnum;
import com.zalritro.utilities.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Task to collect device, network and stored app
 * info and hand it to the registered listener.
 */
public class DeviceInfoTask extends CoroutinesAsyncTask<Void, Void, Boolean> {

    private Context context;

    private int callerId;

    private ORMDatabaseHelper databaseHelper;

    private DeviceInfoListener deviceListener;

    private AppInfoListener appInfoListener;

    /**
     * Current version code, taken from AppCommonsConstants2 when set and otherwise from the
     * package info; it stays 0 if both fail.
     */
    private int versionCode;

    /**
     * Version code from the newest stored AppInfo row; it stays 0 when that row's code is 0.
     */
    private int storedVersionCode;

    private String appMode;

    /**
     * Install source: a value from STORE_BY_INSTALLER, the stored row's store, or "UNKNOWN", as
     * decided in doInBackground.
     */
    private String storeName;

    private String versionName;

    private String installMode;

    private String creationDate;

    private String lastCreationDate;

    private String storedStore;

    /**
     * Maps installer package names to store labels. An installer not listed here yields a null
     * store name.
     */
    private static final Map<String,String> STORE_BY_INSTALLER = new HashMap<>();

    static {
        STORE_BY_INSTALLER.put("com.android.vending","GOOGLE");
        STORE_BY_INSTALLER.put("com.google.android.feedback","GOOGLE");
        STORE_BY_INSTALLER.put("com.amazon.venezia","AMAZON");
    }

    private String deviceId;

    private String networkType;

    private int linkSpeed;

    private String networkOperator;
    private String advertisingId;
    private String localIpAddress;
    private String activeNetworkType;
    private String macAddress;
    private String phoneType;
    private String roaming;
    private String rooted;

    public interface DeviceInfoListener {
        void onDeviceInfoReady(String installMode, String appMode, String currentStoreName, String currentAppVersionName,
                               int currentVersionCode, int storedVersionCode, int callerId, String activeNetworkType,
                               String networkType, int linkSpeed, String networkOperator, String advertisingId, String
                               localIpAddress, String macAddress, String phoneType, String roaming, String rooted);
    }

    public interface AppInfoListener {
        void onAppInfoReady(String installMode, String appMode, String currentStoreName, String currentAppVersionName,
                            int currentVersionCode, int storedVersionCode, String creationDate, String storedStore, String lastCreationDate, int callerId);
    }

    /**
     * Each constructor fills one of the two listener fields, so a task calls back through one
     * interface.
     */
    public DeviceInfoTask(DeviceInfoListener deviceListener, Context context, int callerId, ORMDatabaseHelper databaseHelper) {
        this.deviceListener = deviceListener;
        this.context = context;
        this.callerId = callerId;
        this.databaseHelper = databaseHelper;
    }

    public DeviceInfoTask(AppInfoListener appInfoListener, Context context, int callerId, ORMDatabaseHelper databaseHelper) {
        this.appInfoListener = appInfoListener;
        this.context = context;
        this.callerId = callerId;
        this.databaseHelper = databaseHelper;
    }
    @Override
    public Boolean doInBackground(Void... voids) {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String carrier=null;
        String network=null;
        String roaming=null;
        int linkSpeed1=0;
        String model=null;
        String manufacturer=null;
        String linkAdress=null;
        WifiInfo wifiInfo = null;
        String phoneType = "";
        String localIpAddress = null;
        String activeNetwork = null;

        // Starts as null and stays null when the Play services lookup throws or returns no info.
        String[] advertisingId = {null};
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            advertisingId[0] = adInfo != null ? adInfo.getId() : null;
        } catch (IOException | GooglePlayServicesRepairableException e) {
            // Unrecoverable error connecting to Google Play services.
        } catch (GooglePlayServicesNotAvailableException e) {
            DebugLog.error(e.getMessage());
            // Google Play services is not available entirely.
        }
        

        carrier = telephonyManager.getNetworkOperatorName();
        try {
            // From API 24 the data network type is read; older releases use the general network
            // type. Any exception leaves the network type as an empty string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                network = NetworkTypeEnum.getStringValueFromCode(telephonyManager.getDataNetworkType());
            } else {
                network = NetworkTypeEnum.getStringValueFromCode(telephonyManager.getNetworkType());
            }

        } catch (Exception e) {
            network = "";
            DebugLog.debug(e.getMessage());
        }
        roaming=String.valueOf(telephonyManager.isNetworkRoaming());
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        phoneType = PhoneTypeEnum.getStringValueFromCode(telephonyManager.getPhoneType());

        wifiInfo =wm.getConnectionInfo();

        NetworkInfo networkinfo=cm.getActiveNetworkInfo();
        // MAC address, link speed and local IP are filled only when Wi-Fi connection info is
        // available; otherwise they stay null and 0.
        if(wifiInfo!=null) {
            linkAdress = wifiInfo.getMacAddress();
            linkSpeed1 = wifiInfo.getLinkSpeed();
            localIpAddress = Utils.getLocalIpAddress(context);
        }
        // The active network's type name is read only when there is an active network, so offline
        // devices report null.
        if(networkinfo!=null){
            activeNetwork = cm.getActiveNetworkInfo().getTypeName();
        }

        PackageManager pManager = context.getPackageManager();
        try {
            // A configured VERSION_CODE takes priority over the package's own value. A non-numeric
            // value throws inside this try, which also skips the version-name lookup below and
            // leaves the name null.
            if (AppCommonsConstants2.VERSION_CODE != null && !TextUtils.isEmpty(AppCommonsConstants2.VERSION_CODE)) {
                versionCode = Integer.parseInt(AppCommonsConstants2.VERSION_CODE);
            } else {
                PackageInfo pInfo = pManager.getPackageInfo(context.getPackageName(), 0);
                if (pInfo != null) versionCode = pInfo.versionCode;
            }
            if (AppCommonsConstants2.VERSION_NAME != null && !TextUtils.isEmpty(AppCommonsConstants2.VERSION_NAME)) {
                versionName = AppCommonsConstants2.VERSION_NAME;
            } else {
                PackageInfo pInfo = pManager.getPackageInfo(context.getPackageName(), 0);
                if (pInfo != null) versionName = pInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.error(e.getMessage());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        boolean helperAcquired = false;
        // Uses the caller's helper if it is open. Otherwise it borrows one and records that, so
        // only a borrowed helper is released in finally.
        if (databaseHelper == null || !databaseHelper.isOpen()) {
            databaseHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
            helperAcquired = true;
        }
        AppInfo appInfo = null;
        try {
            Dao<AppInfo, Integer> appInfoDao = databaseHelper.getAppInfoDao();
            QueryBuilder<AppInfo, Integer> qb = appInfoDao.queryBuilder();
            // Sorting by CreationDate descending makes queryForFirst return the most recent row.
            qb.orderBy("CreationDate",false);
            PreparedQuery<AppInfo> preparedQuery = qb.prepare();
            appInfo = appInfoDao.queryForFirst(preparedQuery);
            // With no stored row, a default AppInfo is built from the current version, so on a
            // first run storedVersionCode matches versionCode.
            if (appInfo == null) {
                appInfo = createDefaultAppInfo(versionCode,versionName);
            }
            if (null != appInfo) {
                // A stored code of 0 leaves storedVersionCode at its previous value, which is 0 on
                // a fresh task.
                if(appInfo.getAppVersionCode() != 0) {
                    storedVersionCode = appInfo.getAppVersionCode();
                }
                // appMode and installMode both come from the same stored mode, and creationDate
                // and lastCreationDate both come from the same stored date.
                appMode = appInfo.getMode();
                creationDate = appInfo.getCreationDate();
                installMode = appInfo.getMode();
                lastCreationDate = appInfo.getCreationDate();
                storedStore = appInfo.getPlaystore();
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            // A query failure ends the task with false, so onPostExecute calls no listener.
            return false;
        } finally {
            if (helperAcquired) {
                OpenHelperManager.releaseHelper();
            }
        }

        try {
            String mPackage = pManager.getApplicationInfo(context.getPackageName(), 0).packageName;
            String installerPackage = pManager.getInstallerPackageName(mPackage);
            // With an installer package, the map decides the store; for example,
            // com.amazon.venezia gives AMAZON. Without one, the stored store is reused only when
            // the version is unchanged. For example, current 42 and stored 42 keeps the stored
            // store, while current 42 and stored 41 gives UNKNOWN.
            if(installerPackage == null) {
                if(versionCode == storedVersionCode) {
                    storeName = appInfo.getPlaystore();
                }
                else {
                    storeName = "UNKNOWN";
                }
            }
            else {
                storeName = STORE_BY_INSTALLER.get(installerPackage);
            }
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.error(e.getMessage());
            storeName = "UNKNOWN";
        }

        this.networkOperator=carrier;
        this.linkSpeed=linkSpeed1;
        this.localIpAddress = localIpAddress;
        this.advertisingId = advertisingId[0];
        this.networkType = network;
        this.activeNetworkType = activeNetwork;
        this.phoneType =phoneType;
        this.macAddress= linkAdress;
        this.roaming=roaming;
        this.rooted = "No";

        return true;
    }

    /**
     * Builds an AppInfo, not stored by this method, with mode INSTALL, store GOOGLE and serial
     * number 1. It is dated from the last-modified time of the installed APK file, formatted as
     * yyyy-MM-dd HH:mm:ss. If the package lookup fails, the creation date stays empty.
     */
    public AppInfo createDefaultAppInfo(int versionCode,String versionName) {
        AppInfo appInfo = new AppInfo();
        appInfo.setAppVersion(versionName);
        appInfo.setAppVersionCode(versionCode);
        appInfo.setCreationDate("");
        appInfo.setMode("INSTALL");
        appInfo.setPlaystore("GOOGLE");
        appInfo.setSlNo(1);
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            String appFile = ai.sourceDir;
            File file = new File(appFile);
            long timeStamp = file.lastModified();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date resultDate = new Date(timeStamp);
            String date = sdf.format(resultDate);
            appInfo.setCreationDate(date);
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.error(e.getMessage());
        }
        return appInfo;
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {

        // Fields are passed as doInBackground left them, so any step that failed earlier leaves
        // its value null, empty or 0.
        if (aBoolean) {
            if (deviceListener != null) {
                deviceListener.onDeviceInfoReady(installMode, appMode, storeName, versionName, versionCode, storedVersionCode,
                        callerId, activeNetworkType, networkType, linkSpeed, networkOperator, advertisingId, localIpAddress,
                        macAddress, phoneType, roaming, rooted);
            }

            if (appInfoListener != null) {
                appInfoListener.onAppInfoReady(installMode, appMode, storeName, versionName, versionCode, storedVersionCode,
                        creationDate, storedStore, lastCreationDate, callerId);
            }
        }

    }

}
