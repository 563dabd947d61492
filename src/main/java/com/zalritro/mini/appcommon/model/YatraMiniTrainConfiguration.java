/*
 * Holds the train section of a remote configuration: a booking-window length, sort defaults, city
 * and station lists, a relevanceorder list and feature switches, all filled by Gson from JSON.
 * BlockTrainBookingSlabs is public and is read directly. Every other field is reached through a
 * plain getter and setter with no checks. Missing keys leave lists and strings null, booleans
 * false and ints 0.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also needs the TrainBlockingHour and TrainStation elements
 * held in its lists to be serializable.
 */
public class YatraMiniTrainConfiguration implements Serializable {

    /**
     * Filled from the JSON key blockBookingTimingSlab. The field is public, has no getter or
     * setter and is left out of toString, so code reads and writes it directly on the instance.
     */
    @SerializedName("blockBookingTimingSlab")
    public List<TrainBlockingHour> BlockTrainBookingSlabs;

    int version;

    /**
     * Gson fills a List in JSON array order, so this keeps the order the server sent.
     */
    List<String> relevanceorder;

    boolean showrunnigstatus;

    boolean showpnrstatus;

    boolean editmobile;

    boolean editemail;

    boolean showamenities;

    boolean showPromoCodeonTravelerDetailsTrain;

    boolean showPreferredClassFilterTrain;

    /**
     * 0 when the key is absent. This class does not check the value against any range, so a date
     * bound derived from it must cope with 0 or a negative number.
     */
    int maxDaysForBookingTrain;

    /**
     * removeCityTrain and popularCities hold plain strings, while addCityTrain holds TrainStation
     * objects. Each list is stored and returned as the same reference, not copied.
     */
    List<String> removeCityTrain;

    List<String> popularCities;

    List<TrainStation> addCityTrain;

    /**
     * Sort order and sort field are free strings held as sent; this class neither validates nor
     * combines them.
     */
    String defaultSortingOrderTrain;

    String defaultSortingFieldTrain;


    public List<TrainStation> getAddCityTrain() {
        return addCityTrain;
    }

    public String getDefaultSortingFieldTrain() {
        return defaultSortingFieldTrain;
    }

    public String getDefaultSortingOrderTrain() {
        return defaultSortingOrderTrain;
    }

    public int getMaxDaysForBookingTrain() {
        return maxDaysForBookingTrain;
    }

    public List<String> getPopularCities() {
        return popularCities;
    }

    public List<String> getRelevanceorder() {
        return relevanceorder;
    }

    public List<String> getRemoveCityTrain() {
        return removeCityTrain;
    }

    public int getVersion() {
        return version;
    }

    public boolean isEditemail() {
        return editemail;
    }

    public boolean isEditmobile() {
        return editmobile;
    }

    public boolean isShowPreferredClassFilterTrain() {
        return showPreferredClassFilterTrain;
    }

    public boolean isShowPromoCodeonTravelerDetailsTrain() {
        return showPromoCodeonTravelerDetailsTrain;
    }

    public boolean isShowamenities() {
        return showamenities;
    }

    public boolean isShowpnrstatus() {
        return showpnrstatus;
    }

    public boolean isShowrunnigstatus() {
        return showrunnigstatus;
    }

    public void setAddCityTrain(List<TrainStation> addCityTrain) {
        this.addCityTrain = addCityTrain;
    }

    public void setDefaultSortingFieldTrain(String defaultSortingFieldTrain) {
        this.defaultSortingFieldTrain = defaultSortingFieldTrain;
    }

    public void setDefaultSortingOrderTrain(String defaultSortingOrderTrain) {
        this.defaultSortingOrderTrain = defaultSortingOrderTrain;
    }

    public void setEditemail(boolean editemail) {
        this.editemail = editemail;
    }

    public void setEditmobile(boolean editmobile) {
        this.editmobile = editmobile;
    }

    public void setMaxDaysForBookingTrain(int maxDaysForBookingTrain) {
        this.maxDaysForBookingTrain = maxDaysForBookingTrain;
    }

    public void setPopularCities(List<String> popularCities) {
        this.popularCities = popularCities;
    }

    public void setRelevanceorder(List<String> relevanceorder) {
        this.relevanceorder = relevanceorder;
    }

    public void setRemoveCityTrain(List<String> removeCityTrain) {
        this.removeCityTrain = removeCityTrain;
    }

    public void setShowPreferredClassFilterTrain(boolean showPreferredClassFilterTrain) {
        this.showPreferredClassFilterTrain = showPreferredClassFilterTrain;
    }

    public void setShowPromoCodeonTravelerDetailsTrain(boolean showPromoCodeonTravelerDetailsTrain) {
        this.showPromoCodeonTravelerDetailsTrain = showPromoCodeonTravelerDetailsTrain;
    }

    public void setShowamenities(boolean showamenities) {
        this.showamenities = showamenities;
    }

    public void setShowpnrstatus(boolean showpnrstatus) {
        this.showpnrstatus = showpnrstatus;
    }

    public void setShowrunnigstatus(boolean showrunnigstatus) {
        this.showrunnigstatus = showrunnigstatus;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Covers every field except BlockTrainBookingSlabs. List fields print through their own
        // toString, so the addCityTrain output depends on TrainStation.
        return "YatraMiniTrainConfiguration{" +
                "version=" + version +
                ", relevanceorder=" + relevanceorder +
                ", showrunnigstatus=" + showrunnigstatus +
                ", showpnrstatus=" + showpnrstatus +
                ", editmobile=" + editmobile +
                ", editemail=" + editemail +
                ", showamenities=" + showamenities +
                ", showPromoCodeonTravelerDetailsTrain=" + showPromoCodeonTravelerDetailsTrain +
                ", showPreferredClassFilterTrain=" + showPreferredClassFilterTrain +
                ", maxDaysForBookingTrain=" + maxDaysForBookingTrain +
                ", removeCityTrain=" + removeCityTrain +
                ", popularCities=" + popularCities +
                ", addCityTrain=" + addCityTrain +
                ", defaultSortingOrderTrain='" + defaultSortingOrderTrain + '\'' +
                ", defaultSortingFieldTrain='" + defaultSortingFieldTrain + '\'' +
                '}';
    }
}
