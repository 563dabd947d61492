/*
 * Maps one ticket-confirmation record both from JSON, through Gson's SerializedName keys, and to
 * the TicketConfirmation table, through ORMLite's DatabaseField columns. Each JSON key equals its
 * column name, so one object can be parsed from a response and saved unchanged. Passenger, fare
 * and leg details are kept as plain strings rather than nested objects. The Responsible
 * request-code hooks hold no state here.
 */
package com.zalritro.appcommons.domains.database;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

@DatabaseTable(tableName ="TicketConfirmation")
public class ConfirmTicketResponseJson implements Responsible{

	/**
	 * slNo is a generated id, so the database assigns it when the row is created; the
	 * five-argument constructor leaves it at 0 until then.
	 */
	@SerializedName("SlNo")
	@DatabaseField(columnName ="SlNo",generatedId = true,uniqueIndex = true)
	private int slNo;
	
	@SerializedName("SuperPnr")
	@DatabaseField(columnName ="SuperPnr")
	private String superPnr;
	
	@SerializedName("YatraRefNo")
	@DatabaseField(columnName ="YatraRefNo")
	private String yatraRefNo;
	
	@SerializedName("PaxDetails")
	@DatabaseField(columnName ="PaxDetails")
	private String paxDetails;
	
	@SerializedName("FareBreakup")
	@DatabaseField(columnName ="FareBreakup")
	private String fareBreakUp;
	
	@SerializedName("LegInfos")
	@DatabaseField(columnName ="LegInfos")
	private String legInfos;
	
	/**
	 * ORMLite and Gson need this no-argument constructor: they build the object first and then
	 * fill its fields by reflection.
	 */
	public ConfirmTicketResponseJson(){
		
	}
	
	public ConfirmTicketResponseJson (String SuperPnr, String yatraRefNo, 
			String paxDetails, String fareBreakUp, String legInfos){
		this.superPnr = SuperPnr;
		this.yatraRefNo = yatraRefNo;
		this.paxDetails = paxDetails;
		this.fareBreakUp = fareBreakUp;
		this.legInfos = legInfos;
	}
	
	public String getFareBreakUp() {
		return fareBreakUp;
	}


	public String getLegInfos() {
		return legInfos;
	}


	public String getPaxDetails() {
		return paxDetails;
	}


	/**
	 * Always returns null, and setRequestCode below discards its argument, so no code is ever
	 * kept.
	 */
	@Override
	public RequestCodes getRequestCode() {
		return null;
	}


	public int getSlNo() {
		return slNo;
	}


	public String getSuperPnr() {
		return superPnr;
	}


	public String getYatraRefNo() {
		return yatraRefNo;
	}


	public void setFareBreakUp(String fareBreakUp) {
		this.fareBreakUp = fareBreakUp;
	}


	public void setLegInfos(String legInfos) {
		this.legInfos = legInfos;
	}


	public void setPaxDetails(String paxDetails) {
		this.paxDetails = paxDetails;
	}


	@Override
	public void setRequestCode(RequestCodes requestCode) {
		
	}


	public void setSlNo(int slNo) {
		this.slNo = slNo;
	}


	public void setSuperPnr(String superPnr) {
		this.superPnr = superPnr;
	}


	public void setYatraRefNo(String yatraRefNo) {
		this.yatraRefNo = yatraRefNo;
	}

	@Override
	public String toString() {
		return "ConfirmTicketResponseJson [slNo=" + slNo + ", superPnr="
				+ superPnr + ", yatraRefNo=" + yatraRefNo + ", paxDetails="
				+ paxDetails + ", fareBreakUp=" + fareBreakUp + ", legInfos="
				+ legInfos + "]";
	}
	
	
	
}
