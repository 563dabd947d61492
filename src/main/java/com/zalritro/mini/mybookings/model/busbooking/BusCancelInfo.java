/*
 * Holds one bus cancellation: PNR, route, status, supplier and the travellers involved, with
 * toString printing every field for logs.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.zalritro.mini.mybookings.model.CancelTravellerDetails;

import java.io.Serializable;

public class BusCancelInfo implements Serializable {

    public String busPnr;
    public String source;
    public String status;
    public String destination;
    /**
     * transient keeps this out of Java serialization and, by Gson's default exclusions, out of
     * JSON too, so a deserialized copy carries false until code sets it.
     */
    public transient boolean partialCancellation = false;
    public String supplier;
    public CancelTravellerDetails travellerDetails;

    @Override
    public String toString() {
        return "BusCancelInfo{"
                + "busPnr='" + busPnr + '\''
                + ", source='" + source + '\''
                + ", status='" + status + '\''
                + ", destination='" + destination + '\''
                + ", partialCancellation=" + partialCancellation
                + ", supplier='" + supplier + '\''
                + ", travellerDetails=" + travellerDetails
                + '}';
    }

}
