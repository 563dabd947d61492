/*
 * Pairs the result of saving a voucher with the payment response, both read by Gson from the
 * "response" object of SaveVoucherAndPaymentInfoResponseContainer; either part is null when its
 * key is absent.
 */
package com.zalritro.voucher.ecash.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.payment.domains.PayswiftPaymentResponse;

public class SaveVoucherAndPaymentInfoResponse {
    @SerializedName("saveVoucherResponse")
    private SaveVoucherResponse saveVoucherResponse;
    /**
     * Gson fills this field from the key "paymentInfoResponse", not from the field name, so only
     * that key must match the server.
     */
    @SerializedName("paymentInfoResponse")
    private PayswiftPaymentResponse payswiftPaymentResponse;

    public PayswiftPaymentResponse getPayswiftPaymentResponse() {
        return payswiftPaymentResponse;
    }

    public SaveVoucherResponse getSaveVoucherResponse() {
        return saveVoucherResponse;
    }


    public void setPayswiftPaymentResponse(PayswiftPaymentResponse payswiftPaymentResponse) {
        this.payswiftPaymentResponse = payswiftPaymentResponse;
    }

    public void setSaveVoucherResponse(SaveVoucherResponse saveVoucherResponse) {
        this.saveVoucherResponse = saveVoucherResponse;
    }
}
