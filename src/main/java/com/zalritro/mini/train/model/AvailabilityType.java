/*
 * Plain mutable holder for one availability entry, with public fields and no behaviour; the fare
 * is kept as text.
 */
package com.zalritro.mini.train.model;

public class AvailabilityType {
    public String quota;
    public int availabilityType;
    public String quotaCode;
    public String status;
    public String fare;
    public boolean bedRollPreference;
    public boolean mealPreference;

}
