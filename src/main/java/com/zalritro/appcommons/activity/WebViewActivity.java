/*
 * Shows a web page inside the app and turns some of the page's links into native screens. onCreate
 * takes "deeplinkUrl" (or, when that is empty, "url") and an optional "title" from the launching
 * intent, builds the toolbar and progress bar, then calls setupWebView. setupWebView seeds
 * cookies, configures the WebView and its clients, and either loads the page or hands it to a
 * Custom Tab, depending on a remote-config flag. The WebViewClient checks each URL the page
 * requests by substring and may open a native activity, dial a number, start login or finish this
 * screen. A login started from the page returns through onActivityResult with REQUEST_LOGIN, and
 * leaving the screen sets result code 1234.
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
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.logging.DebugLog;
import app.login.LoginEntryPoint;
import com.adobe.mobile.Visitor;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.activity.InviteAndEarnActivity;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.appcommons.utils.AppCommonsConstants2;

/**
 * The network callbacks below are empty, so any service response delivered to this screen is
 * ignored.
 */
public class WebViewActivity extends BaseDrawerActivity {

    private WebView webView;
    private CookieManager cookieManager;
    private ProgressDialog progressDialog;
    /**
     * Package-private and set only in onCreate; setupWebView sets its cookies on this value, not
     * on the rewritten URL it finally loads.
     */
    String url;
    private String title;

    public static final String KEY_PAGE_TYPE = "pageType";
    /**
     * Becomes true in onPageFinished and is never reset, so it stays true after the first page
     * finishes.
     */
    private boolean pageFinished;

    private ProgressBar progressBar;
    /**
     * Request code passed by startLoginIfGuest and matched in onActivityResult to tell a finished
     * login apart from other results.
     */
    public static final int REQUEST_LOGIN = 1001;
    /**
     * Hidden in onCreate and made visible only when showFragment puts a fragment into it.
     */
    private FrameLayout frameLayout;
    /**
     * Remote-config key read in setupWebView; any value other than "0" (case-insensitive) sends
     * the page to a Custom Tab instead of this WebView.
     */
    private static final String KEY_IS_OPEN_CUSTOM_TAB = "isOpenCustomTab";
    /**
     * Makes the container visible before the transaction, because onCreate leaves it GONE; replace
     * removes any fragment already in the container.
     */
    private void showFragment(Fragment fragment) {
        frameLayout.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout_id, fragment).commit();
    }

    /**
     * Target screens are named as strings and resolved with Class.forName at run time, so this
     * module has no compile-time link to them; a class that can't be found throws, and the callers
     * catch that, log it and open nothing.
     */
    protected static final String ACTIVITIES_LANDING_PAGE_CLASS ="com.zalritro.activities.landingpage.ActivitiesLandingPage";

    /**
     * The three home constants hold the same class name; the URL router uses HOME_ACTIVITY_CLASS
     * for plain home links and the DEEPLINK one for links that carry an "isFromDeeplinking" extra.
     */
    protected static final String HOME_ACTIVITY_CLASS = "com.zalritro.base.activity.HomeActivity";
    protected static final String HOME_ACTIVITY_DEEPLINK_CLASS = "com.zalritro.base.activity.HomeActivity";
    protected static final String HOME_ACTIVITY_FALLBACK_CLASS = "com.zalritro.base.activity.HomeActivity";
    protected static final String FLIGHT_BOOKING_ACTIVITY_CLASS = "com.zalritro.flights.activity.FlightBookingActivity";
    protected static final String TRAIN_BOOKING_ACTIVITY_CLASS = "com.zalritro.mini.train.ui.activity.BookTrainTicketActivity";
    protected static final String INVITE_AND_EARN_ACTIVITY_CLASS = "com.zalritro.base.activity.InviteAndEarnActivity";
    protected static final String MODULES_ACTIVITY_CLASS = "com.zalritro.base.activity.ModulesActivity";

    protected static final String CAB_HOME_ACTIVITY_CLASS="com.zalritro.cars.home.activity.CabHomeActivity";
    protected static final String KYCC_ACTIVITY_CLASS= "com.zalritro.base.activity.KYCCActivity";
    protected static final String HOLIDAYS_WEBVIEW_ACTIVITY_CLASS= "com.zalritro.base.activity.HolidaysWebviewActivity";

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes rc) {

    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes rc) {

    }

    /**
     * Checks run in a fixed order: no connection shows an error and stops; Play Services missing
     * shows the install dialog; a guest user is sent to login; only a signed-in user reaches the
     * cab screen. After login this method does not open the cab screen itself.
     */
    public static void openCabHome(Activity context, Bundle extra) {
        if(!CommonUtils.hasInternetConnection(context)){
            CommonUtils.displayErrorMessage(context, "Please check your internet connection.", false);
            return;
        }
        if (isPlayServicesAvailable(context)){
            if (SharedPreferenceForLogin.isCurrentUserGuest(YatraToolkitApplication.getAppContext())) {
                LoginNavigator.getInstance("Home Page").startLoginForResult(LoginEntryPoint.SETTINGS_LOGIN, context);

            } else {
                try {
                    Intent intent = new Intent(context, Class.forName(CAB_HOME_ACTIVITY_CLASS));
                    // Extras are copied only when given, so a null bundle simply opens the screen
                    // without extras.
                    if(extra != null) {
                        intent.putExtras(extra);
                    }
                    context.startActivity(intent);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        } else {
            showPlayServicesMissingDialog(context);
        }
    }


    /**
     * The dialog has a single positive button and no negative one.
     */
    public static void showPlayServicesMissingDialog(final Context ctx) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle("Play Services not found");
        builder.setMessage("Please Install Google Play Services");
        builder.setPositiveButton("Get Play Services", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The store-app link is tried first; if no installed app handles the market
                // scheme, ActivityNotFoundException switches to the web store page.
                try {
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms&hl=en")));
                } catch (ActivityNotFoundException e) {
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms&hl=en")));
                }
            }
        });
        builder.show();
    }

    /**
     * True only for ConnectionResult.SUCCESS; any other status, including ones an update could
     * fix, counts as unavailable.
     */
    public static boolean isPlayServicesAvailable(Context ctx){
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(ctx) == ConnectionResult.SUCCESS) {
            return true;
        } else{
            return false;
        }
    }

    /**
     * Null-guarded because webView is assigned only in onCreate; the URL router calls this just
     * before it starts another screen.
     */
    private void reloadWebView() {
            if (webView != null)
                webView.reload();
            }

    /**
     * Built in setupWebView from the stored SSO token and set only for portal hosts.
     */
    private String ssoCookie;

    /**
     * Matches the bare portal host or any subdomain of it. For example, host
     * "m.travelportal.example" ends with ".travelportal.example" and returns true, while
     * "notravelportal.example" matches neither test and returns false. A null URL, or one with no
     * host such as a tel: link, returns false.
     */
    private static boolean isPortalUrl(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        // The host is lower-cased before comparing, so a mixed-case host still matches.
        String host = Uri.parse(pageUrl).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        return host.equals("travelportal.example") || host.endsWith(".travelportal.example");
    }

    /**
     * Session cookies are removed first so cookies from an earlier session are not sent. The token
     * cookie goes only to portal URLs, while the "mb-webview=true" marker is set for any URL.
     * flush then writes the cookies to storage before the page loads.
     */
    private void setupWebView(String url) {
        cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.acceptCookie();

        String sToken = SharedPreferenceForLogin.getSSOToken(this);
        ssoCookie = "ssoToken=" + sToken + "; Domain=.travelportal.example ; Path=/ ;";
        if (cookieManager != null) {
            if (isPortalUrl(this.url)) {
                cookieManager.setCookie(this.url, ssoCookie);
            }
            cookieManager.setCookie(this.url, "mb-webview=true;");
        }
        cookieManager.flush();

        // Blocks the calling thread, which is the UI thread when called from onCreate, for 500 ms
        // between the cookie flush and the WebView setup.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            DebugLog.error(e.getMessage());
        }

        // JavaScript and DOM storage are on, and wide-viewport plus overview mode fit wide pages
        // to the screen width.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setDomStorageEnabled(true);
        // The bar reappears whenever a load is below 100 while the bar is hidden, and hides at
        // 100. Example: progress 30 makes it visible and sets 30; progress 100 sets 100 and then
        // hides it.
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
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

            // Sets result 1234 as soon as any page finishes, the same code that onBackPressed and
            // onKeyDown set.
            public void onPageFinished(WebView view, String url) {
                pageFinished = true;
                setResult(1234);
            }

            // This tests the requested URL. It may finish the activity, and it always lets the
            // WebView load the request.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A request with no URL gives null, so each check below tests for null before
                // calling contains.
                String requestUrl = request.getUrl() != null ? request.getUrl().toString() : null;

                if (requestUrl!=null && requestUrl.contains("https://secure.travelportal.example/pwa/manage-bookings/app/list")) {
                    finish();
                } else if (requestUrl!=null && requestUrl.contains("pwa?lob=holiday&page=be&unique=")) {
                    finish();
                } else if(requestUrl!=null && requestUrl.contains("https://www.travelportal.example/?back=metro")){
                    finish();
                }

                // The value from super is returned even after finish(), so the WebView is not
                // stopped from loading the request.
                return super.shouldOverrideUrlLoading(view, request);
            }

            // This String version adds the native-login check first; it returns true so the
            // WebView does not load the login page. The three finish() checks that follow do not
            // return, so the URL still goes through the checks below.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(CommonUtils.isLogsToBeShown())
                    DebugLog.debug("*** Entered Deals shouldOverrideUrlLoading *** with url " + url);

                if(!CommonUtils.isNullOrEmpty(url) &&
                        url.contains("https://secure.travelportal.example/social/common/portal/nativeLogin.htm")) {
                    startLoginIfGuest();
                    return true;
                }
                else if (url != null && url.contains("https://secure.travelportal.example/pwa/manage-bookings/app/list")) {
                    finish();
                } else if (url != null && url.contains("pwa?lob=holiday&page=be&unique=")) {
                    finish();
                } else if (url != null && url.contains("https://www.travelportal.example/?back=metro")) {
                    finish();
                }

                // With no connection the screen closes whatever the URL was.
                if (!CommonUtils.hasInternetConnection(WebViewActivity.this)) {
                    WebViewActivity.this.finish();
                } else {
                    // A tel: link on a device with no phone radio closes the screen. Otherwise
                    // ACTION_DIAL opens the dialer with the number filled in, which needs no call
                    // permission.
                    if(url.startsWith("tel:")) {
                        final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

                        if(tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                            WebViewActivity.this.finish();
                        } else {
                            Uri uri = Uri.parse(url);
                            Intent i = new Intent(Intent.ACTION_DIAL, uri);
                            startActivity(i);
                        }
                    } else {
                        // Branches are tested in order on the lower-cased URL, and the first match
                        // wins. "homestays" must come before "home" because it contains "home", so
                        // any other URL that contains "home" anywhere opens the home screen before
                        // the flights, hotels or bus checks are reached.
                        try {
                            Intent intent = null;

                            // Each line-of-business branch saves the short code exactly as written
                            // ("vill", "fli", "hot", "bus") through setViaWebViewActivityLobType
                            // before its screen opens.
                            if (url.toLowerCase().contains("homestays")) {
                                intent = new Intent(WebViewActivity.this,Class.forName(MODULES_ACTIVITY_CLASS));
                                intent.putExtra("fragment", "villa");
                                SharedPreferenceUtils.setViaWebViewActivityLobType("vill",WebViewActivity.this);
                                intent.putExtra("viaHomeStay",true);
                                reloadWebView();
                            } else if(url.toLowerCase().contains("home")) {
                                intent = new Intent(WebViewActivity.this, Class.forName(HOME_ACTIVITY_CLASS));
                            } else if (url.toLowerCase().contains("flightbooking") || url.toLowerCase().contains("flights")) {
                                intent = new Intent(WebViewActivity.this, Class.forName(FLIGHT_BOOKING_ACTIVITY_CLASS));
                                SharedPreferenceUtils.setViaWebViewActivityLobType("fli",WebViewActivity.this);
                                reloadWebView();
                            } else if (url.toLowerCase().contains("hotelbooking") || url.toLowerCase().contains("hotels")) {
                                intent = new Intent(WebViewActivity.this, Class.forName(MODULES_ACTIVITY_CLASS));
                                intent.putExtra("fragment", "hotel");
                                SharedPreferenceUtils.setViaWebViewActivityLobType("hot",WebViewActivity.this);
                                reloadWebView();
                            } else if (url.toLowerCase().contains("bus") || url.toLowerCase().contains("buses")) {
                                intent = new Intent(WebViewActivity.this, Class.forName(MODULES_ACTIVITY_CLASS));
                                intent.putExtra("fragment", "bus");
                                SharedPreferenceUtils.setViaWebViewActivityLobType("bus",WebViewActivity.this);
                                reloadWebView();
                            } else if (url.toLowerCase().contains("inviteandearn")) {
                                intent = new Intent(WebViewActivity.this, InviteAndEarnActivity.class);
                            } else if(url.toLowerCase().contains("myecash")) {

                                // eCash is opened directly, and returning true keeps the WebView
                                // from loading the link, so this screen stays open.
                                openECash();

                                return true;
                            }
                            else if(url.toLowerCase().contains("cabs"))
                            {
                                intent= new Intent(WebViewActivity.this,Class.forName(CAB_HOME_ACTIVITY_CLASS));
                                reloadWebView();
                            } else if(url.toLowerCase().contains("https://secure.travelportal.example/social/common/portal/forgotpassword")){
                                // Deep-link branches reuse a top-of-stack home screen (SINGLE_TOP)
                                // and tell it, through "isFromDeeplinking", which section to show.
                                intent= new Intent(WebViewActivity.this,Class.forName(HOME_ACTIVITY_DEEPLINK_CLASS));
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("isFromDeeplinking", "forgotPassword");
                                finish();
                            } else if(url.toLowerCase().contains("https://secure.travelportal.example/myaccount/user/index.html")){
                                intent= new Intent(WebViewActivity.this,Class.forName(HOME_ACTIVITY_DEEPLINK_CLASS));
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("isFromDeeplinking", "mybookings");
                                finish();
                            } else if(url.toLowerCase().contains("http://www.travelportal.example/online/ecash-faq")){
                                intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                                // The remote-config URL is used when set; an empty value falls
                                // back to the built-in FAQ address.
                                String URL_ECASH_FAQ = FirebaseRemoteConfigSingleton.getTag("eCash_url");
                                if(URL_ECASH_FAQ.isEmpty())
                                    URL_ECASH_FAQ="https://www.travelportal.example/online/ecash-faq?withoutheader=true";
                                intent.putExtra("url",URL_ECASH_FAQ);
                                intent.putExtra("title", "eCash FAQs");
                            }else if(url.toLowerCase().contains("https://www.travelportal.example/online/know-your-refund-status")){
                                intent=new Intent(WebViewActivity.this,Class.forName(KYCC_ACTIVITY_CLASS));
                                intent.putExtra(KEY_PAGE_TYPE,4);
                            } else if(url.toLowerCase().contains("http://www.travelportal.example/offer/dom/listing/domestic-flight-deals")){
                                intent= new Intent(WebViewActivity.this,Class.forName(HOME_ACTIVITY_DEEPLINK_CLASS));
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("isFromDeeplinking", "offers");
                                finish();
                            } else if(url.toLowerCase().contains("https://www.travelportal.example/support?section=email")){
                                intent = new Intent(WebViewActivity.this, WebViewActivity.class);
                                // Unlike the eCash FAQ and holidays branches, the remote-config
                                // value is passed on as is, with no fallback.
                                intent.putExtra("url",FirebaseRemoteConfigSingleton.getTag("menu_faq_url"));
                                intent.putExtra("title", "Frequently Asked Questions");
                            } else if(url.toLowerCase().contains("https://www.travelportal.example/india-tour-packages")) {
                                intent = new Intent(WebViewActivity.this, Class.forName(HOLIDAYS_WEBVIEW_ACTIVITY_CLASS));
                                String holidayNewURL = FirebaseRemoteConfigSingleton.getTag("holidays_new_url");
                                // Same pattern: an empty remote-config value is replaced by the
                                // built-in holidays address.
                                if(holidayNewURL.equalsIgnoreCase(""))
                                    holidayNewURL = "https://www.travelportal.example/pwa/holidays?src-portalholidaysandroid";
                                intent.putExtra("url", holidayNewURL);
                            } else {
                                // Web links with no native target return false, so the WebView
                                // loads them in place. Other schemes fall through with intent
                                // null: nothing starts and the method returns false at the end.
                                if (url.startsWith("http:") || url.startsWith("https:")) {
                                    return false;
                                }
                            }

                            // The "FinishOffer" extra of the intent that opened this screen adds
                            // CLEAR_TOP to the outgoing intent.
                            String previousIntentExtras = getIntent() != null ? getIntent().getStringExtra("FinishOffer") : null;
                            if (previousIntentExtras != null && intent != null) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //Flag To Finish All activities after this
                            }

                            // Each native target starts with CLEAR_TOP, which finishes the
                            // activities above an existing instance of that target, and then this
                            // screen closes.
                            if (intent != null) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //Flag To Finish All activities after this
                                startActivity(intent);
                                finish();
                            }
                        } catch (Exception e) {
                            DebugLog.error(e.getMessage());
                        }
                    }
                }
                return false;
            }

            // Load errors only show a short toast with the error text; the screen stays open.
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Toast.makeText(WebViewActivity.this, "Oh no! " + description,
                        Toast.LENGTH_SHORT).show();
            }
        });

        // Approval URLs get "&src=anApp" appended with an ampersand, so they are expected to
        // already carry a query string. Any other URL except blog URLs goes through
        // Visitor.appendToURL; blog URLs are left unchanged.
        if(url.contains("postApproval"))
        {
            url=url.concat("&src=anApp");
        }
        else if(!url.contains("https://www.travelblog.example")){
             url = Visitor.appendToURL(url);
        }
        DebugLog.debug("mWebCheckInURL===="+url);

        // In the Custom Tab case the activity is finished before the tab opens, so the tab does
        // not return to this screen. Both cases pass the URL through
        // AppCommonsConstants2.getPageUrl first.
        String tag = FirebaseRemoteConfigSingleton.getTag(
                KEY_IS_OPEN_CUSTOM_TAB);
        if (!tag.equalsIgnoreCase("0")) {
            finish();
            openInCustomTab(this, AppCommonsConstants2.getPageUrl(this, url));
        } else {
            webView.loadUrl(AppCommonsConstants2.getPageUrl(this, url));
        }
    }

    /**
     * Reacts only to a successful login started with REQUEST_LOGIN. It finishes, opens the chatbot
     * page (which calls finish again) and stores the login-via-transaction-flow flag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_LOGIN
                && resultCode == Activity.RESULT_OK) {
            finish();
            openChatbot();
            AppCommonsSharedPreference.storeLoginViaTransactionFlowSharedPref(this,true);
        }
    }

    @Override
    public void onBackPressed() {
        // Result 1234 is set before super finishes the activity, so the caller sees it.
        setResult(1234);
        super.onBackPressed();
    }

    /**
     * The order matters: views must be found before setupWebView, because it uses webView and
     * progressBar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view, false);
        setNavDrawerMode(-1);

        if(getIntent()!=null) {
            // A non-empty "deeplinkUrl" wins over "url".
            if(!TextUtils.isEmpty(getIntent().getStringExtra("deeplinkUrl"))){
                url = getIntent().getStringExtra("deeplinkUrl");
            } else {
                url = getIntent().getStringExtra("url");
            }
            title = getIntent().getStringExtra("title");

        }
        // A title gets a custom toolbar header; without one the action bar is hidden completely.
        if(title != null) {
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
            AppCommonUtils.setToolbarHeaderText(this,title);
        } else {
            getSupportActionBar().hide();
        }

        frameLayout = (FrameLayout) findViewById(R.id.frame_layout_id);
        frameLayout.setVisibility(View.GONE);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // Both the indeterminate and the determinate drawables are tinted, so the bar has the same
        // color in either mode.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.buzz_primary),
                PorterDuff.Mode.SRC_IN);
        progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.buzz_primary),
                PorterDuff.Mode.SRC_IN);
        webView = (WebView) findViewById(R.id.webview);

        // All launch extras go to the analytics dispatcher under the "notification_event_click"
        // event.
        if(getIntent() != null)
            AnalyticsDispatcher.dispatchEventBundle(getIntent().getExtras(),"notification_event_click");

        setupWebView(url);
    }

    /**
     * Only affects screens titled "Offers & Discounts". With the remote flag "1", the disk cache
     * and history are cleared too; otherwise clearCache(false) drops only the in-memory cache.
     * Both paths stop any load before super.onDestroy.
     */
    @Override
    protected void onDestroy() {

        String tag= FirebaseRemoteConfigSingleton.getTag("webviewactivity_clearCache_enabled");

        if (tag.equalsIgnoreCase("1") && title != null && title.equalsIgnoreCase("Offers & Discounts")) {
            if (webView != null) {
                webView.clearCache(true);
                webView.clearHistory();
                webView.stopLoading();
            }
        } else if (title != null && title.equalsIgnoreCase("Offers & Discounts")) {
            if (webView != null) {
                webView.clearCache(false);
                webView.stopLoading();
            }
        }
        super.onDestroy();
    }

    /**
     * Back goes through the WebView history first. When there is no history left, it sets result
     * 1234 and finishes. Returning true consumes the key, and all other keys go to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK: {
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        setResult(1234);
                        finish();
                    }
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tells the analytics dispatcher each time the screen is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    /**
     * With launch extras, they are sent to analytics through dispatchSaveInstance; without them,
     * dispatchActivityStopped is called instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(getIntent() != null && getIntent().getExtras()!=null)
            AnalyticsDispatcher.dispatchSaveInstance(getIntent().getExtras(),this);
        else
            AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    /**
     * A user whose id is "guest" is sent to login with a target intent whose ACTION extra is
     * "ecash"; any other user goes straight to the eCash screen.
     */
    public void openECash(){
        if (SharedPreferenceForLogin.getCurrentUser(this).getUserId().equals("guest")) {
            Intent intent = new Intent();
            intent.putExtra("ACTION", "ecash");
            LoginNavigator.getInstance("").startLoginWithTarget(LoginEntryPoint.SETTINGS_LOGIN,this, intent);
        } else {
            startActivity(new Intent(this, ShowECashActivity.class));
        }
    }

    /**
     * Opens the chatbot in a new instance of this activity and closes the current one. setFlags
     * replaces every earlier flag with SINGLE_TOP.
     */
    public void openChatbot(){
        Intent intent = new Intent(WebViewActivity.this, WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("url", "https://labs.travelportal.example/ui/chatbot?src=Android");
        startActivity(intent);
        finish();
    }

    /**
     * Opens the URL with a toolbar in the primary color, the page title shown and sharing turned
     * off. Any exception, such as no app able to open the tab, is printed and dropped, so the user
     * sees nothing; when setupWebView calls this, the activity is already finished.
     */
    public void openInCustomTab(Context context, String url) {

        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_LIGHT, new CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .build());
            builder.setShowTitle(true);
            builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(context, Uri.parse(url));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Only a user whose id is "guest" is sent to login; for anyone else nothing happens, and
     * because the router returned true the login page is not loaded. The result comes back through
     * onActivityResult with REQUEST_LOGIN.
     */
    public void startLoginIfGuest() {
        if (SharedPreferenceForLogin.getCurrentUser(this).getUserId().equals("guest")) {
            LoginNavigator.getInstance("Home Page").startYatraLoginForResult(this, REQUEST_LOGIN);
        }
    }
}
