/*
 * Holds one booking from a trip list. Gson fills its fields from the JSON keys named in
 * @SerializedName, and Android's Parcelable machinery copies it between components through
 * writeToParcel, the Parcel constructor and CREATOR. The Parcel constructor reads values back in
 * exactly the order writeToParcel writes them, so the two must always change together. Only fields
 * that both methods name survive a parcel round trip; the rest come back as null, false or 0. The
 * isLOB methods classify the booking from productType, carTripType and category without changing
 * any state.
 */
package com.zalritro.toolkit.domains.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;

import java.util.ArrayList;
import java.util.List;

public class AllTripsList implements Parcelable, Responsible {

    /**
     * A flag held only in memory: it is not written to the parcel, so a copy made through CREATOR
     * always starts with false.
     */
    private boolean isSelected;

    @Expose
    @SerializedName("category")
    private String category;

    /**
     * Bound to the JSON key superPNR, and distinct from superPnr further down, which is bound to
     * the key pnr; both are parcelled as separate strings, superPnr first and superPNR eleventh.
     */
    @SerializedName("superPNR")
    private String superPNR;

    @SerializedName("productType")
    private String productType;

    @SerializedName("hotelName")
    private String hotelName;

    @SerializedName("city")
    private String city;

    @SerializedName("companyId")
    private String companyId;

    @SerializedName("referenceNo")
    private String referenceNo;

    @SerializedName("bookingType")
    private String bookingType;

    @SerializedName("status")
    private String status;

    @SerializedName("bookingDate")
    private String bookingDate;

    @SerializedName("miles")
    private String miles;

    @SerializedName("checkInDate")
    private String checkInDate;

    @SerializedName("checkOutDate")
    private String checkOutDate;

    /**
     * isReturn, isRefundable and isCompleted keep the raw JSON text rather than a boolean, so any
     * test on them is a string comparison.
     */
    @SerializedName("isReturn")
    private String isReturn;

    @SerializedName("origin")
    private String origin;

    @SerializedName("destination")
    private String destination;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("endDate")
    private String endDate;

    /**
     * Takes the JSON key pnr; getSuperPnr and getSuperPNR return different fields, so pick the one
     * that matches the key wanted.
     */
    @SerializedName("pnr")
    private String superPnr;

    @SerializedName("bookingId")
    private String bookingId;

    @SerializedName("isRefundable")
    private String isRefundable;

    @SerializedName("bookingRef")
    private String bookingRef;

    @SerializedName("bookingMOs")
    private List<BookingMOsForBusTripList> bookingMOsForBusTripList;

    @SerializedName("tripType")
    private String tripType;

    @SerializedName("carTripType")
    private String carTripType;

    @SerializedName("travelDate")
    private String travelDate;

    @SerializedName("productName")
    private String productName;

    @SerializedName("isCompleted")
    private String isCompleted;

    @SerializedName("viaCities")
    private String viaCities;

    @SerializedName("rentalPackage")
    private String rentalPackage;

    @SerializedName("activityId")
    private String activityId;

    @SerializedName("tripDate")
    private String tripDate;

    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("pickupLocation")
    private String pickupLocation;

    @Expose
    @SerializedName("dropoffLocation")
    private String dropoffLocation;

    /**
     * Filled from the JSON key deptTimeinMsec; it stays 0 when that key is absent, and it is not
     * parcelled, so a parcelled copy also reads 0.
     */
    @Expose
    @SerializedName("deptTimeinMsec")
    private long tripTime;

    /**
     * Gson uses this no-argument constructor when it builds an instance from JSON, and then sets
     * fields directly.
     */
    public AllTripsList() {
        super();
    }

    // Parcelling part

    public AllTripsList(Parcel parcel) {
        // Reads 23 values, 22 strings and one list, in the same sequence writeToParcel writes
        // them; a mismatch shifts every later value into the wrong field without any error.
        this.superPnr = parcel.readString();
        this.origin = parcel.readString();
        this.destination = parcel.readString();
        this.startDate = parcel.readString();
        this.endDate = parcel.readString();
        this.productType = parcel.readString();
        this.hotelName = parcel.readString();
        this.city = parcel.readString();
        this.isRefundable = parcel.readString();
        this.bookingRef = parcel.readString();
        this.superPNR = parcel.readString();
        // readList appends into an existing list, so one is created first; the class loader lets
        // the parcel find BookingMOsForBusTripList's CREATOR for each element. A null list written
        // by writeList reads back here as an empty list.
        this.bookingMOsForBusTripList = new ArrayList<BookingMOsForBusTripList>();
        parcel.readList(this.bookingMOsForBusTripList,
                BookingMOsForBusTripList.class.getClassLoader());
        this.tripType = parcel.readString();
        this.carTripType = parcel.readString();
        this.travelDate = parcel.readString();

        this.productName = parcel.readString();
        this.isCompleted = parcel.readString();

        this.viaCities = parcel.readString();

        this.rentalPackage = parcel.readString();
        this.activityId = parcel.readString();
        this.title= parcel.readString();
        this.tripDate = parcel.readString();

        this.bookingId = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout: a field added here must be read at the same position
        // in the Parcel constructor. flags is not consulted.
        dest.writeString(this.superPnr);
        dest.writeString(this.origin);
        dest.writeString(this.destination);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.productType);
        dest.writeString(this.hotelName);
        dest.writeString(this.city);
        dest.writeString(this.isRefundable);
        dest.writeString(this.bookingRef);
        dest.writeString(this.superPNR);
        // writeList records the size and then each element as a Parcelable, which is why the
        // list's element type must implement Parcelable.
        dest.writeList(this.bookingMOsForBusTripList);
        dest.writeString(this.tripType);
        dest.writeString(this.carTripType);
        dest.writeString(this.travelDate);

        dest.writeString(this.productName);
        dest.writeString(this.isCompleted);

        dest.writeString(this.viaCities);

        dest.writeString(this.rentalPackage);
        dest.writeString(this.activityId);
        dest.writeString(this.title);
        dest.writeString(this.tripDate);

        dest.writeString(this.bookingId);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by its name CREATOR when it unmarshals the object; newArray
     * supplies typed arrays for parcelled arrays of trips.
     */
    public static final Parcelable.Creator<AllTripsList> CREATOR = new Parcelable.Creator<AllTripsList>() {
        @Override
        public AllTripsList createFromParcel(Parcel source) {
            return new AllTripsList(source);
        }

        @Override
        public AllTripsList[] newArray(int size) {
            return new AllTripsList[size];
        }
    };

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public String getSuperPnr() {
        return superPnr;
    }

    public void setSuperPnr(String superPnr) {
        this.superPnr = superPnr;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * @return the productType
     */
    public String getProductType() {
        return productType;
    }

    /**
     * @param productType the productType to set
     */
    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * @return the hotelName
     */
    public String getHotelName() {
        return hotelName;
    }

    /**
     * @param hotelName the hotelName to set
     */
    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    /**
     * @return the city
     */
    public String getCity() {
        return city;
    }

    /**
     * @param city the city to set
     */
    public void setCity(String city) {
        this.city = city;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMiles() {
        return miles;
    }

    public void setMiles(String miles) {
        this.miles = miles;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getIsRefundable() {
        return isRefundable;
    }

    public void setIsRefundable(String isRefundable) {
        this.isRefundable = isRefundable;
    }

    public String getBookingRef() {
        return bookingRef;
    }

    public void setBookingRef(String bookingRef) {
        this.bookingRef = bookingRef;
    }

    public String getSuperPNR() {
        return superPNR;
    }

    public void setSuperPNR(String superPNR) {
        this.superPNR = superPNR;
    }

    public List<BookingMOsForBusTripList> getBookingMOsForBusTripList() {
        return bookingMOsForBusTripList;
    }

    public void setBookingMOsForBusTripList(
            List<BookingMOsForBusTripList> bookingMOsForBusTripList) {
        this.bookingMOsForBusTripList = bookingMOsForBusTripList;
    }

    public String getCarTripType() {
        return carTripType;
    }

    public void setCarTripType(String carTripType) {
        this.carTripType = carTripType;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(String isCompleted) {
        this.isCompleted = isCompleted;
    }

    public String getViaCities() {
        return viaCities;
    }

    public void setViaCities(String viaCities) {
        this.viaCities = viaCities;
    }

    public String getRentalPackage() {
        return rentalPackage;
    }

    public void setRentalPackage(String rentalPackage) {
        this.rentalPackage = rentalPackage;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getTripDate() {
        return tripDate;
    }

    public void setTripDate(String tripDate) {
        this.tripDate = tripDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setRequestCode(RequestCodes responseCode) {

    }

    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPickupLocation() {
        return pickupLocation;
    }

    public void setPickupLocation(String pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public String getDropoffLocation() {
        return dropoffLocation;
    }

    public void setDropoffLocation(String dropoffLocation) {
        this.dropoffLocation = dropoffLocation;
    }

    public long getTripTime() {
        return tripTime;
    }

    public void setTripTime(long tripTime) {
        this.tripTime = tripTime;
    }

    /**
     * Returns true when productType is "cabs_p2p", or when it is "car" and carTripType is "p2p".
     * Both productType and carTripType must be non-null before either string is compared, and the
     * comparisons are case-sensitive, so "CAR" with "p2p" gives false.
     */
    public boolean isLOBP2P(){
        if (this.productType != null && this.carTripType != null) {
            if(this.productType.equals("cabs_p2p") || (this.productType.equals("car")
                    && this.carTripType.equals("p2p")))
                return true;
        }

        return false;
    }

    public boolean isLOBAuto(){
        // Compares ignoring case, so a category of "AUTO" or "Auto" also returns true; a null
        // category returns false.
        if (this.category != null) {
            return this.category.equalsIgnoreCase("auto");
        }

        return false;
    }

    public boolean isLOBCab(){
        // An exact, case-sensitive match on "car" that ignores carTripType, so a booking with
        // productType "car" and carTripType "p2p" is true here and in isLOBP2P alike.
        if (this.productType != null) {
            return this.productType.equals("car");
        }

        return false;
    }
}
