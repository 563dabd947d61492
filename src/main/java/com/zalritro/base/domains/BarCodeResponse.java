package com.zalritro.base.domains;

import com.google.gson.annotations.SerializedName;

/**
 * The "response" of barCode.htm: where the passenger's boarding-pass barcode image is.
 */
public class BarCodeResponse {

    @SerializedName("imageUrl")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
