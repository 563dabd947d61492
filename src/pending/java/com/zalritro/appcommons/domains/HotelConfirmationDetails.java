/*
 * Holds the details of a hotel stay and moves them between Android components as a Parcelable. The
 * details are the name, address, comfort rating, check-in and check-out strings, number of days,
 * room entries, total price and fare breakup list. The no-arg constructor starts with an empty
 * address and empty lists, so the getters return non-null values until a setter replaces them.
 * writeToParcel and the Parcel constructor must keep the same field order, and that order differs
 * from the declaration order: the address comes after noOfDays. Only fareBreakupList carries a
 * Gson name; the other fields map by their own names.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HotelConfirmationDetails implements Parcelable{

	private String hotelName;
	private HotelAddressDetails address;
	private String comfortRating;
	private String checkInDate;
	private String checkOutDate;
	private int noOfDays;
	private List<RoomConfirmationDetails> roomReviewList;
	private String totalhotelPrice;
	/**
	 * The JSON key is "fareBreakup", while the Java field and its accessors use fareBreakupList.
	 */
	@SerializedName("fareBreakup")
	private List<FareBreakup> fareBreakupList;

	public HotelConfirmationDetails(){
		// Starting with empty objects rather than null lets callers read the address or add to the
		// lists right away.
		this.address= new HotelAddressDetails();
		this.roomReviewList= new ArrayList<RoomConfirmationDetails>();
		this.fareBreakupList= new ArrayList<FareBreakup>();
	}

	public static final Parcelable.Creator<HotelConfirmationDetails> CREATOR= new Creator<HotelConfirmationDetails>() {
		@Override
		public HotelConfirmationDetails[] newArray(int size) {
			return new HotelConfirmationDetails[size];
		}

		@Override
		public HotelConfirmationDetails createFromParcel(Parcel source) {
			return new HotelConfirmationDetails(source);
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(hotelName);
		dest.writeString(comfortRating);
		dest.writeString(checkInDate);
		dest.writeString(checkOutDate);
		dest.writeInt(noOfDays);
		// writeParcelable records the address's class name, so readParcelable can find its CREATOR
		// through the class loader passed when reading.
		dest.writeParcelable(address, flags);
		// writeList writes each element with writeValue, so RoomConfirmationDetails and
		// FareBreakup entries must be types a Parcel can write, such as Parcelable or
		// Serializable. Any other type throws at runtime.
		dest.writeList(roomReviewList);
		dest.writeString(totalhotelPrice);
		dest.writeList(fareBreakupList);
	}

	/**
	 * Constructor used for recreating an object of this class from a parcel
	 * @param source
	 */
	public HotelConfirmationDetails(Parcel source){
		hotelName= source.readString();
		comfortRating= source.readString();
		checkInDate= source.readString();
		checkOutDate= source.readString();
		noOfDays= source.readInt();
		address= source.readParcelable(HotelAddressDetails.class.getClassLoader());
		roomReviewList= new ArrayList<RoomConfirmationDetails>();
		// The class loader is used to resolve each element's class as it is read back.
		source.readList(roomReviewList, RoomConfirmationDetails.class.getClassLoader());
		totalhotelPrice= source.readString();
		fareBreakupList = new ArrayList<FareBreakup>();
		source.readList(this.fareBreakupList , FareBreakup.class.getClassLoader());
	}

	/**
	 * @return the hotelName
	 */
	public String getHotelName() {
		return hotelName;
	}

	/**
	 * @param hotelName the hotelName to set
	 */
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	/**
	 * @return the address
	 */
	public HotelAddressDetails getAddress() {
		return address;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(HotelAddressDetails address) {
		this.address = address;
	}

	/**
	 * @return the comfortRating
	 */
	public String getComfortRating() {
		return comfortRating;
	}

	/**
	 * @param comfortRating the comfortRating to set
	 */
	public void setComfortRating(String comfortRating) {
		this.comfortRating = comfortRating;
	}

	/**
	 * @return the checkInDate
	 */
	public String getCheckInDate() {
		return checkInDate;
	}

	/**
	 * @param checkInDate the checkInDate to set
	 */
	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	/**
	 * @return the checkOutDate
	 */
	public String getCheckOutDate() {
		return checkOutDate;
	}

	/**
	 * @param checkOutDate the checkOutDate to set
	 */
	public void setCheckOutDate(String checkOutDate) {
		this.checkOutDate = checkOutDate;
	}

	/**
	 * @return the noOfDays
	 */
	public int getNoOfDays() {
		return noOfDays;
	}

	/**
	 * @param noOfDays the noOfDays to set
	 */
	public void setNoOfDays(int noOfDays) {
		this.noOfDays = noOfDays;
	}

	/**
	 * @return the roomReviewList
	 */
	public List<RoomConfirmationDetails> getRoomReviewList() {
		return roomReviewList;
	}

	/**
	 * @param roomReviewList the roomReviewList to set
	 */
	public void setRoomReviewList(List<RoomConfirmationDetails> roomReviewList) {
		// Replaces the list reference without copying, so the caller's list is the one later
		// written to a parcel.
		this.roomReviewList = roomReviewList;
	}

	/**
	 * @return the totalhotelPrice
	 */
	public String getTotalhotelPrice() {
		return totalhotelPrice;
	}

	/**
	 * @param totalhotelPrice the totalhotelPrice to set
	 */
	public void setTotalhotelPrice(String totalhotelPrice) {
		this.totalhotelPrice = totalhotelPrice;
	}
	


	public List<FareBreakup> getFareBreakupList() {
		return fareBreakupList;
	}

	
	public void setFareBreakupList(List<FareBreakup> fareBreakupList) {
		this.fareBreakupList = fareBreakupList;
	}


	@Override
	public String toString() {
		// The nested address and the lists print through their own toString methods.
		return "HotelConfirmationDetails [hotelName=" + hotelName
				+ ", address=" + address + ", comfortRating=" + comfortRating
				+ ", checkInDate=" + checkInDate + ", checkOutDate="
				+ checkOutDate + ", noOfDays=" + noOfDays
				+ ", roomReviewList=" + roomReviewList + ", totalhotelPrice="
				+ totalhotelPrice + ", fareBreakupList="
				+ fareBreakupList + "]";
	}
	

}
