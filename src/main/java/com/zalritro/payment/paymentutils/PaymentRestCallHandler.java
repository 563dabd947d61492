/*
 * Packs the settings of one payment network call and starts it. Callers fill a
 * PaymentRestCallBuilder through chained setters, then call build to copy every builder field into
 * a new handler. They then call initNetWorkCallTask, which wraps those values in a
 * PaymentRequestObject, attaches the callback and request code to a fixed API task from
 * NetWorkTaskFactory, and executes it. The handler shares the builder's object references, so
 * later changes inside the params map show in both, but reassigning a builder field after build
 * does not reach the handler.
 */
package com.zalritro.payment.paymentutils;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.RequestObject;
import com.zalritro.commonnetworking.commons.Task;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.implementation.NetWorkTaskFactory;
import com.zalritro.payment.utils.PaymentRequestObject;

import java.util.HashMap;

public class PaymentRestCallHandler {

    FragmentActivity fragmentActivity;
    String responseClass;
    String url;
    String json;
    String loadingMessage;
    String tenantString;
    String apiMethod;
    CallbackObject callbackObject;
    HashMap<String, String> requestParams;
    int connectionTimeout;
    RequestCodes requestCode;
    boolean isPaySwift;

    /**
     * Copies the fields one by one. Any setter not called on the builder leaves its field at the
     * Java default: null for objects, 0 for connectionTimeout and false for isPaySwift.
     */
    public PaymentRestCallHandler(PaymentRestCallBuilder builder) {
        this.callbackObject = builder.callbackObject;
        this.requestParams = builder.requestParams;
        this.loadingMessage = builder.loadingMessage;
        this.responseClass = builder.responseClass;
        this.fragmentActivity = builder.fragmentActivity;
        this.connectionTimeout = builder.connectionTimeout;
        this.apiMethod = builder.apiMethod;
        this.tenantString = builder.tenantString;
        this.requestCode = builder.requestCode;
        this.url = builder.url;
        this.isPaySwift = builder.isPaySwift;
        this.json = builder.json;
    }

    /**
     * configurationUrlParam is the only value not taken from the builder; it goes in as the last
     * PaymentRequestObject argument. The task is returned after execute has already been called on
     * it.
     */
    public Task initNetWorkCallTask(String configurationUrlParam) {
        Task task;
        task = new NetWorkTaskFactory().getFixedApiTask();
        // requestParams is cast to a raw HashMap before it is handed on. The argument order must
        // match the PaymentRequestObject constructor exactly, because several adjacent parameters
        // are plain strings and swapping them would still compile.
        RequestObject requestObject = new PaymentRequestObject((HashMap) requestParams, fragmentActivity, apiMethod, responseClass, loadingMessage, tenantString, url, isPaySwift, requestCode, json, configurationUrlParam);
        // The timeout is applied after construction; a builder that never set it passes 0.
        requestObject.setTimeout(connectionTimeout);
        task.setRequestObj(requestObject);
        // The callback and request code are attached before execute so they are in place when the
        // task runs.
        task.setCallbackObject(callbackObject);
        task.setRequestCode(requestCode);
        task.execute();
        return task;
    }

    /**
     * Each setter stores one value and returns this, so calls can be chained in any order before
     * build; unset fields are not checked.
     */
    public static class PaymentRestCallBuilder {

        FragmentActivity fragmentActivity;
        String responseClass;
        String url;
        String json;
        String loadingMessage;
        CallbackObject callbackObject;
        HashMap<String, String> requestParams;
        int connectionTimeout;
        String apiMethod;
        String tenantString;
        RequestCodes requestCode;
        boolean isPaySwift;

        public PaymentRestCallHandler build() {
            return new PaymentRestCallHandler(this);
        }

        public PaymentRestCallBuilder setApiMethod(String apiMethod) {
            this.apiMethod = apiMethod;
            return this;
        }

        public PaymentRestCallBuilder setCallbackObject(CallbackObject callbackObject) {
            this.callbackObject = callbackObject;
            return this;
        }

        public PaymentRestCallBuilder setConnectionTimeout(int connectionTimeout) {
            this.connectionTimeout = connectionTimeout;
            return this;
        }

        public PaymentRestCallBuilder setFragmentActivity(FragmentActivity fragmentActivity) {
            this.fragmentActivity = fragmentActivity;
            return this;
        }

        public PaymentRestCallBuilder setJson(String json) {
            this.json = json;
            return this;
        }

        public PaymentRestCallBuilder setLoadingMessage(String loadingMessage) {
            this.loadingMessage = loadingMessage;
            return this;
        }

        public PaymentRestCallBuilder setRequestCode(RequestCodes requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public PaymentRestCallBuilder setRequestParams(HashMap<String, String> requestParams) {
            this.requestParams = requestParams;
            return this;
        }

        public PaymentRestCallBuilder setResponseClass(String responseClass) {
            this.responseClass = responseClass;
            return this;
        }

        public PaymentRestCallBuilder setTenantString(String tenantString) {
            this.tenantString = tenantString;
            return this;
        }

        public PaymentRestCallBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public PaymentRestCallBuilder setPaySwift(boolean paySwift) {
            isPaySwift = paySwift;
            return this;
        }
    }
}
