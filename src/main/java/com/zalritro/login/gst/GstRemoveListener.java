/*
 * Callback fired when the user asks to remove GST details.
 */
package com.zalritro.login.gst;

public interface GstRemoveListener {
    void onGSTRemoveClick();
}
