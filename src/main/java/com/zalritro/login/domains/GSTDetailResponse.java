/*
 * Serializable wrapper that maps the JSON key "userGstDetails" onto one GSTDetails.
 * GSTDetailResponseContainer holds it under "response".
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GSTDetailResponse implements Serializable {

    @SerializedName("userGstDetails")
    GSTDetails gstDetailsDTO;


    public GSTDetails getGstDetailsDTO() {
        return gstDetailsDTO;
    }

    public void setGstDetailsDTO(GSTDetails gstDetailsDTO) {
        this.gstDetailsDTO = gstDetailsDTO;
    }
}
