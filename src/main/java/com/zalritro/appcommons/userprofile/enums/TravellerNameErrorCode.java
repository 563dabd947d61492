/*
 * Validation results for a traveller's title and name, each with its user-facing message. It is
 * the contact set without the mobile checks, and NO_ERROR marks a pass.
 */
package com.zalritro.appcommons.userprofile.enums;

public enum TravellerNameErrorCode {
    TITLE_NOT_SELECTED("Please select traveller title"),
    FIRST_NAME_BLANK("Please enter first name"),
    LAST_NAME_BLANK("Please enter last name"),
    FIRST_NAME_INVALID("Please enter valid first name"),
    LAST_NAME_INVALID("Please enter valid last name"),
    NO_ERROR("No Error");

    String errorMessage;

    TravellerNameErrorCode(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
