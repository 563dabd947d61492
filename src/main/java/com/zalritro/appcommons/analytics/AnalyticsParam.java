/*
 * Enumerates the JSON keys used when analytics payloads are built. Each constant holds its key
 * string, and getVal returns it for use as a map or object key.
 */
package com.zalritro.appcommons.analytics;

/**
 * Enum for different analytics json params
 */
public enum AnalyticsParam {

    /**
     * The strings are the exact keys sent in payloads and are not derived from the constant names,
     * so PLATFROM yields "platfrom" and ERROR_MSG yields "errorMSg". Editing a string changes the
     * key the server receives.
     */
    DEVICE_ID("deviceId"),
    DEVICE_OS("deviceOS"),
    DEVICE_MODEL("deviceModel"),
    EVENT_NAME("eventName"),
    EVENT_TYPE("eventType"),
    REFERENCE_ID("referenceId"),
    EMAIL_ID("email"),
    MOBILE_NUMBER("mobileNo"),
    API_KEY("apiKey"),
    NCHANNEL("nChannel"),
    SESSION_ID("sessionId"),
    SUPER_PNR("superpnr"),
    EVENT_DATAMAP("eventDataMap"),
    DEVICE_INFO("deviceInfo"),
    EVENT_OBJECTLIST("eventObjectList"),
    RES_CODE("resCode"),
    SOURCE("source"),
    PLATFROM("platfrom"),
    APPVERSION("appVersion"),
    TOKEN("tokenFCM"),
    CAMPAIGN_NAME("campaignName"),
    CAMPAIGN_ID("campaignID"),
    NOTIFICATION_RECIVED("notificationReceived"),
    NOTIFICATION_TYPE("notificationType"),
    ERROR_MSG("errorMSg");

    private String eventData;

    private AnalyticsParam(String param) {
        this.eventData = param;
    }

    public String getVal() {
        return eventData;
    }
}
