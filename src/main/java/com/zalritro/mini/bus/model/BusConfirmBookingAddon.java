/*
 * Carries one add-on line of a confirmed booking: its title, type and amount, all kept as strings.
 * toString prints each value in single quotes for logging.
 */
package com.zalritro.mini.bus.model;

import java.io.Serializable;

public class BusConfirmBookingAddon implements Serializable {
    public String addonTitle;
    public String type;
    public String amount;

    @Override
    public String toString() {
        return "BusConfirmBookingAddon{" +
                "addonTitle='" + addonTitle + '\'' +
                ", type='" + type + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }
}
