package com.zalritro.base.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.base.R;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.flights.activity.FlightBookingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home screen as the splash opens it: its product tiles open each product's search screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void flightsTileOpensFlightSearch() {
        Intent home = new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper();

        HomeFragment fragment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) fragment = (HomeFragment) f;
        }
        assertNotNull("home tab not shown", fragment);
        RecyclerView tiles = fragment.requireView().findViewById(R.id.serviceModeRecyclerView);
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        tiles.layout(0, 0, 1080, 1920);
        View flights = null;
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            CharSequence title = ((TextView) tile.findViewById(R.id.tv_lob_title)).getText();
            seen.append(title).append(';');
            if (activity.getString(R.string.flights_header).contentEquals(title)) flights = tile;
        }
        assertNotNull("no flights tile among " + seen, flights);

        flights.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlightBookingActivity.class.getName(), started.getComponent().getClassName());
    }
}
