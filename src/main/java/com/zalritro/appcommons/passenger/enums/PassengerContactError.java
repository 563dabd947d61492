/*
 * Outcomes of checking a booking contact's mobile number and email, each with a default English
 * message; NO_ERROR means both checks passed.
 */
package com.zalritro.appcommons.passenger.enums;

public enum PassengerContactError {
    MOBILE_BLANK("Mobile number can not be blank"),
    MOBILE_INVALID("Invalid mobile number"),
    EMAIL_BLANK("Email id can not be blank"),
    EMAIL_INVALID("Invalid email id"),
    NO_ERROR("No error");


    String errorMessage;
    PassengerContactError(String errorMessage){
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
