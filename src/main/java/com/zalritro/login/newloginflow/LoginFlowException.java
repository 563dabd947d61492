/*
 * Unchecked exception whose text is read through getErrorMessage; the superclass receives no
 * message, so getMessage stays null.
 */
package com.zalritro.login.newloginflow;

public class LoginFlowException extends RuntimeException {
    private String errorMessage;

    public LoginFlowException(String message) {
        errorMessage = message;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
