package com.zalritro.flights.domains;

import com.google.gson.annotations.SerializedName;

/**
 * The review's note on a special fare (student, senior citizen, armed forces...): the message to
 * show and the proof type the traveller must carry ("" when the message is generic, with "XXXX"
 * standing for the fare's name).
 */
public class SpecialFareDetails {

    @SerializedName("message")
    private String message;

    @SerializedName("type")
    private String type;

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }
}
