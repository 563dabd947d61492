/*
 * Passengers of one bus, split into a lead traveller and a list of others; toString delegates to
 * PassengerInfo.toString for each.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import java.io.Serializable;
import java.util.List;

public class PassengerInfoBase implements Serializable {
    public PassengerInfo LeadPax;
    public List<PassengerInfo> OtherPax;

    @Override
    public String toString() {
        return "PassengerInfoBase{"
                + "LeadPax=" + LeadPax
                + ", OtherPax=" + OtherPax
                + '}';
    }
}
