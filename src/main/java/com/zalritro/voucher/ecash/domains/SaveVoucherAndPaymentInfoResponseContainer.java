/*
 * Top-level wrapper for the save-voucher-and-payment call: Gson places the "response" object into
 * a SaveVoucherAndPaymentInfoResponse, held next to the fields inherited from ResponseContainer.
 * Unlike EcashTransactionsResponseContainer, it does not implement Serializable.
 */
package com.zalritro.voucher.ecash.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class SaveVoucherAndPaymentInfoResponseContainer extends ResponseContainer {
    @SerializedName("response")
    private SaveVoucherAndPaymentInfoResponse saveVoucherAndPaymentInfoResponse;

    public SaveVoucherAndPaymentInfoResponse getSaveVoucherAndPaymentInfoResponse() {
        return saveVoucherAndPaymentInfoResponse;
    }

    public void setSaveVoucherAndPaymentInfoResponse(SaveVoucherAndPaymentInfoResponse saveVoucherAndPaymentInfoResponse) {
        this.saveVoucherAndPaymentInfoResponse = saveVoucherAndPaymentInfoResponse;
    }
}
