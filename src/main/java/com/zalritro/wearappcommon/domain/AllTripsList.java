/*
 * Holds one trip-list entry that Gson decodes by the keys in its @SerializedName annotations, and
 * carries it between Android components as a Parcelable. Only the 24 fields from pnr through
 * webViewUrl cross a Parcel: writeToParcel writes them in a fixed order, and the Parcel
 * constructor reads them back in that same order. The nested bookingMOs list goes through
 * BookingMOsForBusTripList's own Parcel code. A few predicates (isP2PCab, isSelfDrive, isCar,
 * isShuttle, isAutoCategory) classify the entry by comparing productType, carTripType or category
 * with fixed strings. The remaining members are mostly plain getters and setters with no checks.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllTripsList implements Parcelable, Serializable {
    /**
     * Starts as the empty string rather than null. Gson builds the object through the public
     * no-arg constructor, so this default stays when the key is absent, though an explicit JSON
     * null replaces it. The Parcel constructor also runs this initializer and never parcels this
     * field, so a rebuilt object always has "" here.
     */
    @SerializedName("bookingCategory")
    String bookingCategory = "";
    @SerializedName("pnr")
    private String pnr;
    @SerializedName("origin")
    private String origin;
    @SerializedName("destination")
    private String destination;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("productType")
    private String productType;
    @SerializedName("hotelName")
    private String hotelName;
    @SerializedName("city")
    private String city;
    /**
     * Kept as the raw JSON string rather than a boolean, so callers compare text; isCompleted and
     * isReturn work the same way.
     */
    @SerializedName("isRefundable")
    private String isRefundable;
    @SerializedName("bookingRef")
    private String bookingRef;
    @SerializedName("superPNR")
    private String superPNR;
    /**
     * Each element of the JSON array is decoded through BookingMOsForBusTripList's annotations.
     * Gson leaves this null when the key is absent, but it is never null after the Parcel
     * constructor.
     */
    @SerializedName("bookingMOs")
    private List<BookingMOsForBusTripList> bookingMOs;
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
    @SerializedName("title")
    private String title;
    @SerializedName("tripDate")
    private String tripDate;
    @SerializedName("bookingId")
    private String bookingId;
    @SerializedName("webViewUrl")
    private String webViewUrl;
    /**
     * This key starts with a capital letter, and Gson matches it only with that exact spelling;
     * RideType below is the same. Neither this field nor any declared after it is written to the
     * Parcel, so a rebuilt object has them at null, 0 or false.
     */
    @SerializedName("RideValidity")
    private String rideValidity;
    @SerializedName("status")
    private String status;
    @SerializedName("supplierName")
    private String supplierName;

    @SerializedName("bookingDate")
    private String bookingDate;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("pickupLocation")
    private String pickupLocation;
    @Expose
    @SerializedName("dropoffLocation")
    private String dropoffLocation;
    /**
     * A primitive long, so a missing key leaves 0 and callers cannot tell an absent value from
     * zero.
     */
    @Expose
    @SerializedName("deptTimeinMsec")
    private long deptTime;
    @SerializedName("RideType")
    private String rideType;
    @SerializedName("carProviderName")
    private String carProviderName;
    @SerializedName("referenceNo")
    private String referenceNo;
    @SerializedName("companyId")
    private String companyId;
    @SerializedName("miles")
    private String miles;
    @SerializedName("bookingType")
    private String bookingType;
    @SerializedName("isReturn")
    private String isReturn;
    @SerializedName("checkInDate")
    private String checkInDate;
    @SerializedName("checkOutDate")
    private String checkOutDate;
    @SerializedName("emailId")
    String emailId;

    /**
     * Primitive booleans read false when their key is absent.
     */
    @SerializedName("isFreeCancellationProduct")
    private boolean isFreeCancellationProduct;


    @SerializedName("redirectToWebView")
    private boolean redirectToWebView;
    private boolean valid;

    /**
     * Every field starts at its Java default except bookingCategory, both for Gson and for callers
     * that fill the object through setters.
     */
    public AllTripsList() {
    }

    /**
     * True for product type "cabs_p2p", or for "car" with car trip type "p2p", and both matches
     * are case-sensitive. A "cabs_p2p" entry needs no car trip type; a null product type gives
     * false.
     */
    public boolean isP2PCab() {
        if (this.getProductType() != null) {
            if (this.getProductType().equals("cabs_p2p"))
                return true;
            if (this.getProductType().equals("car") && "p2p".equals(this.getCarTripType()))
                return true;
        }
        return false;
    }

    /**
     * Needs productType exactly "car" and carTripType exactly "SelfDrive", both matched
     * case-sensitively, so "car" with a null or "selfdrive" carTripType gives false. The first
     * null check keeps the equals call from throwing.
     */
    public boolean isSelfDrive() {
        if (getProductType() == null) {
            return false;
        }
        /*In case product type car and subtype if self drive*/
        if (getProductType().equals("car") && getCarTripType() != null && getCarTripType().equals("SelfDrive"))
            return true;
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pnr);
        dest.writeString(origin);
        dest.writeString(destination);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(productType);
        dest.writeString(hotelName);
        dest.writeString(city);
        dest.writeString(isRefundable);
        dest.writeString(bookingRef);
        dest.writeString(superPNR);
        dest.writeList(bookingMOs);
        dest.writeString(tripType);
        dest.writeString(carTripType);
        dest.writeString(travelDate);
        dest.writeString(productName);
        dest.writeString(isCompleted);
        dest.writeString(viaCities);
        dest.writeString(rentalPackage);
        dest.writeString(activityId);
        dest.writeString(title);
        dest.writeString(tripDate);
        dest.writeString(bookingId);
        dest.writeString(webViewUrl);
    }

    /**
     * Android looks up this public static field by the name CREATOR when it unparcels an
     * AllTripsList; newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<AllTripsList> CREATOR = new Parcelable.Creator<AllTripsList>() {
        @Override
        public AllTripsList createFromParcel(Parcel in) {
            return new AllTripsList(in);
        }

        @Override
        public AllTripsList[] newArray(int size) {
            return new AllTripsList[size];
        }
    };

    /**
     * Field initializers run before this body, so bookingCategory is "" and every field that is
     * not parcelled is at its Java default.
     */
    public AllTripsList(Parcel in) {
        pnr = in.readString();
        origin = in.readString();
        destination = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        productType = in.readString();
        hotelName = in.readString();
        city = in.readString();
        isRefundable = in.readString();
        bookingRef = in.readString();
        superPNR = in.readString();
        // The list is created before readList fills it, so bookingMOs is never null after this
        // constructor. The class loader lets readList resolve the class name that writeList
        // stored.
        bookingMOs = new ArrayList<>();
        in.readList(bookingMOs, BookingMOsForBusTripList.class.getClassLoader());
        tripType = in.readString();
        carTripType = in.readString();
        travelDate = in.readString();
        productName = in.readString();
        isCompleted = in.readString();
        viaCities = in.readString();
        rentalPackage = in.readString();
        activityId = in.readString();
        title = in.readString();
        tripDate = in.readString();
        bookingId = in.readString();
        webViewUrl = in.readString();
    }

    public String getProductType() {
        return productType;
    }

    public void setRedirectToWebView(boolean redirectToWebView) {
        this.redirectToWebView = redirectToWebView;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getRentalPackage() {
        return rentalPackage;
    }

    public void setRentalPackage(String rentalPackage) {
        this.rentalPackage = rentalPackage;
    }

    public String getRideType() {
        return rideType;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getRideValidity() {
        return rideValidity;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setSuperPNR(String superPNR) {
        this.superPNR = superPNR;
    }

    public String getSuperPNR() {
        return superPNR;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getPnr() {
        return pnr;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTripDate(String tripDate) {
        this.tripDate = tripDate;
    }

    public String getTripDate() {
        return tripDate;
    }

    public void setDeptTime(long deptTime) {
        this.deptTime = deptTime;
    }

    public long getDeptTime() {
        return deptTime;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getTripType() {
        return tripType;
    }

    public void setViaCities(String viaCities) {
        this.viaCities = viaCities;
    }

    public String getViaCities() {
        return viaCities;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public boolean isFreeCancellationProduct() {
        return isFreeCancellationProduct;
    }

    /**
     * Matches case-insensitively, so "AUTO" and "Auto" both count; a null category gives false.
     */
    public boolean isAutoCategory() {
        return category != null && category.equalsIgnoreCase("auto");
    }

    /**
     * Matches case-sensitively, unlike isShuttle and isAutoCategory, so "Car" gives false.
     */
    public boolean isCar() {
        return productType != null && productType.equals("car");
    }

    public boolean isDefaultFalse() {
        return false;
    }

    public boolean isRedirectToWebView() {
        return redirectToWebView;
    }

    public boolean isValid() {
        return valid;
    }
    /**
     * Matches productType alone, ignoring case; a null productType gives false.
     */
    public boolean isShuttle( ) {
        return  productType != null && productType.equalsIgnoreCase("shuttle");
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getBookingCategory() {
        return bookingCategory;
    }

    public void setBookingCategory(String bookingCategory) {
        this.bookingCategory = bookingCategory;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public List<BookingMOsForBusTripList> getBookingMOs() {
        return bookingMOs;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through this
     * object and through the next writeToParcel.
     */
    public void setBookingMOs(List<BookingMOsForBusTripList> bookingMOs) {
        this.bookingMOs = bookingMOs;
    }

    public String getBookingRef() {
        return bookingRef;
    }

    public void setBookingRef(String bookingRef) {
        this.bookingRef = bookingRef;
    }

    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public String getCarProviderName() {
        return carProviderName;
    }

    public void setCarTripType(String carTripType) {
        this.carTripType = carTripType;
    }

    public String getCarTripType() {
        return carTripType;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDestination() {
        return destination;
    }

    public void setDropoffLocation(String dropoffLocation) {
        this.dropoffLocation = dropoffLocation;
    }

    public String getDropoffLocation() {
        return dropoffLocation;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setIsCompleted(String isCompleted) {
        this.isCompleted = isCompleted;
    }

    public String getIsCompleted() {
        return isCompleted;
    }

    public void setIsRefundable(String isRefundable) {
        this.isRefundable = isRefundable;
    }

    public String getIsRefundable() {
        return isRefundable;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public void setMiles(String miles) {
        this.miles = miles;
    }

    public String getMiles() {
        return miles;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOrigin() {
        return origin;
    }

    public void setPickupLocation(String pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public String getPickupLocation() {
        return pickupLocation;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * isP2PCab, isSelfDrive, isCar and isShuttle read this field on every call, so changing it
     * changes what they return.
     */
    public void setProductType(String productType) {
        this.productType = productType;
    }


}
