/*
 * Lists the hotel refine item kinds, each paired with a string value used for lookup.
 */
package com.zalritro.hotels.utils;

public enum HotelRefineItemType {


    SORT("Sort"),
    HotelNameSearch("HotelNameSearch"),
    AllHotelsCategory("AllHotelsCategory"),
    Filter("Filter"),
    SpecialCategory("SpecialCategory");

    private String value;

    HotelRefineItemType(String value) {
        this.value = value;
    }

    /**
     * Matches the stored value exactly, case-sensitively; unknown or null input returns null.
     */
    public static HotelRefineItemType getEnum(String value) {
        for (HotelRefineItemType countryCode : values()) {
            if (countryCode.value.equals(value)) {
                return countryCode;
            }
        }
        return null;
    }

    public String getHotelRefineItemTypeValue() {
        return value;
    }
}
