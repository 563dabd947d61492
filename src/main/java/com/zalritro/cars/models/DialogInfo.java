/*
 * Gson reads the four texts from their snake_case keys, and any key the server leaves out stays
 * null. Code that builds the dialog from this object must therefore handle a missing title or a
 * missing second label. The object holds only the labels; what each button does is not part of it.
 */
package com.zalritro.cars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A dialog the server asks the app to show (e.g. in an error's payload "dialog_info"): title,
 * content and the labels of its two buttons.
 */
public class DialogInfo {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("primary_action_title")
    @Expose
    private String primaryActionTitle;
    @SerializedName("secondary_action_title")
    @Expose
    private String secondaryActionTitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrimaryActionTitle() {
        return primaryActionTitle;
    }

    public void setPrimaryActionTitle(String primaryActionTitle) {
        this.primaryActionTitle = primaryActionTitle;
    }

    public String getSecondaryActionTitle() {
        return secondaryActionTitle;
    }

    public void setSecondaryActionTitle(String secondaryActionTitle) {
        this.secondaryActionTitle = secondaryActionTitle;
    }
}
