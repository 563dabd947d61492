/*
 * A plain bean for one train journey: its number, name, class, quota, charting status, distance
 * and rail PNR. Each value is a private String reached only through its getter and setter, with no
 * checks or conversions.
 */
package com.zalritro.mini.appcommon.model;

import java.io.Serializable;

public class JourneyDetail implements Serializable {

    private String trainNumber;

    private String chartingStatus;

    /**
     * Distance is kept as a String, so any numeric comparison or sum needs parsing first.
     */
    private String distance;

    private String preferredClass;

    private String trainName;

    private String quota;

    /**
     * Returned unchanged by getIrctcPnr; null until setIrctcPnr is called.
     */
    private String irctcPnr;

    public String getChartingStatus() {
        return chartingStatus;
    }

    public String getDistance() {
        return distance;
    }

    public String getIrctcPnr() {
        return irctcPnr;
    }

    public String getPreferredClass() {
        return preferredClass;
    }

    public String getQuota() {
        return quota;
    }

    public String getTrainName() {
        return trainName;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setChartingStatus(String chartingStatus) {
        this.chartingStatus = chartingStatus;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setIrctcPnr(String irctcPnr) {
        this.irctcPnr = irctcPnr;
    }

    public void setPreferredClass(String preferredClass) {
        this.preferredClass = preferredClass;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public void setTrainName(String trainName) {
        this.trainName = trainName;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

}
