/*
 * Holds one priced flight combination from an international search response, filled by Gson
 * through the @SerializedName keys rather than through the setters. Numeric fares sit beside
 * preformatted fare strings. The combination's flights are referenced both as a key list and as
 * the flightIdCSV string. The request code is kept apart from the annotated JSON fields and is set
 * and read through the Responsible interface.
 */
package com.zalritro.toolkit.domains.database;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;

import java.util.List;

public class InternationalFlightCombinations implements Responsible {

	/**
	 * Gson fills these private fields reflectively by the key strings, so renaming a field is
	 * harmless but changing a key string stops that value from being parsed.
	 */
	@SerializedName("flightKeys")
	private	List<String> flightKeys;
	
	/**
	 * Preformatted display strings; nothing here derives them from the float fares, so the two can
	 * disagree if only one side is set.
	 */
	@SerializedName("fmtTotalFarePerAdult")
	private	String fmtTotalFarePerAdult;
	
	@SerializedName("fmtTotalFare")
	private	String fmtTotalFare;
	
	@SerializedName("flightIdCSV")
	private	String flightIdCSV;
	
	@SerializedName("groupKey")
	private	String groupKey;
	
	@SerializedName("groupName")
	private	String groupName;
	
	/**
	 * A key absent from the response leaves 0 here, which cannot be told apart from a real zero
	 * fare.
	 */
	@SerializedName("totalFarePerAdult")
	private	float totalFarePerAdult;
	
	/**
	 * Gson matches the annotated field directly, not the isMultiCarrier()/setMultiCarrier() pair.
	 */
	@SerializedName("isMultiCarrier")
	private	boolean isMultiCarrier;
	
    @SerializedName("totalFare")
    private	float totalFare;
    
    @SerializedName("fltSupplierId")
    private	String fltSupplierId;
    
    @SerializedName("perAdultFareStrikeOff")
    private	float perAdultFareStrikeOff;
    
    @SerializedName("originalTotalFare")
    private	float originalTotalFare;
    
    @SerializedName("eCash")
    private	int eCash;
    
	public String getFltSupplierId() {
		return fltSupplierId;
	}

	public void setFltSupplierId(String fltSupplierId) {
		this.fltSupplierId = fltSupplierId;
	}
    
	public int geteCash() {
		return eCash;
	}

	public void seteCash(int eCash) {
		this.eCash = eCash;
	}

	public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
	protected RequestCodes requestCode;
	
	public void setPerAdultFareStrikeOff(float perAdultFareStrikeOff) {
		this.perAdultFareStrikeOff = perAdultFareStrikeOff;
	}

	public float getPerAdultFareStrikeOff() {
		return perAdultFareStrikeOff;
	}

	
	/**
	 * Stores the argument in originalTotalFare unchanged; the parameter name differs from the
	 * field but no conversion happens.
	 */
	public void setOriginalTotalFare(float partnerTotalFare) {
		this.originalTotalFare = partnerTotalFare;
	}

	public float getOriginalTotalFare() {
		return originalTotalFare;
	}


	public boolean isMultiCarrier() {
		return isMultiCarrier;
	}

	public void setMultiCarrier(boolean isMultiCarrier) {
		this.isMultiCarrier = isMultiCarrier;
	}
    
	public List<String> getFlightKeys() {
		return flightKeys;
	}

	public void setFlightKeys(List<String> flightKeys) {
		this.flightKeys = flightKeys;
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

	public float getTotalFare() {
		return totalFare;
	}

	public void setTotalFare(float totalFare) {
		this.totalFare = totalFare;
	}

	public float getTotalFarePerAdult() {
		return totalFarePerAdult;
	}

	public void setTotalFarePerAdult(float totalFarePerAdult) {
		this.totalFarePerAdult = totalFarePerAdult;
	}

	public String getFlightIdCSV() {
		return flightIdCSV;
	}

	public void setFlightIdCSV(String flightIdCSV) {
		this.flightIdCSV = flightIdCSV;
	}
	
	@Override
	public void setRequestCode(RequestCodes requestCode) {
		this.requestCode = requestCode;
		
	}

	@Override
	public RequestCodes getRequestCode() {
		return requestCode;
	}

	/**
	 * Prints only the fields listed; fltSupplierId, perAdultFareStrikeOff, originalTotalFare and
	 * eCash do not appear in the output.
	 */
	@Override
	public String toString() {
		return "InternationalFlightCombinations [flightKeys=" + flightKeys
				+ ", fmtTotalFare=" + fmtTotalFare + ", fmtTotalFarePerAdult="
				+ fmtTotalFarePerAdult + ", flightIdCSV=" + flightIdCSV
				+ ", groupKey=" + groupKey + ", groupName=" + groupName
				+ ", totalFare=" + totalFare + ", totalFarePerAdult="
				+ totalFarePerAdult + ", isMultiCarrier=" + isMultiCarrier
				+ ", requestCode=" + requestCode + "]";
	}
}
