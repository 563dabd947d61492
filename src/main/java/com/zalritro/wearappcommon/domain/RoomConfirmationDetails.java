/*
 * Describes one booked room: its name, guest counts and children's ages as strings, the bed type
 * and its header, and two nested objects, a PriceReview and a RoomUser. The fields are mapped to
 * JSON keys for Gson. As a Parcelable, it writes each field, and the nested objects through their
 * own CREATORs, in an order the Parcel constructor reads back exactly.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RoomConfirmationDetails implements Parcelable {

    @SerializedName("roomName")
    private String roomName;

    @SerializedName("noOfAdults")
    private String noOfAdults;

    @SerializedName("noOfChildren")
    private String noOfChildren;

    @SerializedName("childrenAges")
    private List<String> childrenAges;

    @SerializedName("priceReview")
    private PriceReview priceReview;

    @SerializedName("roomUser")
    private RoomUser roomUser;

    @SerializedName("bedType")
    private String bedType;

    @SerializedName("bedTypeHeader")
    private String bedTypeHeader;

    public RoomConfirmationDetails(Parcel in) {
        roomName = in.readString();
        noOfAdults = in.readString();
        noOfChildren = in.readString();
        // readList fills an existing list instead of returning one, so a fresh ArrayList is made
        // first; the class loader lets the reader resolve the element types.
        childrenAges = new ArrayList<String>();
        in.readList(childrenAges, String.class.getClassLoader());
        // readParcelable reads the class name written by writeParcelable and calls that class's
        // CREATOR, here PriceReview.CREATOR, so both nested types must stay Parcelable.
        priceReview = in.readParcelable(PriceReview.class.getClassLoader());
        roomUser = in.readParcelable(RoomUser.class.getClassLoader());
        bedType = in.readString();
        bedTypeHeader = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(roomName);
        parcel.writeString(noOfAdults);
        parcel.writeString(noOfChildren);
        // writeList writes the size and then each element with its type tag, which readList in the
        // constructor undoes.
        parcel.writeList(childrenAges);
        // The flags passed in are handed on to the nested objects' writeToParcel calls.
        parcel.writeParcelable(priceReview, i);
        parcel.writeParcelable(roomUser, i);
        parcel.writeString(bedType);
        parcel.writeString(bedTypeHeader);
    }

    public static final Creator<RoomConfirmationDetails> CREATOR = new Creator<RoomConfirmationDetails>() {
        @Override
        public RoomConfirmationDetails createFromParcel(Parcel in) {
            return new RoomConfirmationDetails(in);
        }

        @Override
        public RoomConfirmationDetails[] newArray(int size) {
            return new RoomConfirmationDetails[size];
        }
    };


    public String getBedType() {
        return this.bedType;
    }

    public String getBedTypeHeader() {
        return this.bedTypeHeader;
    }

    /**
     * Returns the stored list itself, so changes by the caller show up in this object.
     */
    public List<String> getChildrenAges() {
        return this.childrenAges;
    }

    public String getNoOfAdults() {
        return this.noOfAdults;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getNoOfChildren() {
        return this.noOfChildren;
    }

    public PriceReview getPriceReview() {
        return this.priceReview;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public RoomUser getRoomUser() {
        return this.roomUser;
    }

    public void setBedType(String bedType) {
        this.bedType = bedType;
    }

    public void setBedTypeHeader(String bedTypeHeader) {
        this.bedTypeHeader = bedTypeHeader;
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
        // Leaves out roomUser, bedType and bedTypeHeader, so two objects differing only there
        // print the same.
        return "RoomConfirmationDetails [roomName=" + roomName + ", noOfAdults=" + noOfAdults + ", noOfChildren=" + noOfChildren + ", childrenAges=" + childrenAges + ", priceReview=" + priceReview + "]";
    }

}
