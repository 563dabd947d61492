/*
 * Fixed strings for PNR status lookups: a config key, a parameter name, an enquiry page address,
 * an API method name and a path segment.
 */
package com.zalritro.mini.train.pnr.util;

public class PnrConstants {

    public static final String BASE_URL_KEY = "BASE_URL_FOR_TRAIN_PNR_PROD";

    public static final String PNR_NUMBER_KEY = "pnr_number";

    public static final String PNR_ENQUIRY_URL = "www.indianrail.gov.in/pnr_Enq.html";

    public static final String METHOD_GET_PNR_STATUS = "getPnrStatus";
    public static final String TRAINS_PATH = "trains/";
}
