/*
 * Holds one flight option that moves three ways: Gson fills it from JSON through the
 * SerializedName keys, ORMLite stores it in the FlightDetails table through the DatabaseField
 * columns, and Android passes it between components as a Parcelable. The three mappings cover
 * different sets of fields. legDetailsList and baggageMessageList come only from JSON, and the
 * parcel carries only what writeToParcel writes. compareTo orders options by per-adult fare.
 * setHandBaggage(List) joins the JSON baggage messages into the single string column kept for
 * them.
 */
package com.zalritro.toolkit.domains.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.toolkit.utils.CommonUtils;

import java.util.List;

@DatabaseTable(tableName = "FlightDetails")
public class FlightDetails implements Parcelable, Responsible, Comparable<FlightDetails> {

	/**
	 * Has no SerializedName, so Gson matches it under the key "slNo". ORMLite fills it in when the
	 * row is inserted.
	 */
	@DatabaseField(columnName = "SlNo", generatedId = true)
	private int slNo;

	@SerializedName("airlineCode")
	@DatabaseField(columnName = "AirlineCode")
	private String airlineCode;

	@SerializedName("airlineName")
	@DatabaseField(columnName = "AirlineName")
	private String airlineName;

	@SerializedName("arrivalTime")
	@DatabaseField(columnName = "ArrivalTime")
	private String arrivalTime;

	/**
	 * The JSON key departureTime lands in the field departTime and the column DepartureTime. Each
	 * mapping comes from its own annotation, so renaming the field changes neither.
	 */
	@SerializedName("departureTime")
	@DatabaseField(columnName = "DepartureTime")
	private String departTime;

	@SerializedName("duration")
	@DatabaseField(columnName = "Duration")
	private String duration;

	@SerializedName("fareType")
	@DatabaseField(columnName = "FareType")
	private String fareType;

	@SerializedName("specialFare")
	@DatabaseField(columnName = "SpecialFare")
	private float specialFare;

	/**
	 * The JSON key isSplFare is stored in the IsSpecialFare column.
	 */
	@SerializedName("isSplFare")
	@DatabaseField(columnName = "IsSpecialFare")
	private boolean isSplFare;

	/**
	 * The JSON key "stops" is stored in the NoStops column.
	 */
	@SerializedName("stops")
	@DatabaseField(columnName = "NoStops")
	private int noStops;

	@SerializedName("totalFare")
	@DatabaseField(columnName = "TotalFare")
	private float totalFare;

	/**
	 * sectorNo and flightCode have no SerializedName, so Gson matches them by field name. Both are
	 * stored in the table and carried in the parcel.
	 */
	@DatabaseField(columnName = "SectorNo")
	private int sectorNo;

	@DatabaseField(columnName = "FlightCode")
	private String flightCode;

	@SerializedName("yatraAirlineCode")
	@DatabaseField(columnName = "YatraAirlineCode")
	private String yatraAirlineCode;

	@SerializedName("departureDateTime")
	@DatabaseField(columnName = "DepartureDateTime")
	private String departDateTime;

	@SerializedName("arrivalDateTime")
	@DatabaseField(columnName = "ArrivalDateTime")
	private String arrivalDateTime;
	
	/**
	 * The JSON key totalFarePerAdult is stored as PerAdultFare. This is the value compareTo sorts
	 * on.
	 */
	@SerializedName("totalFarePerAdult")
	@DatabaseField(columnName = "PerAdultFare")
	private float perAdultFare;
	
	@SerializedName("specialFarePerAdult")
	@DatabaseField(columnName = "SpecialFarePerAdult")
	private float specialFarePerAdult;
	
	@SerializedName("flightId")
	@DatabaseField(columnName = "FlightId")
	private String flightId;
	
	@SerializedName("marketingAirlineCode")
	@DatabaseField(columnName = "MarketingAirlineCode")
	private String marketingAirlineCode;

	/**
	 * Has no DatabaseField and is not written to the parcel, so legs exist only on objects filled
	 * from JSON or set directly.
	 */
	@SerializedName("legDetails")
	private List<LegDetails> legDetailsList;
	
	@SerializedName("classtype")
	@DatabaseField(columnName = "classType")
	private String classType;
	
	/**
	 * transient keeps Gson from reading or writing this flag, and with no DatabaseField it is not
	 * stored. A selection lives only in memory and is false again in any object rebuilt from a
	 * parcel or from the table.
	 */
	private transient boolean isSelected = false;

	@SerializedName("perAdultFareStrikeOff")
	@DatabaseField(columnName = "PerAdultFareStrikeOff")
	private float perAdultFareStrikeOff;
	
	@SerializedName("originalTotalFare")
	@DatabaseField(columnName = "OriginalTotalFare")
	private float originalTotalFare;
	
	@SerializedName("baggage")
	@DatabaseField(columnName = "Baggage")
	private String baggage;
	
	@SerializedName("fltSupplierId")
	@DatabaseField(columnName = "FltSupplierId")
	private String fltSupplierId;
	
	/**
	 * The JSON key "offer" is stored in the OfferText column. It is not carried in the parcel.
	 */
	@SerializedName("offer")
	@DatabaseField(columnName = "OfferText")
	private String offerText;
	
	/**
	 * The JSON key fmteCash is stored in the MilesText column.
	 */
	@SerializedName("fmteCash")
	@DatabaseField(columnName = "MilesText")
	private String eCashText;
	
	/**
	 * The column is named handBaggageMessageList but holds the newline-joined string built by
	 * setHandBaggage(List). With no SerializedName, Gson maps this field under the key
	 * "handBaggage".
	 */
	@DatabaseField(columnName = "handBaggageMessageList")
	private String handBaggage;
	
	/**
	 * Is not a column. Its text reaches the table only after setHandBaggage(List) joins it into
	 * handBaggage.
	 */
	@SerializedName("baggageMessageList")
	private List<String> baggageMessageList;
	
	@SerializedName("eCash")
	@DatabaseField(columnName = "ECash")
	private float eCash;
	
	@SerializedName("isHandBaggageFlight")
	@DatabaseField(columnName = "isHandBaggageFlight")
	private boolean isHandBaggageFlight;
	
	/**
	 * Is neither annotated nor transient. Gson still maps it under its field name, but ORMLite
	 * does not store it.
	 */
	private boolean isSpecialFareToBeShown;
	
	@SerializedName("specialFarePairing")
	@DatabaseField(columnName = "SpecialFarePairing")
	private String specialFarePairing;
	
	public String getClassType() {
		return classType;
	}

	public void setClassType(String classType) {
		this.classType = classType;
	}

	public boolean isHandBaggageFlight() {
		return isHandBaggageFlight;
	}

	public void setIsHandBaggageFlight(boolean isHandBaggageFlight) {
		this.isHandBaggageFlight = isHandBaggageFlight;
	}

	public List<String> getBaggageMessageList() {
		return baggageMessageList;
	}

	public String getHandBaggage() {
		return handBaggage;
	}
	
	public void setHandBaggage(String handBaggage) {
		this.handBaggage = handBaggage;
	}

	public void setBaggageMessageList(List<String> baggageMessageList) {
		this.baggageMessageList = baggageMessageList;
	}

	public float geteCash() {
		return eCash;
	}

	public void seteCash(float eCash) {
		this.eCash = eCash;
	}

	public boolean isSpecialFareToBeShown() {
		return isSpecialFareToBeShown;
	}

	public void setSpecialFareToBeShown(boolean isSpecialFareToBeShown) {
		this.isSpecialFareToBeShown = isSpecialFareToBeShown;
	}

	public String getSpecialFarePairing() {
		return specialFarePairing;
	}

	public void setSpecialFarePairing(String specialFarePairing) {
		this.specialFarePairing = specialFarePairing;
	}

	public List<LegDetails> getLegDetailsList() {
		return legDetailsList;
	}

	public String getFltSupplierId() {
		return fltSupplierId;
	}

	public void setFltSupplierId(String fltSupplierId) {
		this.fltSupplierId = fltSupplierId;
	}
	

	public void setPerAdultFareStrikeOff(float perAdultFareStrikeOff) {
		this.perAdultFareStrikeOff = perAdultFareStrikeOff;
	}
	
	public void setOriginalTotalFare(float originalTotalFare) {
		this.originalTotalFare = originalTotalFare;
	}

	public String getOfferText() {
		return offerText;
	}

	public void setOfferText(String offerText) {
		this.offerText = offerText;
	}

	public String getBaggage() {
		return baggage;
	}

	public void setBaggage(String baggage) {
		this.baggage = baggage;
	}

	public void setPerAdultFareStrikeOff() {
		this.perAdultFareStrikeOff = perAdultFareStrikeOff;
		
	}
	public Float getPerAdultFareStrikeOff() {
		return perAdultFareStrikeOff;
	}

	public void setOriginalTotalFare() {
		this.originalTotalFare = originalTotalFare;
		
	}
	public Float getOriginalTotalFare() {
		return originalTotalFare;
	}

	public int getSlNo() {
		return slNo;
	}

	public void setSlNo(int slNo) {
		this.slNo = slNo;
	}

	public String getMarketingAirlineCode() {
		return marketingAirlineCode;
	}

	public void setMarketingAirlineCode(String marketingAirlineCode) {
		this.marketingAirlineCode = marketingAirlineCode;
	}

	public String getFlightId() {
		return flightId;
	}

	public void setFlightId(String flightId) {
		this.flightId = flightId;
	}

	public float getSpecialFarePerAdult() {
		return specialFarePerAdult;
	}

	public void setSpecialFarePerAdult(float specialFarePerAdult) {
		this.specialFarePerAdult = specialFarePerAdult;
	}

	public float getPerAdultFare() {
		return perAdultFare;
	}

	public void setPerAdultFare(float perAdultFare) {
		this.perAdultFare = perAdultFare;
	}

	public String getDepartTime() {
		return departTime;
	}

	public void setDepartTime(String departTime) {
		this.departTime = departTime;
	}

	public String getDepartDateTime() {
		return departDateTime;
	}

	public void setDepartDateTime(String departDateTime) {
		this.departDateTime = departDateTime;
	}

	public String getArrivalDateTime() {
		return arrivalDateTime;
	}

	public void setArrivalDateTime(String arrivalDateTime) {
		this.arrivalDateTime = arrivalDateTime;
	}

	public String getYatraAirlineCode() {
		return yatraAirlineCode;
	}

	public void setYatraAirlineCode(String yatraAirlineCode) {
		this.yatraAirlineCode = yatraAirlineCode;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
	 * names, so adding, dropping or moving a read on one side without the other shifts every later
	 * value into the wrong field.
	 */
	private FlightDetails(Parcel source) {
		airlineCode = source.readString();
		airlineName = source.readString();
		arrivalTime = source.readString();
		departTime = source.readString();
		duration = source.readString();
		fareType = source.readString();
		specialFare = source.readFloat();
		// Each boolean travels as a one-element array. The reader therefore allocates length one
		// to match what writeToParcel writes for isSplFare.
		boolean[] source2 = new boolean[1];

		source.readBooleanArray(source2);
		this.isSplFare = source2[0];

		noStops = source.readInt();
		totalFare = source.readFloat();
		sectorNo = source.readInt();
		flightCode = source.readString();
		yatraAirlineCode = source.readString();
		departDateTime = source.readString();
		arrivalDateTime = source.readString();
		perAdultFare = source.readFloat();
		specialFarePerAdult = source.readFloat();
		flightId = source.readString();
		marketingAirlineCode = source.readString();
		// Carrying slNo keeps the rebuilt object tied to the same generated row id as the
		// original.
		slNo = source.readInt();
		perAdultFareStrikeOff = source.readFloat();
		originalTotalFare = source.readFloat();
		baggage = source.readString();  
		// Same one-element array pattern, matching the array written for isHandBaggageFlight.
		boolean[] source3 = new boolean[1];
		source.readBooleanArray(source3);
		this.isHandBaggageFlight = source3[0];
		classType = source.readString();
	}

	public String getAirlineCode() {
		return airlineCode;
	}

	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	public String getAirlineName() {
		return airlineName;
	}

	public void setAirlineName(String airlineName) {
		this.airlineName = airlineName;
	}

	public String getArrivalTime() {
		return arrivalTime;
	}

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public float getSpecialFare() {
		return specialFare;
	}

	public void setSpecialFare(float specialFare) {
		this.specialFare = specialFare;
	}

	public boolean isSplFare() {
		return isSplFare;
	}

	public void setSplFare(boolean isSplFare) {
		this.isSplFare = isSplFare;
	}

	public int getNoStops() {
		return noStops;
	}

	public void setNoStops(int noStops) {
		this.noStops = noStops;
	}

	public float getTotalFare() {
		return totalFare;
	}

	public void setTotalFare(float totalFare) {
		this.totalFare = totalFare;
	}

	public String getFareType() {
		return fareType;
	}

	public void setFareType(String fareType) {
		this.fareType = fareType;
	}

	public int getSectorNo() {
		return sectorNo;
	}

	public void setSectorNo(int sectorNo) {
		this.sectorNo = sectorNo;
	}

	public String getFlightCode() {
		return flightCode;
	}

	public void setFlightCode(String flightCode) {
		this.flightCode = flightCode;
	}

	public void setLegDetailsList(List<LegDetails> legDetailsList) {

		this.legDetailsList = legDetailsList;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	/**
	 * Returns 0 because the parcel holds only strings, numbers and boolean arrays, with no file
	 * descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order is the contract with the Parcel constructor. Fields not written here come
	 * back as null, 0 or false on the receiving side: legDetailsList, fltSupplierId, offerText,
	 * eCashText, handBaggage, baggageMessageList, eCash, isSpecialFareToBeShown,
	 * specialFarePairing and isSelected.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(airlineCode);
		dest.writeString(airlineName);
		dest.writeString(arrivalTime);
		dest.writeString(departTime);
		dest.writeString(duration);
		dest.writeString(fareType);
		dest.writeFloat(specialFare);
		dest.writeBooleanArray(new boolean[] { isSplFare });
		dest.writeInt(noStops);
		dest.writeFloat(totalFare);
		dest.writeInt(sectorNo);
		dest.writeString(flightCode);
		dest.writeString(yatraAirlineCode);
		dest.writeString(departDateTime);
		dest.writeString(arrivalDateTime);
		dest.writeFloat(perAdultFare);
		dest.writeFloat(specialFarePerAdult);
		dest.writeString(flightId);
		dest.writeString(marketingAirlineCode);
		dest.writeInt(slNo);
		dest.writeFloat(perAdultFareStrikeOff);
		dest.writeFloat(originalTotalFare);
		dest.writeString(baggage);
		dest.writeBooleanArray(new boolean[] { isHandBaggageFlight });
		dest.writeString(classType);
	}

	/**
	 * Android looks up this static CREATOR field to rebuild objects through the private Parcel
	 * constructor and to allocate typed arrays.
	 */
	public static final Parcelable.Creator<FlightDetails> CREATOR = new Parcelable.Creator<FlightDetails>() {
		public FlightDetails createFromParcel(Parcel source) {
			return new FlightDetails(source);
		}

		public FlightDetails[] newArray(int size) {
			return new FlightDetails[size];
		}
	};

	/**
	 * Gson and ORMLite create instances through this constructor, and then set fields from the
	 * JSON or the row.
	 */
	public FlightDetails() {
		super();
	}

	@Override
	public void setRequestCode(RequestCodes requestCodes) {

	}

	@Override
	public RequestCodes getRequestCode() {

		return null;
	}

	public String geteCashText() {
		return eCashText;
	}

	public void seteCashText(String eCashText) {
		this.eCashText = eCashText;
	}
	
	/**
	 * Orders flights by per-adult fare, cheapest first. Fares are compared with Float.compare, so
	 * fares less than one unit apart are still ordered by their exact values.
	 */
	@Override
	public int compareTo(FlightDetails another) {
		float flightFare = getPerAdultFare();
		float otherFlightFare=another.getPerAdultFare();
		
		// For example, 4999.5 against 5000.0 gives a negative result, so the first flight sorts
		// ahead. Float.compare also gives a consistent order when a fare is NaN, placing it after
		// every number.
		return Float.compare(flightFare, otherFlightFare);
	}

	/**
	 * Joins the list into one string and stores it through the String overload. Nothing changes
	 * when CommonUtils.isNullOrEmpty reports the list as null or empty, so an earlier handBaggage
	 * value is kept.
	 */
	public void setHandBaggage(List<String> baggageMessageList) {
		if(!CommonUtils.isNullOrEmpty(baggageMessageList)){
			String baggageMessageString = "";
			// A separator goes only between entries. For ["7 kg cabin", "1 piece"] the result is
			// "7 kg cabin\n1 piece", with no trailing newline, and a single entry is stored
			// unchanged.
			for(int i = 0; i < baggageMessageList.size(); i++){
				baggageMessageString += baggageMessageList.get(i);
				if(i != baggageMessageList.size() - 1)
					baggageMessageString += "\n";
			}
			// Only handBaggage is updated. The baggageMessageList field keeps whatever it held
			// before.
			setHandBaggage(baggageMessageString);
		}
	}
	
}
