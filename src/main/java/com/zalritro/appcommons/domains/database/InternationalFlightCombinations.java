/*
 * Holds one flight combination read from JSON by Gson, with each field's JSON key given by its
 * SerializedName. It carries the airlines of the legs, flight keys, fares both as numbers and as
 * formatted strings, route city codes, flags and tags. It also keeps a request code for the
 * Responsible interface. There is no logic beyond getters, setters and a toString that prints a
 * subset of the fields.
 */
package com.zalritro.appcommons.domains.database;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.ArrayList;
import java.util.List;

public class InternationalFlightCombinations implements Responsible {

	/**
	 * This JSON key starts with a capital L, unlike the other keys. Gson matches keys
	 * case-sensitively, so a response using "legAirlines" would leave this list null.
	 */
	@SerializedName("LegAirlines")
	private ArrayList<LegAirlines> legAirlinesList;
	/**
	 * Lists and strings stay null when their key is missing from the JSON; numbers default to 0
	 * and booleans to false.
	 */
	@SerializedName("flightKeys")
	private List<String> flightKeys;
	/**
	 * Formatted fare text sits beside the numeric fares below. Nothing here derives one from the
	 * other, so both must be supplied.
	 */
	@SerializedName("fmtTotalFare")
	private String fmtTotalFare;
	@SerializedName("fmtTotalFarePerAdult")
	private String fmtTotalFarePerAdult;
	@SerializedName("flightIdCSV")
	private String flightIdCSV;
	@SerializedName("groupKey")
	private String groupKey;
	@SerializedName("groupName")
	private String groupName;
	/**
	 * These are plain floats, so large totals can lose precision; for example, 16777217 is stored
	 * as 16777216.
	 */
	@SerializedName("totalFare")
	private float totalFare;
	@SerializedName("originalTotalFare")
	private float originalTotalFare;
	@SerializedName("totalFarePerAdult")
	private float totalFarePerAdult;
	@SerializedName("perAdultFareStrikeOff")
	private float perAdultFareStrikeOff;
	/**
	 * The field keeps the "is" prefix, but its accessors are isMultiCarrier and setMultiCarrier.
	 * isBrandedFare and isMealAvailable follow the same pattern.
	 */
	@SerializedName("isMultiCarrier")
	private boolean isMultiCarrier;
	@SerializedName("isBrandedFare")
	private boolean isBrandedFare;
	@SerializedName("description")
	private String description;
	@SerializedName("arrivalCityCode")
	private String arrivalCityCode;
	@SerializedName("departureCityCode")
	private String departureCityCode;
	@SerializedName("fltSupplierId")
	private String fltSupplierId;
	@SerializedName("isMealAvailable")
	private boolean isMealAvailable;
	@SerializedName("eCash")
	private int eCash;
	@SerializedName("yatraCare")
	private boolean yatraCare;
	@SerializedName("tags")
	private ArrayList<String> tags;
	@SerializedName("uniqAirCount")
	private int uniqAirCount;
	@SerializedName("bba")
	private boolean bba;
	@SerializedName("sdfc")
	private boolean sdfc;
	@SerializedName("emiamt")
	private  String emiamt;

	/**
	 * Has no SerializedName, so Gson reads it under the key requestCode if that key is present;
	 * otherwise it comes from setRequestCode.
	 */
	protected RequestCodes requestCode;

	public String getArrivalCityCode() {
		return arrivalCityCode;
	}

	public String getDepartureCityCode() {
		return departureCityCode;
	}

	public String getDescription() {
		return description;
	}

	public String getEmiamt() {
		return emiamt;
	}

	public String getFlightIdCSV() {
		return flightIdCSV;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes show up in this object. The same
	 * holds for the other list getters.
	 */
	public List<String> getFlightKeys() {
		return flightKeys;
	}

	public String getFltSupplierId() {
		return fltSupplierId;
	}

	public String getFmtTotalFare() {
		return fmtTotalFare;
	}

	public String getFmtTotalFarePerAdult() {
		return fmtTotalFarePerAdult;
	}

	public String getGroupKey() {
		return groupKey;
	}

	public String getGroupName() {
		return groupName;
	}

	public ArrayList<LegAirlines> getLegAirlinesList() {
		return legAirlinesList;
	}

	public float getOriginalTotalFare() {
		return originalTotalFare;
	}

	public float getPerAdultFareStrikeOff() {
		return perAdultFareStrikeOff;
	}

	@Override
	public RequestCodes getRequestCode() {
		return requestCode;
	}

	public ArrayList<String> getTags() {
		return tags;
	}

	public float getTotalFare() {
		return totalFare;
	}

	public float getTotalFarePerAdult() {
		return totalFarePerAdult;
	}

	public int getUniqAirCount() {
		return uniqAirCount;
	}

	/**
	 * The accessor names keep the field's lower-case e, as geteCash and seteCash.
	 */
	public int geteCash() {
		return eCash;
	}

	public boolean isBba() {
		return bba;
	}

	public boolean isBrandedFare() {
		return isBrandedFare;
	}

	public boolean isMealAvailable() {
		return isMealAvailable;
	}

	public boolean isMultiCarrier() {
		return isMultiCarrier;
	}

	public boolean isSdfc() {
		return sdfc;
	}

	public boolean isYatraCare() {
		return yatraCare;
	}

	public void setArrivalCityCode(String arrivalCityCode) {
		this.arrivalCityCode = arrivalCityCode;
	}

	public void setBba(boolean bba) {
		this.bba = bba;
	}

	public void setBrandedFare(boolean isBrandedFare) {
		this.isBrandedFare = isBrandedFare;
	}

	public void setDepartureCityCode(String departureCityCode) {
		this.departureCityCode = departureCityCode;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEmiamt(String emiamt) {
		this.emiamt = emiamt;
	}

	public void setFlightIdCSV(String flightIdCSV) {
		this.flightIdCSV = flightIdCSV;
	}

	public void setFlightKeys(List<String> flightKeys) {
		this.flightKeys = flightKeys;
	}

	public void setFltSupplierId(String fltSupplierId) {
		this.fltSupplierId = fltSupplierId;
	}

	public void setFmtTotalFare(String fmtTotalFare) {
		this.fmtTotalFare = fmtTotalFare;
	}

	public void setFmtTotalFarePerAdult(String fmtTotalFarePerAdult) {
		this.fmtTotalFarePerAdult = fmtTotalFarePerAdult;
	}

	public void setGroupKey(String groupKey) {
		this.groupKey = groupKey;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * Keeps the caller's list reference as it is.
	 */
	public void setLegAirlinesList(ArrayList<LegAirlines> legAirlinesList) {
		this.legAirlinesList = legAirlinesList;
	}

	public void setMealAvailable(boolean isMealAvailable) {
		this.isMealAvailable = isMealAvailable;
	}

	public void setMultiCarrier(boolean isMultiCarrier) {
		this.isMultiCarrier = isMultiCarrier;
	}

	public void setOriginalTotalFare(float originalTotalFare) {
		this.originalTotalFare = originalTotalFare;
	}

	public void setPerAdultFareStrikeOff(float perAdultFareStrikeOff) {
		this.perAdultFareStrikeOff = perAdultFareStrikeOff;
	}

	@Override
	public void setRequestCode(RequestCodes requestCode) {
		this.requestCode = requestCode;
	}

	public void setSdfc(boolean sdfc) {
		this.sdfc = sdfc;
	}

	public void setTags(ArrayList<String> tags) {
		this.tags = tags;
	}

	public void setTotalFare(float totalFare) {
		this.totalFare = totalFare;
	}

	public void setTotalFarePerAdult(float totalFarePerAdult) {
		this.totalFarePerAdult = totalFarePerAdult;
	}

	public void setUniqAirCount(int uniqAirCount) {
		this.uniqAirCount = uniqAirCount;
	}

	public void setYatraCare(boolean yatraCare) {
		this.yatraCare = yatraCare;
	}

	public void seteCash(int eCash) {
		this.eCash = eCash;
	}

	/**
	 * Prints only part of the state: the flight keys, fare strings, group, totals, multi-carrier
	 * flag, request code and city codes. It leaves out the airline legs, tags and the remaining
	 * flags.
	 */
	@Override
	public String toString() {
		return "InternationalFlightCombinations [flightKeys="
				+ flightKeys + ", fmtTotalFare=" + fmtTotalFare
				+ ", fmtTotalFarePerAdult=" + fmtTotalFarePerAdult
				+ ", flightIdCSV=" + flightIdCSV + ", groupKey=" + groupKey
				+ ", groupName=" + groupName + ", totalFare=" + totalFare
				+ ", totalFarePerAdult=" + totalFarePerAdult + ", isMultiCarrier="
				+ isMultiCarrier + ", requestCode=" + requestCode
				+ ", departureCityCode=" + departureCityCode
				+ ", arrivalCityCode=" + arrivalCityCode + "]";
	}

}
