/*
 * Holds one flight search result: its fares, legs, route, timing and display flags. Gson fills it
 * through the @SerializedName keys, and ORMLite stores it in the FlightDetails table through the
 * @DatabaseField columns. The two mappings cover different sets of fields, and several column
 * names differ from their JSON keys. As a Parcelable it carries only route, timing, code and list
 * fields, written in a fixed order that the reading constructor mirrors. Derived getters such as
 * getFareKey, getFlightKey and getPreferredAirlineCode pick a value with fallbacks, and getFareKey
 * depends on selectedFareIndex, which the caller sets beforehand.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.wearappcommon.utils.MobileWearUtils;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "FlightDetails")
public class FlightDetails implements Parcelable, Responsible , Cloneable,Comparable<FlightDetails> {

	/**
	 * Has no annotations, so Gson still reads and writes it under the key baseFare, but ORMLite
	 * keeps no column for it. The same holds for serviceFee, refundable, soldOut, available,
	 * fareLocked, promoApplied, checked, combo, direct and sortIndex.
	 */
	private float baseFare;

	/**
	 * minValue and maxValue come from JSON only and are not stored; compareTo sorts results by
	 * minValue.
	 */
	@SerializedName("min")
	private int minValue;

	@SerializedName("max")
	private int maxValue;

	@SerializedName("isCF")
	@DatabaseField(columnName = "isCF")
	private boolean cf;

	@SerializedName("isSplFare")
	@DatabaseField(columnName = "IsSpecialFare")
	private boolean splFare;

	@SerializedName("eCash")
	@DatabaseField(columnName = "ECash")
	private float eCash;

	@SerializedName("dfcTotal")
	@DatabaseField(columnName = "dfcTotal")
	private double dfcTotal;

	@SerializedName("dfcPerPerson")
	@DatabaseField(columnName = "dfcPerPerson")
	private double dfcPerPerson;


	/**
	 * Stored in column PerAdultFare. isDiscounted compares the discounted per-adult fare against
	 * this value.
	 */
	@SerializedName("totalFarePerAdult")
	@DatabaseField(columnName = "PerAdultFare")
	private float totalFarePerAdult;

	@SerializedName("specialFare")
	@DatabaseField(columnName = "SpecialFare")
	private float specialFare;

	@SerializedName("totalFare")
	@DatabaseField(columnName = "TotalFare")
	private float totalFare;

	@SerializedName("specialFarePerAdult")
	@DatabaseField(columnName = "SpecialFarePerAdult")
	private float specialFarePerAdult;

	/**
	 * The JSON key spells "total" in lowercase and the column is FmtTotalFare. A value of 0 means
	 * no promo price, which is how isDiscounted reads it.
	 */
	@SerializedName("discountedtotalFarePerAdult")
	@DatabaseField(columnName = "FmtTotalFare")
	private float discountedTotalFarePerAdult;

	private float serviceFee;

	@SerializedName("offer")
	@DatabaseField(columnName = "OfferText")
	private String offer;

	@SerializedName("allFareId")
	@DatabaseField(columnName = "allFareId")
	private String allFareId;

	private boolean refundable;

	@SerializedName("isSelectedFare")
	private boolean selectedFare;

	@SerializedName("specialFarePairing")
	@DatabaseField(columnName = "SpecialFarePairing")
	private String specialFarePairing;

	@SerializedName("fltSupplierId")
	@DatabaseField(columnName = "FltSupplierId")
	private String fltSupplierId;
	

	@SerializedName("fareType")
	@DatabaseField(columnName = "FareType")
	private String fareType;

	@SerializedName("flightId")
	@DatabaseField(columnName = "FlightId")
	private String flightId;

	private boolean soldOut;

	private boolean available;
	@SerializedName("bookingType")
	@DatabaseField(columnName= "bookingType")
	private String bookingType;

	private boolean fareLocked;
	private boolean promoApplied;

	/**
	 * The formatted eCash text, kept in a column named MilesText rather than after its key.
	 */
	@SerializedName("fmteCash")
	@DatabaseField(columnName = "MilesText")
	private String fmteCash;

	@SerializedName("seatsAvailable")
	@DatabaseField(columnName = "seatsAvailable")
	private String seatsAvailable;
	/**
	 * The names cross over: freeMealAvailable lives in column isMealAvailable, while mealAvailable
	 * (JSON key isMealAvailable) lives in column isMealAvailableShow. A column name therefore does
	 * not point to the JSON key of the same name.
	 */
	@SerializedName("isFreeMealAvailable")
	@DatabaseField(columnName = "isMealAvailable")
	private boolean freeMealAvailable;

	@SerializedName("isMealAvailable")
	@DatabaseField(columnName = "isMealAvailableShow")
	private boolean mealAvailable;

	@SerializedName("hasOtherBrandedFare")
	@DatabaseField(columnName = "hasOtherBrandedFare")
	private boolean hasOtherBrandedFare;

	@SerializedName("cheapPI")
	@DatabaseField(columnName = "cheapPI")
	private boolean cheapPI;

	private boolean checked;
	private boolean combo;
	private boolean direct;

	/**
	 * Kept as a raw Gson array and never stored in a column; isBrandedFareAvailable counts its
	 * elements.
	 */
	@SerializedName("brandedFareData")
	private JsonArray brandedFareData;

	@SerializedName("isHandBaggageFlight")
	@DatabaseField(columnName= "isHandBaggageFlight")
	private boolean handBaggageFlight;

	@SerializedName("baggageMessageList")
	private List<String> baggageMessageList;

	@SerializedName("dfc")
	@DatabaseField(columnName = "dfc")
	private boolean dfc;

	@SerializedName("baggage")
	@DatabaseField(columnName = "Baggage")
	private String baggage;


	@DatabaseField(columnName = "BrandedFareType")
	private String brandedFareType;

	/**
	 * One string joined from a list by setHandBaggageMessages, so it fits a single text column.
	 */
	@DatabaseField(columnName = "handBaggageMessageList")
	private String handBaggageMessageList;

	@SerializedName("mealType")
	@DatabaseField(columnName= "mealType")
	private String mealType;

	@SerializedName("airlineCode")
	@DatabaseField(columnName= "AirlineCode")
	private String airlineCode;



	@SerializedName("airlineName")
	@DatabaseField(columnName= "AirlineName")

	private String airlineName;


	/**
	 * ORMLite assigns this id on insert, so it stays 0 until the row is saved; it is also carried
	 * in a parcel.
	 */
	@DatabaseField(columnName= "SlNo", generatedId = true)
	private int slNo;

	@SerializedName("duration")
	@DatabaseField(columnName= "Duration")
	private String duration;

	@SerializedName("stops")
	@DatabaseField(columnName= "NoStops")
	private int stops;

	@SerializedName("sectorNo")
	@DatabaseField(columnName= "SectorNo")
	private int sectorNo;

	@SerializedName("fidb")
	@DatabaseField(columnName= "fidb")
	private String fidb;

	@SerializedName("specialFareType")
	@DatabaseField(columnName= "specialFareType")
	private String specialFareType;
	
	/**
	 * JSON only. The public constructor starts it as an empty list, and Gson replaces that list
	 * when the key is present.
	 */
	@SerializedName("legDetails")
	private List<LegDetails> legDetails;

	@SerializedName("co2")
	@DatabaseField(columnName= "co2")
	private String co2;
	
	@SerializedName("flightCode")
	@DatabaseField(columnName= "FlightCode")
	private String flightCode;
	
	@SerializedName("aggFC")
	@DatabaseField(columnName= "aggFC")
	private String aggFC;
	
	
	@SerializedName("yatraAirlineCode")
	@DatabaseField(columnName= "YatraAirlineCode")
	private String yatraAirlineCode;
	
	@SerializedName("uniqAirCount")
	@DatabaseField(columnName= "uniqAirCount")
	private int uniqAirCount;
	

	@SerializedName("departureDateTime")
	@DatabaseField(columnName= "DepartureDateTime")
	private String departureDateTime;
	

	@SerializedName("arrivalDateTime")
	@DatabaseField(columnName= "ArrivalDateTime")
	private String arrivalDateTime;
	

	@SerializedName("departureTime")
	@DatabaseField(columnName= "DepartureTime")
	private String departureTime;
	
	@SerializedName("arrivalTime")
	@DatabaseField(columnName= "ArrivalTime")
	private String arrivalTime;
	
	@SerializedName("departureCity")
	@DatabaseField(columnName= "DepartureCity")
	private String departureCity;
	
	@SerializedName("marketingAirlineCode")
	@DatabaseField(columnName= "MarketingAirlineCode")
	private String marketingAirlineCode;
	
	@SerializedName("departureCode")
	@DatabaseField(columnName= "DepartureCode")
	private String departureCode;
	
	@SerializedName("arrivalCity")
	@DatabaseField(columnName= "ArrivalCity")
	private String arrivalCity;
	
	@SerializedName("arrivalCode")
	@DatabaseField(columnName= "ArrivalCode")
	private String arrivalCode;
	
	
	/**
	 * transient, so Gson skips it and it never leaves the object except through setters and
	 * getters.
	 */
	private transient boolean processed;
	/**
	 * Not transient, so Gson writes it under its own name, but it has no column.
	 */
	private int sortIndex;
	
	/**
	 * JSON only; selectedFareIndex indexes into this list, and getFareKey reads the picked entry.
	 */
	@SerializedName("allFares")
	private List<AllFare> allFares;
	
	@SerializedName("fareId")
	@DatabaseField(columnName= "fareId")
	private String fareId;
	
	@SerializedName("classtype")
	@DatabaseField(columnName= "classType")
	private String classType;

	/** Whether all legs are flown by one airline ("one") or several ("multi"). */
	@SerializedName("airlineStatus")
	private String airlineStatus;

	/** Key of the flight in the results, the same for every fare of it. */
	@SerializedName("flightKey")
	private String flightKey;

	/**
	 * The "" default survives only when the JSON omits the key; getPromoCode also maps null to "".
	 */
	@SerializedName("promoCode")
	private String promoCode = "";

	/** Whether the airline's cancellation protection can be added, at this price (all travellers, per traveller). */
	@SerializedName("isCancellationAvailable")
	private boolean cancellationAvailable;
	@SerializedName("cancellationAmount")
	private float cancellationAmount;
	@SerializedName("cancellationAmountPerPax")
	private float cancellationAmountPerPax;

	/** A combo fare: the return flight's fare when booked with an onward flight of the same combo type ("BOTH"...). */
	@SerializedName("isComboFareAvailable")
	private boolean comboFareAvailable;
	/**
	 * The only combo field with a setter, so a caller can override the fare that came from JSON.
	 */
	@SerializedName("comboFare")
	private float comboFare;
	@SerializedName("comboType")
	private String comboType = "";

	/** A one-way fare that is cheaper when the return flight has a special return fare. */
	@SerializedName("isOneWaySpecialFare")
	private boolean oneWaySpecialFare;

	/** The fare shown first among the branded fares of the flight. */
	@SerializedName("isPrimaryBrandedFare")
	private boolean primaryBrandedFare;

	/** Set on the results screen, never sent or stored. */
	private transient boolean comboFareApplied;
	/**
	 * Together with comboFareApplied, this holds combo state that lives only while the object
	 * does.
	 */
	private transient float comboTotalFare;
	private transient boolean showDiscountedFare;
	private transient boolean oneWayDiscountApplied;

	public String getAirlineStatus() {
		// Null is mapped to "", so callers can compare the result without a null check.
		return airlineStatus == null ? "" : airlineStatus;
	}

	public String getFlightKey() {
		// A result without its own flightKey falls back to flightId, which can itself be null.
		return flightKey == null ? flightId : flightKey;
	}

	public String getPromoCode() {
		return promoCode == null ? "" : promoCode;
	}

	public boolean isCancellationAvailable() {
		return cancellationAvailable;
	}

	public float getCancellationAmount() {
		return cancellationAmount;
	}

	public float getCancellationAmountPerPax() {
		return cancellationAmountPerPax;
	}

	public boolean isComboFareAvailable() {
		return comboFareAvailable;
	}

	public float getComboFare() {
		return comboFare;
	}

	public void setComboFare(float comboFare) {
		this.comboFare = comboFare;
	}

	public String getComboType() {
		return comboType == null ? "" : comboType;
	}

	public boolean isOneWaySpecialFare() {
		return oneWaySpecialFare;
	}

	public boolean isPrimaryBrandedFare() {
		return primaryBrandedFare;
	}

	public boolean isComboFareApplied() {
		return comboFareApplied;
	}

	public void setComboFareApplied(boolean comboFareApplied) {
		this.comboFareApplied = comboFareApplied;
	}

	public float getComboTotalFare() {
		return comboTotalFare;
	}

	public void setComboTotalFare(float comboTotalFare) {
		this.comboTotalFare = comboTotalFare;
	}

	public boolean isShowDiscountedFare() {
		return showDiscountedFare;
	}

	public void setShowDiscountedFare(boolean showDiscountedFare) {
		this.showDiscountedFare = showDiscountedFare;
	}

	/** Index into allFares of the fare the user picked on the results screen (0 = the first). */
	private transient int selectedFareIndex;

	public int getSelectedFareIndex() {
		// An out-of-range index reads as 0. With 2 fares, index 3 gives 0; with allFares null, any
		// index gives 0.
		return allFares == null || selectedFareIndex >= allFares.size() ? 0 : selectedFareIndex;
	}

	public void setSelectedFareIndex(int selectedFareIndex) {
		this.selectedFareIndex = selectedFareIndex;
	}

	public List<LegDetails> getLegDetailsList() {
		return legDetails;
	}

	/**
	 * Returns the same eCash field as getECash.
	 */
	public float getEcashAmount() {
		return eCash;
	}

	/** A promo lowers this flight's fare: the discounted fare is set and below the full one. */
	public boolean isDiscounted() {
		// With a full fare of 5000 and a discounted fare of 4500 this is true. A discounted value
		// of 0 or of 5000 gives false.
		return discountedTotalFarePerAdult > 0 && discountedTotalFarePerAdult < totalFarePerAdult;
	}

	public float getPromoDiscountedPrice() {
		return discountedTotalFarePerAdult;
	}

	public boolean isSpecialFare() {
		// Reads the boolean splFare, not the specialFare amount. setSpecialFare(float) changes
		// only the amount, and setSplFare only this flag.
		return splFare;
	}

	public boolean isBrandedFareAvailable() {
		// True if the flag is set or the array has any element. With the flag false, a 2-element
		// array gives true and an empty array gives false.
		return hasOtherBrandedFare || (brandedFareData != null && brandedFareData.size() > 0);
	}

	public boolean isCheapFare() {
		// Same field as isCheapPI.
		return cheapPI;
	}

	/** A cheap fare is shown once its seats are still on sale. */
	public boolean isCheapFareVisible() {
		return cheapPI && !soldOut;
	}

	public String getDepartTime() {
		return departureTime;
	}

	/** The number part of the flight code ("6E-123" gives "123"). */
	public String getFlightNumber() {
		if (flightCode == null) return null;
		// lastIndexOf takes the part after the final dash. A code with no dash is returned whole,
		// and a null code gives null.
		int dash = flightCode.lastIndexOf('-');
		return dash >= 0 ? flightCode.substring(dash + 1) : flightCode;
	}

	/** The key of the picked fare (its fareKey, else the flight's fareId). */
	public String getFareKey() {
		if (allFares != null && !allFares.isEmpty()) {
			// getSelectedFareIndex keeps the index inside the list; with 2 fares and index 4, fare
			// 0 is read.
			String key = allFares.get(getSelectedFareIndex()).getFareKey();
			// A fare whose key is null falls through to fareId, as do a null or empty allFares.
			if (key != null) return key;
		}
		return fareId;
	}

	/** The airline that sells the flight, else the one that flies it. */
	public String getPreferredAirlineCode() {
		// MobileWearUtils decides emptiness, so an empty marketing code also falls back to
		// airlineCode.
		return MobileWearUtils.isNullOrEmpty(marketingAirlineCode) ? airlineCode : marketingAirlineCode;
	}

	public void setSelected(boolean selected) {
		// Writes the same selectedFare field as setSelectedFare.
		this.selectedFare = selected;
	}

	public boolean isOneWayDiscountApplied() {
		return oneWayDiscountApplied;
	}

	public void setOneWayDiscountApplied(boolean oneWayDiscountApplied) {
		this.oneWayDiscountApplied = oneWayDiscountApplied;
	}

	public FlightDetails () {

		// Gson builds instances through this no-argument constructor, so legDetails is an empty,
		// non-null list unless the JSON or setLegDetails replaces it.
		this.processed = false;
		this.sortIndex = 0;
		legDetails = new ArrayList<LegDetails>();

	}

	public void setHandBaggageMessages(List<String> messages){
		// A null or empty list leaves the stored string unchanged rather than clearing it.
		if(MobileWearUtils.isNullOrEmpty(messages)) return;

		String message = "";
		// Joins the messages with newlines and skips the separator after the last one: ["7 kg", "1
		// piece"] becomes "7 kg\n1 piece".
		for(int i = 0; i < messages.size(); i++){
			message = message + messages.get(i);
			if(i != messages.size() - 1)
				message = message + "\n";
		}
		setHandBaggageMessageList(message);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order of the writes here must match the reads in FlightDetails(Parcel) one for one;
		// a new field goes in at the same position in both. Fares, prices, flags, flightId and the
		// transient state are not written, so they come back at their defaults, with promoCode and
		// comboType back at "".
		dest.writeString(airlineCode);
		dest.writeString(airlineName);
		dest.writeString(arrivalTime);
		dest.writeString(departureTime);
		dest.writeString(duration);
		dest.writeInt(stops);
		dest.writeInt(sectorNo);
		dest.writeString(flightCode);
		dest.writeString(yatraAirlineCode);
		dest.writeString(departureDateTime);
		dest.writeString(arrivalDateTime);
		dest.writeString(marketingAirlineCode);
		dest.writeInt(slNo);
		dest.writeString(classType); 
		dest.writeString(aggFC);
		dest.writeInt(uniqAirCount);
		// writeList writes each element through writeValue, so AllFare and LegDetails must be
		// types a Parcel can write.
		dest.writeList(allFares);
		dest.writeList(legDetails);
		dest.writeString(fareId);
		dest.writeString(fidb);
		dest.writeString(specialFareType);
		dest.writeString(co2);
		dest.writeString(departureCity);
		dest.writeString(departureCode);
		dest.writeString(arrivalCity);
		dest.writeString(arrivalCode);

	}
	
	/**
	 * Android finds this static CREATOR by name to rebuild the object from a parcel.
	 */
	public static final Parcelable.Creator<FlightDetails> CREATOR = new Parcelable.Creator<FlightDetails>() {
		@Override
		public FlightDetails createFromParcel(Parcel in) {
			return new FlightDetails(in);
		}

		@Override
		public FlightDetails[] newArray(int size) {
			return new FlightDetails[size];
		}
	};
	
	private FlightDetails(Parcel in) {
		airlineCode =  in.readString();
		airlineName = in.readString();
		arrivalTime =  in.readString();
		departureTime = in.readString();
		duration = in.readString();
		stops = in.readInt();
		sectorNo =  in.readInt();
		flightCode =  in.readString();
		yatraAirlineCode =  in.readString();
		departureDateTime =  in.readString();
		arrivalDateTime =  in.readString();
		marketingAirlineCode =  in.readString();
		slNo = in.readInt(); 
		classType = in.readString();
		aggFC = in.readString();
		uniqAirCount =  in.readInt();
		// Both lists are created before readList fills them, so an unparcelled object always has
		// non-null allFares and legDetails.
		allFares = new ArrayList<AllFare>();
		in.readList(allFares,AllFare.class.getClassLoader());
		legDetails = new ArrayList<LegDetails>();
		in.readList(legDetails,LegDetails.class.getClassLoader());
		fareId =  in.readString();
		fidb =  in.readString();
		specialFareType =  in.readString();
		co2 =  in.readString();
		departureCity =  in.readString();
		departureCode =  in.readString();
		arrivalCity =  in.readString();
		arrivalCode =  in.readString();
		
	}


	public String getFidb() {
		return fidb;
	}
	public void setArrivalCity(String arrivalCity){
		this.arrivalCity=arrivalCity;
	}

	public void setRefundable(boolean refundable) {
		this.refundable = refundable;
	}

	public String getFlightCode()
	{
		return flightCode;
	}

	public void setArrivalCode(String arrivalCode){
		this.arrivalCode=arrivalCode;
	}

	public void setSpecialFare(float specialFare) {
		this.specialFare = specialFare;
	}

	public String getFlightId() {
		return flightId;
	}

	public void setArrivalDateTime(String arrivalDateTime) {
		this.arrivalDateTime = arrivalDateTime;
	}


	public void setSplFare( boolean splFare )
	{
		this.splFare = splFare;
	}

	public String getFltSupplierId() {
		return fltSupplierId;
	}

	public void setArrivalTime( String arrivalTime)
	{
		this.arrivalTime = arrivalTime;
	}


	public void setSpecialFarePairing( String specialFarePairing )
	{
		this.specialFarePairing = specialFarePairing;
	}

	public float getDiscountedTotalFarePerAdult() {
		return discountedTotalFarePerAdult;
	}

	public void setBaggage(String baggage)
	{
		this.baggage=baggage;
	}

	public void setSpecialFarePerAdult(float specialFarePerAdult) {
		this.specialFarePerAdult = specialFarePerAdult;
	}

	public float getBaseFare() {
		return baseFare;
	}
	public void setBaggageMessageList(List<String> baggageMessageList) {
		this.baggageMessageList = baggageMessageList;
	}

	public void setChecked(boolean isChecked) {
		this.checked = isChecked;

	}

	public String getHandBaggageMessageList() {
		return handBaggageMessageList;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

	public void setSpecialFareType( String specialFareType )
	{
		this.specialFareType = specialFareType;
	}

	public List<LegDetails> getLegDetails() {
		// Same list as getLegDetailsList.
		return legDetails;
	}
	public void setBookingType(String bookingType){
		this.bookingType=bookingType;
	}
	

	public void setTotalFare( float totalFare )
	{
		this.totalFare = totalFare;
	}

	public String getMarketingAirlineCode() {
		return marketingAirlineCode;
	}

	public void setBrandedFareType(String brandedFareType) {
		this.brandedFareType = brandedFareType;
	}



	public void setTotalFarePerAdult(float totalFarePerAdult) {
		this.totalFarePerAdult = totalFarePerAdult;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setBrandedFareData(JsonArray brandedFareData) {
		this.brandedFareData = brandedFareData;
	}

	public void setServiceFee(float serviceFee) {
		this.serviceFee = serviceFee;
	}

	public String getMealType() {
		return mealType;
	}

	public void setCf(boolean cf) {
		this.cf = cf;
	}

	public void setUniqAirCount( int uniqAirCount )
	{
		this.uniqAirCount = uniqAirCount;
	}

	public int getMinValue() {
		return minValue;
	}

	public void setCheapPI(boolean cheapPI) {
		this.cheapPI = cheapPI;
	}

	public void setYatraAirlineCode( String yatraAirlineCode )
	{
		this.yatraAirlineCode = yatraAirlineCode;
	}

	public int getStops()
	{
		return stops;
	}

	public void setClassType(String classType)
	{
		this.classType= classType;
	}

	public void setDfc(boolean dfc) {
		this.dfc = dfc;
	}

	public String getOffer() {
		return offer;
	}
	public void setCo2( String co2 )
	{
		this.co2 = co2;
	}

	public void setSoldOut(boolean soldOut) {
		this.soldOut = soldOut;
	}

	public String getSeatsAvailable() {
		return seatsAvailable;
	}
	public void setDepartureDateTime( String departureDateTime )
	{
		this.departureDateTime = departureDateTime;
	}

	public void setECash(float eCash) {
		this.eCash = eCash;
	}


	public int getSectorNo()
	{
		return sectorNo;
	}

	public void setDepartureTime( String departureTime )
	{
		this.departureTime = departureTime;
	}

	public void setFmteCash(String fmteCash) {
		this.fmteCash = fmteCash;
	}


	public int getSortIndex() {
		return sortIndex;
	}

	public void setDepartureCity(String departureCity)
	{
		this.departureCity= departureCity;
	}

	public int getSlNo() {
		return slNo;
	}

	public void setDepartureCode(String departureCode)
	{
		this.departureCode= departureCode;
	}

	public float getSpecialFare()
	{
		return specialFare;
	}
	public void setDfcPerPerson(double dfcPerPerson) {
		this.dfcPerPerson = dfcPerPerson;
	}

	public String getSpecialFarePairing()
	{
		return specialFarePairing;
	}

	public void setDfcTotal(double dfcTotal) {
		this.dfcTotal = dfcTotal;
	}
	
	public float getSpecialFarePerAdult()
	{
		return specialFarePerAdult;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getSpecialFareType(){
		return specialFareType;
	}

	public void setFareId(String fareId)
	{
		this.fareId= fareId;
	}

	public float getTotalFare()
	{
		return totalFare;
	}

	public void setFareType(String fareType) {
		this.fareType = fareType;
	}

	public float getTotalFarePerAdult() {
		return totalFarePerAdult;
	}

	public void setFidb(String fidb) {
		this.fidb = fidb;
	}

	public float getServiceFee() {
		return serviceFee;
	}

	public void setFlightCode(String flightCode) {
		this.flightCode = flightCode;
	}

	public int getUniqAirCount() {
		return uniqAirCount;
	}

	public void setFlightId(String flightId) {
		this.flightId = flightId;
	}

	@Override
	public int compareTo(FlightDetails another) {
		return this.minValue - another.minValue;
	}

	public String getYatraAirlineCode()
	{
		return yatraAirlineCode;
	}


	public void setDirect( boolean direct ) {
		this.direct = direct;
	}

	public String getAggFC() {
		return aggFC;
	}

	public float getECash() {
		return eCash;
	}

	public void setFltSupplierId( String fltSupplierId )
	{
		this.fltSupplierId = fltSupplierId;
	}

	public String getAirlineCode() {
		return airlineCode;
	}

	public String getFmteCash() {
		return fmteCash;
	}

	public void setDiscountedTotalFarePerAdult(float discountedTotalFarePerAdult) {
		this.discountedTotalFarePerAdult = discountedTotalFarePerAdult;
	}

	@Override
	public Object clone()  throws CloneNotSupportedException {
		// Object.clone copies fields shallowly, so the clone shares allFares, legDetails,
		// brandedFareData and baggageMessageList with the original.
		return super.clone();
	}

	public String getAirlineName() {
		return airlineName;
	}
	public boolean isAvailable() {
		return available;
	}
	public void setPromoApplied(boolean promoApplied) {
		this.promoApplied = promoApplied;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAllFareId() {
		return allFareId;
	}

	public boolean isCf() {
		return cf;
	}

	public void setBaseFare( float baseFare )
	{
		this.baseFare = baseFare;
	}

	public List<AllFare> getAllFares() {
		return allFares;
	}
	
	public boolean isCheapPI() {
		return cheapPI;
	}
	public void setHandBaggageMessageList(String handBaggageMessageList) {
		this.handBaggageMessageList = handBaggageMessageList;
	}



	public String getArrivalCity(){
		return arrivalCity;
	}

	public boolean isDirect() {
		return direct;
	}

	@Override
	public RequestCodes getRequestCode() {
		// No request code is kept: this getter always returns null, and setRequestCode discards
		// its argument.
		return null;
	}

	@Override
	public void setRequestCode(RequestCodes requestCode) {
	}
	
	public String getArrivalCode(){
		return arrivalCode;
	}
	
	public boolean isPromoApplied() {
		return promoApplied;
	}

	public void setHasOtherBrandedFare(boolean hasOtherBrandedFare) {
		this.hasOtherBrandedFare = hasOtherBrandedFare;
	}

	public String getArrivalDateTime() {
		return arrivalDateTime;
	}

	public boolean isHandBaggageFlight() {
		return handBaggageFlight;
	}

	public void setHandBaggageFlight(boolean handBaggageFlight) {
		this.handBaggageFlight = handBaggageFlight;
	}

	public String getArrivalTime() {
		return arrivalTime;
	}

	public boolean hasOtherBrandedFare() {
		// The raw flag alone; isBrandedFareAvailable also counts brandedFareData.
		return hasOtherBrandedFare;
	}
	
	public void setFareLocked(boolean fareLocked) {
		this.fareLocked =fareLocked;
		
	}

	public String getBaggage() {
		return baggage;
	}
	
	public boolean isFareLocked() {
		return fareLocked;
		
	}

	public void setLegDetails(List<LegDetails> legDetails) {
		// Can replace the constructor's empty list with null, after which getLegDetails returns
		// null.
		this.legDetails=legDetails;
		
	}

	public List<String> getBaggageMessageList() {
		return baggageMessageList;
	}

	public boolean isFreeMealAvailable() {
		return freeMealAvailable;
		
	}

	public void setMarketingAirlineCode(String marketingAirlineCode) {
		this.marketingAirlineCode = marketingAirlineCode;
		
	}

	public String getBookingType() {
		return bookingType;
	}

	public boolean isMealAvailable() {
		return mealAvailable;
		
	}

	public void setMaxValue(int maxValue) {
		this.maxValue=maxValue;
		
	}

	public String getBrandedFareType() {
		return brandedFareType;
	}

	public boolean isCombo() {
		return combo;
	}

	public void setFreeMealAvailable(boolean freeMealAvailable) {
		this.freeMealAvailable= freeMealAvailable;
		
	}

	public JsonArray getBrandedFareData() {
		return brandedFareData;
	}

	public boolean isProcessed() {
		return processed;
	}

	public void setMealAvailable(boolean mealAvailable) {
		this.mealAvailable = mealAvailable;
		
	}

	public String getClassType() {
		return classType;
	}

	public boolean isSelectedFare() {
		return selectedFare;
	}
	public void setMealType(String mealType){
		this.mealType=mealType;
	}

	public String getCo2() {
		return co2;
	}

	public boolean isRefundable() {
		return refundable;
	}

	public void setMinValue(int minValue) {
		this.minValue=minValue;
	}

	public String getDepartureDateTime() {
		return departureDateTime;
	}

	public boolean isSplFare() {
		return splFare;
	}

	public void setStops( int stops )
	{
		this.stops = stops;
	}

	public String getDepartureTime() {
		return departureTime;
	}

	public boolean isChecked() {
		return checked;
	}


	public void setOffer(String offer) {
		this.offer = offer;
	}

	public String getDepartureCity() {
		return departureCity;
	}
	
	public boolean isDfc() {
		return dfc;
	}
	
	public void setCombo(boolean combo) {
		this.combo = combo;
		
	}

	
	@Override
	public String toString() {
		// Some labels differ from the field names: departTime is departureTime, brandFareData is
		// brandedFareType, fmtTotalFarePerAdult is discountedTotalFarePerAdult, and eCashText is
		// fmteCash.
		return "FlightDetails{" +
				"slNo=" + slNo +
				", allFareId='" + allFareId + '\'' +
				", yatraAirlineCode='" + yatraAirlineCode + '\'' +
				", airlineCode='" + airlineCode + '\'' +
				", flightCode='" + flightCode + '\'' +
				", arrivalTime='" + arrivalTime + '\'' +
				", departTime='" + departureTime + '\'' +
				", duration='" + duration + '\'' +
				", eCashText='" + fmteCash + '\'' +
				", eCash=" + eCash +
				", brandedFareData=" + brandedFareData +
				", brandFareData='" + brandedFareType + '\'' +
				", totalFarePerAdult=" + totalFarePerAdult +
				", fmtTotalFarePerAdult=" + discountedTotalFarePerAdult +
				", totalFare=" + totalFare +
				'}';
	}

	public String getDepartureCode()
	{
		return departureCode;
	}

	public boolean isSoldOut() {
		return soldOut;
	}

	public void setSeatsAvailable(String seatsAvailable) {
		this.seatsAvailable = seatsAvailable;
	}

	public double getDfcPerPerson() {
		return dfcPerPerson;
	}

	public void setAggFC( String aggFC )
	{
		this.aggFC = aggFC;
	}

	public void setSectorNo( int sectorNo )
	{
		this.sectorNo = sectorNo;
	}

	public double getDfcTotal() {
		return dfcTotal;
	}

	public void setAirlineCode( String airlineCode )
	{
		this.airlineCode = airlineCode;
	}

	public void setProcessed(boolean processed) {
		// processed is transient and not parcelled, so this mark is lost after serialization or
		// parcelling.
		this.processed = processed;
		
	}

	public String getDuration() 
	{
		return duration;
	}

	public void setAirlineName( String airlineName )
	{
		this.airlineName = airlineName;
	}

	public void setSelectedFare(boolean selectedFare) {
		this.selectedFare = selectedFare;
		
	}

	public String getFareId() {
		return fareId;
	}

	public void setAllFareId(String allFareId) {
		this.allFareId = allFareId;
		
	}

	public void setSortIndex(int sortIndex) {
		// Has no column, so the index is lost when the row is stored and reloaded.
		this.sortIndex = sortIndex;
		
	}

	public String getFareType() {
		return fareType;
	}

	public void setAllFares(List<AllFare> allFares) {
		this.allFares = allFares;
		
	}

	public void setSlNo(int slNo) {
		this.slNo = slNo;
		
	}
	

}
