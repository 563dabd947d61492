package com.zalritro.activities.domains;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;

/**
 * Java serialization only works while both JSONArray fields are null, because org.json.JSONArray
 * does not implement Serializable. The option lists serialize because PerPaxOptions and
 * PerBookingOptions do.
 */
public class AdditionalOptions implements Serializable{

    @SerializedName("perPaxOptions")
    private List<PerPaxOptions> perPaxOptions = null;

    @SerializedName("perBookingOptions")
    private List<PerBookingOptions> perBookingOptions = null;

    /**
     * The selected options are kept as org.json arrays rather than Gson-mapped lists, under the
     * keys perPaxOptionSelected and perBookingOptionSelected.
     */
    @SerializedName("perPaxOptionSelected")
    private JSONArray jsonObjectPerPaxSelected;

    @SerializedName("perBookingOptionSelected")
    private JSONArray jsonObjectPerBookingSelected;

    public AdditionalOptions() {
    }

    public JSONArray getJsonObjectPerBookingSelected() {
        return jsonObjectPerBookingSelected;
    }

    public JSONArray getJsonObjectPerPaxSelected() {
        return jsonObjectPerPaxSelected;
    }

    public List<PerBookingOptions> getPerBookingOptions() {
        return perBookingOptions;
    }

    public List<PerPaxOptions> getPerPaxOptions() {
        return perPaxOptions;
    }

    public void setJsonObjectPerBookingSelected(JSONArray jsonObjectPerBookingSelected) {
        this.jsonObjectPerBookingSelected = jsonObjectPerBookingSelected;
    }

    public void setJsonObjectPerPaxSelected(JSONArray jsonObjectPerPaxSelected) {
        this.jsonObjectPerPaxSelected = jsonObjectPerPaxSelected;
    }

    public void setPerBookingOptions(List<PerBookingOptions> perBookingOptions) {
        this.perBookingOptions = perBookingOptions;
    }

    public void setPerPaxOptions(List<PerPaxOptions> perPaxOptions) {
        this.perPaxOptions = perPaxOptions;
    }

    /**
     * Lists print through their elements' toString. JSONArray prints its JSON text.
     */
    @Override
    public String toString() {
        return "AdditionalOptions{" +
                "perPaxOptions=" + perPaxOptions +
                ", perBookingOptions=" + perBookingOptions +
                ", jsonObjectPerPaxSelected=" + jsonObjectPerPaxSelected +
                ", jsonObjectPerBookingSelected=" + jsonObjectPerBookingSelected +
                '}';
    }
}
