/*
 * Models a flight booking confirmation that Gson binds from JSON: fare details, flight legs,
 * passengers, flight info, refund and auto-refund details, status flags, reference numbers,
 * payment type and total amount. As a Parcelable it writes eight of these fields: the leg list,
 * fare details, passenger list, super PNR, reference number, success flag, refund response and
 * auto-refund details. The Parcel constructor reads them back in that order, and every other field
 * comes back at its Java default.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.PassengerConfirmationDetails;

import java.util.ArrayList;
import java.util.List;

public class ConfirmTicketResponse implements Parcelable {
	@SerializedName("fareDetails")
	private FlightFareDetails fareDetails;
	@SerializedName("legInfos")
	private List<FlightLegInfo> flightLegInfoList ;
	@SerializedName("bookingStatus")
	private String bookingStatus;
	@SerializedName("bookingType")
	private String bookingType;
	@SerializedName("tripType")
	private String tripType;
	@SerializedName("companyId")
    private String companyId;
	@SerializedName("paxDetails")
	private List<PassengerConfirmationDetails> passengerDetails;
	@SerializedName("superPnr")
	private String superPnr;
	/**
	 * Bound to the JSON key yatraRefNo, which differs from the field name.
	 */
	@SerializedName("yatraRefNo")
	private String yatraReferenceNo;
	@SerializedName("currencySymbol")
	private String currencySymbol;
	@SerializedName("isBookingSuccessful")
	private boolean isBookingSuccessful;
	@SerializedName("overAllConfirmStatus")
	private boolean overAllConfirmStatus;
	private boolean isCancellable;
	@SerializedName("airFailedProcessed")
	private boolean airFailedProcessed;
	/**
	 * Bound from the flightInfo key and kept apart from flightLegInfoList, which comes from
	 * legInfos.
	 */
	@SerializedName("flightInfo")
	private List<FlightInfo> flightInfos;

	@SerializedName("refundResponse")
	private FlightReFundResponse refundResponse;

	@SerializedName("autoRefundDetails")
	private FlightAutoRefundDetails autoRefundDetails;

	@SerializedName("showAutoRefund")
	private boolean showAutoRefund;

	/**
	 * Gson reads this as an int, so a JSON value with a fractional part fails to parse.
	 */
	@SerializedName("totalAmount")
	private int totalAmount;

	@SerializedName("paymentType")
	private String paymentType;

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public int getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(int totalAmount) {
		this.totalAmount = totalAmount;
	}

	public FlightReFundResponse getRefundResponse() {
		return refundResponse;
	}

	public void setRefundResponse(FlightReFundResponse refundResponse) {
		this.refundResponse = refundResponse;
	}

	public FlightAutoRefundDetails getAutoRefundDetails() {
		return autoRefundDetails;
	}

	public void setAutoRefundDetails(FlightAutoRefundDetails autoRefundDetails) {
		this.autoRefundDetails = autoRefundDetails;
	}

	public boolean isShowAutoRefund() {
		return showAutoRefund;
	}

	public void setShowAutoRefund(boolean showAutoRefund) {
		this.showAutoRefund = showAutoRefund;
	}

	public boolean isAirFailedProcessed() {
		return airFailedProcessed;
	}

	public void setAirFailedProcessed(boolean airFailedProcessed) {
		this.airFailedProcessed = airFailedProcessed;
	}

	public boolean isCancellable() {
		return isCancellable;
	}

	public void setIsCancellable(boolean isCancellable) {
		this.isCancellable = isCancellable;
	}

	public boolean isOverAllConfirmStatus() {
		return overAllConfirmStatus;
	}

	public void setOverAllConfirmStatus(boolean overAllConfirmStatus) {
		this.overAllConfirmStatus = overAllConfirmStatus;
	}

	public List<FlightInfo> getFlightInfos() {
		return flightInfos;
	}

	public void setFlightInfos(List<FlightInfo> flightInfos) {
		this.flightInfos = flightInfos;
	}

	/**
	 * Creates each list empty before reading because Parcel.readList appends to an existing list.
	 * For the same reason, a list written as null reads back empty rather than null. The class
	 * loaders let Android find the element and nested types when it rebuilds them.
	 */
	public ConfirmTicketResponse(Parcel parcel){
		flightLegInfoList =new ArrayList<>();
        parcel.readList(flightLegInfoList, FlightLegInfo.class.getClassLoader());
        fareDetails = (FlightFareDetails) parcel.readParcelable(FlightFareDetails.class.getClassLoader());
        passengerDetails =new ArrayList<>();
        parcel.readList(passengerDetails, PassengerConfirmationDetails.class.getClassLoader());
        superPnr = parcel.readString();
        yatraReferenceNo = parcel.readString();
        // Only exactly 1 reads as true; writeToParcel writes either 1 or 0.
        isBookingSuccessful = parcel.readInt() == 1;
        // Uses the generic readParcelable result directly; a null that writeToParcel wrote comes
        // back as null.
        refundResponse = parcel.readParcelable(FlightReFundResponse.class.getClassLoader());
        autoRefundDetails = parcel.readParcelable(FlightAutoRefundDetails.class.getClassLoader());
	}
	
	/**
	 * Gson uses this no-arg constructor, so fields absent from the JSON stay null, false or 0.
	 */
	public ConfirmTicketResponse() {
		
	}

	public FlightFareDetails getFareDetails() {
		return fareDetails;
	}

	public void setFareDetails(FlightFareDetails fareDetails) {
		this.fareDetails = fareDetails;
	}

	public List<FlightLegInfo> getFlightLegInfoList() {
		return flightLegInfoList;
	}

	public void setFlightLegInfoList(List<FlightLegInfo> flightLegInfoList) {
		this.flightLegInfoList = flightLegInfoList;
	}

	public String getBookingStatus() {
		return bookingStatus;
	}
	public void setBookingStatus(String bookingStatus) {
		this.bookingStatus = bookingStatus;
	}
	public String getBookingType() {
		return bookingType;
	}
	public void setBookingType(String bookingType) {
		this.bookingType = bookingType;
	}
	public String getTripType() {
		return tripType;
	}
	public void setTripType(String tripType) {
		this.tripType = tripType;
	}
	
	public String getCompanyId() {
		return companyId;
	}
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
	public boolean isBookingSuccessful() {
		return isBookingSuccessful;
	}
	public void setBookingSuccessful(boolean isBookingSuccessful) {
		this.isBookingSuccessful = isBookingSuccessful;
	}
	public List<PassengerConfirmationDetails> getPassengerDetails() {
		return passengerDetails;
	}
	public void setPassengerDetails(List<PassengerConfirmationDetails> passengerDetails) {
		this.passengerDetails = passengerDetails;
	}

	public String getSuperPnr() {
		return superPnr;
	}
	public void setSuperPnr(String superPnr) {
		this.superPnr = superPnr;
	}
	public String getYatraReferenceNo() {
		return yatraReferenceNo;
	}
	public void setYatraReferenceNo(String yatraReferenceNo) {
		this.yatraReferenceNo = yatraReferenceNo;
	}
	public String getCurrencySymbol() {
		return currencySymbol;
	}
	public void setCurrencySymbol(String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The order must match the Parcel constructor field for field. writeList writes each
		// element by its runtime type, so leg and passenger elements must be values Parcel can
		// write, such as Parcelable or Serializable objects.
		out.writeList(flightLegInfoList);
		out.writeParcelable(fareDetails, flags);
		out.writeList(passengerDetails);
		out.writeString(superPnr);
        out.writeString(yatraReferenceNo);
		// For example, a successful booking writes 1, which the Parcel constructor turns back into
		// true.
		out.writeInt(isBookingSuccessful?1:0);
		out.writeParcelable(refundResponse, flags);
		out.writeParcelable(autoRefundDetails, flags);
	}

	/**
	 * Android calls createFromParcel when unparcelling, and it routes to the Parcel constructor;
	 * newArray only allocates an empty array.
	 */
	public static final Parcelable.Creator<ConfirmTicketResponse> CREATOR = new Parcelable.Creator<ConfirmTicketResponse>() {
		public ConfirmTicketResponse createFromParcel(Parcel in) {
			return new ConfirmTicketResponse(in);
		}

		public ConfirmTicketResponse[] newArray(int size) {
			return new ConfirmTicketResponse[size];
		}
	};
	
	/**
	 * Shows six fields. Lists and nested objects print through their own toString, and null values
	 * print as null.
	 */
	@Override
	public String toString() {
		return "ConfirmTicketResponse [flightLegInfoList=" + flightLegInfoList
				+ ", fareDetails=" + fareDetails + ", passengerDetails="
				+ passengerDetails + ", superPnr=" + superPnr
				+ ", yatraReferenceNo=" + yatraReferenceNo + ", isBookingSuccessful="
				+ isBookingSuccessful + "]";
	}
	

}
