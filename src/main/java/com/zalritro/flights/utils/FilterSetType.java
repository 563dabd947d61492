/*
 * Maps the four filter-set kinds to their lowercase strings; getEnum reverses the mapping by
 * exact, case-sensitive match and returns null for unknown or null input.
 */
package com.zalritro.flights.utils;

public enum FilterSetType {
    DEPART_SET("depart"),
    RETURN_SET("return"),
    DEPART_RETURN_SET("depart_return"),
    COMBINATION_SET("combination");

    private String value;

    FilterSetType(String value) {
        this.value = value;
    }

    public static FilterSetType getEnum(String value) {
        for (FilterSetType v : values())
            if (v.value.equals(value)) return v;
        return null;
    }

    public String getFilterSetValue() {
        return value;
    }
}
