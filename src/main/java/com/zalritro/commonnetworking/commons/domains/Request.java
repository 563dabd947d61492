package com.zalritro.commonnetworking.commons.domains;

import com.zalritro.commonnetworking.commons.enums.RequestFormat;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.interfaces.Transformable;

import java.util.HashMap;
import java.util.Map;

/**
 * What a caller asks of one server call: the parameters, the HTTP method and how the parameters
 * travel (form map or JSON body). The services hand getRequestParams() to their RestCallBuilder;
 * a JSON request is turned into its body by TransformableFactory, so the fields of a subclass
 * (and the params, unless they were set to null) make up the JSON.
 */
public class Request implements Transformable {

    private HashMap<String, String> requestParams = new HashMap<>();

    private RequestMethod requestMethod;

    private RequestFormat requestFormat = RequestFormat.MAP;

    /**
     * Never null: after setRequestParams(null) a fresh empty map is handed out (and kept), so
     * callers may always add to it.
     */
    public HashMap<String, String> getRequestParams() {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }
        return requestParams;
    }

    /**
     * Keeps the caller's map when it is a HashMap, so later puts into it still reach the request;
     * any other map is copied. Null clears the parameters.
     */
    public void setRequestParams(Map<String, String> requestParams) {
        if (requestParams == null || requestParams instanceof HashMap) {
            this.requestParams = (HashMap<String, String>) requestParams;
        } else {
            this.requestParams = new HashMap<>(requestParams);
        }
    }

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(RequestMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

    public RequestFormat getRequestFormat() {
        return requestFormat;
    }

    public void setRequestFormat(RequestFormat requestFormat) {
        this.requestFormat = requestFormat;
    }
}
