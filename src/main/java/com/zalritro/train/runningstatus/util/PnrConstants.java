/*
 * Shared string constants for PNR and train status lookups, grouping keys, a method name, path
 * fragments and an enquiry page so that callers use one spelling.
 */
package com.zalritro.train.runningstatus.util;

public class PnrConstants {
    public static final String baseUrlKey = "BASE_URL_FOR_TRAIN_PNR_PROD";
    public static final String pnrStatusMethod = "getPnrStatus";
    public static final String trainsPath = "trains/";
    public static final String pnrNumberKey = "pnr_number";
    public static final String trainNumKey = "trainNum";
    public static final String pnrEnquiryUrl = "www.indianrail.gov.in/pnr_Enq.html";
    public static final String ssoTokenKey = "ssoToken";
}
