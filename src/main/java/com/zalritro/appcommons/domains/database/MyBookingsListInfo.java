/*
 * Holds one entry of a bookings list, which ORMLite stores in MyBookingsData under a generated
 * SlNo and Android passes between components as a Parcelable. In a parcel the sort date travels as
 * a "dd/MM/yyyy" string made by the instance's own formatter, so only the day survives. The row
 * data and trip details are opaque strings to this class.
 */
package com.zalritro.appcommons.domains.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import app.logging.DebugLog;

import java.text.SimpleDateFormat;
import java.util.Date;

@DatabaseTable(tableName = "MyBookingsData")
public class MyBookingsListInfo implements Parcelable {

	@DatabaseField(generatedId = true, columnName = "SlNo")
	private int slNo;
	
	@DatabaseField(columnName = "pnr")
	private String pnr;

	@DatabaseField(columnName = "sortDate")
	private Date sortDate;
	/**
	 * Store category of booking
	 */
	@DatabaseField(columnName = "category")
	private String category;

	@DatabaseField(columnName = "allTripsRow")
	private String rowData;

	@DatabaseField(columnName = "TripDetails")
	private String rowDetails;

	@DatabaseField(columnName = "productType")
	private String productType;

	SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

	/**
	 * Needed by ORMLite to build objects from stored rows.
	 */
	MyBookingsListInfo() {
	}

	/**
	 * Reads values in writeToParcel's order. If the date string is null or does not match the
	 * pattern, parse throws; the error is logged and sortDate stays null. The remaining fields
	 * still line up, because readString consumed the value before parse ran.
	 */
	public MyBookingsListInfo(Parcel in) {
		slNo = in.readInt();
		pnr = in.readString();
		try {
			sortDate = formatter.parse(in.readString());
		}
		catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
		rowData = in.readString();
		rowDetails = in.readString();
		category = in.readString();
		productType = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(slNo);
		dest.writeString(pnr);
		// An unset sortDate is written as null, which makes the reading constructor log a parse
		// error and leave sortDate null.
		dest.writeString(sortDate != null ? formatter.format(sortDate) : null);
		dest.writeString(rowData);
		dest.writeString(rowDetails);
		dest.writeString(category);
		dest.writeString(productType);
	}

	public static final Parcelable.Creator<MyBookingsListInfo> CREATOR = new Parcelable.Creator<MyBookingsListInfo>() {
		@Override
		public MyBookingsListInfo createFromParcel(Parcel source) {
			return new MyBookingsListInfo(source);
		}

		@Override
		public MyBookingsListInfo[] newArray(int size) {
			return new MyBookingsListInfo[size];
		}
	};

	public String getCategory() {
		return category;
	}

	public String getProductType() {
		return productType;
	}

	public String getRowData() {
		return rowData;
	}

	public String getRowDetails() {
		return rowDetails;
	}

	public int getSlNo() {
		return slNo;
	}

	public Date getSortDate() {
		return sortDate;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setRowData(String rowData) {
		this.rowData = rowData;
	}

	public void setRowDetails(String rowDetails) {
		this.rowDetails = rowDetails;
	}

	public void setSlNo(int slNo) {
		this.slNo = slNo;
	}

	public void setSortDate(Date sortDate) {
		this.sortDate = sortDate;
	}

}
