/*
 * Wraps the charge list, which the JSON nests under "Charge" inside the "Charges" key of
 * BookingContainer.
 */
package com.zalritro.mini.mybookings.model.busbooking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChargesContainer implements Serializable {

    @SerializedName("Charge")
    public List<ChargeDetail> chargeDetail;
}
