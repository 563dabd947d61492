/*
 * Chooses which HTTP library backs a Task in NetWorkTaskFactory.
 */
package com.zalritro.commonnetworking.commons.enums;

public enum NetworkingType {
    RETROFIT,
    VOLLEY;
}
