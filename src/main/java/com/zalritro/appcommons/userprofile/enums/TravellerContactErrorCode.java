/*
 * Validation results for a traveller's contact entry: title, first and last name, and mobile
 * number. Each pairs with its user-facing message, and NO_ERROR marks a passing check.
 */
package com.zalritro.appcommons.userprofile.enums;

public enum TravellerContactErrorCode {
    TITLE_NOT_SELECTED("Please select traveller title"),
    FIRST_NAME_BLANK("Please enter first name"),
    LAST_NAME_BLANK("Please enter last name"),
    FIRST_NAME_INVALID("Please enter valid first name"),
    LAST_NAME_INVALID("Please enter valid last name"),
    /**
     * Blank and invalid mobile are separate codes, so an empty number and a malformed one produce
     * different messages.
     */
    MOBILE_BLANK("Please enter mobile number"),
    MOBILE_INVALID("Please enter valid mobile number"),
    NO_ERROR("No Error");

    String errorMessage;

    TravellerContactErrorCode(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
