/*
 * Models the JSON reply to a file upload as Gson reads it: a status flag, code and HTTP code as
 * strings, the stored document's id and URL, and a list of messages.
 */
package com.zalritro.activities.domains;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FileUploadResponse {

    /**
     * A primitive boolean, so a reply without status reads as false.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("code")
    private String code;

    /**
     * Kept as a String rather than a number, so compare it as text, for example against "200".
     */
    @SerializedName("httpCode")
    private String httpCode;

    @SerializedName("docId")
    private String docId;

    /**
     * Declared as ArrayList, so Gson builds an ArrayList here. It is null when the key is missing.
     */
    @SerializedName("messages")
    private ArrayList<String> messages;

    @SerializedName("docUrl")
    private String docUrl;

    public String getCode() {
        return code;
    }

    public String getDocId() {
        return docId;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public ArrayList<String> getMessages() {
        return messages;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public void setMessages(ArrayList<String> messages) {
        this.messages = messages;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
