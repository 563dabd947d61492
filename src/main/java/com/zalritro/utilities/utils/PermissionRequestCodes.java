package com.zalritro.utilities.utils;

/**
 * Maps each permission kind to the integer request code passed to requestPermissions and back
 * again when results arrive. Only codes 0 to 4 map back to their own constant:
 * getPermissionRequestCodes(5) returns OTHER, not CAMERA, and so does any unknown code such as 7
 * or 100. The two is*PermissionCode helpers compare against that reverse lookup. className is
 * "Generic" for every constant.
 */
public enum PermissionRequestCodes {

	WRITE_EXTERNAL_STORAGE(0, "Generic"), CALENDAR(1, "Generic"), SMS(2, "Generic"), LOCATION(3, "Generic"),ACCOUNT(4,"Generic"), CAMERA(5,"Generic"), OTHER(100, "Generic");

	private final int value;
	private final String className;

	PermissionRequestCodes(int value, String className) {
		this.value = value;
		this.className = className;
	}

	/**
	 * Checks each code in turn. The final else catches every code other than 0 to 4.
	 */
	public static PermissionRequestCodes getPermissionRequestCodes(int requestCode) {
		if (requestCode == 0) {
			return WRITE_EXTERNAL_STORAGE;
		} else if (requestCode == 1) {
			return CALENDAR;
		} else if (requestCode == 2) {
			return SMS;
		} else if (requestCode == 3) {
			return LOCATION;
		}else if (requestCode == 4) {
				return ACCOUNT;
		} else {
			return OTHER;
		}
	}

	public static boolean isAccountPermissionCode(int permissionCode){
		return ACCOUNT.equals(getPermissionRequestCodes(permissionCode));
	}

	public static boolean isLocationPermissionCode(int permissionCode){
		return LOCATION.equals(getPermissionRequestCodes(permissionCode));
	}

	public String getClassName() {
		return className;
	}

	public int getValue() {
		return this.value;
	}
}
