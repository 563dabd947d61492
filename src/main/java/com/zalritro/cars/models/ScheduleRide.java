/*
 * Observable holder for a status string, which the predicates compare against the complete,
 * current and pending constants.
 */
package com.zalritro.cars.models;

import androidx.databinding.BaseObservable;

public class ScheduleRide extends BaseObservable {

    public static String COMPLETE = "complete";
    public static String CURRENT = "current";
    public static String PENDING = "pending";

    private String status;

    public ScheduleRide(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Each predicate calls equals on status, so status must be non-null or these throw
     * NullPointerException; the match is exact and case-sensitive.
     */
    public boolean isComplete(){
        return this.getStatus().equals(COMPLETE);
    }

    public boolean isCurrent(){
        return this.getStatus().equals(CURRENT);
    }

    public boolean isPending(){
        return this.getStatus().equals(PENDING);
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
