/*
 * Forwards activity lifecycle and delayed-tracking calls to a static list of
 * ActivityLifecycleCallbacks, in the same shape as AnalyticsDispatcher. The looping methods notify
 * every listener in index order. dispatchFirstRestore, dispatchFirstInit and dispatchFirstMap
 * reach only the listener at index 0 and skip an empty list. setListeners swaps the whole list.
 */
package com.zalritro.googleanalytics;

import android.app.Activity;
import android.os.Bundle;

import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonSdkDispatcher {

	/**
	 * Empty until setListeners runs, so earlier dispatches reach no listener.
	 */
	static List<ActivityLifecycleCallbacks> listeners = new ArrayList<ActivityLifecycleCallbacks>();

	public static void dispatchActivityCreated(Activity activity)
	{
		// An exception from a listener ends the loop and propagates to the caller.
		for (int index = 0; index < listeners.size(); index++)
			listeners.get(index).onFirstActivityCreated(activity);
	}

	public static void dispatchFirstRestore(Bundle savedInstances)
	{
		if (listeners.size() > 0)
			listeners.get(0).onBundleRestored(savedInstances);
	}

	public static void dispatchActivityStarted(Activity activity)
	{
		for (int index = 0; index < listeners.size(); index++)
			listeners.get(index).onFirstActivityStarted(activity);
	}



	public static void dispatchFirstInit(Bundle savedInstances)
	{
		if (listeners.size() > 0)
			listeners.get(0).onBundleSaved(savedInstances);
	}

	public static void dispatchActivityResumed(Activity activity)
	{
		// A failure is logged through DebugLog.debug, and the loop still stops, so later listeners
		// miss this call.
		try
		{
			for (int index = 0; index < listeners.size(); index++)
				listeners.get(index).onLastActivityStopped(activity);
		}catch (Exception e)
		{
			DebugLog.debug("CommonSdkConnector" + e.getMessage() + e);
		}
	}

	public static void dispatchActivityPaused(Activity activity)
	{

		for (int index = 0; index < listeners.size(); index++)
			listeners.get(index).onActivityPausedForDelay(activity);

	}

	public static void dispatchUserProperties(HashMap<String, Object> eventParams)
	{
		// Uses the same catch pattern but logs at error level; listeners after the failing one are
		// skipped.
		try
		{
			for (int index = 0; index < listeners.size(); index++)
				listeners.get(index).trackDelayedEvent(eventParams);
		}
		catch (Exception ex)
		{
			DebugLog.error("CommonSdkConnector" + ex.getMessage() + ex);
		}
	}




	public static void dispatchFirstMap(HashMap<String, Object>screenName)
	{
		if (listeners.size() > 0)
			listeners.get(0).trackDelayedScreen(screenName);

	}

	public static void setListeners(List<ActivityLifecycleCallbacks> mListeners)
	{
		// Stores the given list itself rather than a copy; a null here makes every later dispatch
		// throw.
		listeners = mListeners;
	}

}
