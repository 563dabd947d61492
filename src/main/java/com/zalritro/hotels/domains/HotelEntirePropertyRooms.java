/*
 * Describes one room inside a whole-property offer: its name, bed and amenity lists, occupancy
 * limits, a level string and an image, filled by Gson from the listed JSON keys.
 * HotelEntireProperty parcels a list of these rooms. Each room passes through writeToParcel here
 * on the way out and through CREATOR and the Parcel constructor on the way back. Both methods must
 * keep the same field order and types.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.database.HotelImageDetails;

import java.util.ArrayList;
import com.zalritro.login.domains.HotelEntirePropertyRoomsBeds;

public class HotelEntirePropertyRooms implements Parcelable {

    @SerializedName("name")
	private String name;
    @SerializedName("beds")
	private ArrayList<HotelEntirePropertyRoomsBeds> bedsArrayList;
    @SerializedName("amenities")
	private ArrayList<HotelEntirePropertyRoomsAmenities> amenitiesArrayList;
    @SerializedName("maxGuestOccupency")
    int maxGuestOccupency;
    @SerializedName("propertyLevel")
	String propertyLevel;

    @SerializedName("maxAdultOccupancy")
	int maxAdultOccupancy;
    @SerializedName("maxChildOccupancy")
	int maxChildOccupancy;
	@SerializedName("roomImages")
	private HotelImageDetails roomImage;

	/**
	 * Starts the bed and amenity lists empty, so readers of the getters do not meet null on a
	 * newly built room.
	 */
	public HotelEntirePropertyRooms() {
		bedsArrayList = new ArrayList<>();
		amenitiesArrayList = new ArrayList<>();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(name);
		out.writeList(bedsArrayList);
		out.writeList(amenitiesArrayList);
		out.writeInt(maxGuestOccupency);
		out.writeString(propertyLevel);

        out.writeInt(maxAdultOccupancy);
        out.writeInt(maxChildOccupancy);
        out.writeParcelable(roomImage, flags);
	}

	/**
	 * Reads exactly what writeToParcel wrote, in the same order; the parcel must be positioned at
	 * this room's name.
	 */
	public HotelEntirePropertyRooms(Parcel in) {
		name = in.readString();
		// A fresh list is needed because readList appends into the list it is given.
		bedsArrayList = new ArrayList<HotelEntirePropertyRoomsBeds>();
		// The class loader lets Parcel find each bed element's class when rebuilding it.
		in.readList(bedsArrayList,
				HotelEntirePropertyRoomsBeds.class.getClassLoader());
		amenitiesArrayList = new ArrayList<HotelEntirePropertyRoomsAmenities>();
		in.readList(amenitiesArrayList,
				HotelEntirePropertyRoomsAmenities.class.getClassLoader());
		maxGuestOccupency = in.readInt();
		propertyLevel = in.readString();
        maxAdultOccupancy = in.readInt();
        maxChildOccupancy = in.readInt();
        roomImage = in.readParcelable(HotelImageDetails.class.getClassLoader());

	}

	/**
	 * Used when HotelEntireProperty's readList turns each written room back into an object.
	 */
	public static final Creator<HotelEntirePropertyRooms> CREATOR = new Creator<HotelEntirePropertyRooms>() {
		@Override
		public HotelEntirePropertyRooms createFromParcel(Parcel in) {
			return new HotelEntirePropertyRooms(in);
		}

		@Override
		public HotelEntirePropertyRooms[] newArray(int size) {
			return new HotelEntirePropertyRooms[size];
		}
	};

	/**
	 * Returns the live list, so changes made through it show in this room.
	 */
	public ArrayList<HotelEntirePropertyRoomsAmenities> getAmenitiesArrayList() {
		return amenitiesArrayList;
	}

	public ArrayList<HotelEntirePropertyRoomsBeds> getBedsArrayList() {
		return bedsArrayList;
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

	public String getPropertyLevel() {
		return propertyLevel;
	}

	public HotelImageDetails getRoomImage() {
		return roomImage;
	}

	public void setAmenitiesArrayList(
			ArrayList<HotelEntirePropertyRoomsAmenities> amenitiesArrayList) {
		this.amenitiesArrayList = amenitiesArrayList;
	}

	public void setBedsArrayList(
			ArrayList<HotelEntirePropertyRoomsBeds> bedsArrayList) {
		this.bedsArrayList = bedsArrayList;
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

	public void setPropertyLevel(String propertyLevel) {
		this.propertyLevel = propertyLevel;
	}

	public void setRoomImage(HotelImageDetails roomImage) {
		this.roomImage = roomImage;
	}

	@Override
	public String toString() {
		return "";
	}

}
