/*
 * Train fare figures read by Gson: total, platform, supplier and transaction charges as doubles,
 * card type, transaction id, per-passenger-type fares, and discount and e-cash details.
 */
package com.zalritro.mini.mybookings.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.mini.appcommon.model.DiscountDetails;
import com.zalritro.mini.appcommon.model.ECashDetails;

import java.io.Serializable;
import java.util.List;

public class TrainBookingFareInfo implements Serializable {
    /**
     * Doubles default to 0.0 when the key is absent, so a zero amount may mean either "missing" or
     * "free".
     */
    @SerializedName("totalBookingAmount")
    public double trainBookingTotalBookingAmount;

    @SerializedName("yatraCharges")
    public double trainBookingYatraCharges;

    @SerializedName("supplierCharges")
    public double trainBookingSupplierCharge;

    @SerializedName("transactionCharges")
    public double trainBookingTransactionCharges;

    @SerializedName("paymentCardType")
    public String trainBookingPaymentCardType;

    /**
     * These three fields have no annotation, so Gson's default naming matches them by their exact
     * field names.
     */
    public String transactionId;

    @SerializedName("passengersFare")
    public List<TrainBookingPaxFare> trainBookingPassengerFare;

    public DiscountDetails discountDetails;

    public ECashDetails eCashDetails;
}
