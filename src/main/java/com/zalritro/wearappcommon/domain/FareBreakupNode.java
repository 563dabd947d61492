package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A group of the confirmed booking's fare break-up (base fare, taxes, discount, convenience fee,
 * gift voucher...): its type, the label shown and its fare lines; the screen sums the lines.
 */
public class FareBreakupNode implements Parcelable {

    @SerializedName("type")
    private String type;

    @SerializedName("label")
    private String label;

    @SerializedName("fares")
    private List<Fares> fares;

    public FareBreakupNode() {
    }

    protected FareBreakupNode(Parcel in) {
        type = in.readString();
        label = in.readString();
        fares = in.createTypedArrayList(Fares.CREATOR);
    }

    public static final Creator<FareBreakupNode> CREATOR = new Creator<FareBreakupNode>() {
        @Override
        public FareBreakupNode createFromParcel(Parcel in) {
            return new FareBreakupNode(in);
        }

        @Override
        public FareBreakupNode[] newArray(int size) {
            return new FareBreakupNode[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(label);
        dest.writeTypedList(fares);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public List<Fares> getFares() {
        return fares;
    }
}
