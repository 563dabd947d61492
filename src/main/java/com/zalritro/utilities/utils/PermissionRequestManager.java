package com.zalritro.utilities.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * Each canProceedWith* method checks a fixed set of manifest permissions and returns true if all
 * are granted. Otherwise it starts a system request tagged with a PermissionRequestCodes value and
 * returns false. The answer then arrives in the host's permission-result callback, where
 * verifyPermissionsGranted can test the grant array. The Activity overload of requestPermission
 * issues the system request in both branches. Only the Fragment overload shows a rationale dialog.
 */
public class PermissionRequestManager {
    private String TAG = "permission";

    /**
     * Both branches call ActivityCompat.requestPermissions with the same arguments, so with an
     * Activity the user never sees descriptionMsg.
     */
    private void requestPermission(Activity activity,
                                   String[] permissions,
                                   String descriptionMsg,
                                   PermissionRequestCodes requestCode,
                                   View view) {
        Log.i(TAG, " permission has NOT been granted. Requesting permission.");
        if (shouldShowPermissionRationale(activity, permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode.getValue());
        } else {
            // Permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(activity, permissions, requestCode.getValue());
        }
    }

    /**
     * When a rationale is due, the request waits for the Accept button. Deny only dismisses the
     * dialog, so no request is made and no result callback follows.
     */
    private void requestPermission(final Fragment fragment,
                                   final String[] permissionArray,
                                   String descriptionMsg,
                                   PermissionRequestCodes permissionRequestCodes, View view) {
        Log.i(TAG, " permission has NOT been granted. Requesting permission.");
        if (shouldShowPermissionRationale(fragment.getActivity(), permissionArray)) {
            // Provide an additional rationale to the user if the permission was not granted and the user
            // would benefit from additional context for the use of the permission.
            Log.i(TAG, "Displaying permission rationale to provide additional context.");
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getContext());

            alertDialogBuilder.setTitle(" Enable Permissions ");
            alertDialogBuilder.setMessage(descriptionMsg);
            alertDialogBuilder.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    fragment.requestPermissions(permissionArray, permissionRequestCodes.getValue());
                }
            });

            alertDialogBuilder.setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            alertDialogBuilder.create().show();

        } else {
            // Permission has not been granted yet. Request it directly.
            fragment.requestPermissions(permissionArray, permissionRequestCodes.getValue());
        }
    }

    /**
     * Returns true only if every permission in the array needs a rationale. For example, with
     * camera and storage where only camera needs one, the result is false. An empty array returns
     * true.
     */
    private boolean shouldShowPermissionRationale(Activity activity, String[] permissions) {
        for (int i = 0; i < permissions.length; i++) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                return false;
            }
        }
        return true;
    }

    public static void snackBarMessage(View baseView, String description) {
        Snackbar.make(baseView, description, Snackbar.LENGTH_SHORT).show();
    }

    @NonNull
    private View.OnClickListener getOnNegativeClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
    }

    /**
     * An empty array, which Android delivers when the request is interrupted, counts as not
     * granted. For example, {GRANTED, DENIED} returns false at the second element.
     */
    public boolean verifyPermissionsGranted(int[] grantResults) {
        // At least one result must be checked.
        if (grantResults.length < 1) {
            return false;
        }

        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public boolean isPermissionAlreadyGranted(Context context, String permissionType) {
        int permissionCheck = ContextCompat.checkSelfPermission(context, permissionType);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Stops at the first permission that is not granted. An empty array returns true.
     */
    public boolean isPermissionAlreadyGranted(Context context, String[] permissionArray) {
        for (int i = 0; i < permissionArray.length; i++) {
            int permissionCheck = ContextCompat.checkSelfPermission(context, permissionArray[i]);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Passes an empty description, which has no effect here because the Activity overload ignores
     * it.
     */
    public boolean canProceedWithAccountPermission(Activity activity, View view) {
        final String[] permissionArray = new String[]{Manifest.permission.GET_ACCOUNTS};
        if (isPermissionAlreadyGranted(activity, permissionArray)) {
            return true;
        } else {
            requestPermission(activity, permissionArray,"",PermissionRequestCodes.ACCOUNT,view);
            return false;
        }
    }

    public boolean canProceedWithWriteExternalPermission(Activity activity, View view) {
        final String[] permissionArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (isPermissionAlreadyGranted(activity, permissionArray)) {
            return true;
        } else {
            requestPermission(activity, permissionArray, " Please enable write external storage access permission to use Cache resources for faster processing.", PermissionRequestCodes.WRITE_EXTERNAL_STORAGE,view);
            return false;
        }
    }

    public boolean canProceedWithLocationPermission(Activity activity, View view) {
        final String[] permissionArray = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        if (isPermissionAlreadyGranted(activity, permissionArray)) {
            return true;
        } else {
            requestPermission(activity, permissionArray, " Please enable location services to use this feature.", PermissionRequestCodes.LOCATION,view);
            return false;
        }
    }

    public boolean canProceedWithCameraPermission(Activity activity, View view) {
        // Both camera and storage must be granted for true. If either is missing, both are
        // requested together under the CAMERA code 5, which PermissionRequestCodes maps back to
        // OTHER.
        final String[] permissionArray = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (isPermissionAlreadyGranted(activity, permissionArray)) {
            return true;
        } else {
            requestPermission(activity, permissionArray, " Please enable camera/storage permission to upload profile picture", PermissionRequestCodes.CAMERA, view);
            return false;
        }
    }

    public boolean canProceedWithCalendarPermission(Activity activity, View view) {
        // Read and write calendar are checked and requested as a pair under code 1.
        final String[] permissionArray = new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        if (isPermissionAlreadyGranted(activity, permissionArray)) {
            return true;
        } else {
            requestPermission(activity, permissionArray, " Please allow us access to calendar permission, so as we can automatically add it as a event to your calendar.", PermissionRequestCodes.CALENDAR, view);
            return false;
        }
    }
}
