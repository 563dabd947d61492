/*
 * Lists permission request codes, each with an integer value and a class name that is Generic for
 * every constant. getPermissionRequestCodes maps 0 to 4 to their constants and any other number,
 * including 100 or negatives, to OTHER.
 */
package com.zalritro.appcommons.utils;

public enum PermissionRequestCodes {

    WRITE_EXTERNAL_STORAGE(0, "Generic"), CALENDAR(1,"Generic"), SMS(2,"Generic"), LOCATION(3, "Generic"), ACCOUNT(4, "Generic"), OTHER(100 , "Generic");

    private final int value;
    private final String className;

    PermissionRequestCodes(int value, String className) {
        this.value = value;
        this.className = className;
    }

    public int getValue() {
        return value;
    }

    public String getClassName() {
        return this.className;
    }

    public static PermissionRequestCodes getPermissionRequestCodes(int permissionCode) {
        if (permissionCode == 0) {
            return WRITE_EXTERNAL_STORAGE;
        } else if (permissionCode == 1) {
            return CALENDAR;
        } else if (permissionCode == 2) {
            return SMS;
        } else if (permissionCode == 3){
            return LOCATION;
        } else if (permissionCode == 4) {
            return ACCOUNT;
        } else {
            return OTHER;
        }
    }

    /**
     * Compares through getPermissionRequestCodes, so only code 3 returns true;
     * isAccountPermissionCode works the same way for code 4.
     */
    public static boolean isLocationPermissionCode(int permissionCode) {
        return LOCATION.equals(getPermissionRequestCodes(permissionCode));
    }

    public static boolean isAccountPermissionCode(int permissionCode) {
        return ACCOUNT.equals(getPermissionRequestCodes(permissionCode));
    }
}
