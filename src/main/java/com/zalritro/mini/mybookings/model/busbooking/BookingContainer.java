/*
 * Root of a parsed bus booking, filled by Gson from the capitalised keys in the annotations and
 * held under "BookingXML" by BookingItineraryResult.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BookingContainer implements Serializable {


    /**
     * Each list entry wraps one bus under its own "Bus" key.
     */
    @SerializedName("BusInfo")
    public List<BusInfoContainer> busInfoContainer;
    @SerializedName("Charges")
    public ChargesContainer chargesContainer;
    @SerializedName("PaymentDetails")
    public List<PaymentDetail> paymentDetailList;
    @SerializedName("CompanyDetails")
    public CompanyDetails companyDetails;
    @SerializedName("Master")
    public MasterContainer masterContainer;

}
