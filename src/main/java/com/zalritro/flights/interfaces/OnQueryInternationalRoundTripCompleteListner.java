/*
 * Result callbacks for an international round-trip query: grouped combination lists tagged with
 * the task id, or a failure message.
 */
package com.zalritro.flights.interfaces;

import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;

import java.util.List;

public interface OnQueryInternationalRoundTripCompleteListner {
    void onTaskSuccessInternational(List<List<InternationalFlightCombinationsDataObject>> list, int taskId);

    void onTaskFailureInternational(String message);
}
