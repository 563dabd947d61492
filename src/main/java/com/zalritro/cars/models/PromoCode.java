/*
 * Gson-mapped usage counts for a promo code, with getFinalText rendering them as HTML-styled text.
 */
package com.zalritro.cars.models;

import android.text.Html;
import android.text.Spanned;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoCode {

    /**
     * The counts are kept as strings and are inserted into the HTML without any parsing.
     */
    @SerializedName("available")
    @Expose
    private String available;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("validity_message")
    @Expose
    private String validityMessage;

    /**
     * Wraps available and total in big bold tags and parses the result as HTML. Available "3" and
     * total "5" give "Rides remaining - 3 out of 5", with both numbers enlarged and bold. A null
     * count is appended as the text "null".
     */
    public Spanned getFinalText(){
        Spanned text = null;

        StringBuffer usageDetails = new StringBuffer();

        StringBuffer amount = new StringBuffer();
        amount.append("<big><b>");
        amount.append(this.getAvailable());
        amount.append("</b></big>");

        StringBuffer total = new StringBuffer();
        total.append("<big><b>");
        total.append(this.getTotal());
        total.append("</b></big>");


        usageDetails.append("Rides remaining - ");
        usageDetails.append(amount);
        usageDetails.append(" out of ");
        usageDetails.append(total);

        text = Html.fromHtml(usageDetails.toString());

        return text;
    }

    public String getAvailable() {
        return available;
    }

    public String getTotal() {
        return total;
    }

    public String getValidityMessage() {
        return validityMessage;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setValidityMessage(String validityMessage) {
        this.validityMessage = validityMessage;
    }

}
