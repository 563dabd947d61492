/*
 * Gson payload that describes the device sending an EventRequest: an id, the operating system and
 * the model, each a string under its JSON key. Nothing is filled in automatically, so callers set
 * all three through the setters before serializing.
 */
package com.zalritro.base.referearn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    @Expose
    @SerializedName("deviceId")
    private String deviceId;
    /**
     * The field is deviceOs but the JSON key is deviceOS. The wire name comes from the annotation,
     * so renaming the field does not change the JSON.
     */
    @Expose
    @SerializedName("deviceOS")
    private String deviceOs;

    @Expose
    @SerializedName("deviceModel")
    private String deviceModel;




    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }
}
