/*
 * Asks the implementer to start an activity for an action string.
 */
package com.zalritro.appcommons.interfaces;

public interface ISettingsListener {
	public void startRequiredActivity(String action);
}
