/*
 * Checks and requests runtime permissions for camera, storage and location on one Activity. Each
 * request method first asks whether a rationale should be shown. If so, it shows a long Toast
 * instead of requesting; otherwise it calls requestPermissions, and the result reaches the
 * Activity's onRequestPermissionsResult under the request code used. The has methods only check
 * the current grant and never prompt.
 */
package com.zalritro.mini.appcommon.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {

    Activity activity;
    Context context;

    /**
     * These are request codes to match in onRequestPermissionsResult. Camera and location use
     * fixed ones here, while storage takes the caller's code.
     */
    public static final int CODE_NONE = 0;
    public static final int CODE_CAMERA = 1;
    public static final int CODE_STORAGE = 2;
    public static final int CODE_LOCATION = 3;
    public static final int CODE_ALTERNATE = 4;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
        this.context = (Context) activity;
    }

    public void requestCameraPermission() {

        // When shouldShowRequestPermissionRationale is true, no system dialog appears, only the
        // Toast pointing to settings.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            Toast.makeText(context.getApplicationContext(), "Camera permission needed. Please allow in App Settings for additional functionality.",
                    Toast.LENGTH_LONG).show();
        } else {
            // Camera results come back under request code CODE_CAMERA.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA}, CODE_CAMERA);
        }
    }


    /**
     * permissionCode is passed straight through, so a caller can tell several storage requests
     * apart, for example with CODE_STORAGE and CODE_ALTERNATE.
     */
    public void requestStoragePermission(int permissionCode) {

        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(context.getApplicationContext(), "External Storage permission needed. Please allow in App Settings for additional functionality."
                    , Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionCode);
        }

    }
    public void requestLocationPermission(){
        // The Toast appears only when both the fine and the coarse rationale are true. If only one
        // is true, both permissions are requested again.
        if(ActivityCompat.shouldShowRequestPermissionRationale(activity,Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(activity,Manifest.permission.ACCESS_COARSE_LOCATION)){
            Toast.makeText(context.getApplicationContext(),"Location permission needed. Please allow in App Settings for additional functionality."
                    ,Toast.LENGTH_LONG).show();
        }
        else {
            // Location results come back under request code CODE_LOCATION.
            ActivityCompat.requestPermissions(activity,new String[] {Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION},CODE_LOCATION);
        }
    }

    public boolean hasLocationPermission(){
        // Only fine location is checked, so a grant of coarse location alone reports false.
        return (ContextCompat.checkSelfPermission(activity,Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED);
    }

    public boolean hasCameraPermission(){
        return (ContextCompat.checkSelfPermission(activity,Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED);
    }

    public boolean hasStoragePermission(){
        return (ContextCompat.checkSelfPermission(activity,Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED);
    }

}
