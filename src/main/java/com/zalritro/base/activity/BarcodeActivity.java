/*
 * Shows one barcode page per passenger in a tabbed pager. onCreate sets the layout and custom
 * toolbar, binds the pager and tabs, then initialiseData reads the passenger list and itinerary
 * strings from the Intent and builds the pages. The booking reference comes from stored
 * preferences first and from the refNumber extra only when none is stored.
 */
package com.zalritro.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.base.R;
import com.zalritro.base.adapter.PassengerFragmentPagerAdapter;
import com.zalritro.base.utils.MyBookingSharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.wearappcommon.domain.PassengerConfirmationDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity to display barcodes for passengers
 */
public class BarcodeActivity extends BaseDrawerActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;

    private ArrayList<PassengerConfirmationDetails> passengerList;
    private String referenceNumber;
    private String itinerary1;
    private String itinerary2;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);


        bindViews();
        // Must follow bindViews, since setupBarcodePages uses viewPager and tabLayout.
        initialiseData();
    }

    public void initialiseData(){


        passengerList = getIntent().getParcelableArrayListExtra("passengerList");

        // A stored reference number wins over the Intent extra checked below.
        referenceNumber = MyBookingSharedPreferenceUtils.getReferenceNumber(this);

        itinerary1 = getIntent().getStringExtra("itinerary1");
        itinerary2 = getIntent().getStringExtra("itinerary2");


        if (referenceNumber == null) {

            referenceNumber = getIntent().getStringExtra("refNumber");
        }

        // Without a passengerList extra no adapter is set and the pager stays empty.
        if (passengerList != null) {

            setupBarcodePages(referenceNumber, passengerList);
        }


    }


    public void bindViews(){

        viewPager = (ViewPager) findViewById(R.id.view_pager_bar_code);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout_bar_code);
    }

    public void setupBarcodePages(String referenceNumber,
                                  List<PassengerConfirmationDetails> passengerList) {

        // Exactly one passenger gives the singular title and hides the tabs; any other count,
        // including zero, gives the plural title with tabs shown. For example, three passengers
        // yield the title Barcodes.
        if (passengerList.size() == 1) {

            AppCommonUtils.setToolbarHeaderText(this, "Barcode");
            tabLayout.setVisibility(View.GONE);
        } else {

            AppCommonUtils.setToolbarHeaderText(this, "Barcodes");
        }

        PassengerFragmentPagerAdapter adapter = new PassengerFragmentPagerAdapter(getSupportFragmentManager(),
                passengerList,referenceNumber,itinerary1,itinerary2);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds one tab per adapter page, taking titles from the adapter.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onServiceSuccess(ResponseContainer responseObject, RequestCodes requestCode) {

    }

    @Override
    public void onServiceError(ResponseContainer responseObject, RequestCodes requestCode) {

    }
}
