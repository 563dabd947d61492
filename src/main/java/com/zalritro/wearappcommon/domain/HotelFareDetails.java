/*
 * Groups a hotel fare into a header, a type, three single breakup nodes (total, sub-total and
 * pay-now) and three optional lists of breakup nodes. Only Gson, through the @SerializedName keys,
 * or a parcel can fill it, because it has getters but no setters and its only constructor is the
 * protected Parcel one. The single nodes travel through writeValue and readValue, which tag each
 * value with its type and handle null. Each list is preceded by a presence byte. The order is
 * total, header, type, subTotal, payNow, taxBreakup, subFareBreakup, additionalFareBreakup, and
 * writeToParcel and the Parcel constructor must keep it in step.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HotelFareDetails implements Parcelable {

    @SerializedName("total")
    private HotelFareBreakup total;

    @SerializedName("header")
    private String header;

    @SerializedName("type")
    private String type;

    @SerializedName("subTotal")
    private HotelFareBreakup subTotal;

    @SerializedName("payNow")
    private HotelFareBreakup payNow;

    @SerializedName("taxBreakup")
    private List<HotelFareBreakup> taxBreakup;

    @SerializedName("subFareBreakup")
    private List<HotelFareBreakup> subFareBreakup;

    @SerializedName("additionalFareBreakup")
    private List<HotelFareBreakup> additionalFareBreakup;

    public static final Creator<HotelFareDetails> CREATOR = new Creator<HotelFareDetails>() {
        @Override
        public HotelFareDetails createFromParcel(Parcel in) {
            return new HotelFareDetails(in);
        }

        @Override
        public HotelFareDetails[] newArray(int size) {
            return new HotelFareDetails[size];
        }
    };

    /**
     * Mirrors writeToParcel exactly; a change to the order or count on one side breaks every later
     * read.
     */
    protected HotelFareDetails(Parcel in) {
        // readValue returns a plain object, so each node is cast back; a null written by
        // writeValue reads back as null.
        total = (HotelFareBreakup) in.readValue(HotelFareBreakup.class.getClassLoader());
        header = in.readString();
        type = in.readString();
        subTotal = (HotelFareBreakup) in.readValue(HotelFareBreakup.class.getClassLoader());
        payNow = (HotelFareBreakup) in.readValue(HotelFareBreakup.class.getClassLoader());
        // Each list reads its own presence byte first; 1 means a list of HotelFareBreakup follows,
        // anything else leaves the field null.
        if (in.readByte() == 1) {
            taxBreakup = new ArrayList<>();
            in.readList(taxBreakup, HotelFareBreakup.class.getClassLoader());
        } else {
            taxBreakup = null;
        }
        if (in.readByte() == 1) {
            subFareBreakup = new ArrayList<>();
            in.readList(subFareBreakup, HotelFareBreakup.class.getClassLoader());
        } else {
            subFareBreakup = null;
        }
        if (in.readByte() == 1) {
            additionalFareBreakup = new ArrayList<>();
            in.readList(additionalFareBreakup, HotelFareBreakup.class.getClassLoader());
        } else {
            additionalFareBreakup = null;
        }
    }

    /**
     * The three flag-and-list blocks must stay in the same order as the three reads in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(total);
        dest.writeString(header);
        dest.writeString(type);
        dest.writeValue(subTotal);
        dest.writeValue(payNow);
        // A 0 byte stands for a null list, so the reader never mistakes null for empty.
        if (taxBreakup == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(taxBreakup);
        }
        if (subFareBreakup == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(subFareBreakup);
        }
        if (additionalFareBreakup == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(additionalFareBreakup);
        }
    }

    public List<HotelFareBreakup> getAdditionalFareBreakup() {
        return additionalFareBreakup;

    }

    public String getHeader() {
        return header;
    }

    public HotelFareBreakup getPayNow() {
        return payNow;
    }

    public List<HotelFareBreakup> getSubFareBreakup() {
        return subFareBreakup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public HotelFareBreakup getSubTotal() {
        return subTotal;
    }

    public List<HotelFareBreakup> getTaxBreakup() {
        return taxBreakup;
    }

    public HotelFareBreakup getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }
}
