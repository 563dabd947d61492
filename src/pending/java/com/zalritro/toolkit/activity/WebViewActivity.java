/*
 * Shows a web page named by the launching intent's "url" extra in a WebView, with the "title"
 * extra as the toolbar header and a tinted progress bar that follows load progress. Before
 * loading, session cookies are removed and, only when the page is http or https on the portal host
 * or one of its subdomains, an SSO token cookie built from the stored auth key is set. Link clicks
 * are routed: http and https links load in the WebView, tel: links open the dialer, and other
 * links are matched by keyword to in-app screens resolved by class name, to the e-cash flow or to
 * the cab home. Static helpers check Google Play Services and open the cab home screen behind
 * connectivity, Play Services and registration checks.
 */
package com.zalritro.toolkit.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.example.javautility.JavaUtilityLogger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.enums.LoginLaunchMode;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.toolkit.R;
import com.zalritro.toolkit.login.launcher.LoginLauncher;
import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;
import com.zalritro.toolkit.services.YatraService;
import com.zalritro.toolkit.utils.CommonUtils;
import com.zalritro.toolkit.utils.RequestBuilder;
import com.zalritro.toolkit.utils.SharedPreferenceUtils;

import java.util.Locale;

public class WebViewActivity extends BaseNavDrawerActivity {

    /**
     * Target screens are held as class-name strings and resolved with Class.forName only when a
     * link is clicked, so no compile-time reference is needed; a name that fails to resolve
     * throws, and the catch blocks below print it and start nothing.
     */
    protected static final String inviteAndEarnActivityName = "com.zalritro.base.activity.InviteAndEarnActivity";
    protected static final String homeActivityName = "com.zalritro.base.activity.HomeActivity";
    protected static final String flightBookingActivityName = "com.zalritro.flights.activity.FlightBookingActivity";
    protected static final String hotelBookingActivityName = "com.zalritro.hotels.activity.HotelBookingActivity";
    protected static final String busBookingActivityName = "com.zalritro.mini.bus.ui.activity.BookBusTicketActivity";
    protected static final String trainBookingActivityName = "com.zalritro.mini.train.ui.activity.BookTrainTicketActivity";
    protected static final String cabHomeActivityName = "com.zalritro.cars.home.activity.CabHomeActivity";

    /**
     * Set from the intent in onCreate; isSsoCookieHost reads this field rather than the parameter
     * of loadUrlWithCookies, and onCreate passes the same value to both.
     */
    String url;
    private WebView webView;
    private ProgressDialog progressDialog;
    private ProgressBar progressBar;
    private CookieSyncManager cookieSyncManager;
    private CookieManager cookieManager;
    private String cookie;
    /**
     * May be null when the extra is absent; onDestroy reads it again to decide whether to clear
     * the cache.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view, false);
        setNavDrawerMode(-1);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        AppCommonUtils.setToolbarHeaderText(this, title);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        // Both the indeterminate and the determinate drawables get the primary color, so the bar
        // looks the same in either mode.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.buzz_primary), PorterDuff.Mode.SRC_IN);
        progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.buzz_primary), PorterDuff.Mode.SRC_IN);

        webView = (WebView) findViewById(R.id.webview);
        // Must run after webView and progressBar are assigned, because it configures and loads the
        // WebView and its progress callback updates the bar.
        loadUrlWithCookies(url);
    }

    /**
     * Both service callbacks have empty bodies, so any response or error delivered to this
     * activity causes no change on screen.
     */
    @Override
    protected void onServiceSuccess(ResponseContainer responseContainer) {
    }

    @Override
    protected void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    /**
     * The steps run in order: reset and set cookies, sync them, pause, configure settings and
     * clients, start the load, then set the cache mode.
     */
    private void loadUrlWithCookies(String url) {

        cookieSyncManager = CookieSyncManager.createInstance(this);
        cookieManager = CookieManager.getInstance();
        // Clears cookies that have no expiry, so the page starts without session cookies left over
        // from earlier loads.
        cookieManager.removeSessionCookie();
        if (isSsoCookieHost(this.url)) {
            // The cookie value is the stored auth key under the name ssoToken. The leading dot in
            // Domain covers the host and its subdomains, which matches the suffix test in
            // isSsoCookieHost.
            cookie = "ssoToken=" + SharedPreferenceForPayment.getAuthCredentials(this, "authKey") + "; Domain=.travel-portal.example ; Path=/ ;";
            cookieManager.setCookie(this.url, cookie);
        }
        // Pushes the cookie into persistent storage before the page requests go out.
        cookieSyncManager.sync();

        try {
            // Blocks the calling thread for 500 ms after the sync; if interrupted, the stack trace
            // is printed and the load goes ahead anyway.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


        webView.getSettings().setDefaultTextEncodingName("utf-8");

        webView.getSettings().setJavaScriptEnabled(true);
        // Overview mode with a wide viewport scales the page to fit the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient() {
            // Shows the bar whenever progress is below 100 and the bar is hidden, and hides it at
            // 100. For example, 30 makes it visible at 30, and 100 sets 100 and then hides it.
            public void onProgressChanged(WebView view, int progress) {
                if (progress < 100 && progressBar.getVisibility() == ProgressBar.GONE) {
                    progressBar.setVisibility(ProgressBar.VISIBLE);
                }
                progressBar.setProgress(progress);
                if (progress == 100) {
                    progressBar.setVisibility(ProgressBar.GONE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows a short toast with the WebView's error description after the "Oh no! "
                // prefix; the page itself is left as it is.
                Toast.makeText(WebViewActivity.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = null;

                if (CommonUtils.isLogsToBeShown()) {
                    JavaUtilityLogger.log("*** Entered Deals shouldOverrideUrlLoading *** with url " + url);
                }

                // With no connection the activity finishes and the click is consumed.
                if (!CommonUtils.hasInternetConnection(WebViewActivity.this)) {
                    finish();
                } else if (url.startsWith("tel:")) {
                    TelephonyManager tm = (TelephonyManager) WebViewActivity.this.getSystemService(Context.TELEPHONY_SERVICE);

                    // PHONE_TYPE_NONE means the device has no telephony radio, so the activity
                    // finishes instead of dialing. ACTION_DIAL only fills in the dialer and never
                    // places the call.
                    if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                        finish();
                    } else {
                        Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        startActivity(intent1);
                    }
                } else {
                    // The prefix test is case-sensitive, so a link such as "HTTP:..." falls
                    // through to keyword matching.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        return false;
                    } else {
                        try {
                            // The first match wins, and each test looks for a substring anywhere
                            // in the lowercased URL. For example, a link containing both "home"
                            // and "flightbooking" opens the home screen.
                            if (url != null && url.toLowerCase().contains("home")) {
                                intent = new Intent(WebViewActivity.this, Class.forName(homeActivityName));
                            } else if (url != null && url.toLowerCase().contains("flightbooking")) {
                                intent = new Intent(WebViewActivity.this, Class.forName(flightBookingActivityName));
                            } else if (url != null && url.toLowerCase().contains("hotelbooking")) {
                                intent = new Intent(WebViewActivity.this, Class.forName(hotelBookingActivityName));
                            } else if (url != null && url.toLowerCase().contains("bus")) {
                                intent = new Intent(WebViewActivity.this, Class.forName(busBookingActivityName));
                            } else if (url != null && url.toLowerCase().contains("trainspnr")) {
                                intent = new Intent(WebViewActivity.this, Class.forName(trainBookingActivityName));
                            } else if (url != null && url.toLowerCase().contains("inviteandearn")) {
                                intent = new Intent(WebViewActivity.this, Class.forName(inviteAndEarnActivityName));
                            } else if (url != null && url.toLowerCase().contains("myecash")) {
                                // The e-cash and cab branches return at once, so they skip the
                                // FinishOffer flag and the startActivity call below.
                                openEcashPage();
                                return true;
                            } else if (url != null && url.toLowerCase().contains("cabs")) {
                                openCabHome(WebViewActivity.this, null);
                                return true;
                            }
                            // When this activity was started with a "FinishOffer" extra, CLEAR_TOP
                            // makes an existing instance of the target come forward and closes the
                            // activities above it.
                            if (getIntent().getStringExtra("FinishOffer") != null) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                            // If no keyword matched, intent stays null and nothing starts, but the
                            // method still returns true, so the WebView does not load the link
                            // either.
                            if (intent != null) {
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                return true;
            }
        });
        webView.loadUrl(url);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it has expired and goes to the
            // network only when there is no cached copy. It is set after loadUrl has been called.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

    }

    /**
     * Returns true only when the scheme is http or https and the host equals the portal domain or
     * ends with a dot plus that domain. Both parts are lowercased with Locale.US, so case does not
     * matter. Null, relative or other-scheme URLs return false. A host that has extra text
     * directly in front of the domain, with no dot, fails both tests.
     */
    private static boolean isSsoCookieHost(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri uri = Uri.parse(pageUrl);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        scheme = scheme.toLowerCase(Locale.US);
        if (!scheme.equals("http") && !scheme.equals("https")) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        return host.equals("travel-portal.example") || host.endsWith(".travel-portal.example");
    }

    /**
     * A user whose id is "guest" is sent to the login flow with a self intent carrying
     * ACTION=ecash. Other users trigger an e-cash detail request tagged REQUEST_GET_ECASH, built
     * from their email and the stored auth key.
     */
    public void openEcashPage() {
        if (AppCommonsSharedPreference.getCurrentUser(this).getUserId().equals("guest")) {
            Intent selfIntent = new Intent();
            selfIntent.putExtra("ACTION", "ecash");
            LoginLauncher.newInstance("").launchWithIntent(LoginLaunchMode.SETTINGS_LOGIN, this, selfIntent);
        } else {
            YatraService.getEcashDetails(RequestBuilder.buildeCashDetailRequest(WebViewActivity.this, AppCommonsSharedPreference.getCurrentUser(WebViewActivity.this).getEmailId(), SharedPreferenceForPayment.getAuthCredentials(this, "authKey")), RequestCodes.REQUEST_GET_ECASH, this, WebViewActivity.this, getResources().getString(R.string.ecash_get_detail));
        }
    }

    @Override
    protected void onDestroy() {
        // Only the page titled "Offers & Discounts" (any case) clears its cache on exit.
        // clearCache(true) clears the RAM cache and the disk files.
        if (title != null && title.equalsIgnoreCase("Offers & Discounts")) {
            webView.clearCache(true);
        }
        super.onDestroy();
    }

    /**
     * Only ConnectionResult.SUCCESS counts as available; every other status returns false.
     */
    public static boolean isPlayServicesAvailable(Context context) {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * The dialog has a single button. It first tries the store app's market URI and, if no
     * activity can handle that (ActivityNotFoundException), opens the store's web page instead.
     */
    public static void showPlayServicesDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Play Services not found");
        builder.setMessage("Please Install Google Play Services");
        builder.setPositiveButton("Get Play Services",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            context.startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.google.android.gms&hl=en")));
                        } catch (ActivityNotFoundException e) {
                            context.startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms&hl=en")));
                        }
                    }
                });
        builder.show();
    }

    /**
     * Checks run in order: with no connection an error message is shown, without Play Services the
     * install dialog appears, an unregistered user gets the login screen, and everyone else gets
     * the cab home screen. A null bundle adds no extras.
     */
    public static void openCabHome(Activity activity, Bundle bundle) {
        if (!CommonUtils.hasInternetConnection(activity)) {
            CommonUtils.displayErrorMessage(activity, "Please check your internet connection.", false);
        } else {
            if (isPlayServicesAvailable(activity)) {
                if (SharedPreferenceUtils.isUserNotRegistered()) {
                    LoginLauncher.newInstance("Home Page").launch(LoginLaunchMode.SETTINGS_LOGIN, activity);
                } else {
                    try {
                        Intent intent = new Intent(activity, Class.forName(cabHomeActivityName));
                        if (bundle != null) {
                            intent.putExtras(bundle);
                        }
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                showPlayServicesDialog(activity);
            }
        }
    }

}
