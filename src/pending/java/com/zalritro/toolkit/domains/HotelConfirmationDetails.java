/*
 * Holds a hotel booking confirmation: name, address, comfort rating, check-in and check-out
 * strings, a day count, a list of room details, a total price string and a fare breakup list.
 * Instances are filled through setters or by Gson, and passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor share one field order that differs from the
 * declaration order, so both must change together. The getters return the stored objects and lists
 * themselves, so changes made through them reach this object directly.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HotelConfirmationDetails implements Parcelable {

	private String hotelName;
	private HotelAddressDetails address;
	private String comfortRating;	
	private String checkInDate;
	private String checkOutDate;
	/**
	 * An int, so it defaults to 0 when nothing sets it.
	 */
	private int noOfDays;	
	private List<RoomConfirmationDetails> roomReviewList;
	private String totalhotelPrice;
	/**
	 * Only this field has a JSON key that differs from its name. Gson reads every other field
	 * under its own name.
	 */
	@SerializedName("fareBreakup")
	private List<FareBreakup> fareBreakupList;	

	/**
	 * Creates an empty address and two empty lists, so getters on a fresh object return empty
	 * values instead of null. Gson calls this no-arg constructor, so keys missing from the JSON
	 * keep these defaults.
	 */
	public HotelConfirmationDetails() {
		super();
		this.address = new HotelAddressDetails();
		this.roomReviewList = new ArrayList<RoomConfirmationDetails>();
		fareBreakupList =new ArrayList<FareBreakup>();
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
	 * Reads in the same order writeToParcel writes: four strings, the day count, the address, the
	 * room list, the total price, then the fare breakup list. Each list is created just before
	 * readList fills it. The class loaders let the reads rebuild HotelAddressDetails,
	 * RoomConfirmationDetails and FareBreakup objects.
	 */
	public HotelConfirmationDetails(Parcel in) {
		this.hotelName = in.readString();
		this.comfortRating = in.readString();
		this.checkInDate = in.readString();
		this.checkOutDate = in.readString();
		this.noOfDays = in.readInt();
		this.address = in.readParcelable(HotelAddressDetails.class.getClassLoader());
		this.roomReviewList = new ArrayList<RoomConfirmationDetails>();
		in.readList(roomReviewList, RoomConfirmationDetails.class.getClassLoader());
		this.totalhotelPrice = in.readString();
		fareBreakupList =new ArrayList<FareBreakup>();
		in.readList(fareBreakupList, FareBreakup.class.getClassLoader());
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * writeList writes each element with Parcel.writeValue. The room and fare elements must
	 * therefore be types a Parcel can write, or writing throws at runtime.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(hotelName);
		parcel.writeString(comfortRating);
		parcel.writeString(checkInDate);
		parcel.writeString(checkOutDate);
		parcel.writeInt(noOfDays);
		parcel.writeParcelable(address, flags);
		parcel.writeList(roomReviewList);
		parcel.writeString(totalhotelPrice);
		parcel.writeList(fareBreakupList);
	}

	/**
	 * Android looks up this public static final CREATOR field by name to rebuild the object from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<HotelConfirmationDetails> CREATOR = new Parcelable.Creator<HotelConfirmationDetails>() {
		public HotelConfirmationDetails createFromParcel(Parcel in) {
			return new HotelConfirmationDetails(in);
		}

		public HotelConfirmationDetails[] newArray(int size) {
			return new HotelConfirmationDetails[size];
		}
	};
	
	/**
	 * Builds the text from each field's own toString, including the address and every list
	 * element.
	 */
	@Override
	public String toString() {
		return "HotelConfirmationDetails [hotelName=" + hotelName
				+ ", address=" + address + ", comfortRating=" + comfortRating
				+ ", checkInDate=" + checkInDate + ", checkOutDate="
				+ checkOutDate + ", noOfDays=" + noOfDays + ", roomReviewList="
				+ roomReviewList + ", totalhotelPrice=" + totalhotelPrice
				+ ", fareBreakupList=" + fareBreakupList + "]";
	}
	
}
