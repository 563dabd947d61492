/*
 * Reports whether the permission named by a PermissionRequestCodes value was granted or denied.
 */
package com.zalritro.appcommons.interfaces;

import com.zalritro.utilities.utils.PermissionRequestCodes;

public interface PermissionCallBackListener {
    void onPermissionGrantedSuccessful(PermissionRequestCodes permissionRequestCode);
    void onPermissionDenied(PermissionRequestCodes permissionRequestCode);
}
