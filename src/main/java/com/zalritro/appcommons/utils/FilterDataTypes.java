/*
 * Maps the filter data-type strings received as input to enum constants, and back again through
 * getFilterDataTypeValue.
 */
package com.zalritro.appcommons.utils;

/**
 * Filter data type enum used to identify different filter types
 */
public enum FilterDataTypes {

    DATE("Date"), TIME("Time"), NUMBER("Number"), TEXT("Text"),BOOLEAN("Boolean"),PRICE("Price"),TIME_RANGE("TimeRange");

    private String value;

    FilterDataTypes(String value) {
		this.value = value;
    }

    /**
     * The match is exact and case-sensitive: "Date" returns DATE, while "date", null or unknown
     * strings return null.
     */
    public static FilterDataTypes getEnum(String filterValue){
        for (FilterDataTypes filterDataTypes : FilterDataTypes.values()) {
            if (filterDataTypes.value.equals(filterValue)) {
                return filterDataTypes;
            }
        }
        return null;
    }

    public String getFilterDataTypeValue(){
        return this.value;
    }
}
