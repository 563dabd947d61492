package com.zalritro.commonnetworking.commons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalritro.commonnetworking.commons.enums.RequestFormat;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.interfaces.Transformable;

import java.util.HashMap;
import java.util.Map;

/**
 * What a caller asks of one server call: the parameters, the HTTP method and how the parameters
 * travel (form map or JSON body). The services hand getRequestParams() to their RestCallBuilder;
 * a JSON request is turned into its body by TransformableFactory, so the fields of a subclass
 * (and the params, unless they were set to null) make up the JSON. It is Parcelable so that a
 * prepared search can travel to the screen that sends it (e.g. the hotel results' query extra).
 */
public class Request implements Transformable, Parcelable {

    private HashMap<String, String> requestParams = new HashMap<>();

    private RequestMethod requestMethod;

    private RequestFormat requestFormat = RequestFormat.MAP;

    public Request() {
    }

    protected Request(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            requestParams.put(in.readString(), in.readString());
        }
        String method = in.readString();
        requestMethod = method == null ? null : RequestMethod.valueOf(method);
        String format = in.readString();
        requestFormat = format == null ? null : RequestFormat.valueOf(format);
    }

    public static final Creator<Request> CREATOR = new Creator<Request>() {
        @Override
        public Request createFromParcel(Parcel in) {
            return new Request(in);
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        HashMap<String, String> params = getRequestParams();
        dest.writeInt(params.size());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeString(requestMethod == null ? null : requestMethod.name());
        dest.writeString(requestFormat == null ? null : requestFormat.name());
    }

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
