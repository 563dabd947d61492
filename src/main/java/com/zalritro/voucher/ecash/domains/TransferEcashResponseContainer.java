/*
 * Places the transfer reply under the JSON key response on top of the shared ResponseContainer
 * base, and marks the whole container Serializable.
 */
package com.zalritro.voucher.ecash.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.io.Serializable;

public class TransferEcashResponseContainer extends ResponseContainer implements Serializable {

    /**
     * The field name starts with a capital letter and matches its type name. The JSON key in the
     * annotation decides the mapping, not the field name.
     */
    @SerializedName("response")
    private TransferEcashResponse TransferEcashResponse;

    public TransferEcashResponse getTransferEcashResponse() {
        return TransferEcashResponse;
    }

    public void setTransferEcashResponse(TransferEcashResponse TransferEcashResponse) {
        this.TransferEcashResponse = TransferEcashResponse;
    }

    @Override
    public String toString() {
        return "TransferEcashResponseContainer{" +
                "TransferEcashResponse=" + TransferEcashResponse +
                '}';
    }
}
