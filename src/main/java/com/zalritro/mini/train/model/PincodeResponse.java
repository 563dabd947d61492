/*
 * Maps a pincode lookup result from JSON via Gson: a city, a state, a state code and a list of
 * post office names. Each is bound to the JSON key named in its SerializedName annotation.
 */
package com.zalritro.mini.train.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PincodeResponse {

    @SerializedName("city")
    String city;
    /**
     * The setter stores the caller's list reference and the getter returns that same list, so
     * changes made to it are visible through this object.
     */
    @SerializedName("postofficeList")
    ArrayList<String> postofficeList;
    @SerializedName("state")
    String state;
    @SerializedName("stateCode")
    String stateCode;

    public String getCity() {
        return city;
    }

    public ArrayList<String> getPostofficeList() {
        return postofficeList;
    }

    public String getState() {
        return state;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPostofficeList(ArrayList<String> postofficeList) {
        this.postofficeList = postofficeList;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

}
