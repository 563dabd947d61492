package com.zalritro.base.activity;

import com.zalritro.appcommons.activity.BaseDrawerActivity;

/**
 Base activity to be extended by other activities
 */

public abstract class BaseActivity extends BaseDrawerActivity {

    /**
     * Subclasses must implement this hook; it takes no arguments and returns nothing.
     */
    protected abstract void onActivityResume();

}
