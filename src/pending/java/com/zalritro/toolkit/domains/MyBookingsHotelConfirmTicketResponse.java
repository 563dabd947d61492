/*
 * Maps a hotel booking confirmation response: status, reference number, hotel review list, user,
 * contact and booking details, and fare breakup. Gson fills it from JSON, and it is passed across
 * Android Parcels. Only status, bookingReferenceNo, hotelReviewList and fareBreakupList are
 * written to a Parcel, in that order. An object rebuilt from a Parcel leaves every other field at
 * its default value. The no-argument constructor starts with empty lists and an empty UserDetails,
 * so callers can fill the object piece by piece.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.UserDetails;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;

import java.util.ArrayList;
import java.util.List;

/** 
 * Maps to the Confirm tickets response for Hotels.
 */
public class MyBookingsHotelConfirmTicketResponse implements Parcelable, Responsible {
    
	@SerializedName("status")
    private String status;
	@SerializedName("bookingReferenceNo")
    private String bookingReferenceNo;
	
    @SerializedName("hotelReviewList")
    private List<HotelConfirmationDetails> hotelReviewList;
    @SerializedName("user")
    private UserDetails user;
    
    /**
     * Carries no annotation, so the JSON key must be isCancellable. The getter is isCancellable
     * and the setter is setIsCancellable.
     */
    private boolean isCancellable;
    
    @SerializedName("hotelContactNumber")
    private String hotelContactNumber;
    @SerializedName("companyId")
    private String companyId;
    @SerializedName("productType")
    private String productType;
    @SerializedName("bookingStatus")
    private String bookingStatus;
    /**
     * The JSON key isConfirmationFail, without the "ed", fills isConfirmationFailed. This class
     * gives it a setter but no getter, and toString prints it.
     */
    @SerializedName("isConfirmationFail")
    private boolean isConfirmationFailed;
    /**
     * Filled from the JSON key fareBreakup, spelled here with a lower-case u.
     */
    @SerializedName("fareBreakup")
    private List<FareBreakup> fareBreakupList;
    
    @SerializedName("bookingType")
    private String bookingType;
    
    
    public List<FareBreakup> getFareBreakupList() {
		return fareBreakupList;
	}

	public void setFareBreakupList(List<FareBreakup> fareBreakupList) {
		this.fareBreakupList = fareBreakupList;
	}

	/**
     * Sets the values from a Parcel.
     * @param in 
     */
    public MyBookingsHotelConfirmTicketResponse(Parcel in) {
    	///////////////////////////////////////////////////////////////////////
    	// THE ORDER IN WHICH YOU SET THE VALUES SHOULD BE THE SAME AS 
    	// DEFINED IN WRITE TO PARCEL METHOD
    	//////////////////////////////////////////////////////////////////////
    	
        this.status = in.readString();
        this.bookingReferenceNo = in.readString();

        // The lists are created before each readList, because readList appends into the given
        // list. Both lists are read after the two strings, matching writeToParcel. A list written
        // as null comes back empty.
        hotelReviewList = new ArrayList<HotelConfirmationDetails>();
        in.readList(hotelReviewList, HotelConfirmationDetails.class.getClassLoader());
        fareBreakupList = new ArrayList<>();
        in.readList(fareBreakupList,FareBreakup.class.getClassLoader());
    }
    
    /**
     * Starts every collection and the user non-null, so getHotelReviewList, getFareBreakupList and
     * getUser return objects ready to fill on a freshly built response.
     */
    public MyBookingsHotelConfirmTicketResponse() {
    	hotelReviewList=new ArrayList<HotelConfirmationDetails>();
    	user=new UserDetails();
    	fareBreakupList=new ArrayList<>();
	}

	/**
	 * Returns the stored list itself, so the caller's changes go straight into this response.
	 */
	public List<HotelConfirmationDetails> getHotelReviewList() {
        return hotelReviewList;
    }
	
    public void setHotelReviewList(
            List<HotelConfirmationDetails> hotelReviewList) {
        this.hotelReviewList = hotelReviewList;
    }
    
    public boolean isCancellable() {
        return isCancellable;
    }
    public void setIsCancellable(boolean isCancellable) {
        this.isCancellable = isCancellable;
    }
    public UserDetails getUser() {
        return user;
    }
    public void setUser(UserDetails user) {
        this.user = user;
    }
    
    public String getHotelContactNumber() {
		return hotelContactNumber;
	}

	public void setHotelContactNumber(String hotelContactNumber) {
		this.hotelContactNumber = hotelContactNumber;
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

	public String getBookingStatus() {
		return bookingStatus;
	}

	public void setBookingStatus(String bookingStatus) {
		this.bookingStatus = bookingStatus;
	}
	

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	public String getBookingType() {
		return bookingType;
	}

	public void setBookingType(String bookingType) {
		this.bookingType = bookingType;
	}

	public void setConfirmationFailed(boolean isConfirmationFailed) {
        this.isConfirmationFailed = isConfirmationFailed;
    }

    /**
	 * @return the bookingReferenceNo
	 */
	public String getBookingReferenceNo() {
		return bookingReferenceNo;
	}
	/**
	 * @param bookingReferenceNo the bookingReferenceNo to set
	 */
	public void setBookingReferenceNo(String bookingReferenceNo) {
		this.bookingReferenceNo = bookingReferenceNo;
	}

   

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.status);
		dest.writeString(this.bookingReferenceNo);
        // writeList writes each element with a type tag. Elements of HotelConfirmationDetails and
        // FareBreakup must be types a Parcel can write, such as Parcelable or Serializable.
        dest.writeList(this.hotelReviewList);
        dest.writeList(this.fareBreakupList);
		
	}

	/**
     * This field is needed for Android to be able to 
     * create new objects, individually or as arrays.
     **/
    public static final Parcelable.Creator<MyBookingsHotelConfirmTicketResponse> CREATOR 
    = new Creator<MyBookingsHotelConfirmTicketResponse>() {
        
        @Override
        public MyBookingsHotelConfirmTicketResponse createFromParcel(Parcel source) {
           return new MyBookingsHotelConfirmTicketResponse(source);
        }
        
        @Override
        public MyBookingsHotelConfirmTicketResponse[] newArray(int size) {                
            return new MyBookingsHotelConfirmTicketResponse[size];
        }
    };

    /**
     * Builds the text from status, reference number, the confirmation-failed flag, the review list
     * and the user. The list and the user appear through their own toString results.
     */
    @Override
    public String toString() {
        return "ConfirmHotelTicketResponse [status=" + status
                + ", bookingReferenceNo=" + bookingReferenceNo + ", isBookingSuccessful="
                + isConfirmationFailed + ", hotelReview=" + hotelReviewList + ", user=" + user + "]";
    }

	/**
	 * Always returns null, and setRequestCode ignores its argument, so no request code is kept on
	 * this response.
	 */
	@Override
	public RequestCodes getRequestCode() {
		return null;
	}

	@Override
	public void setRequestCode(RequestCodes requestCode) {
		
	}
	
}
