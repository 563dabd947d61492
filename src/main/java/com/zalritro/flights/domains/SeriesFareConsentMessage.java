package com.zalritro.flights.domains;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills head and msg from the JSON keys of the same name. Either stays null when its key is
 * absent.
 */
public class SeriesFareConsentMessage {

    /**
     * The Head.
     */
    @SerializedName("head")
    private String head;
    /**
     * The Msg.
     */
    @SerializedName("msg")
    private String msg;

    /** @return The head */
    public String getHead() {
        return head;
    }

    /** @return The msg */
    public String getMsg() {
        return msg;
    }

    /**
     * Sets head.
     * 
     * @param head the head
     */
    public void setHead(String head) {
        this.head = head;
    }

    /**
     * Sets msg.
     * 
     * @param msg the msg
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }
}
