package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.LinkedHashMap;

/**
 * The answer to an activity booking's refund query: the refund's fare break-up (label -> amount,
 * in the server's order) and whether the refund may go back to the user's account rather than
 * only to e-cash. SharedPreferenceUtils keeps the last one as JSON for the refund review screen.
 */
public class ActivityBookingRefundResponseContainer extends ResponseContainer {

    @SerializedName("response")
    private RefundResponse response;

    public RefundResponse getResponse() {
        return response;
    }

    public static class RefundResponse {

        @SerializedName("fareBreakUpMap")
        private LinkedHashMap<String, String> fareBreakUpMap;

        @SerializedName("allowRefundToAccount")
        private boolean allowRefundToAccount;

        public LinkedHashMap<String, String> getFareBreakUpMap() {
            return fareBreakUpMap;
        }

        public boolean isAllowRefundToAccount() {
            return allowRefundToAccount;
        }
    }
}
