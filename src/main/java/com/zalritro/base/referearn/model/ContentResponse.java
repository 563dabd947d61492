/*
 * Gson response wrapper whose response object holds a title, a list of content lines and a list of
 * footer lines, each under its annotated key.
 */
package com.zalritro.base.referearn.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.List;

public class ContentResponse extends ResponseContainer {
    @SerializedName("response")
    private Content response;

    public Content getResponse() {
        return response;
    }

    public void setResponse(Content response) {
        this.response = response;
    }

    /**
     * Content has only getters, so its fields are filled by Gson reflection and cannot be set from
     * code.
     */
    public class Content{
        @SerializedName("content")
        private List<String> content;
        @SerializedName("footer")
        private List<String> footer;
        @SerializedName("title")
        private String title;

        public List<String> getContent() {
            return content;
        }

        public List<String> getFooter() {
            return footer;
        }

        public String getTitle() {
            return title;
        }
    }
}
