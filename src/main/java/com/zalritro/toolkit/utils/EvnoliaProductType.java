/*
 * Maps three product kinds to a value string and a page code, and getEnum looks a constant up
 * again by its value string.
 */
package com.zalritro.toolkit.utils;

public enum EvnoliaProductType {
    INTERNATIONAL_FLIGHT("INTERNATIONAL_FLIGHT","t100"),
    HOTELS("HOTELS", "h100"),
    DOMESTIC_FLIGHT("DOMESTIC_FLIGHT","t100");

    private String value;
    private String pageCode;

    public String getEvnoliaProductValue() {
        return value;
    }

    public String getPageCode(){ return pageCode; }

    private EvnoliaProductType(String value) {
        this.value = value;
    }

    private EvnoliaProductType(String value,String pageCode) {
        this.value = value;
        this.pageCode = pageCode;
    }

    /**
     * Scans the constants in declaration order and returns the first whose value equals the
     * argument; a null argument or no match gives null.
     */
    public static EvnoliaProductType getEnum(String value) {
        for (EvnoliaProductType r : EvnoliaProductType.values()) {
            if (r.value.equals(value))
                return r;
        }
        return null;
    }
}
