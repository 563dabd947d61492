package com.zalritro.flights.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A part of a persuasion message to colour: the text and its colour ("#RRGGBB").
 */
public class ColorText implements Serializable {

    @SerializedName("text")
    private String text;
    @SerializedName("colorCode")
    private String colorCode;

    public String getText() {
        return text;
    }

    public String getColorCode() {
        return colorCode;
    }
}
