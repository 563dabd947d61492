package com.zalritro.mini.bus.ui.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.logging.DebugLog;
import app.util.flight.FilterManager;
import filtermodel.SearchState;

import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.ui.customview.DigitTextView;
import com.zalritro.mini.bus.ui.fragment.DropPointFilterFragment;
import com.zalritro.mini.bus.ui.fragment.FilterTypeTimeFragment;
import com.zalritro.mini.bus.ui.fragment.OperatorFilterFragment;
import com.zalritro.mini.bus.ui.fragment.PickupPointFilterFragment;

import java.util.HashMap;

/**
 * Filter screen for bus results, with four tabs: time, operator, drop and pickup. Edits go to the
 * shared FilterManager filter. Apply keeps those edits, and back restores the snapshot taken on
 * entry.
 */
public class FilterScreenActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These indices must match the case numbers in showFilterTab and highlightFilterTab.
     */
    private static final int TAB_TIME = 0;
    private static final int TAB_OPERATOR = 1;
    private static final int TAB_DROP = 2;
    private static final int TAB_PICK = 3;
    private static final String LOG_TAG = "FilterScreenActivity";

    private TextView timeLabel;
    private TextView operatorLabel;
    private TextView dropLabel;
    private TextView pickLabel;
    private LinearLayout timeLayout;
    private LinearLayout operatorLayout;
    private LinearLayout dropLayout;
    private LinearLayout pickLayout;
    private ImageView pickIcon;
    private ImageView operatorIcon;
    private ImageView dropIcon;
    private ImageView timeIcon;
    private DigitTextView onesCounter, tensCounter, hundredsCounter;
    private Toolbar toolbar;
    private FilterTypeTimeFragment timeFragment;
    private SearchState savedFilter;
    HashMap<String, Object> hashMap = new HashMap<>();

    private void sendOmnitureEvent() {
        // The whole event is built inside the try block. A failure here, including one from the
        // current-user lookup, is only logged and does not stop onCreate.
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:bus:dom:srp:filter");
            omniturePOJO.setLob("bus");
           String isGuest= (SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest"))
                    ? "guest"
                    : "logged-in";
            omniturePOJO.setLoginStatus(isGuest);
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setSiteSection("bus srp");
            omniturePOJO.setSiteSubsectionLevel1("domestic bus");
            omniturePOJO.setSiteSubsectionLevel2("filter");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omniturePOJO, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Each call builds a new fragment, so a tab's on-screen state is not kept when the user
     * switches away and back. The fragment is tagged with its simple class name, which is the tag
     * the clear handler looks up. An index outside 0 to 3 does nothing.
     */
    public void showFilterTab(int i) {
        switch (i) {
            case 0:
                timeFragment = new FilterTypeTimeFragment();
                replaceFragment(timeFragment, FilterTypeTimeFragment.class.getSimpleName());
                highlightFilterTab(0);
                break;
            case 1:
                replaceFragment(new OperatorFilterFragment(),OperatorFilterFragment.class.getSimpleName());
                highlightFilterTab(1);
                break;
            case 2:
                replaceFragment(new DropPointFilterFragment(),DropPointFilterFragment.class.getSimpleName());
                highlightFilterTab(2);
                break;
            case 3:
                replaceFragment(new PickupPointFilterFragment(),PickupPointFilterFragment.class.getSimpleName());
                highlightFilterTab(3);
                break;
        }
    }

    /**
     * Every case sets all four layouts and labels, so nothing from the previously selected tab
     * carries over. The selected tab gets windowBackgroundSecondary and a black label. Some
     * unselected tabs get filter_secondary_bg instead of the unselected drawable, depending on
     * which tab is selected.
     */
    public void highlightFilterTab(int i) {
        switch (i) {
            case 0:
                //Time Layout Selected
                hideSoftKeyboard();
                timeLayout.setBackgroundResource(R.color.windowBackgroundSecondary);
                timeLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                operatorLayout.setBackgroundResource(R.drawable.bg_filter_type_unselected);
                operatorLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.label1));
                dropLayout.setBackgroundResource(R.drawable.bg_filter_type_unselected);
                dropLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.label1));
                pickLayout.setBackgroundResource(R.drawable.bg_filter_type_unselected);
                pickLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.label1));
                break;
            case 1:
                //Operator Layout Selected
                hideSoftKeyboard();
                timeLayout.setBackgroundResource(R.color.filter_secondary_bg);
                timeLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.label1));
                operatorLayout.setBackgroundResource(R.color.windowBackgroundSecondary);
                operatorLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                dropLayout.setBackgroundResource(R.drawable.bg_filter_type_unselected);
                dropLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.label1));
                pickLayout.setBackgroundResource(R.drawable.bg_filter_type_unselected);
                pickLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.label1));
                break;
            case 2:
                //Drop Layout Selected
                hideSoftKeyboard();
                timeLayout.setBackgroundResource(R.drawable.bg_filter_type_unselected);
                timeLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.label1));
                operatorLayout.setBackgroundResource(R.drawable.bg_filter_type_unselected);
                operatorLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.label1));
                dropLayout.setBackgroundResource(R.color.windowBackgroundSecondary);
                dropLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                pickLayout.setBackgroundResource(R.color.filter_secondary_bg);
                pickLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.label1));
                break;
            case 3:
                //Pick Layout Selected
                hideSoftKeyboard();
                timeLayout.setBackgroundResource(R.drawable.bg_filter_type_unselected);
                timeLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.label1));
                operatorLayout.setBackgroundResource(R.color.filter_secondary_bg);
                operatorLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.label1));
                dropLayout.setBackgroundResource(R.drawable.bg_filter_type_unselected);
                dropLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.label1));
                pickLayout.setBackgroundResource(R.color.windowBackgroundSecondary);
                pickLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
                break;
        }
    }

    /**
     * The counter has three digit views, so any count over 999 shows as 999. For example, 47
     * becomes "47": ones is 7, tens is 4 and hundreds is 0. The method expects a non-negative
     * count.
     */
    public void showBusCount(int numberOfBus) {
        DebugLog.debugTagged("Bus Count", "Total number of bus count is: " + numberOfBus);
        String str = numberOfBus + "";
        if (str.length() > 3) {
            DebugLog.debugTagged("Bus Count", "Total number of bus count is more then 999");
            onesCounter.setValue(9);
            tensCounter.setValue(9);
            hundredsCounter.setValue(9);
        } else {
            if (str.length() == 1) {
                DebugLog.debugTagged("Bus Count:", "countMeterLength" + "=" + str.length());
                onesCounter.setValue(Integer.parseInt(String.valueOf(str.charAt(0))));
                tensCounter.setValue(0);
                hundredsCounter.setValue(0);
            } else if (str.length() == 2) {
                DebugLog.debugTagged("Bus Count:", "countMeterLength" + "=" + str.length());
                DebugLog.debugTagged("Bus Count:", "value at 1 " + "=" + str.charAt(1));
                DebugLog.debugTagged("Bus Count:", "value at 0 " + "=" + str.charAt(0));
                onesCounter.setValue(Integer.parseInt(String.valueOf(str.charAt(1))));
                tensCounter.setValue(Integer.parseInt(String.valueOf(str.charAt(0))));
                hundredsCounter.setValue(0);
            } else if (str.length() == 3) {
                DebugLog.debugTagged("Bus Count:", "countMeterLength" + "=" + str.length());
                DebugLog.debugTagged("Bus Count:", "value at 2 " + "=" + str.charAt(2));
                DebugLog.debugTagged("Bus Count:", "value at 1 " + "=" + str.charAt(1));
                DebugLog.debugTagged("Bus Count:", "value at 0 " + "=" + str.charAt(0));
                onesCounter.setValue(Integer.parseInt(String.valueOf(str.charAt(2))));
                tensCounter.setValue(Integer.parseInt(String.valueOf(str.charAt(1))));
                hundredsCounter.setValue(Integer.parseInt(String.valueOf(str.charAt(0))));
            }
        }
    }

    public void bindViews() {
        timeLabel = findViewById(R.id.tv_filter_type_time);
        // The label and its enclosing layout both get this listener. onClick maps both ids to the
        // same tab, so a tap on either one selects it.
        timeLabel.setOnClickListener(this);
        operatorLabel = findViewById(R.id.tv_filter_type_operator);
        operatorLabel.setOnClickListener(this);
        dropLabel = findViewById(R.id.tv_filter_type_drop);
        dropLabel.setOnClickListener(this);
        pickLabel = findViewById(R.id.tv_filter_type_pick);
        pickLabel.setOnClickListener(this);

        timeLayout = findViewById(R.id.lin_filter_type_time);
        timeLayout.setOnClickListener(this);
        operatorLayout = findViewById(R.id.lin_filter_type_operator);
        operatorLayout.setOnClickListener(this);
        dropLayout = findViewById(R.id.lin_filter_type_drop);
        dropLayout.setOnClickListener(this);
        pickLayout = findViewById(R.id.lin_filter_type_pick);
        pickLayout.setOnClickListener(this);

        pickIcon = findViewById(R.id.img_filter_type_pick);
        operatorIcon = findViewById(R.id.img_filter_type_operator);
        dropIcon = findViewById(R.id.img_filter_type_drop);
        timeIcon = findViewById(R.id.img_filter_type_time);
        onesCounter = findViewById(R.id.tv_filter_counter_digit_ones);
        tensCounter = findViewById(R.id.tv_filter_counter_digit_tens);
        hundredsCounter = findViewById(R.id.tv_filter_counter_digit_hundreds);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Extra counter padding is applied only on screens with density 1.5 and an xdpi of 240 or
        // less.
        if (metrics.density == 1.5 && metrics.xdpi <= 240) {
            onesCounter.setPadding();
            tensCounter.setPadding();
            hundredsCounter.setPadding();
        }
    }

    public void trackFilterClick(String action, String category) {
        Bundle bundle = new Bundle();
        bundle.putString("market", "dom");
        bundle.putString("channel", "B2C");
        bundle.putString("screen_name", "Android|B2C|Bus|" + YatraService.getBusTenant() + "|Bus FilterScreenActivity");
        bundle.putString("previous_screen_name", "Bus SRPActivity");
        bundle.putString("screen_type", "Bus FilterScreenActivity");
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));

        bundle.putString("lob", "Bus".toLowerCase());
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
        bundle.putString("filterAction", action);
        bundle.putString("click_text", action);
        bundle.putString("filter_category", category);
        AnalyticsTracker.Companion.getInstance().logBusEvent(this, "bus_lob_search_filter", bundle);
    }

    public void trackSearchFilterEvent(String click_text, String filter_action, String filter_category, String eventNme) {
        Bundle args = new Bundle();
        args.putString("channel", "B2C");
        args.putString("screen_name", "Android|B2C|Bus|" + YatraService.getBusTenant() + "|Bus Search Filter Screen");
        args.putString("previous_screen_name", "Bus Search Results Screen");
        args.putString("screen_type", "Bus Search Filter Screen");
        args.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));
        args.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
        args.putString("market", "dom");
        args.putString("lob", "bus");
        // Only the exact name "filter_interactions" sends the filter_* keys. Any other event name
        // sends cta_type and cta_text instead, and filter_action is dropped. For example, the
        // reset call sends cta_type "Button" and cta_text "Reset".
        if (eventNme.equals("filter_interactions")) {
            args.putString("filter_category", filter_category);
            args.putString("filter_action", filter_action);
            args.putString("click_text", click_text);
        } else {
            args.putString("cta_type", filter_category);
            args.putString("cta_text", click_text);
        }
        AnalyticsTracker.Companion.getInstance().logCustomEvent(this, eventNme, args);
    }

    public void updateFilterIndicators() {
        // INVISIBLE is used rather than GONE so the icon keeps its space and the tab layout does
        // not shift. When no filter is applied, all four icons are hidden whatever each sub-filter
        // reports.
        if (FilterManager.getInstance().isFilterApplied()) {
            if (FilterManager.getInstance().getSearchState().getFilters().hasSelectedSlots()) {
                timeIcon.setVisibility(View.VISIBLE);
            } else {
                timeIcon.setVisibility(View.INVISIBLE);
            }
            if (FilterManager.getInstance().getSearchState().getOperators().hasSelection()) {
                operatorIcon.setVisibility(View.VISIBLE);
            } else {
                operatorIcon.setVisibility(View.INVISIBLE);
            }
            if (FilterManager.getInstance().getSearchState().getBoardingPoints().hasSelection()) {
                pickIcon.setVisibility(View.VISIBLE);
            } else {
                pickIcon.setVisibility(View.INVISIBLE);
            }
            if (FilterManager.getInstance().getSearchState().getDroppingPoints().hasSelection()) {
                dropIcon.setVisibility(View.VISIBLE);
            } else {
                dropIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            dropIcon.setVisibility(View.INVISIBLE);
            pickIcon.setVisibility(View.INVISIBLE);
            operatorIcon.setVisibility(View.INVISIBLE);
            timeIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        DebugLog.errorTagged(LOG_TAG, "onBackPressed invoked !");
        DebugLog.errorTagged(LOG_TAG, "resetting filter into object");
        // Back throws away this screen's edits by putting the snapshot from onCreate back. Apply
        // skips this step, and that is the only thing that keeps the edits. Both paths set the
        // same result code 100.
        FilterManager.getInstance().restoreFilter(savedFilter);
        // The result must be set before super.onBackPressed(), because that call finishes the
        // activity.
        setResult(100);

        super.onBackPressed();
        try {
            // hashMap is shared by the back, apply and clear paths. It is cleared before each
            // dispatch so keys from an earlier event are not sent again.
            hashMap.clear();
            hashMap.put("prodcut_name", "Bus");
            hashMap.put("activity_name", "Bus Filter page");
            hashMap.put("method_name", "bus back nav btn Filter click");
            CommonSdkDispatcher.dispatchUserProperties(hashMap);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        finish();
        TransitionUtils.resetTransitionD(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_filter_type_time || id == R.id.lin_filter_type_time) {
            showFilterTab(TAB_TIME);
        } else if (id == R.id.tv_filter_type_operator || id == R.id.lin_filter_type_operator) {
            showFilterTab(TAB_OPERATOR);
        } else if (id == R.id.tv_filter_type_drop || id == R.id.lin_filter_type_drop) {
            showFilterTab(TAB_DROP);
        } else if (id == R.id.tv_filter_type_pick || id == R.id.lin_filter_type_pick) {
            showFilterTab(TAB_PICK);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_screen);

        // Takes the snapshots before any tab can edit the shared filter, so that back can discard
        // this visit's edits. Each call to clone() makes its own copy, so savedFilter and the
        // original filter do not share one object. If clone() returns null, no snapshot is taken
        // and savedFilter keeps whatever value it already had.
        if(FilterManager.getInstance().getSearchState().clone() !=null)
        {
            savedFilter=FilterManager.getInstance().getSearchState().clone();
            FilterManager.getInstance().setOriginalFilter(FilterManager.getInstance().getSearchState().clone());
        }

        // The views must be bound before the first tab is highlighted and before the indicators
        // are set, because both touch these fields.
        bindViews();
        setupToolbar();
        showFilterTab(TAB_TIME);
        updateFilterIndicators();
        sendOmnitureEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    public void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getWindow().setStatusBarColor(getResources().getColor(com.zalritro.payment.R.color.status_bar_color));
        toolbar.findViewById(R.id.btn_apply_filter_bus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugLog.errorTagged(LOG_TAG, "apply clicked !");
                // Apply leaves the edited filter in FilterManager and returns the same code 100 as
                // back.
                setResult(100);
                trackFilterClick("bus filter apply btn click","");
                try {
                    hashMap.clear();
                    hashMap.put("prodcut_name", "Bus");
                    hashMap.put("activity_name", "Bus Filter page");
                    hashMap.put("method_name", "bus filter apply btn click");
                    CommonSdkDispatcher.dispatchUserProperties(hashMap);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                finish();
                TransitionUtils.resetTransitionD(FilterScreenActivity.this);
            }
        });
        toolbar.findViewById(R.id.btn_clear_filter_bus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugLog.errorTagged(LOG_TAG, "clear button clicked !");
                try {
                    hashMap.clear();
                    hashMap.put("prodcut_name", "Bus");
                    hashMap.put("activity_name", "Bus Filter page");
                    hashMap.put("method_name", "bus filter reset btn click");
                    CommonSdkDispatcher.dispatchUserProperties(hashMap);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                // The shared filter is cleared first so that the refreshed tab, the bus count and
                // the indicators below all reflect the reset state. Clear does not close the
                // screen. Pressing back afterwards still restores savedFilter.
                FilterManager.getInstance().clearFilters();
                FilterManager.getInstance().setFilterReset(true);
                FilterManager.getInstance().getFilteredBusCount();
                // showFilterTab replaces the one container each time, so normally only the open
                // tab's fragment exists. At most one of these lookups is usually non-null, and the
                // others are skipped. The tags must match the ones passed to replaceFragment.
                FilterTypeTimeFragment timeFrag = (FilterTypeTimeFragment) getSupportFragmentManager().findFragmentByTag(FilterTypeTimeFragment.class.getSimpleName());
                OperatorFilterFragment operatorFrag = (OperatorFilterFragment) getSupportFragmentManager().findFragmentByTag(OperatorFilterFragment.class.getSimpleName());
                DropPointFilterFragment dropFrag = (DropPointFilterFragment) getSupportFragmentManager().findFragmentByTag(DropPointFilterFragment.class.getSimpleName());
                PickupPointFilterFragment pickFrag = (PickupPointFilterFragment) getSupportFragmentManager().findFragmentByTag(PickupPointFilterFragment.class.getSimpleName());

                if (timeFrag != null) timeFrag.refreshFilterUi();
                if (operatorFrag != null) operatorFrag.refreshAdapters();
                if (dropFrag != null) dropFrag.resetSelection();
                if (pickFrag != null) pickFrag.resetSelection();

                showBusCount(FilterManager.getInstance().getFilteredBusCount());
                updateFilterIndicators();
                trackSearchFilterEvent("Reset", "Reset filters", "Button", "cta_clicks");
            }
        });
    }

    public void replaceFragment(Fragment fragment, String mtag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, mtag);
        // commit() runs asynchronously, so the new fragment is not findable by its tag until the
        // transaction executes. Committing after the activity's state has been saved throws
        // IllegalStateException.
        transaction.commit();
    }

    public void hideSoftKeyboard() {
        // getCurrentFocus() returns null when no view has focus.
        CommonUtils2.hideKeyboard(this.getCurrentFocus());
    }
}
