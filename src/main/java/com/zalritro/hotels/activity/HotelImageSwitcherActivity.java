/*
 * Full-screen pager over hotel images read from shared preferences, opened at the index given in
 * the "hotel_image_position" extra. onCreate runs initialiseData, bindViews and setupViewPager in
 * that order, because the pager setup needs both the list and the bound views. A page-change
 * listener keeps the "N of M" counter and the caption line in step with the visible page.
 */
package com.zalritro.hotels.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.database.HotelImageDetails;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.hotels.adapters.HotelImagePagerAdapter2;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;

import java.util.ArrayList;

public class HotelImageSwitcherActivity extends HotelsBaseActivity {
    /**
     * Starts empty and is replaced only when preferences hold a list, so it is not null when the
     * pager reads it.
     */
    private ArrayList<HotelImageDetails> imageList = new ArrayList<>();
    /**
     * Index of the first page to show; 0 when the intent carries no extras or no such key.
     */
    private int position;
    private TextView imageNumberView;
    private TextView tagLineView;
    private Toolbar toolbar;
    private ViewPager viewPager;

    public void setupViewPager() {
        setupToolbar();
        this.viewPager.setAdapter(new HotelImagePagerAdapter2(this, this.imageList, ImageView.ScaleType.CENTER_INSIDE, this.viewPager));
        // Out-of-range starts fall back to the first image. With 3 images, a position of 5 becomes
        // 0 and the counter reads "1 of 3".
        if (this.position >= this.imageList.size() || this.position < 0) {
            this.position = 0;
        }
        this.viewPager.setCurrentItem(this.position);
        this.imageNumberView.setText((this.position + 1) + " of " + this.viewPager.getAdapter().getCount());
        ArrayList<HotelImageDetails> arrayList = this.imageList;
        // At start the caption line is shown whenever the item exists. On later page changes it is
        // hidden when the caption is null.
        if (arrayList != null && this.position < arrayList.size() && arrayList.get(this.position) != null) {
            this.tagLineView.setText(this.imageList.get(this.position).getCaption());
            this.tagLineView.setVisibility(View.VISIBLE);
        }
        // The listener updates both views from the page index alone, so page 2 of 4 shows "3 of 4"
        // and that image's caption.
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int page) {
                if (HotelImageSwitcherActivity.this.imageList != null && HotelImageSwitcherActivity.this.imageList.get(page) != null && HotelImageSwitcherActivity.this.imageList.get(page).getCaption() != null) {
                    HotelImageSwitcherActivity.this.tagLineView.setVisibility(View.VISIBLE);
                    HotelImageSwitcherActivity.this.tagLineView.setText(HotelImageSwitcherActivity.this.imageList.get(page).getCaption());
                } else {
                    HotelImageSwitcherActivity.this.tagLineView.setVisibility(View.GONE);
                }
                HotelImageSwitcherActivity.this.imageNumberView.setText((page + 1) + " of " + HotelImageSwitcherActivity.this.viewPager.getAdapter().getCount());
            }
        });
    }

    public void initialiseData() {
        if (HotelSharedPreferenceUtils.getHotelImageList(this) != null) {
            this.imageList = HotelSharedPreferenceUtils.getHotelImageList(this);
        }
        if (!(getIntent() == null || getIntent().getExtras() == null)) {
            this.position = getIntent().getExtras().getInt("hotel_image_position");
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initialiseData();
        bindViews();
        setupViewPager();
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
        // The mode argument is passed through as given; the header text and alignment are then set
        // on the custom view installed just above.
        setNavDrawerMode(-1);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        AppCommonUtils.setToolbarHeaderText(this, "Hotel Images");
        AppCommonUtils.setToolbarHeaderTextAlignment(this);
    }

    @Override
    protected boolean shouldShowErrorView() {
        return false;
    }

    @Override
    protected void onActivityResume() {
    }

    public void bindViews() {
        // R in this file is imported from the common module, so the layout and view ids here are
        // named with the hotels package in full.
        setContentView(com.zalritro.hotels.R.layout.activity_hotel_images, false);
        this.viewPager = (ViewPager) findViewById(com.zalritro.hotels.R.id.view_pager_full_screen);
        this.tagLineView = (TextView) findViewById(com.zalritro.hotels.R.id.txt_image_tag_line);
        this.imageNumberView = (TextView) findViewById(com.zalritro.hotels.R.id.txt_hotel_image_number);
        // Lets the device sensor rotate the screen while viewing images.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }
}
