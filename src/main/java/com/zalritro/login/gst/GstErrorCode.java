/*
 * Validation results, each carrying the message shown to the user; NO_ERROR marks a record that
 * passed. The fragment compares each result with NO_ERROR and shows the message on the matching
 * input.
 */
package com.zalritro.login.gst;

public enum GstErrorCode {
    GST_NUMBER_EMPTY("Please enter GST number"),
    GST_NUMBER_INVALID("Please enter a valid GST number"),
    GST_COMPANY_NAME_EMPTY("Please enter name"),
    GST_COMPANY_NAME_CORRECT("Enter valid company name"),
    /**
     * The empty and invalid email cases share one message.
     */
    GST_COMPANY_EMAIL_EMPTY("Please enter valid email"),
    GST_COMPANY_EMAIL_INVALID("Please enter valid email"),
    GST_COMPANY_ADDRESS_EMPTY("Please enter address"),
    GST_CITY_EMPTY("Please enter city"),
    GST_PINCODE_EMPTY("Please enter pincode"),
    GST_PINCODE_INVALID("Please enter valid pincode"),
    GST_STATE_EMPTY("Please enter state"),
    GST_PHONE_NUMBER_EMPTY("Please enter phone number"),
    GST_PHONE_NUMBER_INVALID("Please enter valid phone number"),
    NO_ERROR("No Error"),
    GST_STATE_WRONG("Please enter valid state");



    private String errorMessage;

    GstErrorCode(String errorMsg){
        this.errorMessage = errorMsg;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
