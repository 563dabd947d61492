/*
 * Logs, for a flight review response, the super PNR and pricing id of the normal fare next to
 * those of the partial-payment option, for comparison. When no partial-payment object is present,
 * the two partial values stay as empty strings, so the line is still logged with blanks. Any
 * exception, such as one from a null container or response, is caught and its message logged as an
 * error.
 */
package com.zalritro.flights.utils;

import com.zalritro.flights.domains.FlightReviewResponse;
import com.zalritro.flights.domains.FlightReviewResponseContainer;
import com.zalritro.payment.domains.FlightPartialPayment;

import app.logging.DebugLog;

public class YatraFlightsLogger {


    public static void partialPaymentAnalyzerLogger(FlightReviewResponseContainer flightReviewResponseContainer){
        try {
            FlightReviewResponse flightReviewResponse = flightReviewResponseContainer.getFlightReviewResponse();
            String superPnr;
            String pricingId;
            String superPnrPartialPayment = "";
            String pricingIdPartialPayment = "";
            superPnr = flightReviewResponse.getSuperPnr();
            pricingId = flightReviewResponse.getPricingId();
            FlightPartialPayment flightPartialPayment = flightReviewResponse.getFlightPartialPayment();

            if (flightPartialPayment != null) {
                pricingIdPartialPayment = flightReviewResponse.getFlightPartialPayment().getPricingId();
                superPnrPartialPayment = flightReviewResponse.getFlightPartialPayment().getSuperPnr();
            }

            // All four values must be non-null; for example, a partial payment whose pricing id is
            // null suppresses the whole line.
            if (superPnr != null &&  pricingId != null && pricingIdPartialPayment!=null && superPnrPartialPayment!=null) {
                DebugLog.debug(String.format("superPnrNormal %s , pricingIdNormal %s , superPnrPartialPayment %s , pricingIdPartialPayment %s ", superPnr, pricingId, superPnrPartialPayment, pricingIdPartialPayment));
            }
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }

    }

}
