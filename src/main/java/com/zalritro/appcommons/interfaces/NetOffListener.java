/*
 * Asks the implementer to show a message dialog when the network is off.
 */
package com.zalritro.appcommons.interfaces;

public interface NetOffListener {
    public void showNetOffMessageDialog();
}
