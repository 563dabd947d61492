/*
 * Shows a web page in a WebView, using a URL given through setUrl before the activity is created.
 * A blocking progress dialog is shown in onCreate and is swapped for a side progress bar once
 * loading reaches 35 percent. The webClient field routes every navigation: tel: links open the
 * dialer, http and https links load in the WebView (the site root also opens HomeActivity), and
 * other schemes are matched by keyword to native screens. When the device is offline, or on a load
 * error or an SSL error, it stores a message with
 * SharedPreferenceUtils.setReturnResultOfDeals_Holidays and finishes the host activity.
 */
package com.zalritro.base.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.utils.YatraProgressDialog;
import com.zalritro.base.R;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.base.referearn.activity.ReferAndEarnLandingActivity;
import com.zalritro.base.utils.AppIndexUtility;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.flights.activity.FlightBookingActivity;
import com.zalritro.hotels.activity.HotelBookingActivity;
import com.zalritro.mini.bus.ui.activity.BookBusTicketActivity;
import com.zalritro.mini.train.ui.activity.BookTrainTicketActivity;
import com.zalritro.appcommons.utils.AppCommonsConstants2;

import app.logging.DebugLog;

import java.util.HashMap;

public class HelpCentreFragment extends Fragment {
    /**
     * Must be set through setUrl before onActivityCreated runs; if it is still null there, the
     * host activity is finished and nothing loads.
     */
    private String url;
    /**
     * Created and shown in onCreate; dismissed by the progress hook, by onPageFinished or by
     * onDestroy, whichever comes first.
     */
    private YatraProgressDialog progressDialog;
    private WebView webView;
    HashMap<String, Object> extraParams = new HashMap<>();
    /**
     * True from onPageStarted until the next onPageFinished.
     */
    public boolean loading;
    public long pageStartTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's layout params are not resolved against
        // the container.
        return inflater.inflate(R.layout.help_centre, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Kept hidden until the chrome client's progress hook shows it.
            getView().findViewById(R.id.progressBarSide).setVisibility(View.GONE);
            webView = (WebView) getView().findViewById(R.id.webview);
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setVerticalScrollBarEnabled(false);
            // This static call sets remote debugging for every WebView in the process, not only
            // this one, so it follows the app's rule: on for non-prod builds only.
            WebView.setWebContentsDebuggingEnabled(!CommonUtils.isProdBuild());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    try {
                        // swap the blocking dialog for the side progress bar once the page is partly loaded
                        if (progress >= 35 && progressDialog != null && progressDialog.isShowing()) {
                            YatraProgressDialog.dismissDialog(progressDialog);
                            HelpCentreFragment.this.getView().findViewById(R.id.progressBarSide).setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            webView.setWebViewClient(webClient);
            // This check comes after the clients are set, so a missing URL only stops the load.
            if (url == null) {
                getActivity().finish();
                return;
            }
            webView.loadUrl(AppCommonsConstants2.getPageUrl(getActivity(), url));
        } catch (Exception ex) {

        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view exists so that it covers the whole wait until the first progress
        // callback reaches 35.
        progressDialog = new YatraProgressDialog(getActivity(), "Loading...", true, false, R.color.app_widget_accent);
        progressDialog.show();
    }

    @Override
    public void onDestroy() {
        // Dismissed here as well so the dialog does not outlive the fragment when it is destroyed
        // in the middle of a load.
        if (progressDialog != null) {
            YatraProgressDialog.dismissDialog(progressDialog);
        }
        super.onDestroy();
    }
    WebViewClient webClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // Skips callbacks that arrive after the activity has started finishing or after
                // the view was destroyed, since findViewById would fail.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (getView() == null) {
                        return;
                    }

                    getView().findViewById(R.id.progressBarSide).setVisibility(View.GONE);
                    YatraProgressDialog.dismissDialog(progressDialog);
                    super.onPageFinished(view, url);
                    if (loading) {
                        loading = false;
                    }
                    // History is cleared only for these two exact strings, so back navigation
                    // cannot return past either page; the same page with a different query string
                    // does not match.
                    if ("https://www.travelportal.example/online/flights-cancellation-charges?withoutHeader=true&withoutFooter=true".equals(url) || "https://www.travelportal.example/online/flights-rescheduling-charges?withoutHeader=true&withoutFooter=true".equals(url))
                        webView.clearHistory();
                    if (CommonUtils.isLogsToBeShown()) {
                        DebugLog.debug("*** Entered KYCC onPageFinished *** with url " + url);
                    }
                }
            } catch (Exception ex) {

            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pageStartTime = System.currentTimeMillis();
            loading = true;

        }

        // Returning false lets the WebView load the URL; returning true means this method handled
        // or dropped it. Only http and https URLs return false.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(CommonUtils.isLogsToBeShown()) {
                DebugLog.debug("*** Entered KYCC shouldOverrideUrlLoading *** with url " + url);
            }
            try {
                // Connectivity is checked first for every URL, including tel: links.
                if(CommonUtils.hasInternetConnection(getActivity())){
                    if (!TextUtils.isEmpty(url) && url.startsWith("tel:")) {
                        TelephonyManager manager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                        // A device with no telephony radio cannot dial, so the message is stored
                        // and the activity closes instead.
                        if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                            SharedPreferenceUtils.setReturnResultOfDeals_Holidays(getString(R.string.feature_not_supported_text), getActivity());
                            getActivity().finish();
                        } else {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call.
                            Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                            startActivity(call);
                        }

                    } else if (!TextUtils.isEmpty(url) && (url.startsWith("http:") || url.startsWith("https:"))) {
                        // The site root, in any of these four exact forms, also starts
                        // HomeActivity. The false return still lets the WebView load it.
                        if ("http://www.travelportal.example".equals(url) || "http://www.travelportal.example/".equals(url) || "https://www.travelportal.example".equals(url) || "https://www.travelportal.example/".equals(url)) {
                            Intent homeActivity = new Intent(getActivity(), HomeActivity.class);
                            startActivity(homeActivity);
                            return false;
                        }
                        // Account and booking pages are matched by prefix and passed to
                        // AppIndexUtility while the WebView still loads them.
                        if (url.startsWith("https://secure.travelportal.example/mybookings/user") || url.startsWith("https://secure.travelportal.example/myaccount/user"))
                        {
                            new AppIndexUtility(getActivity()).processAppIndexUrl(url);
                            return false;
                        }
                        return false;
                    } else {
                        // Starting an activity needs an attached host, so when the fragment is
                        // detached non-web links are silently consumed.
                        if(!isDetached() && isAdded()) {
                            Intent intent = null;
                            // URLs are lowercased, so matching ignores case. The checks run in
                            // order and the first match wins: a link containing both "home" and
                            // "bus" opens HomeActivity.
                            if (url != null && url.toLowerCase().contains("home")) {
                                intent = new Intent(getActivity(), HomeActivity.class);
                            } else if (url != null && url.toLowerCase().contains("flightbooking")) {
                                intent = new Intent(getActivity(), FlightBookingActivity.class);
                            } else if (url != null && url.toLowerCase().contains("hotelbooking")) {
                                intent = new Intent(getActivity(), HotelBookingActivity.class);
                            } else if (url != null && url.toLowerCase().contains("bus")) {
                                intent = new Intent(getActivity(), BookBusTicketActivity.class);
                            } else if (url != null && url.toLowerCase().contains("trainspnr")) {
                                intent = new Intent(getActivity(), BookTrainTicketActivity.class);
                            } else if (url != null && url.toLowerCase().contains("inviteandearn")) {
                                intent = new Intent(getActivity(), ReferAndEarnLandingActivity.class);
                            } else if (url != null && url.toLowerCase().startsWith("travelportal://mybookings")) {
                                new AppIndexUtility(getActivity()).processAppIndexUrl(url);
                                return true;
                            } else if (url != null && url.toLowerCase().contains("myecash")) {
                                // A "myecash" link is consumed with no action taken.
                                return true;
                            }
                            // When no keyword matched, nothing starts, and the true return still
                            // keeps the WebView from loading the link.
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }
                    }
                }else{
                    // The message for the no-network response code is stored before finishing, so
                    // the caller can read it once this activity closes.
                    SharedPreferenceUtils.setReturnResultOfDeals_Holidays(AppCommonUtils.getNetworkErrorMessage(getContext(),
                            ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), getActivity());
                    getActivity().finish();
                }

            } catch (Exception ex) {
                DebugLog.error(ex.getMessage());
            }
            // Reached for tel: links, non-web schemes, the offline case and any exception.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Checks that the fragment is attached, because getString and getActivity need an
            // attached fragment.
            if (!isDetached() && isAdded()) {
                SharedPreferenceUtils.setReturnResultOfDeals_Holidays(getString(R.string.offline_error_message_text), getActivity());
                getActivity().finish();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // On an SSL error the page is abandoned: the host activity finishes with the same
            // offline message as a load error.
            if (!isDetached() && isAdded()) {
                SharedPreferenceUtils.setReturnResultOfDeals_Holidays(getString(R.string.offline_error_message_text), getActivity());
                getActivity().finish();
            }
        }

    };
    public WebView getWebView() {
        return webView;
    }

    /**
     * onActivityCreated overwrites this reference with the WebView from the layout.
     */
    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    /**
     * Read once in onActivityCreated, so later calls do not reload the page.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
