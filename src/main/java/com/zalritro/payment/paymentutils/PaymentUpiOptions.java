/*
 * Holds one UPI option as four strings (display text, code, image URL and package name), with a
 * getter and setter for each.
 */
package com.zalritro.payment.paymentutils;

public class PaymentUpiOptions {
    /**
     * The fields are package-private, so classes in this package can read and write them without
     * the accessors.
     */
    String displayText;
    String code;
    String imageUrl;
    String packageName;

    /**
     * The parameter order is display text then code, the reverse of PaymentMethodsContainer's
     * constructors, so callers must not swap them.
     */
    public PaymentUpiOptions(String displayText, String code, String imageUrl, String packageName) {
        this.displayText = displayText;
        this.code = code;
        this.imageUrl = imageUrl;
        this.packageName = packageName;

    }

    public String getCode() {
        return code;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

}
