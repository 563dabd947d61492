/*
 * Pairs each step of the password-change check with its user-facing message: current, new and
 * confirmation blank, a rule breach, or a mismatch.
 */
package com.zalritro.appcommons.userprofile.enums;

public enum PasswordErrorCode {
    CURRENT_PASSWORD_BLANK("Please enter current password"),
    NEW_PASSWORD_BLANK("Please enter new password"),
    /**
     * The message states the rule as at least 8 characters, including a digit and a lower-case
     * letter.
     */
    INVALID_PASSWORD_ERROR_MESSAGE("Your password must include a number, a lower case letter and at least 8 characters"),
    CONFIRM_PASSWORD_BLANK("Please confirm your entered password"),
    PASSWORD_DOESNT_MATCH("Password doesn't match. Please check"),
    NO_ERROR("No Error");

    String errorMessage;

    PasswordErrorCode(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
