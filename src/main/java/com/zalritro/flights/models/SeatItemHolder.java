/*
 * Adapts one seat returned from a seat-map call (Rseat) to the FlightMealsBagageOption type shared
 * with meals and baggage, adding a selection flag, a seat code, a label and availability. The
 * Rseat constructor copies price, name, code and availability across; the Parcel constructor
 * restores only what the superclass reads.
 */
package com.zalritro.flights.models;

import android.content.Context;
import android.os.Parcel;

import com.zalritro.flights.domains.FlightMealsBagageOption;
import com.zalritro.flights.domains.Rseat;

public class SeatItemHolder extends FlightMealsBagageOption {

    public boolean isSelected = false;

    /**
     * amt holds the integer part of the price and convamt holds its full String form. Example: a
     * price of 349.75 gives amt "349" and convamt "349.75". The currency is always set to "INR".
     */
    public SeatItemHolder(Rseat data,Context context) {
        this.setAmt(String.valueOf(data.getPrice().intValue()));
        this.setDesc(data.getSn());
        this.setConvamt(String.valueOf(data.getPrice()));
        this.setCurr("INR");
        this.setShow(true);
        this.setSC(data.getSc());
        this.setAvl(data.getAvl());
    }
    /**
     * Field initializers run after super(input), so isSelected ends up false after unparcelling
     * even if the superclass constructor set it.
     */
    public SeatItemHolder(Parcel input){
        super(input);
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Public field with an accessor pair; the Rseat constructor fills it from data.getSc().
     */
    public String sc;

    public String getSC() {
        return sc;
    }

    public void setSC(String sc) {
        this.sc = sc;
    }

    public String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean avl;

    public boolean getAvl() {
        return avl;
    }

    public void setAvl(boolean avl) {
        this.avl = avl;
    }
}
