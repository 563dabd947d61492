/*
 * Body of the review part of a failed payment reply, carrying the trip and seat details found
 * under key OW.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusPaymentFailResponse implements Serializable {

    @SerializedName("OW")
    public BusConfirmBookingSeatDetail busConfirmBookingSeatDetail;
}
