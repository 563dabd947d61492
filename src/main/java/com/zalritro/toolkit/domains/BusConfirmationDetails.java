/*
 * Carries the details of one bus booking confirmation as strings, plus a list of CanxPolicy
 * entries read from the JSON key canxPolicy, and flattens them into an Android Parcel.
 * writeToParcel emits nineteen strings and then the list, and the Parcel constructor reads them
 * back in the same sequence. The CREATOR hands each incoming parcel to that constructor. Dates and
 * times stay as the raw strings supplied, with no parsing, so callers format or compare them
 * themselves.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusConfirmationDetails implements Parcelable {
    /**
     * Every string field defaults to null; the getters return it as stored, and Parcel writeString
     * and readString carry a null through unchanged.
     */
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
    private String arrivalTime;
    private String source;
    private String operatorName;
    private String month;
    private String tktType;
    private String arrivalDate;
    private String seatNum;
    private String journeyTime;

    /**
     * Mapped from canxPolicy in JSON and left null when that key is absent; a null list survives
     * the parcel round trip as null.
     */
    @SerializedName("canxPolicy")
    private List<CanxPolicy> canxPolicies;

    public String getJourneyTime() {
        return journeyTime;
    }

    public void setJourneyTime(String journeyTime) {
        this.journeyTime = journeyTime;
    }

    public String getBoardingPoint() {
        return boardingPoint;
    }

    public void setBoardingPoint(String boardingPoint) {
        this.boardingPoint = boardingPoint;
    }

    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public String getDateNumber() {
        return dateNumber;
    }

    public void setDateNumber(String dateNumber) {
        this.dateNumber = dateNumber;
    }

    public String getSeatType() {
        return seatType;
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getOperatorNumber() {
        return operatorNumber;
    }

    public void setOperatorNumber(String operatorNumber) {
        this.operatorNumber = operatorNumber;
    }

    public String getWeenDay() {
        return weenDay;
    }

    public void setWeenDay(String weenDay) {
        this.weenDay = weenDay;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getTktType() {
        return tktType;
    }

    public void setTktType(String tktType) {
        this.tktType = tktType;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(String seatNum) {
        this.seatNum = seatNum;
    }

    public List<CanxPolicy> getCanxPolicies() {
        return canxPolicies;
    }

    public void setCanxPolicies(List<CanxPolicy> canxPolicies) {
        this.canxPolicies = canxPolicies;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence here is the wire format: the parcel constructor must read the same fields in
     * the same order, so adding or moving a field means changing both places together.
     */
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
        // journeyTime is written between destination and arrivalTime, not in declaration order;
        // the constructor reads it at that same position.
        dest.writeString(journeyTime);
        dest.writeString(arrivalTime);
        dest.writeString(source);
        dest.writeString(operatorName);
        dest.writeString(month);
        dest.writeString(tktType);
        dest.writeString(arrivalDate);
        dest.writeString(seatNum);
        // writeList records each CanxPolicy as a Parcelable together with its class name, which is
        // why the reader passes CanxPolicy's class loader.
        dest.writeList(canxPolicies);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; a single mismatch would shift
     * every later string into the wrong field.
     */
    public BusConfirmationDetails(Parcel parcel){
        boardingPoint = parcel.readString();
        departDate = parcel.readString();
        dateNumber = parcel.readString();
        seatType = parcel.readString();
        status = parcel.readString();
        busType = parcel.readString();
        departTime = parcel.readString();
        pnr = parcel.readString();
        operatorNumber = parcel.readString();
        weenDay = parcel.readString();
        destination = parcel.readString();
        journeyTime = parcel.readString();
        arrivalTime = parcel.readString();
        source = parcel.readString();
        operatorName = parcel.readString();
        month = parcel.readString();
        tktType = parcel.readString();
        arrivalDate = parcel.readString();
        seatNum = parcel.readString();
        // readArrayList uses the given class loader to locate CanxPolicy.CREATOR and rebuild each
        // element; a list written as null comes back null.
        canxPolicies = parcel.readArrayList(CanxPolicy.class.getClassLoader());
    }

    /**
     * Android calls this to recreate instances from a parcel, for example when the object is
     * passed inside an Intent or Bundle.
     */
    public static final Creator<BusConfirmationDetails> CREATOR = new Creator<BusConfirmationDetails>() {
        @Override
        public BusConfirmationDetails createFromParcel(Parcel source) {
            return new BusConfirmationDetails(source);
        }

        @Override
        public BusConfirmationDetails[] newArray(int size) {
            return new BusConfirmationDetails[size];
        }
    };

}
