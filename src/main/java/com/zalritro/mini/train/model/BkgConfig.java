/*
 * Serializable booking configuration that Gson fills from JSON. It holds age, name and ID-card
 * length bounds, passenger and infant caps, assorted feature flags, and the allowed ID card and
 * berth types.
 */
package com.zalritro.mini.train.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BkgConfig implements Serializable {

    public boolean bedRollFlagEnabled;
    public boolean foodChoiceEnabled;
    public boolean lowerBerthApplicable;
    public boolean seniorCitizenApplicable;
    public boolean idRequired;
    public int maxChildAge;
    public int maxInfants;
    public int maxRetentionDays;
    public int maxIdCardLength;
    public int minIdCardLength;
    public int minPassengerAge;
    public int maxPassengerAge;
    public int maxPassengers;
    public int minNameLength;
    public int maxNameLength;
    public boolean newTimeTable;
    public int srctznAge;
    public int srctnwAge;
    public int maxARPDays;

    @SerializedName("validIdCardTypes")
    public List<String> validIdCardTypes;

    /**
     * Gson fills this from the JSON key applicableBerthTypes, so the Java field can be renamed
     * freely while the key itself must not change.
     */
    @SerializedName("applicableBerthTypes")
    public List<String> birthTypeList;
}
