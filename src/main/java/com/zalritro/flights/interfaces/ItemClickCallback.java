/*
 * Single callback for a position's new selected state.
 */
package com.zalritro.flights.interfaces;

public interface ItemClickCallback {

    void onItemClick(int position, boolean selected);


}
