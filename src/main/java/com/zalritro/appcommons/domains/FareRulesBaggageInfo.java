/*
 * Groups the FareRulesBaggage entries with the response's success, code, OD, o and d strings,
 * filled by Gson from JSON and passed on through a Parcel. writeToParcel puts the five strings
 * first and the list last, and the private Parcel constructor reads them back in that order. Both
 * constructors allocate the list, so only setFareRulesBaggageArrayList can leave it null.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FareRulesBaggageInfo implements Parcelable {

    @SerializedName("baggage")
    private ArrayList<FareRulesBaggage> fareRulesBaggageArrayList;

    @SerializedName("success")
    private String success;

    @SerializedName("code")
    private String code;

    @SerializedName("OD")
    private String OD;

    @SerializedName("o")
    private String o;

    @SerializedName("d")
    private String d;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(success);
        dest.writeString(code);
        dest.writeString(OD);
        dest.writeString(o);
        dest.writeString(d);
        // writeList stores each element as a Parcelable value under its class name, which is why
        // the reading side must supply a class loader that can resolve FareRulesBaggage.
        dest.writeList(fareRulesBaggageArrayList);
    }

    public static final Creator<FareRulesBaggageInfo> CREATOR = new Creator<FareRulesBaggageInfo>() {
        @Override
        public FareRulesBaggageInfo createFromParcel(Parcel in) {
            return new FareRulesBaggageInfo(in);
        }

        @Override
        public FareRulesBaggageInfo[] newArray(int size) {
            return new FareRulesBaggageInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Starts with an empty list, so callers can iterate or add without checking for null. Gson
     * replaces the list when the JSON carries a "baggage" key.
     */
    public FareRulesBaggageInfo(){
        fareRulesBaggageArrayList = new ArrayList<>();
    }

    public String getCode() {
        return code;
    }

    public String getD() {
        return d;
    }

    public ArrayList<FareRulesBaggage> getFareRulesBaggageArrayList() {
        return fareRulesBaggageArrayList;
    }

    public String getO() {
        return o;
    }

    public String getOD() {
        return OD;
    }

    public String getSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setD(String d) {
        this.d = d;
    }

    public void setFareRulesBaggageArrayList(ArrayList<FareRulesBaggage> fareRulesBaggageArrayList) {
        this.fareRulesBaggageArrayList = fareRulesBaggageArrayList;
    }

    public void setO(String o) {
        this.o = o;
    }

    public void setOD(String OD) {
        this.OD = OD;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    private FareRulesBaggageInfo(Parcel in) {
        success = in.readString();
        code = in.readString();
        OD = in.readString();
        o = in.readString();
        d = in.readString();
        fareRulesBaggageArrayList = new ArrayList<>();
        // The list is allocated before readList so there is a target to fill. The FareRulesBaggage
        // class loader lets readList find that class by name and call its CREATOR.
        in.readList(fareRulesBaggageArrayList,FareRulesBaggage.class.getClassLoader());
    }
}
