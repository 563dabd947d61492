/*
 * Maps three filter kinds to their strings; getEnum matches those strings exactly and returns null
 * for null or unmatched input.
 */
package com.zalritro.toolkit.utils;

public enum FilterTypes {
    RANGE("Range"),
    BOOLEAN("Boolean"),
    /**
     * Its string differs from the constant name, so lookups must go through getEnum rather than
     * valueOf.
     */
    MULTISELECT_BOOLEAN("MultiSelect");

    private String value;

    private FilterTypes(String value) {
        this.value = value;
    }

    public String getFilterTypeValue() {
        return value;
    }

    public static FilterTypes getEnum(String filterType) {
        FilterTypes[] values = values();
        for (FilterTypes filterTypes : values) {
            if (filterTypes.value.equals(filterType))
                return filterTypes;
        }
        return null;
    }
}
