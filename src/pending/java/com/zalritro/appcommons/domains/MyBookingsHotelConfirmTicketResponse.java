/*
 * Holds the server's reply for a confirmed hotel booking: status, booking reference, hotel
 * details, the booking user, fare lines and several booking attributes, mapped from JSON by Gson
 * through the annotated keys. The no-argument constructor starts both lists and the user as empty
 * objects, so keys missing from the JSON leave them non-null. As a Parcelable it writes and reads
 * only status, bookingReferenceNo, hotelReviewList and fareBreakupList, in that order, so all
 * other fields come back null or false after a parcel round trip. As a Responsible it keeps no
 * request code.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.login.domains.UserDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used for confirming hotel booking response data from
 * the server.
 *
 */
public class MyBookingsHotelConfirmTicketResponse implements Parcelable, Responsible {

    @SerializedName("status") private String status;
    @SerializedName("bookingReferenceNo") private String bookingReferenceNo;
    @SerializedName("hotelReviewList") private List<HotelConfirmationDetails> hotelReviewList;
    @SerializedName("user") private UserDetails user;
    @SerializedName("fareBreakup") private List<FareBreakup> fareBreakupList;
    @SerializedName("productType") private String productType;
    @SerializedName("bookingType") private String bookingType;
    @SerializedName("bookingStatus") private String bookingStatus;
    @SerializedName("companyId") private String companyId;
    @SerializedName("hotelContactNumber") private String hotelContactNumber;
    /**
     * The JSON key "isConfirmationFail" is shorter than the field name. The value can be set
     * through setConfirmationFailed but has no getter here and is read only by toString.
     */
    @SerializedName("isConfirmationFail") private boolean isConfirmationFailed;

    /**
     * Without an annotation this maps to the JSON key "isCancellable" and stays false when that
     * key is absent.
     */
    private boolean isCancellable;

    /**
     * Reads in the same order writeToParcel writes: two strings, then the hotel list, then the
     * fare list. Changing one side without the other misreads every value after the change. user
     * is not read here and stays null.
     */
    public MyBookingsHotelConfirmTicketResponse(Parcel in) {
        status = in.readString();
        bookingReferenceNo = in.readString();
        hotelReviewList = new ArrayList<>();
        // readList fills the list passed in and uses the element class's loader to rebuild each
        // stored element.
        in.readList(hotelReviewList,HotelConfirmationDetails.class.getClassLoader());

        fareBreakupList = new ArrayList<>();
        in.readList(fareBreakupList,FareBreakup.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(bookingReferenceNo);
        dest.writeList(hotelReviewList);
        dest.writeList(fareBreakupList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyBookingsHotelConfirmTicketResponse> CREATOR = new Creator<MyBookingsHotelConfirmTicketResponse>() {
        @Override
        public MyBookingsHotelConfirmTicketResponse createFromParcel(Parcel in) {
            return new MyBookingsHotelConfirmTicketResponse(in);
        }

        @Override
        public MyBookingsHotelConfirmTicketResponse[] newArray(int size) {
            return new MyBookingsHotelConfirmTicketResponse[size];
        }
    };

    /**
     * Gson uses a no-argument constructor when one exists, so fields the JSON leaves out keep
     * these empty defaults rather than null.
     */
    public MyBookingsHotelConfirmTicketResponse() {
        hotelReviewList = new ArrayList<HotelConfirmationDetails>();
        user = new UserDetails();
        fareBreakupList = new ArrayList<FareBreakup>();
    }

    public String getBookingReferenceNo() {
        return bookingReferenceNo;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getBookingType() {
        return bookingType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public List<FareBreakup> getFareBreakupList() {
        return fareBreakupList;
    }

    public String getHotelContactNumber() {
        return hotelContactNumber;
    }

    public List<HotelConfirmationDetails> getHotelReviewList() {
        return hotelReviewList;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Always returns null, and setRequestCode ignores its argument, so no request code is tracked
     * for this response.
     */
    public RequestCodes getRequestCode() {
        return null;
    }

    public String getStatus() {
        return status;
    }

    public UserDetails getUser() {
        return user;
    }

    public boolean isCancellable() {
        return isCancellable;
    }

    public void setBookingReferenceNo(String bookingReferenceNo) {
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

    public void setConfirmationFailed(boolean isConfirmationFailed) {
        this.isConfirmationFailed = isConfirmationFailed;
    }

    public void setFareBreakupList(List<FareBreakup> fareBreakupList) {
        this.fareBreakupList = fareBreakupList;
    }

    public void setHotelContactNumber(String hotelContactNumber) {
        this.hotelContactNumber = hotelContactNumber;
    }

    public void setHotelReviewList(List<HotelConfirmationDetails> hotelReviewList) {
       this.hotelReviewList = hotelReviewList;
    }

    public void setIsCancellable(boolean isCancellable) {
        this.isCancellable = isCancellable;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRequestCode(RequestCodes requestCode) {

    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser(UserDetails user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // Prints only status, bookingReferenceNo, isConfirmationFailed, the hotel list and the
        // user; the fare list and the other string fields are left out.
        return "ConfirmHotelTicketResponse [status=" + status
                + ", bookingReferenceNo=" + bookingReferenceNo
                + ", isBookingSuccessful=" + isConfirmationFailed + ", hotelReview="
                + hotelReviewList + ", user=" + user + "]";
    }

}
