/*
 * Pairs each passenger category with a display name and a three-letter code, and finds a category
 * from its display name.
 */
package com.zalritro.toolkit.utils;

public enum PassengerType {
    ADULT("Adult", "ADT"),
    CHILD("Child", "CHD"),
    INFANT("Infant", "INF");
    private String value;
    private String shortFormValue;

    private PassengerType(String value, String shortFormValue) {
        this.value = value;
        this.shortFormValue = shortFormValue;
    }

    public String getPassengerType() {
        return this.value;
    }

    public String getPassengerTypeShortValue() { return shortFormValue; }

    /**
     * Matches only the display name, case-sensitively, never the short code, so getEnum("ADT")
     * returns null, as does a null or unknown string.
     */
    public static PassengerType getEnum(String s){
        for(PassengerType type: PassengerType.values()) {
            if(type.value.equals(s)) return type;
        }
        return null;
    }
}
