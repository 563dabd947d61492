/*
 * Holds a flight booking confirmation, filled either by Gson from the JSON keys named in each
 * @SerializedName or rebuilt from an Android Parcel. A Parcel carries no field names, so the
 * Parcel constructor and writeToParcel must handle the same fields in the same order with the same
 * primitive kinds. If one side shifts, every value after that point is misread. Nested parts such
 * as fare details, refund data, the care and prime blocks and cab data are Parcelables of their
 * own and are written through their own writeToParcel. The other methods are plain accessors that
 * store and return fields without checks or derived values.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.wearappcommon.models.YatraPrimeConfirmation;

import java.util.List;

public class ConfirmTicketResponse implements Parcelable {

	@SerializedName("currencySymbol")
	private String currencySymbol;

	@SerializedName("legInfos")
	private List<FlightLegInfo> legInfos;

	@SerializedName("flightInfo")
	private List<AirlineInfo> flightInfoList;

	@SerializedName("fareDetails")
	private FlightFareDetails fareDetails;

	@SerializedName("paxDetails")
	private List<PassengerConfirmationDetails> paxDetails;

	@SerializedName("superPnr")
	private String superPnr;

	@SerializedName("companyId")
	private String companyId;

	@SerializedName("bookingType")
	private String bookingType;

	@SerializedName("tripType")
	private String tripType;

	@SerializedName("yatraRefNo")
	private String yatraRefNo;

	/**
	 * The JSON key keeps the is prefix while the field drops it. Gson matches on the annotation,
	 * so renaming the field does not change the key it reads.
	 */
	@SerializedName("isBookingSuccessful")
	private boolean bookingSuccessful;

	@SerializedName("bookingStatus")
	private String bookingStatus;

	@SerializedName("overAllConfirmStatus")
	private boolean overAllConfirmStatus;

	@SerializedName("isCancellable")
	private boolean isCancellable;

	@SerializedName("showAutoRefund")
	private boolean showAutoRefund;

	@SerializedName("airFailedProcessed")
	private boolean airFailedProcessed;

	@SerializedName("refundResponse")
	private FlightReFundResponse refundResponse;

	@SerializedName("autoRefundDetails")
	private FlightAutoRefundDetails autoRefundDetails;

	/**
	 * Gson parses this as an int, so a JSON value such as 1250 is accepted but 1250.5 makes Gson's
	 * number parsing throw.
	 */
	@SerializedName("totalAmount")
	private int totalAmount;

	@SerializedName("paymentType")
	private String paymentType;

	/**
	 * The keys YatraCare and, further down, Cab are capitalised, and Gson matches keys
	 * case-sensitively. A lower-case key in the JSON leaves the field null.
	 */
	@SerializedName("YatraCare")
	private YatraCareConfirm yatraCare;

	@SerializedName("freeCancellationProductCost")
	private int freeCancellationProductCost;

	@SerializedName("isFreeCancellationProduct")
	private boolean isFreeCancellationProduct;

	@SerializedName("primeDetails")
	private YatraPrimeConfirmation primeDetails;

	@SerializedName("isPrimeSelected")
	private boolean primeSelected;

	@SerializedName("alertMessage")
	private String alertMessage;

	@SerializedName("ycp")
	private YcpNotice ycpInfo;

	@SerializedName("Cab")
	private CabData cab;

	private List<FareBreakupNode> fareBreakupList;

	/** The payment's transaction id the booking was made for. */
	@SerializedName("transactionId")
	private String transactionId;

	/** Whether the confirmation asks the user to rate the app. */
	@SerializedName("isRateUsEnabled")
	private boolean rateUsEnabled;

	/**
	 * Reads in exactly the sequence writeToParcel writes, starting with currencySymbol and ending
	 * with rateUsEnabled. A new field has to be added at the same position in both methods.
	 */
	protected ConfirmTicketResponse(Parcel in) {
		currencySymbol = in.readString();
		// createTypedArrayList returns null when writeTypedList was given a null list, so
		// legInfos, paxDetails and fareBreakupList keep the difference between null and empty
		// across the round trip.
		legInfos = in.createTypedArrayList(FlightLegInfo.CREATOR);
		// Each nested object is read with its own class's loader so the framework can find its
		// CREATOR. A null written by writeParcelable reads back as null.
		fareDetails = in.readParcelable(FlightFareDetails.class
				.getClassLoader());
		paxDetails = in
				.createTypedArrayList(PassengerConfirmationDetails.CREATOR);
		superPnr = in.readString();
		companyId = in.readString();
		bookingType = in.readString();
		tripType = in.readString();
		yatraRefNo = in.readString();
		// Booleans travel as one byte, 1 or 0, and any non-zero byte reads back as true.
		bookingSuccessful = in.readByte() != 0;
		bookingStatus = in.readString();
		overAllConfirmStatus = in.readByte() != 0;
		isCancellable = in.readByte() != 0;
		showAutoRefund = in.readByte() != 0;
		airFailedProcessed = in.readByte() != 0;
		refundResponse = in.readParcelable(FlightReFundResponse.class
				.getClassLoader());
		autoRefundDetails = in
				.readParcelable(FlightAutoRefundDetails.class
						.getClassLoader());
		totalAmount = in.readInt();
		paymentType = in.readString();
		yatraCare = in.readParcelable(YatraCareConfirm.class
				.getClassLoader());
		freeCancellationProductCost = in.readInt();
		isFreeCancellationProduct = in.readByte() != 0;
		// fareBreakupList sits between the free-cancellation flag and primeDetails in both
		// methods, not where the field is declared.
		fareBreakupList = in.createTypedArrayList(FareBreakupNode.CREATOR);
		primeDetails = in.readParcelable(YatraPrimeConfirmation.class
				.getClassLoader());
		primeSelected = in.readByte() != 0;
		alertMessage = in.readString();
		cab = in.readParcelable(CabData.class.getClassLoader());
		transactionId = in.readString();
		rateUsEnabled = in.readByte() != 0;
	}

	/**
	 * The framework rebuilds instances through CREATOR. newArray only allocates, so every slot
	 * starts null.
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

	public boolean isOverAllConfirmStatus() {
		return overAllConfirmStatus;
	}

	public boolean isPrimeSelected() {
		return primeSelected;
	}

	public boolean isShowAutoRefund() {
		return showAutoRefund;
	}

    /**
     * Setters store the given reference as it is, so a list passed in is shared with the caller
     * rather than copied.
     */
    public void setAirFailedProcessed(boolean airFailedProcessed) {
        this.airFailedProcessed = airFailedProcessed;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public void setAutoRefundDetails(FlightAutoRefundDetails autoRefundDetails) {
        this.autoRefundDetails = autoRefundDetails;
    }

	public void setBookingStatus(String bookingStatus) {
		this.bookingStatus = bookingStatus;
	}

	public void setBookingSuccessful(boolean isBookingSuccessful) {
		this.bookingSuccessful = isBookingSuccessful;
	}

	public void setBookingType(String bookingType) {
		this.bookingType = bookingType;
	}

	public void setCab(CabData cab) {
		this.cab = cab;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public void setCurrencySymbol(String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}

	public void setFareDetails(FlightFareDetails fareDetails) {
		this.fareDetails = fareDetails;
	}

	public void setFareBreakupList(List<FareBreakupNode> fareBreakupList) {
		this.fareBreakupList = fareBreakupList;
	}

	public void setFlightInfoList(List<AirlineInfo> flightInfoList) {
		this.flightInfoList = flightInfoList;
	}

	public void setLegInfos(List<FlightLegInfo> legInfos) {
		this.legInfos = legInfos;
	}

	public void setCancellable(boolean isCancellable) {
		this.isCancellable = isCancellable;
	}

	public void setOverAllConfirmStatus(boolean overAllConfirmStatus) {
		this.overAllConfirmStatus = overAllConfirmStatus;
	}

	public void setPaxDetails(List<PassengerConfirmationDetails> paxDetails) {
		this.paxDetails = paxDetails;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public void setPrimeSelected(boolean primeSelected) {
		this.primeSelected = primeSelected;
	}

	public void setRefundResponse(FlightReFundResponse refundResponse) {
		this.refundResponse = refundResponse;
	}

	public void setShowAutoRefund(boolean showAutoRefund) {
		this.showAutoRefund = showAutoRefund;
	}

	public void setSuperPnr(String superPnr) {
		this.superPnr = superPnr;
	}

	public void setTotalAmount(int totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	public String getAlertMessage() {
		return alertMessage;
	}

	public void setYatraCare(YatraCareConfirm yatraCare) {
		this.yatraCare = yatraCare;
	}

	public FlightAutoRefundDetails getAutoRefundDetails() {
		return autoRefundDetails;
	}

	public void setPrimeDetails(YatraPrimeConfirmation primeDetails) {
		this.primeDetails = primeDetails;
	}

	public String getBookingStatus() {
		return bookingStatus;
	}

	public void setYatraRefNo(String yatraRefNo) {
		this.yatraRefNo = yatraRefNo;
	}

	public String getBookingType() {
		return bookingType;
	}

	/**
	 * Returns 0, so no special contents such as file descriptors are declared for this parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the sequence the Parcel constructor expects, and the flags are passed unchanged to
	 * each nested writeParcelable.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(currencySymbol);
		dest.writeTypedList(legInfos);
		dest.writeParcelable(fareDetails, flags);
		dest.writeTypedList(paxDetails);
		dest.writeString(superPnr);
		dest.writeString(companyId);
		dest.writeString(bookingType);
		dest.writeString(tripType);
		dest.writeString(yatraRefNo);
		dest.writeByte((byte) (bookingSuccessful ? 1 : 0));
		dest.writeString(bookingStatus);
		dest.writeByte((byte) (overAllConfirmStatus ? 1 : 0));
		dest.writeByte((byte) (isCancellable ? 1 : 0));
		dest.writeByte((byte) (showAutoRefund ? 1 : 0));
		dest.writeByte((byte) (airFailedProcessed ? 1 : 0));
		dest.writeParcelable(refundResponse, flags);
		dest.writeParcelable(autoRefundDetails, flags);
		dest.writeInt(totalAmount);
		dest.writeString(paymentType);
		dest.writeParcelable(yatraCare, flags);
		dest.writeInt(freeCancellationProductCost);
		dest.writeByte((byte) (isFreeCancellationProduct ? 1 : 0));
		dest.writeTypedList(fareBreakupList);
		dest.writeParcelable(primeDetails, flags);
		dest.writeByte((byte) (primeSelected ? 1 : 0));
		dest.writeString(alertMessage);
		dest.writeParcelable(cab, flags);
		dest.writeString(transactionId);
		dest.writeByte((byte) (rateUsEnabled ? 1 : 0));
	}

	/**
	 * transactionId, rateUsEnabled, freeCancellationProductCost, isFreeCancellationProduct and
	 * ycpInfo have getters but no setters in this class. They get their values only from Gson or
	 * from the Parcel constructor.
	 */
	public String getTransactionId() {
		return transactionId;
	}

	public boolean isRateUsEnabled() {
		return rateUsEnabled;
	}

	public CabData getCab() {
		return cab;
	}

	public String getCompanyId() {
		return companyId;
	}

	public String getCurrencySymbol() {
		return currencySymbol;
	}

	public FlightFareDetails getFareDetails() {
		return fareDetails;
	}

	/**
	 * Returns the stored list itself, so changes made through it change this object.
	 */
	public List<FareBreakupNode> getFareBreakupList() {
		return fareBreakupList;
	}

	public List<AirlineInfo> getFlightInfoList() {
		return flightInfoList;
	}

	public List<FlightLegInfo> getLegInfos() {
		return legInfos;
	}

	public YcpNotice getYcpInfo() {
		return ycpInfo;
	}

	public int getFreeCancellationProductCost() {
		return freeCancellationProductCost;
	}

	public List<PassengerConfirmationDetails> getPaxDetails() {
		return paxDetails;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public FlightReFundResponse getRefundResponse() {
		return refundResponse;
	}

	public String getSuperPnr() {
		return superPnr;
	}

	public int getTotalAmount() {
		return totalAmount;
	}

	public String getTripType() {
		return tripType;
	}

	public YatraCareConfirm getYatraCare() {
		return yatraCare;
	}

	@Override
	public String toString() {
		// Prints only six values. Three of them carry labels that differ from their field names:
		// flightLegInfoList for legInfos, passengerDetails for paxDetails and yatraReferenceNo for
		// yatraRefNo.
		return "ConfirmTicketResponse [flightLegInfoList=" + legInfos
				+ ", fareDetails=" + fareDetails + ", passengerDetails="
				+ paxDetails + ", superPnr=" + superPnr + ", yatraReferenceNo="
				+ yatraRefNo + ", isBookingSuccessful=" + bookingSuccessful
				+ "]";
	}

	/**
	 * Leaves every field at its default of null, false or 0. Gson can use this no-argument
	 * constructor when it builds the object from JSON.
	 */
	public ConfirmTicketResponse() {
	}

	public YatraPrimeConfirmation getPrimeDetails() {
		return primeDetails;
	}

	public String getYatraRefNo() {
		return yatraRefNo;
	}

	public boolean isAirFailedProcessed() {
		return airFailedProcessed;
	}

	public boolean isBookingSuccessful() {
		return bookingSuccessful;
	}

	public boolean isCancellable() {
		return isCancellable;
	}

	public boolean isFreeCancellationProduct() {
		return isFreeCancellationProduct;
	}

}
