/*
 * Models one bookable unit of a listing: counts, prices, rate and room-type ids, a cancellation
 * policy list and a list of HotelEntirePropertyRooms, all filled by Gson through the
 * @SerializedName keys. writeToParcel emits the fields in a fixed order and the Parcel constructor
 * reads them back in that same order. The nested rooms are rebuilt through their own CREATOR.
 * Counts and prices are plain ints, so a key missing from the JSON leaves them at 0.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HotelEntireProperty implements Parcelable {

    @SerializedName("bedsCount")
    private int bedsCount;

    @SerializedName("roomsLeft")
    private int roomsLeft;

    @SerializedName("name")
    private String name;

    @SerializedName("cancellationPolicy")
    private ArrayList<String> cancellationPolicyArrayList;

    @SerializedName("maxGuestOccupency")
    private int maxGuestOccupency;

    @SerializedName("noOfBathroom")
    private int noOfBathroom;

    @SerializedName("sellingPrice")
    private int sellingPrice;

    @SerializedName("totalRoomPrice")
    private int totalRoomPrice;

    @SerializedName("roomsCount")
    private int roomsCount;

    @SerializedName("ratePlanId")
    private String ratePlanId;

    @SerializedName("roomTypeId")
    private String roomTypeId;

    @SerializedName("rooms")
    private ArrayList<HotelEntirePropertyRooms> roomsArrayList;

    @SerializedName("roomImage")
    private HotelImageDetails roomImage;

    /**
     * Unlike the other fields, these two are package-private, so classes in the same package can
     * read or write them without the accessors.
     */
    @SerializedName("maxAdultOccupancy")
    int maxAdultOccupancy;

    @SerializedName("maxChildOccupancy")
    int maxChildOccupancy;

    /**
     * Starts both lists empty, so iterating getCancellationPolicyArrayList or getRoomsArrayList on
     * a new instance finds no elements rather than null; the other reference fields stay null
     * until they are set.
     */
    public HotelEntireProperty() {
        cancellationPolicyArrayList = new ArrayList<>();
        roomsArrayList = new ArrayList<>();
    }

    public int getBedsCount() {
        return bedsCount;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object and
     * in any later parcel write.
     */
    public ArrayList<String> getCancellationPolicyArrayList() {
        return cancellationPolicyArrayList;
    }

    public int getMaxAdultOccupancy() {
        return maxAdultOccupancy;
    }

    public int getMaxChildOccupancy() {
        return maxChildOccupancy;
    }

    public int getMaxGuestOccupency() {
        return maxGuestOccupency;
    }

    public String getName() {
        return name;
    }

    public int getNoOfBathroom() {
        return noOfBathroom;
    }

    public String getRatePlanId() {
        return ratePlanId;
    }

    public HotelImageDetails getRoomImage() {
        return roomImage;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public ArrayList<HotelEntirePropertyRooms> getRoomsArrayList() {
        return roomsArrayList;
    }

    public int getRoomsCount() {
        return roomsCount;
    }

    public int getRoomsLeft() {
        return roomsLeft;
    }

    public int getSellingPrice() {
        return sellingPrice;
    }

    public int getTotalRoomPrice() {
        return totalRoomPrice;
    }

    public void setBedsCount(int bedsCount) {
        this.bedsCount = bedsCount;
    }

    public void setCancellationPolicyArrayList(ArrayList<String> cancellationPolicyArrayList) {
        this.cancellationPolicyArrayList = cancellationPolicyArrayList;
    }

    public void setMaxAdultOccupancy(int maxAdultOccupancy) {
        this.maxAdultOccupancy = maxAdultOccupancy;
    }

    public void setMaxChildOccupancy(int maxChildOccupancy) {
        this.maxChildOccupancy = maxChildOccupancy;
    }

    public void setMaxGuestOccupency(int maxGuestOccupency) {
        this.maxGuestOccupency = maxGuestOccupency;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoOfBathroom(int noOfBathroom) {
        this.noOfBathroom = noOfBathroom;
    }

    public void setRatePlanId(String ratePlanId) {
        this.ratePlanId = ratePlanId;
    }

    public void setRoomImage(HotelImageDetails roomImage) {
        this.roomImage = roomImage;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public void setRoomsArrayList(ArrayList<HotelEntirePropertyRooms> roomsArrayList) {
        this.roomsArrayList = roomsArrayList;
    }

    public void setRoomsCount(int roomsCount) {
        this.roomsCount = roomsCount;
    }

    public void setRoomsLeft(int roomsLeft) {
        this.roomsLeft = roomsLeft;
    }

    public void setSellingPrice(int sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setTotalRoomPrice(int totalRoomPrice) {
        this.totalRoomPrice = totalRoomPrice;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bedsCount);
        dest.writeInt(this.roomsLeft);
        dest.writeString(this.name);
        // writeList records each element with a type tag through Parcel.writeValue, so the String
        // entries come back as Strings on the read side.
        dest.writeList(this.cancellationPolicyArrayList);
        dest.writeInt(this.maxGuestOccupency);
        dest.writeInt(this.noOfBathroom);
        dest.writeInt(this.sellingPrice);
        dest.writeInt(this.totalRoomPrice);
        dest.writeInt(this.roomsCount);
        dest.writeString(this.ratePlanId);
        dest.writeString(this.roomTypeId);
        // Each room is written through Parcel.writeValue, which for a Parcelable element calls
        // that element's writeToParcel; any change to the parcel layout of
        // HotelEntirePropertyRooms therefore changes this stream too.
        dest.writeList(this.roomsArrayList);
        // roomImage is not written or read: HotelImageDetails is not Parcelable.
        dest.writeInt(this.maxAdultOccupancy);
        dest.writeInt(this.maxChildOccupancy);
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order and with the same types, or
     * every later field shifts. For example, swapping the sellingPrice and totalRoomPrice reads
     * would silently exchange the two prices, because both are ints.
     */
    public HotelEntireProperty(Parcel in) {
        this.bedsCount = in.readInt();
        this.roomsLeft = in.readInt();
        this.name = in.readString();
        // A new list is created before readList because readList appends into the list it is given
        // rather than returning one.
        this.cancellationPolicyArrayList = new ArrayList<String>();
        in.readList(this.cancellationPolicyArrayList, String.class.getClassLoader());
        this.maxGuestOccupency = in.readInt();
        this.noOfBathroom = in.readInt();
        this.sellingPrice = in.readInt();
        this.totalRoomPrice = in.readInt();
        this.roomsCount = in.readInt();
        this.ratePlanId = in.readString();
        this.roomTypeId = in.readString();
        this.roomsArrayList = new ArrayList<HotelEntirePropertyRooms>();
        // Passing the rooms' class loader lets the Parcel find HotelEntirePropertyRooms.CREATOR
        // when it rebuilds each element.
        in.readList(this.roomsArrayList, HotelEntirePropertyRooms.class.getClassLoader());
        this.maxAdultOccupancy = in.readInt();
        this.maxChildOccupancy = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR to turn a Parcel back into this type; newArray
     * only allocates an array of the requested size, filled with nulls.
     */
    public static final Creator<HotelEntireProperty> CREATOR = new Creator<HotelEntireProperty>() {
        @Override
        public HotelEntireProperty createFromParcel(Parcel source) {
            return new HotelEntireProperty(source);
        }

        @Override
        public HotelEntireProperty[] newArray(int size) {
            return new HotelEntireProperty[size];
        }
    };
}
