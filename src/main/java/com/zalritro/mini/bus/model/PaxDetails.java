/*
 * Response container whose payload sits under the JSON key "response" as a PaxResponse. toString
 * prints only that payload.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.io.Serializable;

public class PaxDetails extends ResponseContainer  implements Serializable {

    @SerializedName("response")
    public PaxResponse paxResponse;

    @Override
    public String toString() {
        return "PaxDetails{" +
                "paxResponse=" + paxResponse +
                '}';
    }
}
