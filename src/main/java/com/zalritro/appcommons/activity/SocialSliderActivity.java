package com.zalritro.appcommons.activity;

/**
 * Base of the flight booking flow's screens (through flights BaseSliderActivity: the confirmation
 * and refund screens): a product screen with the shared base layout, toolbar and drawers of
 * BaseDrawerActivity, on which the slider screens build their own navigation.
 */
public abstract class SocialSliderActivity extends BaseDrawerActivity {
}
