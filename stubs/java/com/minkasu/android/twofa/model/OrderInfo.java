// Stand-in for Minkasu 2FA's order details (com.minkasu.android.twofa.model.OrderInfo), an SDK
// that no package registry serves.
package com.minkasu.android.twofa.model;

public class OrderInfo {

    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
