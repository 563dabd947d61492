/*
 * Holds one whole-property offer that Gson fills from the JSON keys in the @SerializedName
 * annotations. It carries prices, counts, policy lines, an image and a list of
 * HotelEntirePropertyRooms. It moves between Android components as a Parcelable: writeToParcel
 * flattens the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. The rooms and the image are written as nested parcelables inside
 * this object's parcel. The list getters hand out the stored lists themselves, so edits made
 * through them change this object.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.database.HotelImageDetails;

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

    @SerializedName("maxAdultOccupancy")
	int maxAdultOccupancy;
	@SerializedName("maxChildOccupancy")
	int maxChildOccupancy;

	/**
	 * Starts both lists empty rather than null, so callers of the getters can iterate before any
	 * data is set.
	 */
	public HotelEntireProperty() {
		cancellationPolicyArrayList = new ArrayList<>();
		roomsArrayList = new ArrayList<>();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {

		out.writeInt(bedsCount);
		out.writeInt(roomsLeft);
		out.writeString(name);
		out.writeList(cancellationPolicyArrayList);
		out.writeInt(maxGuestOccupency);
		out.writeInt(noOfBathroom);
		out.writeInt(sellingPrice);
		out.writeInt(totalRoomPrice);
		out.writeInt(roomsCount);
		out.writeString(ratePlanId);
		out.writeString(roomTypeId);
		out.writeList(roomsArrayList);
		// A null image is written as a null marker, and readParcelable then returns null. The
		// flags value is passed down so the nested write sees the same context.
		out.writeParcelable(roomImage, flags);
		out.writeInt(maxAdultOccupancy);
		out.writeInt(maxChildOccupancy);
	}

	/**
	 * Rebuilds the object from a parcel made by writeToParcel; the parcel must be positioned at
	 * this object's bedsCount.
	 */
	public HotelEntireProperty(Parcel in) {

		bedsCount = in.readInt();
		roomsLeft = in.readInt();
		name = in.readString();
		// A fresh list is needed because readList appends into the list it is given.
		cancellationPolicyArrayList = new ArrayList<String>();
		in.readList(cancellationPolicyArrayList, String.class.getClassLoader());
		maxGuestOccupency = in.readInt();
		noOfBathroom = in.readInt();
		sellingPrice = in.readInt();
		totalRoomPrice = in.readInt();
		roomsCount = in.readInt();
		ratePlanId = in.readString();
		roomTypeId = in.readString();
		roomsArrayList = new ArrayList<HotelEntirePropertyRooms>();
		// The class loader lets Parcel find HotelEntirePropertyRooms and its CREATOR for each
		// element.
		in.readList(roomsArrayList, HotelEntirePropertyRooms.class.getClassLoader());
		roomImage = in.readParcelable(HotelImageDetails.class.getClassLoader());
		maxAdultOccupancy = in.readInt();
		maxChildOccupancy = in.readInt();

	}

	/**
	 * Android looks up this static field by name to rebuild instances and arrays, for example when
	 * another parcel's readList meets a HotelEntireProperty element.
	 */
	public static final Parcelable.Creator<HotelEntireProperty> CREATOR = new Parcelable.Creator<HotelEntireProperty>() {
		@Override
		public HotelEntireProperty createFromParcel(Parcel in) {
			return new HotelEntireProperty(in);
		}

		@Override
		public HotelEntireProperty[] newArray(int size) {
			return new HotelEntireProperty[size];
		}
	};

	public int getBedsCount() {
		return bedsCount;
	}

	/**
	 * Returns the stored list itself, not a copy.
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

	/**
	 * Returns the stored list itself, so adding or removing rooms through it changes this offer.
	 */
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

	public void setCancellationPolicyArrayList(
			ArrayList<String> cancellationPolicyArrayList) {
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

	public void setRoomsArrayList(
			ArrayList<HotelEntirePropertyRooms> roomsArrayList) {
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

}
