/*
 * Holds a room's booking summary (name, adult and child counts as strings, child ages, a
 * PriceReview and a RoomUser) and moves it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the six values in the same order, because a
 * Parcel stores values by position with no names. Android calls CREATOR to rebuild an instance
 * through that constructor. Outside parcelling, the values are set and read only through the plain
 * accessors.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalritro.wearappcommon.domain.RoomUser;

import java.util.ArrayList;
import java.util.List;

public class RoomConfirmationDetails implements Parcelable {

    private String roomName;
    private String noOfAdults;
    private String noOfChildren;
    private List<String> childrenAges;
    private PriceReview priceReview;
    private RoomUser roomUser;

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; changing the order on
     * one side without the other shifts every later value.
     */
    public RoomConfirmationDetails(Parcel parcel) {

        roomName = parcel.readString();
        noOfAdults = parcel.readString();
        noOfChildren = parcel.readString();
        // readList appends into the list it is given, so a fresh list is needed first; if a null
        // list was written, readList reads nothing and the field comes back as an empty list
        // rather than null.
        childrenAges = new ArrayList<>();
        parcel.readList(childrenAges, String.class.getClassLoader());
        // Each nested object is read with its own class's loader so Parcel can find its CREATOR; a
        // null written by writeParcelable comes back as null.
        priceReview = parcel.readParcelable(PriceReview.class.getClassLoader());
        roomUser = parcel.readParcelable(RoomUser.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(roomName);
        dest.writeString(noOfAdults);
        dest.writeString(noOfChildren);
        dest.writeList(childrenAges);
        dest.writeParcelable(priceReview, flags);
        dest.writeParcelable(roomUser, flags);
    }

    public static final Creator<RoomConfirmationDetails> CREATOR = new Creator<RoomConfirmationDetails>() {

        @Override
        public RoomConfirmationDetails createFromParcel(Parcel source) {
            return new RoomConfirmationDetails(source);
        }

        @Override
        public RoomConfirmationDetails[] newArray(int size) {

            return new RoomConfirmationDetails[size];
        }
    };

    /**
     * Zero means the flattened form carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> getChildrenAges() {
        return childrenAges;
    }

    public String getNoOfAdults() {
        return noOfAdults;
    }

    public String getNoOfChildren() {
        return noOfChildren;
    }

    public PriceReview getPriceReview() {
        return priceReview;
    }

    public String getRoomName() {
        return roomName;
    }

    public RoomUser getRoomUser() {
        return roomUser;
    }

    public void setChildrenAges(List<String> childrenAges) {
        this.childrenAges = childrenAges;
    }

    public void setNoOfAdults(String noOfAdults) {
        this.noOfAdults = noOfAdults;
    }

    public void setNoOfChildren(String noOfChildren) {
        this.noOfChildren = noOfChildren;
    }

    public void setPriceReview(PriceReview priceReview) {
        this.priceReview = priceReview;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomUser(RoomUser roomUser) {
        this.roomUser = roomUser;
    }

    @Override
    public String toString() {
        return "RoomConfirmationDetails [roomName=" + roomName + ", noOfAdults=" + noOfAdults + ", noOfChildren="
                + noOfChildren + ", childrenAges=" + childrenAges + ", priceReview=" + priceReview + "]";
    }
}
