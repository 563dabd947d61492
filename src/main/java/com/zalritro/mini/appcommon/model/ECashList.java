/*
 * Describes one e-cash entry: a numeric value with a description and a type.
 */
package com.zalritro.mini.appcommon.model;

public class ECashList {

    public long eCashValue;

    public String eCashDescription;

    public String eCashType;

    /**
     * Prints eCashValue inside quotes even though it is a long, for example eCashValue='150'.
     */
    @Override
    public String toString() {
        return "ECashList{" +
                "eCashDescription='" + eCashDescription + '\'' +
                ", eCashType='" + eCashType + '\'' +
                ", eCashValue='" + eCashValue + '\'' +
                '}';
    }

}
