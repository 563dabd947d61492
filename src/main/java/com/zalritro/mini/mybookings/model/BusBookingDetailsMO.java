/*
 * Holds one bus booking's details as Gson reads them from JSON: reference numbers, booking date,
 * trip type, status, contact data, cancel and refund flags, and nested lists of cities, buses and
 * travellers, plus fare and refund objects. Each @SerializedName maps a JSON key to a differently
 * named field. Fields can be renamed freely, but the annotation strings must match the server's
 * keys. The class is Serializable so it can be passed between components. Java serialization of an
 * instance succeeds only if the nested list elements and detail objects are Serializable too.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.mini.appcommon.model.BusBookingBusDetail;
import com.zalritro.mini.appcommon.model.BusBookingFareDetails;
import com.zalritro.mini.appcommon.model.BusBookingRefundDetails;
import com.zalritro.mini.appcommon.model.BusCityNameMO;
import com.zalritro.mini.appcommon.model.BusTravellerDetails;

import java.io.Serializable;
import java.util.List;

public class BusBookingDetailsMO implements Serializable {

    /**
     * Keys missing from the JSON leave reference fields null and booleans false, so callers must
     * check for null before use.
     */
    @SerializedName("yatraRef")
    public String busBookDetailMoYatraRef;

    @SerializedName("bookingRef")
    public String busBookDetailMoBookingRef;

    @SerializedName("bookingDate")
    public String busBookDetailMoBookingDate;

    @SerializedName("tripType")
    public String busBookDetailMoTripType;

    @SerializedName("status")
    public String busBookDetailMoStatus;

    @SerializedName("bookingType")
    public String busBookDetailMoBookingType;

    @SerializedName("contactNumber")
    public String busBookDetailMoContactNo;

    @SerializedName("emailId")
    public String busBookDetailMoEmailId;

    /**
     * A primitive boolean cannot tell "absent" from "false"; a missing key reads as not allowed.
     */
    @SerializedName("isClaimRefundAllowed")
    public boolean busBookDetailMoIsRefundAllowed;

    @SerializedName("isCancellationAllowed")
    public boolean busBookDetailMoIsCancelAllowed;

    /**
     * Any of these lists may be null when the key is missing, or empty when the array is empty.
     */
    @SerializedName("busCityNameMO")
    public List<BusCityNameMO> busCityNameMO;

    @SerializedName("busDetails")
    public List<BusBookingBusDetail> busBookingBusDetails;

    @SerializedName("travellerDetails")
    public List<BusTravellerDetails> busTravellerDetails;

    @SerializedName("fareDetails")
    public BusBookingFareDetails busBookingFareDetails;

    @SerializedName("refundDetails")
    public BusBookingRefundDetails busBookingRefundDetails;

    @SerializedName("yatraPhoneNumber")
    public String busBookDetailMoYatraPhoneNo;

    /**
     * Unlike isCancellable below, this flag is a String, so callers compare text rather than test
     * a boolean.
     */
    @SerializedName("isCancelled")
    public String busBookDetailIsCancelled;

    @SerializedName("isCancellable")
    public boolean busBookDetailIsCancellable;

    /**
     * Prints every field, including contact number and email, and uses the nested objects' own
     * toString output.
     */
    @Override
    public String toString() {
        return "BusBookingDetailsMO{" +
                "busBookDetailMoYatraRef='" + busBookDetailMoYatraRef + '\'' +
                ", busBookDetailMoBookingRef='" + busBookDetailMoBookingRef + '\'' +
                ", busBookDetailMoBookingDate='" + busBookDetailMoBookingDate + '\'' +
                ", busBookDetailMoTripType='" + busBookDetailMoTripType + '\'' +
                ", busBookDetailMoStatus='" + busBookDetailMoStatus + '\'' +
                ", busBookDetailMoBookingType='" + busBookDetailMoBookingType + '\'' +
                ", busBookDetailMoContactNo='" + busBookDetailMoContactNo + '\'' +
                ", busBookDetailMoEmailId='" + busBookDetailMoEmailId + '\'' +
                ", busBookDetailMoIsRefundAllowed=" + busBookDetailMoIsRefundAllowed +
                ", busBookDetailMoIsCancelAllowed=" + busBookDetailMoIsCancelAllowed +
                ", busCityNameMO=" + busCityNameMO +
                ", busBookingBusDetails=" + busBookingBusDetails +
                ", busTravellerDetails=" + busTravellerDetails +
                ", busBookingFareDetails=" + busBookingFareDetails +
                ", busBookingRefundDetails=" + busBookingRefundDetails +
                ", busBookDetailMoYatraPhoneNo='" + busBookDetailMoYatraPhoneNo + '\'' +
                ", busBookDetailIsCancelled='" + busBookDetailIsCancelled + '\'' +
                ", busBookDetailIsCancellable=" + busBookDetailIsCancellable +
                '}';
    }
}
