/*
 * Holds a passenger ID proof: whether an ID is required, its type and its number, all as strings
 * printed by toString.
 */
package com.zalritro.mini.bus.model;

import java.io.Serializable;

public class BusPassengerIdProof implements Serializable {
    public String idRequired;
    public String idType;
    public String idNo;

    @Override
    public String toString() {
        return "BusPassengerIdProof{" +
                "idRequired='" + idRequired + '\'' +
                ", idType='" + idType + '\'' +
                ", idNo='" + idNo + '\'' +
                '}';
    }
}
