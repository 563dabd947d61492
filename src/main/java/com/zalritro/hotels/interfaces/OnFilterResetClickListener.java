/*
 * Single no-argument callback fired for a filter reset action.
 */
package com.zalritro.hotels.interfaces;

public interface OnFilterResetClickListener {
    public void onResetFilter();
}
