/*
 * Reports whether a toggled section is now expanded or collapsed.
 */
package com.zalritro.appcommons.interfaces;

public interface ISMEToggleListener {
    public void sendToggleEvent(boolean isExpanded);
}
