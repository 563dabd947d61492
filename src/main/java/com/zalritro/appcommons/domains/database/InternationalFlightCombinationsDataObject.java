/*
 * Stores one round-trip international fare option as an ORMLite row that links an onward and a
 * return InternationalFlightsData leg and carries the fare, flag and city data for the pair. An
 * instance is built either empty, so ORMLite can fill it from a query, or from an
 * InternationalFlightCombinations, whose values are copied and whose airline list and tags are
 * flattened into JSON strings with Gson. The legs are attached afterwards through their setters,
 * which also write the sector number 0 or 1 into each leg object. Fields without @DatabaseField
 * live only in memory and are not stored in the table.
 */
package com.zalritro.appcommons.domains.database;

import app.logging.DebugLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.appcommons.domains.FareRulesParentDetails;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.io.Serializable;

@DatabaseTable(tableName = "InternationalFlightCombinationsDataObject")
@SuppressWarnings({ "serial", "unused" })
public class InternationalFlightCombinationsDataObject implements Responsible, Serializable {
	// ORMLite stores only the id of the referenced leg row here, and uniqueCombo with the return
	// column means no two rows may hold the same onward/return pair. When read back, the leg has
	// only its id filled in, because foreignAutoRefresh is not set.
	@DatabaseField(columnName = "OnwardFlightData_id", foreign = true, uniqueCombo = true)
	private InternationalFlightsData onwardFlightData;
	@DatabaseField(columnName = "ReturnFlightData_id", foreign = true, uniqueCombo = true)
	private InternationalFlightsData returnFlightData;
	@DatabaseField(columnName = "FmtTotalFare")
	private String fmtTotalFare;
	@DatabaseField(columnName = "FmtTotalFarePerAdult")
	private String fmtTotalFarePerAdult;
	@DatabaseField(columnName = "GroupKey")
	private String groupKey;
	@DatabaseField(columnName = "GroupName")
	private String groupName;
	// Numeric counterpart of fmtTotalFare; the two are set independently, so nothing in this class
	// keeps them in agreement.
	@DatabaseField(columnName = "TotalFare")
	private float totalFare;
	@DatabaseField(columnName = "TotalFarePerAdult")
	private float totalFarePerAdult;
	@DatabaseField(columnName = "PerAdultFareStrikeOff")
	public float perAdultFareStrikeOff;
	@DatabaseField(columnName = "OriginalTotalFare")
    public float originalTotalFare;
	public float originalTotalfare;
	@DatabaseField(columnName = "IsMultiCarrier")
	private boolean isMultiCarrier;
	@DatabaseField(columnName = "FlightIdCSV")
	private String flightIdCSV;
	// Not a column, so a request code set on a stored object is gone after it is read back from
	// the table.
	protected RequestCodes requestCode;
	@DatabaseField(columnName = "eCash")
	private int eCash;
	@DatabaseField(columnName = "FltSupplierId")
	private String fltSupplierId;
	@DatabaseField(columnName = "description")
	private String description;
	@DatabaseField(columnName = "yatraCare")
	private boolean yatraCare;
	@DatabaseField(columnName = "sdfc")
	private boolean sdfc;
	@DatabaseField(columnName = "bba")
	private boolean bba;
	@DatabaseField(columnName = "uniqAirCount")
	private int uniqAirCount; //specifies unique number of airlines
	@DatabaseField(columnName = "departureCityCode")
	private String departureCityCode;
	@DatabaseField(columnName = "arrivalCityCode")
	private String arrivalCityCode;
	@DatabaseField(columnName = "departureCityName")
	private String departureCityName;
	@DatabaseField(columnName = "arrivalCityName")
	private String arrivalCityName;
	@DatabaseField(columnName = "emiamt")
	private String emiamt;
	// Boxed so it can be null; it stays null until setBrandedFare is called, since the copying
	// constructor only logs the source value.
	@DatabaseField(columnName = "isBrandedFare")
	private Integer isBrandedFare;
	// Transient, so Java serialization and Gson skip it and it comes back as false after
	// deserialization; it is also not a column.
	private transient boolean isSelected = false;
	// Not a column, but unlike isSelected it is not transient, so it does survive Java
	// serialization.
	private boolean showMoreDetails;
	// Transient, so it is dropped when the object is serialized and FareRulesParentDetails is
	// never written by Java serialization through this field.
	private transient FareRulesParentDetails fareRulesParentDetails;
	@DatabaseField(columnName = "isMealAvailable")
	private boolean isMealAvailable;
	// Holds the JSON array text that the copying constructor builds from the source's leg airline
	// list; it stays null if that list was null.
	@DatabaseField(columnName = "airlinesInfo")
	private String airlinesInfo;
	// This field, cancellationCharges and count are not columns; they only hold values set on the
	// in-memory object.
	private String baggagesInfo;
	private String cancellationCharges;
	@DatabaseField(columnName = "tags")
	private String tags;
	private int count ;

	public String getArrivalCityName() {
		return arrivalCityName;
	}

	public String getDepartureCityName() {
		return departureCityName;
	}

	// Only part of the state is printed; the two legs appear through their own toString.
	@Override
	public String toString() {
		return "InternationalFlightCombinationsDataObject [returnFlightData="
				+ returnFlightData + ", onwardFlightData=" + onwardFlightData
				+ ", fmtTotalFare=" + fmtTotalFare + ", fmtTotalFarePerAdult="
				+ fmtTotalFarePerAdult + ", groupKey=" + groupKey
				+ ", groupName=" + groupName + ", totalFare=" + totalFare
				+ ", totalFarePerAdult=" + totalFarePerAdult
				+ ", isMultiCarrier=" + isMultiCarrier + ", flightIdCSV="
				+ flightIdCSV + ", requestCode=" + requestCode
				+ ", departureCityCode=" + departureCityCode
				+ ", arrivalCityCode=" + arrivalCityCode + "]";
	}

	public String getDescription() {
		return description;
	}

	public float getOriginalTotalFare() {
		return originalTotalFare;
	}

	public float getPerAdultFareStrikeOff() {
		return perAdultFareStrikeOff;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public InternationalFlightsData getReturnFlightData() {
		return returnFlightData;
	}

	public InternationalFlightsData getOnwardFlightData() {
		return onwardFlightData;
	}

	public String getFmtTotalFare() {
		return fmtTotalFare;
	}

	public void setFmtTotalFare(String fmtTotalFare) {
		this.fmtTotalFare = fmtTotalFare;
	}

	public String getFmtTotalFarePerAdult() {
		return fmtTotalFarePerAdult;
	}

	public void setFmtTotalFarePerAdult(String fmtTotalFarePerAdult) {
		this.fmtTotalFarePerAdult = fmtTotalFarePerAdult;
	}

	public String getGroupKey() {
		return groupKey;
	}

	public void setGroupKey(String groupKey) {
		this.groupKey = groupKey;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getFlightIdCSV() {
		return flightIdCSV;
	}

	public void setFlightIdCSV(String flightIdCSV) {
		this.flightIdCSV = flightIdCSV;
	}

	public float getTotalFare() {
		return totalFare;
	}

	public float getTotalFarePerAdult() {
		return totalFarePerAdult;
	}

	// The field is assigned before the call, so passing null leaves the field null and then throws
	// NullPointerException. The passed leg object itself is changed to sector 0.
	public void setOnwardFlightData(
			InternationalFlightsData onwardFlightData) {
		this.onwardFlightData = onwardFlightData;
		this.onwardFlightData.setSectorNo(0);
	}

	// Same pattern as the onward setter, but it marks the leg as sector 1.
	public void setReturnFlightData(
			InternationalFlightsData returnFlightData) {
		this.returnFlightData = returnFlightData;
		this.returnFlightData.setSectorNo(1);
	}

	public boolean isMultiCarrier() {
		return isMultiCarrier;
	}
	
	// A null argument throws NullPointerException at the first getter. Legs, city names and the
	// branded-fare flag are not copied, so callers must set them afterwards through their setters.
	public InternationalFlightCombinationsDataObject(
			InternationalFlightCombinations combinations) {
		super();
		this.fmtTotalFare = combinations.getFmtTotalFare();
		this.fmtTotalFarePerAdult = combinations.getFmtTotalFarePerAdult();
		this.flightIdCSV = combinations.getFlightIdCSV();
		this.groupKey = combinations.getGroupKey();
		this.totalFare = combinations.getTotalFare();
		this.totalFarePerAdult = combinations.getTotalFarePerAdult();
		this.perAdultFareStrikeOff = combinations.getPerAdultFareStrikeOff();
		this.originalTotalFare=combinations.getOriginalTotalFare();
		this.isMultiCarrier=combinations.isMultiCarrier();
		this.groupName = combinations.getGroupName();
		this.eCash = combinations.geteCash();
		this.fltSupplierId = combinations.getFltSupplierId();
		this.description = combinations.getDescription();
		this.yatraCare = combinations.isYatraCare();
		this.sdfc = combinations.isSdfc();
		this.bba = combinations.isBba();
		this.uniqAirCount = combinations.getUniqAirCount();
		this.departureCityCode = combinations.getDepartureCityCode();
		this.arrivalCityCode = combinations.getArrivalCityCode();
		this.emiamt = combinations.getEmiamt();
		this.isMealAvailable = combinations.isMealAvailable();
		// Debug output of the source's total fare and branded-fare value.
		DebugLog.debug("total amount::::::::"+combinations.getTotalFare()+"::::::branded fare value:::::::"+combinations.isBrandedFare());
		// toJsonTree of a list gives a JSON array, so getAsJsonArray succeeds. For example, a
		// two-airline list becomes text like "[{...},{...}]" stored in airlinesInfo.
		if(combinations.getLegAirlinesList()!=null) {
			Gson gson = new GsonBuilder().create();
			this.airlinesInfo=gson.toJsonTree(combinations.getLegAirlinesList()).getAsJsonArray().toString();
		}
		// Whatever type getTags returns, the column keeps its JSON text; a null source leaves tags
		// null.
		if(combinations.getTags()!=null) {
			Gson gson = new GsonBuilder().create();
			this.tags=gson.toJson(combinations.getTags()).toString();
		}
		
	}

	// ORMLite needs a no-argument constructor to create instances when it maps query rows.
	public InternationalFlightCombinationsDataObject() {
		super();
	}

	@Override
	public RequestCodes getRequestCode() {
		return requestCode;
	}

	@Override
	public void setRequestCode(RequestCodes requestCode) {
		this.requestCode = requestCode;
	}

	public int geteCash() {
		return eCash;
	}

	public void seteCash(int eCash) {
		this.eCash = eCash;
	}

	public String getFltSupplierId() {
		return fltSupplierId;
	}

	public void setFltSupplierId(String fltSupplierId) {
		this.fltSupplierId = fltSupplierId;
	}

	public boolean isYatraCare() {
		return yatraCare;
	}

	public void setYatraCare(boolean yatraCare) {
		this.yatraCare = yatraCare;
	}

	public boolean isSdfc() {
		return sdfc;
	}

	public void setSdfc(boolean sdfc) {
		this.sdfc = sdfc;
	}

	public boolean isBba() {
		return bba;
	}

	public void setBba(boolean bba) {
		this.bba = bba;
	}

	public int getUniqAirCount() {
		return uniqAirCount;
	}

	public void setUniqAirCount(int uniqAirCount) {
		this.uniqAirCount = uniqAirCount;
	}

	public String getDepartureCityCode() {
		return departureCityCode;
	}

	public String getArrivalCityCode() {
		return arrivalCityCode;
	}

	public void setDepartureCityCode(String departureCityCode) {
		this.departureCityCode = departureCityCode;
	}

	public void setArrivalCityCode(String arrivalCityCode) {
		this.arrivalCityCode = arrivalCityCode;
	}

	public void setDepartureCityName(String departureCityName) {
		this.departureCityName = departureCityName;
	}

	public void setArrivalCityName(String arrivalCityName) {
		this.arrivalCityName = arrivalCityName;
	}

	public String getEmiamt() {
		return emiamt;
	}

	public void setMultiCarrier(boolean isMultiCarrier) {
		this.isMultiCarrier = isMultiCarrier;
	}

	public void setEmiamt(String emiamt) {
		this.emiamt = emiamt;
	}

	public void setTotalFare(float totalFare) {
		this.totalFare = totalFare;
	}

	public void setTotalFarePerAdult(float totalFarePerAdult) {
		this.totalFarePerAdult = totalFarePerAdult;
	}


	public void setPerAdultFareStrikeOff(float perAdultFareStrikeOff) {
		this.perAdultFareStrikeOff = perAdultFareStrikeOff;
	}


	// Takes a boxed Float that is unboxed into the primitive field, so passing null throws
	// NullPointerException.
	public void setOriginalTotalFare(Float originalTotalFare) {
		this.originalTotalFare = originalTotalFare;
	}


	public void setBrandedFare(Integer brandedfare) {
		this.isBrandedFare = brandedfare;
	}
	// Returns the boxed value, which can be null; unboxing it at the call site then throws
	// NullPointerException.
	public Integer isBrandedFare() {
		return isBrandedFare;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	
	public boolean isSelected() {
		return isSelected;
	}

	public boolean isShowMoreDetails() {
		return showMoreDetails;
	}

	public void setShowMoreDetails(boolean showMoreDetails) {
		this.showMoreDetails = showMoreDetails;
	}

	public FareRulesParentDetails getFareRulesParentDetails() {
		return fareRulesParentDetails;
	}

	public void setFareRulesParentDetails(
			FareRulesParentDetails fareRulesParentDetails) {
		this.fareRulesParentDetails = fareRulesParentDetails;
	}
	
	public boolean isMealAvailable() {
		return isMealAvailable;
	}

	public void setMealAvailable(boolean isMealAvailable) {
		this.isMealAvailable = isMealAvailable;
	}

	public String getAirlinesInfo() {
		return airlinesInfo;
	}

	public void setAirlinesInfo(String airlinesInfo) {
		this.airlinesInfo = airlinesInfo;
	}

	public String getBaggagesInfo() {
		return baggagesInfo;
	}

	public void setBaggagesInfo(String baggagesInfo) {
		this.baggagesInfo = baggagesInfo;
	}

	public String getCancellationCharges() {
		return cancellationCharges;
	}

	public void setCancellationCharges(String cancellationCharges) {
		this.cancellationCharges = cancellationCharges;
	}

	// Returns either the JSON text written by the copying constructor or the raw string given to
	// setTags.
	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	// Held only in memory, since count is not a column.
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
