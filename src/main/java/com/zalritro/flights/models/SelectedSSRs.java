/*
 * Wraps the list of SelectedSSR items that PromoParams carries; the list is null until
 * setSelectedSSRs is called.
 */
package com.zalritro.flights.models;

import java.util.List;

public class SelectedSSRs {

    private List<SelectedSSR> selectedSSRs;

    public List<SelectedSSR> getSelectedSSRs() {
        return selectedSSRs;
    }

    public void setSelectedSSRs(List<SelectedSSR> selectedSSRs) {
        this.selectedSSRs = selectedSSRs;
    }

}
