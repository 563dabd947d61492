/*
 * A single no-argument callback, onAction, for signalling one action.
 */
package com.zalritro.appcommons.listeners;

public interface SimpleActionListener {

    void onAction();
}
