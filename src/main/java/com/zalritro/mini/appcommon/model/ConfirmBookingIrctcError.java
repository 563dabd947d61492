/*
 * Holds a rail booking error: a list of validation messages, an error flag read from "isError",
 * and a boolean read from "des".
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ConfirmBookingIrctcError implements Serializable {

    @SerializedName("validationMsgList")
    public List<IrctcValidationMsgList> irctcValidationMsgLists;

    @SerializedName("isError")
    public boolean confirmBookingIrctcIsError;

    /**
     * The "des" key maps to a boolean here, so the JSON must hold true or false at that key.
     */
    @SerializedName("des")
    public boolean confirmBookingIrctcDest;

}
