/*
 * Stores one international flight pairing, an onward and a return leg, with its fares in the
 * InternationalFlightCombinationsDataObject table through ORMLite. The copying constructor takes
 * the fare, grouping and supplier fields from an InternationalFlightCombinations but not the legs.
 * Callers then set the legs through setOnwardFlightData and setReturnFlightData, which also number
 * their sectors. Both legs are foreign references to InternationalFlightsData rows, while the
 * selection flag and the request code live only in memory.
 */
package com.zalritro.toolkit.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;

@DatabaseTable(tableName = "InternationalFlightCombinationsDataObject")
public class InternationalFlightCombinationsDataObject implements Responsible {
	/**
	 * With foreign=true only the referenced row's id goes into this column, and an object read
	 * back carries just that id unless it is refreshed. uniqueCombo together with
	 * ReturnFlightData_id lets each onward and return pair appear at most once.
	 */
	@DatabaseField(columnName = "OnwardFlightData_id", foreign = true, uniqueCombo = true)
	private InternationalFlightsData onwardFlightData;
	@DatabaseField(columnName = "ReturnFlightData_id", foreign = true, uniqueCombo = true)
	private InternationalFlightsData returnFlightData;
	private transient boolean isSelected = false;
	@DatabaseField(columnName = "FmtTotalFare")
	private String fmtTotalFare;
	@DatabaseField(columnName = "FmtTotalFarePerAdult")
	private String fmtTotalFarePerAdult;
	@DatabaseField(columnName = "FlightIdCSV")
	private String flightIdCSV;
	@DatabaseField(columnName = "GroupKey")
	private String groupKey;
	/**
	 * totalFare and totalFarePerAdult are numbers, while the Fmt fields hold display strings
	 * copied alongside them, and nothing here keeps the two in step.
	 */
	@DatabaseField(columnName = "TotalFare")
	private float totalFare;
	@DatabaseField(columnName = "TotalFarePerAdult")
	private float totalFarePerAdult;
	@DatabaseField(columnName = "PerAdultFareStrikeOff")
	public float perAdultFareStrikeOff;

	/**
	 * originalTotalFare is stored in the OriginalTotalFare column.
	 */
	public float getOriginalTotalFare() {
		return originalTotalFare;
	}

	/**
	 * The boxed argument is unboxed on assignment, so it must not be null.
	 */
	public void setOriginalTotalFare(Float originalTotalFare) {
		this.originalTotalFare = originalTotalFare;
	}

	@DatabaseField(columnName = "OriginalTotalFare")
	public float originalTotalFare;

	@DatabaseField(columnName = "IsMultiCarrier")
	private boolean isMultiCarrier;
	@DatabaseField(columnName = "GroupName")
	private String groupName;

	@DatabaseField(columnName = "eCash")
	private int eCash;

	@DatabaseField(columnName = "FltSupplierId")
	private String fltSupplierId;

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

	public void setPerAdultFareStrikeOff(float perAdultFareStrikeOff){
		this.perAdultFareStrikeOff=perAdultFareStrikeOff;
	}
	
	public float getPerAdultFareStrikeOff(){
		return perAdultFareStrikeOff;
	}
	
	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public boolean isMultiCarrier() {
		return isMultiCarrier;
	}

	public void setMultiCarrier(boolean isMultiCarrier) {
		this.isMultiCarrier = isMultiCarrier;
	}

	/**
	 * Not a column; it is set and read only through the Responsible methods below.
	 */
	protected RequestCodes requestCode;

	/**
	 * ORMLite uses this constructor for rows it reads. Fares start at 0 and the legs at null.
	 */
	public InternationalFlightCombinationsDataObject() {};

	/**
	 * The legs, requestCode and isSelected are not copied, so onwardFlightData and
	 * returnFlightData stay null until their setters run.
	 */
	public InternationalFlightCombinationsDataObject(InternationalFlightCombinations combinations) {
		fmtTotalFare 		= 	combinations.getFmtTotalFare();				
		fmtTotalFarePerAdult = 	combinations.getFmtTotalFarePerAdult();		
		flightIdCSV 		= 	combinations.getFlightIdCSV();				
		groupKey 			= 	combinations.getGroupKey();				
		totalFare 	= 	combinations.getTotalFare();				
		totalFarePerAdult 	= 	combinations.getTotalFarePerAdult();				
		perAdultFareStrikeOff	= combinations.getPerAdultFareStrikeOff();
		originalTotalFare = combinations.getOriginalTotalFare();
		isMultiCarrier 		= 	combinations.isMultiCarrier();				
		groupName 			= 	combinations.getGroupName();
		eCash = combinations.geteCash();
		fltSupplierId = combinations.getFltSupplierId();
	}

	public InternationalFlightsData getOnwardFlightData() {
		return onwardFlightData;
	}
	public void setOnwardFlightData(InternationalFlightsData onwardFlightData) {
		this.onwardFlightData = onwardFlightData;
		// Sector 0 marks the onward leg, and setReturnFlightData marks its leg 1. The
		// InternationalFlightsData passed in is changed in place and must not be null.
		this.onwardFlightData.setSectorNo(0);
	}
	public InternationalFlightsData getReturnFlightData() {
		return returnFlightData;
	}
	public void setReturnFlightData(InternationalFlightsData returnFlightData) {
		this.returnFlightData = returnFlightData;
		this.returnFlightData.setSectorNo(1);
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
	public boolean isSelected() {
		return isSelected;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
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

	@Override
	public String toString() {
		// The leg text comes from InternationalFlightsData.toString. perAdultFareStrikeOff,
		// originalTotalFare, eCash and fltSupplierId are left out.
		return "InternationalFlightCombinationsDataObject [returnFlightData="
				+ returnFlightData + ", onwardFlightData=" + onwardFlightData
				+ ", fmtTotalFare=" + fmtTotalFare + ", fmtTotalFarePerAdult="
				+ fmtTotalFarePerAdult + ", groupKey=" + groupKey
				+ ", groupName=" + groupName + ", totalFare="
				+ totalFare + ", totalFarePerAdult=" + totalFarePerAdult
				+ ", isMultiCarrier=" + isMultiCarrier + ", flightIdCSV="
				+ flightIdCSV + ", requestCode=" + requestCode + "]";
	}
	
	
	
}
