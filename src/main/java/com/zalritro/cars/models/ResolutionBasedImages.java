/*
 * Gson-mapped image entry holding a url string and an ImageUrlVersions value read from the
 * "versions" key, each exposed through a plain getter and setter.
 */
package com.zalritro.cars.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.commons.models.ImageUrlVersions;

public class ResolutionBasedImages {


    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("versions")
    @Expose
    private ImageUrlVersions versions;


    public String getUrl() {
        return url;
    }
    public ImageUrlVersions getVersions() {
        return versions;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersions(ImageUrlVersions versions) {
        this.versions = versions;
    }



}
