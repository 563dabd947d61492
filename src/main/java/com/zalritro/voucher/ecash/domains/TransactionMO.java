/*
 * Describes one e-cash transaction line: its date, description, booking reference, credit, debit
 * and balance amounts, expiry text and an expired flag. It implements Serializable, so instances
 * can be written with Java serialization.
 */
package com.zalritro.voucher.ecash.domains;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionMO implements Serializable {

    @SerializedName("balanceAmount")
    private String balanceAmount;

    @SerializedName("bookingRef")
    private String bookingRef;

    /**
     * The amounts are held as strings exactly as received, so any sum or comparison needs parsing
     * first. A missing key leaves null, not zero.
     */
    @SerializedName("creditAmount")
    private String creditAmount;

    @SerializedName("debitAmount")
    private String debitAmount;

    @SerializedName("description")
    private String description;

    @SerializedName("expiryInfo")
    private String expiryInfo;

    @SerializedName("transactionDate")
    private String transactionDate;

    /**
     * The JSON key isExpired maps to a primitive boolean, so an absent key reads as false. The
     * getter is isExpired() and the setter is setExpired(boolean).
     */
    @SerializedName("isExpired")
    private boolean isExpired;

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getBookingRef() {
        return bookingRef;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public String getDebitAmount() {
        return debitAmount;
    }

    public String getDescription() {
        return description;
    }

    public String getExpiryInfo() {
        return expiryInfo;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBookingRef(String bookingRef) {
        this.bookingRef = bookingRef;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setDebitAmount(String debitAmount) {
        this.debitAmount = debitAmount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The field is assigned without this. because the parameter name, expired, differs from the
     * field name, isExpired.
     */
    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    public void setExpiryInfo(String expiryInfo) {
        this.expiryInfo = expiryInfo;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    /**
     * Builds a debug string of the fields in a fixed order. expiryInfo is not part of it, so it
     * will not show up in any log that uses this method.
     */
    @Override
    public String toString() {
        return "TransactionMO{" +
                "transactionDate='" + transactionDate + '\'' +
                ", description='" + description + '\'' +
                ", bookingRef='" + bookingRef + '\'' +
                ", creditAmount='" + creditAmount + '\'' +
                ", debitAmount='" + debitAmount + '\'' +
                ", balanceAmount='" + balanceAmount + '\'' +
                ", isExpired=" + isExpired +
                '}';
    }
}
