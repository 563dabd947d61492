/*
 * Holds the train booking detail returned by the server, parsed by Gson through the SerializedName
 * keys and passed between screens as a Parcelable. The scalar fields go into the Parcel first,
 * with each boolean stored as a single byte. The journey details, passenger list, fare info and
 * refund info follow as nested values. The Parcel constructor and writeToParcel follow one fixed
 * order, so a field added to one must be added at the same position in the other.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Model class to parse data for TrainMyBooking detail  page
 */
public class MyBookingTrainDetailResponse implements Parcelable {

    @SerializedName("bookingReferenceNo")
    private String bookingReferenceNo;

    @SerializedName("pnr")
    private String pnr;

    @SerializedName("yatraRefNo")
    private String yatraRefNo;

    @SerializedName("transactionID")
    private String transactionID;

    @SerializedName("ticketNumber")
    private String ticketNumber;

    /**
     * The JSON key keeps the is prefix, so Gson maps it straight to this field, while the setters
     * drop the prefix, as in setChartPrepared.
     */
    @SerializedName("isChartPrepared")
    private boolean isChartPrepared;

    @SerializedName("isTDRFiled")
    private boolean isTDRFiled;

    @SerializedName("tdrReason")
    private String tdrReason;

    @SerializedName("isWaitingList")
    private boolean isWaitingList;

    @SerializedName("bookingDateTime")
    private String bookingDateTime;

    @SerializedName("tripType")
    private String tripType;

    @SerializedName("isCancellable")
    private boolean isCancellable;

    @SerializedName("showFileTDR")
    private boolean showFileTDR;

    @SerializedName("trainJourneyDetails")
    private MyBookingTrainJourneyDetails trainJourneyDetails;

    /**
     * The JSON key is passengerDetails, while the field and its accessors use the name passengers.
     */
    @SerializedName("passengerDetails")
    private ArrayList<MyBookingTrainDetailPaxInfo> passengers;

    @SerializedName("trainFareInfo")
    private MyBookingTrainFareInfo trainFareInfo;

    @SerializedName("refundInfo")
    private MyBookingTrainRefundInfo trainRefundInfo;

    /**
     * Reads in the exact order that writeToParcel wrote: five strings, two flags, tdrReason, one
     * flag, two strings, two flags, then the nested values. A null string comes back as null. Each
     * boolean comes back true only for byte 1, so a written true (1) reads as 1 == 1.
     */
    public MyBookingTrainDetailResponse(Parcel in) {
        bookingReferenceNo = in.readString();
        pnr = in.readString();
        yatraRefNo = in.readString();
        transactionID = in.readString();
        ticketNumber = in.readString();
        isChartPrepared = in.readByte() == 1;
        isTDRFiled = in.readByte() == 1;
        tdrReason = in.readString();
        isWaitingList = in.readByte() == 1;
        bookingDateTime = in.readString();
        tripType = in.readString();
        isCancellable = in.readByte() == 1;
        showFileTDR = in.readByte() == 1;
        // The class loader lets the Parcel load the app class named in the stream, and a null
        // written by writeParcelable comes back as null.
        trainJourneyDetails = in.readParcelable(MyBookingTrainJourneyDetails.class.getClassLoader());
        // readList only appends, so a fresh list is needed first. If null was written, nothing is
        // appended and passengers ends up as an empty list, not null.
        passengers = new ArrayList<MyBookingTrainDetailPaxInfo>();
        in.readList(passengers, MyBookingTrainDetailPaxInfo.class.getClassLoader());
        trainFareInfo = in.readParcelable(MyBookingTrainFareInfo.class.getClassLoader());
        trainRefundInfo = in.readParcelable(MyBookingTrainRefundInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: swapping two string writes would
        // silently swap their values on read.
        dest.writeString(bookingReferenceNo);
        dest.writeString(pnr);
        dest.writeString(yatraRefNo);
        dest.writeString(transactionID);
        dest.writeString(ticketNumber);
        // Each boolean is stored as one byte, with true written as 1 and false as 0.
        dest.writeByte((byte) (isChartPrepared ? 1 : 0));
        dest.writeByte((byte) (isTDRFiled ? 1 : 0));
        dest.writeString(tdrReason);
        dest.writeByte((byte) (isWaitingList ? 1 : 0));
        dest.writeString(bookingDateTime);
        dest.writeString(tripType);
        dest.writeByte((byte) (isCancellable ? 1 : 0));
        dest.writeByte((byte) (showFileTDR ? 1 : 0));
        // writeParcelable records the object's class name before its contents, which is why the
        // read side needs a class loader.
        dest.writeParcelable(trainJourneyDetails, flags);
        // writeList writes a length and then each element with a type tag, and a null list is
        // written with length -1.
        dest.writeList(passengers);
        dest.writeParcelable(trainFareInfo, flags);
        dest.writeParcelable(trainRefundInfo, flags);
    }


    /**
     * Android uses this to rebuild the object, for example when it is read back from an Intent
     * extra or a Bundle.
     */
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

    public String getBookingReferenceNo() {
        return bookingReferenceNo;
    }

    public void setBookingReferenceNo(String bookingReferenceNo) {
        this.bookingReferenceNo = bookingReferenceNo;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public String getYatraRefNo() {
        return yatraRefNo;
    }

    public void setYatraRefNo(String yatraRefNo) {
        this.yatraRefNo = yatraRefNo;

    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public boolean isChartPrepared() {
        return isChartPrepared;
    }

    /**
     * Writes the is-prefixed field, so both Gson output and the Parcel pick up the new value.
     */
    public void setChartPrepared(boolean chartPrepared) {
        isChartPrepared = chartPrepared;
    }

    public boolean isTDRFiled() {
        return isTDRFiled;
    }

    public void setTDRFiled(boolean TDRFiled) {
        isTDRFiled = TDRFiled;
    }

    public String getTdrReason() {
        return tdrReason;
    }

    public void setTdrReason(String tdrReason) {
        this.tdrReason = tdrReason;
    }

    public boolean isWaitingList() {
        return isWaitingList;
    }

    public void setWaitingList(boolean waitingList) {
        isWaitingList = waitingList;
    }

    public String getBookingDateTime() {
        return bookingDateTime;
    }

    public void setBookingDateTime(String bookingDateTime) {
        this.bookingDateTime = bookingDateTime;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public boolean isCancellable() {
        return isCancellable;
    }

    public void setCancellable(boolean cancellable) {
        isCancellable = cancellable;
    }

    public boolean isShowFileTDR() {
        return showFileTDR;
    }

    public void setShowFileTDR(boolean showFileTDR) {
        this.showFileTDR = showFileTDR;
    }

    public MyBookingTrainJourneyDetails getTrainJourneyDetails() {
        return trainJourneyDetails;
    }

    public void setTrainJourneyDetails(MyBookingTrainJourneyDetails trainJourneyDetails) {
        this.trainJourneyDetails = trainJourneyDetails;
    }

    /**
     * Returns the live list, so adding or removing passengers through it changes this object.
     */
    public ArrayList<MyBookingTrainDetailPaxInfo> getPassengers() {
        return passengers;
    }

    public void setPassengers(ArrayList<MyBookingTrainDetailPaxInfo> passengers) {
        this.passengers = passengers;
    }

    public MyBookingTrainFareInfo getTrainFareInfo() {
        return trainFareInfo;
    }

    public void setTrainFareInfo(MyBookingTrainFareInfo trainFareInfo) {
        this.trainFareInfo = trainFareInfo;
    }

    public MyBookingTrainRefundInfo getTrainRefundInfo() {
        return trainRefundInfo;
    }

    public void setTrainRefundInfo(MyBookingTrainRefundInfo trainRefundInfo) {
        this.trainRefundInfo = trainRefundInfo;
    }
}
