/*
 * Callback run once a shown message has been dismissed.
 */
package com.zalritro.appcommons.interfaces;

public interface OnMessageDismissedListener{
    public void onMessageDismissed();
}
