/*
 * Wraps a ResponseECashValidate result on top of the common fields of ResponseContainer.
 */
package com.zalritro.mini.appcommon.model;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class ValidateECash extends ResponseContainer {
    public  ResponseECashValidate response;

    /**
     * Prints the wrapped response through its own toString.
     */
    @Override
    public String toString() {
        return "ResponseECashValidate{" +
                "response=" + response +
                '}';
    }
}
