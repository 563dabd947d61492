/*
 * Wraps Android's Log with one process-wide switch. Every static d/i/v/w/e method first checks the
 * shared isShowLogs flag and that the message is non-null, then forwards to the matching Log
 * level. When the caller gives no tag, the fixed tag "ytlog" is used. Calling setIsShowLogs(false)
 * silences all of them at once.
 */
package com.example.javautility;

import android.util.Log;

public class YatraLogger {
	

	  /**
	   * Static, so one value is shared by every caller; it starts as true, so output appears until
	   * setIsShowLogs(false) is called.
	   */
	  protected static boolean isShowLogs = true;
	  
	  public YatraLogger(){
	  }
	  
	  /**
	   * if true will print logs. if false will not print log
	   * Default value true.
	   * 
	   * @param isShowLogs
	   */
	  public static void setIsShowLogs(boolean isShowLogs)
	  {
	    YatraLogger.isShowLogs = isShowLogs;
	  }
	  
	  public static boolean isShowLogs()
	  {
	    return isShowLogs;
	  }
	  
	  public static void d(String msg)
	  {
	    // A null message is dropped silently rather than being passed on to Log.
	    if (isShowLogs && msg != null) {
	      Log.d("ytlog", msg);
	    }
	  }
	  
	  public static void d(String tag, String msg)
	  {
	    if (isShowLogs && msg != null) {
	      Log.d(tag, msg);
	    }
	  }
	  
	  public static void i(String msg)
	  {
	    if (isShowLogs && msg != null) {
	      Log.i("ytlog", msg);
	    }
	  }
	  
	  public static void e(String tag, String msg)
	  {
	    if (isShowLogs && msg != null) {
	      Log.e(tag, msg);
	    }
	  }
	  
	  public static void e(String msg)
	  {
	    if (isShowLogs && msg != null) {
	      Log.e("ytlog", msg);
	    }
	  }
	  
	  public static void i(String tag, String msg)
	  {
	    if (isShowLogs && msg != null) {
	      Log.i(tag, msg);
	    }
	  }
	  
	  public static void v(String msg)
	  {
	    if (isShowLogs && msg != null) {
	      Log.v("ytlog", msg);
	    }
	  }
	  
	  public static void v(String tag, String msg)
	  {
	    if (isShowLogs && msg != null) {
	      Log.v(tag, msg);
	    }
	  }
	  
	  public static void w(String msg)
	  {
	    if (isShowLogs && msg != null) {
	      Log.w("ytlog", msg);
	    }
	  }
	  
	  public static void w(String tag, String msg)
	  {
	    if (isShowLogs && msg != null) {
	      Log.w(tag, msg);
	    }
	  }
}
