/*
 * Top-level object for a configuration response. Gson maps the JSON keys Bus, Train and Common to
 * the three section objects and reads version, status, forceUpdate and appstoreVersion by field
 * name. Callers reach each section through its getter. A section whose key is missing stays null,
 * so its getter returns null.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.io.Serializable;

public class YatraMiniConfigurationBundle extends ResponseContainer implements Serializable {
    int version;
    /**
     * Booleans here are false, and version is 0, when the response omits them.
     */
    boolean status;
    boolean forceUpdate;
    String appstoreVersion;
    /**
     * The JSON keys are capitalized while the field names are not, so these annotations are needed
     * for the sections to be filled.
     */
    @SerializedName("Bus")
    YatraMiniBusConfiguration busConfiguration;
    @SerializedName("Train")
    YatraMiniTrainConfiguration trainConfiguration;
    @SerializedName("Common")
    YatraMiniCommonConfiguration commonConfiguration;

    public String getAppstoreVersion() {
        return appstoreVersion;
    }

    public YatraMiniBusConfiguration getBusConfiguration() {
        return busConfiguration;
    }

    public YatraMiniCommonConfiguration getCommonConfiguration() {
        return commonConfiguration;
    }

    public YatraMiniTrainConfiguration getTrainConfiguration() {
        return trainConfiguration;
    }

    public int getVersion() {
        return version;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAppstoreVersion(String appstoreVersion) {
        this.appstoreVersion = appstoreVersion;
    }

    public void setBusConfiguration(YatraMiniBusConfiguration busConfiguration) {
        this.busConfiguration = busConfiguration;
    }

    public void setCommonConfiguration(YatraMiniCommonConfiguration commonConfiguration) {
        this.commonConfiguration = commonConfiguration;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTrainConfiguration(YatraMiniTrainConfiguration trainConfiguration) {
        this.trainConfiguration = trainConfiguration;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Concatenation calls each section's own toString, and a missing section prints as null.
        return "YatraMiniConfigurationBundle{" +
                "version=" + version +
                ", status=" + status +
                ", forceUpdate=" + forceUpdate +
                ", appstoreVersion='" + appstoreVersion + '\'' +
                ", busConfiguration=" + busConfiguration +
                ", trainConfiguration=" + trainConfiguration +
                ", commonConfiguration=" + commonConfiguration +
                '}';
    }
}
