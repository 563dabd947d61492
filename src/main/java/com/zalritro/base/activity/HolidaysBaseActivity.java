/*
 * Marks holidays as the current product in AllProductsInfo whenever a subclass is created, and
 * makes subclasses implement onActivityResume.
 */
package com.zalritro.base.activity;

import android.os.Bundle;

import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.utils.AllProductsInfo;

public abstract class HolidaysBaseActivity extends BaseDrawerActivity {
    /**
     * Start time in milliseconds; HolidaysLocationSearchActivity sets it in onCreate and subtracts
     * it in onResume.
     */
    public long activityStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AllProductsInfo.currentProduct = AllProductsInfo.HOLIDAYS.getProductType();

    }


    protected abstract void onActivityResume();
}
