/*
 * Holds one group of hotel policies (a type, a header and a list of policy lines), filled by Gson
 * from the JSON keys in the annotations and passed between Android components as a Parcelable;
 * writeToParcel and the Parcel constructor must keep the same three-value order.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HotelPolicyInfo implements Parcelable {

    @SerializedName("type")
    String type;

    @SerializedName("header")
    String header;

    @SerializedName("policies")
    List<String> policies;

    public HotelPolicyInfo() {

    }

    public String getHeader() {
        return header;
    }

    public List<String> getPolicies() {
        return policies;
    }

    public String getType() {
        return type;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setPolicies(List<String> policies) {
        this.policies = policies;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static final Creator<HotelPolicyInfo> CREATOR = new Creator<HotelPolicyInfo>() {
        @Override
        public HotelPolicyInfo createFromParcel(Parcel in) {
            return new HotelPolicyInfo(in);
        }

        @Override
        public HotelPolicyInfo[] newArray(int size) {
            return new HotelPolicyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(header);
        dest.writeList(policies);
    }
    /**
     * Reads type, header, then the list, in the order writeToParcel wrote them; the list is
     * created first because readList appends into the list it is given, so a list written as null
     * comes back empty, not null.
     */
    public HotelPolicyInfo(Parcel in) {
        type = in.readString();
        header = in.readString();
        policies = new ArrayList<>();
        in.readList(policies,String.class.getClassLoader());
    }
}
