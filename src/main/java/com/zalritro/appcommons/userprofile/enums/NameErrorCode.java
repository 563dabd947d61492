/*
 * Pairs each first-name and last-name validation result with its user-facing message. NO_ERROR
 * marks a passing check, and the blank cases are declared before the invalid ones.
 */
package com.zalritro.appcommons.userprofile.enums;

public enum
NameErrorCode {
    FIRST_NAME_BLANK("Please enter first name"),
    LAST_NAME_BLANK("Please enter last name"),
    FIRST_NAME_INVALID("Please enter valid first name"),
    LAST_NAME_INVALID("Please enter valid last name"),
    NO_ERROR("No Error");

    String errorMessage;

    NameErrorCode(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
