/*
 * Splits a cancellation's passengers into a lead passenger and a list of the others. The list may
 * be null or empty.
 */
package com.zalritro.mini.mybookings.model;

import java.io.Serializable;
import java.util.List;

public class CancelTravellerDetails implements Serializable{
    public CancelPaxInfo leadPx;
    public List<CancelPaxInfo> otherPaxs;

    @Override
    public String toString() {
        return "CancelTravellerDetails{" +
                "leadPx=" + leadPx +
                ", otherPaxs=" + otherPaxs +
                '}';
    }
}
