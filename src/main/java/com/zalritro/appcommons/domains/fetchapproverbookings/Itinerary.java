/*
 * Holds one trip for a booking: a list of sectors and a flag that Gson reads from the JSON key
 * return. It travels through Android Parcels, with the flag written as a byte before the sector
 * list. The Parcel constructor reads back in that same order.
 */
package com.zalritro.appcommons.domains.fetchapproverbookings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Itinerary implements Parcelable{

    @SerializedName("sectors")
    private ArrayList<Sectors> sectors;

    @SerializedName("return")
    private boolean mReturn;

    /**
     * Reads the flag byte first and the list second, matching writeToParcel. Any nonzero byte is
     * taken as true.
     */
    protected Itinerary(Parcel in) {
        mReturn = in.readByte() != 0;
        sectors = new ArrayList<>();
        // readList adds into the ArrayList created on the line above. The Sectors class loader
        // lets the parcel find the CREATOR for each element.
        in.readList(sectors,Sectors.class.getClassLoader());
    }

    public static final Creator<Itinerary> CREATOR = new Creator<Itinerary>() {
        @Override
        public Itinerary createFromParcel(Parcel in) {
            return new Itinerary(in);
        }

        @Override
        public Itinerary[] newArray(int size) {
            return new Itinerary[size];
        }
    };

    public ArrayList<Sectors> getSectors() {
        return sectors;
    }

    /**
     * The getter and setter keep the m prefix of the field name.
     */
    public boolean ismReturn() {
        return mReturn;
    }

    public void setSectors(ArrayList<Sectors> sectors) {
        this.sectors = sectors;
    }

    public void setmReturn(boolean mReturn) {
        this.mReturn = mReturn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the flag as 1 for true or 0 for false, then writes the sector list.
        dest.writeByte((byte) (mReturn?1:0));
        dest.writeList(sectors);
    }
}
