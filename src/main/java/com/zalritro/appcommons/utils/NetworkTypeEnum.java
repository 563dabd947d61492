/*
 * Maps TelephonyManager's integer network-type codes to readable labels. getStringValueFromCode
 * scans the constants in declaration order and returns the label of the first one whose code
 * matches. Any code not listed falls back to UNKNOWN's label.
 */
package com.zalritro.appcommons.utils;

import android.telephony.TelephonyManager;

/**
 * The mobile data network types of TelephonyManager with the name sent in device details
 * (DeviceInfoTask: the feedback's network field).
 */
public enum NetworkTypeEnum {
    GPRS(TelephonyManager.NETWORK_TYPE_GPRS, "GPRS"),
    EDGE(TelephonyManager.NETWORK_TYPE_EDGE, "EDGE"),
    CDMA(TelephonyManager.NETWORK_TYPE_CDMA, "CDMA"),
    ONE_X_RTT(TelephonyManager.NETWORK_TYPE_1xRTT, "1xRTT"),
    IDEN(TelephonyManager.NETWORK_TYPE_IDEN, "iDen"),
    GSM(TelephonyManager.NETWORK_TYPE_GSM, "GSM"),
    UMTS(TelephonyManager.NETWORK_TYPE_UMTS, "UMTS"),
    EVDO_0(TelephonyManager.NETWORK_TYPE_EVDO_0, "EVDO rev. 0"),
    EVDO_A(TelephonyManager.NETWORK_TYPE_EVDO_A, "EVDO rev. A"),
    EVDO_B(TelephonyManager.NETWORK_TYPE_EVDO_B, "EVDO rev. B"),
    HSDPA(TelephonyManager.NETWORK_TYPE_HSDPA, "HSDPA"),
    HSUPA(TelephonyManager.NETWORK_TYPE_HSUPA, "HSUPA"),
    HSPA(TelephonyManager.NETWORK_TYPE_HSPA, "HSPA"),
    HSPAP(TelephonyManager.NETWORK_TYPE_HSPAP, "HSPA+"),
    EHRPD(TelephonyManager.NETWORK_TYPE_EHRPD, "eHRPD"),
    TD_SCDMA(TelephonyManager.NETWORK_TYPE_TD_SCDMA, "TD-SCDMA"),
    LTE(TelephonyManager.NETWORK_TYPE_LTE, "LTE"),
    IWLAN(TelephonyManager.NETWORK_TYPE_IWLAN, "IWLAN"),
    NR(TelephonyManager.NETWORK_TYPE_NR, "NR"),
    UNKNOWN(TelephonyManager.NETWORK_TYPE_UNKNOWN, "Unknown");

    /**
     * The platform's integer code, compared against the argument of getStringValueFromCode.
     */
    private final int code;
    /**
     * The label that getStringValueFromCode returns for this code.
     */
    private final String value;

    NetworkTypeEnum(int code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Does a linear search, so the result is never null. The LTE code gives "LTE",
     * NETWORK_TYPE_UNKNOWN matches UNKNOWN itself, and a code on no constant also gives "Unknown".
     */
    public static String getStringValueFromCode(int code) {
        for (NetworkTypeEnum type : values()) {
            if (type.code == code) {
                return type.value;
            }
        }
        return UNKNOWN.value;
    }
}
