/*
 * Holds the result of confirming a hotel booking: status text, a booking reference, failure and
 * agency flags, the reviewed hotel details and the user, mapped from JSON by SerializedName keys.
 * It implements Parcelable so it can be passed between Android components, and it implements the
 * Responsible interface from the networking package. The no-argument constructor pre-creates empty
 * HotelConfirmationDetails and UserDetails objects. The Parcel constructor rebuilds fields in the
 * order writeToParcel writes them.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.UserDetails;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;

public class ConfirmHotelTicketResponse  implements Parcelable,Responsible{
	
	@SerializedName("status")
	private String status;
	
	@SerializedName("bookingReferenceNo")
	private String bookingReferenceNo;
	
	/**
	 * The JSON key is isConfirmationFail while the field and accessors use isConfirmationFailed;
	 * changing the annotation value would stop Gson from filling this field.
	 */
	@SerializedName("isConfirmationFail")
	private boolean isConfirmationFailed;
	
	@SerializedName("hotelReview")
	private HotelConfirmationDetails hotelReview;
	
	@SerializedName("user")
	private UserDetails user;
	
	@SerializedName("payAtHotelMessage")
	private String payAtHotelMessage;
	
	@SerializedName("propertyType")
	private String propertyType;
	
	@SerializedName("isAgency")
	private boolean isAgency;
	
	@SerializedName("companyId")
	private String companyId;
	
	@SerializedName("productType")
	private String productType;
	
	@SerializedName("overAllConfirmStatus")
	private boolean overAllConfirmStatus;

	public void setPayAtHotelMessage(String payAtHotelMessage) {
		this.payAtHotelMessage = payAtHotelMessage;
	}

	public boolean isOverAllConfirmStatus() {
		return overAllConfirmStatus;
	}

	public void setOverAllConfirmStatus(boolean overAllConfirmStatus) {
		this.overAllConfirmStatus = overAllConfirmStatus;
	}

	public String getPayAtHotelMessage() {
		return payAtHotelMessage;
	}

	/**
	 * Booleans travel as single bytes, 1 for true and 0 for false, matching writeByte in
	 * writeToParcel; the read sequence must stay identical to the write sequence.
	 */
	public ConfirmHotelTicketResponse(Parcel in) {
		status = in.readString();
		bookingReferenceNo = in.readString();
		isConfirmationFailed = in.readByte()==1 ? true :false;
		// Both nested objects are read with their own class loaders so readParcelable can find
		// each CREATOR; values written as null come back null.
		hotelReview = in.readParcelable(HotelConfirmationDetails.class.getClassLoader());
		user = in.readParcelable(UserDetails.class.getClassLoader());
		payAtHotelMessage = in.readString();
		propertyType = in.readString();
		isAgency = in.readByte()==1 ? true :false;
	}

	public HotelConfirmationDetails getHotelReview() {
		return hotelReview;
	}

	public void setHotelReview(HotelConfirmationDetails hotelReview) {
		this.hotelReview = hotelReview;
	}

	public String getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(String propertyType) {
		this.propertyType = propertyType;
	}

	public boolean isAgency() {
		return isAgency;
	}

	public void setIsAgency(boolean isAgency) {
		this.isAgency = isAgency;
	}

	public UserDetails getUser() {
		return user;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUser(UserDetails user) {
		this.user = user;
	}

	/**
	 * Pre-creating hotelReview and user means the getters on a freshly built instance return empty
	 * objects rather than null; Gson replaces them when the matching keys are present.
	 */
	public ConfirmHotelTicketResponse() {
		hotelReview = new HotelConfirmationDetails();
		user = new UserDetails();
	}
	
	public boolean isConfirmationFailed() {
		return isConfirmationFailed;
	}

	public void setConfirmationFailed(boolean isConfirmationFailed) {
		this.isConfirmationFailed = isConfirmationFailed;
	}

	public String getSuperPnr() {
		return status;
	}

	public void setSuperPnr(String superPnr) {
		this.status = superPnr;
	}

	public String getBookingReferenceNo() {
		return bookingReferenceNo;
	}

	public void setBookingReferenceNo(String bookingReferenceNo) {
		this.bookingReferenceNo = bookingReferenceNo;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(status);
		dest.writeString(bookingReferenceNo);
		// Writes the flag as byte 1 or 0 so the reader can test equality with 1; for example,
		// isConfirmationFailed true becomes 1 and reads back as true.
		dest.writeByte((byte) (isConfirmationFailed ? 1 : 0));
		dest.writeParcelable(hotelReview , flags);
		dest.writeParcelable(user , flags);
		dest.writeString(payAtHotelMessage);
		dest.writeString(propertyType);
		dest.writeByte((byte) (isAgency ? 1 : 0));
	}

	public static final Parcelable.Creator<ConfirmHotelTicketResponse> CREATOR = new Parcelable.Creator<ConfirmHotelTicketResponse>() {
        @Override
        public ConfirmHotelTicketResponse createFromParcel(Parcel source) {
            return new ConfirmHotelTicketResponse(source);
        }

        @Override
        public ConfirmHotelTicketResponse[] newArray(int size) {
            return new ConfirmHotelTicketResponse[size];
        }
    };

	@Override
	public void setRequestCode(RequestCodes requestCode) {
	}

	@Override
	public RequestCodes getRequestCode() {
		return null;
	}

	@Override
	public String toString() {
		return "ConfirmHotelTicketResponse [status=" + status +
				", bookingReferenceNo=" + bookingReferenceNo +
				", isBookingSuccessful=" + isConfirmationFailed +
				", hotelReview=" + hotelReview + ", user="
				+ user + "]";
	}
}
