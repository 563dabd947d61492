/*
 * Carries the result of a hotel booking confirmation, filled from JSON through the SerializedName
 * keys and passed between components as a Parcelable; it also implements the networking
 * Responsible interface. The default constructor pre-creates the nested hotel details and user.
 * Because Gson uses a no-argument constructor when one exists, those objects stay in place when
 * the JSON lacks the hotelReview or user keys. Parceling writes nine values in a fixed order that
 * the Parcel constructor reads back one for one, and nested objects go through their own CREATOR.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.UserDetails;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;

public class ConfirmTicketResponse implements Parcelable, Responsible {

    /**
     * CREATOR builds instances through the Parcel constructor and allocates typed arrays for
     * parcelled arrays.
     */
    public static final Creator<ConfirmTicketResponse> CREATOR = new Creator<ConfirmTicketResponse>() {
        @Override
        public ConfirmTicketResponse createFromParcel(Parcel source) {
            return new ConfirmTicketResponse(source);
        }

        @Override
        public ConfirmTicketResponse[] newArray(int size) {
            return new ConfirmTicketResponse[size];
        }
    };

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

    @SerializedName("payAtHotelMessage")
    private String payAtHotelMessage;

    @SerializedName("status")
    private String status;

    @SerializedName("bookingReferenceNo")
    private String bookingReferenceNo;

    /**
     * The JSON key is isConfirmationFail while the field and accessors use isConfirmationFailed;
     * renaming the field does not change the key.
     */
    @SerializedName("isConfirmationFail")
    private boolean isConfirmationFailed;

    @SerializedName("companyId")
    private String companyId;

    @SerializedName("productType")
    private String productType;

    @SerializedName("hotelReview")
    private HotelConfirmationDetails hotelReview;

    @SerializedName("user")
    private UserDetails user;

    @SerializedName("overAllConfirmStatus")
    private boolean overAllConfirmStatus;

    public HotelConfirmationDetails getHotelReview() { return hotelReview;}

    public void setHotelReview(HotelConfirmationDetails hotelReview) {
        this.hotelReview = hotelReview;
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
     * Starts with empty nested objects, so getHotelReview and getUser return non-null until a
     * setter or a parcel sets them otherwise.
     */
    public ConfirmTicketResponse() {
        this.hotelReview = new HotelConfirmationDetails();
        this.user = new UserDetails();
    }

    public boolean isConfirmationFailed() {
        return isConfirmationFailed;
    }

    public void setConfirmationFailed(boolean isConfirmationFailed) {
        this.isConfirmationFailed = isConfirmationFailed;
    }

    /**
     * Reads the same status field as getStatus, so setSuperPnr and setStatus overwrite each other.
     */
    public String getSuperPnr() {
        return status;
    }

    public void setSuperPnr(String status) {
        this.status = status;
    }

    public String getBookingReferenceNo() {
        return bookingReferenceNo;
    }

    public void setBookingReferenceNo(String bookingReferenceNo) {
        this.bookingReferenceNo = bookingReferenceNo;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly. companyId, productType and
     * overAllConfirmStatus are written last.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(bookingReferenceNo);
        // The flag is stored as byte 1 for true and 0 for false; the constructor treats only 1 as
        // true.
        dest.writeByte((byte) (this.isConfirmationFailed ? 1 : 0));
        // flags is passed on so nested Parcelables see the same write flags.
        dest.writeParcelable(hotelReview, flags);
        dest.writeParcelable(user, flags);
        dest.writeString(payAtHotelMessage);
        dest.writeString(companyId);
        dest.writeString(productType);
        dest.writeByte((byte) (this.overAllConfirmStatus ? 1 : 0));
    }

    public ConfirmTicketResponse(Parcel in) {
        this.status = in.readString();
        this.bookingReferenceNo = in.readString();
        this.isConfirmationFailed = in.readByte() == 1;
        // The class loader of each nested type lets readParcelable find its CREATOR; a null
        // hotelReview or user written out comes back as null, not as an empty object.
        this.hotelReview = in.readParcelable(HotelConfirmationDetails.class.getClassLoader());
        this.user = in.readParcelable(UserDetails.class.getClassLoader());
        this.payAtHotelMessage=in.readString();
        this.companyId = in.readString();
        this.productType = in.readString();
        // The final byte becomes overAllConfirmStatus and is tested the same way as the failure
        // flag.
        this.overAllConfirmStatus = in.readByte() == 1;
    }

    @Override
    public void setRequestCode(RequestCodes requestCodes) {

    }

    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public String toString() {
        return "ConfirmTicketResponse [status=" + status + ", bookingReferenceNo=" + bookingReferenceNo
                + ", isBookingSuccessful=" + isConfirmationFailed + ", hotelReview="
                + hotelReview + ", user=" + user + "]";
    }

}
