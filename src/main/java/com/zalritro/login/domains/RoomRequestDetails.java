/*
 * Parcelable request for one room's occupancy: an id, adult and child counts held as nullable
 * Integers, and a list of child ages. writeToParcel and the Parcel constructor must keep the same
 * order: id, adults, children, then the ages list.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RoomRequestDetails implements Parcelable {

    private int id;
    /**
     * Nullable while being built, but writeToParcel needs it set, and a copy read back from a
     * parcel always has a value.
     */
    private Integer noOfAdults;
    private Integer noOfChildren;
    private List<Integer> childrenAge;


    public List<Integer> getChildrenAge() {
        return childrenAge;
    }

    public int getId() {
        return id;
    }

    public Integer getNoOfAdults() {
        return noOfAdults;
    }

    public Integer getNoOfChildren() {
        return noOfChildren;
    }

    public void setChildrenAge(List<Integer> childrenAge) {
        this.childrenAge = childrenAge;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNoOfAdults(Integer noOfAdults) {
        this.noOfAdults = noOfAdults;
    }

    public void setNoOfChildren(Integer noOfChildren) {
        this.noOfChildren = noOfChildren;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // writeInt unboxes noOfAdults, so it must be non-null before this object is parceled.
        dest.writeInt(noOfAdults);
        // Replaces a null child count with 0 on this object itself, so getNoOfChildren returns 0
        // rather than null from here on, and a parceled copy also reads 0.
        noOfChildren = noOfChildren == null ? 0 : noOfChildren;
        dest.writeInt(noOfChildren);
        dest.writeList(childrenAge);
    }

    public RoomRequestDetails(Parcel in) {
        id = in.readInt();
        // Both counts are read as ints and autoboxed, so neither is null after unparceling.
        noOfAdults = in.readInt();
        noOfChildren = in.readInt();
        // readList appends into the list it is given, so a fresh ArrayList is created first to
        // receive the ages.
        childrenAge = new ArrayList<>();
        in.readList(childrenAge, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<RoomRequestDetails> CREATOR = new Creator<RoomRequestDetails>() {
        @Override
        public RoomRequestDetails createFromParcel(Parcel source) {
            return new RoomRequestDetails(source);
        }

        @Override
        public RoomRequestDetails[] newArray(int size) {
            return new RoomRequestDetails[size];
        }
    };
}
