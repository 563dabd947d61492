/*
 * Carries one bus booking's details as the server's JSON describes them, and moves them between
 * screens in a Parcel. Gson fills the fields. By default it matches unannotated fields by their
 * own names and annotated fields by the JSON keys they name. writeToParcel and the Parcel
 * constructor, reached through CREATOR, form one round trip, so a new field must be written and
 * read at the same position in both. As a Responsible it keeps no request code, and its setters
 * let a caller build or patch an instance by hand.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.ArrayList;
import java.util.List;

/**
 * Bus booking detail response. Gson fills it from JSON, and it is also passed between screens as a
 * Parcelable.
 */
public class MyBookingBusDetailsResponse implements Parcelable, Responsible {

    /**
     * Gson leaves any field whose key is absent at its Java default, so any of these strings may
     * be null and isCancellable may be false.
     */
    private String status;
    private String bookingDate;
    /**
     * These permissions are kept as the text received, separate from the boolean isCancellable
     * below, and nothing here converts between them.
     */
    private String isClaimRefundAllowed;
    private String tripType;
    private String isCancellationAllowed;
    private String yatraPhoneNumber;
    private String yatraRef;
    private String bookingRef;
    private String bookingType;
    private String product;
    private String contactNumber;
    private String emailId;
    private boolean isCancellable;

    /**
     * The JSON key differs from the field name here: "fareBreakup" fills fareList, and the
     * annotated keys below also fill differently named fields, so renaming a field does not change
     * the key it reads.
     */
    @SerializedName("fareBreakup")
    private List<FareBreakup> fareList;

    @SerializedName("travellerDetails")
    private List<BusTravellerDetails> busTravellerDetails;

    @SerializedName("busCityNameMO")
    private List<BusCityNameMO> busCityNameMOs;

    @SerializedName("busDetails")
    private List<BusConfirmationDetails> busRetrieveList;

    @SerializedName("refundDetails")
    private RefundDetails refundDetails;

    /**
     * The framework finds this static field by its name to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<MyBookingBusDetailsResponse> CREATOR = new Creator<MyBookingBusDetailsResponse>() {
        @Override
        public MyBookingBusDetailsResponse createFromParcel(Parcel source) {
            return new MyBookingBusDetailsResponse(source);
        }

        @Override
        public MyBookingBusDetailsResponse[] newArray(int size) {
            return new MyBookingBusDetailsResponse[size];
        }
    };

    /**
     * Reads must follow the exact order of writeToParcel, which is not the order the fields are
     * declared in.
     */
    public MyBookingBusDetailsResponse(Parcel parcel) {
        // The Parcel must come from this class's writeToParcel, because a Parcel written any other
        // way reads back into shifted or garbled fields.
        this.bookingDate = parcel.readString();
        this.contactNumber = parcel.readString();
        this.bookingRef = parcel.readString();
        // readList needs an existing target list. A null list that was written therefore reads
        // back as an empty list.
        this.fareList = new ArrayList<>();
        // Each list of custom objects is read with its own element class's loader, so the elements
        // can be rebuilt.
        parcel.readList(fareList, FareBreakup.class.getClassLoader());
        this.status = parcel.readString();
        // writeParcelable stores the class name with the object, and a null refundDetails
        // round-trips as null.
        this.refundDetails = (RefundDetails) parcel.readParcelable(RefundDetails.class.getClassLoader());
        this.bookingType = parcel.readString();
        this.tripType = parcel.readString();
        this.isClaimRefundAllowed = parcel.readString();
        this.product = parcel.readString();
        this.yatraPhoneNumber = parcel.readString();
        this.yatraRef = parcel.readString();
        this.emailId = parcel.readString();
        this.busRetrieveList = new ArrayList<>();
        parcel.readList(busRetrieveList, BusConfirmationDetails.class.getClassLoader());
        this.isCancellationAllowed = parcel.readString();
        this.busCityNameMOs = new ArrayList<>();
        parcel.readList(busCityNameMOs, BusCityNameMO.class.getClassLoader());
        this.busTravellerDetails = new ArrayList<>();
        parcel.readList(busTravellerDetails, BusTravellerDetails.class.getClassLoader());
        // Any non-zero byte reads as true, and writeToParcel stores only 1 or 0.
        this.isCancellable = parcel.readByte() != 0;
    }

    /**
     * writeList writes each element together with its type, so every element of the four lists
     * must be a type a Parcel can write, such as a Parcelable; otherwise the write throws.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bookingDate);
        dest.writeString(this.contactNumber);
        dest.writeString(this.bookingRef);
        dest.writeList(this.fareList);
        dest.writeString(this.status);
        // Flag 0 means no special write flags for the nested refund details.
        dest.writeParcelable(this.refundDetails, 0);
        dest.writeString(this.bookingType);
        dest.writeString(this.tripType);
        dest.writeString(this.isClaimRefundAllowed);
        dest.writeString(this.product);
        dest.writeString(this.yatraPhoneNumber);
        dest.writeString(this.yatraRef);
        dest.writeString(this.emailId);
        dest.writeList(this.busRetrieveList);
        dest.writeString(this.isCancellationAllowed);
        dest.writeList(this.busCityNameMOs);
        dest.writeList(this.busTravellerDetails);
        dest.writeByte((byte) (this.isCancellable ? 1 : 0));
    }

    /**
     * No-arg constructor, used when the object is built field by field.
     */
    public MyBookingBusDetailsResponse() {
    }

    @Override
    public int describeContents() {
        // A value of 0 declares that the parcelled form holds no file descriptors.
        return 0;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public String getBookingRef() {
        return bookingRef;
    }

    public String getBookingType() {
        return bookingType;
    }

    /**
     * The list getters return the stored lists themselves, so a caller's change alters this
     * object. After unparcelling a list is never null, but after Gson a list is null when its key
     * was absent.
     */
    public List<BusCityNameMO> getBusCityNameMOs() {
        return busCityNameMOs;
    }

    public List<BusConfirmationDetails> getBusRetrieveList() {
        return busRetrieveList;
    }

    public List<BusTravellerDetails> getBusTravellerDetails() {
        return busTravellerDetails;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getEmailId() {
        return emailId;
    }

    public List<FareBreakup> getFareList() {
        return fareList;
    }

    public String getIsCancellationAllowed() {
        return isCancellationAllowed;
    }

    public String getIsClaimRefundAllowed() {
        return isClaimRefundAllowed;
    }

    public String getProduct() {
        return product;
    }

    public RefundDetails getRefundDetail() {
        return refundDetails;
    }

    @Override
    public RequestCodes getRequestCode() {
        // This always returns null, because no request code is stored and setRequestCode discards
        // its argument.
        return null;
    }

    @Override
    public void setRequestCode(RequestCodes RequestCodes) {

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

    public boolean isCancellable() {
        return isCancellable;
    }

    /**
     * None of these setters checks or converts its value, so null or any text is stored as given
     * and parcelled that way.
     */
    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setBookingRef(String bookingRef) {
        this.bookingRef = bookingRef;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    /**
     * The given list is stored itself, not a copy, and a later writeToParcel writes whatever the
     * list holds at that time.
     */
    public void setBusCityNameMOs(List<BusCityNameMO> busCityNameMOs) {
        this.busCityNameMOs = busCityNameMOs;
    }

    public void setBusRetrieveList(List<BusConfirmationDetails> busRetrieveList) {
        this.busRetrieveList = busRetrieveList;
    }

    public void setBusTravellerDetails(List<BusTravellerDetails> busTravellerDetails) {
        this.busTravellerDetails = busTravellerDetails;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFareList(List<FareBreakup> fareList) {
        this.fareList = fareList;
    }

    /**
     * This sets only the boolean flag, and the text fields isCancellationAllowed and
     * isClaimRefundAllowed are set separately.
     */
    public void setIsCancellable(boolean isCancellable) {
        this.isCancellable = isCancellable;
    }

    public void setIsCancellationAllowed(String isCancellationAllowed) {
        this.isCancellationAllowed = isCancellationAllowed;
    }

    public void setIsClaimRefundAllowed(String isClaimRefundAllowed) {
        this.isClaimRefundAllowed = isClaimRefundAllowed;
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
}
