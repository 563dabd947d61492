/*
 * Carries a voucher search reply on top of the shared ResponseContainer base: the available and
 * sold gift voucher lists, a convertible e-cash figure, and nested Attributes and ResponseStatus
 * objects. VoucherService.getVoucherList names this class as the response type for search.htm.
 */
package com.zalritro.voucher.ecash.domains;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.List;

public class VoucherSearchResponse extends ResponseContainer{

    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    /**
     * This is a float, so an absent key reads as 0.0f, which cannot be told apart from a real zero
     * amount.
     */
    @SerializedName("convertibleECash")
    @Expose
    private float convertibleECash;
    @SerializedName("responseStatus")
    @Expose
    private ResponseStatus responseStatus;
    /**
     * Both lists start as null and stay null when their keys are missing, so callers must check
     * for null as well as for an empty list.
     */
    @SerializedName("giftVouchers")
    @Expose
    private List<GiftVoucher> giftVouchers = null;
    @SerializedName("soldGiftVouchers")
    @Expose
    private List<GiftVoucher> soldGiftVouchers = null;

    public Attributes getAttributes() {
        return attributes;
    }

    public float getConvertibleECash() {
        return convertibleECash;
    }

    public List<GiftVoucher> getGiftVouchers() {
        return giftVouchers;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public List<GiftVoucher> getSoldGiftVouchers() {
        return soldGiftVouchers;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public void setConvertibleECash(float convertibleECash) {
        this.convertibleECash = convertibleECash;
    }

    public void setGiftVouchers(List<GiftVoucher> giftVouchers) {
        this.giftVouchers = giftVouchers;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setSoldGiftVouchers(List<GiftVoucher> soldGiftVouchers) {
        this.soldGiftVouchers = soldGiftVouchers;
    }

}
