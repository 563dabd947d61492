/*
 * Top-level Gson request body that pairs one DeviceInfo with a list of EventObjects, each wrapping
 * a ContactDelta. Serializing it produces the nested device, event and contact JSON in one pass.
 */
package com.zalritro.base.referearn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EventRequest implements Serializable {
    @Expose
    @SerializedName("deviceInfo")
    private DeviceInfo deviceInfo;
    @Expose
    @SerializedName("eventObjectList")
    private List<EventObject> eventObjectList;


    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public List<EventObject> getEventObjectList() {
        return eventObjectList;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setEventObjectList(List<EventObject> eventObjectList) {
        this.eventObjectList = eventObjectList;
    }
}
