/*
 * Flat holder of booking-summary strings, all public and mostly under short names; toString prints
 * every field.
 */
package com.zalritro.mini.train.model;

public class BookingSummary {

    public String tn;
    public String tno;
    public String quota;
    public String cls;
    public String dd;
    public String dt;
    public String ad;
    public String at;
    public String avl;
    public String meal;
    /**
     * The suffix public is part of these field names, so any name-based mapping must use
     * ostnpublic, ostnCodepublic and dstnCodepublic exactly as spelled.
     */
    public String ostnpublic;
    public String ostnCodepublic;
    public String dstn;
    public String dstnCodepublic;
    public String bedRoll;

    @Override
    public String toString() {
        // Unlike the other fields, tno is printed without surrounding quotes, so its value and a
        // null both show bare.
        return "BookingSummary{" +
                "tn='" + tn + '\'' +
                ", tno=" + tno +
                ", quota='" + quota + '\'' +
                ", cls='" + cls + '\'' +
                ", dd='" + dd + '\'' +
                ", dt='" + dt + '\'' +
                ", ad='" + ad + '\'' +
                ", at='" + at + '\'' +
                ", avl='" + avl + '\'' +
                ", meal='" + meal + '\'' +
                ", ostnpublic='" + ostnpublic + '\'' +
                ", ostnCodepublic='" + ostnCodepublic + '\'' +
                ", dstn='" + dstn + '\'' +
                ", dstnCodepublic='" + dstnCodepublic + '\'' +
                ", bedRoll='" + bedRoll + '\'' +
                '}';
    }
}
