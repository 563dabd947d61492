/*
 * A base activity that holds parallel arrays of page titles and fragments, filled through its
 * setters. An inner adapter reads those arrays to serve pages to a ViewPager. The adapter takes
 * its page count from the title array and uses each position to index both arrays, so the arrays
 * must be set before the adapter is queried.
 */
package com.zalritro.cars.widgets.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;

public class ViewpagerBaseActivity extends BaseActivity {
    private String[] titleArray;
    private Fragment[] fragmentArray;

    @Override
    protected void initializeView() {
        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
    }

    @Override
    public int getLayout() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void requestDataRefresh() {
    }

    public String[] getTitleArray() {
        return titleArray;
    }

    public Fragment[] getFragmentArray() {
        return fragmentArray;
    }

    public void setTitleArray(String[] titleArray) {
        this.titleArray = titleArray;
    }

    public void setFragmentArray(Fragment[] fragmentArray) {
        this.fragmentArray = fragmentArray;
    }

    private class OurViewPagerAdapter extends FragmentPagerAdapter{

        public OurViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            // The page count is the title array's length, so getItem expects the fragment array to
            // hold at least as many entries.
            return getTitleArray().length;
        }

        @Override
        public Fragment getItem(int position) {
            return getFragmentArray()[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTitleArray()[position];
        }

    };
}
