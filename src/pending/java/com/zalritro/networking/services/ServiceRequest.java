/*
 * Holds everything needed for one HTTP service call: base URL, method, form or query string or
 * JSON payload, cookies, timeout, response class and request code. The Request-based constructors
 * first add common client parameters (app version code, session id, device id, SDK level) to the
 * request's parameter map. POST and PUT in JSON format are then serialised into payload; other
 * POST and PUT calls are form-encoded into requestString, and every other method gets a query
 * string. The session id and app version are static, so one value is shared by every instance.
 */
package com.zalritro.networking.services;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.example.javautility.JavaUtilityLogger;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.utils.NetworkUtils;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.networking.utils.RequestFormat;
import com.zalritro.networking.utils.RequestMethod;
import com.zalritro.networking.utils.TransformableFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ServiceRequest {

	private String url;

	/**
	 * Stays "" when a JSON payload is built or when the constructor gets no context.
	 */
	private String requestString = "";

	/**
	 * Accumulates across setCookieParams calls; the getter returns this live map, not a copy.
	 */
	private HashMap<String, String> cookieParams = new HashMap<String, String>();

	/**
	 * Null unless a POST or PUT request in JSON format was serialised successfully.
	 */
	private String payload;

	private String path = "";

	private RequestMethod requestMethod;

	private String method = "";

	public boolean containsPaymentOption = false;

	private Request currentRequest;

	private Class<? extends ResponseContainer> responsibleClass;

	private RequestCodes requestCode;

	private int ConnectionTimeout = 60000;

	private boolean isSecureConnectionRequest;

	/**
	 * Static and overwritten by every buildCommonParams call, so all instances see the latest
	 * value.
	 */
	public static String appVersion = "";

	private boolean isCardType = false;

	/**
	 * Shared by all requests; while it is null no sessionId parameter is injected.
	 */
	private static String sessionId;
	
	private String contentType = null;

	private String ssoToken;

	/**
	 * Leaves url, requestMethod and currentRequest null; setters must supply what the caller
	 * needs.
	 */
	public ServiceRequest() {

	}

	/**
	 * Merges rather than replaces: existing keys are overwritten by equal keys, other entries
	 * stay, and null is ignored.
	 */
	public void setCookieParams(HashMap<String, String> cookieParams) {
		if(cookieParams!=null)
			this.cookieParams.putAll(cookieParams);
	}

	public HashMap<String, String> getCookieParams() {
		return cookieParams;
	}

	/**
	 * Fills the caller's map in place. A failed package lookup is only printed, leaving appVersion
	 * at its previous value.
	 */
	public void buildCommonParams(Context context, HashMap<String, String> params) {

		try {
			appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "";
		} catch (Exception e) {
			e.printStackTrace();
		}
		// appVersion starts as "" and is only ever replaced by a string, so the key is always
		// added; it may be "" if no lookup has succeeded yet.
		if (appVersion != null) {
			params.put("appVersion", appVersion);
		}

		// Overwrites any sessionId the caller already put in params.
		if (sessionId != null)
			params.put("sessionId", sessionId);

		String deviceId = NetworkUtils.getDeviceId(context);

		params.put("deviceId", deviceId);

		String osVersion = "" + Build.VERSION.SDK_INT;

		params.put("osVersion", osVersion);
	}

	public ServiceRequest(Request request, Context context) {
		url = NetworkUtils.getBaseUrl();
		requestMethod = request.getRequestMethod();
		currentRequest = request;

		HashMap<String, String> requestParams = request.getRequestParams();

		// With a null context only url, requestMethod and currentRequest are set; no parameters,
		// payload or requestString are built.
		if(context!=null) {
		
			String versionName = null;
	
			try {
				versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "";
			} catch (PackageManager.NameNotFoundException e) {
				// Unlike buildCommonParams, a failed lookup here aborts construction.
				throw new RuntimeException("Could not get package name: " + e);
			}
	
			if (versionName != null) {
				requestParams.put("appVersion", versionName);
			}
	
			// A sessionId already present in the request wins over the static one. For example,
			// static "A" with request param "B" keeps "B"; the else branch re-puts that same
			// value.
			if (sessionId != null && !request.getRequestParams().containsKey("sessionId")) {
				requestParams.put("sessionId", sessionId);
			} else if (request.getRequestParams().containsKey("sessionId")) {
				requestParams.put("sessionId", request.getRequestParams().get("sessionId"));
			}
	
			String deviceId = NetworkUtils.getDeviceId(context);
	
			requestParams.put("deviceId", deviceId);
	
			String osVersion = "" + Build.VERSION.SDK_INT;
	
			requestParams.put("osVersion", osVersion);

			if (requestMethod == RequestMethod.POST || requestMethod == RequestMethod.PUT) {
				// POST and PUT require a non-null request format, since equals is called on it.
				if (request.getRequestFormat().equals(RequestFormat.JSON)) {
					try {
						// Serialises the whole Request object, not just its parameter map; a
						// failure is printed and payload stays null.
						payload = TransformableFactory.tranformObjectToJson(request, TransformableFactory.GsonType.DEFAULT);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					requestString = getPostDataString(request.getRequestParams());
					if (NetworkUtils.isLogsToBeShown()) {
						JavaUtilityLogger.log(" Post Method Request String is " + requestString);
					}
				}
			} else {
				// GET and any other non-POST/PUT method go through the query-string encoder
				// instead of getPostDataString.
				requestString = NetworkUtils.buildEncodedQueryString(request.getRequestParams());
			}
		}
	}

	/**
	 * Runs the full two-argument constructor first, then switches to the secure base URL; with
	 * false, the plain base URL and an unset secure flag remain.
	 */
	public ServiceRequest(boolean isSecureRequest, Request request, Context context) {
		this(request, context);
		if (isSecureRequest) {
			url = NetworkUtils.getSecureBaseUrl();
			setSecureConnectionRequest(true);
		}
	}

    /**
     * Builds payload or requestString the same way as the two-argument constructor but adds no
     * common parameters; context is used without a null check, and a failed package lookup is only
     * printed.
     */
    public ServiceRequest(boolean isSecureRequest, Request request, Context context, boolean isRequestParamsNeeded) {
        url = NetworkUtils.getBaseUrl();
        requestMethod = request.getRequestMethod();
        currentRequest = request;

        request.getRequestParams();

        // The secure URL is chosen before serialisation, so it does not depend on the branch taken
        // below.
        if (isSecureRequest) {
            url = NetworkUtils.getSecureBaseUrl();
            setSecureConnectionRequest(true);
        }

        String versionName = null;

        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (requestMethod == RequestMethod.POST || requestMethod == RequestMethod.PUT) {
            if (request.getRequestFormat().equals(RequestFormat.JSON)) {
                try {
                    payload = TransformableFactory.tranformObjectToJson(request, TransformableFactory.GsonType.DEFAULT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                requestString = getPostDataString(request.getRequestParams());
                if (NetworkUtils.isLogsToBeShown()) {
                    JavaUtilityLogger.log(" Post Method Request String is " + requestString);
                }
            }
        } else {
            requestString = NetworkUtils.buildEncodedQueryString(request.getRequestParams());
        }
    }

	public static String getSessionId() {
		return sessionId;
	}

	/**
	 * Affects only requests constructed afterwards; setting null stops injection of sessionId.
	 */
	public static void setSessionId(String sessionId) {
		ServiceRequest.sessionId = sessionId;
	}

	public Request getCurrentRequest() {
		return currentRequest;
	}

	public void setCurrentRequest(Request currentRequest) {
		this.currentRequest = currentRequest;
	}

	/**
	 * Form-encodes the map: keys and values are URL-encoded as UTF-8 and joined as key=value pairs
	 * separated by "&". Order follows HashMap iteration, not insertion. For example, {a:"x y",
	 * b:null} gives "a=x+y&b=" in some order. A null map throws NullPointerException.
	 */
	private String getPostDataString(HashMap<String, String> params) {

		StringBuilder result = new StringBuilder();
		boolean first = true;
		try {

			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (first)
					first = false;
				else
					result.append("&");

				result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
				result.append("=");
				// A null value still emits "key=", keeping the key present with an empty value.
				if (entry != null && entry.getValue() != null)
					result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		return result.toString();
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getConnectionTImeout() {
		return ConnectionTimeout;
	}

	public void setConnectionTimeout(int connectionTImeout) {
		ConnectionTimeout = connectionTImeout;
	}

	public boolean isSecureConnectionRequest() {
		return isSecureConnectionRequest;
	}

	public void setSecureConnectionRequest(boolean isSecureConnectionRequest) {
		this.isSecureConnectionRequest = isSecureConnectionRequest;
	}

	public String getRequestString() {
		return requestString;
	}

	public void setRequestString(String requestString) {
		this.requestString = requestString;
	}

	public String getPayload() {
		return payload;
	}

	public void setPayload(String payload) {
		this.payload = payload;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public Class<? extends ResponseContainer> getResponsibleClass() {
		return responsibleClass;
	}

	public void setResponsibleClass(Class<? extends ResponseContainer> responsibleClass) {
		this.responsibleClass = responsibleClass;
	}

	public RequestMethod getRequestMethod() {
		return requestMethod;
	}

	public RequestCodes getRequestCode() {
		return requestCode;
	}

	public void setRequestCode(RequestCodes requestCode) {
		this.requestCode = requestCode;
	}

	/**
	 *
	 * @return true if the request is for Card Type Service
	 */
	public boolean isCardType() {
		return isCardType;
	}

	/**
	 *
	 * @param isCardType should be true if the request is for Card Type Service
	 */
	public void setCardType(boolean isCardType) {
		this.isCardType = isCardType;
	}

	/**
	 * Recomputes url from the secure flag alone, discarding any value set earlier through
	 * setUrl(String) or setPath.
	 */
	public void setUrl() {
		if (getMethod() != null && getMethod().equals("getCardType.htm")) {
		}
		if (isSecureConnectionRequest()) {
			url = NetworkUtils.getSecureBaseUrl();
		} else {
			url = NetworkUtils.getBaseUrl();
		}
	}

	public void setSsoToken(String ssoToken) {
		this.ssoToken = ssoToken;
	}

	public String getSsoToken() {

		return ssoToken;
	}
	
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
	
	public String getContentType() {
		return contentType;
	}
}
