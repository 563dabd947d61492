/*
 * The result of validating an e-cash redemption code: whether it was applied, plus a status code
 * and a message.
 */
package com.zalritro.mini.appcommon.model;

public class ResponseECashValidate {

    /**
     * False by default, and also when the key is absent.
     */
    public boolean isRedemptionCodeApplied;

    public String statusCode;

    public String message;

    @Override
    public String toString() {
        return "ResponseECashValidate{" +
                "isRedemptionCodeApplied=" + isRedemptionCodeApplied +
                ", statusCode='" + statusCode + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

}
