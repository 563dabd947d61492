/*
 * Gson-mapped persuasion message with a key, a value and optional lists of bold and coloured text
 * fragments; it is Serializable so it can be passed around as a whole.
 */
package com.zalritro.flights.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PersuasionMessage implements Serializable {

    @SerializedName("key")
    private String key;
    @SerializedName("value")
    private String value;
    /**
     * The JSON name is "colorTextlist" with a lowercase l, unlike "colorTextList" in
     * PersuasionModel; Gson only fills this field if the payload uses exactly this spelling.
     */
    @SerializedName("colorTextlist")
    private List<ColorText> colorTextList;
    /**
     * The JSON key "boldTextlist" fills the field named boldText, so renaming the field does not
     * change the wire format.
     */
    @SerializedName("boldTextlist")
    private List<String> boldText;

    public List<String> getBoldText() {
        return boldText;
    }

    public List<ColorText> getColorTextList() {
        return colorTextList;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setBoldText(List<String> boldText) {
        this.boldText = boldText;
    }

    public void setColorTextList(List<ColorText> colorTextList) {
        this.colorTextList = colorTextList;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
