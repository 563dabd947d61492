/*
 * Wraps the JSON "gtmList" array as a list of GtmResponse entries; the list is null when that key
 * is absent.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GtmResponseContainer {
    @SerializedName("gtmList")
    ArrayList<GtmResponse> gtmResponseArrayList;

    public ArrayList<GtmResponse> getGtmResponseArrayList() {
        return gtmResponseArrayList;
    }

    public void setGtmResponseArrayList(ArrayList<GtmResponse> gtmResponseArrayList) {
        this.gtmResponseArrayList = gtmResponseArrayList;
    }
}
