package com.zalritro.appcommons.domains.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.wearappcommon.domain.BookingMOsForBusTripList;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the model class which contain the trip history of a user.
 * 
 */
public class AllTripsList implements Parcelable,Responsible {

	/** The category. */
	@Expose
	@SerializedName("category")
	private String category;

	/** The status. */
	@SerializedName("status")
	private String status;

	/** The product type. */
	@SerializedName("productType")
	private String productType;

	/** The super pnr. */
	@SerializedName("pnr")
	private String superPnr;

	/** The reference no. */
	@SerializedName("referenceNo")
	private String referenceNo;

	/** The travel date. */
	@SerializedName("travelDate")
	private String travelDate;

	/** The miles. */
	@SerializedName("miles")
	private String miles;
	
	/**
	 * isReturn is text, not a boolean, and is taken as the server sends it.
	 */
	@SerializedName("isReturn")
	private String isReturn;
	
	/**
	 * @return the isCompleted
	 */
	public String getIsCompleted() {
		return isCompleted;
	}

	/**
	 * @param isCompleted the isCompleted to set
	 */
	public void setIsCompleted(String isCompleted) {
		this.isCompleted = isCompleted;
	}

	/** The tripTime */
	@Expose
	@SerializedName("deptTimeinMsec")
	private long tripTime;

	/**
	 * @param tripTime the tripTime to set
	 */
	public void setTripTime(long tripTime) {
		// tripTime is read from the "deptTimeinMsec" key and is not carried through the parcel.
		this.tripTime = tripTime;
	}

	/**
	 * @return tripTime
	 */
	public long getTripTime() {
		return this.tripTime;
	}
	
	/**
	 * Gets the is return flag.
	 * 
	 * @return the is return flag
	 */
	public String getIsReturn() {
		return isReturn;
	}
	
	/**
	 * True for productType "cabs_p2p", or for "car" when carTripType is "p2p". Both fields must be
	 * non-null, so a "cabs_p2p" trip with a null carTripType still returns false. The comparisons
	 * are case-sensitive.
	 */
	public boolean isP2P() {
		if (this.productType != null && this.carTripType != null) {
			if (this.productType.equals("cabs_p2p")) {
				return true;
			} else if (this.productType.equals("car") && this.carTripType.equals("p2p")) {
				return true;
			}
		}

		return false;
	}
	
	public void setIsReturn(String isReturn) {
		this.isReturn = isReturn;
	}

	/** The pickup location. */

	@Expose
	@SerializedName("pickupLocation")
	private String pickupLocation;

	/** The drop off location. */
	@Expose
	@SerializedName("dropoffLocation")
	private String dropoffLocation;

	/** The superPNR. */
	@SerializedName("superPNR")
	private String superPNR;

	/** The companyId */
	@SerializedName("companyId")
	private String companyId;

	/** The rentalPackage. */
	@SerializedName("rentalPackage")
	private String rentalPackage;

	/**
	 * @return the companyId
	 */
	public String getCompanyId() {
		return companyId;
	}

	/**
	 * @param companyId the companyId to set
	 */
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	/**
	 * @return the rentalPackage
	 */
	public String getRentalPackage() {
		return rentalPackage;
	}

	/**
	 * @param rentalPackage the rentalPackage to set
	 */
	public void setRentalPackage(String rentalPackage) {
		this.rentalPackage = rentalPackage;
	}

	/**
	 * @return the superPNR
	 */
	public String getSuperPNR() {
		return superPNR;
	}

	/**
	 * @param superPNR the superPNR to set
	 */
	public void setSuperPNR(String superPNR) {
		this.superPNR = superPNR;
	}

	/** The origin. */
	@SerializedName("origin")
	private String origin;

	/** The destination. */
	@SerializedName("destination")
	private String destination;
	
	/** The START DATE. */
	@SerializedName("startDate")
	private String startDate;

	/** The END DATE. */
	@SerializedName("endDate")
	private String endDate;

	/** The HOTEL NAME. */
	@SerializedName("hotelName")
	private String hotelName;
	
	/** The CITY. */
	@SerializedName("city")
	private String city;
	
	/** The IsRefundable. */
	@SerializedName("isRefundable")
	private String isRefundable;

	@SerializedName("isCompleted")
	private String isCompleted;
	
	@SerializedName("bookingRef")
	private String bookingRef;

    /**
     * Filled from the "bookingMOs" key. It can be null on an instance built by Gson or by hand.
     */
    @SerializedName("bookingMOs")
    private List<BookingMOsForBusTripList> bookingMOsForBusTripList;

    @SerializedName("tripType")
	private String tripType;

	@SerializedName("carTripType")
	private String carTripType;
	
	@SerializedName("bookingId")
	private String bookingId;
	
	@SerializedName("activityId")
	private String activityId;
	
	@SerializedName("bookingDate")
	private String bookingDate;
	
	@SerializedName("productName")
	private String productName;
	
	@SerializedName("checkInDate")
	private String checkInDate;
	
	@SerializedName("checkOutDate")
	private String checkOutDate;
	
	@SerializedName("tripDate")
	private String tripDate;
	
	@SerializedName("viaCities")
	private String viaCities;
	
	@SerializedName("bookingType")
	private String bookingType;
	
	private boolean isSelected;
	
	/**
	 * @return the bookingId
	 */
	public String getBookingId() {
		return bookingId;
	}
	
	/**
	 * @param bookingId the bookingId to set
	 */
	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}
	
	/**
	 * @return the activityId
	 */
	public String getActivityId() {
		return activityId;
	}
	
	/**
	 * @param activityId the activityId to set
	 */
	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
	
	/**
	 * @return the productName
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * @param productName the productName to set
	 */
	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * @return the bookingDate
	 */
	public String getBookingDate() {
		return bookingDate;
	}
	
	/**
	 * @param bookingDate the bookingDate to set
	 */
	public void setBookingDate(String bookingDate) {
		this.bookingDate = bookingDate;
	}
	
	/**
	 * @return the checkInDate
	 */
	public String getCheckInDate() {
		return checkInDate;
	}
	
	/**
	 * @param checIndate the checkInDate to set
	 */
	public void setCheckInDate(String checIndate) {
		this.checkInDate = checIndate;
	}
	
	/**
	 * @return the checkOutDate
	 */
	public String getCheckOutDate() {
		return checkOutDate;
	}
	
	/**
	 * @param checkOutDate the checkOutDate to set
	 */
	public void setCheckOutDate(String checkOutDate) {
		this.checkOutDate = checkOutDate;
	}
	
	/**
	 * @return the tripDate
	 */
	public String getTripDate() {
		return tripDate;
	}
	
	/**
	 * @param tripDate the tripDate to set
	 */
	public void setTripDate(String tripDate) {
		this.tripDate = tripDate;
	}
	
	/**
	 * @return the viaCities
	 */
	public String getViaCities() {
		return viaCities;
	}
	
	/**
	 * @param viaCities the viaCities to set
	 */
	public void setViaCities(String viaCities) {
		this.viaCities = viaCities;
	}
	
	/**
	 * @return the bookingType
	 */
	public String getBookingType() {
		return bookingType;
	}
	
	/**
	 * @param bookingType the bookingType to set
	 */
	public void setBookingType(String bookingType) {
		this.bookingType = bookingType;
	}
	
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param logo the title to set
	 */
	public void setTitle(String logo) {
		this.title = logo;
	}

	@SerializedName("title")
	private String title;
	
	/**
	 * Gets the origin.
	 * 
	 * @return the origin
	 */
	public String getOrigin() {
		return origin;
	}

	/**
	 * Gets the destination.
	 * 
	 * @return the destination
	 */
	public String getDestination() {
		return destination;
	}

	/**
	 * Sets the destination.
	 * 
	 * @param destination
	 *            the new destination
	 */
	public void setDestination(String destination) {
		this.destination = destination;
	}

	/**
	 * Sets the origin.
	 * 
	 * @param origin
	 *            the new origin
	 */
	public void setOrigin(String origin) {
		this.origin = origin;
	}

	/**
	 * Checks if is selected.
	 * 
	 * @return true, if is selected
	 */
	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * Sets the selected.
	 * 
	 * @param select
	 *            the new selected
	 */
	public void setSelected(boolean select) {
		this.isSelected = select;
	}

	/**
	 * No file descriptors are written, so there are no special contents to report.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order here must match the read order in AllTripsList(Parcel) field for field.
	 * Moving or inserting one line shifts every later value. Only the fields written here cross
	 * the parcel. category, status, referenceNo, miles, isReturn, tripTime, pickupLocation,
	 * dropoffLocation, companyId, bookingDate, checkInDate, checkOutDate, bookingType and
	 * isSelected come back as null, 0 or false.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// superPnr (key "pnr") and superPNR (key "superPNR") are separate fields, and each has its
		// own slot in the parcel.
		dest.writeString(superPnr);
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
		// writeList records each element's type along with its value. The matching readList
		// therefore needs a class loader that can resolve BookingMOsForBusTripList.
		dest.writeList(bookingMOsForBusTripList);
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
	}

    /**
     * Parcelable requires this creator. It builds each entry through the Parcel constructor.
     */
    public static final Parcelable.Creator<AllTripsList> CREATOR = new Parcelable.Creator<AllTripsList>() {
		
		@Override
		public AllTripsList[] newArray(int size) {
			
			return new AllTripsList[size];
		}
		
		@Override
		public AllTripsList createFromParcel(Parcel source) {
			
			return new AllTripsList(source);
		}
	};

	/**
	 * Reads in exactly the order writeToParcel writes. The fields that writeToParcel skips keep
	 * their defaults.
	 */
	public AllTripsList(Parcel in) {
		
		superPnr = in.readString();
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
        // A fresh list is created first because readList appends into the list it is given instead
        // of returning one. The list is therefore never null after unparcelling.
        this.bookingMOsForBusTripList = new ArrayList<BookingMOsForBusTripList>();
        in.readList(this.bookingMOsForBusTripList,BookingMOsForBusTripList.class.getClassLoader());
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
	}

	/**
	 * No-argument constructor for Gson and manual construction. All fields start null, 0 or false.
	 */
	public AllTripsList() {}

	public String getPickupLocation() {
		return pickupLocation;
	}

	public String getDropoffLocation() {
		return dropoffLocation;
	}

	public String getCarTripType() {
		return carTripType;
	}

	public String getStatus() {
		return status;
	}

	public String getSuperPnr() {
		return superPnr;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getHotelName() {
		return hotelName;
	}

	public String getCity() {
		return city;
	}
	
	/**
	 * getter method for isRefundable.
	 * @return the isRefundable
	 */
	public String getIsRefundable() {
		return isRefundable;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public String getMiles() {
		return miles;
	}

	public String getProductType() {
		return productType;
	}

	public String getTravelDate() {
		return travelDate;
	}

	public String getTripType() {
		return tripType;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setSuperPnr(String superPnr) {
		this.superPnr = superPnr;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	public void setCarTripType(String carTripType) {
		this.carTripType = carTripType;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public void setTravelDate(String travelDate) {
		this.travelDate = travelDate;
	}

	public void setMiles(String miles) {
		this.miles = miles;
	}

	public void setIsRefundable(String isRefundable) {
		this.isRefundable = isRefundable;
	}

	public void setPickupLocation(String pickupLocation) {
		this.pickupLocation = pickupLocation;
	}

	public void setDropoffLocation(String dropoffLocation) {
		this.dropoffLocation = dropoffLocation;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public void setCity(String city) {
		this.city = city;
	}

    public String getBookingRef() {
        return bookingRef;
    }

    public void setBookingRef(String bookingRef) {
        this.bookingRef = bookingRef;
    }

    public List<BookingMOsForBusTripList> getBookingMOsForBusTripList() {
        return bookingMOsForBusTripList;
    }

    public void setBookingMOsForBusTripList(List<BookingMOsForBusTripList> bookingMOsForBusTripList) {
        this.bookingMOsForBusTripList = bookingMOsForBusTripList;
    }

	/**
	 * Trip entries carry no request code. This always returns null, and setRequestCode ignores its
	 * argument.
	 */
	@Override
	public RequestCodes getRequestCode() {
		return null;
	}

	@Override
	public void setRequestCode(RequestCodes requestCode) {

	}
}
