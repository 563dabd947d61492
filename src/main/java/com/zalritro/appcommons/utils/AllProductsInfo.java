/*
 * Product categories, each paired with a string key; getEnum maps a key back to its constant.
 */
package com.zalritro.appcommons.utils;

public enum AllProductsInfo {

    FLIGHTS("flights"),
    HOTELS("hotels"),
    BUS("bus"),
    TRAINS("trains"),
    CARS("cars"),
    ACTIVITIES("activities"),
    HOLIDAYS("holidays"),
    OFFERES("offers"),
    VOUCHER("Voucher"),
    NONE("");

    private String value;
    /**
     * A mutable shared string that starts as NONE's empty key.
     */
    public static String currentProduct = AllProductsInfo.NONE.value;

    private AllProductsInfo(String value) {
        this.value = value;
    }

    public String getProductType(){
        return value;
    }

    /**
     * Matches exactly and case-sensitively: "Voucher" gives VOUCHER, while "voucher" or null gives
     * null.
     */
    public static AllProductsInfo getEnum(String value){
        for(AllProductsInfo v : values()){
            if(v.value.equals(value)) return v;
        }
        return null;
    }

}
