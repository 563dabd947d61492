/*
 * Collects login-call settings through a fluent builder, then turns them into a LoginRequestObject
 * and starts it on a fixed-API network task. Callers chain the builder setters, call build(), then
 * call initNetWorkCallTask with the sensor-data header value. The handler copies the builder's
 * fields once at construction, so later setter calls do not reach an already built handler. The
 * parameter map and JSON body are still the same objects, shared by reference.
 */
package com.zalritro.login.services;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.Task;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.implementation.NetWorkTaskFactory;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginRestHandler {

    CallbackObject callbackObject;
    HashMap<String, String> requestParams;
    String loadingMessage;
    String responseClass;
    FragmentActivity fragmentActivity;
    int connectionTimeout;
    String apiMethod;
    String tenantString;
    RequestCodes requestCode;
    String url;
    JSONObject requestBody;
    RequestMethod requestType = null;

    public LoginRestHandler(LoginRestCallBuilder loginRestCallBuilder) {
        this.callbackObject = loginRestCallBuilder.callbackObject;
        this.requestParams = loginRestCallBuilder.requestParams;
        this.loadingMessage = loginRestCallBuilder.loadingMessage;
        this.responseClass = loginRestCallBuilder.responseClass;
        this.fragmentActivity = loginRestCallBuilder.fragmentActivity;
        this.connectionTimeout = loginRestCallBuilder.connectionTimeout;
        this.apiMethod = loginRestCallBuilder.apiMethod;
        this.tenantString = loginRestCallBuilder.tenantString;
        this.requestCode = loginRestCallBuilder.requestCode;
        this.url = loginRestCallBuilder.url;
        this.requestBody = loginRestCallBuilder.requestBody;
        this.requestType = loginRestCallBuilder.requestType;

    }

    public Task initNetWorkCallTask( String akamaiValue, String keyToUpdate) {
        Task task = new NetWorkTaskFactory().getFixedApiTask();
        // The raw cast lets the String-valued map pass as a HashMap of Objects. LoginRequestObject
        // writes appVersion, deviceId and the other common values into this same map, so the
        // builder's map changes too; a null map throws here.
        LoginRequestObject requestObject = new LoginRequestObject((HashMap) requestParams, fragmentActivity, apiMethod,
                responseClass, loadingMessage, tenantString, url,requestCode,requestBody, akamaiValue);
        // Set after construction because the constructor never reads the type; the getters read it
        // later, and null yields POST.
        requestObject.setRequestType(requestType);
        task.setRequestObj(requestObject);
        task.setCallbackObject(callbackObject);
        task.setRequestCode(requestCode);
        // The request object, callback and request code are attached before execute; the task is
        // returned so the caller can keep it.
        task.execute();
        return task;
    }

    /**
     * Unset fields stay null, or 0 for connectionTimeout, because build does no checking.
     */
    public static class LoginRestCallBuilder {

        CallbackObject callbackObject;
        HashMap<String, String> requestParams;
        String loadingMessage;
        String responseClass;
        FragmentActivity fragmentActivity;
        int connectionTimeout;
        String apiMethod;
        String tenantString;
        RequestCodes requestCode;
        String url;
        JSONObject requestBody;
        RequestMethod requestType = null;

        public LoginRestHandler build() {
            return new LoginRestHandler(this);
        }

        public LoginRestCallBuilder setApiMethod(String apiMethod) {
            this.apiMethod = apiMethod;
            return this;
        }


        public LoginRestCallBuilder setCallbackObject(CallbackObject callbackObject) {
            this.callbackObject = callbackObject;
            return this;
        }

        public LoginRestCallBuilder setConnectionTimeout(int connectionTimeout) {
            this.connectionTimeout = connectionTimeout;
            return this;
        }

        public LoginRestCallBuilder setFragmentActivity(FragmentActivity fragmentActivity) {
            this.fragmentActivity = fragmentActivity;
            return this;
        }

        /**
         * A null message means no progress dialog is shown.
         */
        public LoginRestCallBuilder setLoadingMessage(String loadingMessage) {
            this.loadingMessage = loadingMessage;
            return this;
        }


        public LoginRestCallBuilder setRequestBody(JSONObject requestBody) {
            this.requestBody = requestBody;
            return this;
        }

        public LoginRestCallBuilder setRequestCode(RequestCodes requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /**
         * This map is merged with the common device and app parameters when the task starts.
         */
        public LoginRestCallBuilder setRequestParams(HashMap<String, String> requestParams) {
            this.requestParams = requestParams;
            return this;
        }

        /**
         * Left null, the request is sent as POST.
         */
        public LoginRestCallBuilder setRequestType(RequestMethod requestType) {
            this.requestType = requestType;
            return this;
        }

        /**
         * Fully qualified name, resolved with Class.forName when the response is parsed.
         */
        public LoginRestCallBuilder setResponseClass(String responseClass) {
            this.responseClass = responseClass;
            return this;
        }
        
        /**
         * Placed between the fixed suffix and apiMethod to form the end URL.
         */
        public LoginRestCallBuilder setTenantString(String tenantString) {
            this.tenantString = tenantString;
            return this;
        }

        public LoginRestCallBuilder setUrl(String url) {
            this.url = url;
            return this;
        }
    }

}
