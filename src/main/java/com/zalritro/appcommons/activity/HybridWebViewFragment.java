/*
 * Hosts a WebView that loads the URL from the fragment arguments after setting cookies from the
 * stored SSO token, and turns in-page link clicks into native navigation. onCreate reads the URL,
 * and onActivityCreated finds the views and calls loadPage. loadPage configures the WebView, a
 * Chrome client that drives the progress bar, and a WebViewClient that matches links by substring.
 * Matched links start screens resolved by class name, start login or eCash flows, open the dialer
 * or finish the host activity. A static helper gates the cab screen on connectivity, Play Services
 * and login.
 */
package com.zalritro.appcommons.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.login.LoginEntryPoint;
import app.logging.DebugLog;

import com.adobe.mobile.Visitor;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.fragments.BaseServiceFragment;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.base.activity.InviteAndEarnActivity;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.appcommons.utils.AppCommonsConstants2;

public class HybridWebViewFragment extends BaseServiceFragment {

    /**
     * These names are resolved with Class.forName when a link is followed. A class absent from the
     * app throws ClassNotFoundException, which the callers catch and log.
     */
    protected static final String INVITE_AND_EARN_ACTIVITY_CLASS = "com.zalritro.base.activity.InviteAndEarnActivity";
    protected static final String HOME_ACTIVITY_CLASS = "com.zalritro.base.activity.HomeActivity";
    protected static final String FLIGHT_BOOKING_ACTIVITY_CLASS = "com.zalritro.flights.activity.FlightBookingActivity";
    protected static final String HOTEL_BOOKING_ACTIVITY_CLASS = "com.zalritro.hotels.activity.HotelBookingActivity";
    protected static final String BOOK_BUS_TICKET_ACTIVITY_CLASS = "com.zalritro.mini.bus.ui.activity.BookBusTicketActivity";
    protected static final String BOOK_TRAIN_TICKET_ACTIVITY_CLASS = "com.zalritro.mini.train.ui.activity.BookTrainTicketActivity";
    protected static final String CAB_HOME_ACTIVITY_CLASS = "com.zalritro.cars.home.activity.CabHomeActivity";
    protected static final String ACTIVITIES_LANDING_PAGE_CLASS = "com.zalritro.activities.landingpage.ActivitiesLandingPage";
    protected static final String KYCC_ACTIVITY_CLASS = "com.zalritro.base.activity.KYCCActivity";
    protected static final String HOLIDAYS_WEBVIEW_ACTIVITY_CLASS = "com.zalritro.base.activity.HolidaysWebviewActivity";

    /**
     * Read from the "url" argument in onCreate. loadPage receives it as a parameter but sets its
     * cookies against this field, and its rewrites change only the parameter.
     */
    String url;
    private WebView webView;
    private CookieManager cookieManager;
    private String ssoToken;
    private String pageTitle;
    private boolean pageLoaded;
    private ProgressBar progressBar;
    private ProgressDialog progressDialog;
    /**
     * Request code used when a page link prompts a guest to log in; onActivityResult acts only on
     * this code.
     */
    public static final int REQUEST_LOGIN = 1001;
    public static final String PAGE_TYPE_KEY = "pageType";

    /**
     * The checks run in order. Without a connection, an error is shown and the method stops.
     * Without Play Services, the install dialog is shown. A guest user is sent to login. Otherwise
     * the cab screen starts with args copied in as extras, and any reflection or start failure is
     * only logged.
     */
    public static void openCabHome(Activity activity, Bundle args) {
        if (!CommonUtils.hasInternetConnection(activity)) {
            CommonUtils.displayErrorMessage(activity, "Please check your internet connection.", false);
            return;
        }
        if (HybridWebViewFragment.isPlayServicesAvailable(activity)) {
            if (SharedPreferenceForLogin.isCurrentUserGuest(YatraToolkitApplication.getAppContext())) {
                LoginNavigator.getInstance("Home Page").startLoginForResult(LoginEntryPoint.SETTINGS_LOGIN,activity);
            } else {
                try {
                    Intent cabActivityIntent = new Intent(activity, Class.forName(CAB_HOME_ACTIVITY_CLASS));
                    if (args != null) {
                        cabActivityIntent.putExtras(args);
                    }
                    activity.startActivity(cabActivityIntent);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        } else {
            HybridWebViewFragment.showPlayServicesDialog(activity);
        }
    }

    public static void showPlayServicesDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Play Services not found");
        builder.setMessage("Please Install Google Play Services");
        // Opens the Play Store app page for Play Services; if no app handles the market scheme,
        // the catch opens the web store page instead.
        builder.setPositiveButton("Get Play Services", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.google.android.gms&hl=en")));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms&hl=en")));
                }
            }
        });
        builder.show();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_web_view, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here because onCreateView returned the inflated layout. Both
        // drawables are tinted, so determinate and indeterminate modes show the same colour.
        progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar);
        progressBar.getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(getActivity(), R.color.buzz_primary),
                        PorterDuff.Mode.SRC_IN);
        progressBar.getProgressDrawable().setColorFilter(
                ContextCompat.getColor(getActivity(), R.color.buzz_primary), PorterDuff.Mode.SRC_IN);
        webView = (WebView) getView().findViewById(R.id.webview);
        // The launching intent's extras go to analytics as a notification click event; getExtras
        // returns null when the intent carries no extras.
        if (getActivity().getIntent() != null) {
            AnalyticsDispatcher
                    .dispatchEventBundle(getActivity().getIntent().getExtras(), "notification_event_click");
        }
        // Loading must wait until now because loadPage uses webView and progressBar, which are
        // found just above.
        loadPage(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_LOGIN counts. finish only schedules the activity to
        // close, so the chatbot start and the login-via-transaction preference write that follow
        // still have an activity.
        if (requestCode == REQUEST_LOGIN && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
            openChatbot();
            AppCommonsSharedPreference.storeLoginViaTransactionFlowSharedPref(getActivity(),true);
        }
    }

    private void loadPage(String url) {

            // Session cookies are dropped first so no earlier session state carries over;
            // persistent cookies are kept.
            cookieManager = CookieManager.getInstance();
            cookieManager.removeSessionCookies(null);
            cookieManager.acceptCookie();

            // The token cookie is scoped to the parent domain with path /, so it is sent to every
            // subdomain. flush writes it and the webview marker cookie to storage before any page
            // is requested.
            ssoToken = "ssoToken=" + SharedPreferenceForLogin
                    .getSSOToken(getActivity()) + "; Domain=.travelsite.example ; Path=/ ;";
            cookieManager.setCookie(this.url, ssoToken);
            cookieManager.setCookie(this.url, "mb-webview=true;");
            cookieManager.flush();

            // Blocks the calling thread for 500 ms before the WebView is configured. An interrupt
            // is only logged, and loading continues.
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                DebugLog.error(e.getMessage());
            }

            webView.getSettings().setDefaultTextEncodingName("utf-8");
            // JavaScript, DOM storage and script-opened windows are enabled for the hosted pages.
            // Wide viewport plus overview mode fits the page width to the screen.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setDomStorageEnabled(true);

            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar reappears when a new load starts after it was hidden. For example,
                    // progress 30 after a finished load makes it visible with value 30, and
                    // reaching 100 hides it again.
                    if (newProgress < 100 && progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    }

                }
            });

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {

                    // Every finished page, including later navigations, sets the host activity
                    // result to 1234 and overwrites any earlier result.
                    pageLoaded = true;
                    getActivity().setResult(1234);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Only the manage-bookings list and holiday booking links are acted on here,
                    // by finishing the host activity. The default implementation called below
                    // passes the URL to the String overload, so the full routing there runs as
                    // well.
                    String pageUrl = request.getUrl().toString();
                    if (pageUrl != null && pageUrl.contains(
                            "https://secure.travelsite.example/pwa/manage-bookings/app/list")) {
                        getActivity().finish();
                    } else if (pageUrl != null && pageUrl.contains("pwa?lob=holiday&page=be&unique=")) {
                        getActivity().finish();
                    }
                    return super.shouldOverrideUrlLoading(view, request);
                }

                @SuppressWarnings("deprecation")
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (CommonUtils.isLogsToBeShown()) {
                        DebugLog.debug("*** Entered Deals shouldOverrideUrlLoading *** with url " + url);
                    }
                    // The native login link is never loaded by the WebView. A login screen opens
                    // only when the current user is a guest.
                    if (!CommonUtils.isNullOrEmpty(url) && url.contains(
                            "https://secure.travelsite.example/social/common/travelsite/nativeLogin.htm")) {
                        promptGuestLogin();
                        return true;
                    }
                    // These checks do not return. After the host activity is finished, the link
                    // still falls through to the routing below.
                    if (url != null && url.contains(
                            "https://secure.travelsite.example/pwa/manage-bookings/app/list")) {
                        getActivity().finish();
                    } else if (url != null && url.contains("pwa?lob=holiday&page=be&unique=")) {
                        getActivity().finish();
                    }


                    // With no connection, the host activity is finished. A tel: link opens the
                    // dialer with the number filled in, or finishes the activity on a device whose
                    // phone type is NONE.
                    if (!CommonUtils.hasInternetConnection(getActivity())) {
                        getActivity().finish();
                    } else if (url.startsWith("tel:")) {

                        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                        if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                            getActivity().finish();
                        } else {
                            Uri uri = Uri.parse(url);
                            Intent callIntent = new Intent(Intent.ACTION_DIAL, uri);
                            startActivity(callIntent);
                        }
                    } else {
                        Intent intent = null;
                        try {
                            // Branches test the lower-cased URL by substring in order, and the
                            // first match wins. "homestays" must come before the broader "home"
                            // test, and a URL like .../home/flightbooking goes to the home screen
                            // because "home" is checked before "flightbooking".
                            if (url.toLowerCase().contains("homestays")) {
                                intent = new Intent(getActivity(),
                                        Class.forName(HOTEL_BOOKING_ACTIVITY_CLASS));
                                intent.putExtra("viaHomeStay", true);
                                // reloadWebView refreshes the current page behind the native
                                // screen that is about to open.
                                reloadWebView();
                            } else if (url.toLowerCase().contains("home")) {
                                intent = new Intent(getActivity(),
                                        Class.forName(HOME_ACTIVITY_CLASS));
                            } else if (url.toLowerCase().contains("flightbooking")) {
                                intent = new Intent(getActivity(),
                                        Class.forName(FLIGHT_BOOKING_ACTIVITY_CLASS));
                                reloadWebView();
                            } else if (url.toLowerCase().contains("hotelbooking")) {
                                intent = new Intent(getActivity(),
                                        Class.forName(HOTEL_BOOKING_ACTIVITY_CLASS));
                                reloadWebView();
                            } else if (url.toLowerCase().contains("bus")) {
                                intent = new Intent(getActivity(),
                                        Class.forName(BOOK_BUS_TICKET_ACTIVITY_CLASS));
                                reloadWebView();
                            }
                            else if (url.toLowerCase().contains("inviteandearn")) {
                                intent = new Intent(getActivity(), InviteAndEarnActivity.class);
                            } else if (url.toLowerCase().contains("myecash")) {
                                // openECash handles the link, and returning true stops the WebView
                                // from loading it.
                                openECash();
                                return true;
                            } else if (url.toLowerCase().contains("cabs")) {
                                intent = new Intent(getActivity(),
                                        Class.forName(CAB_HOME_ACTIVITY_CLASS));
                                reloadWebView();
                            } else if (url.toLowerCase().contains(
                                    "https://secure.travelsite.example/social/common/travelsite/forgotpassword")) {
                                // This branch and the my-account and flight-deals branches below
                                // send the home screen an isFromDeeplinking extra naming the
                                // section, then finish this activity. SINGLE_TOP reuses the home
                                // screen if it is already on top.
                                intent = new Intent(getActivity(),
                                        Class.forName(HOME_ACTIVITY_CLASS));
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("isFromDeeplinking", "forgotPassword");
                                getActivity().finish();
                            } else if (url.toLowerCase()
                                    .contains("https://secure.travelsite.example/myaccount/user/index.html")) {
                                intent = new Intent(getActivity(),
                                        Class.forName(HOME_ACTIVITY_CLASS));
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("isFromDeeplinking", "mybookings");
                                getActivity().finish();
                            } else if (url.toLowerCase()
                                    .contains("http://www.travelsite.example/online/ecash-faq")) {
                                intent = new Intent(getActivity(), WebViewActivity.class);
                                // A non-empty remote config value is used as the URL; an empty one
                                // falls back to the built-in FAQ address with withoutheader=true.
                                String ecashUrl = FirebaseRemoteConfigSingleton.getTag("eCash_url");
                                if (ecashUrl.isEmpty()) {
                                    ecashUrl = "https://www.travelsite.example/online/ecash-faq" + "?withoutheader=true";
                                }
                                intent.putExtra("url", ecashUrl);
                                intent.putExtra("title", "eCash FAQs");
                            } else if (url.toLowerCase().contains(
                                    "https://www.travelsite.example/online/know-your-refund-status")) {
                                intent = new Intent(getActivity(),
                                        Class.forName(KYCC_ACTIVITY_CLASS));
                                intent.putExtra(PAGE_TYPE_KEY, 4);
                            } else if (url.toLowerCase()
                                    .contains("http://www.travelsite.example/offer/dom/listing/domestic-flight-deals")) {
                                intent = new Intent(getActivity(), Class.forName(HOME_ACTIVITY_CLASS));
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("isFromDeeplinking", "offers");
                                getActivity().finish();
                            } else if (url.toLowerCase()
                                    .contains("https://www.travelsite.example/support?section=email")) {
                                intent = new Intent(getActivity(), WebViewActivity.class);
                                // The remote config value is passed as read. Unlike the eCash and
                                // holidays branches, no fallback applies when it is empty.
                                String faqUrl = FirebaseRemoteConfigSingleton.getTag("menu_faq_url");
                                intent.putExtra("url", faqUrl);
                                intent.putExtra("title", "Frequently Asked Questions");
                            } else if (url.toLowerCase()
                                    .contains("https://www.travelsite.example/india-tour-packages")) {
                                intent = new Intent(getActivity(),
                                        Class.forName(HOLIDAYS_WEBVIEW_ACTIVITY_CLASS));
                                String holidaysAEM = FirebaseRemoteConfigSingleton.getTag("holidays_new_url");
                                // An empty remote config value selects the built-in holidays
                                // address; any other value is used as the URL.
                                if (holidaysAEM.equalsIgnoreCase("")) {
                                    intent.putExtra("url",
                                            "https://www.travelsite.example/pwa/holidays" + "?src-travelsiteholidaysandroid");
                                } else {
                                    intent.putExtra("url", holidaysAEM);
                                }
                            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                                return false;
                            }

                            // When the host was launched with a FinishOffer extra, the chosen
                            // screen starts with CLEAR_TOP, so activities above an existing
                            // instance of it are removed.
                            if (intent != null && getActivity().getIntent().getStringExtra("FinishOffer") != null) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                            if (intent != null) {
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            DebugLog.error(e.getMessage());
                        }
                    }
                    return false;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description,
                        String failingUrl) {
                    // The error description from the WebView is shown in a short toast.
                    Toast.makeText(getActivity(), "Oh no! " + description, Toast.LENGTH_SHORT)
                            .show();
                }
            });

            // A postApproval URL gets src=anApp appended with &, as one more query parameter. Blog
            // URLs load unchanged, and all others go through Visitor.appendToURL.
            if (url.contains("postApproval")) {
                url = url.concat("&src=anApp");
            } else if (!url.contains("https://www.travelsiteblog.example")) {
                url = Visitor.appendToURL(url);
            }


            DebugLog.debug("mWebCheckInURL====" + url);
            // The address actually loaded is the rewritten URL passed through
            // AppCommonsConstants2.getPageUrl.
            webView.loadUrl(AppCommonsConstants2.getPageUrl(getActivity(), url));
    }

    public void openECash() {
        // A user whose id is "guest" goes to login with an ACTION extra of ecash as the target.
        // Any other user opens the eCash screen directly.
        if (SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equals("guest")) {
            Intent yatraLoginActivity = new Intent();
            yatraLoginActivity.putExtra("ACTION", "ecash");
            LoginNavigator.getInstance("").startLoginWithTarget(LoginEntryPoint.SETTINGS_LOGIN,getActivity(),yatraLoginActivity);
        } else {
            startActivity(new Intent(getActivity(), ShowECashActivity.class));
        }
    }

    public void openChatbot() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // setFlags replaces any existing flags with SINGLE_TOP, so an existing WebViewActivity on
        // top of the task is reused.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("url", "https://labs.travelsite.example/ui/chatbot?src=Android");
        startActivity(intent);
    }

    public void promptGuestLogin() {
            // Non-guest users get no action here, so the native login link is swallowed without
            // effect for them.
            if (SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equals("guest")) {
               LoginNavigator.getInstance("Home Page").startYatraLoginForResult(getActivity(), REQUEST_LOGIN);
            }
    }

    /**
     * Both service callbacks required by the base class are left empty, so service responses are
     * ignored here.
     */
    @Override
    public void onServiceSuccess(ResponseContainer response, RequestCodes code) {

    }

    @Override
    public void onServiceError(ResponseContainer response, RequestCodes code) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
    }

    @Override
    public void onDestroy() {
        // When the remote flag is "1", the disk cache and history are cleared. Any other value
        // clears only the in-memory cache. In both cases this happens only when the page title is
        // Offers & Discounts.
        if (FirebaseRemoteConfigSingleton.getTag("webviewactivity_clearCache_enabled")
                .equalsIgnoreCase("1")) {
            if (pageTitle != null && pageTitle.equalsIgnoreCase("Offers & Discounts")) {
                webView.clearCache(true);
                webView.clearHistory();
            }
        } else {
            if (pageTitle != null && pageTitle.equalsIgnoreCase("Offers & Discounts")) {
                webView.clearCache(false);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing reports the host activity to analytics as destroyed.
        AnalyticsDispatcher.dispatchActivityDestroyed(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the launching intent has extras, they are passed to analytics; otherwise an
        // activity-stopped event is sent.
        if(getActivity().getIntent().getExtras()!=null)
        {
            AnalyticsDispatcher.dispatchSaveInstance(getActivity().getIntent().getExtras(),getActivity());
        }
        else{
            AnalyticsDispatcher.dispatchActivityStopped(getActivity());
        }
    }

    private void reloadWebView() {
        // Does nothing until onActivityCreated has set webView.
        if (webView != null) {
            webView.reload();
        }
    }

    public static boolean isPlayServicesAvailable(Context context) {
        // Any result other than SUCCESS counts as unavailable, including states where Play
        // Services is installed but needs an update.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        return (resultCode == ConnectionResult.SUCCESS);
    }
}
