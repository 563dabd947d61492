/*
 * A plain mutable holder for one request's user, device, app and network details, read and written
 * only through paired getters and setters that store and return values unchanged. No setter
 * validates, trims or converts its argument. The fields have package access, so code in this
 * package can also read or write them directly, bypassing the accessors.
 */
package com.zalritro.appcommons.utils;

public class SynprefCheckRequest {

    /**
     * Every String field starts as null until its setter is called, so readers must handle null
     * for any value that was never set.
     */
    String email;

    String mobile;

    /**
     * This is the only numeric field; as a primitive int it defaults to 0, not null, so an unset
     * speed cannot be told apart from a speed of 0.
     */
    int speed;

    String ipAddress;

    String adid;

    String appVersion;

    String currentPlayStore;

    String activeNetwork;

    String netwrokCarrierName;

    /**
     * Stored as a String rather than a boolean, so the holder accepts any text here, including
     * null.
     */
    String userLoggedIn;

    String deviceType;

    String currentMode;

    String phoneType;

    String platform;

    String networkType;

    String macAddress;

    /**
     * Also a String flag, carried as whatever text the caller supplied, with no check that it is a
     * true or false value.
     */
    String isRoaming;

    public String getActiveNetwork() {
        return activeNetwork;
    }

    public String getAdid() {
        return adid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCurrentMode() {
        return currentMode;
    }

    public String getCurrentPlayStore() {
        return currentPlayStore;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getEmail() {
        return email;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getIsRoaming() {
        return isRoaming;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getNetwrokCarrierName() {
        return netwrokCarrierName;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Returns 0 when setSpeed was never called.
     */
    public int getSpeed() {
        return speed;
    }

    public String getUserLoggedIn() {
        return userLoggedIn;
    }

    public void setActiveNetwork(String activeNetwork) {
        this.activeNetwork = activeNetwork;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCurrentMode(String currentMode) {
        this.currentMode = currentMode;
    }

    public void setCurrentPlayStore(String currentPlayStore) {
        this.currentPlayStore = currentPlayStore;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setIsRoaming(String isRoaming) {
        this.isRoaming = isRoaming;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setNetwrokCarrierName(String netwrokCarrierName) {
        this.netwrokCarrierName = netwrokCarrierName;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setUserLoggedIn(String userLoggedIn) {
        this.userLoggedIn = userLoggedIn;
    }

}
