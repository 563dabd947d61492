package com.zalritro.cars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** How an order is paid, as a line to show (e.g. "Pay cash to the driver"). */
public class PaymentDescription {

    @SerializedName("display_text")
    @Expose
    private String displayText;
    @SerializedName("type")
    @Expose
    private String type;

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
