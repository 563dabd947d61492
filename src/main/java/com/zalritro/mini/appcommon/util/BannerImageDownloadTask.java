/*
 * Downloads one banner bitmap in the background and stores it under a key chosen by the task
 * argument. It then clears the matching need-download flag in BundlePreferences so the image is
 * not fetched again. The URL and context come from the constructor, and the key arrives as the
 * first argument to doInBackground. Nothing is returned to the caller, and every failure is only
 * logged.
 */
package com.zalritro.mini.appcommon.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

import app.logging.DebugLog;
import app.preferences.BundlePreferences;

public class BannerImageDownloadTask extends CoroutinesAsyncTask<String, Void, Void> {
    private Context context;
    private String imageUrl;
    private String logTag = "DownloadServerImage";

    // Constructor which takes two parameters.

    public BannerImageDownloadTask(Context context, String imageUrl) {
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    public Void doInBackground(String... strArr) {
        try {
            // A blank URL or no network skips the whole download and leaves the flags set, so a
            // later run can try again.
            if (!CommonUtils2.isBlank(this.imageUrl) && CommonUtils3.isNetworkAvailable(this.context)) {
                URL url = new URL(this.imageUrl);
                DebugLog.debugTagged(this.logTag, "Downloading image from:" + url);
                HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                httpURLConnection.setDoInput(true);
                Bitmap decodeStream;
                try {
                    httpURLConnection.connect();
                    // BitmapFactory returns null when the bytes are not a decodable image, and
                    // that null is passed on to saveBitmap as it is.
                    decodeStream = BitmapFactory.decodeStream(httpURLConnection.getInputStream());
                } finally {
                    // The connection is released whether or not decoding succeeded.
                    httpURLConnection.disconnect();
                }
                // strArr[0] picks both the saved file name and which flag to clear. Any other key
                // still downloads and decodes the image but stores nothing, and an empty argument
                // list fails here and is only logged.
                if (strArr[0].equals("home_banner_image")) {
                    CommonUtils3.saveBitmap(decodeStream, this.context, "home_banner_image");
                    BundlePreferences.getInstance(this.context).setNeedDownloadImage(false);
                } else if (strArr[0].equals("profile_banner_image")) {
                    CommonUtils3.saveBitmap(decodeStream, this.context, "profile_banner_image");
                    BundlePreferences.getInstance(this.context).setNeedDownloadProfileBanner(false);
                } else if (strArr[0].equals("bottom_image")) {
                    CommonUtils3.saveBitmap(decodeStream, this.context, "bottom_image");
                    BundlePreferences.getInstance(this.context).setNeedDownloadBottomBanner(false);
                }
            }
            return null;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            return null;
        }
    }
}
