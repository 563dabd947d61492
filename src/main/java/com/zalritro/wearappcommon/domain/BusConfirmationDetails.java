/*
 * Holds bus booking details that Gson decodes from the @SerializedName keys, including a nested
 * list of CanxPolicy entries, and carries them between Android components as a Parcelable. Dates,
 * times, month and seat values are all raw strings, with no parsing or checks. writeToParcel sends
 * the nineteen strings and then the CanxPolicy list, and the Parcel constructor reads them back in
 * that order, rebuilding each CanxPolicy through its own Parcel code.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * There is no no-arg constructor, so Gson allocates instances without running a constructor, and
 * every field starts null until the JSON fills it.
 */
public class BusConfirmationDetails implements Parcelable {
    @SerializedName("boardingPoint")
    private String boardingPoint;
    @SerializedName("departDate")
    private String departDate;
    @SerializedName("dateNumber")
    private String dateNumber;
    @SerializedName("seatType")
    private String seatType;
    @SerializedName("status")
    private String status;
    @SerializedName("busType")
    private String busType;
    @SerializedName("departTime")
    private String departTime;
    @SerializedName("pnr")
    private String pnr;
    @SerializedName("operatorNumber")
    private String operatorNumber;
    @SerializedName("weenDay")
    private String weenDay;
    @SerializedName("destination")
    private String destination;
    @SerializedName("journeyTime")
    private String journeyTime;
    @SerializedName("arrivalTime")
    private String arrivalTime;
    @SerializedName("source")
    private String source;
    @SerializedName("operatorName")
    private String operatorName;
    @SerializedName("month")
    private String month;
    @SerializedName("tktType")
    private String tktType;
    @SerializedName("arrivalDate")
    private String arrivalDate;
    @SerializedName("seatNum")
    private String seatNum;
    /**
     * Decoded from a JSON array of objects, each mapped through CanxPolicy's annotations; null
     * when the key is absent.
     */
    @SerializedName("canxPolicy")
    private List<CanxPolicy> canxPolicy;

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

    /**
     * Returns the stored list itself, so changes made by the caller alter this object.
     */
    public List<CanxPolicy> getCanxPolicy() {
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

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(boardingPoint);
        dest.writeString(departDate);
        dest.writeString(dateNumber);
        dest.writeString(seatType);
        dest.writeString(status);
        dest.writeString(busType);
        dest.writeString(departTime);
        dest.writeString(pnr);
        dest.writeString(operatorNumber);
        dest.writeString(weenDay);
        dest.writeString(destination);
        dest.writeString(journeyTime);
        dest.writeString(arrivalTime);
        dest.writeString(source);
        dest.writeString(operatorName);
        dest.writeString(month);
        dest.writeString(tktType);
        dest.writeString(arrivalDate);
        dest.writeString(seatNum);
        dest.writeList(canxPolicy);
    }

    public BusConfirmationDetails(Parcel in) {
        boardingPoint = in.readString();
        departDate = in.readString();
        dateNumber = in.readString();
        seatType = in.readString();
        status = in.readString();
        busType = in.readString();
        departTime = in.readString();
        pnr = in.readString();
        operatorNumber = in.readString();
        weenDay = in.readString();
        destination = in.readString();
        journeyTime = in.readString();
        arrivalTime = in.readString();
        source = in.readString();
        operatorName = in.readString();
        month = in.readString();
        tktType = in.readString();
        arrivalDate = in.readString();
        seatNum = in.readString();
        // readArrayList creates the list itself. A null canxPolicy that was written out therefore
        // comes back as null, not empty, unlike the lists created up front in AllTripsList and
        // Breakdown, so callers of getCanxPolicy must handle null.
        canxPolicy = in.readArrayList(CanxPolicy.class.getClassLoader());
    }

    /**
     * Android finds this entry point by the field name CREATOR when rebuilding the class from a
     * Parcel; newArray only allocates an array of nulls.
     */
    public static final Creator<BusConfirmationDetails> CREATOR = new Creator<BusConfirmationDetails>() {
        @Override
        public BusConfirmationDetails createFromParcel(Parcel in) {
            return new BusConfirmationDetails(in);
        }

        @Override
        public BusConfirmationDetails[] newArray(int size) {
            return new BusConfirmationDetails[size];
        }
    };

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

    /**
     * Keeps the caller's reference, which is read again on each writeToParcel.
     */
    public void setCanxPolicy(List<CanxPolicy> canxPolicy) {
        this.canxPolicy = canxPolicy;
    }

    public void setDateNumber(String dateNumber) {
        this.dateNumber = dateNumber;
    }
}
