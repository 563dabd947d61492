/*
 * Holds a train booking's references, status flags, journey, passengers, fares and refund data as
 * read by Gson from the JSON keys in the annotations, and passes it between Android components as
 * a Parcelable. writeToParcel writes seventeen values, and the Parcel constructor, used by
 * CREATOR, reads them back in the same order. That order is five strings, two flags, a string, a
 * flag, two strings and two flags, then the journey object, the passenger list, the fare object
 * and the refund object. The nested types carry their own parcel code, so a change in any of them
 * affects this object's round trip.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyBookingTrainDetailResponse implements Parcelable {

    @SerializedName("bookingReferenceNo")
    private String bookingReferenceNo;

    @SerializedName("pnr")
    private String pnr;

    @SerializedName("yatraRefNo")
    private String yatraRefNo;

    /**
     * The JSON key is "transactionID" with a capital D, while the field and accessors use
     * transactionId.
     */
    @SerializedName("transactionID")
    private String transactionId;

    @SerializedName("ticketNumber")
    private String ticketNumber;

    /**
     * The JSON booleans carry an "is" prefix that the fields drop, and their getters use get
     * rather than is.
     */
    @SerializedName("isChartPrepared")
    private boolean chartPrepared;

    @SerializedName("isTDRFiled")
    private boolean tdrFiled;

    @SerializedName("tdrReason")
    private String tdrReason;

    @SerializedName("isWaitingList")
    private boolean waitingList;

    @SerializedName("bookingDateTime")
    private String bookingDateTime;

    @SerializedName("tripType")
    private String tripType;

    @SerializedName("isCancellable")
    private boolean cancellable;

    @SerializedName("showFileTDR")
    private boolean showFileTdr;

    @SerializedName("trainJourneyDetails")
    private MyBookingTrainJourneyDetails trainJourneyDetails;

    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList and getPassengerDetails
     * hands back that concrete type.
     */
    @SerializedName("passengerDetails")
    private ArrayList<MyBookingTrainDetailPaxInfo> passengerDetails;

    @SerializedName("trainFareInfo")
    private MyBookingTrainFareInfo trainFareInfo;

    @SerializedName("refundInfo")
    private MyBookingTrainRefundInfo refundInfo;

    /**
     * Flags are read as bytes and are true only when the byte equals 1; writeToParcel writes only
     * 1 or 0, so each value survives the round trip.
     */
    public MyBookingTrainDetailResponse(Parcel in) {
        bookingReferenceNo = in.readString();
        pnr = in.readString();
        yatraRefNo = in.readString();
        transactionId = in.readString();
        ticketNumber = in.readString();
        chartPrepared = (in.readByte() == 1) ? true : false;
        tdrFiled = (in.readByte() == 1) ? true : false;
        tdrReason = in.readString();
        waitingList =  (in.readByte() == 1) ? true : false;
        bookingDateTime = in.readString();
        tripType = in.readString();
        cancellable = (in.readByte() == 1) ? true : false;
        showFileTdr = (in.readByte() == 1) ? true : false;
        // readParcelable needs the nested class's loader to resolve the class name that
        // writeParcelable stored; a null object written as null is read back as null.
        trainJourneyDetails = in.readParcelable(MyBookingTrainJourneyDetails.class.getClassLoader());
        // The list is created first because readList adds to the list it is given; a passenger
        // list written as null is read back empty.
        passengerDetails = new ArrayList<>();
        in.readList(passengerDetails, MyBookingTrainDetailPaxInfo.class.getClassLoader());
        trainFareInfo = in.readParcelable(MyBookingTrainFareInfo.class.getClassLoader());
        refundInfo = in.readParcelable(MyBookingTrainRefundInfo.class.getClassLoader());
    }

    public static final Creator<MyBookingTrainDetailResponse> CREATOR = new Creator<MyBookingTrainDetailResponse>() {
        @Override
        public MyBookingTrainDetailResponse createFromParcel(Parcel in) {
            return new MyBookingTrainDetailResponse(in);
        }

        @Override
        public MyBookingTrainDetailResponse[] newArray(int size) {
            return new MyBookingTrainDetailResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is passed on to each nested writeParcelable, so nested objects see the
     * same write context.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bookingReferenceNo);
        parcel.writeString(pnr);
        parcel.writeString(yatraRefNo);
        parcel.writeString(transactionId);
        parcel.writeString(ticketNumber);
        // Each boolean becomes one byte, 1 for true and 0 for false; for example, chartPrepared
        // true and tdrFiled false write 1 then 0.
        parcel.writeByte((byte) ((chartPrepared == true) ? 1 : 0));
        parcel.writeByte((byte) ((tdrFiled == true) ? 1 : 0));
        parcel.writeString(tdrReason);
        parcel.writeByte((byte) ((waitingList == true) ? 1 : 0));
        parcel.writeString(bookingDateTime);
        parcel.writeString(tripType);
        parcel.writeByte((byte) ((cancellable == true) ? 1 : 0));
        parcel.writeByte((byte) ((showFileTdr == true) ? 1 : 0));
        parcel.writeParcelable(trainJourneyDetails, i);
        // writeList sends each passenger through writeValue, so each MyBookingTrainDetailPaxInfo
        // must be something Parcel can write.
        parcel.writeList(passengerDetails);
        parcel.writeParcelable(trainFareInfo, i);
        parcel.writeParcelable(refundInfo, i);
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTrainFareInfo(MyBookingTrainFareInfo trainFareInfo) {
        this.trainFareInfo = trainFareInfo;
    }

    public void setTrainJourneyDetails(
            MyBookingTrainJourneyDetails trainJourneyDetails) {
        this.trainJourneyDetails = trainJourneyDetails;
    }

    public void setRefundInfo(MyBookingTrainRefundInfo refundInfo) {
        this.refundInfo = refundInfo;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setWaitingList(boolean waitingList) {
        this.waitingList = waitingList;
    }

    public void setYatraRefNo(String yatraRefNo) {
        this.yatraRefNo = yatraRefNo;
    }

    public String getBookingDateTime() {
        return bookingDateTime;
    }

    public String getBookingReferenceNo() {
        return bookingReferenceNo;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show in this object.
     */
    public ArrayList<MyBookingTrainDetailPaxInfo> getPassengerDetails() {
        return passengerDetails;
    }

    public String getPnr() {
        return pnr;
    }

    public String getTdrReason() {
        return tdrReason;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public MyBookingTrainFareInfo getTrainFareInfo() {
        return trainFareInfo;
    }

    public MyBookingTrainJourneyDetails getTrainJourneyDetails() {
        return trainJourneyDetails;
    }

    public MyBookingTrainRefundInfo getRefundInfo() {
        return refundInfo;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTripType() {
        return tripType;
    }

    public String getYatraRefNo() {
        return yatraRefNo;
    }

    public boolean getCancellable() {
        return cancellable;
    }

    public boolean getChartPrepared() {
        return chartPrepared;
    }

    public boolean getShowFileTdr() {
        return showFileTdr;
    }

    public boolean getTdrFiled() {
        return tdrFiled;
    }

    public boolean getWaitingList() {
        return waitingList;
    }

    public void setBookingDateTime(String bookingDateTime) {
        this.bookingDateTime = bookingDateTime;
    }

    public void setBookingReferenceNo(String bookingReferenceNo) {
        this.bookingReferenceNo = bookingReferenceNo;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void setChartPrepared(boolean chartPrepared) {
        this.chartPrepared = chartPrepared;
    }

    /**
     * Stores the given list reference as is; later changes to that list are visible here and are
     * parcelled.
     */
    public void setPassengerDetails(ArrayList<MyBookingTrainDetailPaxInfo> passengerDetails) {
        this.passengerDetails = passengerDetails;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setShowFileTdr(boolean showFileTdr) {
        this.showFileTdr = showFileTdr;
    }

    public void setTdrFiled(boolean tdrFiled) {
        this.tdrFiled = tdrFiled;
    }

    public void setTdrReason(String tdrReason) {
        this.tdrReason = tdrReason;
    }

}
