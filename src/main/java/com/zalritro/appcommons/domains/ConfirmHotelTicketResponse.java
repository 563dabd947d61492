/*
 * Holds a hotel booking confirmation that Gson reads from JSON through the @SerializedName keys
 * and that Android components pass between them as a Parcelable. The Parcel constructor and
 * writeToParcel handle the same eleven fields in the same order, and each boolean travels as one
 * byte. It also implements Responsible but keeps no request code.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.wearappcommon.domain.HotelConfirmationDetails;

public class ConfirmHotelTicketResponse implements Parcelable, Responsible {
    @SerializedName("status")
    private String status;
    @SerializedName("bookingReferenceNo")
    private String bookingReferenceNo;
    /**
     * Filled from the JSON key isConfirmationFail; true means the confirmation failed.
     */
    @SerializedName("isConfirmationFail")
    private boolean isConfirmationFailed;
    @SerializedName("hotelReview")
    private HotelConfirmationDetails hotelReview;
    @SerializedName("user")
    private UserDetails user;
    @SerializedName("payAtHotelMessage")
    private String payAtHotelMessage;
    @SerializedName("productType")
    private String productType;
    @SerializedName("propertyType")
    private String propertyType;
    @SerializedName("companyId")
    private String companyId;
    @SerializedName("isAgency")
    private boolean isAgency;
    @SerializedName("overAllConfirmStatus")
    private boolean overAllConfirmStatus;

    public ConfirmHotelTicketResponse(Parcel in) {
        // Reads must follow writeToParcel's order exactly; note that isAgency sits between
        // productType and propertyType in both methods. Any byte other than 1 reads back as false.
        status = in.readString();
        bookingReferenceNo = in.readString();
        isConfirmationFailed = in.readByte() == 1;
        hotelReview = in.readParcelable(HotelConfirmationDetails.class.getClassLoader());
        user = in.readParcelable(UserDetails.class.getClassLoader());
        payAtHotelMessage = in.readString();
        productType = in.readString();
        isAgency = in.readByte() == 1;
        propertyType = in.readString();
        companyId = in.readString();
        overAllConfirmStatus = in.readByte() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(bookingReferenceNo);
        dest.writeByte((byte) (isConfirmationFailed ? 1 : 0));
        // Nested objects are written with their own Parcelable code and read back in the
        // constructor with their class loader; a null written here comes back as null.
        dest.writeParcelable(hotelReview, flags);
        dest.writeParcelable(user, flags);
        dest.writeString(payAtHotelMessage);
        dest.writeString(productType);
        dest.writeByte((byte) (isAgency ? 1 : 0));
        dest.writeString(propertyType);
        dest.writeString(companyId);
        dest.writeByte((byte) (overAllConfirmStatus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild the object from a Parcel.
     */
    public static final Creator<ConfirmHotelTicketResponse> CREATOR = new Creator<ConfirmHotelTicketResponse>() {
        @Override
        public ConfirmHotelTicketResponse createFromParcel(Parcel in) {
            return new ConfirmHotelTicketResponse(in);
        }

        @Override
        public ConfirmHotelTicketResponse[] newArray(int size) {
            return new ConfirmHotelTicketResponse[size];
        }
    };

    public ConfirmHotelTicketResponse() {
        // Pre-creates empty nested objects so getHotelReview and getUser are non-null on a new
        // instance. Gson uses this constructor when it exists, so a response without those keys
        // keeps these empty objects. The Parcel constructor does not create them.
        this.hotelReview = new HotelConfirmationDetails();
        this.user = new UserDetails();
    }

    /**
     * @return the bookingReferenceNo
     */
    public String getBookingReferenceNo() {
        return bookingReferenceNo;
    }

    public String getPayAtHotelMessage() {
        return payAtHotelMessage;
    }

    public void setPayAtHotelMessage(String payAtHotelMessage) {
        this.payAtHotelMessage = payAtHotelMessage;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * @return the status
     */
    public String getSuperPnr() {
        // Reads the status field, the same one getStatus returns; there is no separate PNR field.
        return status;
    }

    /**
     * @param bookingReferenceNo the bookingReferenceNo to set
     */
    public void setBookingReferenceNo(String bookingReferenceNo) {
        this.bookingReferenceNo = bookingReferenceNo;
    }

    public boolean isOverAllConfirmStatus() {
        return overAllConfirmStatus;
    }

    public void setOverAllConfirmStatus(boolean overAllConfirmStatus) {
        this.overAllConfirmStatus = overAllConfirmStatus;
    }
    /**
     * @return whether the confirmation failed
     */
    public boolean isConfirmationFailed() {
        return isConfirmationFailed;
    }

    /**
     * @param confirmationFailed whether the confirmation failed
     */
    public void setConfirmationFailed(boolean confirmationFailed) {
        isConfirmationFailed = confirmationFailed;
    }

    /**
     * @return the hotelReview
     */
    public HotelConfirmationDetails getHotelReview() {
        return hotelReview;
    }

    /**
     * @param hotelReview the hotelReview to set
     */
    public void setHotelReview(HotelConfirmationDetails hotelReview) {
        this.hotelReview = hotelReview;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param superPNR the status to set
     */
    public void setSuperPnr(String superPNR) {
        // Writes status, so this setter and setStatus overwrite each other.
        this.status = superPNR;
    }

    /**
     * @return the user
     */
    public UserDetails getUser() {
        return user;
    }

    /**
     * @param user the user to set
     */
    public void setUser(UserDetails user) {
        this.user = user;
    }
    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints only five fields, and the isBookingSuccessful= label shows the
        // isConfirmationFailed value.
        return "ConfirmHotelTicketResponse [status=" + status + ", bookingReferenceNo=" + bookingReferenceNo + ", isBookingSuccessful="
                + isConfirmationFailed + ", hotelReview=" + hotelReview + ", user=" + user + "]";
    }

    public boolean isAgency() {
        return isAgency;
    }

    public void setIsAgency(boolean isAgency) {
        this.isAgency = isAgency;
    }

    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {
    }
}
