/*
 * Models one node of a hotel fare breakup tree: a label, a formatted and a numeric amount, a
 * description, info lines, and an optional list of child nodes of the same type. It is filled from
 * JSON through the @SerializedName keys and parcelled recursively. The breakup list is written
 * after a presence byte, so null stays distinct from empty. infoList is written with no such flag.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HotelFareBreakup implements Parcelable {

    @SerializedName("breakup")
    private List<HotelFareBreakup> breakup;

    @SerializedName("node")
    private String node;

    @SerializedName("fmtAmount")
    private String fmtAmount;

    @SerializedName("amount")
    private float amount;

    @SerializedName("desc")
    private String desc;

    @SerializedName("infoList")
    private List<String> infoList;

    public static final Creator<HotelFareBreakup> CREATOR = new Creator<HotelFareBreakup>() {
        @Override
        public HotelFareBreakup createFromParcel(Parcel in) {
            return new HotelFareBreakup(in);
        }

        @Override
        public HotelFareBreakup[] newArray(int size) {
            return new HotelFareBreakup[size];
        }
    };

    /**
     * Reads node, amount, fmtAmount, desc, then the breakup flag and list, then infoList, the same
     * order writeToParcel uses.
     */
    protected HotelFareBreakup(Parcel in) {
        node = in.readString();
        amount = in.readFloat();
        fmtAmount = in.readString();
        desc = in.readString();
        // A flag of 1 means a list follows; each child is rebuilt with this class's loader, so
        // nesting is read back to any depth.
        if (in.readByte() == 1){
            breakup = new ArrayList<>();
            in.readList(breakup, HotelFareBreakup.class.getClassLoader());
        }else{
            breakup = null;
        }
        // Always allocated before readList fills it, since this list carries no presence flag.
        infoList = new ArrayList<>();
        in.readList(infoList, String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(node);
        dest.writeFloat(amount);
        dest.writeString(fmtAmount);
        dest.writeString(desc);
        // The 0 or 1 byte lets the reader restore a null child list as null rather than as an
        // empty list.
        if(breakup==null){
            dest.writeByte((byte) (0));
        }else{
            dest.writeByte((byte)(1));
            dest.writeList(breakup);
        }
        dest.writeList(infoList);
    }

    public float getAmount() {
        return amount;
    }

    public List<HotelFareBreakup> getBreakup() {
        return breakup;
    }

    public String getDesc() {
        return desc;
    }

    public String getFmtAmount() {
        return fmtAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> getInfoList() {
        return infoList;
    }

    public String getNode() {
        return node;
    }

    public void setInfoList(List<String> infoList) {
        this.infoList = infoList;
    }
}
