/*
 * Shows one results page per travel date in a view pager linked to tabs. It opens on the journey
 * date's page with the train list passed in the intent, and on later page selections asks the
 * server for that date's trains. onCreate reads the intent, turns the journey date into a page
 * index and builds the toolbar and pager. Each page selection goes through fetchTrainsForPage,
 * which starts a fare recommendation task and, after the first load, a train request tagged with
 * the page. onServiceSuccess keeps only the answer whose tag matches the page still shown. Page p
 * stands for today plus p - 1 days, so page 0 is the day before today.
 */
package com.zalritro.mini.train.ui.activity;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.appcommons.asynctasks.FareRecommendationTask;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.util.CalendarUtil;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.CommonUtils3;
import com.zalritro.mini.appcommon.util.FixedDurationScroller;
import com.zalritro.mini.appcommon.util.NonSwipeableViewPager;
import com.zalritro.mini.appcommon.util.PageCallback;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.appcommon.util.TravelAppConstants;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.model.Train;
import com.zalritro.mini.train.model.TrainSearchResultPage;
import com.zalritro.mini.train.ui.adapter.TabFragmentPagerAdapter;
import com.zalritro.mini.train.ui.fragment.TrainSrpFragment;

import app.logging.DebugLog;
import app.preferences.AppPreferences;
import app.preferences.BundlePreferences;
import appconfig.ClientInfo;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Shows list of trains available for provided source station and destination station, with one page per travel date.
 * Whenever a page is selected by user we query server for train details from current source to destination on selected page's date
 */

public class SRPTrainActivity extends BaseActivity implements View.OnClickListener, FareRecommendationTask.FareRecommendationCallback {

    /**
     * Also used as the screen_type value and the end of screen_name in trackSearchResults, so
     * renaming the class changes what analytics receives.
     */
    private static final String TAG = SRPTrainActivity.class.getSimpleName();

    private TabLayout tabLayout;

    /**
     * Builds one fragment per day label; every method here gets a page's fragment by calling
     * instantiateItem on it with the pager and the page index.
     */
    private TabFragmentPagerAdapter pagerAdapter;
    /**
     * Starts as the result passed in the intent and is replaced by each accepted server response;
     * showTrainResults reads the server time from whichever one is current.
     */
    public TrainSearchResultPage searchResult;
    private Toolbar toolbar;
    private NonSwipeableViewPager viewPager;

    private TextView classSpinner;
    /**
     * True until the first fetchTrainsForPage call that gets past its fragment and network checks;
     * that call shows the intent's trains instead of sending a request.
     */
    private boolean firstLoad = true;
    /**
     * Stays -1 until setSelectedIndex is called; it is passed to the fragment's sortBy each time
     * results are shown.
     */
    private int selectedIndex = -1;
    /**
     * The page whose server response is accepted; onCreate sets it to the journey date's page and
     * onPageSelected updates it.
     */
    private int currentPage = 0;
    /**
     * Page index of the journey date, computed in onCreate, for example 1 for today and 4 for
     * three days from today.
     */
    private int journeyDayIndex;

    private String stationFrom;
    private String stationTo;

    private String sourceStationCode;
    private String destinationStationCode;


    public CoordinatorLayout mainContainer;
    /**
     * Screen position of the toolbar subtitle, refreshed on every window focus change.
     */
    Point toolbarLocation;
    private Date journeyDate;
    String journeyDateString;

    /**
     * These four flags are only read and written through their getters and setters; whether the
     * pager really swipes is set by setPagerSwipeable.
     */
    private boolean swipeLeftAllowed = true;
    private boolean swipeAtMiddleAllowed = true;
    private boolean swipeAtPenultimateAllowed = true;
    private boolean swipeRightAllowed = true;
    /**
     * One map reused by every analytics dispatch, so each dispatch clears it first to keep keys
     * from an earlier event out.
     */
    HashMap<String, Object> analyticsParams =new HashMap<>();
    private String preferredClass;
    private String quota;
    /**
     * X position of the last down event seen by onMiddleTabTouch; move events measure their
     * direction from it.
     */
    private float touchDownX;

    /**
     * Sizes the tabs, disables the first and last ones and
     * sets the view pager to show the journey date's page.
     */
    private void configureTabs() {

        // Each tab gets a third of the screen width, so about three tabs fit on screen; a 1080 px
        // wide screen gives 360 px tabs.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            // Relies on the TabLayout's first child being a LinearLayout that holds the tab views
            // in tab order.
            LinearLayout vg = (LinearLayout) tabLayout.getChildAt(0);

            vg.getChildAt(i).getLayoutParams().width = ((width / 3));
            // Page 0, dated the day before today by getJourneyDate, is disabled and its label
            // recoloured.
            if (i == 0) {

                (vg).getChildAt(0).setEnabled(false);

                LinearLayout vwParentHolder = (LinearLayout) (((LinearLayout) tabLayout.getChildAt(0)).getChildAt(0));

                // Relies on the second child of a tab view being its TextView label.
                TextView imageView = (TextView) vwParentHolder.getChildAt(1);

                imageView.setTextColor(ContextCompat.getColor(SRPTrainActivity.this, R.color.white_opac_90));

            }

            // The last page is disabled in the same way as the first.
            if (i == tabLayout.getTabCount() - 1) {

                (vg).getChildAt(tabLayout.getTabCount() - 1).setEnabled(false);

                LinearLayout vwParentHolder = (LinearLayout) (((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tabLayout.getTabCount() - 1));

                TextView imageView = (TextView) vwParentHolder.getChildAt(1);

                imageView.setTextColor(ContextCompat.getColor(SRPTrainActivity.this, R.color.white_opac_90));

            }
        }

        // The page change listener is already registered, so moving away from page 0 runs
        // onPageSelected, which sets currentPage and calls fetchTrainsForPage. The fragment's view
        // may not exist yet, and then that call returns early.
        viewPager.setCurrentItem(journeyDayIndex);


        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchTrainsForPage(journeyDayIndex);
            }
        }, 100);
    }


    /**
     * Loads the trains for the given date page; the first load shows the results passed in the intent.
     */
    private void fetchTrainsForPage(int position) {

        // A null fragment or one whose view is not created yet makes the call do nothing, so a
        // page selected too early loads nothing until it is selected again.
        TrainSrpFragment srpFragment = (TrainSrpFragment) pagerAdapter.instantiateItem(viewPager, position);
        if (srpFragment == null) return;

        if (!srpFragment.isViewCreated()) return;

        // When offline the message goes to the pager's current page, which may differ from
        // position.
        if (!CommonUtils3.isNetworkAvailable(this)) {

            showErrorSnackbar(getResources().getString(R.string.offline_error_message_text));
            showFragmentMessage(false, getResources().getString(R.string.no_results_found));
            return;
        }

        // The first load shows the trains that came with the intent and only starts the fare
        // recommendation, with no train request.
        if (firstLoad) {
            DebugLog.debugTagged(TAG, "No need to send request into server.");
            showTrainResults(searchResult.payLoad.trainBtwnStnsList);
            executeSearchTask(position);
            firstLoad = false;
        } else {

            // Later loads start the recommendation for this page's date, send the train request
            // tagged with position, and show the fragment's progress until onServiceSuccess or
            // onServiceError replaces it.
            executeSearchTask(position);
            sendTrainRequest(position);

            srpFragment.showProgress();

            try{
                // Analytics failures are caught and logged so they never stop the page load that
                // has already started.
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "trains");
                analyticsParams.put("activity_name", "Train page");
                analyticsParams.put("method_name", "Train select journey date SRP click");
                // The selected page's date is formatted as "dd/MM/yyyy" for analytics.
                String formatted = new SimpleDateFormat("dd/MM/yyyy").format(getJourneyDate(position));
                analyticsParams.put("param1", formatted);
                CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
            }catch (Exception ex){
                DebugLog.error(ex.getMessage());

            }

        }
    }


    /**
     * Initialize ViewPager
     */
    private void initViewPager() {
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        viewPager = (NonSwipeableViewPager) findViewById(R.id.viewpager);

        // The number of pages comes from the advance booking days plus one, turned into day labels
        // by CalendarUtil.
        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), CalendarUtil.getDayLabelsFromYesterday(BundlePreferences.getInstance(this).getTrainAdvanceBookingDays() + 1));

        viewPager.setAdapter(pagerAdapter);

        // Links tabs to pages, so tapping a tab changes the page and fires the listener added
        // below.
        tabLayout.setupWithViewPager(viewPager);


        // Swaps ViewPager's private mScroller field for a FixedDurationScroller with an
        // accelerating interpolator; if reflection fails the error is logged and the default
        // scroller stays.
        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(viewPager.getContext(), new AccelerateInterpolator());
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {

            DebugLog.error(e.getMessage());
        } catch (IllegalArgumentException e) {
            DebugLog.error(e.getMessage());

        } catch (IllegalAccessException e) {
            DebugLog.error(e.getMessage());

        }

        // The pager is still on page 0 here because configureTabs runs later, so only that
        // fragment gets the General quota title.
        TrainSrpFragment fragment = (TrainSrpFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());

        if (null != fragment) {
            fragment.setTitle((TravelAppConstants.getQuotaId("General")));
        }

        // Only onPageSelected does any work; scroll callbacks are ignored.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // currentPage is updated before the fetch so that onServiceSuccess drops answers
                // for the page just left.
                currentPage = position;

                fetchTrainsForPage(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        /*
         * Size the tabs and move the view pager to the journey date's page
         */
        configureTabs();

    }


    /**
     * Hands over list of trains to the current page's fragment to view results on, and tracks them in analytics
     */
    private void showTrainResults(List<Train> trains) {

        // Unlike fetchTrainsForPage, a missing fragment here throws instead of returning.
        TrainSrpFragment srpFragment = (TrainSrpFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());

        if (srpFragment == null) throw new RuntimeException("srpFragment object is null");

        // Results are shown in this order: switch the fragment to results, hand over the trains,
        // build its adapter with the station names, then sort by the selected index.
        srpFragment.showResults();

        srpFragment.setTrains(trains);

        srpFragment.setupAdapter(stationFrom, stationTo);

        srpFragment.sortBy(getSelectedIndex());

        // Makes the window accept touches again if the not-touchable flag had been set while
        // loading.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


        // The booking-block check runs only when the response carries a server time and the
        // fragment has a view; otherwise the page's alpha is left as it was.
        if (null != searchResult.httpAttributeMap && null != searchResult.httpAttributeMap.serverTime && null != srpFragment.getView()) {

            // Dims the page to half and shows a snackbar when booking is blocked at the server
            // time; the else branch restores full alpha because the same fragment may have been
            // dimmed earlier.
            if (CommonUtils2.isBookingBlockedAt(getApplicationContext(), searchResult.httpAttributeMap.serverTime)) {

                srpFragment.getView().setAlpha((float) 0.5);

                CommonUtils2.showDismissableSnackbar(getApplicationContext(), mainContainer, getString(R.string.mes_irctc_block_maintenance_window));

            } else {

                srpFragment.getView().setAlpha((float) 1.0);

            }
        }
        trackSearchResults(trains);


    }


    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setToolbarTitle();
        setToolbarSubtitle();
        // The status bar colour comes from the payment module's resources.
        getWindow().setStatusBarColor(getResources().getColor(com.zalritro.payment.R.color.status_bar_color));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // Back navigation sends its analytics event first, then goes through onBackPressed so the
        // transition reset runs as well.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    analyticsParams.put("activity_name", "Train page");
                    analyticsParams.put("method_name", "Train back nav btn SRP click");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                }catch (Exception ex){
                    DebugLog.error(ex.getMessage());
                }

                onBackPressed();
            }
        });

        classSpinner = (TextView) findViewById(R.id.toolbar_class_spinner);


        // Every time the activity is created the quota starts at General and is saved to
        // preferences, replacing any choice stored before.
        String preferenceClass = "General";

        classSpinner.setText(preferenceClass);

        AppPreferences.getInstance(this).setTrainQuota(this, preferenceClass);

        quota = preferenceClass;

        CommonUtils2.tintCompoundDrawable(classSpinner, 2, (R.color.colorAccent));
        // Tapping the quota text opens the quota menu built in onClick.
        classSpinner.setOnClickListener(this);

    }

    /**
     * Shows a message on the current page's fragment
     */
    private void showCurrentFragmentMessage(boolean showTryAgain, String message) {
        // Unlike showFragmentMessage, there is no null check and the window's touch flag is not
        // changed.
        TrainSrpFragment srpFragment = (TrainSrpFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());

        srpFragment.showErrorMessage(showTryAgain, message);
    }

    /**
     * Shows a message on the current page's fragment and makes the window touchable again
     */
    private void showFragmentMessage(boolean showTryAgain, String message) {
        TrainSrpFragment srpFragment = (TrainSrpFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());

        // Throws when the current page has no fragment, then clears the not-touchable flag so the
        // error page can be used.
        if (srpFragment == null) throw new RuntimeException("srpFragment object is null !");

        srpFragment.showErrorMessage(showTryAgain, message);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Shows a wrap-content, focusable popup with the given text at screen point p; NO_GRAVITY
     * makes p.x and p.y absolute coordinates, and tapping the popup dismisses it.
     */
    private void showPopupOverlay(final Activity context, Point p, String message) {
        // inflate the layout of the popup window
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_overlay_text, null);

        TextView tv = (TextView) popupView.findViewById(R.id.text);
        tv.setText(message);

        // create the popup window
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        boolean focusable = true;
        final PopupWindow popupWindow = new PopupWindow(context);

        // set the inflated view to the popup window
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        popupWindow.setFocusable(focusable);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());


        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // show the popup window
        popupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY, 0 + (p.x), 0 + (p.y));
    }

    /**
     * Hides the recommendation layout first so an earlier date's recommendation is not left
     * showing. The task gets the page's date and station names and reports back through
     * showFareRecommendation. Any exception, a missing layout included, is logged.
     */
    private void executeSearchTask(int currentPage) {
        try {
            LinearLayout recommendation = (LinearLayout) findViewById(R.id.flightRecommendation_Layout);
            recommendation.setVisibility(View.GONE);
            FareRecommendationTask fareRecommendationTask = new FareRecommendationTask(getJourneyDate(currentPage), stationFrom, stationTo, this);
            fareRecommendationTask.execute();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());

        }
    }

    private void sendOmnitureEvent() {

        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:train:dom:srp");
            omniturePOJO.setLob("train");
            String loginStatus;

            // Login status is "logged-in" unless the user id equals "guest", ignoring case; any
            // exception while building or sending the event is logged and the event is dropped.
            loginStatus = !SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "logged-in" : "guest";
            omniturePOJO.setLoginStatus(loginStatus);
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setSiteSection("train srp");
            omniturePOJO.setSiteSubsectionLevel1("domestic train");
            omniturePOJO.setSiteSubsectionLevel2(" ");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, this);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }

    }


    /**
     * Builds "source - destination" from the station names after removing the "- All Stations"
     * suffix and trimming.
     */
    private void setToolbarSubtitle() {
        String source = stationFrom;
        String destination = stationTo;


        source = source.replace("- All Stations", "").trim();
        destination = destination.replace("- All Stations", "").trim();


        int strLen = 12;

        final TextView toolbarSubtitleSource = (TextView) toolbar.findViewById(R.id.toolbar_sub_title_source);

        // Room left unused by a short destination goes to the source. With destination "Pune" (4
        // chars) the budget is 12 + 8 = 20, so a 25-char source becomes its first 19 chars plus
        // "...".
        if (destination.length() < 12) strLen = strLen + (12 - destination.length());

        if (source.length() >= strLen) {
            source = source.substring(0, strLen - 1) + "...";
        }
        // A destination of 12 or more chars always becomes its first 11 chars plus "...".
        destination = destination.length() >= 12 ? destination.substring(0, 11) + "..." : destination;

        toolbarSubtitleSource.setText(source + " - " + destination);

    }

    /**
     * Shortens the station codes by the same 12-char budget as the subtitle and writes them into
     * the two title views.
     */
    private void setToolbarTitle() {

        int strLen = 12;
        String src = sourceStationCode;
        String dest = destinationStationCode;

        // With a 4-char destination code the source budget is 20. Lengths are checked after
        // trimming, but the substring is taken from the untrimmed code.
        if (dest.length() < 12) strLen = strLen + (12 - dest.length());

        if (src.trim().length() >= strLen) {
            src = src.substring(0, strLen - 1) + "...";
        }
        dest= dest.trim().length() >= 12 ? dest.substring(0, 11) + "..." : dest;

        final TextView toolbarSourceTitle = (TextView) toolbar.findViewById(R.id.toolbar_title_source);
        final TextView toolbarDestinationTitle = (TextView) toolbar.findViewById(R.id.toolbar_title_destination);

        toolbarSourceTitle.setText(src);
        toolbarDestinationTitle.setText(dest);

    }

    /**
     * Gives the page's date as a string for the request: today plus position - 1 days, with the
     * time of day kept from now. Position 0 is yesterday, 1 is today and 5 is four days ahead;
     * CalendarUtil.formatDateCompact sets the format.
     */
    public String getJourneyDateString(int position) {

        Calendar cal = Calendar.getInstance();

        cal.setTime(new Date());

        cal.add(Calendar.DATE, position - 1);

        return
                CalendarUtil.formatDateCompact(new Date(cal.getTimeInMillis()));

    }

    /**
     * Same page-to-date mapping as getJourneyDateString, returned as a Date carrying the current
     * time of day.
     */
    public Date getJourneyDate(int position) {
        Calendar cal = Calendar.getInstance();

        cal.setTime(new Date());

        cal.add(Calendar.DATE, position - 1);

        return new Date(cal.getTimeInMillis());

    }


    public void sendTrainRequest(int position) {


        // Checks the network itself and shows only a snackbar, since this public method can be
        // called without going through fetchTrainsForPage.
        if (!CommonUtils3.isNetworkAvailable(this)) {

            showErrorSnackbar(getResources().getString(R.string.offline_error_message_text));

            return;
        }

        Request request = new Request();

        request.setRequestMethod(RequestMethod.POST);

        HashMap<String, String> requestParams = new HashMap<>();

        // The station codes are read again from the intent extras rather than from the fields.
        requestParams.put("fromStnCode", getSourceCodeFromIntent());

        requestParams.put("jDate", getJourneyDateString(position));

        requestParams.put("toStnCode", getDestinationCodeFromIntent());

        request.setRequestParams(requestParams);

        RequestCodes trainPlistRequestCode = RequestCodes.REQUEST_CODE_ONE;

        // Example: requests for pages 3 and then 4 leave the constant holding "4", while page 3's
        // callback still carries "3" for its answer.
        trainPlistRequestCode.setStringValue(String.valueOf(position));

        // The request code is one shared constant that a later request overwrites, so each answer
        // puts its own request's page back before onServiceSuccess compares it.
        YatraService.sendRequestToTrainServer(request, trainPlistRequestCode, this, "train2/mtrainandroid/TrainsInfo/trainandroidb2c/trainsinfo/", "newtatwnstns.htm", TrainSearchResultPage.class, new PageCallback(this, trainPlistRequestCode, String.valueOf(position)), false, ClientInfo.get());
    }

    /**
    * Track Search results in GA
     */
    public void trackSearchResults(List<Train> trains) {
        // The parameter bundle is built before the null check, so a null train list logs no event
        // at all.
        Bundle params = new Bundle();
        params.putString("item_list_name", "Search Results");
        params.putString("screen_name", "Android|B2C|Train|" + YatraService.getTrainTenant()+TAG);
        params.putString("previous_screen_name", "Train Search Screen");
        params.putString("screen_type", TAG);
        params.putString("channel", "B2C");
        params.putString("market", "dom");
        params.putString("lob", "trains");
        // user_type and login_status both take the value from getGAUserType.
        params.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
        params.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));

        if (trains == null) {
            return;
        }
        ArrayList<Parcelable> items = new ArrayList<>();
        int i = 0;
        // Only the first two trains become items; the third iteration breaks out of the loop.
        for (Train flight : trains) {

            if (i < 2) {
                Bundle item = new Bundle();
                item.putString("item_id", flight.trainNumber);
                item.putString("item_name", flight.trainName);
                item.putString("affiliation", "Example Travel Android App");
                item.putString("coupon", "NA");
                item.putString("discount", "NA");
                if (flight.activeClass != null) {
                    item.putString("item_category", flight.activeClass.toUpperCase());
                }
                item.putString("item_variant", stationFrom + "|" + stationTo);
                item.putString("item_brand", flight.trainName);
                item.putDouble("price", 0);
                item.putString("item_list_id", "NA");
                item.putString("item_list_name", "search list");
                item.putString("currency", "INR");
                // i counts items already added, so ++i gives 1-based indexes: the first train gets
                // index 1 and the second gets index 2.
                item.putLong("index", ++i);
                item.putLong("quantity", 1);
                items.add(item);
            } else {
                break;
            }

        }


        params.putParcelableArrayList("items", items);

        AnalyticsTracker.Companion.getInstance().logTrainEvent(this, "train_lob_search_result", params);

    }

    @Override
    public void showFareRecommendation(View rootView, String sourceCityName, String targetCityName, String sourceAirportCode, String targetAirportCode, Date requestDate) {

        // Results that arrive after the activity starts finishing are ignored.
        if (isFinishing()) return;

        // The view goes to the page that is current when the callback runs, which may not be the
        // page whose date started the task.
        TrainSrpFragment srpFragment = (TrainSrpFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());

        if (srpFragment == null) throw new RuntimeException("srpFragment object is null");

        srpFragment.addRecommendationView(rootView, sourceCityName, targetCityName, sourceAirportCode, targetAirportCode, requestDate);

    }

    /**
     * On page 1, down and move events turn swiping off and an up event turns it on, while other
     * actions return false. On any other page swiping is turned on and every event is consumed.
     */
    public boolean onSecondTabTouch(MotionEvent event) {

        if (viewPager.getCurrentItem() == 1) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //Disable touch here
                setPagerSwipeable(false);
                return true;

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                setPagerSwipeable(false);

                return true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                setPagerSwipeable(true);
                return true;

            }
        } else {

            setPagerSwipeable(true);
            return true;

        }
        return false;
    }

    /**
     * Same down, move and up handling as onSecondTabTouch, but for page tabCount - 2; on other
     * pages it returns false and leaves swiping as it was.
     */
    public boolean onPenultimateTabTouch(MotionEvent event) {

        if (viewPager.getCurrentItem() == tabLayout.getTabCount() - 2) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                //Disable touch here
                setPagerSwipeable(false);
                return true;

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                setPagerSwipeable(false);

                return true;

            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                setPagerSwipeable(true);
                return true;

            }
        }
        return false;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Resets the screen transition after the default back handling.
        TransitionUtils.resetTransition(this);
    }

    @Override
    public void onClick(final View view) {
        // Only the quota text opens the menu; clicks from other views do nothing here.
        if (view.getId() == R.id.toolbar_class_spinner) {
            final PopupMenu popupMenu = new PopupMenu(this, classSpinner, Gravity.TOP);

            popupMenu.getMenuInflater().inflate(R.menu.menu_train_quota, popupMenu.getMenu());


            // The fragment is captured when the menu opens, so a page change before an item is
            // picked still retitles the earlier page.
            TrainSrpFragment srpFragment = (TrainSrpFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override

                public boolean onMenuItemClick(MenuItem item) {
                    // Menu item titles are the quota names; TravelAppConstants maps each one to
                    // the id shown as the fragment title.
                    String newQuota = item.getTitle().toString();


                    classSpinner.setText(newQuota);

                    String quotaId = TravelAppConstants.getQuotaId(newQuota);

                    DebugLog.debug(TAG+" >> Selected quota :"+quotaId);

                    quota = newQuota;

                    // The new quota is kept in the field and in preferences, so later reads of
                    // getQuota and of the preference match the menu choice.
                    AppPreferences.getInstance(SRPTrainActivity.this).setTrainQuota(SRPTrainActivity.this, newQuota);

                    if (null != srpFragment) {
                        srpFragment.setTitle(quotaId);
                    }

                    return true;
                }
            });

            popupMenu.show();
            try{
                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "trains");
                analyticsParams.put("activity_name", "Train page");
                analyticsParams.put("method_name", "Train class selection SRP click");
                CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
            }
            catch (Exception ex){
                DebugLog.error(ex.getMessage());
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_srp_train);

        // Enables the app's start count in preferences each time this screen is created.
        AppPreferences.getInstance(SRPTrainActivity.this).setStartCountEnabled(true);


        if (getIntent() != null) {

            // The initial search result comes from the "data" extra; with no result or no payload
            // the activity finishes.
            searchResult = (TrainSearchResultPage) getIntent().getSerializableExtra("data");


        }

        if (searchResult == null) {
            finish();
        }

        if ((searchResult != null) && (searchResult.payLoad == null)) {
            finish();
        }

        if (getIntent() != null) {

            // Station names, preferred class, journey date in milliseconds and station codes all
            // come from the intent.
            stationFrom = getIntent().getStringExtra("stationFrom");
            stationTo = getIntent().getStringExtra("stationTo");

            preferredClass = getIntent().getStringExtra("preferred_class");

            journeyDate = new Date(getIntent().getLongExtra("journeyDate", 0));
            sourceStationCode = getIntent().getStringExtra("source_station_code");
            destinationStationCode = getIntent().getStringExtra("destination_station_code");

        }

        DebugLog.infoTagged(TAG, "mJourneyDate:" + journeyDate.toString());

        Date dateToday = new Date(System.currentTimeMillis());

        // Formatting today as yyyy-MM-dd and parsing it back gives today at midnight, so the day
        // difference ignores the current time of day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        journeyDateString = sdf.format(dateToday);
        Date date1 = CalendarUtil.parseDateOrNow(journeyDateString, "yyyy-MM-dd");

        Date date2 = journeyDate;

        long diff = (date2.getTime() - date1.getTime());

        // Whole days between the two dates, truncated and made positive. A journey 3 days after
        // today's midnight gives 259200000 ms, so diffDays is 3 and the index is 4, which
        // getJourneyDate maps back to today plus 3.
        long diffDays = Math.abs(diff / (24 * 60 * 60 * 1000));

        // The three branches all give diffDays + 1: today is page 1, tomorrow is page 2.
        if (diffDays == 0)
            journeyDayIndex = 1;
        else if (diffDays == 1)
            journeyDayIndex = 2;
        else
            journeyDayIndex = (int) diffDays + 1;

        currentPage = journeyDayIndex;

        /*
         * Initializing toolbar and view pager
         */
        initToolbar();
        initViewPager();


        mainContainer = (CoordinatorLayout) findViewById(R.id.srp_main_container);

        // Sends the screen-load analytics event once per create.
        sendOmnitureEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports to AnalyticsDispatcher on every pause and every resume.
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    @Override
    public void onServiceError(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCode) {
        // Cancelled requests show nothing.
        if (RequestCodes.REQUEST_CODE_CANCEL == requestCode) return;

        // Offline errors go through showErrorMessage, which leaves the window's touch flag alone;
        // other errors show no results and clear it.
        if (!CommonUtils3.isNetworkAvailable(SRPTrainActivity.this)) {
            showErrorMessage(false, R.string.offline_error_message_text);
        } else {
            showFragmentMessage(false, getResources().getString(R.string.no_results_found));
        }

    }

    @Override
    public void onServiceSuccess(@NotNull ResponseContainer responseContainer, @NotNull RequestCodes requestCode) {
        DebugLog.errorTagged(TAG,"onSuccess invoked !");

        DebugLog.errorTagged(TAG,"response received for page:"+requestCode.getStringValue());
        DebugLog.errorTagged(TAG,"response current page:"+currentPage);

        // A BLOCKED response code ends handling with no message.
        if(responseContainer.getResCode() == ResponseCodes.BLOCKED.getResponseValue())
            return;

        // ignore responses for pages the user has already left
        if (!String.valueOf(currentPage).equalsIgnoreCase(requestCode.getStringValue())) {
            return;
        }
        // The accepted response replaces searchResult before it is checked, so an empty answer
        // still becomes the stored result.
        searchResult = (TrainSearchResultPage) responseContainer;

        // A missing payload or an empty train list shows the no results message on the page.
        if (searchResult.payLoad == null) {
            showFragmentMessage(false, getResources().getString(R.string.no_results_found));
            return;
        }

        if (searchResult.payLoad.trainBtwnStnsList.size() == 0) {
            showFragmentMessage(false, getResources().getString(R.string.no_results_found));
            return;
        }

        showTrainResults(searchResult.payLoad.trainBtwnStnsList);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Stores the subtitle's screen position on every focus change, gained or lost, when the
        // views are laid out and positions are real.
        final View toolBarSubTitle = findViewById(R.id.toolbar);

        int[] location = new int[2];
        ((TextView) toolBarSubTitle.findViewById(R.id.toolbar_sub_title_source)).getLocationOnScreen(location);
        toolbarLocation = new Point();
        toolbarLocation.x = location[0];
        toolbarLocation.y = location[1];
    }

    /**
     * Handles down and up on page tabCount - 2 or page 1, turning swiping off and on; move events
     * and other pages return false. With three tabs both checks name page 1 and the first branch
     * handles it.
     */
    public boolean onEdgeTabTouch(MotionEvent event) {

        if (viewPager.getCurrentItem() == tabLayout.getTabCount() - 2) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                //Disable touch here
                setPagerSwipeable(false);
                return true;

            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                setPagerSwipeable(true);
                return true;

            }
        }

        if (viewPager.getCurrentItem() == 1) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                //Disable touch here
                setPagerSwipeable(false);
                return true;

            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                setPagerSwipeable(true);
                return true;

            }
        }

        return false;
    }

    /**
     * Combines onPenultimateTabTouch and onSecondTabTouch: on either page, down and move turn
     * swiping off and up turns it on. Every other page turns swiping on and consumes the event.
     */
    public boolean onTabSwipeTouch(MotionEvent event) {

        if (viewPager.getCurrentItem() == tabLayout.getTabCount() - 2) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                //Disable touch here
                setPagerSwipeable(false);
                return true;

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                setPagerSwipeable(false);

                return true;

            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                setPagerSwipeable(true);
                return true;

            }
        } else if (viewPager.getCurrentItem() == 1) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                //Disable touch here
                setPagerSwipeable(false);
                return true;

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                setPagerSwipeable(false);

                return true;

            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                setPagerSwipeable(true);
                return true;

            }
        } else {

            setPagerSwipeable(true);
            return true;

        }
        return false;
    }

    /**
     * On pages 1 and tabCount - 2, a down event turns swiping off and an up event turns it on.
     * Move events choose by the direction moved since the down event, with opposite choices on the two pages.
     * Other pages return false.
     */
    public boolean onMiddleTabTouch(MotionEvent event) {

        // On page 1, a move toward larger x turns swiping off and a move toward smaller x turns it
        // on.
        if (viewPager.getCurrentItem() == 1) {


            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    float x = 0;

                    DebugLog.debugTagged("MotionEvent", "Down");
                    x = event.getX();
                    // Saves the down position as the starting point for later move events.
                    touchDownX = x;

                    setPagerSwipeable(false);
                    return true;

                }

                case MotionEvent.ACTION_UP: {
                    DebugLog.debugTagged("MotionEvent", "UP");
                    setPagerSwipeable(true);
                    return true;
                }

                case MotionEvent.ACTION_MOVE: {

                    float diff;
                    float x = touchDownX, dx = 0;
                    DebugLog.debugTagged("MotionEvent", "UP");
                    diff = event.getX() - x;

                    DebugLog.debugTagged("MotionEvent", "M0ve: diff is: " + diff);
                    // dx is always 0, so any move with a nonzero difference takes the direction
                    // branch and only a move of exactly 0 falls to the else.
                    if ((Math.abs(diff) > Math.abs(dx))) {
                        // Example: down at x 200 and move to x 260 gives a difference of 60, so
                        // page 1 turns swiping off; a move to x 150 gives -50 and turns it on.
                        if (diff > 0) {

                            setPagerSwipeable(false);

                            return true;
                        } else {

                            setPagerSwipeable(true);

                            return true;
                        }

                    } else {
                        DebugLog.debugTagged("MotionEvent", "UP");
                        setPagerSwipeable(true);
                        return true;
                    }

                }
            }


        }

        // On page tabCount - 2 the choices are reversed: a move toward larger x turns swiping on
        // and toward smaller x turns it off.
        if (viewPager.getCurrentItem() == tabLayout.getTabCount() - 2) {


            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    float x = 0;

                    DebugLog.debugTagged("MotionEvent", "Down");
                    x = event.getX();
                    touchDownX = x;
                    setPagerSwipeable(false);
                    return true;

                }

                case MotionEvent.ACTION_UP: {
                    DebugLog.debugTagged("MotionEvent", "UP");
                    setPagerSwipeable(true);
                    return true;
                }

                case MotionEvent.ACTION_MOVE: {

                    float diff;
                    float x = touchDownX, dx = 0;
                    DebugLog.debugTagged("MotionEvent", "UP");
                    diff = event.getX() - x;

                    DebugLog.debugTagged("MotionEvent", "M0ve: diff is: " + diff);
                    if ((Math.abs(diff) > Math.abs(dx))) {
                        if (diff > 0) {

                            //Enable touch here
                            setPagerSwipeable(true);

                            return true;
                        } else {

                            //Disable touch here
                            setPagerSwipeable(false);

                            return true;
                        }

                    } else {
                        DebugLog.debugTagged("MotionEvent", "UP");
                        setPagerSwipeable(true);
                        return true;
                    }

                }
            }


        }


        return false;
    }

    /**
     * Date of the pager's current page at the start of the day: hours, minutes and seconds are
     * zeroed but milliseconds are kept. Page 1 gives today and page 0 gives yesterday.
     */
    public Date getDateForCurrentTab() {
        Calendar cal = Calendar.getInstance();

        cal.setTime(new Date());

        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        cal.add(Calendar.DATE, viewPager.getCurrentItem() - 1);

        return new Date(cal.getTimeInMillis());
    }

    /**
     * Resolves the string resource and shows it on the current page without changing the window's
     * touch flag.
     */
    private void showErrorMessage(boolean showTryAgain, int strRes) {
        showCurrentFragmentMessage(showTryAgain, getString(strRes));
    }


    public String getPreferredClass() {
        return preferredClass;
    }


    public String getQuota() {
        return quota;
    }

    public String getSourceStationCode() {
        return sourceStationCode;
    }

    /**
     * Reads the same extra that onCreate stores in sourceStationCode.
     */
    public String getSourceCodeFromIntent() {
        return getIntent().getStringExtra("source_station_code");
    }

    public boolean isSwipeLeftAllowed() {
        return swipeLeftAllowed;
    }

    public boolean isSwipeAtMiddleAllowed() {
        return swipeAtMiddleAllowed;
    }

    public boolean isSwipeAtPenultimateAllowed() {
        return swipeAtPenultimateAllowed;
    }

    public boolean isSwipeRightAllowed() {
        return swipeRightAllowed;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setSwipeLeftAllowed(boolean swipeLeftAllowed) {
        this.swipeLeftAllowed = swipeLeftAllowed;
    }

    public void setSwipeAtMiddleAllowed(boolean swipeAtMiddleAllowed) {
        this.swipeAtMiddleAllowed = swipeAtMiddleAllowed;
    }

    public void setSwipeAtPenultimateAllowed(boolean swipeAtPenultimateAllowed) {
        this.swipeAtPenultimateAllowed = swipeAtPenultimateAllowed;
    }

    public void setPreferredClass(String preferredClass) {
        this.preferredClass = preferredClass;
    }

    public void setSwipeRightAllowed(boolean swipeRightAllowed) {
        this.swipeRightAllowed = swipeRightAllowed;
    }

    /**
     * Changes only the shown text; the quota field and the stored preference stay as they were.
     */
    public void setClassSpinnerText(String seatClassAcFirst) {
        this.classSpinner.setText(seatClassAcFirst);
    }

    /**
     * Utility method to show dismissable snackbar
     */
    public void showSnackbarMessage(String message) {
        CommonUtils2.showDismissableSnackbar(getApplicationContext(), mainContainer, message);
    }

    /**
     * Utility method to show error in a long snackbar
     */
    public void showErrorSnackbar(String message) {
        CommonUtils2.showLongSnackbar(getApplicationContext(), mainContainer, message);
    }

    /**
     * Enable or disable swipe for the date view pager
     */
    public void setPagerSwipeable(boolean isSwipeable) {
        // Every touch handler above changes the pager's swiping only through this method.
        viewPager.setSwipeable(isSwipeable);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getDestinationStationCode() {
        return destinationStationCode;
    }

    public String getDestinationCodeFromIntent() {
        return getIntent().getStringExtra("destination_station_code");
    }


}
