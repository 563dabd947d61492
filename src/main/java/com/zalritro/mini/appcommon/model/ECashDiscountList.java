/*
 * Pairs a product name with its discount text, both as Strings.
 */
package com.zalritro.mini.appcommon.model;

public class ECashDiscountList {

    public String product;

    public String productDiscount;

    /**
     * Prints both fields quoted, for example ECashDiscountList{product='bus',
     * productDiscount='10%'}.
     */
    @Override
    public String toString() {
        return "ECashDiscountList{" +
                "product='" + product + '\'' +
                ", productDiscount='" + productDiscount + '\'' +
                '}';
    }

}
