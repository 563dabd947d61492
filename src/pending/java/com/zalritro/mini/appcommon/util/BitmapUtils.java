package com.zalritro.mini.appcommon.util;

import android.graphics.Bitmap;

/** Bitmap helpers of the mini app's drawables. */
public class BitmapUtils {

    /** The bitmap scaled (filtered) to the given size in pixels. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
