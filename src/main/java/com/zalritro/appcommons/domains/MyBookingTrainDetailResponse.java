/*
 * Holds the full detail of one train booking. Gson fills it from JSON using the keys given in the
 * SerializedName annotations, and Android components pass it to each other as a Parcelable. The
 * booking nests a MyBookingTrainJourneyDetails, a MyBookingTrainFareInfo and a list of
 * MyBookingTrainDetailPaxInfo, and the journey and fare objects write and read their own fields
 * when this object is flattened. writeToParcel and the Parcel constructor must keep the same field
 * order, because a Parcel carries no field names. That order differs from the declaration order
 * and starts with bookingReferenceNo.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyBookingTrainDetailResponse implements Parcelable {


    /**
     * Android unmarshalling looks up this public static field. createFromParcel hands the work to
     * the Parcel constructor, and newArray returns an array whose slots are all null.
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
    @SerializedName("pnr")
    private String pnr;
    @SerializedName("yatraRefNo")
    private String yatraRefNo;
    @SerializedName("transactionID")
    private String transactionID;
    @SerializedName("ticketNumber")
    private String ticketNumber;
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
    /**
     * The JSON key is passengerDetails, while the field and its accessors use passengers. Renaming
     * the field does not affect parsing, but changing the annotation breaks it.
     */
    @SerializedName("passengerDetails")
    private ArrayList<MyBookingTrainDetailPaxInfo> passengers;
    @SerializedName("trainJourneyDetails")
    private MyBookingTrainJourneyDetails trainJourneyDetails;
    @SerializedName("trainFareInfo")
    private MyBookingTrainFareInfo trainFareInfo;
    @SerializedName("tripType")
    private String tripType;
    @SerializedName("isCancellable")
    private boolean isCancellable;
    @SerializedName("showFileTDR")
    private boolean showFileTDR;
    @SerializedName("bookingReferenceNo")
    private String bookingReferenceNo;


    /**
     * Reads values in exactly the order writeToParcel wrote them. Reading one field out of turn
     * shifts every later read and gives wrong values or an exception.
     */
    public MyBookingTrainDetailResponse(Parcel in) {
        bookingReferenceNo = in.readString();
        pnr = in.readString();
        yatraRefNo = in.readString();
        transactionID = in.readString();
        ticketNumber = in.readString();
        // A boolean travels as one byte, and only the value 1 reads back as true. A written true
        // (1) or false (0) therefore comes back unchanged.
        isChartPrepared = in.readByte() == 1;
        isTDRFiled = in.readByte() == 1;
        tdrReason = in.readString();
        isWaitingList = in.readByte() == 1;
        bookingDateTime = in.readString();
        tripType = in.readString();
        isCancellable = in.readByte() == 1;
        showFileTDR = in.readByte() == 1;
        // A null journey object written by writeParcelable comes back as null, so callers of
        // getTrainJourneyDetails must allow for it.
        trainJourneyDetails = in.readParcelable(MyBookingTrainJourneyDetails.class.getClassLoader());
        // The list is created here because readList appends to an existing list. A null list
        // written on the other side reads back as an empty list, not null.
        passengers = new ArrayList<>();
        in.readList(passengers, MyBookingTrainDetailPaxInfo.class.getClassLoader());
        trainFareInfo = in.readParcelable(MyBookingTrainFareInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bookingReferenceNo);
        dest.writeString(pnr);
        dest.writeString(yatraRefNo);
        dest.writeString(transactionID);
        dest.writeString(ticketNumber);
        // Booleans are written as 1 or 0, matching the readByte() == 1 checks in the constructor.
        dest.writeByte((byte) (isChartPrepared ? 1 : 0));
        dest.writeByte((byte) (isTDRFiled ? 1 : 0));
        dest.writeString(tdrReason);
        dest.writeByte((byte) (isWaitingList ? 1 : 0));
        dest.writeString(bookingDateTime);
        dest.writeString(tripType);
        dest.writeByte((byte) (isCancellable ? 1 : 0));
        dest.writeByte((byte) (showFileTDR ? 1 : 0));
        // Nested objects are written with the flags passed in. The list between them goes through
        // writeList, which tags each element's type so that readList can rebuild it with the given
        // class loader.
        dest.writeParcelable(trainJourneyDetails, flags);
        dest.writeList(passengers);
        dest.writeParcelable(trainFareInfo, flags);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBookingDateTime() {
        return bookingDateTime;
    }

    public String getBookingReferenceNo() {
        return bookingReferenceNo;
    }

    /**
     * Returns the stored list itself, so changes made through the result change this booking.
     */
    public ArrayList<MyBookingTrainDetailPaxInfo> getPassengers() {
        return passengers;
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

    public String getTransactionID() {
        return transactionID;
    }

    public String getTripType() {
        return tripType;
    }

    public String getYatraRefNo() {
        return yatraRefNo;
    }

    public boolean isCancellable() {
        return isCancellable;
    }

    public boolean isChartPrepared() {
        return isChartPrepared;
    }

    public boolean isShowFileTDR() {
        return showFileTDR;
    }

    public boolean isTDRFiled() {
        return isTDRFiled;
    }

    public boolean isWaitingList() {
        return isWaitingList;
    }

    public void setBookingDateTime(String bookingDateTime) {
        this.bookingDateTime = bookingDateTime;
    }

    public void setBookingReferenceNo(String bookingReferenceNo) {
        this.bookingReferenceNo = bookingReferenceNo;
    }

    public void setCancellable(boolean cancellable) {
        isCancellable = cancellable;
    }

    public void setChartPrepared(boolean chartPrepared) {
        isChartPrepared = chartPrepared;
    }

    /**
     * Stores the given reference without copying. If null is passed, a later writeToParcel sends a
     * list that reads back as empty.
     */
    public void setPassengers(ArrayList<MyBookingTrainDetailPaxInfo> passengers) {
        this.passengers = passengers;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setShowFileTDR(boolean showFileTDR) {
        this.showFileTDR = showFileTDR;
    }

    public void setTDRFiled(boolean TDRFiled) {
        isTDRFiled = TDRFiled;
    }

    public void setTdrReason(String tdrReason) {
        this.tdrReason = tdrReason;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTrainFareInfo(MyBookingTrainFareInfo trainFareInfo) {
        this.trainFareInfo = trainFareInfo;
    }

    public void setTrainJourneyDetails(MyBookingTrainJourneyDetails trainJourneyDetails) {
        this.trainJourneyDetails = trainJourneyDetails;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setWaitingList(boolean waitingList) {
        isWaitingList = waitingList;
    }

    public void setYatraRefNo(String yatraRefNo) {
        this.yatraRefNo = yatraRefNo;
    }
}
