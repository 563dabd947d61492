/*
 * Pairs each sort option with the string key it is looked up by and a flag for whether lower
 * values rank first; getEnum maps a key back to its constant.
 */
package com.zalritro.hotels.utils;

public enum HotelSortType {

    PRICE("DisplayPrice", true), TRIPADVISORRATING("ReviewRating", false), HOTELRATING("ComfortRating", false), YATRARATING(
            "YatraSelectRating", true), DISTANCE("Distance", true);

    private String value;
    private boolean isLowerTop;

    HotelSortType(String value, boolean isLowerTop) {
        this.isLowerTop = isLowerTop;
        this.value = value;
    }

    /**
     * Linear scan over all constants; returns null when nothing matches, including for a null
     * argument.
     */
    public static HotelSortType getEnum(String value) {
        for (HotelSortType v : values())
            if (v.value.equals(value))
                return v;
        return null;
    }

    public String gethotelSortValue() {
        return value;
    }

    public boolean isLowerTop() {
        return isLowerTop;
    }

}
