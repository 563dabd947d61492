/*
 * Holds one sector of a trip, with an origin, a destination and a list of segments, as Gson reads
 * it from JSON. It travels through Android Parcels with both strings written before the segment
 * list. Itinerary keeps a list of these objects, and each one keeps a list of Segments.
 */
package com.zalritro.appcommons.domains.fetchapproverbookings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Sectors implements Parcelable{

    @SerializedName("origin")
    private String origin;

    @SerializedName("destination")
    private String destination;

    /**
     * The field's type is List, so the setter accepts any List. After parceling, however, the data
     * always comes back as an ArrayList.
     */
    @SerializedName("segments")
    private List<Segments> segments;

    /**
     * Reads origin, destination and then the segment list, the same order writeToParcel uses.
     */
    protected Sectors(Parcel in) {
        origin = in.readString();
        destination = in.readString();
        segments = new ArrayList<>();
        // readList adds into the ArrayList created just before it. The Segments class loader lets
        // the parcel find each element's CREATOR.
        in.readList(segments,Segments.class.getClassLoader());
    }

    public static final Creator<Sectors> CREATOR = new Creator<Sectors>() {
        @Override
        public Sectors createFromParcel(Parcel in) {
            return new Sectors(in);
        }

        @Override
        public Sectors[] newArray(int size) {
            return new Sectors[size];
        }
    };

    public String getDestination() {
        return destination;
    }

    public String getOrigin() {
        return origin;
    }


    public List<Segments> getSegments() {
        return segments;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }


    public void setSegments(List<Segments> segments) {
        this.segments = segments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(origin);
        dest.writeString(destination);
        // writeList records each element's class name and contents, which is why readList needs a
        // class loader when it reads them back.
        dest.writeList(segments);
    }
}
