/*
 * Plain Gson model of one image's attributes, with every value, including width and height, kept
 * as text. @Expose marks each field for a Gson instance that only maps exposed fields.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlogImages {

    /**
     * "class" is a Java keyword, so the field cannot use that name and SerializedName maps the
     * JSON key to it. Its accessors end in an underscore because getClass() is already final on
     * Object.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("src")
    @Expose
    private String src;
    @SerializedName("width")
    @Expose
    private String width;
    @SerializedName("height")
    @Expose
    private String height;
    @SerializedName("alt")
    @Expose
    private String alt;

    public String getAlt() {
        return alt;
    }

    public String getClass_() {
        return _class;
    }

    public String getHeight() {
        return height;
    }

    public String getSrc() {
        return src;
    }

    public String getTitle() {
        return title;
    }

    public String getWidth() {
        return width;
    }

    public void setAlt(String alt) {
        this.alt = alt;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(String width) {
        this.width = width;
    }

}
