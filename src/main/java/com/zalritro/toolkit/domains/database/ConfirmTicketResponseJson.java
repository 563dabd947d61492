/*
 * Maps one ticket-confirmation result between JSON, read and written by Gson through the
 * SerializedName keys, and a row of the TicketConfirmation table, handled by ORMLite through the
 * DatabaseField columns. Each JSON key and its column share the same name. Passenger, fare and leg
 * data are held as plain strings, so each fits in a single text column.
 */
package com.zalritro.toolkit.domains.database;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;

@DatabaseTable(tableName = "TicketConfirmation")
public class ConfirmTicketResponseJson implements Responsible{
     
	
	/**
	 * The database generates this key when ORMLite creates the row. Objects built with the
	 * five-argument constructor therefore hold 0 here until they are saved.
	 */
	@SerializedName("SlNo")
	@DatabaseField(columnName="SlNo",generatedId=true,uniqueIndex = true)
	private int slNo;	

    @SerializedName("SuperPnr")
    @DatabaseField(columnName = "SuperPnr")
	private String superPnr;
     
    @SerializedName("YatraRefNo")
    @DatabaseField(columnName="YatraRefNo")
	private String yatraRefNo;
	
    @SerializedName("PaxDetails")
    @DatabaseField(columnName = "PaxDetails")
	private String paxDetails; 
	
    @SerializedName("FareBreakup")
    @DatabaseField(columnName = "FareBreakup")
	private String fareBreakUp;
    
    
    @SerializedName("LegInfos")
    @DatabaseField(columnName = "LegInfos")
	private String legInfos; 
    
	
	/**
	 * ORMLite needs a no-argument constructor to build objects when it reads rows from the table.
	 */
	public ConfirmTicketResponseJson() {
		super();
	}


	/**
	 * Leaves slNo at 0 so the row id can come from the database on insert.
	 */
	public ConfirmTicketResponseJson(String superPnr, String yatraRefNo,
			String paxDetails, String fareBreakUp, String legInfos
			) {
		super();

		this.superPnr = superPnr;
		this.yatraRefNo = yatraRefNo;
		this.paxDetails = paxDetails;
		this.fareBreakUp = fareBreakUp;
		this.legInfos = legInfos;
		
	}


	public int getSlNo() {
		return slNo;
	}


	public void setSlNo(int slNo) {
		this.slNo = slNo;
	}


	public String getSuperPnr() {
		return superPnr;
	}


	public void setSuperPnr(String superPnr) {
		this.superPnr = superPnr;
	}


	public String getYatraRefNo() {
		return yatraRefNo;
	}


	public void setYatraRefNo(String yatraRefNo) {
		this.yatraRefNo = yatraRefNo;
	}


	public String getPaxDetails() {
		return paxDetails;
	}


	public void setPaxDetails(String paxDetails) {
		this.paxDetails = paxDetails;
	}


	public String getFareBreakUp() {
		return fareBreakUp;
	}


	public void setFareBreakUp(String fareBreakUp) {
		this.fareBreakUp = fareBreakUp;
	}


	public String getLegInfos() {
		return legInfos;
	}


	public void setLegInfos(String legInfos) {
		this.legInfos = legInfos;
	}

	

	@Override
	public void setRequestCode(RequestCodes requestCodes) {
		

	}

	@Override
	public RequestCodes getRequestCode() {
		
		return null;
	}


	/**
	 * Includes slNo, so a saved object and an unsaved one with the same data print differently.
	 */
	@Override
	public String toString() {
		return "ConfirmTicketResponseJson [slNo=" + slNo + ", superPnr="
				+ superPnr + ", yatraRefNo=" + yatraRefNo + ", paxDetails="
				+ paxDetails + ", fareBreakUp=" + fareBreakUp + ", legInfos="
				+ legInfos + "]";
	}


    
}
