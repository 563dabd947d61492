/*
 * Holds one day's availability. Three Gson keys are spelled "availablity" and "Reason" is
 * capitalised, so those exact spellings must stay in the annotations even if the fields are
 * renamed.
 */
package com.zalritro.mini.train.model;

import com.google.gson.annotations.SerializedName;

public class TicketAvlDay {

    @SerializedName("availablityDate")
    public String availabilityDate;
    @SerializedName("Reason")
    public String reason;
    public String reasonType;
    @SerializedName("availablityType")
    public int availabilityType;
    @SerializedName("availablityStatus")
    public String availabilityStatus;
}
