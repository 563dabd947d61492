/*
 * Holds a header, a note and a list of ECashDiscountList entries as Gson reads them. Unlike
 * EcashRules, it maps the list from the lowercase key "eCashDiscountList" and does not implement
 * Parcelable.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EcashRules1 {

    @SerializedName("header")
    private String header;
    @SerializedName("note")
    private String note;
    /**
     * Stays null when the JSON lacks the key.
     */
    @SerializedName("eCashDiscountList")
    private List<ECashDiscountList> eCashDiscountList = null;

    public List<ECashDiscountList> getECashDiscountList() {
        return eCashDiscountList;
    }

    public String getHeader() {
        return header;
    }

    public String getNote() {
        return note;
    }

    public void setECashDiscountList(List<ECashDiscountList> eCashDiscountList) {
        this.eCashDiscountList = eCashDiscountList;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setNote(String note) {
        this.note = note;
    }

}
