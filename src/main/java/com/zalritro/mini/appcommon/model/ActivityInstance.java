/*
 * Holds one Activity reference in a singleton created on first use.
 */
package com.zalritro.mini.appcommon.model;

import android.app.Activity;

public class ActivityInstance {
	
	private volatile static ActivityInstance INSTANCE;
	private Activity mActivity = null;
	
	private ActivityInstance(){
		
	}
	
	/**
	 * Double-checked locking on the volatile field creates only one instance across threads.
	 */
	public static ActivityInstance getInstance(){
		if(INSTANCE==null){
			synchronized (ActivityInstance.class) {
				if(INSTANCE==null){
					INSTANCE = new ActivityInstance();	
				}
			}
		}
		return INSTANCE;
		
	}
 	
	public void clearData(){
		mActivity = null;
		INSTANCE = null;
		
	}

	/**
	 * Keeps the first Activity it is given and ignores later calls until clearData drops both the
	 * Activity and the singleton.
	 */
	public void setActivityInstance(Activity activityInstance) {
		if (mActivity == null) {
			this.mActivity = activityInstance;
		}
	}

	public Activity getActivityInstance() {
		return mActivity;
	}

}
