package com.zalritro.commonnetworking.commons.enums;

/**
 * Failures that are not one of the two timeouts map to GENERAL.
 */
public enum ExceptionType {
    // Add other Exception type in future by extending below
    SOCKET_TIME_OUT,
    CONNECTION_TIME_OUT,
    GENERAL;
}
