package com.zalritro.appcommons.domains;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.List;

public class BlogsResponseContainer extends ResponseContainer {

    public List<BlogsDataResponse> getBlogsdataResponse() {
        return blogsdataResponse;
    }

    public void setBlogsdataResponse(List<BlogsDataResponse> blogsdataResponse) {
        this.blogsdataResponse = blogsdataResponse;
    }

    @SerializedName("response")
    @Expose
    private List<BlogsDataResponse> blogsdataResponse = null;

}
