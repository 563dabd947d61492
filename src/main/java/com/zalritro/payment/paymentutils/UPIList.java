/*
 * Holds a UPI list item with the same five string fields as PaymentWallet, but its only
 * constructor takes just the display name and image URL.
 */
package com.zalritro.payment.paymentutils;

public class UPIList {
    private String subOption;
    private String displayName;
    private String status;
    private String paymentOption;
    private String imageURL;

    /**
     * subOption, status and paymentOption stay null until their setters are called. There is no
     * selection flag and no toString override, so logging shows the default Object text.
     */
    public UPIList(String displayName, String imageURL) {
        this.displayName = displayName;
        this.imageURL = imageURL;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getPaymentOption() {
        return paymentOption;
    }

    public String getStatus() {
        return status;
    }

    public String getSubOption() {
        return subOption;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setPaymentOption(String paymentOption) {
        this.paymentOption = paymentOption;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubOption(String subOption) {
        this.subOption = subOption;
    }

}
