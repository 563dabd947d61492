/*
 * Callbacks for a GST entry button and its positive-button submission.
 */
package com.zalritro.login.gst;

public interface GstClickListener {

    void onClickPositiveButton(String gstNumber);

    void onGSTClick();

}
