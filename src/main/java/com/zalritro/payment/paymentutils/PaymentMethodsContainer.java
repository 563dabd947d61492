/*
 * Serves as the shared base for payment-method entries: the subclasses shown pass a code and
 * display text up through the two-argument constructor, and net banking reuses this class itself
 * for each bank in its list. The other four text fields are optional. Which constructor runs
 * decides which of them are set, and the rest stay null until a setter fills them.
 */
package com.zalritro.payment.paymentutils;

public class PaymentMethodsContainer {
    private String code;
    private String displayText;
    private String subText;
    private String paymentOptionMessage;
    private String balance;
    private String dispDesc;

    public PaymentMethodsContainer() {
    }

    public PaymentMethodsContainer(String code, String displayText) {
        this.code = code;
        this.displayText = displayText;
    }

    /**
     * Sets the payment option message but leaves balance and dispDesc null.
     */
    public PaymentMethodsContainer(String code, String displayText, String subText, String paymentOptionMessage) {
        this.code = code;
        this.displayText = displayText;
        this.subText = subText;
        this.paymentOptionMessage = paymentOptionMessage;
    }

    /**
     * Sets balance and dispDesc but leaves paymentOptionMessage null; this form and the
     * four-argument one are the only constructors that fill subText.
     */
    public PaymentMethodsContainer(String code, String displayText, String subText, String balance, String dispDesc) {
        this.code = code;
        this.displayText = displayText;
        this.subText = subText;
        this.balance = balance;
        this.dispDesc = dispDesc;
    }

    public String getBalance() {
        return balance;
    }

    public String getCode() {
        return code;
    }

    public String getDispDesc() {
        return dispDesc;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getPaymentOptionMessage() {
        return paymentOptionMessage;
    }

    public String getSubText() {
        return subText;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDispDesc(String dispDesc) {
        this.dispDesc = dispDesc;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setPaymentOptionMessage(String paymentOptionMessage) {
        this.paymentOptionMessage = paymentOptionMessage;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    /**
     * Prints only code and displayText. The subclasses shown override toString without calling
     * this one and print just their own list, so these two values drop out of their output.
     */
    @Override
    public String toString() {
        return "PaymentMethodsContainer{"
                + "code='" + code + '\''
                + ", displayText='" + displayText + '\''
                + '}';
    }
}
