/*
 * Callback that reports a finished card flip; CardInputFragment subclasses must implement it.
 */
package com.zalritro.appcommons.userprofile.view.customview.creditcard;

public interface FlipCallback {

    void onFlipFinished();
}
