/*
 * Wraps the list of OptionalAddon entries that Gson reads from the JSON key
 * "optionalAddonMetaData".
 */
package com.zalritro.flights.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.payment.domains.OptionalAddon;

import java.util.List;

public class OptionalAddonMetaData {

    /**
     * Stays null when that key is missing from the JSON.
     */
    @SerializedName("optionalAddonMetaData")
    private List<OptionalAddon> optionalAddonList;

    public List<OptionalAddon> getOptionalAddonList() {
        return optionalAddonList;
    }

    public void setOptionalAddonList(List<OptionalAddon> optionalAddonList) {
        this.optionalAddonList = optionalAddonList;
    }
}
