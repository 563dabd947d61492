/*
 * An immutable pair of a passenger name and a passenger type, set once in the constructor and read
 * through getters. Null arguments are stored as given. toString prints both values in quotes, and
 * a null shows as null.
 */
package com.zalritro.appcommons.domains;

public class PassengerChildObjForPaymentPage {
    private String paxName;
    private String paxType;

    public PassengerChildObjForPaymentPage(String i_paxName, String i_paxType) {
        paxName = i_paxName;
        paxType = i_paxType;
    }

    public String getPaxName() {
        return paxName;
    }

    public String getPaxType() {
        return paxType;
    }

    @Override
    public String toString() {
        return "PassengerChildObjForPaymentPage{" +
                "paxName='" + paxName + '\'' +
                ", paxType='" + paxType + '\'' +
                '}';
    }
}
