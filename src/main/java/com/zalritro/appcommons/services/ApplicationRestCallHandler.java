/*
 * Turns builder settings into a network task and starts it. Callers fill a RestCallBuilder, call
 * build() to get a handler, then call initNetWorkCallTask with a tenant path and an API tag. That
 * method picks an ApplicationRequestObject constructor based on whether a URL and/or JSON body
 * were set, and attaches the request, callback and request code to a fixed-API Task from
 * NetWorkTaskFactory. It then executes the task and returns it. It also writes two static flags on
 * CommonRequestObject, which every later request shares.
 */
package com.zalritro.appcommons.services;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.domains.ApplicationRequestObject;
import com.zalritro.appcommons.domains.CommonRequestObject;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.Task;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.implementation.NetWorkTaskFactory;

import java.util.HashMap;

public class ApplicationRestCallHandler {
    CallbackObject callbackObject;
    HashMap requestParams;
    FragmentActivity activity;
    RequestCodes requestCode;
    String apiMethod;
    String responseContainer;
    String loadingMessage;
    Boolean isInternational;
    String url;
    String json;
    RequestMethod requestType;
    int connectionTimeout;
    RestCallBuilder restCallBuilder;
    ApplicationRequestObject applicationRequestObject;

    /**
     * Most values are copied here at build time, but url, json and ct are read from the builder
     * later, inside initNetWorkCallTask, so builder changes made after build() still affect those
     * three.
     */
    public ApplicationRestCallHandler(RestCallBuilder restCallBuilder) {
        this.restCallBuilder = restCallBuilder;
        this.callbackObject = restCallBuilder.callbackObject;
        this.requestParams = restCallBuilder.requestParams;
        this.activity = restCallBuilder.activity;
        this.requestCode = restCallBuilder.requestCode;
        this.apiMethod = restCallBuilder.apiMethod;
        this.responseContainer = restCallBuilder.responseContainer;
        this.loadingMessage = restCallBuilder.loadingMessage;
        this.isInternational = restCallBuilder.isInternational;
        this.requestType = RestCallBuilder.getRequestType(restCallBuilder);
        this.connectionTimeout = restCallBuilder.connectionTimeout;

    }

    /**
     * Returns the task after execute() has been called, so callers get a handle to a request that
     * has already started. Example: url set and json null selects the URL-only constructor;
     * neither set selects the plain constructor, which uses apiMethod and isInternational only.
     */
    public Task initNetWorkCallTask(String tenant, String apiTag) {
        NetWorkTaskFactory netWorkTaskFactory = new NetWorkTaskFactory();
        Task taskObj = netWorkTaskFactory.getFixedApiTask();

        // The four branches cover every url/json combination; in the JSON-only case
        // isInternational is not passed on.
        if(restCallBuilder.url != null && restCallBuilder.json != null) {
            applicationRequestObject = new ApplicationRequestObject(requestParams, activity, apiMethod, responseContainer, loadingMessage, isInternational, restCallBuilder.url, restCallBuilder.json, requestCode, apiTag);
        } else {
            if (restCallBuilder.url != null && restCallBuilder.json == null) {
                applicationRequestObject = new ApplicationRequestObject(requestParams, activity, apiMethod, responseContainer, loadingMessage, isInternational, restCallBuilder.url, requestCode, apiTag);
            } else if (restCallBuilder.json != null) {
                applicationRequestObject = new ApplicationRequestObject(restCallBuilder.json, requestParams, activity, apiMethod, responseContainer, loadingMessage, requestCode, apiTag);
            } else {
                applicationRequestObject = new ApplicationRequestObject(requestParams, activity, apiMethod, responseContainer, loadingMessage, isInternational, requestCode, apiTag);
            }
        }
        // The tenant is applied to every request; ct is only set when the builder supplied one.
        applicationRequestObject.setTenantPath(tenant);
        if(restCallBuilder.ct != null) {
            applicationRequestObject.setCt(restCallBuilder.ct);
        }
        // These are static setters, so each call overwrites the flag for all requests built
        // afterwards; a null builder value counts as false, resetting any earlier true.
        if (RestCallBuilder.getIsFromActivities(restCallBuilder) != null && RestCallBuilder.getIsFromActivities(restCallBuilder)) {
            CommonRequestObject.setIsFromActivities(true);
        } else {
            CommonRequestObject.setIsFromActivities(false);
        }
        if (RestCallBuilder.getIsFromAddNewCard(restCallBuilder) != null && RestCallBuilder.getIsFromAddNewCard(restCallBuilder)) {
            CommonRequestObject.setIsFromAddNewCard(true);
        } else {
            CommonRequestObject.setIsFromAddNewCard(false);
        }

        // requestType stays null if setRequestType was never called, and connectionTimeout is 0
        // unless set; both are passed through as they are.
        applicationRequestObject.setRequestType(requestType);
        applicationRequestObject.setTimeout(connectionTimeout);
        taskObj.setRequestObj(applicationRequestObject);
        taskObj.setCallbackObject(callbackObject);
        taskObj.setRequestCode(requestCode);
        taskObj.execute();
        return taskObj;
    }


    /**
     * Fluent builder: each setter stores one value and returns this, so calls can be chained in
     * any order before build().
     */
    public static class RestCallBuilder {
        String apiMethod, responseContainer;
        CallbackObject callbackObject;
        FragmentActivity activity;
        HashMap<String, String> requestParams;
        RequestCodes requestCode;
        Boolean isInternational;
        String loadingMessage;
        String url;
        String json;
        private RequestMethod requestType;
        private Boolean isFromActivities;
        private Boolean isFromAddNewCard;
        String ct;

        int connectionTimeout;

        public RestCallBuilder setApiMethod(String apiMethod) {
            this.apiMethod = apiMethod;
            return this;
        }

        public RestCallBuilder setResponseContainer(String responseContainer) {
            this.responseContainer = responseContainer;
            return this;
        }

        public RestCallBuilder setCallbackObject(CallbackObject callbackObject) {
            this.callbackObject = callbackObject;
            return this;
        }

        public RestCallBuilder setActivity(FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * A null map is ignored, so any map set earlier is kept rather than cleared.
         */
        public RestCallBuilder setRequestParams(HashMap<String, String> requestParams) {
            if (requestParams != null) {
                this.requestParams = requestParams;
            }
            return this;
        }

        public RestCallBuilder setRequestCode(RequestCodes requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public RestCallBuilder setIsInternational(Boolean isInternational) {
            this.isInternational = isInternational;
            return this;
        }

        public RestCallBuilder setLoadingMessage(String loadingMessage) {
            this.loadingMessage = loadingMessage;
            return this;
        }

        public RestCallBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public RestCallBuilder setJson(String json) {
            this.json = json;
            return this;
        }

        public RestCallBuilder setRequestType(RequestMethod requestType) {
            this.requestType = requestType;
            return this;
        }

        public RestCallBuilder setConnectionTimeout(int connectionTimeout) {
            this.connectionTimeout = connectionTimeout;
            return this;
        }

        public RestCallBuilder setFromActivities(Boolean isFromActivities) {
            this.isFromActivities = isFromActivities;
            return this;
        }

        public RestCallBuilder setFromAddNewCard(Boolean isFromAddNewCard) {
            this.isFromAddNewCard = isFromAddNewCard;
            return this;
        }

        public RestCallBuilder setCt(String ct) {
            this.ct = ct;
            return this;
        }

        /**
         * These static accessors let the outer class read the builder's private fields.
         */
        static RequestMethod getRequestType(RestCallBuilder restCallBuilder) {
            return restCallBuilder.requestType;
        }

        static Boolean getIsFromActivities(RestCallBuilder restCallBuilder) {
            return restCallBuilder.isFromActivities;
        }

        static Boolean getIsFromAddNewCard(RestCallBuilder restCallBuilder) {
            return restCallBuilder.isFromAddNewCard;
        }

        public ApplicationRestCallHandler build() {
            return new ApplicationRestCallHandler(this);
        }
    }
}
