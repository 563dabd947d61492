/*
 * Callback fired when the user taps submit on GST details.
 */
package com.zalritro.login.gst;

public interface GstDetailsSubmitListener {
    void onGSTDetailsSubmitClick();
}
