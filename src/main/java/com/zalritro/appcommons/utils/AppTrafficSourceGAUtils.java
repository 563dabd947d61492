/*
 * Records where an app launch came from and sends that source to analytics.
 * extractPushNotificationData reads a push notification's extras from the launching Intent and
 * stores the source label, campaign id, title and message in this object.
 * sendPushNotificationDataToGA then reads the source and campaign id back and dispatches them
 * through AnalyticsDispatcher. Call extract before send; otherwise param1 and param3 go out as
 * null.
 */
package com.zalritro.appcommons.utils;

import android.content.Intent;

import app.logging.DebugLog;
import com.zalritro.googleanalytics.AnalyticsDispatcher;

import java.util.HashMap;

public class AppTrafficSourceGAUtils {
    
    /** Push notification's data structure for google analytics */
    class PushNotificationDataInfo {
        private String mCampaignId;
        private String mMessage;
        private String mTitle;
        /**
         * @return the mCampaignId
         */
        public String getCampaignId() {
            return mCampaignId;
        }
        /**
         * @return the mMessage
         */
        public String getMessage() {
            return mMessage;
        }
        /**
         * @return the mTitle
         */
        public String getTitle() {
            return mTitle;
        }
        /**
         * @param mCampaignId the mCampaignId to set
         */
        public void setCampaignId(String mCampaignId) {
            this.mCampaignId = mCampaignId;
        }
        /**
         * @param mMessage the mMessage to set
         */
        public void setMessage(String mMessage) {
            this.mMessage = mMessage;
        }
        /**
         * @param mTitle the mTitle to set
         */
        public void setTitle(String mTitle) {
            this.mTitle = mTitle;
        }
    }
    
    /**
     * A single instance that each extract call overwrites, so only the latest notification's data
     * is kept.
     */
    PushNotificationDataInfo mPushNotificationInfo = new PushNotificationDataInfo();
    private String mAppOpenSource;
    /**
     * Reused across sends and cleared at the start of each one.
     */
    private HashMap<String, Object> evtActions = new HashMap<String, Object>();
    
        /**
         * @return the appOpenSource
         */
        public String getAppOpenSource() {
            return mAppOpenSource;
        }
        /**
         * @param appOpenSource the appOpenSource to set
         */
        public void setAppOpenSource(String appOpenSource) {
            this.mAppOpenSource = appOpenSource;
        }
    
    public void extractPushNotificationData(Intent intent){
        
        // A missing "push_from" extra is treated as an API push, so the label is never null after
        // this.
        String appOpenSource = intent.getStringExtra("push_from");

        if(appOpenSource==null){
            appOpenSource = "Push From API";
        }
        DebugLog.debug("App open source - "+appOpenSource);
        
        String notificationType = "";
        String notificationId = "";
        String notificationTitle  = "";
        String notificationMessage = "";

        // "moengage" becomes "Push From moengage" and reads the gcm_-prefixed keys. Any other
        // non-null push_from value keeps its raw label, and all four fields stay empty strings.
        if(appOpenSource.equals("moengage")){// for moengage push
            appOpenSource = "Push From "+appOpenSource;
            notificationType = intent.getStringExtra("gcm_notificationType");
            notificationId = intent.getStringExtra("gcm_campaign_id");
            notificationTitle = intent.getStringExtra("gcm_title");
            notificationMessage = intent.getStringExtra("gcm_alert");
            

        }else if(appOpenSource.equals("Push From API")){

            // getStringExtra returns null for absent keys, so in this branch the stored fields can
            // be null rather than empty.
            notificationType = intent.getStringExtra("notificationType");
            notificationTitle = intent.getStringExtra("title");
            notificationMessage = intent.getStringExtra("message");
            notificationId = intent.getStringExtra("pushId");

        }
        
        // notificationType is only logged; the title, message and id stored here are what later
        // sends read.
        setAppOpenSource(appOpenSource);
        mPushNotificationInfo.setMessage(notificationMessage);
        mPushNotificationInfo.setTitle(notificationTitle);
        mPushNotificationInfo.setCampaignId(notificationId);
        
        DebugLog.debug("AppTrafficSourceGAUtils >> appOpenSource -  "+appOpenSource+" notificationType - "+notificationType+" notificationId - "+notificationId+" notificationTitle - "+notificationTitle+" notificationMessage - "+notificationMessage);
        
    }
    
    public void sendPushNotificationDataToGA(){
        try {
            evtActions.clear();
            evtActions.put("prodcut_name", "Common");
            evtActions.put("activity_name", "HomeActivity");
            evtActions.put("method_name", "App Traffic Source Tracking");
            // Holds the label set by the last extract call, e.g. "Push From moengage".
            evtActions.put("param1", getAppOpenSource());
            evtActions.put("param2", "Push Notification");
            evtActions.put("param3", mPushNotificationInfo.getCampaignId() );
            AnalyticsDispatcher.dispatchUserProperties(evtActions);
        } catch(Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

}
