/*
 * Gson model for one event in an EventRequest: a name, a type and a ContactDelta as its data.
 */
package com.zalritro.base.referearn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventObject implements Serializable {
    @Expose
    @SerializedName("eventName")
    private String eventName;
    @Expose
    @SerializedName("eventType")
    private String eventType;
    /**
     * Despite the key name eventDataMap, the value is a ContactDelta, so it serializes as a JSON
     * object with added, deleted, isDelta and ssoToken.
     */
    @Expose
    @SerializedName("eventDataMap")
    private ContactDelta eventDataMap;


    public ContactDelta getEventDataMap() {
        return eventDataMap;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventDataMap(ContactDelta eventDataMap) {
        this.eventDataMap = eventDataMap;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}
