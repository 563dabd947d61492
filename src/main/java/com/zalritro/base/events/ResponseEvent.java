/*
 * Mutable holder for a single ResponseContainer. The constructor sets it and the setter can
 * replace it; the field is package-visible.
 */
package com.zalritro.base.events;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class ResponseEvent {

    ResponseContainer response;

    public ResponseEvent(ResponseContainer response) {
        this.response = response;
    }

    public ResponseContainer getResponse() {
        return response;
    }

    public void setResponse(ResponseContainer response) {
        this.response = response;
    }
}
