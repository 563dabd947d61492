/*
 * Holds the dropping point of a confirmed booking, its time and address, as strings printed by
 * toString.
 */
package com.zalritro.mini.bus.model;

import java.io.Serializable;

public class BusConfirmBookingDroppingPoint implements Serializable {
    public String time;
    public String address;

    @Override
    public String toString() {
        return "BusConfirmBookingDroppingPoint{" +
                "time='" + time + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
