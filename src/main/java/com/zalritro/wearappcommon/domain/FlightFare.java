/*
 * Holds one fare option for a flight as plain fields with no methods, mapped two ways. Each
 * @SerializedName gives the JSON key Gson reads and writes, and each @DatabaseField marks a field
 * for ORMLite, so one object carries both mappings. A few fields have only one of the two
 * annotations, or neither, and each of those is noted below.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class FlightFare {

    @DatabaseField
    @SerializedName("fareType")
    private String fareType;

    @DatabaseField
    @SerializedName("isSpecialFare")
    private boolean isSpecialFare;

    @DatabaseField
    @SerializedName("specialFare")
    private float specialFare;

    @DatabaseField
    @SerializedName("specialFarePerAdult")
    private float specialFarePerAdult;

    @DatabaseField
    @SerializedName("isCF")
    private boolean isCf;

    @DatabaseField
    @SerializedName("flightId")
    private String flightId;

    @DatabaseField
    @SerializedName("totalFarePerAdult")
    private float totalFarePerAdult;

    @DatabaseField
    @SerializedName("fmtTotalFarePerAdult")
    private float formattedTotalFarePerAdult;

    @DatabaseField
    @SerializedName("totalFare")
    private float totalFare;

    @DatabaseField
    @SerializedName("earnECash")
    private int earnedECash;

    @DatabaseField
    @SerializedName("travelClass")
    private String travelClass;

    @DatabaseField
    @SerializedName("classType")
    private String classType;

    @DatabaseField
    @SerializedName("isFreeMeal")
    private boolean isFreeMeal;

    @DatabaseField
    @SerializedName("isSelectedFare")
    private boolean isSelectedFare;

    @DatabaseField
    @SerializedName("fltSupplierId")
    private String flightSupplierId;

    /**
     * rowId and timestamp carry no annotation, so ORMLite makes no column for them, while Gson
     * still matches them by their field names.
     */
    private long rowId;

    private long timestamp;

    @SerializedName("isFreeMealAvailable")
    private boolean isFreeMealAvailable;
    @SerializedName("isMealAvailable")
    @DatabaseField
    private boolean isMealAvailable;
    @SerializedName("isHandBaggageFlight")
    @DatabaseField
    private boolean isHandBaggageFlight;
    @SerializedName("baggageMessageList")
    @DatabaseField(persisted = false)
    private List<String> baggageMessageList;
    @SerializedName("mealType")
    @DatabaseField
    private String mealType;
    @SerializedName("baggage")
    @DatabaseField
    private String baggage;
}
