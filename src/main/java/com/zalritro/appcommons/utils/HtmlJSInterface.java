/*
 * Bridge that a WebView page calls to hand over HTML; the latest string is stored and sent to
 * Observers.
 */
package com.zalritro.appcommons.utils;

import android.webkit.JavascriptInterface;

import app.logging.DebugLog;

import java.util.Observable;

public class HtmlJSInterface extends Observable   {
    private String html;

    @JavascriptInterface
    public void setHtml(String html) {
        DebugLog.debugTagged("HTML", "Interface setHtml");
        this.html = html;
        // Observable sends nothing unless it is marked changed first.
        setChanged();
        notifyObservers(html);
    }

    @JavascriptInterface
    public String getHtml() {
        return html;
    }
}
