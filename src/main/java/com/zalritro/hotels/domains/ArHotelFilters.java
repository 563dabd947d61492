/*
 * Holds a hotel search filter selection (two rating lists, an amenity id list, four price indices,
 * four service flags and a hotel name) and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order: three
 * integer lists, four price ints, four flag bytes, then the name. CREATOR hands the constructor to
 * Android when it rebuilds the object. The twenty further amenity booleans are plain get/set state
 * only, so a copy rebuilt by CREATOR has them all false. Getters return the live lists, so callers
 * that edit them change this object.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ArHotelFilters implements Parcelable {
	
	/**
	 * Both constructors create these three lists empty, but the setters can swap in any list the
	 * caller holds.
	 */
	private ArrayList<Integer> tripAdvisorRatingList;
	private ArrayList<Integer> starRatingList;
	private ArrayList<Integer> hotelAmenities;
	/**
	 * All four indices default to 0, and nothing here checks that a start index is at or below its
	 * end index.
	 */
	private int startPriceIndex,endPriceIndex,startSelectedPriceIndex,endSelectedPriceIndex;
	/**
	 * Each of these four flags travels in the parcel as a single byte.
	 */
	private boolean isFreeCancellation,isFreeBreakfast,isFreeWifi,isSwimmingPool;
	/**
	 * May be null; writeString and readString carry a null through unchanged.
	 */
	private String hotelName;
	// Amenity flags; not written to the parcel
	private boolean isPoolsideBar,isSuitableForChildren,isNightClub,isAirportTransportationsFree,
	 isFullServiceHealthSpa,isBreakfastService,isBar,isSpaServicesOnsiteFree,
	 isHealthClub,isAirportTransportation,isRoomService,isFitnessCentre,
	 isLaundryFacilities,isJacuzzi,isParking,isWifi,isRestaurant,
	 isInternetAccess,isATM_Banking,isAirConditioner;
	
	/**
	 * The lists start empty so callers can add to them at once. The ints keep their default 0, the
	 * booleans false and hotelName null.
	 */
	public ArHotelFilters() {
		tripAdvisorRatingList = new ArrayList<Integer>();
		starRatingList = new ArrayList<Integer>();
		hotelAmenities = new ArrayList<Integer>();
	}
	
	@Override
	public int describeContents() {
		// No field holds a file descriptor, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This sequence is the parcel layout. A Parcel is read back by position, not by name, so
		// any field added, removed or reordered here must change the Parcel constructor the same
		// way.
		dest.writeList(tripAdvisorRatingList);
		dest.writeList(starRatingList);
		dest.writeList(hotelAmenities);
		dest.writeInt(startPriceIndex);
		dest.writeInt(endPriceIndex);
		dest.writeInt(startSelectedPriceIndex);
		dest.writeInt(endSelectedPriceIndex);
		// Encodes true as 1 and false as 0, the only values the constructor treats as true or
		// false.
		dest.writeByte((byte) (isFreeCancellation ? 1:0));
		dest.writeByte((byte) (isFreeBreakfast ? 1:0));
		dest.writeByte((byte) (isFreeWifi ? 1:0));
		dest.writeByte((byte) (isSwimmingPool ? 1:0));
		dest.writeString(hotelName);
	}
	
	/**
	 * Rebuilds the object by reading in exactly the order writeToParcel wrote. Each list is
	 * allocated before readList because readList adds into the list it is given. The Integer class
	 * loader lets the boxed elements be unparceled.
	 */
	public ArHotelFilters(Parcel dest) {
		tripAdvisorRatingList = new ArrayList<Integer>();
		dest.readList(tripAdvisorRatingList, Integer.class.getClassLoader());
		starRatingList = new ArrayList<Integer>();
		dest.readList(starRatingList, Integer.class.getClassLoader());
		hotelAmenities = new ArrayList<Integer>();
		dest.readList(hotelAmenities, Integer.class.getClassLoader());
		startPriceIndex = dest.readInt();
		endPriceIndex = dest.readInt();
		startSelectedPriceIndex = dest.readInt();
		endSelectedPriceIndex = dest.readInt();
		// Only a byte equal to 1 gives true, so any other value reads as false.
		isFreeCancellation = dest.readByte()==1;
		isFreeBreakfast = dest.readByte()==1;
		isFreeWifi = dest.readByte()==1;
		isSwimmingPool = dest.readByte()==1;
		hotelName = dest.readString();
	}
	
	/**
	 * Android looks up this public static field by the name CREATOR to rebuild instances, and
	 * createFromParcel simply delegates to the Parcel constructor.
	 */
	public static final Creator<ArHotelFilters> CREATOR = new Creator<ArHotelFilters>() {
		
		@Override
		public ArHotelFilters[] newArray(int size) {
			// The array holds size null slots; Android fills them when it unparcels an array of
			// filters.
			return new ArHotelFilters[size];
		}
		
		@Override
		public ArHotelFilters createFromParcel(Parcel source) {
			return new ArHotelFilters(source);
		}
	};
	/**
	 * Returns the field itself, so changes made through it show up in this filter and in anything
	 * it is later parceled into.
	 */
	public ArrayList<Integer> getTripAdvisorRatingList() {
		return tripAdvisorRatingList;
	}
	/**
	 * Stores the caller's reference as is; a null passed here replaces the empty list the
	 * constructor made.
	 */
	public void setTripAdvisorRatingList(ArrayList<Integer> tripAdvisorRatingList) {
		this.tripAdvisorRatingList = tripAdvisorRatingList;
	}
	public ArrayList<Integer> getStarRatingList() {
		return starRatingList;
	}
	public void setStarRatingList(ArrayList<Integer> starRatingList) {
		this.starRatingList = starRatingList;
	}
	public int getStartPriceIndex() {
		return startPriceIndex;
	}
	public void setStartPriceIndex(int startPriceIndex) {
		this.startPriceIndex = startPriceIndex;
	}
	public int getEndPriceIndex() {
		return endPriceIndex;
	}
	public void setEndPriceIndex(int endPriceIndex) {
		this.endPriceIndex = endPriceIndex;
	}
	public int getStartSelectedPriceIndex() {
		return startSelectedPriceIndex;
	}
	public void setStartSelectedPriceIndex(int startSelectedPriceIndex) {
		this.startSelectedPriceIndex = startSelectedPriceIndex;
	}
	public int getEndSelectedPriceIndex() {
		return endSelectedPriceIndex;
	}
	public void setEndSelectedPriceIndex(int endSelectedPriceIndex) {
		this.endSelectedPriceIndex = endSelectedPriceIndex;
	}
	public boolean isFreeCancellation() {
		return isFreeCancellation;
	}
	public void setFreeCancellation(boolean isFreeCancellation) {
		this.isFreeCancellation = isFreeCancellation;
	}
	public boolean isFreeBreakfast() {
		return isFreeBreakfast;
	}
	public void setFreeBreakfast(boolean isFreeBreakfast) {
		this.isFreeBreakfast = isFreeBreakfast;
	}
	public boolean isFreeWifi() {
		return isFreeWifi;
	}
	public void setFreeWifi(boolean isFreeWifi) {
		this.isFreeWifi = isFreeWifi;
	}
	public boolean isSwimmingPool() {
		return isSwimmingPool;
	}
	public void setSwimmingPool(boolean isSwimmingPool) {
		this.isSwimmingPool = isSwimmingPool;
	}
	
	/**
	 * From here down, each flag is set or read only in memory; after a round trip through CREATOR
	 * every one of them is back to its default false.
	 */
	public boolean isPoolsideBar() {
		return isPoolsideBar;
	}
	
	public void setPoolsideBar(boolean isPoolsideBar) {
		this.isPoolsideBar = isPoolsideBar;
	}
	
	public boolean isSuitableForChildren() {
		return isSuitableForChildren;
	}
	
	public void setSuitableForChildren(boolean isSuitableForChildren) {
		this.isSuitableForChildren = isSuitableForChildren;
	}
	
	public boolean isNightClub() {
		return isNightClub;
	}
	
	public void setNightClub(boolean isNightClub) {
		this.isNightClub = isNightClub;
	}
	
	public boolean isAirportTransportationsFree() {
		return isAirportTransportationsFree;
	}
	
	public void setAirportTransportationsFree(boolean isAirportTransportationsFree) {
		this.isAirportTransportationsFree = isAirportTransportationsFree;
	}
	
	public boolean isFullServiceHealthSpa() {
		return isFullServiceHealthSpa;
	}
	
	public void setFullServiceHealthSpa(boolean isFullServiceHealthSpa) {
		this.isFullServiceHealthSpa = isFullServiceHealthSpa;
	}
	
	public boolean isBreakfastService() {
		return isBreakfastService;
	}
	
	public void setBreakfastService(boolean isBreakfastService) {
		this.isBreakfastService = isBreakfastService;
	}
	
	public boolean isBar() {
		return isBar;
	}
	
	public void setBar(boolean isBar) {
		this.isBar = isBar;
	}
	
	public boolean isSpaServicesOnsiteFree() {
		return isSpaServicesOnsiteFree;
	}
	
	public void setSpaServicesOnsiteFree(boolean isSpaServicesOnsiteFree) {
		this.isSpaServicesOnsiteFree = isSpaServicesOnsiteFree;
	}
	
	public boolean isHealthClub() {
		return isHealthClub;
	}
	
	public void setHealthClub(boolean isHealthClub) {
		this.isHealthClub = isHealthClub;
	}
	
	public boolean isAirportTransportation() {
		return isAirportTransportation;
	}
	
	public void setAirportTransportation(boolean isAirportTransportation) {
		this.isAirportTransportation = isAirportTransportation;
	}
	
	public boolean isRoomService() {
		return isRoomService;
	}
	
	public void setRoomService(boolean isRoomService) {
		this.isRoomService = isRoomService;
	}
	
	public boolean isFitnessCentre() {
		return isFitnessCentre;
	}
	
	public void setFitnessCentre(boolean isFitnessCentre) {
		this.isFitnessCentre = isFitnessCentre;
	}
	
	public boolean isLaundryFacilities() {
		return isLaundryFacilities;
	}
	
	public void setLaundryFacilities(boolean isLaundryFacilities) {
		this.isLaundryFacilities = isLaundryFacilities;
	}
	
	public boolean isJacuzzi() {
		return isJacuzzi;
	}
	
	public void setJacuzzi(boolean isJacuzzi) {
		this.isJacuzzi = isJacuzzi;
	}
	
	public boolean isParking() {
		return isParking;
	}
	
	public void setParking(boolean isParking) {
		this.isParking = isParking;
	}
	
	public boolean isWifi() {
		return isWifi;
	}
	
	public void setWifi(boolean isWifi) {
		this.isWifi = isWifi;
	}
	
	public boolean isRestaurant() {
		return isRestaurant;
	}
	
	public void setRestaurant(boolean isRestaurant) {
		this.isRestaurant = isRestaurant;
	}
	
	public boolean isInternetAccess() {
		return isInternetAccess;
	}
	
	public void setInternetAccess(boolean isInternetAccess) {
		this.isInternetAccess = isInternetAccess;
	}
	
	public boolean isATM_Banking() {
		return isATM_Banking;
	}
	
	public void setATM_Banking(boolean isATM_Banking) {
		this.isATM_Banking = isATM_Banking;
	}
	
	public boolean isAirConditioner() {
		return isAirConditioner;
	}
	
	public void setAirConditioner(boolean isAirConditioner) {
		this.isAirConditioner = isAirConditioner;
	}

	/**
	 * Stores the given reference; the amenity ids in it are written by writeToParcel as the third
	 * list.
	 */
	public void setHotelAmenities(ArrayList<Integer> hotelAmenities) {
		this.hotelAmenities = hotelAmenities;
	}

	public ArrayList<Integer> getHotelAmenities() {
		return hotelAmenities;
	}

	public String getHotelName() {
		return hotelName;
	}

	/**
	 * Whatever is stored here, null included, is the last value writeToParcel writes.
	 */
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}
}
