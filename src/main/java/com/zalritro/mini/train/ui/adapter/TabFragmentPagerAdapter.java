/*
 * Pages one TrainSrpFragment per title and keeps a position-to-fragment map of the pages currently
 * instantiated, so callers can reach a live page through getFragment.
 */
package com.zalritro.mini.train.ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalritro.mini.train.ui.fragment.TrainSrpFragment;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {

    List<String> titles;
    /**
     * Filled in instantiateItem and emptied in destroyItem, so getFragment returns null for a page
     * that is not instantiated.
     */
    SparseArray<Fragment> fragments = new SparseArray<>();

    public TabFragmentPagerAdapter(FragmentManager fm, ArrayList<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The fragment from super may be an existing one rather than a new one, and it is recorded
        // either way.
        fragments.put(position, fragment);
        return fragment;
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Every page gets a new TrainSrpFragment created without arguments.
        return new TrainSrpFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
