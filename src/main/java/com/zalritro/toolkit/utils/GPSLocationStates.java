/*
 * Three location outcomes, each holding a string equal to its constant name, read through
 * getValue.
 */
package com.zalritro.toolkit.utils;

public enum GPSLocationStates {
    LOCATION_FOUND("LOCATION_FOUND"),
    ENABLE_SETTINGS("ENABLE_SETTINGS"),
    PERMISSION_NOT_AVAILABlE("PERMISSION_NOT_AVAILABlE");

    private String value;

    private GPSLocationStates(String val) {
        this.value = val;
    }

    public String getValue() {
        return value;
    }

}
