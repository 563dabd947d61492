package com.zalritro.toolkit.utils;

import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.Observable;

/**
 * This class act as JavascriptInterface to fetch data inside webview.
 * Any client class, which implements this class can get html in update method of Observer.
 */

public class HtmlJSInterface extends Observable {
   private String html;

   @JavascriptInterface
   public String getHtml() {
       return html;
   }

   @JavascriptInterface
    public void setHtml(String html) {
       Log.d("HTML","Interface setHtml");
       this.html = html;
       // Without this, notifyObservers sends nothing.
       setChanged();
       notifyObservers(html);
   }
}
