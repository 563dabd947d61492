/*
 * Gson payload that describes a change to the uploaded contact set: contacts added, contacts
 * deleted, a flag marking the payload as a delta, and a token string. EventObject carries it under
 * eventDataMap, and each Contact inside serializes only its mobile and isd.
 */
package com.zalritro.base.referearn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ContactDelta implements Serializable {
    @Expose
    @SerializedName("added")
    private List<Contact> added;
    @Expose
    @SerializedName("deleted")
    private List<Contact> deleted;

    /**
     * The JSON key is isDelta while the setter is setDelta. Gson maps fields, not accessors, so
     * the key follows this annotation.
     */
    @Expose
    @SerializedName("isDelta")
    private boolean isDelta;
    @Expose
    @SerializedName("ssoToken")
    private String ssoToken;


    public List<Contact> getAdded() {
        return added;
    }

    public List<Contact> getDeleted() {
        return deleted;
    }

    public String getSsoToken() {
        return ssoToken;
    }

    public boolean isDelta() {
        return isDelta;
    }

    public void setAdded(List<Contact> added) {
        this.added = added;
    }

    public void setDeleted(List<Contact> deleted) {
        this.deleted = deleted;
    }

    public void setDelta(boolean delta) {
        isDelta = delta;
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }
}
