package com.zalritro.commonnetworking.commons.domains;

import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.io.Serializable;

/**
 * The envelope every server answer shares: resCode (200 is success, see ResponseCodes), resMessage
 * (the text to show when it is not), the server's interactionId for the call, and the request
 * code that RetrofitTask writes into the answer so a screen can tell its calls apart.
 * Subclasses add the payload, mostly under the JSON key "response". Gson fills the fields
 * directly; subclasses that are Parcelable write and read the protected fields themselves.
 */
public class ResponseContainer implements Responsible, Serializable {

    protected int resCode;

    protected String resMessage;

    protected String interactionId;

    /** The server's name for the kind of interaction; the Parcelable containers carry it along. */
    protected String interactionType;

    protected RequestCodes requestCode;

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public void setResMessage(String resMessage) {
        this.resMessage = resMessage;
    }

    public String getInteractionId() {
        return interactionId;
    }

    @Override
    public RequestCodes getRequestCode() {
        return requestCode;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public String toString() {
        return "ResponseContainer [resCode=" + resCode + ", resMessage=" + resMessage
                + ", interactionId=" + interactionId + ", requestCode=" + requestCode + "]";
    }
}
