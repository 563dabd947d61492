/*
 * Groups StoredCardDetail entries under a single name.
 */
package com.zalritro.appcommons.domains;

import java.util.ArrayList;

public class StoredCardGroupHeader {

    /**
     * Starts as an empty list, not null. The getter returns this same list, so callers that add to
     * it change the header directly, and the setter may replace it with null.
     */
    private ArrayList<StoredCardDetail> paymentInfoList = new ArrayList<StoredCardDetail>();
    private String name;

    public String getName() {
        return name;
    }

    public ArrayList<StoredCardDetail> getPaymentInfoList() {
        return paymentInfoList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentInfoList(ArrayList<StoredCardDetail> paymentInfoList) {
        this.paymentInfoList = paymentInfoList;
    }
}
