/*
 * Hosts a two-tab screen for sharing an itinerary by email or SMS. onCreate reads the "TTID" and
 * "PricingId" extras and passes them to one email fragment and one SMS fragment. It then hands
 * both fragments to a pager adapter placed behind an EMAIL/SMS tab bar. The activity also receives
 * the country code picker's choice and forwards it to the SMS fragment.
 */
package com.zalritro.appcommons.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.fragments.ShareItineraryEmailFragment;
import com.zalritro.appcommons.fragments.ShareItinerarySmsFragment;
import com.zalritro.appcommons.utils.ShareItineraryPagerAdapter;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;

public class ShareItineraryActivity extends BaseDrawerActivity implements CountryCodePickerFragment.CountryPickerListener {
    ViewPager viewPager;
    ShareItineraryEmailFragment emailFragment;
    ShareItinerarySmsFragment smsFragment;
    private String ttId, pricingId;
    private Context context;
    private requests.ItineraryRequest itineraryRequest;

    /**
     * Must run before setupTabs, which passes these fragment instances into the adapter; missing
     * extras arrive as null and are passed on as they are.
     */
    private void initialiseData(){
        Intent intent = getIntent();
        ttId = intent.getStringExtra("TTID");
        pricingId = intent.getStringExtra("PricingId");
        emailFragment = new ShareItineraryEmailFragment();
        smsFragment = new ShareItinerarySmsFragment();
        emailFragment.setTicketDetails(ttId, pricingId);
        smsFragment.setTicketDetails(ttId, pricingId);
    }

    private void setupTabs(){
        setNavDrawerMode(-1);
        setToolbarHeaderText("Share Itinerary");
        TabLayout tabLayout = (TabLayout)findViewById(R.id.tab_layout_share_itinerary);
        tabLayout.addTab(tabLayout.newTab().setText("EMAIL"));
        tabLayout.addTab(tabLayout.newTab().setText("SMS"));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = (ViewPager) findViewById(R.id.pager_share_itinerary);
        // The tab count is 2 here, taken from the tabs added just above, so the tabs must be added
        // before the adapter is built.
        final ShareItineraryPagerAdapter adapter = new ShareItineraryPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), emailFragment, smsFragment);
        viewPager.setAdapter(adapter);
        // Selecting a tab moves the pager to the same index, 0 for EMAIL and 1 for SMS, matching
        // the order in which the tabs were added.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // do nothing
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // do nothing
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before setupTabs looks up the tab layout and pager by id.
        setContentView(R.layout.activity_share_itinerary);
        initialiseData();
        setupTabs();
    }
    @Override
    public void onServiceSuccess(ResponseContainer response, RequestCodes requestCode) {

    }

    @Override
    public void onServiceError(ResponseContainer response, RequestCodes requestCode) {

    }

    @Override
    public void onClickPositiveButton(String selectedIsdCode) {
        // The selected code goes to smsFragment, the instance created in initialiseData; the email
        // fragment is not given an ISD code.
        smsFragment.setIsdCodeText(selectedIsdCode);
    }

    @Override
    public void onClickNegetiveButton() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
