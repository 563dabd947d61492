/*
 * Checked exception whose message names the current state and the rejected action.
 */
package com.zalritro.login.gst;

public class GstValidationException extends Exception {

    public GstValidationException(String msg){
        super(msg);
    }
}
