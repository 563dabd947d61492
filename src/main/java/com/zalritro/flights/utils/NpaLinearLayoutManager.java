package com.zalritro.flights.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager without predictive item animations ("Npa"): the results list is replaced
 * while it scrolls (filters, new chunks of results), and predictive animations would then look
 * up positions of the old list that the new one no longer has.
 */
public class NpaLinearLayoutManager extends LinearLayoutManager {

    public NpaLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
