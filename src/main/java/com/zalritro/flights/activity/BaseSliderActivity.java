/*
 * Base activity for the flight screens: it installs the content frame and a custom action bar,
 * moves the user between the search, results, review, passenger and payment screens, and runs the
 * booking session timer. When the timer runs out, onTimeOut shows an alert whose button
 * re-requests the fare with REQUEST_CODE_BASE_ONE. onServiceSuccess then stores the new pricing
 * and partial-payment data and restarts the timer; on no seats it queues a redirect that
 * dismissError launches once the message slides away. Screens share state through preference flags
 * such as is_session_running and is_price_updated and through per-screen nav-button states.
 */
package com.zalritro.flights.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.logging.DebugLog;
import appconfig.ClientInfo;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.zalritro.appcommons.activity.SocialSliderActivity;
import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.appcommons.domains.FlightDomainType;
import com.zalritro.appcommons.fragments.NavigationFragment;
import com.zalritro.appcommons.fragments.NavigationFragment.OnNavButtonClickListener;
import com.zalritro.appcommons.interfaces.OnMessageDismissedListener;
import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.utils.SliderPosition;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightReviewResponse;
import com.zalritro.flights.domains.FlightReviewResponseContainer;
import com.zalritro.flights.interfaces.OnSessionTimerUpdateListener;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.flights.utils.YatraFlightsLogger;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.interfaces.onBackPressedListener;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.wearappcommon.domain.FlightLegInfo;

import java.util.HashMap;
import java.util.List;

/**
 * The Class BaseSliderActivity
 */
@SuppressLint("InflateParams")
@SuppressWarnings("unused")
public abstract class BaseSliderActivity extends SocialSliderActivity implements OnNavButtonClickListener, OnSessionTimerUpdateListener {

    /**
     * goToHome loads this class by name, so it is resolved at run time rather than referenced as a
     * type.
     */
    protected final static String HOME_ACTIVITY_CLASS = "com.zalritro.base.activity.HomeActivity";
    public boolean sessionExpired;
    public long sessionTimeMillis;
    /**
     * Read by updateFragmentText, configureFragmentNavigation and onKeyUp; subclasses assign it.
     */
    protected Fragment currentFragment;
    protected Fragment secondaryFragment;
    /**
     * Static, so every activity built on this class shares one ORMLite helper; getHelper creates
     * it lazily and onStop releases it and clears the field.
     */
    protected static ORMDatabaseHelper databaseHelper = null;
    /**
     * One-shot callback run when an error message finishes its slide-out in dismissError, then
     * cleared, so a later dismissal does not fire it again.
     */
    protected OnMessageDismissedListener dismissListener;
    /**
     * Reused for every navigation event; onNavButtonClick clears it first so keys from an earlier
     * event do not leak into the next dispatch.
     */
    HashMap<String, Object> analyticsParams = new HashMap<>();
    private SliderPosition menuPosition;
    private OnNavButtonClickListener navigationListener;
    private onBackPressedListener backPressedListener;
    private View errorView;
    private TextView sessionTimerView;

    /**
     * Runs when the user accepts the session-expired alert from onTimeOut: it re-prices the last
     * selection with a POST tagged REQUEST_CODE_BASE_ONE, passing this activity as the callback,
     * so the answer arrives in onServiceSuccess or onServiceError under that code.
     */
    DialogInterface.OnClickListener sessionTimeoutListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Request request = new Request();
            request.setRequestParams(FlightSharedPreferenceUtils.getFlightRecentSelectionParams(BaseSliderActivity.this));
            request.setRequestMethod(RequestMethod.POST);
            FlightService.getFlightPrice(request, RequestCodes.REQUEST_CODE_BASE_ONE, BaseSliderActivity.this, BaseSliderActivity.this, true, ClientInfo.getClientInfo());
            // Marks the session as stopped until a successful re-price calls startSessionTimer
            // again.
            SharedPreferenceForPayment.storeMiscellaneousData("is_session_running", false, BaseSliderActivity.this);
        }
    };
    /**
     * Screen to open after a no-seats message is dismissed; set in onServiceSuccess and started by
     * messageDismissedListener.
     */
    private Intent pendingIntent;
    /**
     * Used when a BLOCKED response carries the action "upgrade": it opens this package's store
     * page, but only if some installed activity can handle the market URI.
     */
    DialogInterface.OnClickListener rateAppListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            final Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // queryIntentActivities returns an empty list when no app handles the URI; calling
            // startActivity in that case would throw, so the error message is shown instead.
            if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                startActivity(intent);
            } else {
                CommonUtils.displayErrorMessage(BaseSliderActivity.this,
                        "Not able to Rate the Voyago App because GooglePlayStore is not available or disabled", false);
            }
        }
    };
    /**
     * Installed as dismissListener in the no-seats branch of onServiceSuccess, so the redirect
     * starts only after the user has seen and dismissed the message.
     */
    OnMessageDismissedListener messageDismissedListener = new OnMessageDismissedListener() {
        @Override
        public void onMessageDismissed() {
            if (pendingIntent != null) {
                startActivity(pendingIntent);
            }
        }
    };
    private boolean passengerDetailsShown;
    private boolean passengerDetailsHidden;
    private Intent restoredIntent;
    /**
     * The action string from a BLOCKED response that is not "upgrade"; blockedActionListener opens
     * it as a URI.
     */
    private String pendingAction;
    /**
     * Opens pendingAction as an ACTION_VIEW URI. It relies on onServiceSuccess having stored the
     * action before the alert was shown.
     */
    DialogInterface.OnClickListener blockedActionListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(pendingAction));
            startActivity(intent);
        }
    };
    /**
     * Partial-payment values from the latest successful re-price. onServiceSuccess either fills
     * them all or resets them all, so values from an earlier response are not passed on when the
     * new one has no partial payment.
     */
    private float partialPaymentAmount = 0;
    private String partialPricingId = null;
    private String partialSuperPnr = null;
    /**
     * Instantiates a new base slider activity.
     */
    public BaseSliderActivity() {
    }

    /**
     * Hook called from initContentView right after the content layout is set; subclasses override
     * it to find their views.
     */
    public void onViewsCreated(Bundle savedInstanceState) {
    }

    /**
     * 便捷地设置右上角按钮的点击事件
     *
     * @param position     位置左边/右边
     * @param clickListener 点击监听器
     */
    public void setRightMenuClickListener(View.OnClickListener clickListener, SliderPosition position) {
        // Only RIGHT does anything, and it needs the custom action bar view from
        // setActionBarLayout; without that view, getCustomView is null and this throws.
        if (position.equals(SliderPosition.LEFT)) {
        } else if (position.equals(SliderPosition.RIGHT)) {
            View actionView = getSupportActionBar().getCustomView();
            View leftMenu = actionView.findViewById(R.id.right_menu_button);
            leftMenu.setOnClickListener(clickListener);
        }
    }

    /**
     * Routes taps on the right action-bar button to the callback, replacing any listener set
     * earlier on that button.
     */
    public void setRightMenuAction(final BackActionCallback a) {
        final Button nextBtn = (Button) getSupportActionBar().getCustomView().findViewById(R.id.right_menu_button);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.onBackAction();
            }
        });
    }

    interface BackActionCallback {
        void onBackAction();
    }

    /**
     * 为指定的位置设置菜单Fragment
     *
     * @param menuFragment 菜单Fragment
     * @param position     指定的位置
     */
    public void setMenuFragment(final Fragment menuFragment, SliderPosition position, boolean isStatic) {
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        // LEFT fills the left frame; every other position, LEFT_RIGHT included, replaces the right
        // frame's fragment.
        if (position == SliderPosition.LEFT) {
            t.replace(R.id.left_menu_frame, menuFragment);
        } else {
            t.replace(R.id.right_menu_frame, menuFragment);
        }
        t.commit();
    }

    /**
     * 应用具体的横向方向参数
     *
     * @param position 位置:左/右/双侧
     */
    public void applySliderPosition(SliderPosition position, Bundle savedInstanceState) {
        // LEFT_RIGHT and RIGHT give subclasses a chance to read saved extras through
        // onExtrasRestored; LEFT skips it. The position is stored in every case.
        if (position.equals(SliderPosition.LEFT_RIGHT)) {
            onExtrasRestored(savedInstanceState);
        } else if (position.equals(SliderPosition.LEFT)) {
        } else if (position.equals(SliderPosition.RIGHT)) {
            onExtrasRestored(savedInstanceState);
        }
        menuPosition = position;
    }


    /**
     * 设置滑动菜单位置时调用此方法
     *
     * @param savedInstanceState 存储的数据
     */
    public void onExtrasRestored(Bundle savedInstanceState) {
    }

    /**
     * Called after a REQUEST_CODE_BASE_ONE response is processed, whether OK or not, except when
     * the re-priced fare is zero or less.
     */
    protected abstract void onResponseHandled();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks flights as the current product before any views are built.
        AllProductsInfo.currentProduct = AllProductsInfo.FLIGHTS.getProductType();

        // The action bar is the base layout's toolbar, there only once the content view is set.
        initContentView(savedInstanceState);
        setActionBarLayout(R.layout.actionbar_slider_layout);
        setActivityProperties();
        // intentRestored is still false here, so this checks the launching intent.
        if (this.getIntent() == null) {
            return;
        }

        // The saved extras are stored under this activity's class name by onSaveInstanceState.
        // Rebuilding them into restoredIntent makes getIntent return the pre-recreation extras.
        if (savedInstanceState != null && savedInstanceState.getBundle(getClass().getName()) != null) {
            restoredIntent = new Intent();
            intentRestored = true;
            restoredIntent.putExtras(savedInstanceState.getBundle(getClass().getName()));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsDispatcher.dispatchActivityResumed(this);
    }

    @Override
    protected void onResume() {
        // Runs the subclass hook before the framework's resume, so subclass state is ready before
        // anything else reacts to the resume.
        onActivityResume();
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStarted(this);
    }

    protected abstract void onActivityResume();

    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityCreated(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsDispatcher.dispatchActivityStopped(this);
        // The helper is released only while it is open; nulling the static field makes the next
        // getHelper call fetch a fresh one.
        OrmLiteSqliteOpenHelper helper = databaseHelper;
        if (helper != null && helper.isOpen()) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the back confirmation dialog.
     */
    public void showBackConfirmDialog() {
        // Positive button returns to home through goToHome, which finishes this screen; the
        // negative button only cancels the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Do you want to go back?");
        builder.setMessage("We will forward the refund request to bank. Amount will be credited to your bank account within 5-7 days. However, if you choose eCash as refund option, you will get your amount instantly in Voyago eCash account.");

        builder.setPositiveButton("Take me back", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                goToHome();
            }
        });

        builder.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    public void startSessionTimer() {
        // Any running timer is cancelled first so starting again never leaves two countdowns
        // running.
        FlightCommonUtils.cancelTimer(this);
        FlightCommonUtils.startSessionTimer(this);
        SharedPreferenceForPayment.storeMiscellaneousData("is_session_started", true, this);

        // restoreSessionListener reads is_session_running as stored before this call. The flag is
        // set to true only afterwards.
        restoreSessionListener();
        SharedPreferenceForPayment.storeMiscellaneousData("is_session_running", true, this);
    }

    @Override
    public void onNavButtonClick(final String className) {
        // The map is shared, so it is cleared first. param2 is the short screen label from
        // getScreenName, for example "Review" for the review activity.
        analyticsParams.clear();
        analyticsParams.put("prodcut_name", "flights");
        analyticsParams.put("activity_name", "flight base page");
        analyticsParams.put("method_name", "FlightNavBtnClick");
        analyticsParams.put("param1", "" + CommonUtils.isFlightInternational(this));
        analyticsParams.put("param2", getScreenName(className));
        AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
        // Lets the registered listener see the navigation before this activity starts the target
        // screen.
        if (navigationListener != null) {

            navigationListener.onNavButtonClick(className);
        }
        Intent navigationIntent = new Intent();

        navigationIntent.setClassName(this, className);

        // Going home stops the session timer and uses SINGLE_TOP with CLEAR_TOP, so the existing
        // home instance comes forward and the screens above it close. Any other screen uses
        // REORDER_TO_FRONT, which raises an existing instance instead of stacking a new one.
        if (className.equals(getResources().getString(R.string.home_activity_classname))) {
            FlightCommonUtils.cancelTimer(this);
            navigationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            navigationIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        startActivity(navigationIntent);

    }

    /**
     * Update fragment text.
     *
     * @param text the text
     */
    public void updateFragmentText(String text) {

        // A null current fragment or one that is not a NavigationFragment leaves the text
        // unchanged.
        if (currentFragment == null) {
            return;
        }

        if (currentFragment instanceof NavigationFragment) {
            ((NavigationFragment) currentFragment).setDefaultTag(text);
        }

    }

    /**
     * Configure fragment navigation.
     *
     * @param flightDomainType the flight domain type
     */
    public void configureFragmentNavigation(final FlightDomainType flightDomainType) {
        // currentFragment must be a NavigationFragment here or the cast throws. The six tags run
        // home, booking, results, review, passenger, payment; international trips use the
        // international result fetcher as the results step.
        if (currentFragment != null) {
            if (flightDomainType != null && flightDomainType.equals(FlightDomainType.Int)) {
                ((NavigationFragment) currentFragment).applyTags(
                        getResources().getString(R.string.home_activity_classname), FlightBookingActivity.class
                                .getName(), InternationalFlightResultFetcherActivity.class.getName(),
                        FlightReviewActivity.class.getName(), PassengerActivity.class.getName(),
                        PaymentOptionsActivity.class.getName());
            } else {
                ((NavigationFragment) currentFragment).applyTags(
                        getResources().getString(R.string.home_activity_classname), FlightBookingActivity.class
                                .getName(), FlightSearchResultsActivity.class.getName(), FlightReviewActivity.class
                                .getName(), PassengerActivity.class.getName(), PaymentOptionsActivity.class.getName());
            }
        }
    }


    /**
     * Only acts when the shared error view exists and is visible. During the slide animation the
     * anchor is made unclickable so it cannot be tapped twice, and it becomes clickable again at
     * the end.
     */
    public void dismissError(final View anchor) {
        final View messageView = CommonUtils.getErrorView(this);
        if (messageView != null && messageView.getVisibility() == View.VISIBLE) {
            final Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up_from_bottom);
            slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(final Animation animation) {
                }

                @Override
                public void onAnimationRepeat(final Animation animation) {
                }

                @Override
                public void onAnimationEnd(final Animation animation) {
                    if (messageView != null) {
                        messageView.setVisibility(View.GONE);
                    }
                    if (anchor != null) {
                        anchor.setClickable(true);
                    }
                    // This is where a redirect queued by onServiceSuccess, such as the no-seats
                    // pendingIntent, is finally started; clearing the field makes it fire once.
                    if (dismissListener != null) {
                        dismissListener.onMessageDismissed();
                        dismissListener = null;
                    }
                }

            });
            messageView.startAnimation(slideUpAnimation);
            if (anchor != null) {
                anchor.setClickable(false);
            }
        }

    }

    /**
     * Lazily fetches the ORMLite helper and caches it in the static field until onStop releases
     * it.
     */
    public ORMDatabaseHelper getHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, ORMDatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Set in onCreate when saved extras were found; from then on getIntent returns restoredIntent
     * instead of the framework intent.
     */
    private boolean intentRestored = false;

    public Intent getIntent() {
        if (intentRestored) {
            return restoredIntent;
        }
        return super.getIntent();
    }

    /**
     * Known flight activity names map to short labels. For example,
     * "com.zalritro.flights.activity.PassengerActivity" becomes "Passenger". Any other name, home
     * included, comes back unchanged. Only an exception, such as a null name, returns the empty
     * tag.
     */
    public String getScreenName(String screenName) {
        String tag = "";
        try {

            if (screenName.equals(HOME_ACTIVITY_CLASS)) {
                tag = "Home";
            }
            if (screenName.equals("com.zalritro.flights.activity.FlightBookingActivity")) {
                screenName = "Search";
            } else if (screenName.equals("com.zalritro.flights.activity.FlightSearchResultsActivity")
                    || screenName.equals("com.zalritro.flights.activity.InternationalFlightSearchResultsActivity")) {
                screenName = "Results";
            } else if (screenName.equals("com.zalritro.flights.activity.FlightReviewActivity")) {
                screenName = "Review";
            } else if (screenName.equals("com.zalritro.flights.activity.PassengerActivity")) {
                screenName = "Passenger";
            } else if (screenName.equals("com.zalritro.flights.activity.PaymentOptionsActivity")) {
                screenName = "Payment";
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            screenName = tag;
        }
        return screenName;
    }

    public void hideMenuButton(SliderPosition position) {
        if (getSupportActionBar() == null || getSupportActionBar().getCustomView() == null)
            return;

        if (position.equals(SliderPosition.LEFT)) {
            View leftMenu = getSupportActionBar().getCustomView().findViewById(R.id.left_menu_button);
            leftMenu.setVisibility(View.INVISIBLE);
        } else if (position.equals(SliderPosition.RIGHT)) {
            View leftMenu = getSupportActionBar().getCustomView().findViewById(R.id.right_menu_button);
            leftMenu.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 对外设置ActionBar的样式
     *
     * @param layoutId 自定义的布局layout ID
     */
    public void setActionBarLayout(int layoutId) {
        try {

            // The view is inflated with a null parent because the action bar attaches it through
            // setCustomView.
            LayoutInflater inflator = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            RelativeLayout view = (RelativeLayout) inflator.inflate(layoutId, null);
            // Hides the default home icon and title so only the custom layout shows. If there is
            // no support action bar, the call throws and the exception is only logged.
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setCustomView(view);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            ImageView backButton = (ImageView) view.findViewById(R.id.left_menu_button);
            view.findViewById(R.id.right_menu_button);
            backButton.setImageResource(R.drawable.back_icon);
            // The left button's taps go only to backPressedListener; with no listener set, tapping
            // it does nothing.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (backPressedListener != null) {
                        backPressedListener.onBackPressed();
                    }
                }
            });

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // A listener that returns false consumes the back press. A null listener, or one returning
        // true, leads to navigateToClass, which notifies navigationListener and finishes this
        // activity.
        if (backPressedListener == null || backPressedListener.onBackPressed()) {
            navigateToClass("");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it when no saved state has been
        // restored.
        setIntent(intent);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // While a NavigationFragment is current, KEYCODE_MENU is not passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_MENU && currentFragment instanceof NavigationFragment) {
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Each subclass shows its content in the content_frame container, which
     * setContentView(Fragment, boolean) fills.
     */
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.content_frame);
        onViewsCreated(savedInstanceState);
    }

    public void setActivityProperties() {
        // Records this screen's nav button as enabled. navigateBack and the no-seats branch read
        // these states to pick the previous screen.
        SharedPreferenceUtils.storeNavButtonState(getClass().getName(), true, this);

    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the class name so each subclass restores only its own extras in onCreate.
        if (getIntent() != null && getIntent().getExtras() != null) {
            outState.putBundle(getClass().getName(), getIntent().getExtras());
        }
    }

    /**
     * Replaces whatever fragment is in the content frame; the boolean is not read.
     */
    public void setContentView(Fragment fragment, boolean shouldItBe) {

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commit();
    }

    public void onServiceError(final ResponseContainer result, RequestCodes requestCode) {
        try {
            // A missing network connection returns at once: no message is shown and
            // is_price_updated is not touched.
            if (result != null
                    && result.getResCode() == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()) {
                return;
            }
            // Non-cancel requests show a message only for a null result or a connection timeout;
            // other error codes show nothing here.
            if (!requestCode.equals(RequestCodes.REQUEST_CODE_CANCEL)) {
                if (result == null) {
                    CommonUtils.displayErrorMessage(this,
                            AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.NULL_RESPONSE.getResponseValue()),
                            false);
                } else if (result.getResCode() == ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()) {
                    CommonUtils.displayErrorMessage(this,
                            AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()),
                            false);
                }

            }
            if (requestCode.equals(RequestCodes.REQUEST_CODE_CANCEL)) {
            }
            // A failed re-price leaves the price marked as not updated, matching what onTimeOut
            // stored.
            if (requestCode.equals(RequestCodes.REQUEST_CODE_BASE_ONE)) {
                SharedPreferenceForPayment.storeMiscellaneousData("is_price_updated", false, this);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @SuppressWarnings("unused")
    public void onServiceSuccess(ResponseContainer result, RequestCodes requestCode) {
        // BLOCKED is checked for every request code. The response must carry an action, since
        // equalsIgnoreCase is called on it; "upgrade" in any letter case leads to the store page,
        // and anything else is opened as a URI.
        if (result.getResCode() == ResponseCodes.BLOCKED.getResponseValue()) {
            if (result.getAction().equalsIgnoreCase("upgrade")) {
                DialogHelper.showAlert(this, "Alert", result.getResMessage(), rateAppListener, null, true);
            } else {
                this.pendingAction = result.getAction();
                DialogHelper.showAlert(this, "Alert", result.getResMessage(), blockedActionListener, null, true);
            }
            return;
        }
        if (requestCode.equals(RequestCodes.REQUEST_CODE_BASE_ONE)) {
            // Responses to REQUEST_CODE_BASE_ONE must be FlightReviewResponseContainer instances
            // for this cast to succeed.
            FlightReviewResponseContainer flightReviewResponseContainer = (FlightReviewResponseContainer) result;
            if (flightReviewResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                FlightSharedPreferenceUtils.storeFlightReviewData(BaseSliderActivity.this, flightReviewResponseContainer);
                YatraFlightsLogger.partialPaymentAnalyzerLogger(flightReviewResponseContainer);
                // A fare of zero or less stops here, after the review data is stored but before
                // the timer restarts and before onResponseHandled runs.
                if (FlightCommonUtils.getReviewPrice(flightReviewResponseContainer) <= 0) {
                    return;
                }
                List<FlightLegInfo> flightLegInfoList = flightReviewResponseContainer
                        .getFlightReviewResponse().getFlightLegInfoList();
                // The leg list must hold at least one leg. The first leg takes the stored
                // departure duration, and a second leg, when present, takes the return duration.
                flightLegInfoList.get(0).setTotalDuration(SharedPreferenceUtils.getDepartFlightDuration(this));
                if (flightLegInfoList.size() > 1) {
                    flightLegInfoList.get(1).setTotalDuration(SharedPreferenceUtils.getReturnFlightDuration(this));
                }
                if (flightReviewResponseContainer.getFlightReviewResponse().hasPriceChanged()) {

                    // A positive change shows the message with false, and a zero or negative
                    // change with true, so fare rises and drops are displayed differently.
                    if (flightReviewResponseContainer.getFlightReviewResponse().getChangedAmount() > 0) {
                        CommonUtils.displayErrorMessage(
                                this,
                                flightReviewResponseContainer.getFlightReviewResponse().getMessage(),
                                false);
                    } else {
                        CommonUtils.displayErrorMessage(
                                this,
                                flightReviewResponseContainer.getFlightReviewResponse().getMessage(),
                                true);
                    }
                }

                FlightReviewResponse flightReviewResponse = flightReviewResponseContainer.getFlightReviewResponse();
                // The old session ends here; startSessionTimer below starts a new one and sets the
                // flag back to true.
                SharedPreferenceForPayment.storeMiscellaneousData("is_session_running", false, this);
                SharedPreferenceForPayment.storeMiscellaneousData("is_price_updated", true, YatraToolkitApplication.getAppContext());
                // Copies the full-payment choice from the general preferences into the payment
                // preferences, so both read the same value.
                if (SharedPreferenceUtils.getIsFullFlightPayment("is_full_amount_key", this)) {
                    SharedPreferenceForPayment.storeMiscellaneousData("is_full_amount_key", true, YatraToolkitApplication.getAppContext());
                } else {
                    SharedPreferenceForPayment.storeMiscellaneousData("is_full_amount_key", false, YatraToolkitApplication.getAppContext());
                }
                try {
                    // With no partial payment, every partial field is reset. If a getter throws
                    // partway through, the exception is logged and the fields not yet assigned
                    // keep their earlier values.
                    if (flightReviewResponse.getFlightPartialPayment() != null && !TextUtils.isEmpty(flightReviewResponse.getFlightPartialPayment() + "")) {
                        partialPaymentAmount = flightReviewResponse.getFlightPartialPayment().getPartialPaymentAmt();
                        partialPricingId = flightReviewResponse.getFlightPartialPayment().getPricingId();
                        partialSuperPnr = flightReviewResponse.getFlightPartialPayment().getSuperPnr();
                        partialAmountWithFee = flightReviewResponse.getFlightPartialPayment().getPartialPaymentAmtWithConvenienceFee();
                        balanceAmount = flightReviewResponse.getFlightPartialPayment().getBalanceAmt();
                        balanceDueDate = flightReviewResponse.getFlightPartialPayment().getBalanceAmtDueDate();
                    } else {
                        partialPaymentAmount=0;
                        partialPricingId=null;
                        partialSuperPnr=null;
                        partialAmountWithFee=0;
                        balanceAmount=0;
                        balanceDueDate="";
                    }
                }
                catch (Exception e)
                {
                    DebugLog.error(e.getMessage());
                }
                // The stored values include the partial-payment fields set just above, so the
                // payment screens read this re-price's figures.
                FlightSharedPreferenceUtils.storePricingResponseData(
                        flightReviewResponseContainer.getInteractionId(),
                        flightReviewResponse.getSuperPnr(),
                        flightReviewResponse.getFlightFareDetails().getTotalFare(),
                        this,
                        flightReviewResponse.getFlightFareDetails(),
                        flightReviewResponse.getConvenienceFee().getAmount(),
                        flightReviewResponse.getConvenienceFee().getPerPaxAmount(),
                        flightReviewResponse.getYatraMiles(),
                        flightReviewResponse.getEbsSessionId(),
                        flightReviewResponse.getEbsAccountId(),
                        flightReviewResponse.getSupplierInteractionId(),
                        partialPaymentAmount,partialPricingId, partialSuperPnr, partialAmountWithFee, balanceAmount, flightReviewResponse.getSearchId(), balanceDueDate);
                // Restarts the countdown for the newly priced fare.
                startSessionTimer();
            } else {
                // No seats: the timer stops and a redirect is queued to the domestic results, else
                // the international fetcher, else home. In the first two cases the review,
                // passenger and payment nav states are disabled.
                if (result.getResCode() == ResponseCodes.NO_SEATS_AVAILABLE.getResponseValue()) {
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                        sessionTimerView.setText("00:00");
                    }
                    FlightCommonUtils.cancelTimer(this);
                    if (SharedPreferenceUtils.getNavButtonState(FlightSearchResultsActivity.class.getName(), this)) {
                        pendingIntent = new Intent(this, FlightSearchResultsActivity.class);
                        pendingIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        SharedPreferenceUtils.storeNavButtonState(FlightReviewActivity.class.getName(), false, this);
                        SharedPreferenceUtils.storeNavButtonState(PassengerActivity.class.getName(), false, this);
                        SharedPreferenceUtils.storeNavButtonState(PaymentOptionsActivity.class.getName(), false, this);
                    } else if (SharedPreferenceUtils.getNavButtonState(InternationalFlightResultFetcherActivity.class.getName(), this)) {
                        pendingIntent = new Intent(this, InternationalFlightResultFetcherActivity.class);
                        pendingIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        SharedPreferenceUtils.storeNavButtonState(FlightReviewActivity.class.getName(), false, this);
                        SharedPreferenceUtils.storeNavButtonState(PassengerActivity.class.getName(), false, this);
                        SharedPreferenceUtils.storeNavButtonState(PaymentOptionsActivity.class.getName(), false, this);
                    } else {
                        pendingIntent = new Intent();
                        pendingIntent.setClassName(BaseSliderActivity.this,
                                getResources().getString(R.string.home_activity_classname));
                        pendingIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        pendingIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    }
                    // The redirect starts only when the message shown below is dismissed through
                    // dismissError.
                    dismissListener = messageDismissedListener;
                }
                // Any non-OK code reaches this message; only NO_SEATS_AVAILABLE also queues a
                // redirect.
                CommonUtils.displayErrorMessage(this, result.getResMessage(), false);

            }
            onResponseHandled();
        }
    }

    public void setPassengerHeader() {
        // Hides both right-side controls and sets the header text; the custom action bar view must
        // exist or the lookups throw.
        final Button nextBtn = (Button) getSupportActionBar().getCustomView().findViewById(R.id.right_menu_button);
        TextView doneNextTextBtn = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.done_right_menu_text);
        doneNextTextBtn.setVisibility(View.GONE);
        nextBtn.setVisibility(View.GONE);
        TextView textView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.app_header_textview);
        if (textView != null) {
            textView.setText("Passenger Details");
        }
        passengerDetailsShown = true;
        passengerDetailsHidden = false;
    }

    /**
     * Notifies navigationListener and, when the target is home, cancels the session timer; in
     * every case this activity then finishes.
     */
    public void navigateToClass(final String className) {
        if (navigationListener != null) {
            navigationListener.onNavButtonClick(className);
        }
        Intent intent = new Intent();
        intent.setClassName(this, className);
        if (className.equals(getResources().getString(R.string.home_activity_classname))) {
            FlightCommonUtils.cancelTimer(this);
        }
        finish();
    }

    public void navigateBack() {
        String currentClass = getClass().getName();
        String previousActivity = null;
        // Maps the current screen to the one before it in the booking flow. The booking screen
        // stays where it is, and the international result fetcher simply finishes.
        if (currentClass.equalsIgnoreCase(FlightBookingActivity.class.getName())) {
            //No-Op
        } else if (currentClass.equalsIgnoreCase(InternationalFlightResultFetcherActivity.class
                .getName())) {
            finish();
        } else if (currentClass.equalsIgnoreCase(InternationalFlightResultFetcherActivity.class.getName())) {

            previousActivity = FlightBookingActivity.class.getName();

        } else if (currentClass.equalsIgnoreCase("com.zalritro.flights.activity.InternationalFlightSearchResultsActivity")) {

            previousActivity = InternationalFlightResultFetcherActivity.class.getName();

        } else if (currentClass.equalsIgnoreCase(FlightSearchResultsActivity.class.getName())) {

            previousActivity = FlightBookingActivity.class.getName();

        } else if (currentClass.equalsIgnoreCase(FlightReviewActivity.class.getName())) {

            // Review goes back to whichever results screen has its nav state enabled, checking
            // domestic first, and to home when neither does. The no-seats branch of
            // onServiceSuccess uses the same order.
            if (SharedPreferenceUtils.getNavButtonState(FlightSearchResultsActivity.class.getName(), this)) {
                previousActivity = FlightSearchResultsActivity.class.getName();
            } else if (SharedPreferenceUtils.getNavButtonState(InternationalFlightResultFetcherActivity.class.getName(), this)) {
                previousActivity = InternationalFlightResultFetcherActivity.class.getName();
            } else {
                previousActivity = getResources().getString(R.string.home_activity_classname);
            }

        } else if (currentClass.equalsIgnoreCase(PassengerActivity.class.getName())) {

            previousActivity = FlightReviewActivity.class.getName();

        } else if (currentClass.equalsIgnoreCase(PaymentOptionsActivity.class.getName())) {

            previousActivity = PassengerActivity.class.getName();

        }
        // Screens not listed leave previousActivity null, and nothing happens.
        if (previousActivity != null) {
            navigateToClass(previousActivity);
        }

    }

    public void goToHome() {
        try {
            // ClassNotFoundException is thrown when the home class is not packaged with the app;
            // it is only printed and this screen stays open.
            Intent homeIntent = new Intent(this, Class.forName(HOME_ACTIVITY_CLASS));
            // Records "fli" as the line of business before returning home.
            SharedPreferenceUtils.setViaWebViewActivityLobType("fli", this);
            // CLEAR_TOP with SINGLE_TOP reuses the existing home instance and closes the screens
            // above it.
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeIntent);
            this.finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the right menu background.
     *
     * @param position the position
     * @param resId    the res id
     */
    public void setRightMenuBackground(SliderPosition position, int resId) {
        // LEFT is ignored; only the right button's background changes, and only after
        // setActionBarLayout has installed the custom view.
        if (position.equals(SliderPosition.LEFT)) {

        } else if (position.equals(SliderPosition.RIGHT)) {
            View actionView = getSupportActionBar().getCustomView();
            View leftMenu = actionView.findViewById(R.id.right_menu_button);
            leftMenu.setBackgroundResource(resId);
        }
    }

    public void setHeaderText(String headerText) {
        // A missing action bar or header view throws; the exception is only logged, so the header
        // stays unchanged.
        try {
            View actionView = getSupportActionBar().getCustomView();
            TextView header = (TextView) actionView.findViewById(R.id.app_header_textview);
            header.setText(headerText);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    public void setSubHeaderText(String subHeaderText) {
        // Same handling as setHeaderText, applied to the sub-header view.
        try {
            View actionView = getSupportActionBar().getCustomView();
            TextView subHeaderTextView = (TextView) actionView.findViewById(R.id.app_subheader_textview);
            subHeaderTextView.setText(subHeaderText);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    public void setBackPressedListener(onBackPressedListener backPressedListener) {

        // This listener decides onBackPressed and also receives taps on the action bar's left
        // button.
        this.backPressedListener = backPressedListener;
    }

    public void setMessageListener(OnNavButtonClickListener messageListener) {
        // The listener stored here is the one that onNavButtonClick and navigateToClass notify
        // before navigating.
        this.navigationListener = messageListener;
    }

    @Override
    public void onTimeOut() {


        // The timer text is forced to 00:00 with the warning shadow, whatever the last onUpdate
        // call showed.
        if (sessionTimerView != null) {
            sessionTimerView.setShadowLayer(4, 0, 0, Color.parseColor("#ed0000"));
            sessionTimerView.setText("00:00");

        }
        // Both flags are cleared before the alert. Until the re-price from sessionTimeoutListener
        // succeeds, the session counts as stopped and the price as stale.
        SharedPreferenceForPayment.storeMiscellaneousData("is_session_running", false, YatraToolkitApplication.getAppContext());
        SharedPreferenceForPayment.storeMiscellaneousData("is_price_updated", false, this);
        DialogHelper.showAlert(this, "Alert", getString(R.string.session_expire_message), sessionTimeoutListener, null, true);

    }

    @Override
    public void onUpdate(long millisUntilFinished) {
        if (sessionTimerView != null) {
            // Under 30000 ms the warning shadow is used: 29000 gets it, while 30000 gets the
            // normal one.
            if (millisUntilFinished < 30000)
                sessionTimerView.setShadowLayer(4, 0, 0, Color.parseColor("#ed0000"));
            else
                sessionTimerView.setShadowLayer(4, 0, 0, Color.parseColor("#1ead02"));
            sessionTimerView.setText(FlightTextFormatter.formatSessionTime(millisUntilFinished));
        }

    }

    public void restoreSessionListener() {
        // Registers this activity for timer callbacks only while a session is running, so that
        // onUpdate and onTimeOut reach the screen now in front.
        boolean isSessionRunning = SharedPreferenceForPayment.getMiscellaneousBooleanData("is_session_running", this);
        if (isSessionRunning)
            FlightCommonUtils.setSessionListener(this);
        String currentClassName = getClass().getName();
        // Only class names that contain none of the four payment screen names get the error view
        // made visible; the registration below repeats the one above.
        if (!(currentClassName.contains("PaymentOptionsActivity") ||
                currentClassName.contains("NetBankingActivity") || currentClassName.contains("CardDetailsEntryActivity")
                || currentClassName.contains("EmiActivity"))) {
            if (errorView != null)
                errorView.setVisibility(View.VISIBLE);
            if (SharedPreferenceForPayment.getMiscellaneousBooleanData("is_session_running", this))
                FlightCommonUtils.setSessionListener(this);
        }
    }

    /**
     * Partial-payment amount including the convenience fee, balance amount and balance due date.
     * onServiceSuccess sets them together with the other partial fields and resets them to 0 and
     * "" when the response has no partial payment.
     */
    private float partialAmountWithFee = 0;
    private String balanceDueDate = "";
    private float balanceAmount ;
}
