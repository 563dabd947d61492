/*
 * Top-level wrapper Gson reads for the e-cash transactions call: the object under the "response"
 * key becomes an EcashTransactionsResponse, held alongside whatever fields the inherited
 * ResponseContainer declares.
 */
package com.zalritro.voucher.ecash.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.io.Serializable;

public class EcashTransactionsResponseContainer extends ResponseContainer implements Serializable {

    @SerializedName("response")
    private EcashTransactionsResponse ecashTransactionsResponse;

    public EcashTransactionsResponse getEcashTransactionsResponse() {
        return ecashTransactionsResponse;
    }

    public void setEcashTransactionsResponse(EcashTransactionsResponse ecashTransactionsResponse) {
        this.ecashTransactionsResponse = ecashTransactionsResponse;
    }

    @Override
    public String toString() {
        return "EcashTransactionsResponseContainer{" +
                "ecashTransactionsResponse=" + ecashTransactionsResponse +
                '}';
    }
}
