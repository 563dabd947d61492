/*
 * Describes one confirmed room (its name, adult and child counts, children's ages, price review
 * and room occupant details) and moves it through a Parcel. The Parcel constructor reads fields in
 * the order writeToParcel writes them. The nested PriceReview and RoomUser are handled by their
 * own Parcelable code. It is the element type of the room list in HotelConfirmationDetails.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RoomConfirmationDetails implements Parcelable {

    private String roomName;

    /**
     * Counts are held as strings, so callers must parse them before doing arithmetic; nothing ties
     * noOfChildren to the size of childrenAges.
     */
    private String noOfAdults;

    private String noOfChildren;

    private List<String> childrenAges;

    private PriceReview priceReview;

    private RoomUser roomUser;

    public RoomUser getRoomUser() {
        return roomUser;
    }

    public void setRoomUser(RoomUser roomUser) {
        this.roomUser = roomUser;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getNoOfAdults() {
        return noOfAdults;
    }

    public void setNoOfAdults(String noOfAdults) {
        this.noOfAdults = noOfAdults;
    }

    public String getNoOfChildren() {
        return noOfChildren;
    }

    public void setNoOfChildren(String noOfChildren) {
        this.noOfChildren = noOfChildren;
    }

    public List<String> getChildrenAges() {
        return childrenAges;
    }

    public void setChildrenAges(List<String> childrenAges) {
        this.childrenAges = childrenAges;
    }

    public PriceReview getPriceReview() {
        return priceReview;
    }

    public void setPriceReview(PriceReview priceReview) {
        this.priceReview = priceReview;
    }

    /**
     * This is the only constructor, and CREATOR uses it, so new instances here come from a Parcel.
     */
    public RoomConfirmationDetails(Parcel in) {
        roomName = in.readString();
        noOfAdults = in.readString();
        noOfChildren = in.readString();
        // The list is created before readList, which appends into it; a null list written out
        // reads back empty.
        childrenAges = new ArrayList<String>();
        in.readList(childrenAges, String.class.getClassLoader());
        // A null priceReview or roomUser round-trips as null.
        priceReview = in.readParcelable(PriceReview.class.getClassLoader());
        roomUser = in.readParcelable(RoomUser.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomName);
        dest.writeString(noOfAdults);
        dest.writeString(noOfChildren);
        dest.writeList(childrenAges);
        // flags is forwarded to the nested writers.
        dest.writeParcelable(priceReview, flags);
        dest.writeParcelable(roomUser, flags);
    }

    public static final Creator<RoomConfirmationDetails> CREATOR = new Parcelable.Creator<RoomConfirmationDetails>() {
        public RoomConfirmationDetails createFromParcel(Parcel in) {
            return new RoomConfirmationDetails(in);
        }

        public RoomConfirmationDetails[] newArray(int size) {
            return new RoomConfirmationDetails[size];
        }
    };

    @Override
    public String toString() {
        return "RoomConfirmationDetails [roomName=" + roomName + ", noOfAdults=" + noOfAdults
                + ", noOfChildren=" + noOfChildren + ", childrenAges=" + childrenAges
                + ", priceReview=" + priceReview + "]";
    }

}
