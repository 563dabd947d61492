/*
 * Holds e-cash rules: a header, a note and a list of per-product discounts.
 */
package com.zalritro.mini.appcommon.model;

import java.util.List;

public class ECashRule {

    /**
     * Each element pairs a product with its discount text; toString prints it under the label
     * "ECashDiscountList".
     */
    public List<ECashDiscountList> eCashDiscountList;

    public String header;

    public String note;

    @Override
    public String toString() {
        return "ECashRule{" +
                "ECashDiscountList=" + eCashDiscountList +
                ", header='" + header + '\'' +
                ", note='" + note + '\'' +
                '}';
    }
}
