/*
 * Models a save-voucher reply as Gson-mapped fields: client, merchant and product strings, two
 * redirection URLs, the superPnr and uuid strings, and nested Attributes and ResponseStatus
 * objects. Each accessor reads or writes one field directly, with no validation and no defaults
 * beyond Java's null.
 */
package com.zalritro.voucher.ecash.domains;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveVoucherResponse {

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("client")
    @Expose
    private String client;
    /**
     * The two redirection URL fields are kept separately, one with a final prefix. Nothing in this
     * class chooses between them, so callers must pick the one to follow.
     */
    @SerializedName("finalpaySwiftRedirectionUrl")
    @Expose
    private String finalpaySwiftRedirectionUrl;
    @SerializedName("merchant")
    @Expose
    private String merchant;
    @SerializedName("paySwiftRedirectionUrl")
    @Expose
    private String paySwiftRedirectionUrl;
    @SerializedName("product")
    @Expose
    private String product;
    @SerializedName("responseStatus")
    @Expose
    private ResponseStatus responseStatus;
    @SerializedName("superPnr")
    @Expose
    private String superPnr;
    @SerializedName("uuid")
    @Expose
    private String uuid;

    public Attributes getAttributes() {
        return attributes;
    }

    public String getClient() {
        return client;
    }

    public String getFinalpaySwiftRedirectionUrl() {
        return finalpaySwiftRedirectionUrl;
    }

    public String getMerchant() {
        return merchant;
    }

    public String getPaySwiftRedirectionUrl() {
        return paySwiftRedirectionUrl;
    }

    public String getProduct() {
        return product;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public String getSuperPnr() {
        return superPnr;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setFinalpaySwiftRedirectionUrl(String finalpaySwiftRedirectionUrl) {
        this.finalpaySwiftRedirectionUrl = finalpaySwiftRedirectionUrl;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public void setPaySwiftRedirectionUrl(String paySwiftRedirectionUrl) {
        this.paySwiftRedirectionUrl = paySwiftRedirectionUrl;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setSuperPnr(String superPnr) {
        this.superPnr = superPnr;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
