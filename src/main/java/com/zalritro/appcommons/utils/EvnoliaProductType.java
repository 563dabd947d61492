/*
 * Pairs each product key string with a page code. getEnum finds a constant by an exact,
 * case-sensitive match on that string, and returns null when nothing matches, including for null
 * input. Both flight constants share the page code t100.
 */
package com.zalritro.appcommons.utils;

public enum EvnoliaProductType {

    INTERNATIONAL_FLIGHT("INTERNATIONAL_FLIGHT","t100"),
    HOTELS("HOTELS","h100"),
    DOMESTIC_FLIGHT("DOMESTIC_FLIGHT","t100");

    private  String value;
    private String pageCode;

    EvnoliaProductType(String value) {
        this.value = value;
    }

    public static EvnoliaProductType getEnum(String value) {
        for (EvnoliaProductType e : values()) {
            if (e.value.equals(value)) {
                return e;
            }
        }
        return null;
    }

    public String getPageCode(){return pageCode;}

    public String getEvnoliaProductValue() {
        return value;
    }


    EvnoliaProductType(String value, String pageCode) {
        this.value = value;
        this.pageCode = pageCode;
    }
}
