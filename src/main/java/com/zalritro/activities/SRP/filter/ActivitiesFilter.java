/*
 * Pairs a filter kind with one value: each constructor sets the type and exactly one value field,
 * leaving the others at Java defaults (0, null array, null string, false), so callers read the
 * getter that matches the constructor used.
 */
package com.zalritro.activities.SRP.filter;

public class ActivitiesFilter {

    public enum FILTER_TYPE {
        SORT_BY, CATEGORIES, OFFERS_AVAILABILITY, PRICE_RANGE
    }

    private FILTER_TYPE type;
    private int value_int;
    private int[] value_int_array;
    private String value_string;
    private boolean value_boolean;

    public ActivitiesFilter(FILTER_TYPE type, int value_int) {
        this.type = type;
        this.value_int = value_int;
    }

    public ActivitiesFilter(FILTER_TYPE type, boolean value_boolean) {
        this.type = type;
        this.value_boolean = value_boolean;
    }

    public ActivitiesFilter(FILTER_TYPE type, String value_string) {
        this.type = type;
        this.value_string = value_string;
    }

    /**
     * Stores the caller's array itself, not a copy, so later changes to it show through
     * getValue_int_array.
     */
    public ActivitiesFilter(FILTER_TYPE type, int[] value_int_array) {
        this.type = type;
        this.value_int_array = value_int_array;
    }

    public FILTER_TYPE getType() {
        return type;
    }

    public int getValue_int() {
        return value_int;
    }

    public int[] getValue_int_array() {
        return value_int_array;
    }

    public String getValue_string() {
        return value_string;
    }

    public boolean isValue_boolean() {
        return value_boolean;
    }
}
