/*
 * Bundles the itinerary, passengers, infants, fare, contact and promo details, plus any error.
 * Gson binds passengerData, infantDataList and errorResponse to the keys passengerList, infantList
 * and error; the other fields use their own names as keys.
 */
package com.zalritro.mini.train.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.mini.appcommon.model.ErrorResponse;

import java.io.Serializable;
import java.util.List;

public class ReviewItinerary implements Serializable {

    /**
     * isResult is a primitive, so a missing key leaves it false rather than null.
     */
    public boolean isResult;

    @SerializedName("trainItinerary")
    public TrainItinerary trainItinerary;

    @SerializedName("passengerList")
    public List<PassengerData> passengerData;

    @SerializedName("infantList")
    public List<InfantData> infantDataList;

    public String pricingId;

    public FareDetails fareDetails;

    public String irctcId;

    public float ylp_max;

    @SerializedName("error")
    public ErrorResponse errorResponse;

    public String superPnr;

    public ContactInfo contactInfo;

    public TrainPromoDetailResponse promoDetails;

}
