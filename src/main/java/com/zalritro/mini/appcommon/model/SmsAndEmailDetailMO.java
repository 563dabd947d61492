/*
 * Carries one message text, read as the smsAndEmailDetailsMO part of
 * TrainEmailConfirmationResponse.
 */
package com.zalritro.mini.appcommon.model;

public class SmsAndEmailDetailMO {

    public String message;
}
