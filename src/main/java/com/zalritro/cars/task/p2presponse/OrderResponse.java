/*
 * Holds an order together with two polling settings, which Gson fills from the order,
 * status_poll_frequency and status_poll_timeout keys. It is the reply type named by the
 * order-by-id request. The setters let code build or change one by hand.
 */
package com.zalritro.cars.task.p2presponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.commons.models.Order;

public class OrderResponse {

    @SerializedName("order")
    @Expose
    private Order order;

    /**
     * Both poll values are primitives, so each stays 0 when its key is missing from the JSON, and
     * a caller cannot tell a missing value from a real 0.
     */
    @SerializedName("status_poll_frequency")
    @Expose
    private int statusPollFrequency;

    @SerializedName("status_poll_timeout")
    @Expose
    private int statusPollTimeout;

    public Order getOrder() {
        return order;
    }

    public int getStatusPollFrequency() {
        return statusPollFrequency;
    }

    public int getStatusPollTimeout() {
        return statusPollTimeout;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setStatusPollFrequency(int statusPollFrequency) {
        this.statusPollFrequency = statusPollFrequency;
    }

    public void setStatusPollTimeout(int statusPollTimeout) {
        this.statusPollTimeout = statusPollTimeout;
    }
}
