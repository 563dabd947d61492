/*
 * Reports whether a permission request, identified by a PermissionRequestCodes value, was granted
 * or denied.
 */
package com.zalritro.toolkit.interfaces;

import com.zalritro.appcommons.utils.PermissionRequestCodes;

public interface PermissionCallBackListener {
    void onPermissionGrantedSuccessful (PermissionRequestCodes requestCode);
    void onPermissionDenied (PermissionRequestCodes requestCode);
}
