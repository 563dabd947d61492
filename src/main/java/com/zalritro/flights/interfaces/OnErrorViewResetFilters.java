/*
 * Callback for the reset-filters action shown on an error view.
 */
package com.zalritro.flights.interfaces;

public interface OnErrorViewResetFilters {

    void onResetFilterClick();
}
