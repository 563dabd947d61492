/*
 * Passenger categories with display labels; the ordinal order ADULT, CHILD, INFANT indexes the
 * count array in PassengerValidator.
 */
package com.zalritro.appcommons.passenger.enums;

public enum PaxType {
    ADULT("Adult"),
    CHILD("Child"),
    INFANT("Infant");

    String paxType;
    PaxType(String paxType){
        this.paxType = paxType;
    }

    public String getPaxType() {
        return paxType;
    }
}
