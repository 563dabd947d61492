/*
 * A plain mutable holder for one analytics event: page and site-section names, action and
 * screen-load details, user and session identifiers, a free-form string map and a boolean flag.
 * Every accessor reads or writes its field directly, with no validation, defaults or copying. A
 * new instance has every String and the map null, and addCid false, until callers fill it through
 * the setters. Besides the per-instance fields, one static MCVID value is shared by all instances
 * and is read and written through static methods.
 */
package com.zalritro.googleanalytics.utils;

import java.util.HashMap;

public class OmniturePOJO {

    private String pageType;

    private String siteSection;

    private String pageName;

    private String siteSubsectionLevel1;

    private String siteSubsectionLevel2;

    private String siteSubsectionLevel3;

    private String actionName;

    private String previousScreenname;

    private String screenload;

    private String screenloadTime;

    private String email;

    private String number;

    private String userId;

    private String loginStatus;

    private String platform;

    private String mcvid;

    private String sessionId;

    private String lob;

    private String vendorId;

    /**
     * Null until setMap is called; holds whatever extra key/value pairs the caller supplies
     * alongside the fixed fields.
     */
    private HashMap<String, String> map;

    /**
     * Starts false and changes only through setAddCid.
     */
    private boolean addCid = false;

    /**
     * Static, so the class keeps one value that every instance shares; it is separate from the
     * instance field mcvid, and setting either one leaves the other unchanged.
     */
    private static String MCVID;

    /**
     * Sets nothing, so every field keeps its Java default (null Strings and map, false flag) until
     * a setter runs.
     */
    public OmniturePOJO() {
        // Empty Constructor
    }

    /**
     * Returns null until setMCVID has been called once.
     */
    public static String getMCVID() {
        return MCVID;
    }

    /**
     * Overwrites the single class-wide value, so every instance sees the new value, including ones
     * created earlier.
     */
    public static void setMCVID(String MCVID) {
        OmniturePOJO.MCVID = MCVID;
    }

    public String getPageType() {
        return pageType;
    }

    public String getSiteSection() {
        return siteSection;
    }

    public String getPageName() {
        return pageName;
    }

    public String getSiteSubsectionLevel1() {
        return siteSubsectionLevel1;
    }

    public String getSiteSubsectionLevel2() {
        return siteSubsectionLevel2;
    }

    public String getSiteSubsectionLevel3() {
        return siteSubsectionLevel3;
    }

    public String getActionName() {
        return actionName;
    }

    public String getPreviousScreenname() {
        return previousScreenname;
    }

    public String getScreenload() {
        return screenload;
    }

    public String getScreenloadTime() {
        return screenloadTime;
    }

    public String getEmail() {
        return email;
    }

    public String getNumber() {
        return number;
    }

    public String getUserId() {
        return userId;
    }

    public String getLoginStatus() {
        return loginStatus;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * Reads the per-instance field; the shared class-wide value comes from getMCVID instead.
     */
    public String getMcvid() {
        return mcvid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getLob() {
        return lob;
    }

    public String getVendorId() {
        return vendorId;
    }

    /**
     * Returns the same HashMap object stored by setMap, so a change made through either reference
     * shows up through the other.
     */
    public HashMap<String, String> getMap() {
        return map;
    }

    public boolean isAddCid() {
        return addCid;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setSiteSection(String siteSection) {
        this.siteSection = siteSection;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setSiteSubsectionLevel1(String siteSubsectionLevel1) {
        this.siteSubsectionLevel1 = siteSubsectionLevel1;
    }

    public void setSiteSubsectionLevel2(String siteSubsectionLevel2) {
        this.siteSubsectionLevel2 = siteSubsectionLevel2;
    }

    public void setSiteSubsectionLevel3(String siteSubsectionLevel3) {
        this.siteSubsectionLevel3 = siteSubsectionLevel3;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setPreviousScreenname(String previousScreenname) {
        this.previousScreenname = previousScreenname;
    }

    public void setScreenload(String screenload) {
        this.screenload = screenload;
    }

    public void setScreenloadTime(String screenloadTime) {
        this.screenloadTime = screenloadTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoginStatus(String loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setMcvid(String mcvid) {
        this.mcvid = mcvid;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    /**
     * Stores the reference as given; a null argument brings back the initial unset state.
     */
    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }

    public void setAddCid(boolean addCid) {
        this.addCid = addCid;
    }
}
