/*
 * One named group of fare rules. It holds fareRulesLegsName and three lists of FareRulesDetails:
 * the general list under "fareRulesLegs", and child and infant lists under "chdFareRulesLegs" and
 * "infFareRulesLegs". Instances sit inside FareRulesParentDetails and are parcelled with it. The
 * name is written first and the three lists follow in a fixed order, which the private Parcel
 * constructor reads back.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FareRulesResponse implements Parcelable {

    public static final Creator<FareRulesResponse> CREATOR = new Creator<FareRulesResponse>() {
        @Override
        public FareRulesResponse createFromParcel(Parcel in) {
            return new FareRulesResponse(in);
        }

        @Override
        public FareRulesResponse[] newArray(int size) {
            return new FareRulesResponse[size];
        }
    };

    @SerializedName("fareRulesLegsName")
    private String fareRulesLegsName;

    @SerializedName("fareRulesLegs")
    private ArrayList<FareRulesDetails> fareRulesDetailsArrayList;

    @SerializedName("chdFareRulesLegs")
    private ArrayList<FareRulesDetails> childFareRulesDetailsArrayList;

    @SerializedName("infFareRulesLegs")
    private ArrayList<FareRulesDetails> infantFareRulesDetailsArrayList;

    /**
     * Allocates only the general list. The child and infant lists stay null unless the JSON has
     * their keys or a setter is called.
     */
    public FareRulesResponse() {
        fareRulesDetailsArrayList = new ArrayList<>();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fareRulesLegsName);
        // writeList parcels each FareRulesDetails through its own writeToParcel, so any nested
        // FareRulesResponseDescriptionList goes along with it. The order here (general, child,
        // infant) must match the reads in the constructor.
        dest.writeList(fareRulesDetailsArrayList);
        dest.writeList(childFareRulesDetailsArrayList);
        dest.writeList(infantFareRulesDetailsArrayList);
    }

    /**
     * Allocates all three lists before reading, so an instance rebuilt from a parcel has no null
     * lists, unlike one made by the no-argument constructor.
     */
    private FareRulesResponse(Parcel in) {
        fareRulesLegsName = in.readString();

        fareRulesDetailsArrayList = new ArrayList<>();
        // The same FareRulesDetails class loader serves all three lists, since each holds
        // FareRulesDetails elements.
        in.readList(fareRulesDetailsArrayList, FareRulesDetails.class.getClassLoader());

        childFareRulesDetailsArrayList = new ArrayList<>();
        in.readList(childFareRulesDetailsArrayList, FareRulesDetails.class.getClassLoader());

        infantFareRulesDetailsArrayList = new ArrayList<>();
        in.readList(infantFareRulesDetailsArrayList, FareRulesDetails.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<FareRulesDetails> getChildFareRulesDetailsArrayList() {
        return childFareRulesDetailsArrayList;
    }

    public ArrayList<FareRulesDetails> getFareRulesDetailsArrayList() {
        return fareRulesDetailsArrayList;
    }

    public String getFareRulesLegsName() {
        return fareRulesLegsName;
    }

    public ArrayList<FareRulesDetails> getInfantFareRulesDetailsArrayList() {
        return infantFareRulesDetailsArrayList;
    }

    public void setChildFareRulesDetailsArrayList(ArrayList<FareRulesDetails> childFareRulesDetailsArrayList) {
        this.childFareRulesDetailsArrayList = childFareRulesDetailsArrayList;
    }

    public void setFareRulesDetailsArrayList(ArrayList<FareRulesDetails> fareRulesDetailsArrayList) {
        this.fareRulesDetailsArrayList = fareRulesDetailsArrayList;
    }

    public void setFareRulesLegsName(String fareRulesLegsName) {
        this.fareRulesLegsName = fareRulesLegsName;
    }

    public void setInfantFareRulesDetailsArrayList(ArrayList<FareRulesDetails> infantFareRulesDetailsArrayList) {
        this.infantFareRulesDetailsArrayList = infantFareRulesDetailsArrayList;
    }
}
