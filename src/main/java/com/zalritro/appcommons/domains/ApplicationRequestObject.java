/*
 * Describes one network request on top of CommonRequestObject. It keeps the caller's parameter
 * map, an api method name, an optional URL and an optional JSON body, and uses requestType to
 * decide how they are sent. Each constructor first lets the superclass build its own query params,
 * merges them into the caller's map and keeps that map. getRequestType gives POST until
 * setRequestType picks another method. For GET, getQueryParams returns the map; for POST,
 * getRequestBody puts the parameters into the JSON body or into a key=value& string.
 * getApiWithTenant returns null until setTenantPath has run.
 */
package com.zalritro.appcommons.domains;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.RequestType;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationRequestObject extends CommonRequestObject {
    /**
     * Each constructor replaces this empty map with the caller's own map object. Changes made
     * here, such as removing sessionId, therefore also show up in the map the caller passed in.
     */
    HashMap<String, Object> requestParams = new HashMap<>();
    String apiMethod;
    Boolean isInternational;
    String url;
    String body;
    String ct;
    /**
     * Null counts as POST, and so does RequestMethod.POST; every other value counts as GET.
     */
    RequestMethod requestType;
    String tenantString;
    String akamaiHeader;


    /**
     * Constructor for a request that has both an explicit URL and a JSON body.
     */
    public ApplicationRequestObject(HashMap<String, Object> params, FragmentActivity fragmentActivityObject, String api,
                                    String apiprocessorName,String tenantName,Boolean isInternational, String reqUrl, String body, RequestCodes identifyingCodeInfo,
                                    String akamaiHeader){
        super(fragmentActivityObject, tenantName,apiprocessorName,reqUrl,body,identifyingCodeInfo,akamaiHeader);
        // params must not be null. putAll changes the caller's map, and a superclass query param
        // overwrites a caller key with the same name.
        params.putAll(super.getQueryParams());
        requestParams = params;
        apiMethod = api;
        this.isInternational = isInternational;
        url = reqUrl;
        this.body=body;
    }

    /**
     * Constructor for a body-first request. isInternational and url stay null.
     */
    public ApplicationRequestObject(String requestBody, HashMap<String, Object> params, FragmentActivity fragmentActivityObject, String api,
                                    String apiprocessorName, String tenantName, RequestCodes identifyingCodeInfo,
                                    String akamaiHeader){
        super(requestBody,fragmentActivityObject, tenantName,apiprocessorName,identifyingCodeInfo,akamaiHeader);
        params.putAll(super.getQueryParams());
        requestParams = params;
        apiMethod = api;
        body=requestBody;
    }


    /**
     * Constructor with neither a URL nor a body. body stays null, so a POST built this way sends a
     * form-style string.
     */
    public ApplicationRequestObject(HashMap<String, Object> params, FragmentActivity fragmentActivityObject, String api,
                                    String apiprocessorName,String tenantName,Boolean isInternational, RequestCodes identifyingCodeInfo,
                                    String akamaiHeader){
        super(fragmentActivityObject, tenantName,apiprocessorName,identifyingCodeInfo,akamaiHeader);
        params.putAll(super.getQueryParams());
        requestParams = params;
        apiMethod = api;
        this.isInternational = isInternational;
    }

    /**
     * Constructor with a URL but no body.
     */
    public ApplicationRequestObject(HashMap<String, Object> params, FragmentActivity fragmentActivityObject, String api,
                                    String apiprocessorName,String tenantName,Boolean isInternational, String reqUrl, RequestCodes identifyingCodeInfo,
                                    String akamaiHeader){
        super(fragmentActivityObject, tenantName,apiprocessorName,reqUrl,identifyingCodeInfo,akamaiHeader);
        params.putAll(super.getQueryParams());
        requestParams = params;
        apiMethod = api;
        this.isInternational = isInternational;
        url = reqUrl;
    }

    @Override
    public RequestType getRequestType() {
        if(requestType==null) {
            return RequestType.POST;
        } else if(requestType==RequestMethod.POST){
            return RequestType.POST;
        } else {
            return RequestType.GET;
        }
    }


    @Override
    public Map<String, Object> getQueryParams() {
        // Parameters go into the URL only for GET. For POST this returns null because
        // getRequestBody carries them instead.
        if(this.getRequestType()==RequestType.GET){
            return requestParams;
        } else if(this.getRequestType()==RequestType.POST){
            return null;
        }
        return null;
    }

    @NotNull
    @Override
    public Object getRequestBody() throws JSONException {
        // With a JSON body and POST, each parameter becomes a top-level key, and put replaces any
        // body key of the same name. For example, body {"a":1} with params {b=2} gives
        // {"a":1,"b":2}. For GET the body is returned as parsed, with no parameters added. A body
        // that is not a JSON object throws the declared JSONException.
        if(body!=null){
            JSONObject jsonObject = new JSONObject(body);
            if(this.getRequestType()==RequestType.POST){
                if(requestParams!=null&&requestParams.entrySet()!=null&&requestParams.entrySet().size()>0) {
                    for (Map.Entry<String, Object> entry : requestParams.entrySet()) {
                        Object value = entry.getValue();
                        // Null values are skipped, so a key mapped to null never reaches the body.
                        if (value != null) {
                            String key = entry.getKey();
                            jsonObject.put(key,value);
                        }
                    }
                }
            }
            return jsonObject.toString();
        } else {
            // Without a body, POST builds a form-style string and GET gets an empty string.
            StringBuilder stringBuilder = new StringBuilder("");
            if(this.getRequestType()== RequestType.POST){
                if(requestParams!=null&&requestParams.size()>0){
                    // This removes sessionId from the shared map itself, not from a copy, so the
                    // key is also gone for the caller and for any later call.
                    requestParams.remove("sessionId");
                    for(Map.Entry<String,Object> entry:requestParams.entrySet()){
                        Object value = entry.getValue();
                        if(value!=null){
                            String key = entry.getKey();
                            // Values are appended as their toString text with no encoding, and
                            // every pair ends in "&". For example, {a=1, b=x} gives "a=1&b=x&" in
                            // HashMap iteration order, which is not fixed.
                            stringBuilder.append(key+"="+value+"&");
                        }
                    }
                }
            }
            // "%25" has no regex metacharacters, so every literal %25 becomes %. For example,
            // "q=50%25&" becomes "q=50%&".
            return String.valueOf(stringBuilder).replaceAll("%25", "%");
        }

    }

    @Override
    public String getApiWithTenant() {
        return tenantString;
    }

    /**
     * Keeps a local copy and also passes the value to the superclass, so both hold the same value.
     */
    @Override
    public void setCt(String ct) {
        this.ct = ct;
        super.setCt(ct);
    }

    public void setRequestType(RequestMethod type){
        requestType = type;
    }


    /**
     * Joins the tenant prefix and the api method into the value that getApiWithTenant returns. For
     * example, "t/" with apiMethod "search" gives "t/search". Each call replaces the previous
     * value.
     */
    public void setTenantPath(String tenantString) {
        // a call named by its path alone (the IRCTC link check) has no api method to add
        this.tenantString = tenantString + (apiMethod == null ? "" : apiMethod);
    }
}
