/*
 * Pages search tabs, one per entry in titles, each backed by a new BusSrpFragment. instantiateItem
 * and destroyItem keep a SparseArray of the fragments currently alive, keyed by position, so
 * getFragment can return the live instance.
 */
package com.zalritro.mini.bus.ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalritro.mini.bus.ui.fragment.BusSrpFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabsAdapter extends FragmentStatePagerAdapter
{
    public SparseArray<Fragment> fragments = new SparseArray<>();

    // Drop the reference to the destroyed fragment
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    // Keep a reference to each instantiated fragment
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        Fragment f = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, f);
        return f;
    }


    public Fragment getFragment(int position)
    {
        // Returns null for a position whose page has not been instantiated yet or has already been
        // destroyed.
        return fragments.get(position);
    }

    public List<String> titles;

    public FragmentTabsAdapter(FragmentManager fm, ArrayList<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Every position gets a fresh, argument-less BusSrpFragment; the pages differ only in
        // their titles.
        return new BusSrpFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }
}
