/*
 * Gson model for the subject and body of the email share message, read from the capitalized JSON
 * keys Subject and Body. SharingMessages holds it under Email.
 */
package com.zalritro.base.referearn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmailContent implements Serializable {
    @Expose
    @SerializedName("Subject")
    private String subject;
    @Expose
    @SerializedName("Body")
    private String body;


    public String getBody() {
        return body;
    }

    public String getSubject() {
        return subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
