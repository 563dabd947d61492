/*
 * Holds the journey part of a train booking: dates, times, train identity, origin, destination,
 * boarding point, class, quota, distance and stop count. Gson fills it from JSON through the
 * SerializedName keys. It crosses Android components as a Parcelable whose constructor and
 * writeToParcel walk all twenty-one fields in one shared order. Departure and arrival appear
 * twice, as numbers in departureDate and arrivalDate and as strings in departDate, departTime,
 * arriveDate and arrivalTime, and each form is set independently of the other. The rest is plain
 * accessors.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The only constructor takes a Parcel, so Gson allocates instances without calling any
 * constructor, and fields absent from the JSON stay 0 or null.
 */
public class MyBookingTrainJourneyDetails implements Parcelable {

    /**
     * departureDate and arrivalDate bind as plain long numbers; this class does not fix their
     * unit. A value of 0 means the key was absent or sent as zero.
     */
    @SerializedName("departureDate")
    private long departureDate;

    @SerializedName("arrivalDate")
    private long arrivalDate;

    /**
     * The string forms keep whatever text the JSON carries. Nothing here derives them from the
     * numeric dates or checks that the two agree.
     */
    @SerializedName("departDate")
    private String departDate;

    @SerializedName("departTime")
    private String departTime;

    @SerializedName("arriveDate")
    private String arriveDate;

    @SerializedName("arrivalTime")
    private String arrivalTime;

    @SerializedName("boardingDate")
    private String boardingDate;

    @SerializedName("boardingTime")
    private String boardingTime;

    @SerializedName("journeyTime")
    private String journeyTime;

    @SerializedName("trainNumber")
    private String trainNumber;

    @SerializedName("trainName")
    private String trainName;

    @SerializedName("journeyOrigin")
    private String journeyOrigin;

    @SerializedName("journeyDestination")
    private String journeyDestination;

    @SerializedName("originCode")
    private String originCode;

    @SerializedName("destinationCode")
    private String destinationCode;

    /**
     * boardingPoint, boardingDate and boardingTime are kept apart from journeyOrigin, departDate
     * and departTime, and none is derived from another.
     */
    @SerializedName("boardingPoint")
    private String boardingPoint;

    @SerializedName("reservationUpto")
    private String reservationUpto;

    @SerializedName("travellingClass")
    private String travellingClass;

    @SerializedName("quota")
    private String quota;

    /**
     * distance is text, not a number, so any arithmetic on it needs parsing by the caller.
     */
    @SerializedName("distance")
    private String distance;

    /**
     * Binds as an int, so a non-numeric JSON value fails parsing.
     */
    @SerializedName("trainStopsCount")
    private int trainStopsCount;

    /**
     * Public, so code holding a Parcel can call it directly, but the parcel must be positioned at
     * data written by writeToParcel. The reads mirror that method line for line: two longs first,
     * then eighteen strings, then the int.
     */
    public MyBookingTrainJourneyDetails(Parcel in) {
        departureDate = in.readLong();
        arrivalDate = in.readLong();
        departDate = in.readString();
        departTime = in.readString();
        arriveDate = in.readString();
        arrivalTime = in.readString();
        boardingDate = in.readString();
        boardingTime = in.readString();
        journeyTime = in.readString();
        trainNumber = in.readString();
        trainName = in.readString();
        journeyOrigin = in.readString();
        journeyDestination = in.readString();
        originCode = in.readString();
        destinationCode = in.readString();
        boardingPoint = in.readString();
        reservationUpto = in.readString();
        travellingClass = in.readString();
        quota = in.readString();
        distance = in.readString();
        trainStopsCount = in.readInt();

    }

    /**
     * The platform looks up this factory by the name CREATOR; createFromParcel hands the parcel to
     * the public constructor.
     */
    public static final Creator<MyBookingTrainJourneyDetails> CREATOR = new Creator<MyBookingTrainJourneyDetails>() {
        @Override
        public MyBookingTrainJourneyDetails createFromParcel(Parcel in) {
            return new MyBookingTrainJourneyDetails(in);
        }

        @Override
        public MyBookingTrainJourneyDetails[] newArray(int size) {
            return new MyBookingTrainJourneyDetails[size];
        }
    };

    /**
     * Returns 0 because nothing in the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two longs, eighteen strings and one int in the order the constructor reads them. A
     * new field must be added at the same position in both places, or every later value lands in
     * the wrong member.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(departureDate);
        dest.writeLong(arrivalDate);
        dest.writeString(departDate);
        dest.writeString(departTime);
        dest.writeString(arriveDate);
        dest.writeString(arrivalTime);
        dest.writeString(boardingDate);
        dest.writeString(boardingTime);
        dest.writeString(journeyTime);
        dest.writeString(trainNumber);
        dest.writeString(trainName);
        dest.writeString(journeyOrigin);
        dest.writeString(journeyDestination);
        dest.writeString(originCode);
        dest.writeString(destinationCode);
        dest.writeString(boardingPoint);
        dest.writeString(reservationUpto);
        dest.writeString(travellingClass);
        dest.writeString(quota);
        dest.writeString(distance);
        dest.writeInt(trainStopsCount);
    }

    public void setBoardingTime(String boardingTime){
        this.boardingTime = boardingTime;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public void setDepartureDate(long departureDate) {
        this.departureDate = departureDate;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setJourneyDestination(String journeyDestination) {
        this.journeyDestination = journeyDestination;
    }

    public void setJourneyOrigin(String journeyOrigin) {
        this.journeyOrigin = journeyOrigin;
    }

    public void setJourneyTime(String journeyTime) {
        this.journeyTime = journeyTime;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public void setReservationUpto(String reservationUpto) {
        this.reservationUpto = reservationUpto;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public void setTrainStopsCount(int trainStopsCount) {
        this.trainStopsCount = trainStopsCount;
    }

    public void setTravellingClass(String travellingClass) {
        this.travellingClass = travellingClass;
    }

    public long getArrivalDate() {
        return arrivalDate;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public String getBoardingDate() {
        return boardingDate;
    }

    public String getBoardingPoint() {
        return boardingPoint;
    }

    public String getBoardingTime() {
        return boardingTime;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getDepartTime() {
        return departTime;
    }

    public long getDepartureDate() {
        return departureDate;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getDistance() {
        return distance;
    }

    public String getJourneyDestination() {
        return journeyDestination;
    }

    public String getJourneyOrigin() {
        return journeyOrigin;
    }

    public String getJourneyTime() {
        return journeyTime;
    }

    public String getOriginCode() {
        return originCode;
    }

    public String getQuota() {
        return quota;
    }

    public String getReservationUpto() {
        return reservationUpto;
    }

    public String getTrainName() {
        return trainName;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public int getTrainStopsCount() {
        return trainStopsCount;
    }

    public String getTravellingClass() {
        return travellingClass;
    }

    public void setArrivalDate(long arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public void setBoardingDate(String boardingDate) {
        this.boardingDate = boardingDate;
    }

    public void setBoardingPoint(String boardingPoint) {
        this.boardingPoint = boardingPoint;
    }
}
