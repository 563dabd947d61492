/*
 * Forwards tracking calls to a static list of BaseConnector instances set by setConnectorList.
 * Events and lifecycle calls go to every connector in list order, while user timing and
 * saved-state calls go only to the first; with an empty list each call does nothing.
 */
package com.zalritro.appcommons.utils;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommonSdkConnector {
	static List<BaseConnector> helperList=new ArrayList<BaseConnector>();

	public static void setConnectorList(List<BaseConnector> list){
		helperList =list;
	}
	public static void trackEvent(HashMap<String, Object> map) {
		// An exception from any connector ends the loop, so later connectors miss the event, and
		// it is dropped without logging.
		try{
			for (int i = 0; i < helperList.size(); i++) {
				helperList.get(i).trackEvent(map);
			}
		}catch (Exception e){
		}
	}
	
	public static void trackActivityStart(Activity mActivity) {
		try{
			for (int i = 0; i < helperList.size(); i++) {
				helperList.get(i).trackActivityStart(mActivity);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Unlike trackEvent and trackActivityStart, this call and the pause and resume calls let a
	 * connector's exception reach the caller.
	 */
	public static void trackActivityStop(Activity mActivity) {
		for (int i = 0; i < helperList.size(); i++) {
			helperList.get(i).trackActivityStop(mActivity);
		}
	}
	
	public static void trackActivityResume(Activity mActivity) {
		for (int i = 0; i < helperList.size(); i++) {
			helperList.get(i).trackActivityResume(mActivity);
		}
	}
	
	public static void trackActivityPause(Activity mActivity) {
		for (int i = 0; i < helperList.size(); i++) {
			helperList.get(i).trackActivityPause(mActivity);
		}
	}
	
	public static void trackUserTiming(HashMap<String, Object> map) {
		if(helperList.size()>0){
			helperList.get(0).trackUserTiming(map);
		}
	}

	public static void trackActivitySavedInstanceState(Bundle outState){
		if(helperList.size()>0){
			helperList.get(0).trackActivitySavedInstanceState(outState);
		}
	}

	public static void trackActivityRestoreInstanceState(Bundle savedInstanceState){
		if(helperList.size()>0){
			helperList.get(0).trackActivityonRestoreInstanceState(savedInstanceState);
		}
	}
}
