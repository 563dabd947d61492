/*
 * Holds the boarding point of a confirmed booking: time, contact and address as plain strings,
 * printed by toString for logging.
 */
package com.zalritro.mini.bus.model;

import java.io.Serializable;

public class BusConfirmBookingBusPoint implements Serializable {
    public String time;
    public String contact;
    public String address;

    @Override
    public String toString() {
        return "BusConfirmBookingBusPoint{" +
                "time='" + time + '\'' +
                ", contact='" + contact + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
