/*
 * Supplies one tab page per title, each a newly created TrainAvailabilityFragment, with the title
 * list fixing both the page count and the tab labels.
 */
package com.zalritro.mini.train.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalritro.mini.train.ui.fragment.TrainAvailabilityFragment;

import java.util.ArrayList;

public class TrainTabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference and must not be null; its size when getCount runs decides how many pages
     * exist.
     */
    ArrayList<String> titles;
    public TrainTabPagerAdapter(FragmentManager fm, ArrayList<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return new TrainAvailabilityFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
