/*
 * Holds the fare data for one travel class of a flight. Gson maps it from JSON by the keys in
 * @SerializedName, and ORMLite persists the fields marked @DatabaseField. There are no methods, so
 * values are only reachable through reflection-based tools like these two.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class AllFareColumn {

    @DatabaseField
    @SerializedName("travelClass")
    private String travelClass;

    @DatabaseField
    @SerializedName("classType")
    private String classType;

    @DatabaseField
    @SerializedName("totalFare")
    private float totalFare;

    @DatabaseField
    @SerializedName("totalFarePerAdult")
    private float totalFarePerAdult;

    @DatabaseField
    @SerializedName("fmtTotalFarePerAdult")
    private float fmtTotalFarePerAdult;

    @DatabaseField
    @SerializedName("specialFare")
    private float specialFare;

    @DatabaseField
    @SerializedName("specialFarePerAdult")
    private float specialFarePerAdult;

    @DatabaseField
    @SerializedName("fareType")
    private String fareType;

    @DatabaseField
    @SerializedName("isSpecialFare")
    private boolean isSpecialFare;

    @DatabaseField
    @SerializedName("isCF")
    private boolean isCF;

    @DatabaseField
    @SerializedName("isSelectedFare")
    private boolean isSelectedFare;

    @DatabaseField
    @SerializedName("flightId")
    private String flightId;

    /**
     * Reads the JSON key "isMealAvailable", while the field actually named isMealAvailable below
     * reads a different key, "isFreeMealAvailable"; the two must not be swapped.
     */
    @DatabaseField
    @SerializedName("isMealAvailable")
    private boolean isMealAvailableShow;

    @DatabaseField
    @SerializedName("mealType")
    private String mealType;

    @DatabaseField
    @SerializedName("baggage")
    private String baggage;

    @DatabaseField
    @SerializedName("baggageMessageList")
    private List<String> baggageMessageList;

    @DatabaseField
    @SerializedName("isHandBaggageFlight")
    private boolean isHandBaggageFlight;


    
    @SerializedName("isFreeMealAvailable")
    private boolean isMealAvailable;

    @DatabaseField
    @SerializedName("isFreeMeal")
    private boolean isFreeMeal;

    @DatabaseField
    @SerializedName("earnECash")
    private int earnECash;

    @DatabaseField
    @SerializedName("fltSupplierId")
    private String fltSupplierId;


    private long id;
    private long SlNo;
}
