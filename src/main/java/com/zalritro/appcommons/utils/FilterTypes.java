/*
 * Maps filter-type strings to enum constants and back; MULTISELECT_BOOLEAN's string is
 * "MultiSelect".
 */
package com.zalritro.appcommons.utils;

/**
 * Filter type enum used to identify different filter types
 */
public enum FilterTypes{

    RANGE("Range"), BOOLEAN("Boolean"),MULTISELECT_BOOLEAN("MultiSelect");

    private String value;

    FilterTypes(String value) {
		this.value = value;
    }

    /**
     * Exact, case-sensitive match; null is returned for null or unknown input.
     */
    public static FilterTypes getEnum(String filterValue){
        for (FilterTypes filterTypes : FilterTypes.values()) {
            if (filterTypes.value.equals(filterValue)) {
                return filterTypes;
            }
        }
        return null;
    }

    public String getFilterTypeValue(){
        return this.value;
    }
}
