package com.zalritro.payment.utils;

/**
 * How an Amazon Pay attempt ended. The int value is the result code of the response the payment
 * screen reports as its failure event (PaymentSwiftActivity.createResponseInstanceForAmazonPay);
 * the string value starts that response's message ("<string value>-<transaction id>-<error>").
 * The web view statuses record how AmazonWebViewActivity left its page.
 */
public enum AmazonError {

    AMAZON_CODE_FAILURE_MOBILE_SDK(701, "AMAZON_PAY_SDK_FAILURE"),
    AMAZON_CODE_FAILURE_MERCHANT_BACKEND(702, "AMAZON_PAY_MERCHANT_BACKEND_FAILURE"),
    AMAZON_CODE_FAILURE_NETWORK_UNAVAILABLE(703, "AMAZON_PAY_NETWORK_UNAVAILABLE"),
    AMAZON_CODE_FAILURE_PAYMENT(704, "AMAZON_PAY_PAYMENT_FAILURE"),
    AMAZON_CODE_FAILURE_PAYMENTVALIDATION(705, "AMAZON_PAY_VALIDATION_FAILURE"),
    AMAZON_CODE_FAILURE_ONCANCEL(706, "AMAZON_PAY_CANCELLED"),
    AMAZON_CODE_FAILURE_WEBVIEW_STATUS_RETURN_URL(707, "AMAZON_PAY_WEBVIEW_RETURN_URL"),
    AMAZON_CODE_SUCCESS_WEBVIEW_STATUS_SUCCESS(200, "AMAZON_PAY_WEBVIEW_SUCCESS"),
    AMAZON_CODE_FAILURE_WEBVIEW_STATUS_FAILURE(708, "AMAZON_PAY_WEBVIEW_FAILURE"),
    AMAZON_CODE_FAILURE_WEBVIEW_STATUS_UNKNOWN(709, "AMAZON_PAY_WEBVIEW_UNKNOWN_URL");

    private final int intValue;
    private final String stringValue;

    AmazonError(int intValue, String stringValue) {
        this.intValue = intValue;
        this.stringValue = stringValue;
    }

    public int getIntValue() {
        return intValue;
    }

    public String getStringValue() {
        return stringValue;
    }
}
