package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;

/**
 * The app-settings answer of the controller (the "response" of AppUpdateResponseContainer and
 * SyncPreferenceResponseContainer), kept as JSON by SharedPreferenceUtils.storeAppUpdateResponse.
 * The update flags are strings ("true"/"false") that callers compare case-insensitively; lobs names
 * the line of business ("flight", "bus", "train"...) whose booking screen shows the update dialog;
 * remindLaterCount is how many launches a soft update may be put off. Every field is null (0) when
 * its key is missing from the JSON.
 */
public class AppUpdateResponse {

    @SerializedName("isUpdateRequired")
    private String isUpdateRequired;

    @SerializedName("isForceUpdate")
    private String isForceUpdate;

    @SerializedName("lobs")
    private String lobs;

    @SerializedName("messageTitle")
    private String messageTitle;

    @SerializedName("updatePopUpBodyMessage")
    private String updatePopUpBodyMessage;

    @SerializedName("remindLatterBtnMsg")
    private String remindLatterBtnMsg;

    @SerializedName("remindLaterCount")
    private int remindLaterCount;

    @SerializedName("airlineLogoBaseURL")
    private String airlineLogoBaseURL;

    @SerializedName("holidaysWebUrl")
    private String holidaysWebUrl;

    @SerializedName("is2FARequired")
    private String is2FARequired;

    @SerializedName("preferences")
    private Preferences preferences;

    public String getIsUpdateRequired() {
        return isUpdateRequired;
    }

    public String getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getLobs() {
        return lobs;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getUpdatePopUpBodyMessage() {
        return updatePopUpBodyMessage;
    }

    public String getRemindLatterBtnMsg() {
        return remindLatterBtnMsg;
    }

    public int getRemindLaterCount() {
        return remindLaterCount;
    }

    public String getAirlineLogoBaseURL() {
        return airlineLogoBaseURL;
    }

    public String getHolidaysWebUrl() {
        return holidaysWebUrl;
    }

    public String getIs2FARequired() {
        return is2FARequired;
    }

    public void setIs2FARequired(String is2FARequired) {
        this.is2FARequired = is2FARequired;
    }

    public Preferences getPreferences() {
        return preferences;
    }
}
