/*
 * Pairs a date string with its AvailabilityType.
 */
package com.zalritro.mini.train.model;

public class TrainModel {

    public String date;
    public AvailabilityType availabilityTypes;

}
