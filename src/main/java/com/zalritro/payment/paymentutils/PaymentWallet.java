/*
 * Holds one selectable wallet or pay-later entry. Its five descriptive strings are set together
 * through the full constructor or one by one through setters, and an isSelected flag changes only
 * through setIsSelected. PaymentMobileWallets and PaymentPayLaterSubOptions both keep lists of
 * this type.
 */
package com.zalritro.payment.paymentutils;

public class PaymentWallet {
    private String subOption;
    private String displayName;
    private String status;
    private String paymentOption;
    private String imageURL;
    /**
     * Starts false with either constructor; neither constructor takes it, so selection state must
     * be set afterward.
     */
    private boolean isSelected;

    public PaymentWallet() {
    }

    public PaymentWallet(String subOption, String displayName, String status, String paymentOption, String imageURL) {
        this.subOption = subOption;
        this.displayName = displayName;
        this.status = status;
        this.paymentOption = paymentOption;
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

    public boolean isSelected() {
        return isSelected;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    /**
     * Named setIsSelected while the getter is isSelected, so bean naming treats them as two
     * properties, selected and isSelected.
     */
    public void setIsSelected(boolean selected) {
        isSelected = selected;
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

    /**
     * Prints all five strings but not the isSelected flag.
     */
    @Override
    public String toString() {
        return "PaymentWallet{"
                + "subOption='" + subOption + '\''
                + ", displayName='" + displayName + '\''
                + ", status=" + status
                + ", paymentOption=" + paymentOption + '\''
                + ",imageURL=" + imageURL
                + '}';
    }
}
