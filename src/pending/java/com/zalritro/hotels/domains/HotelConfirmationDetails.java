/*
 * Holds the confirmed hotel booking summary (hotel name, address, rating, stay dates and length,
 * per-room details, total price and fare breakdown) and moves it through a Parcel. The no-argument
 * constructor supplies an empty address and empty lists, so a fresh object has no null
 * collections. The Parcel constructor rebuilds each field in the exact order writeToParcel emits
 * them. Room entries and fare items go through writeList, so each element must be a type
 * writeValue supports, such as a Parcelable.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.toolkit.domains.FareBreakup;

import java.util.ArrayList;
import java.util.List;

public class HotelConfirmationDetails implements Parcelable {

    private String hotelName;

    private HotelAddressDetails address;

    private String comfortRating;

    /**
     * Dates are kept as strings; noOfDays is stored separately and is not derived from them here.
     */
    private String checkInDate;

    private String checkOutDate;

    private int noOfDays;

    private List<RoomConfirmationDetails> roomReviewList;

    /**
     * Without SerializedName, Gson uses the field name itself as the key, so totalhotelPrice maps
     * to the key totalhotelPrice with that exact casing.
     */
    private String totalhotelPrice;

    @SerializedName("fareBreakup")
    private List<FareBreakup> fareBreakupList;

    /**
     * Fills the nested objects so the getters return non-null until a setter replaces them.
     */
    public HotelConfirmationDetails() {
        address = new HotelAddressDetails();
        roomReviewList = new ArrayList<RoomConfirmationDetails>();
        fareBreakupList = new ArrayList<FareBreakup>();
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public HotelAddressDetails getAddress() {
        return address;
    }

    public void setAddress(HotelAddressDetails address) {
        this.address = address;
    }

    public String getComfortRating() {
        return comfortRating;
    }

    public void setComfortRating(String comfortRating) {
        this.comfortRating = comfortRating;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public int getNoOfDays() {
        return noOfDays;
    }

    public void setNoOfDays(int noOfDays) {
        this.noOfDays = noOfDays;
    }

    public List<RoomConfirmationDetails> getRoomReviewList() {
        return roomReviewList;
    }

    public void setRoomReviewList(List<RoomConfirmationDetails> roomReviewList) {
        this.roomReviewList = roomReviewList;
    }

    public String getTotalhotelPrice() {
        return totalhotelPrice;
    }

    public void setTotalhotelPrice(String totalhotelPrice) {
        this.totalhotelPrice = totalhotelPrice;
    }

    public List<FareBreakup> getFareBreakupList() {
        return fareBreakupList;
    }

    public void setFareBreakupList(List<FareBreakup> fareBreakupList) {
        this.fareBreakupList = fareBreakupList;
    }

    /**
     * The order is four strings, then noOfDays, address, room list, total price and fare list. The
     * address comes after noOfDays here even though it is declared earlier, so any change must
     * keep both methods in this same order.
     */
    public HotelConfirmationDetails(Parcel in) {
        hotelName = in.readString();
        comfortRating = in.readString();
        checkInDate = in.readString();
        checkOutDate = in.readString();
        noOfDays = in.readInt();
        // A null address written out reads back as null, not as the empty default.
        address = in.readParcelable(HotelAddressDetails.class.getClassLoader());
        // readList appends, so the target list is created first; the RoomConfirmationDetails
        // loader lets it find that type's CREATOR.
        roomReviewList = new ArrayList<RoomConfirmationDetails>();
        in.readList(roomReviewList, RoomConfirmationDetails.class.getClassLoader());
        totalhotelPrice = in.readString();
        fareBreakupList = new ArrayList<FareBreakup>();
        in.readList(fareBreakupList, FareBreakup.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hotelName);
        dest.writeString(comfortRating);
        dest.writeString(checkInDate);
        dest.writeString(checkOutDate);
        dest.writeInt(noOfDays);
        dest.writeParcelable(address, flags);
        dest.writeList(roomReviewList);
        dest.writeString(totalhotelPrice);
        dest.writeList(fareBreakupList);
    }

    public static final Creator<HotelConfirmationDetails> CREATOR = new Parcelable.Creator<HotelConfirmationDetails>() {

        public HotelConfirmationDetails createFromParcel(Parcel in) {
            return new HotelConfirmationDetails(in);
        }

        public HotelConfirmationDetails[] newArray(int size) {
            return new HotelConfirmationDetails[size];
        }
    };

    @Override
    public String toString() {
        return "HotelConfirmationDetails [hotelName=" + hotelName + ", address=" + address
                + ", comfortRating=" + comfortRating + ", checkInDate=" + checkInDate
                + ", checkOutDate=" + checkOutDate + ", noOfDays=" + noOfDays + ", roomReviewList="
                + roomReviewList + ", totalhotelPrice=" + totalhotelPrice + ", fareBreakupList="
                + fareBreakupList + "]";
    }

}
