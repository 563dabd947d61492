/*
 * Loads a holidays web page in a WebView after putting the logged-in user's SSO token into the
 * cookie store. The URL comes from setUrl, or else from the remote config tag "holidays_new_url".
 * headerClient, the client installed in onActivityCreated, sends a message to the Handler on each
 * navigation telling the host HolidaysWebviewActivity whether to show its toolbar, and finishes
 * the activity when it sees a fixed pwa holiday URL. trackingClient shows and dismisses the
 * progress dialog, records the launch URL and reports the time from page start to page finish to
 * analytics. Both clients send tel: links to the dialer and let the WebView load http and https
 * URLs.
 */
package com.zalritro.base.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.webengage.sdk.android.bridge.WebEngageMobileBridge;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.R;
import com.zalritro.base.activity.HolidaysWebviewActivity;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.appcommons.utils.AppCommonsConstants2;

import app.logging.DebugLog;

import java.util.HashMap;

public class HolidaysWebviewFragment extends Fragment {
    private CookieManager cookieManager;
    private String cookie;
    /**
     * Supplied through setProgressDialog. trackingClient calls it inside try blocks, so a failure
     * there is logged and does not stop the callback.
     */
    private ProgressDialog progressDialog;
    private String url;
    private WebView webView;
    /**
     * Cleared and refilled for each timed page load.
     */
    HashMap<String, Object> analyticsParams = new HashMap<>();
    /**
     * Set in trackingClient.onPageStarted and cleared by the first onPageFinished after it, which
     * makes each load report its timing once.
     */
    public boolean loading;
    public long pageStartTime;

    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.holidays_webview_xml, null);
        // Hidden when headerClient reports a finished page.
        progressBar=view.findViewById(R.id.progress);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A URL given through setUrl takes precedence over the remote config value.
        if (url == null) {
            url = getRemoteTag("holidays_new_url");
        }
        cookieManager = CookieManager.getInstance();
        // Drops session cookies left from earlier sessions before the fresh token cookie is set.
        cookieManager.removeSessionCookies(null);
        // The cookie is scoped to the site's parent domain and root path, so every subdomain and
        // page of the site receives the token.
        cookie = "ssoToken=" + SharedPreferenceForLogin.getSSOToken(getActivity()) + "; Domain=.travelportal.example ; Path=/ ;";
        if (url != null)
            cookieManager.setCookie(url, cookie);
        // Writes the cookie store to persistent storage so the first request already carries the
        // token.
        cookieManager.flush();
        try {
            // short pause after flushing the session cookie
            Thread.sleep(500);
        } catch (InterruptedException e) {
            DebugLog.error(e.getMessage());
        }
        // Bound to the looper of the thread running onActivityCreated. It is created before
        // headerClient is installed, so handler is non-null when navigations begin.
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // The value is the string "true" or "false" set in headerClient. If the host
                    // is not a HolidaysWebviewActivity, the cast fails and the error is logged.
                    String isShowHeader = msg.getData().getString("isShowHeader");
                    HolidaysWebviewActivity activity = (HolidaysWebviewActivity)getActivity();
                    if (activity != null) {
                        activity.toggleToolbar(isShowHeader);
                    }
                } catch (Exception ex) {
                    DebugLog.error(ex.getMessage());
                }
            }
        };
        try {
            webView = (WebView) getView().findViewById(R.id.holidays_webview);
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.getSettings().setJavaScriptEnabled(true);

            webView.setWebChromeClient(new WebChromeClient());
            // The second name, "javascriptInterface", is what the scripts injected in
            // headerClient.onPageFinished call.
            webView.addJavascriptInterface(new WebEngageMobileBridge(getActivity()), "__WEBENGAGE_MOBILE_BRIDGE__");
            webView.addJavascriptInterface(new AjaxEventBridge(), "javascriptInterface");
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // When the remote tag is "1", the disk cache and history are cleared as well;
            // otherwise clearCache(false) leaves disk files in place.
            if (FirebaseRemoteConfigSingleton.getTag("holidayswebviewactivity_clearCache_enabled").equalsIgnoreCase("1")) {
                webView.clearCache(true);
                webView.clearHistory();
            } else {
                webView.clearCache(false);
            }


            webView.setWebViewClient(headerClient);
            // Checked again because the remote config fallback may also leave the URL null.
            if (url == null) {
                SharedPreferenceUtils.setReturnResultOfDeals_Holidays(getString(R.string.offline_error_message_text), getActivity());
                getActivity().finish();
                return;
            }
            webView.loadUrl(AppCommonsConstants2.getPageUrl(getActivity(), url));

        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }

    }

    Handler handler;


    /**
     * Exposed to page JavaScript; its methods are called by the jQuery ajax hooks injected after
     * each page finishes.
     */
    public class AjaxEventBridge {
        @JavascriptInterface
        public void ajaxBegin() {
        }

        @JavascriptInterface
        public void ajaxFinish() {
        }
    }
    private String getRemoteTag(String tagName) {
        return FirebaseRemoteConfigSingleton.getTag(tagName);
    }
    WebViewClient headerClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            DebugLog.debug("URL is: " + url);
            // Finishing does not return here, so the toolbar message below is still sent.
            if(url!=null&&url.contains("https://www.travelportal.example/pwa?lob=holiday&page=be&unique=")) {
                getActivity().finish();
            }
            Message msg = new Message();
            Bundle bundle = new Bundle();
            // Only URLs containing one of these three fragments hide the toolbar; for example, an
            // india-tour-packages page sends "false", and any other URL sends "true".
            if (url != null && (url.contains("https://www.travelportal.example/offer/details") || url.contains("https://www.travelportal.example/india-tour-packages") || url.contains("https://www.travelportal.example/international-tour-packages"))) {
                bundle.putString("isShowHeader", "false");
            } else {
                bundle.putString("isShowHeader", "true");
            }
            msg.setData(bundle);
            // Sent for every navigation before the scheme checks, including tel: links.
            handler.sendMessage(msg);
            try {
                // For non-tel: URLs, http and https return false so the WebView loads them; any
                // other scheme returns true and is dropped without launching anything.
                if (!url.startsWith("tel:")) {
                    return !url.startsWith("http:") && !url.startsWith("https:");
                }
                TelephonyManager manager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                    SharedPreferenceUtils.setReturnResultOfDeals_Holidays(getString(R.string.feature_not_supported_text), getActivity());
                    getActivity().finish();
                } else {
                    Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(call);
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
            return true;

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            DebugLog.debug(" (shouldInterceptRequest) URL is: " + url);

            if(url!=null&&url.contains("https://www.travelportal.example/pwa?lob=holiday&page=be&unique=")) {
                getActivity().finish();
            }

            return null;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            DebugLog.debug("URL is: "+url);
            // hook jQuery ajax events to the javascript interface
            view.loadUrl("javascript:$(document).ajaxStart(function (event, request, settings) { javascriptInterface.ajaxBegin(); });");
            view.loadUrl("javascript:$(document).ajaxComplete(function (event, request, settings) { javascriptInterface.ajaxFinish(); });");
        }

    };

    /**
     * Times each page load and drives the progress dialog and analytics. It handles links the same
     * way as headerClient but sends no toolbar message.
     */
    WebViewClient trackingClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pageStartTime = System.currentTimeMillis();
            loading = true;
            // Once the activity is finishing, the dialog is not shown and the launch URL is not
            // recorded.
            if (HolidaysWebviewFragment.this.getActivity() != null && HolidaysWebviewFragment.this.getActivity().isFinishing()) {
                return;
            }
            try {
                // The dialog message depends on whether "search" appears anywhere in the URL.
                if (url != null && url.contains("search")) {
                    progressDialog.setMessage("Searching Packages");
                } else {
                    progressDialog.setMessage("Loading");
                }
                progressDialog.show();
            } catch (Exception ex) {
                DebugLog.error(ex.getMessage());
            }
            // Stores the current URL in a static on HolidaysWebviewActivity, so the value is
            // shared across instances.
            HolidaysWebviewActivity.setLaunchUrl(url);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // Non-tel: URLs follow the same rule as in headerClient: http and https load, and
                // other schemes are dropped.
                if (!url.startsWith("tel:")) {
                    return !url.startsWith("http:") && !url.startsWith("https:");
                }
                TelephonyManager manager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                    SharedPreferenceUtils.setReturnResultOfDeals_Holidays(getString(R.string.feature_not_supported_text), getActivity());
                    getActivity().finish();
                } else {
                    Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(call);
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Skipped when the activity is already finishing, so the message is not stored twice.
            if (getActivity() != null && !getActivity().isFinishing()) {
                SharedPreferenceUtils.setReturnResultOfDeals_Holidays(getString(R.string.offline_error_message_text), getActivity());
                getActivity().finish();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // On an SSL error the page is abandoned with the offline message, the same as on a
            // load error.
            if (getActivity() != null && !getActivity().isFinishing()) {
                SharedPreferenceUtils.setReturnResultOfDeals_Holidays(getString(R.string.offline_error_message_text), getActivity());
                getActivity().finish();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            } catch (Exception ex) {
                DebugLog.error(ex.getMessage());
            }
            // The loading guard limits reporting to the first finish after a start. For example, a
            // start at 1000 ms and a finish at 3500 ms send param1 = 2500.
            if (loading) {
                long finishTime = System.currentTimeMillis();
                long timeElapsed = finishTime - pageStartTime;
                loading = false;
                analyticsParams.clear();

                // The keys are sent exactly as written here, spelling included.
                analyticsParams.put("prodcut_name", "miniappcommon_holidays");
                analyticsParams.put("activity_name", "Holidays page");
                analyticsParams.put("method_name", "Holidays page");
                analyticsParams.put("param1", timeElapsed);
                AnalyticsDispatcher.dispatchFirstMap(analyticsParams);
            }
        }
    };

    public WebView getWebView() {
        return webView;
    }

    /**
     * Returns the dialog given to setProgressDialog, typed as a plain Dialog.
     */
    public Dialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * onActivityCreated replaces this reference with the WebView from the layout.
     */
    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    /**
     * Must be called before onActivityCreated to override the remote config URL.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
