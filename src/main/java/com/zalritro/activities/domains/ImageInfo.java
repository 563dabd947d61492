/*
 * Tracks one image's client-side state with no JSON mapping: its content Uri, a decoded Bitmap, a
 * position, an upload flag, a request id, an int source code and a URL. Each is set and read
 * through plain accessors.
 */
package com.zalritro.activities.domains;

import android.graphics.Bitmap;
import android.net.Uri;

public class ImageInfo {


    private Uri uri;
    private Bitmap bitmap;
    private int position;
    /**
     * Defaults to false. setUploadedStatus is its only writer and isUploaded its reader, so the
     * setter name differs from the field name.
     */
    private boolean isUploaded;
    private String requestId;
    /**
     * A plain int whose values are not defined here. It reads 0 until set.
     */
    private int photoFrom;
    private String url;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getPhotoFrom() {
        return photoFrom;
    }

    public int getPosition() {
        return position;
    }

    public String getRequestId() {
        return requestId;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setPhotoFrom(int photoFrom) {
        this.photoFrom = photoFrom;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setUploadedStatus(boolean uploadedStatus) {
        isUploaded = uploadedStatus;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
