/*
 * Holds the details of a bus booking (references, contact data, status, fare breakup, refund
 * details, bus and city lists, travellers and cancellation flags), mapped by Gson from the JSON
 * keys in the annotations. The same object moves between Android components as a Parcelable:
 * writeToParcel flattens the fields, and the Parcel constructor, called through CREATOR, rebuilds
 * them in the same sequence. The order in which fields are declared has no effect on the parcel;
 * only the order of the write and read statements does. Nested objects and list elements are other
 * classes, so their own parcel code must also be able to write and read them.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.BusTravellerDetails;
import com.zalritro.mini.appcommon.model.BusCityNameMO;

import java.util.ArrayList;
import java.util.List;

public class MyBookingBusDetailsResponse implements Parcelable{

    /**
     * Lets readParcelable and Intent extras rebuild instances through the Parcel constructor;
     * newArray only sizes an empty array.
     */
    public static final Parcelable.Creator<MyBookingBusDetailsResponse> CREATOR = new Parcelable.Creator<MyBookingBusDetailsResponse>() {
        public MyBookingBusDetailsResponse createFromParcel(Parcel in) {
            return new MyBookingBusDetailsResponse(in);
        }

        public MyBookingBusDetailsResponse[] newArray(int size) {
            return new MyBookingBusDetailsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Eighteen values go out in a fixed order, and the Parcel constructor reads them in exactly
     * that order. Add, remove or reorder fields in both places together. The cancellation and
     * refund-claim flags travel as strings, not booleans.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bookingDate);
        parcel.writeString(contactNumber);
        parcel.writeString(bookingRef);
        // writeList writes each element through writeValue, so each FareBreakup must be a type
        // Parcel can write, such as a Parcelable; otherwise writeValue throws at runtime.
        parcel.writeList(fareBreakup);
        parcel.writeString(status);
        // writeParcelable writes the class name before the object, so readParcelable needs a class
        // loader that can find RefundDetails; a null refundDetails is written as null and read
        // back as null.
        parcel.writeParcelable(refundDetails, 0);
        parcel.writeString(bookingType);
        parcel.writeString(tripType);
        parcel.writeString(claimRefundAllowed);
        parcel.writeString(product);
        parcel.writeString(yatraPhoneNumber);
        parcel.writeString(yatraRef);
        parcel.writeString(emailId);
        parcel.writeList(busDetails);
        parcel.writeString(cancellationAllowed);
        parcel.writeList(busCityNameMO);
        parcel.writeList(travellerDetails);
        // Parcel has no boolean write used here, so the flag is packed as 1 for true and 0 for
        // false.
        parcel.writeByte((byte) (cancellable ? 1 : 0));
    }

    /**
     * Each read must match the type and position of the corresponding write; for example, reading
     * the fareBreakup list before contactNumber would misread every later value.
     */
    public MyBookingBusDetailsResponse(Parcel in) {

        bookingDate = in.readString();
        contactNumber = in.readString();
        bookingRef = in.readString();
        // Lists are created before readList because readList appends into an existing list; a list
        // written as null therefore comes back as an empty list.
        fareBreakup = new ArrayList<>();
        in.readList(fareBreakup, FareBreakup.class.getClassLoader());
        status = in.readString();
        refundDetails = in.readParcelable(RefundDetails.class.getClassLoader());
        bookingType = in.readString();
        tripType = in.readString();
        claimRefundAllowed = in.readString();
        product = in.readString();
        yatraPhoneNumber = in.readString();
        yatraRef = in.readString();
        emailId = in.readString();
        busDetails = new ArrayList<>();
        // Each readList gets the class loader of its element type, so parcelable elements of that
        // class can be resolved.
        in.readList(busDetails,BusConfirmationDetails.class.getClassLoader());
        cancellationAllowed = in.readString();
        busCityNameMO = new ArrayList<>();
        in.readList(busCityNameMO, BusCityNameMO.class.getClassLoader());
        travellerDetails = new ArrayList<>();
        in.readList(travellerDetails,BusTravellerDetails.class.getClassLoader());
        // Any nonzero byte counts as true, which covers the 1 written for true.
        cancellable = in.readByte() != 0;

    }

    @SerializedName("fareBreakup")
    private List<FareBreakup> fareBreakup;

    /**
     * JSON keys with an "is" prefix map to fields without it; isCancellable is held as a boolean,
     * while the two "allowed" flags are kept as strings.
     */
    @SerializedName("isCancellable")
    private boolean cancellable;

    @SerializedName("isCancellationAllowed")
    private String cancellationAllowed;

    @SerializedName("isClaimRefundAllowed")
    private String claimRefundAllowed;

    @SerializedName("product")
    private String product;

    @SerializedName("refundDetails")
    private RefundDetails refundDetails;

    @SerializedName("status")
    private String status;

    @SerializedName("tripType")
    private String tripType;

    @SerializedName("yatraPhoneNumber")
    private String yatraPhoneNumber;

    @SerializedName("yatraRef")
    private String yatraRef;

    @SerializedName("travellerDetails")
    private List<BusTravellerDetails> travellerDetails;

    public void setFareBreakup(
            List<FareBreakup> fareBreakup) {
        this.fareBreakup = fareBreakup;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void setCancellationAllowed(String cancellationAllowed) {
        this.cancellationAllowed = cancellationAllowed;
    }
    public void setClaimRefundAllowed(String claimRefundAllowed) {
        this.claimRefundAllowed = claimRefundAllowed;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setRefundDetails(RefundDetails refundDetails) {
        this.refundDetails = refundDetails;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setYatraPhoneNumber(String yatraPhoneNumber) {
        this.yatraPhoneNumber = yatraPhoneNumber;
    }

    public void setYatraRef(String yatraRef) {
        this.yatraRef = yatraRef;
    }

    @SerializedName("bookingRef")
    private String bookingRef;

    @SerializedName("busDetails")
    private List<BusConfirmationDetails> busDetails;

    @SerializedName("busCityNameMO")
    private List<BusCityNameMO> busCityNameMO;

    @SerializedName("bookingDate")
    private String bookingDate;

    @SerializedName("bookingType")
    private String bookingType;

    @SerializedName("contactNumber")
    private String contactNumber;

    @SerializedName("emailId")
    private String emailId;

    public String getBookingDate() {
        return bookingDate;
    }

    public String getBookingRef() {
        return bookingRef;
    }

    public String getBookingType() {
        return bookingType;
    }

    public List<BusCityNameMO> getBusCityNameMO() {
        return busCityNameMO;
    }

    public List<BusConfirmationDetails> getBusDetails() {
        return busDetails;
    }

    public List<BusTravellerDetails> getTravellerDetails() {
        return travellerDetails;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getEmailId() {
        return emailId;
    }

    public List<FareBreakup> getFareBreakup() {
        return fareBreakup;
    }

    public String getCancellationAllowed() {
        return cancellationAllowed;
    }

    public String getClaimRefundAllowed() {
        return claimRefundAllowed;
    }

    public String getProduct() {
        return product;
    }

    public RefundDetails getRefundDetails() {
        return refundDetails;
    }

    public String getStatus() {
        return status;
    }

    public String getTripType() {
        return tripType;
    }

    public String getYatraPhoneNumber() {
        return yatraPhoneNumber;
    }

    public String getYatraRef() {
        return yatraRef;
    }

    public boolean getCancellable() {
        return cancellable;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setBookingRef(String bookingRef) {
        this.bookingRef = bookingRef;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public void setBusCityNameMO(
            List<BusCityNameMO> busCityNameMO) {
        this.busCityNameMO = busCityNameMO;
    }

    public void setBusDetails(List<BusConfirmationDetails> busDetails) {
        this.busDetails = busDetails;
    }

    public void setTravellerDetails(List<BusTravellerDetails> travellerDetails) {
        this.travellerDetails = travellerDetails;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    /**
     * Gives Gson an instance to fill before it sets the fields; every field starts null or false.
     */
    public MyBookingBusDetailsResponse(){

    }
}
