/*
 * Has the same shape as ResponseEvent. It holds one ResponseContainer, set in the constructor and
 * replaceable through the setter.
 */
package com.zalritro.base.events;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class ResponseWrapperEvent {


    ResponseContainer response;

    public ResponseWrapperEvent(ResponseContainer response) {
        this.response = response;
    }

    public ResponseContainer getResponse() {
        return response;
    }

    public void setResponse(ResponseContainer response) {
        this.response = response;
    }
}
