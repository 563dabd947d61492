/*
 * Wraps the ECashResponse payload in a ResponseContainer, so it travels through the shared
 * networking response type.
 */
package com.zalritro.mini.appcommon.model;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class ECash extends ResponseContainer {

    public ECashResponse response;

    @Override
    public String toString() {
        return "ECash{" +
                "response=" + response +
                '}';
    }

}
