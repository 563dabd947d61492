/*
 * Holds a flight booking confirmation that Gson reads from JSON and that Android components pass
 * between them as a Parcelable. Legs, fare, passengers, refund details and airline contact entries
 * arrive as nested objects or lists; the rest are flags, strings and one integer amount. The
 * Parcel constructor always creates the three lists, while the no-argument constructor leaves
 * every field at its default, so the lists are null until set or filled from JSON. flightInfos is
 * written field by field rather than as Parcelables, and the reading loop must match that layout.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.wearappcommon.domain.PassengerConfirmationDetails;

import java.util.ArrayList;
import java.util.List;

public class ConfirmTicketResponse implements Parcelable {

    @SerializedName("superPnr")
    private String superPnr;
    @SerializedName("yatraRefNo")
    private String yatraReferenceNo;


    @SerializedName("legInfos")
    private List<FlightLegInfo> flightLegInfoList;

    @SerializedName("fareDetails")
    private FlightFareDetails fareDetails;

    /**
     * Written with writeList and read back using PassengerConfirmationDetails' class loader.
     */
    @SerializedName("paxDetails")
    private List<PassengerConfirmationDetails> passengerDetails;
    @SerializedName("isBookingSuccessful")
    private boolean isBookingSuccessful;
    private boolean isCancellable;
    @SerializedName("currencySymbol")
    private String currencySymbol;
    /**
     * Travels through the parcel as a plain int.
     */
    @SerializedName("totalAmount")
    private int totalAmount;
    @SerializedName("overAllConfirmStatus")
    private boolean overAllConfirmStatus;
    @SerializedName("bookingStatus")
    private String bookingStatus;
    @SerializedName("paymentType")
    private String paymentType;
    @SerializedName("flightInfo")
    private List<FlightInfo> flightInfos;
    @SerializedName("tripType")
    private String tripType;
    @SerializedName("refundResponse")
    private FlightReFundResponse refundResponse;
    @SerializedName("showAutoRefund")
    private boolean showAutoRefund;
    @SerializedName("autoRefundDetails")
    private FlightAutoRefundDetails autoRefundDetails;
    @SerializedName("airFailedProcessed")
    private boolean airFailedProcessed;
    @SerializedName("bookingType")
    private String bookingType;
    @SerializedName("companyId")
    private String companyId;

    /**
     * The order here must match writeToParcel exactly. It reads both lists, fareDetails, the two
     * reference strings, the success flag, the two refund objects, then the remaining flags,
     * strings, amount and the flightInfos list. A field added to one
     * method must be added to the other at the same position.
     */
    public ConfirmTicketResponse(Parcel in) {
        // Each list is created first because readList adds into an existing list rather than
        // returning a new one.
        this.flightLegInfoList = new ArrayList<>();
        in.readList(this.flightLegInfoList, FlightLegInfo.class.getClassLoader());
        // Comes back null if a null fareDetails was written.
        this.fareDetails = in.readParcelable(FlightFareDetails.class.getClassLoader());
        this.passengerDetails = new ArrayList<>();
        in.readList(this.passengerDetails, PassengerConfirmationDetails.class.getClassLoader());
        this.superPnr = in.readString();
        this.yatraReferenceNo = in.readString();
        // Booleans travel as ints, and any value other than 1 reads back as false.
        this.isBookingSuccessful = in.readInt() == 1;
        this.refundResponse = in.readParcelable(FlightReFundResponse.class.getClassLoader());
        this.autoRefundDetails = in.readParcelable(FlightAutoRefundDetails.class.getClassLoader());
        this.isCancellable = in.readInt() == 1;
        this.currencySymbol = in.readString();
        this.totalAmount = in.readInt();
        this.overAllConfirmStatus = in.readInt() == 1;
        this.bookingStatus = in.readString();
        this.paymentType = in.readString();
        this.flightInfos = new ArrayList<>();
        // The count comes first, then four strings per entry in the order code, URL, name, contact
        // number, mirroring writeToParcel. Example: two entries take one int and eight strings,
        // and a count of 0 leaves an empty list.
        int flightInfoCount = in.readInt();
        for (int i = 0; i < flightInfoCount; i++) {
            FlightInfo flightInfo = new FlightInfo();
            flightInfo.setAirLinesCode(in.readString());
            flightInfo.setURL(in.readString());
            flightInfo.setAirLinesName(in.readString());
            flightInfo.setContactNumber(in.readString());
            this.flightInfos.add(flightInfo);
        }
        // Reading resumes after the loop, so a count that disagrees with the strings written would
        // shift every later field.
        this.tripType = in.readString();
        this.showAutoRefund = in.readInt() == 1;
        this.airFailedProcessed = in.readInt() == 1;
        this.bookingType = in.readString();
        this.companyId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with writeList, so the elements must be types Parcel can write, such as
        // Parcelables.
        dest.writeList(this.flightLegInfoList);
        dest.writeParcelable(this.fareDetails, flags);
        dest.writeList(this.passengerDetails);
        dest.writeString(this.superPnr);
        dest.writeString(this.yatraReferenceNo);
        dest.writeInt(this.isBookingSuccessful ? 1 : 0);
        dest.writeParcelable(this.refundResponse, flags);
        dest.writeParcelable(this.autoRefundDetails, flags);
        dest.writeInt(this.isCancellable ? 1 : 0);
        dest.writeString(this.currencySymbol);
        dest.writeInt(this.totalAmount);
        dest.writeInt(this.overAllConfirmStatus ? 1 : 0);
        dest.writeString(this.bookingStatus);
        dest.writeString(this.paymentType);
        // A null list is written as count 0, so the Parcel constructor gives back an empty list,
        // not null.
        dest.writeInt(this.flightInfos == null ? 0 : this.flightInfos.size());
        if (this.flightInfos != null) {
            // Each FlightInfo is written through its getters rather than as a Parcelable. A new
            // FlightInfo field must be added here and in the constructor's loop to survive the
            // trip.
            for (FlightInfo flightInfo : this.flightInfos) {
                dest.writeString(flightInfo.getAirLinesCode());
                dest.writeString(flightInfo.getURL());
                dest.writeString(flightInfo.getAirLinesName());
                dest.writeString(flightInfo.getContactNumber());
            }
        }
        dest.writeString(this.tripType);
        dest.writeInt(this.showAutoRefund ? 1 : 0);
        dest.writeInt(this.airFailedProcessed ? 1 : 0);
        dest.writeString(this.bookingType);
        dest.writeString(this.companyId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds the object from a Parcel.
     */
    public static final Creator<ConfirmTicketResponse> CREATOR = new Creator<ConfirmTicketResponse>() {
        @Override
        public ConfirmTicketResponse createFromParcel(Parcel in) {
            return new ConfirmTicketResponse(in);
        }

        @Override
        public ConfirmTicketResponse[] newArray(int size) {
            return new ConfirmTicketResponse[size];
        }
    };

    public ConfirmTicketResponse() {
        // Leaves all three lists null, so the getters return null until setters or Gson fill them.
        super();
    }

    /**
     * @return the flightLegInfoList
     */
    public List<FlightLegInfo> getFlightLegInfoList() {
        return flightLegInfoList;
    }


    /**
     * @param flightLegInfoList the flightLegInfoList to set
     */
    public void setFlightLegInfoList(List<FlightLegInfo> flightLegInfoList) {
        this.flightLegInfoList = flightLegInfoList;
    }


    /**
     * @return the fareDetails
     */
    public FlightFareDetails getFareDetails() {
        return fareDetails;
    }


    /**
     * @param fareDetails the fareDetails to set
     */
    public void setFareDetails(FlightFareDetails fareDetails) {
        this.fareDetails = fareDetails;
    }


    /**
     * @return the passengerDetails
     */
    public List<PassengerConfirmationDetails>    getPassengerDetails() {
        return passengerDetails;
    }


    /**
     * @param flightPassengerDetails the passengerDetails to set
     */
    public void setPassengerDetails(List<PassengerConfirmationDetails> flightPassengerDetails) {
        this.passengerDetails = flightPassengerDetails;
    }


    /**
     * @return the superPnr
     */
    public String getSuperPnr() {
        return superPnr;
    }

    /**
     * @param superPnr the superPnr to set
     */
    public void setSuperPnr(String superPnr) {
        this.superPnr = superPnr;
    }

    /**
     * @return the yatraReferenceNo
     */
    public String getYatraReferenceNo() {
        return yatraReferenceNo;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    /**
     * @param yatraReferenceNo the yatraReferenceNo to set
     */
    public void setYatraReferenceNo(String yatraReferenceNo) {
        this.yatraReferenceNo = yatraReferenceNo;
    }


    /**
     * @return the bookingSuccessful
     */
    public boolean isBookingSuccessful() {
        return isBookingSuccessful;
    }


    /**
     * @param bookingSuccessful the bookingSuccessful to set
     */
    public void setBookingSuccessful(boolean bookingSuccessful) {
        isBookingSuccessful = bookingSuccessful;
    }

    public boolean isCancellable() {
        return isCancellable;
    }

    public void setIsCancellable(boolean cancellable) {
        isCancellable = cancellable;
    }

    @Override
    public String toString() {
        // Prints only the first six fields; the refund, amount, status and flight info fields are
        // left out.
        return "ConfirmTicketResponse [flightLegInfoList=" + flightLegInfoList + ", fareDetails=" + fareDetails + ", passengerDetails=" + passengerDetails
                + ", superPnr=" + superPnr + ", yatraReferenceNo=" + yatraReferenceNo + ", isBookingSuccessful=" + isBookingSuccessful + "]";
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public boolean isOverAllConfirmStatus() {
        return overAllConfirmStatus;
    }

    public void setOverAllConfirmStatus(boolean overAllConfirmStatus) {
        this.overAllConfirmStatus = overAllConfirmStatus;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in later
     * writeToParcel calls.
     */
    public List<FlightInfo> getFlightInfos() {
        return flightInfos;
    }

    public void setFlightInfos(List<FlightInfo> flightInfos) {
        this.flightInfos = flightInfos;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    /**
     * May be null; writeToParcel passes it to writeParcelable as it is.
     */
    public FlightReFundResponse getRefundResponse() {
        return refundResponse;
    }

    public void setRefundResponse(FlightReFundResponse refundResponse) {
        this.refundResponse = refundResponse;
    }

    public boolean isShowAutoRefund() {
        return showAutoRefund;
    }

    public void setShowAutoRefund(boolean showAutoRefund) {
        this.showAutoRefund = showAutoRefund;
    }

    public FlightAutoRefundDetails getAutoRefundDetails() {
        return autoRefundDetails;
    }

    public void setAutoRefundDetails(FlightAutoRefundDetails autoRefundDetails) {
        this.autoRefundDetails = autoRefundDetails;
    }

    public boolean isAirFailedProcessed() {
        return airFailedProcessed;
    }

    public void setAirFailedProcessed(boolean airFailedProcessed) {
        this.airFailedProcessed = airFailedProcessed;
    }

    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public String getCompanyId() {
        return companyId;
    }

    /**
     * companyId is the last value both written and read, so a new field appended after it must be
     * appended in both methods.
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
