/*
 * Carries a confirmed room's name, adult and child counts, child ages, price review and RoomUser
 * between Android components as a Parcel. The only declared constructor takes a Parcel, and
 * CREATOR uses it to rebuild instances. That constructor must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalritro.appcommons.domains.RoomUser;

import java.util.ArrayList;
import java.util.List;

public class RoomConfirmationDetails implements Parcelable{
	
	private String roomName;
	private String noOfAdults;
	/**
	 * Counts and ages are Strings, so no numeric range is enforced and values pass through as
	 * given.
	 */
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
	 * Reads the strings, then the age list, then the two Parcelables, matching writeToParcel;
	 * swapping any two reads would shift every later field.
	 */
	public RoomConfirmationDetails(Parcel parcel){
		roomName = parcel.readString();
		noOfAdults = parcel.readString();
		noOfChildren = parcel.readString();
		// readList appends into the list it receives, so a fresh one is made first.
		childrenAges = new ArrayList<String>();
		parcel.readList(childrenAges, String.class.getClassLoader());
		// readParcelable gives null when a null was written, so a missing price review or room
		// user stays null after the round trip.
		priceReview = parcel.readParcelable(PriceReview.class.getClassLoader());
		roomUser = parcel.readParcelable(RoomUser.class.getClassLoader());
	}
	
	@Override
	public int describeContents() {
		return 0;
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
	
	public static final Parcelable.Creator<RoomConfirmationDetails> CREATOR = new Parcelable.Creator<RoomConfirmationDetails>() {
		@Override
		public RoomConfirmationDetails createFromParcel(Parcel source) {
			return new RoomConfirmationDetails(source);
		}
		@Override
		public RoomConfirmationDetails[] newArray(int size) {
			return new RoomConfirmationDetails[size];
		}
	};
	
	@Override
	public String toString() {
		return "RoomConfirmationDetails [roomName=" + roomName + ", noOfAdults=" + noOfAdults + ", noOfChildren=" + noOfChildren + ", childrenAges=" + childrenAges + ", priceReview="
				+ priceReview + "]";
	}

}
