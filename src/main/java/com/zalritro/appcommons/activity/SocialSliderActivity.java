package com.zalritro.appcommons.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens with slide-in side menus (BaseSliderActivity): an AppCompat activity whose
 * action bar, fragments and lifecycle the slider screens build on.
 */
public abstract class SocialSliderActivity extends AppCompatActivity {
}
