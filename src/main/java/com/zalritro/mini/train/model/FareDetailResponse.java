/*
 * Top-level fare response on ResponseContainer, taking the per-quota payload from the JSON key
 * payLoad and carrying a server-time attribute map.
 */
package com.zalritro.mini.train.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class FareDetailResponse extends ResponseContainer {

    @SerializedName("payLoad") public FareDetailPayLoadResponse payLoadResponse;
    public HttpAttributeMap httpAttributeMap;

    @Override
    public String toString() {
        // payLoadResponse prints in Object's default form because FareDetailPayLoadResponse
        // defines no toString.
        return "FareDetailResponse{" +
                "payLoadResponse=" + payLoadResponse +
                ", httpAttributeMap=" + httpAttributeMap +
                '}';
    }
}
