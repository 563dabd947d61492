/*
 * Data part of the client-exist response, mapped by Gson from the "product" and "yatra" keys. It
 * satisfies Responsible without keeping any request code: setRequestCode discards its argument and
 * getRequestCode always returns null.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

public class ClientExistData implements Responsible {

    @SerializedName("product")
    private String product;

    @SerializedName("yatra")
    private String yatra;

    public String getProduct() {
        return product;
    }

    @Override
    public void setRequestCode(RequestCodes code) {

    }

    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    public String getYatra() {
        return yatra;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setYatra(String yatra) {
        this.yatra = yatra;
    }
}
