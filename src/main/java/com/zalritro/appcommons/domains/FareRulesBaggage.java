/*
 * Maps one baggage entry of a fare-rules JSON response, through Gson @SerializedName keys, onto
 * four strings: a type and the ADT, CHD and INF values. It can also travel in a Parcel. The only
 * constructor declared is private and takes a Parcel, so other code cannot create instances with
 * new.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FareRulesBaggage implements Parcelable {

    @SerializedName("ADT")
    private String ADT;

    @SerializedName("CHD")
    private String CHD;

    @SerializedName("INF")
    private String INF;

    @SerializedName("type")
    private String type;

    public static final Creator<FareRulesBaggage> CREATOR = new Creator<FareRulesBaggage>() {
        @Override
        public FareRulesBaggage createFromParcel(Parcel in) {
            return new FareRulesBaggage(in);
        }

        @Override
        public FareRulesBaggage[] newArray(int size) {
            return new FareRulesBaggage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getADT() {
        return ADT;
    }

    public String getCHD() {
        return CHD;
    }

    public String getINF() {
        return INF;
    }

    public String getType() {
        return type;
    }

    public void setADT(String ADT) {
        this.ADT = ADT;
    }

    public void setCHD(String CHD) {
        this.CHD = CHD;
    }

    public void setINF(String INF) {
        this.INF = INF;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is type, ADT, CHD, INF, and the private constructor below must read in that
        // same order.
        dest.writeString(type);
        dest.writeString(ADT);
        dest.writeString(CHD);
        dest.writeString(INF);
    }

    /**
     * Called only through CREATOR. Each read fills the field written at the same position, so
     * adding a field means adding it at the same place in both methods.
     */
    private FareRulesBaggage(Parcel in) {
        type = in.readString();
        ADT = in.readString();
        CHD = in.readString();
        INF = in.readString();
    }
}
