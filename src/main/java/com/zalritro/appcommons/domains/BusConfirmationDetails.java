/*
 * Holds a bus ticket's confirmation fields as strings, plus a list of CanxPolicy entries, filled
 * by Gson from JSON or rebuilt from an Android Parcel. writeToParcel and the Parcel constructor
 * must walk the twenty values in the same sequence, because Parcel values carry no names and are
 * matched only by position. CREATOR is the hook the platform uses to call that constructor. The
 * getters and setters read and replace fields without checks, so any field may be null.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusConfirmationDetails implements Parcelable{

	private String boardingPoint;
	private String departDate;
	private String dateNumber;
	private String seatType;
	private String status;
	private String busType;
	private String departTime;
	private String pnr;
	private String operatorNumber;
	private String weenDay;
	private String destination;
	private String journeyTime;
	private String arrivalTime;
	private String source;
	private String operatorName;
	private String month;
	private String tktType;
	private String arrivalDate;
	
	/**
	 * Gson fills this list from the "canxPolicy" array and leaves it null when the key is absent.
	 * getCanxPolicies returns this same list object, so changes a caller makes to it show up here.
	 */
	@SerializedName("canxPolicy")
	private List<CanxPolicy> canxPolicy;
	private String seatNum;

	/**
	 * The platform looks this static field up by name to rebuild instances, so its name, modifiers
	 * and type must stay as they are. newArray supplies typed arrays when a Parcel holds an array
	 * of these objects.
	 */
	public static final Parcelable.Creator<BusConfirmationDetails> CREATOR = new Parcelable.Creator<BusConfirmationDetails>() {

		@Override
		public BusConfirmationDetails createFromParcel(Parcel source) {
			return new BusConfirmationDetails(source);
		}

		@Override
		public BusConfirmationDetails[] newArray(int size) {
			return new BusConfirmationDetails[size];
		}

	};

	/**
	 * Reads values in exactly the order writeToParcel writes them: seatNum comes after arrivalDate
	 * and the cancellation list comes last, unlike the field declaration order. Adding, removing
	 * or moving one read without the matching write shifts every later value into the wrong field.
	 */
	public BusConfirmationDetails(Parcel source) {

		boardingPoint = source.readString();
		departDate = source.readString();
		dateNumber = source.readString();
		seatType = source.readString();
		status = source.readString();
		busType = source.readString();
		departTime = source.readString();
		pnr = source.readString();
		operatorNumber = source.readString();
		weenDay = source.readString();
		destination = source.readString();
		journeyTime = source.readString();
		arrivalTime = source.readString();
		// The parameter named source hides the field of the same name, so the field has to be
		// reached through this.
		this.source = source.readString();
		operatorName = source.readString();
		month = source.readString();
		tktType = source.readString();
		arrivalDate = source.readString();
		seatNum = source.readString();
		// readArrayList finds each element's CREATOR through CanxPolicy's class loader and the
		// class name writeList recorded for it. A null list written by writeList comes back as
		// null.
		canxPolicy = source.readArrayList(CanxPolicy.class.getClassLoader());
	}

	/**
	 * Returns 0 because nothing written here is a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The flags argument is ignored. writeList tags each CanxPolicy with its class name, and the
	 * constructor's readArrayList relies on that to recreate the list.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {

		parcel.writeString(boardingPoint);
		parcel.writeString(departDate);
		parcel.writeString(dateNumber);
		parcel.writeString(seatType);
		parcel.writeString(status);
		parcel.writeString(busType);
		parcel.writeString(departTime);
		parcel.writeString(pnr);
		parcel.writeString(operatorNumber);
		parcel.writeString(weenDay);
		parcel.writeString(destination);
		parcel.writeString(journeyTime);
		parcel.writeString(arrivalTime);
		parcel.writeString(source);
		parcel.writeString(operatorName);
		parcel.writeString(month);
		parcel.writeString(tktType);
		parcel.writeString(arrivalDate);
		parcel.writeString(seatNum);
		parcel.writeList(canxPolicy);
	}

	public String getArrivalDate() {
		return arrivalDate;
	}

	public String getArrivalTime() {
		return arrivalTime;
	}

	public String getBoardingPoint() {
		return boardingPoint;
	}

	public String getBusType() {
		return busType;
	}

	public List<CanxPolicy> getCanxPolicies() {
		return canxPolicy;
	}

	public String getDateNumber() {
		return dateNumber;
	}

	public String getDepartDate() {
		return departDate;
	}

	public String getDepartTime() {
		return departTime;
	}

	public String getDestination() {
		return destination;
	}

	public String getJourneyTime() {
		return journeyTime;
	}

	public String getMonth() {
		return month;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public String getOperatorNumber() {
		return operatorNumber;
	}

	public String getPnr() {
		return pnr;
	}

	public String getSeatNum() {
		return seatNum;
	}

	public String getSeatType() {
		return seatType;
	}

	public String getSource() {
		return source;
	}

	public String getStatus() {
		return status;
	}

	public String getTktType() {
		return tktType;
	}

	public String getWeenDay() {
		return weenDay;
	}

	public void setArrivalDate(String arrivalDate) {
		this.arrivalDate = arrivalDate;
	}

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public void setBoardingPoint(String boardingPoint) {
		this.boardingPoint = boardingPoint;
	}

	public void setBusType(String busType) {
		this.busType = busType;
	}

	public void setCanxPolicies(List<CanxPolicy> canxPolicies) {
		this.canxPolicy = canxPolicies;
	}

	public void setDateNumber(String dateNumber) {
		this.dateNumber = dateNumber;
	}

	public void setDepartDate(String departDate) {
		this.departDate = departDate;
	}

	public void setDepartTime(String departTime) {
		this.departTime = departTime;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setJourneyTime(String journeyTime) {
		this.journeyTime = journeyTime;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public void setOperatorNumber(String operatorNumber) {
		this.operatorNumber = operatorNumber;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	public void setSeatNum(String seatNum) {
		this.seatNum = seatNum;
	}

	public void setSeatType(String seatType) {
		this.seatType = seatType;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTktType(String tktType) {
		this.tktType = tktType;
	}

	public void setWeenDay(String weenDay) {
		this.weenDay = weenDay;
	}
}
