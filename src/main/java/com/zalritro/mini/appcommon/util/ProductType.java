/*
 * Product kinds, each with a lower-case string value. getEnum returns the constant whose value
 * matches exactly, or null if none does. An empty string maps to NONE.
 */
package com.zalritro.mini.appcommon.util;

public enum ProductType {

    FLIGHTS("flights"),
    HOTELS("hotels"),
    BUS("bus"),
    TRAINS("trains"),
    CARS("cars"),
    ACTIVITIES("activities"),
    HOLIDAYS("holidays"),
    OFFERES("offers"),
    NONE("");

    /**
     * Mutable shared static that starts as NONE's value, and any caller can overwrite it.
     */
    public static String currentProduct = ProductType.NONE.getProductType();

    private String value;

    ProductType(String productType) {
        value = productType;
    }

    public static ProductType getEnum(String value) {
        for (ProductType productType : values()) {
            if (productType.getProductType().equals(value)) {
                return productType;
            }
        }
        return null;
    }

    public String getProductType() {
        return value;
    }

}
