/*
 * Three request verbs, matching the three calls of TaskImplementationInterface.
 */
package com.zalritro.commonnetworking.commons.enums;

public enum RequestType {
    POST,
    GET,
    DELETE
}
