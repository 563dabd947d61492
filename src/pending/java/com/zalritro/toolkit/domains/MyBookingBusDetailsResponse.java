/*
 * Carries one bus booking's details: JSON keys map onto the fields by field name or by the
 * SerializedName value, and the object travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order,
 * and CREATOR links that constructor to the framework. Getters and setters only move values, with
 * no checks, and the request-code methods satisfy Responsible without storing anything.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;

import java.util.ArrayList;
import java.util.List;

public class MyBookingBusDetailsResponse implements Parcelable, Responsible {

    /**
     * Travels as the last byte of the parcel: writeToParcel writes 1 for true and 0 for false, and
     * the constructor turns any nonzero byte back into true.
     */
    private boolean isCancellable;
    private String bookingDate;
    private String contactNumber;
    private String bookingRef;
    private String status;
    private String bookingType;
    private String tripType;
    /**
     * These allowed flags are Strings, not booleans, so callers compare text rather than test a
     * boolean.
     */
    private String isClaimRefundAllowed;
    private String product;
    private String yatraPhoneNumber;
    private String yatraRef;
    private String emailId;
    private String isCancellationAllowed;

    /**
     * The JSON key fareBreakup differs from the field name, so the field can be renamed freely,
     * but changing the annotation value means the key no longer matches.
     */
    @SerializedName("fareBreakup")
    private List<FareBreakup> fareList;


    @SerializedName("busCityNameMO")
    private List<BusCityNameMO> busCityNameMOs;

    @SerializedName("travellerDetails")
    private List<BusTravellerDetails> busTravellerDetails;

    @SerializedName("refundDetails")
    private RefundDetails refundDetails;

    /**
     * Filled from the busDetails key; in the parcel it sits between emailId and
     * isCancellationAllowed.
     */
    @SerializedName("busDetails")
    private List<BusConfirmationDetails> busRetrieveList;

    /**
     * Android rebuilds instances through this public static field named CREATOR; createFromParcel
     * hands the parcel to the constructor below, which reads from where writeToParcel began
     * writing.
     */
    public static final Creator<MyBookingBusDetailsResponse> CREATOR = new Creator<MyBookingBusDetailsResponse>() {
        @Override
        public MyBookingBusDetailsResponse createFromParcel(Parcel in) {
            return new MyBookingBusDetailsResponse(in);
        }

        @Override
        public MyBookingBusDetailsResponse[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new MyBookingBusDetailsResponse[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field in one method without the other shifts every later value.
     */
    public MyBookingBusDetailsResponse(Parcel in) {
        // readString returns null for a string written as null, so null string fields survive the
        // round trip.
        bookingDate = in.readString();
        contactNumber = in.readString();
        bookingRef = in.readString();
        // readList appends into an existing list, so each list is created before it is read. A
        // list written as null comes back empty rather than null.
        fareList = new ArrayList<FareBreakup>();
        // The class loader passed here is used to load the element classes when they are read
        // back.
        in.readList(fareList, FareBreakup.class.getClassLoader());
        status = in.readString();
        // Null if writeToParcel wrote a null refundDetails.
        refundDetails = in.readParcelable( RefundDetails.class.getClassLoader() );
        bookingType = in.readString();
        tripType = in.readString();
        isClaimRefundAllowed = in.readString();
        product = in.readString();
        yatraPhoneNumber = in.readString();
        yatraRef = in.readString();
        emailId = in.readString();

        // Its position must stay between emailId and isCancellationAllowed to match writeToParcel.
        busRetrieveList = new ArrayList<BusConfirmationDetails>();
        in.readList(busRetrieveList, BusConfirmationDetails.class.getClassLoader());

        isCancellationAllowed = in.readString();

        busCityNameMOs = new ArrayList<BusCityNameMO>();
        in.readList(busCityNameMOs, BusCityNameMO.class.getClassLoader());

        busTravellerDetails = new ArrayList<BusTravellerDetails>();
        in.readList(busTravellerDetails, BusTravellerDetails.class.getClassLoader());
        this.isCancellable = in.readByte() != 0;
    }

    public boolean isCancellable() {
        return isCancellable;
    }

    public void setIsCancellable(boolean isCancellable) {
        this.isCancellable = isCancellable;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getBookingRef() {
        return bookingRef;
    }

    public void setBookingRef(String bookingRef) {
        this.bookingRef = bookingRef;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller who adds or removes items changes
     * this object; after the no-argument constructor it is null.
     */
    public List<FareBreakup> getFareList() {
        return fareList;
    }

    /**
     * Keeps the caller's list by reference and accepts null.
     */
    public void setFareList(List<FareBreakup> fareList) {
        this.fareList = fareList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public RefundDetails getRefundDetail() {
        return refundDetails;
    }

    public void setRefundDetails(RefundDetails refundDetails) {
        this.refundDetails = refundDetails;
    }

    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getIsClaimRefundAllowed() {
        return isClaimRefundAllowed;
    }

    public void setIsClaimRefundAllowed(String isClaimRefundAllowed) {
        this.isClaimRefundAllowed = isClaimRefundAllowed;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getYatraPhoneNumber() {
        return yatraPhoneNumber;
    }

    public void setYatraPhoneNumber(String yatraPhoneNumber) {
        this.yatraPhoneNumber = yatraPhoneNumber;
    }

    public String getYatraRef() {
        return yatraRef;
    }

    public void setYatraRef(String yatraRef) {
        this.yatraRef = yatraRef;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getIsCancellationAllowed() {
        return isCancellationAllowed;
    }

    public void setIsCancellationAllowed(String isCancellationAllowed) {
        this.isCancellationAllowed = isCancellationAllowed;
    }

    public List<BusCityNameMO> getBusCityNameMOs() {
        return busCityNameMOs;
    }

    public void setBusCityNameMOs(List<BusCityNameMO> busCityNameMOs) {
        this.busCityNameMOs = busCityNameMOs;
    }

    public List<BusTravellerDetails> getBusTravellerDetails() {
        return busTravellerDetails;
    }

    public void setBusTravellerDetails(List<BusTravellerDetails> busTravellerDetails) {
        this.busTravellerDetails = busTravellerDetails;
    }

    public List<BusConfirmationDetails> getBusRetrieveList() {
        return busRetrieveList;
    }

    public void setBusRetrieveList(List<BusConfirmationDetails> busRetrieveList) {
        this.busRetrieveList = busRetrieveList;
    }

    @Override
    public int describeContents() {
        // Zero states that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookingDate);
        dest.writeString(contactNumber);
        dest.writeString(bookingRef);
        // writeList stores each element through Parcel.writeValue. Every element type must be one
        // Parcel can write, such as Parcelable or Serializable, or the write throws.
        dest.writeList(fareList);
        dest.writeString(status);
        // Writes the object's class name ahead of its data, so readParcelable can find its CREATOR
        // through the given class loader.
        dest.writeParcelable(refundDetails, 0);
        dest.writeString(bookingType);
        dest.writeString(tripType);
        dest.writeString(isClaimRefundAllowed);
        dest.writeString(product);
        dest.writeString(yatraPhoneNumber);
        dest.writeString(yatraRef);
        dest.writeString(emailId);
        dest.writeList(busRetrieveList);
        dest.writeString(isCancellationAllowed);


        // busCityNameMOs then busTravellerDetails, the same order in which the constructor reads
        // them.
        dest.writeList(busCityNameMOs);
        dest.writeList(busTravellerDetails);
        dest.writeByte((byte) (this.isCancellable ? 1 : 0));
    }

    /**
     * Empty instance for Gson and for callers. All lists and refundDetails stay null until they
     * are set.
     */
    public MyBookingBusDetailsResponse() {
        // Only Object's constructor runs, so isCancellable starts false and every String field
        // starts null.
        super();
    }

    /**
     * The request code is not stored. setRequestCode ignores its argument, and this method always
     * returns null.
     */
    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {

    }
}
