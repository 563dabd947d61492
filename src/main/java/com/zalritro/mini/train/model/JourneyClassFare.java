/*
 * Maps each travel-class key in the fare JSON to a Fare. Every field starts as an empty Fare, so a
 * class missing from the JSON still reads as non-null, with a null fare and no amenities.
 */
package com.zalritro.mini.train.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JourneyClassFare implements Serializable {

    @SerializedName("2A") public Fare a2 = new Fare();
    @SerializedName("1A") public Fare a1 = new Fare();
    @SerializedName("3A") public Fare a3 = new Fare();
    @SerializedName("EC") public Fare ec = new Fare();
    @SerializedName("CC") public Fare cc = new Fare();
    @SerializedName("FC") public Fare fc = new Fare();
    @SerializedName("SL") public Fare sl = new Fare();
    @SerializedName("2S") public Fare s2 = new Fare();

    @Override
    public String toString() {
        // Each Fare's own toString output is wrapped in single quotes here, so the output nests
        // one quoted block per class.
        return "JourneyClassFare{" +
            "a2='" + a2 + '\'' +
            ", a1='" + a1 + '\'' +
            ", a3='" + a3 + '\'' +
            ", ec='" + ec + '\'' +
            ", cc='" + cc + '\'' +
            ", fc='" + fc + '\'' +
            ", sl='" + sl + '\'' +
            ", s2='" + s2 + '\'' +
            '}';
    }
}
