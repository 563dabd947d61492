/*
 * Callbacks from the fare graph for a chosen date pair and index changes.
 */
package com.zalritro.flights.graph.interfaces;

public interface OnClickGraphListener {
    void onClick(int departureDate, int returnDate);

    void onUpdateIndex(int index);

}
