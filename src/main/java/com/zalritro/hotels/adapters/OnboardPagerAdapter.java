/*
 * Supplies four fixed onboarding pages to a ViewPager, inflating each page's layout on demand and
 * removing it when the pager discards it.
 */
package com.zalritro.hotels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalritro.hotels.R;

public class OnboardPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    private Context context;
    private LayoutInflater inflater;

    public OnboardPagerAdapter(Context context) {
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v;
        // Positions 0, 1 and 2 use layouts view_1, view_2 and view_4; position 3, and any other
        // value, uses view_5.
        if (position == 0) {

            v = inflater.inflate(R.layout.hotel_ar_onboard_view_1, null);


        } else if (position == 1) {
            v = inflater.inflate(R.layout.hotel_ar_onboard_view_2, null);

        } else if (position == 2) {
            v = inflater.inflate(R.layout.hotel_ar_onboard_view_4, null);

        } else {
            v = inflater.inflate(R.layout.hotel_ar_onboard_view_5, null);

        }
        // The page must be added to the container here, because the pager only receives the
        // returned key.
        container.addView(v);
        v.invalidate();
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }



}
