/*
 * Holds the decoded body of a contact verification reply, which Gson fills from the JSON keys
 * named in each @SerializedName annotation. Callers read the registered and unregistered phone
 * number lists, status, code, httpCode and the message lists through plain getters, and the
 * setters replace a field by reference. No field is checked or derived, so each one is null
 * whenever its key is absent from the JSON.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VerifiedContactResponse {
    @SerializedName("code")
    private String code;
    @SerializedName("messages")
    private List<String> messages = null;
    @SerializedName("httpCode")
    private String httpCode;
    /**
     * Because the element type is Object, Gson decodes each entry to its generic form, such as a
     * string, number, boolean, map or list, depending on the JSON.
     */
    @SerializedName("developerMessages")
    private List<Object> developerMessages = null;
    @SerializedName("registeredPhoneNumbers")
    private List<String> registeredPhoneNumbers = null;
    /**
     * The boxed Boolean lets a missing "status" key stay null, so it can be told apart from false.
     */
    @SerializedName("status")
    private Boolean status;
    @SerializedName("unregisteredPhoneNumbers")
    private List<String> unregisteredPhoneNumbers = null;

    public String getCode() {
        return code;
    }

    public List<Object> getDeveloperMessages() {
        return developerMessages;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public List<String> getMessages() {
        return messages;
    }

    public List<String> getRegisteredPhoneNumbers() {
        return registeredPhoneNumbers;
    }

    public Boolean getStatus() {
        return status;
    }

    public List<String> getUnregisteredPhoneNumbers() {
        return unregisteredPhoneNumbers;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeveloperMessages(List<Object> developerMessages) {
        this.developerMessages = developerMessages;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public void setRegisteredPhoneNumbers(List<String> registeredPhoneNumbers) {
        this.registeredPhoneNumbers = registeredPhoneNumbers;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setUnregisteredPhoneNumbers(List<String> unregisteredPhoneNumbers) {
        this.unregisteredPhoneNumbers = unregisteredPhoneNumbers;
    }
}
