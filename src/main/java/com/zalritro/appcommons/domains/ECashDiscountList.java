/*
 * Holds one product name and its discount text as strings, in public fields with getters and
 * setters. EcashRules fills these from JSON or rebuilds them from a Parcel through the setters.
 */
package com.zalritro.appcommons.domains;

public class ECashDiscountList {

    public String product;
    public String productDiscount;

    public String getProduct() {
        return product;
    }

    public String getProductDiscount() {
        return productDiscount;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProductDiscount(String productDiscount) {
        this.productDiscount = productDiscount;
    }

    @Override
    public String toString() {
        return "ECashDiscountList{" +
                "product='" + product + '\'' +
                ", productDiscount='" + productDiscount + '\'' +
                '}';
    }
}
