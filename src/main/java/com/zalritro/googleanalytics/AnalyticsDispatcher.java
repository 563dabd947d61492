/*
 * Fans analytics and lifecycle calls out to a static, process-wide list of
 * AnalyticsLifecycleListener objects. Most dispatch methods loop over the list in index order and
 * call one listener method on each entry. The dispatchFirst* methods reach only the listener at
 * index 0 and do nothing on an empty list. The list starts empty and is replaced wholesale by
 * setListeners, so calls made before listeners are installed reach no one.
 */
package com.zalritro.googleanalytics;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnalyticsDispatcher
{
    /**
     * Shared by every dispatch method. setListeners assigns the caller's own list here, so later
     * edits the caller makes to that list change who gets dispatched to.
     */
    static List<AnalyticsLifecycleListener> listeners = new ArrayList<>();

    public static void dispatchEventBundle(Bundle intent, String eventName)
    {

        // An exception from one listener leaves this loop, so the listeners after it are not
        // called and the exception reaches the caller; the same holds for every loop here without
        // a try.
        for (int index = 0; index < listeners.size(); index++)
        {
            listeners.get(index).handleNotificationEvent(intent, eventName);

        }

    }

    public static void dispatchEventMap(HashMap<String, Object> eventParams, String eventName)
    {

        for (int index = 0; index < listeners.size(); index++)
        {
            listeners.get(index).syncIdentifiers(eventParams, eventName);

        }

    }

    public static void dispatchScreenName(String name)
    {

    	for (int index = 0; index < listeners.size(); index++)
		{
			listeners.get(index).setUserId(name);

		}
    }


    public static void dispatchActivityCreated(Activity activity)
    {
        for (int index = 0; index < listeners.size(); index++)
            listeners.get(index).onActivityCreated(activity);
    }

    public static void dispatchFirstInit(Bundle savedInstances)
    {
        // Only the first listener is notified, and the size check turns an empty list into a no-op
        // instead of an IndexOutOfBoundsException.
        if (listeners.size() > 0)
            listeners.get(0).onRestoreState(savedInstances);
    }

    public static void dispatchActivityStarted(Activity activity)
    {
        for (int index = 0; index < listeners.size(); index++)
            listeners.get(index).onActivityResumed(activity);
    }

    public static void dispatchFirstRestore(Bundle savedInstances)
    {
        if (listeners.size() > 0)
            listeners.get(0).onSaveState(savedInstances);
    }

    public static void dispatchActivityResumed(Activity activity)
    {
        // A listener failure is caught and its stack trace printed, but the loop still ends there,
        // so the listeners after the failing one miss the call.
        try{
            for (int index = 0; index < listeners.size(); index++)
                listeners.get(index).onActivityDestroyed(activity);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void dispatchSaveInstance(Bundle outState, Activity activity)
    {
        for (int index = 0; index < listeners.size(); index++)
            listeners.get(index).onActivitySaveInstanceState(outState, activity);
    }

	public static void dispatchUserProperties(HashMap<String, Object> eventParams)
	{
		// Any exception is swallowed without a log line, so a failing listener here leaves no
		// trace and the rest of the list is skipped.
		try{
		for (int index = 0; index<listeners.size(); index++)
			listeners.get(index).trackEvent(eventParams);} catch (Exception ex){}
	}


    public static void dispatchActivityDestroyed(Activity activity)
    {
        for (int index = 0; index<listeners.size(); index++)
            listeners.get(index).onActivityPaused(activity);
    }


    public static void dispatchActivityPaused(Activity activity)
    {
        for (int index = 0; index<listeners.size(); index++)
            listeners.get(index).onActivityStopped(activity);
    }

    public static void dispatchActivityStopped(Activity activity)
    {
        for (int index = 0; index<listeners.size(); index++)
            listeners.get(index).onActivityStarted(activity);
    }

    public static void setListeners(List<AnalyticsLifecycleListener> toBeSet)
    {
        // Passing null makes every later dispatch throw a NullPointerException on size().
        listeners = toBeSet;
    }

    public static void dispatchFirstMap(HashMap<String, Object> screenName)
    {
        if (listeners.size() > 0)
            listeners.get(0).trackScreen(screenName);
    }


}
