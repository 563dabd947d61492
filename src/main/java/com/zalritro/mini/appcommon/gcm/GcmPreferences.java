/*
 * Keeps push-notification state in two SharedPreferences files. One holds the registration token,
 * its generated and sent-to-server flags, and the user's opt-in. The other holds received messages
 * joined into a single string. One process-wide instance is built on the first getInstance call
 * and reuses the editors opened then.
 */
package com.zalritro.mini.appcommon.gcm;

import android.content.Context;
import android.content.SharedPreferences;

public class GcmPreferences {
	
	private static GcmPreferences instance;
    private String tag = GcmPreferences.class.getSimpleName();
    private static final String notificationsKey = "notifications";
    private final static String prefsFileName = "yatra_push_notification";
    private final static String registeredOnGcmKey = "registered_on_gcm";
    private final static String enableByUserKey = "enable_by_user";
    private final static String gcmTokenGeneratedKey = "gcm_token_generated";
    private final static String gcmTokenKey = "gcm_token";
	

    private final static String gcmTokenSentToServerKey = "gcm_token_sent_to_server";
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    SharedPreferences notificationPrefs;
    private Context context;
    
    SharedPreferences.Editor notificationEditor;

    int retryCount = 0;

	/**
	 * The preferences files are opened once in MODE_PRIVATE. Every setter commits synchronously
	 * before returning.
	 */
	private GcmPreferences(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // The message file's name is the main file's name plus "_notifications". Clearing it
        // leaves the token and flags untouched.
        notificationPrefs = context.getSharedPreferences(prefsFileName + "_" + notificationsKey, Context.MODE_PRIVATE);
        notificationEditor = notificationPrefs.edit();
    }
	
	/**
	 * Only the Context passed on the first call is used. Later Context arguments are ignored.
	 */
	public static GcmPreferences getInstance(Context context){
		if(instance==null){
			instance = new GcmPreferences(context);
		}
		return instance;
	}
	
    /**
     * Messages are joined with '|'. For example, with "a" stored, appending "b" stores "a|b". When
     * nothing is stored yet, getNotifications returns null and the message is stored alone.
     */
    public void appendNotification(String message){
    	String old = getNotifications();
    	String newMessage =message;
    	if(old != null){
    		newMessage = old + "|"+message;
    	}
    	notificationEditor.putString(notificationsKey,newMessage);
    	notificationEditor.commit();
    }
    
    /**
     * Removes every key in the message file, not only the joined string.
     */
    public void clearNotifications(){
    	notificationEditor.clear();
    	notificationEditor.commit();
    }
    
    public void setEnabledByUser(boolean trueFalse) {
        prefsEditor.putBoolean(enableByUserKey, trueFalse);
        prefsEditor.commit();

    }
    
    public void setGcmToken(String token){
    	prefsEditor.putString(gcmTokenKey,token);
    	prefsEditor.commit();
    }
    
    public void setGcmTokenSentToServer(boolean tokenSentToServer){
    	prefsEditor.putBoolean(gcmTokenSentToServerKey, tokenSentToServer);
    	prefsEditor.commit();
    }
    public void setGcmTokenGenerated(boolean status){
    	prefsEditor.putBoolean(gcmTokenGeneratedKey,status);
    	prefsEditor.commit();
    }


	    public String getGcmToken() {
	        // Returns an empty string, not null, when no token has been saved.
	        return prefs.getString(gcmTokenKey,"");
	    }

    public String getNotifications() {
        return notificationPrefs.getString(notificationsKey,null);
    }

    public boolean isEnabledByUser() {
        // Defaults to true, so a user who never set the option counts as opted in.
        return prefs.getBoolean(enableByUserKey,true);
    }
    
    public boolean isGcmTokenGenerated() {
        return prefs.getBoolean(gcmTokenGeneratedKey, false);
    }
    
    public boolean isGcmTokenSentToServer(){
    	return prefs.getBoolean(gcmTokenSentToServerKey, false);
    }
}
