/*
 * Maps a MyBookingsData row through ORMLite and also passes between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep one field order: slNo, pnr,
 * sortDate as a dd/MM/yyyy string, rowData, rowDetails, category, productType. CREATOR is what
 * Android uses to rebuild instances from that stream.
 */
package com.zalritro.toolkit.domains.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.text.SimpleDateFormat;
import java.util.Date;

@DatabaseTable(tableName="MyBookingsData")
public class MyBookingsListInfo implements Parcelable {

	/**
	 * The database assigns slNo on insert; an object built in memory holds 0 until then.
	 */
	@DatabaseField(columnName="SlNo", generatedId=true)
	private int slNo;
	
	@DatabaseField(columnName="pnr")
	private String pnr;
	@DatabaseField(columnName="sortDate")
	private Date sortDate;
	@DatabaseField(columnName="allTripsRow")
	private String rowData;
	@DatabaseField(columnName="TripDetails")
	private String rowDetails;
	@DatabaseField(columnName="category")
	private String category;
	@DatabaseField(columnName="productType")
	private String productType;
	
	/**
	 * Not annotated, so it is not a column; it only turns sortDate into text and back for parcels.
	 * The pattern has no time fields, so a date sent at 18:30 comes back at midnight of the same
	 * day in the default time zone.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
	
	/**
	 * No-argument constructor used by ORMLite to create rows read from the table.
	 */
	MyBookingsListInfo(){
	}
	
	public MyBookingsListInfo(Parcel parcel){
		 slNo = parcel.readInt();
		 pnr = parcel.readString();
		 try {
			 
			// The string is read before parsing, so a failed parse still leaves the parcel at the
			// next field. A null written for a missing sortDate makes parse throw; the catch
			// leaves sortDate null.
			String Date = parcel.readString();
			 this.sortDate=formatter.parse(Date); 
			 
		} catch (Exception e) {
			e.printStackTrace();
		}
		 rowData = parcel.readString();
		 rowDetails = parcel.readString();
		 category = parcel.readString();
		 productType = parcel.readString();
	}
	public static final Parcelable.Creator<MyBookingsListInfo> CREATOR=new Parcelable.Creator<MyBookingsListInfo>()
			{
		@Override
		public MyBookingsListInfo createFromParcel(Parcel source) {
			
			return new MyBookingsListInfo(source);
		}
		@Override
		public MyBookingsListInfo[] newArray(int size) {
			return new MyBookingsListInfo[size];
		}
			
			};
	
	
	
	
	public int getSlNo() {
		return slNo;
	}
	public void setSlNo(int slNo) {
		this.slNo = slNo;
	}
	public Date getSortDate() {
		return sortDate;
	}
	public void setSortDate(Date sortDate) {
		this.sortDate = sortDate;
	}
	public String getRowData() {
		return rowData;
	}
	public void setRowData(String rowData) {
		this.rowData = rowData;
	}
	public String getRowDetails() {
		return rowDetails;
	}
	public void setRowDetails(String rowDetails) {
		this.rowDetails = rowDetails;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getProductType() {
		return productType;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	@Override
	public int describeContents() {
		
		// Zero tells Android the parcel holds no file descriptors.
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.slNo);
		dest.writeString(this.pnr);
		dest.writeString(this.sortDate != null ? formatter.format(this.sortDate) : null);
		dest.writeString(this.rowData);
		dest.writeString(this.rowDetails);
		dest.writeString(this.category);
		dest.writeString(this.productType);
		
	}
}
