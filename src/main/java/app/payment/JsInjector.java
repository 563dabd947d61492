/*
 * Runs a script in a web view as soon as the object is built, joining the functionStart and
 * functionEnd entries of params into one javascript: URL.
 */
package app.payment;

import android.app.Activity;
import android.webkit.WebView;

import easypay.appinvoke.actions.EasypayBrowserFragment;

import java.util.Map;

public class JsInjector {

  EasypayBrowserFragment fragment;
  Activity activity;
  WebView webView;
  Map<String, String> params;

  public JsInjector(Activity activity, WebView webView, EasypayBrowserFragment fragment,
      Map<String, String> params) {
    this.activity = activity;
    this.fragment = fragment;
    this.params = params;
    this.webView = webView;

    // No separator is added, so functionEnd must continue functionStart directly.
    String js = "javascript:" +
        params.get("functionStart") +
        params.get("functionEnd");
    webView.loadUrl(js);
  }
}
