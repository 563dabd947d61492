/*
 * Carries one image attachment's state: its content Uri, an optional decoded Bitmap thumbnail, a
 * label and caption, index and total counts, and a selected flag. Each field is an independent
 * mutable value and no setter checks or derives another, so callers must keep index, total and
 * selection consistent themselves.
 */
package com.zalritro.hotels.feedback.model;

import android.graphics.Bitmap;
import android.net.Uri;

public class ImageAttachment {

    private int index;
    private String label;
    private int total;
    private Uri uri;
    private String caption;
    private boolean selected;
    /**
     * Held by reference, so the Bitmap stays in memory for as long as this object is reachable.
     */
    private Bitmap thumbnail;

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public int getIndex() {
        return index;
    }

    public int getTotal() {
        return total;
    }

    public String getLabel() {
        return label;
    }

    public Uri getUri() {
        return uri;
    }

    public String getCaption() {
        return caption;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
