/*
 * Places a VoucherTypeResponse under the JSON key response, alongside whatever ResponseContainer
 * declares, so Gson can deserialize a whole reply into one object.
 */
package com.zalritro.payment.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class VoucherTypeResponseContainer extends ResponseContainer {

    @SerializedName("response")
    public VoucherTypeResponse voucherTypeResponse;

    public VoucherTypeResponse getVoucherTypeResponse() {
        return voucherTypeResponse;
    }

    public void setVoucherTypeResponse(VoucherTypeResponse voucherTypeResponse) {
        this.voucherTypeResponse = voucherTypeResponse;
    }
}
