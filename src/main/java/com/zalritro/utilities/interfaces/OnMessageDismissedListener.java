package com.zalritro.utilities.interfaces;

/**
 * Implemented by callers that need to know when a shown message is dismissed.
 */
public interface OnMessageDismissedListener {

    /**
     * Called when the message is dismissed.
     */
    void onMessageDismissed();
}
