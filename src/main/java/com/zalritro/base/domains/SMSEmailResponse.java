package com.zalritro.base.domains;

import com.google.gson.annotations.SerializedName;

/**
 * The "response" of smsEmailTicket.htm: the message to show once the ticket has been sent by SMS
 * and e-mail.
 */
public class SMSEmailResponse {

    @SerializedName("responseMessage")
    private String responseMessage;

    public String getResponseMessage() {
        return responseMessage;
    }
}
