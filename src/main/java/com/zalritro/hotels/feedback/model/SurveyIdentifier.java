/*
 * Read-only name and value pair filled from the idName and idValue JSON keys; there are no
 * setters, so only deserialization assigns them.
 */
package com.zalritro.hotels.feedback.model;

import com.google.gson.annotations.SerializedName;

public class SurveyIdentifier {

    @SerializedName("idName")
    private String idName;

    @SerializedName("idValue")
    private String idValue;

    public String getIdName() {
        return idName;
    }

    public String getIdValue() {
        return idValue;
    }
}
