/*
 * Shows a full-screen, title-less onboarding image chosen from two boolean intent extras,
 * IS_INTERNATIONAL and IS_ROUND_TRIP, and closes when the content view is tapped. onCreate sets
 * the content view before looking up fullscreen_content, then picks the image, attaches the
 * finish-on-click listener and lays the content out behind the status and navigation bars.
 */
package com.zalritro.toolkit.calendar.newcalendar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.zalritro.toolkit.calendar.R;

public class CalendarOnboardingActivity extends Activity {

    private View mContentView;


    /**
     * Only international round trips get the international image; every one-way trip gets the
     * one-way image, whether international or not, and domestic round trips get the round-trip
     * image. Example: isInternational true with isRoundTrip false reaches the second branch and
     * shows one_way_onboarding.
     */
    private void setTripImage(View view, boolean isInternational, boolean isRoundTrip) {

        if (isInternational && isRoundTrip) {
            ((ImageView) view.findViewById(R.id.im_trip_type)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.international_onboarding));

        } else if (isInternational && !isRoundTrip) {
            ((ImageView) view.findViewById(R.id.im_trip_type)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.one_way_onboarding));
        } else if (isRoundTrip) {
            ((ImageView) view.findViewById(R.id.im_trip_type)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.round_trip_onboarding));
        } else {
            ((ImageView) view.findViewById(R.id.im_trip_type)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.one_way_onboarding));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_calendar_onboarding);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView = findViewById(R.id.fullscreen_content);
        // Missing extras default to false, so a bare intent shows the one-way image.
        final boolean isInternational = getIntent().getBooleanExtra("IS_INTERNATIONAL", false);
        final boolean isRoundTrip = getIntent().getBooleanExtra("IS_ROUND_TRIP", false);

        setTripImage(mContentView, isInternational, isRoundTrip);
        setClickListenerOnView(mContentView);

        show();
    }

    private void setClickListenerOnView(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @SuppressLint("InlinedApi")
    private void show() {
        // Lay out content behind the status and navigation bars
        mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

}
