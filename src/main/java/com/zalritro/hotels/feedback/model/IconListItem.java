/*
 * Holds the position, icon drawable, title and description for one list entry as plain mutable
 * fields, with no validation or derived values.
 */
package com.zalritro.hotels.feedback.model;

import android.graphics.drawable.Drawable;

public class IconListItem {

    /**
     * Zero until setPosition is called; nothing here keeps it unique or within the range of any
     * list.
     */
    private int position;
    private Drawable icon;
    private String description;
    private String title;

    public int getPosition() {
        return position;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
