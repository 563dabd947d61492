/*
 * One persuasion entry as Gson reads it, with an id, header, message and the text fragments to
 * show in bold or in colour. It is the element type of PersuasionResponse's list, and its fields
 * are filled by JSON name through the SerializedName keys.
 */
package com.zalritro.flights.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object succeeds only if the list objects and their ColorText elements
 * are serializable too.
 */
public class PersuasionModel implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("header")
    private String header;
    @SerializedName("message")
    private String message;
    @SerializedName("boldText")
    private List<String> boldText;
    /**
     * The JSON key here is "colorTextList" with a capital L, which differs from the key
     * PersuasionMessage uses for its own colour list.
     */
    @SerializedName("colorTextList")
    private List<ColorText> colorTextList;

    public List<String> getBoldText(){
        return boldText;
    }

    public List<ColorText> getColorTextList(){
        return colorTextList;
    }

    public String getHeader(){
        return header;
    }

    public String getId(){
        return id;
    }

    public String getMessage(){
        return message;
    }

    public void setBoldText(List<String> boldText) {
        this.boldText = boldText;
    }

    public void setColorTextList(List<ColorText> colorTextList) {
        this.colorTextList = colorTextList;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
