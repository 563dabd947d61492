/*
 * Models a hotel booking confirmation that Gson fills from JSON, and a reduced copy of it can
 * travel between Android components as a Parcel. The no-arg constructor starts the two lists and
 * the user as empty objects, while the Parcel constructor rebuilds only the five values
 * writeToParcel stores. bookingStatus, bookingType, hotelContactNumber, isCancellable,
 * isConfirmationFail, productType and companyId are not written, so after a Parcel round trip they
 * are null or false.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.login.domains.UserDetails;

import java.util.ArrayList;
import java.util.List;

public class MyBookingsHotelConfirmTicketResponse implements Parcelable {

	@SerializedName("status")
	private String status;

	@SerializedName("bookingReferenceNo")
	private String bookingReferenceNo;

	@SerializedName("bookingStatus")
	private String bookingStatus;

	@SerializedName("bookingType")
	private String bookingType;


	public static final Creator<MyBookingsHotelConfirmTicketResponse> CREATOR = new Creator<MyBookingsHotelConfirmTicketResponse>() {
		@Override
		public MyBookingsHotelConfirmTicketResponse createFromParcel(final Parcel in) {
			return new MyBookingsHotelConfirmTicketResponse(in);
		}

		@Override
		public MyBookingsHotelConfirmTicketResponse[] newArray(int size) {
			return new MyBookingsHotelConfirmTicketResponse[size];
		}
	};

	public List<FareBreakup> getFareBreakup() {
		return fareBreakup;
	}

	@SerializedName("fareBreakup")
	private List<FareBreakup> fareBreakup;

	@SerializedName("hotelContactNumber")
	private String hotelContactNumber;

	@SerializedName("isCancellable")
	private boolean isCancellable;

	public String getBookingStatus() {
		return bookingStatus;
	}

	public String getHotelContactNumber() {
		return hotelContactNumber;
	}

	public boolean isCancellable() {
		return isCancellable;
	}

	public String getBookingType() {
		return bookingType;
	}

	@SerializedName("isConfirmationFail")
	private boolean isConfirmationFail;

	@SerializedName("productType")
	private String productType;

	public String getCompanyId() {
		return companyId;
	}

	@SerializedName("companyId")
	private String companyId;

	@SerializedName("hotelReviewList")
	private List<HotelConfirmationDetails> hotelReviewList;

	@SerializedName("user")
	private UserDetails user;

	/**
	 * Starts hotelReviewList, fareBreakup and user as empty instances, so callers see non-null
	 * values until Gson or a setter assigns others.
	 */
	public MyBookingsHotelConfirmTicketResponse() {
		this.hotelReviewList = new ArrayList<>();
		this.user = new UserDetails();
		this.fareBreakup = new ArrayList<>();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order is status, bookingReferenceNo, hotelReviewList, fareBreakup, user, and the Parcel
	 * constructor reads in this same order. A new field must be added at the same position in
	 * both.
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(status);
		dest.writeString(bookingReferenceNo);
		dest.writeList(hotelReviewList);
		dest.writeList(fareBreakup);
		dest.writeParcelable(user, flags);
	}

	public MyBookingsHotelConfirmTicketResponse(final Parcel in) {
		super();
		this.status = in.readString();
		this.bookingReferenceNo = in.readString();
		// readList adds into an existing list rather than returning one, so a fresh list is
		// created first. The class loader lets the Parcel resolve the element class when it
		// rebuilds each entry.
		this.hotelReviewList = new ArrayList<>();
		in.readList(hotelReviewList, HotelConfirmationDetails.class.getClassLoader());
		this.fareBreakup = new ArrayList<>();
		in.readList(fareBreakup, FareBreakup.class.getClassLoader());
		// readParcelable resolves UserDetails through its class loader. A user that was null when
		// written comes back as null.
		this.user = in.readParcelable(UserDetails.class.getClassLoader());
	}


	public String getBookingReferenceNo() {
		return bookingReferenceNo;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes show up in this response.
	 */
	public List<HotelConfirmationDetails> getHotelReview() {
		return hotelReviewList;
	}

	public String getProductType() {
		return productType;
	}

	public String getStatus() {
		return status;
	}

	public UserDetails getUser() {
		return user;
	}

	public void setBookingReferenceNo(final String bookingReferenceNo) {
		this.bookingReferenceNo = bookingReferenceNo;
	}

	public void setBookingStatus(String bookingStatus) {
		this.bookingStatus = bookingStatus;
	}

	public void setBookingType(String bookingType) {
		this.bookingType = bookingType;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	/**
	 * The flag is stored as given, and in this class only toString reads it back.
	 */
	public void setConfirmationFail(final boolean isBookingSucessful) {
		this.isConfirmationFail = isBookingSucessful;
	}


	public void setFareBreakup(List<FareBreakup> fareBreakup) {
		this.fareBreakup = fareBreakup;
	}

	public void setHotelContactNumber(String hotelContactNumber) {
		this.hotelContactNumber = hotelContactNumber;
	}

	public void setHotelReviewList(final List<HotelConfirmationDetails> hotelReview) {
		this.hotelReviewList = hotelReview;
	}

	public void setCancellable(boolean cancellable) {
		isCancellable = cancellable;
	}

	/**
	 * Prints only the status, the reference, the confirmation flag, the hotel reviews and the
	 * user, and leaves the other fields out.
	 */
	@Override
	public String toString() {
		return "ConfirmHotelTicketResponse [status=" + status + ", bookingReferenceNo=" + bookingReferenceNo + ", isBookingSuccessful=" + isConfirmationFail + ", hotelReview=" + hotelReviewList + ", user="
				+ user + "]";
	}

	public void setProductType(final String productType) {
		this.productType = productType;
	}

	public void setStatus(final String status) {
		this.status = status;
	}

	public void setUser(final UserDetails user) {
		this.user = user;
	}

}
