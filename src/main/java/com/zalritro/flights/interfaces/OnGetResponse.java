/*
 * Argument-free callback signalling that a response has arrived.
 */
package com.zalritro.flights.interfaces;

public interface OnGetResponse {

    public void onGetResponse();
}
