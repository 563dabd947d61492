/*
 * Shows a booking's fare rules as swipeable tabs, one per entry in the fare rules response list.
 * onCreate reads a FareRulesResponseContainer and a cancellation-policy flag from the launching
 * intent, then builds the ViewPager. Its adapter makes a FareRulesFragment for each position,
 * passing the position and the flag. The public getters expose the shared notes and each
 * position's rule details from the same container. onStart sends an Omniture page event, and
 * onResume reports the load time from creation to the first resume once.
 */
package com.zalritro.flights.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.appcommons.domains.FareRulesDetails;
import com.zalritro.appcommons.domains.FareRulesResponse;
import com.zalritro.appcommons.domains.FareRulesResponseContainer;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.fragments.FareRulesFragment;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;

public class FareRulesActivity extends FlightBaseActivity {

    /**
     * Set in onCreate and read on the first resume to compute load time in milliseconds.
     */
    private long startTime;
    /**
     * True after onCreate and flipped on the first onResume, so the load time is reported once per
     * creation.
     */
    private boolean firstResume;

    /**
     * Reused map; onResume clears it before filling it.
     */
    private HashMap<String, Object> eventParams = new HashMap<>();

    private ViewPager viewPager;
    private TabLayout tabLayout;

    private FragmentManager fragmentManager;
    /**
     * Stays null if the extras are missing or reading them throws; the getters below assume it is
     * non-null.
     */
    private FareRulesResponseContainer fareRulesResponseContainer;
    /**
     * Stays false when the extra is absent, since Bundle.getBoolean defaults to false.
     */
    private boolean isCancellationPolicy = false;

    private void sendOmnitureEvents() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();

            // International and domestic flights get different page names, and the same name is
            // passed to setStartTime.
            if (CommonUtils.isFlightInternational(FareRulesActivity.this)) {
                omniturePOJO.setPageName("yt:flight:int:checkout:review:fare rules");
                omniturePOJO.setSiteSubsectionLevel1("international flight");
                AppCommonUtils.setStartTime("yt:flight:int:checkout:review:fare rules", "activity");
            } else {
                omniturePOJO.setPageName("yt:flight:dom:checkout:review:fare rules");
                omniturePOJO.setSiteSubsectionLevel1("domestic flight");
                AppCommonUtils.setStartTime("yt:flight:dom:checkout:review:fare rules", "activity");
            }

            omniturePOJO.setLob("flight");

            // A user id equal to "guest", ignoring case, marks the visit as guest and sends an
            // empty user id; any other id is sent as is.
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(FareRulesActivity.this).getUserId()
                    .equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(FareRulesActivity.this).getUserId()
                    .equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(FareRulesActivity.this).getUserId());
            omniturePOJO.setSiteSection("flight checkout");
            omniturePOJO.setSiteSubsectionLevel2("review");
            omniturePOJO.setSiteSubsectionLevel3("fare rules");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(omniturePOJO, FareRulesActivity.this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        firstResume = true;
        setContentView(R.layout.activity_fare_rules);
        setNavDrawerMode(-1);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        AppCommonUtils.setToolbarHeaderText(this, getResources().getString(R.string.review_flightitinerary_fare_rule));
        // Missing extras throw inside this block; the container then stays null and the flag
        // false, and setupViewPager still runs.
        try {
            fareRulesResponseContainer = getIntent().getExtras().getParcelable("responseContainer");
            isCancellationPolicy = getIntent().getExtras().getBoolean("isCancellationPolicySelected");
        } catch (Exception e) {
            DebugLog.error((e.getMessage()));
        }
        setupViewPager();
    }


    @Override
    protected void initLayout() {

    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    @Override
    protected void onActivityResume() {

    }


    @Override
    protected void onPause() {
        super.onPause();

        // Runs on every pause, not only when the activity finishes.
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Report the screen load time only once, on the first resume after creation
        if (firstResume) {
            long endTime = (System.currentTimeMillis() - startTime);
            firstResume = !firstResume;
            eventParams.clear();
            eventParams.put("prodcut_name", "flights");
            eventParams.put("activity_name", "Flight Fare Rules");
            eventParams.put("method_name", "Flight Fare Rules");
            // Example: created at 1000 ms and first resumed at 1350 ms gives param1 = 350.
            eventParams.put("param1", endTime);

            AnalyticsDispatcher.dispatchFirstMap(eventParams);
            AnalyticsDispatcher.dispatchActivityStopped(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible again, so the page event is sent on
        // every return, not only the first.
        sendOmnitureEvents();
    }

    public void setupViewPager() {
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager_in_act_fare_rules);
        fragmentManager = getSupportFragmentManager();
        // Without a container no adapter is set, so setupWithViewPager produces no tabs.
        if (null != fareRulesResponseContainer)
            viewPager.setAdapter(new FareRulesPagerAdapter(fragmentManager));


        tabLayout.setupWithViewPager(viewPager);
    }

    public ArrayList<String> getNoteYcpList() {
        return fareRulesResponseContainer.getFareRulesParentDetails().getNoteYCP();
    }

    /**
     * pos indexes the fare rules response list and must be below its size, or get throws
     * IndexOutOfBoundsException.
     */
    public ArrayList<FareRulesDetails> getFareRulesDetails(int pos) {
        return fareRulesResponseContainer.getFareRulesParentDetails().getFareRulesResponseArrayList().get(pos)
                .getFareRulesDetailsArrayList();
    }

    public ArrayList<String> getNoteList() {
        return fareRulesResponseContainer.getFareRulesParentDetails().getNoteArrayList();
    }


    /**
     * Inner, non-static class: it reads the outer container and cancellation flag directly, so it
     * must be built after onCreate has read the extras.
     */
    class FareRulesPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<FareRulesResponse> fareRulesResponses;

        public FareRulesPagerAdapter(FragmentManager fm) {
            super(fm);
            // Cached only for tab titles; getCount reads the list again from the container.
            fareRulesResponses = fareRulesResponseContainer.getFareRulesParentDetails()
                    .getFareRulesResponseArrayList();
        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls getItem only when it has no fragment for that position,
            // so the flag is fixed when each fragment is first made.
            Fragment fare_rules_fragment = new FareRulesFragment();
            Bundle args = new Bundle();
            args.putInt("position", position);
            args.putBoolean("isCancellationPolicySelected", isCancellationPolicy);
            fare_rules_fragment.setArguments(args);
            return fare_rules_fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A null list gives blank titles instead of failing.
            if (fareRulesResponses != null) {
                return fareRulesResponses.get(position).getFareRulesLegsName();
            } else {
                return "";
            }
        }

        @Override
        public int getCount() {
            // One tab per response entry, so two entries give two tabs.
            return fareRulesResponseContainer.getFareRulesParentDetails().getFareRulesResponseArrayList().size();
        }
    }
}
