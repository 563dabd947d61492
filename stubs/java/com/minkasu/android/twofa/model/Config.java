// Stand-in for Minkasu 2FA's configuration (com.minkasu.android.twofa.model.Config), an SDK that
// no package registry serves: merchant id, access token, customer, mode and order.
package com.minkasu.android.twofa.model;

/**
 * Holds merchant, customer and order settings; getInstance builds a new object per call, and mode
 * and order stay null until set.
 */
public class Config {

    private final String merchantId;
    private final String accessToken;
    private final String customerId;
    private final CustomerInfo customerInfo;
    private String sdkMode;
    private OrderInfo orderInfo;

    private Config(String merchantId, String accessToken, String customerId, CustomerInfo customerInfo) {
        this.merchantId = merchantId;
        this.accessToken = accessToken;
        this.customerId = customerId;
        this.customerInfo = customerInfo;
    }

    public static Config getInstance(String merchantId, String accessToken, String customerId, CustomerInfo customerInfo) {
        return new Config(merchantId, accessToken, customerId, customerInfo);
    }

    public void setSDKMode(String sdkMode) {
        this.sdkMode = sdkMode;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public String getSDKMode() {
        return sdkMode;
    }

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }
}
