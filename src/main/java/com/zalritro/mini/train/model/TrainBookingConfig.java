/*
 * Carries booking limits and feature switches for passenger entry. These include passenger and
 * infant counts, name and ID-card lengths, age bounds, and the allowed ID-card and berth types.
 * Gson fills it, binding the two lists to the keys validIdCardTypes and applicableBerthTypes.
 */
package com.zalritro.mini.train.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainBookingConfig {

    /**
     * Missing keys leave booleans false and integers 0, so an absent maxPassengers reads as zero.
     */
    public boolean seniorCitizenApplicable;
    public boolean foodChoiceEnabled;
    public boolean idRequired;
    public boolean bedRollFlagEnabled;
    public boolean lowerBerthApplicable;
    public boolean newTimeTable;
    /**
     * Each minimum and maximum is stored independently; nothing here checks that a minimum does
     * not exceed its maximum.
     */
    public int maxPassengers;
    public int maxInfants;
    public int minNameLength;
    public int maxNameLength;
    public int srctznAge;
    public int srctnwAge;
    public int maxARPDays;
    public int maxRetentionDays;
    public int minPassengerAge;
    public int maxPassengerAge;
    public int maxChildAge;
    public int minIdCardLength;
    public int maxIdCardLength;

    /**
     * A missing key leaves this list null, not empty.
     */
    @SerializedName("validIdCardTypes")
    public List<String> idCardTypesList;

    @SerializedName("applicableBerthTypes")
    public List<String> berthTypeList;


    @Override
    public String toString() {
        return "TrainBookingConfig{" +
               "seniorCitizenApplicable=" + seniorCitizenApplicable +
               ", foodChoiceEnabled=" + foodChoiceEnabled +
               ", idRequired=" + idRequired +
               ", bedRollFlagEnabled=" + bedRollFlagEnabled +
               ", lowerBerthApplicable=" + lowerBerthApplicable +
               ", newTimeTable=" + newTimeTable +
               ", maxPassengers=" + maxPassengers +
               ", maxInfants=" + maxInfants +
               ", minNameLength=" + minNameLength +
               ", maxNameLength=" + maxNameLength +
               ", srctznAge=" + srctznAge +
               ", srctnwAge=" + srctnwAge +
               ", maxARPDays=" + maxARPDays +
               ", maxRetentionDays=" + maxRetentionDays +
               ", minPassengerAge=" + minPassengerAge +
               ", maxPassengerAge=" + maxPassengerAge +
               ", maxChildAge=" + maxChildAge +
               ", minIdCardLength=" + minIdCardLength +
               ", maxIdCardLength=" + maxIdCardLength +
               ", idCardTypesList=" + idCardTypesList +
               ", berthTypeList=" + berthTypeList +
               '}';
    }
}
