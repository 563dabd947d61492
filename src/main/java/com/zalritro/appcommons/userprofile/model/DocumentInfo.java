/*
 * Describes one stored document by its numeric id, type, URL, file name, modification time and
 * MIME type, plus two loosely typed info fields. Gson fills each field from the JSON key of the
 * same name, and the getters and setters pass values through unchanged.
 */
package com.zalritro.appcommons.userprofile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentInfo {

    /**
     * docId is an Integer rather than an int, so an absent docId stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("docId")
    private Integer docId;
    @Expose
    @SerializedName("docType")
    private String docType;
    @Expose
    @SerializedName("docUrl")
    private String docUrl;
    @Expose
    @SerializedName("fileName")
    private String fileName;
    /**
     * infoRefId and infoType are declared as Object, so Gson picks the Java type from the JSON
     * value: a String, a Double for any number, a Boolean, a List, or a Map for an object.
     */
    @Expose
    @SerializedName("infoRefId")
    private Object infoRefId;
    @Expose
    @SerializedName("infoType")
    private Object infoType;
    /**
     * The modification time is kept as the raw JSON string, and no date parsing happens here.
     */
    @Expose
    @SerializedName("lastModifiedDate")
    private String lastModifiedDate;
    @Expose
    @SerializedName("mimeType")
    private String mimeType;

    public Integer getDocId() {
        return docId;
    }

    public String getDocType() {
        return docType;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public Object getInfoRefId() {
        return infoRefId;
    }

    public Object getInfoType() {
        return infoType;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setDocId(Integer docId) {
        this.docId = docId;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setDocUrl(String docUrl) {
        this.docUrl = docUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setInfoRefId(Object infoRefId) {
        this.infoRefId = infoRefId;
    }

    public void setInfoType(Object infoType) {
        this.infoType = infoType;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
