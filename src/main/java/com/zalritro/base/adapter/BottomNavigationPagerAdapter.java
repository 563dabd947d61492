/*
 * Supplies the fragments for a bottom-navigation pager, taking the page count and each index's
 * menu type from a BottomNavigationViewHelper. getItem asks getOrCreateFragment for the index.
 * That method returns the fragment cached under the index's menu type, or builds one through
 * createFragment and caches it. restoreState lets FragmentStatePagerAdapter rebuild its fragments
 * first, then files each restored fragment back into the cache under its menu type, so later
 * getItem calls reuse those instances.
 */
package com.zalritro.base.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.logging.DebugLog;

import com.zalritro.appcommons.fragments.MyAccountFragment;
import com.zalritro.base.activity.HelpCentreFragment;
import com.zalritro.base.fragments.HomeFragment;
import com.zalritro.base.fragments.MyBookingsFragment;
import com.zalritro.base.utils.BottomNavigationViewHelper;
import com.zalritro.exploretheworld.fragment.EtwHomeFragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BottomNavigationPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept so restoreState can fetch the restored fragments out of the saved bundle.
     */
    private FragmentManager fragmentManager;
    private BottomNavigationViewHelper menuHelper;
    private int menuCount;
    /**
     * Keyed by menu type rather than position, so the cache follows the helper's index-to-type
     * mapping. Nothing here ever removes entries.
     */
    private Map<String, Fragment> fragmentMap;

    public BottomNavigationPagerAdapter(FragmentManager fm){
        super(fm);
        fragmentManager = fm;
        fragmentMap = new HashMap<>();
        menuHelper = new BottomNavigationViewHelper();
        menuCount = menuHelper.getNumberOfMenus();
    }
    /**
     * Indexes 0 to 4 map to fixed fragment classes, and any other index yields null.
     */
    private Fragment createFragment(byte index) {
        Fragment fragment = null;
        switch (index) {
            case 0:
                fragment = HomeFragment.Companion.newInstance();
                break;
            case 1:
                fragment = MyAccountFragment.newInstance();
                break;
            case 2:
                fragment = MyBookingsFragment.newInstance();
                break;
            case 3:
                fragment = HelpCentreFragment.newInstance();
                break;
            case 4:
                fragment = EtwHomeFragment.newInstance();
                break;
        }

        return fragment;
    }

    private Fragment getOrCreateFragment(byte index) {
        String menuType = menuHelper.getType(index);

        // An index with no menu type gets no fragment, and nothing is cached for it.
        if (menuType == null) {
            return null;
        }

        Fragment fragment = null;

        if (fragmentMap != null && fragmentMap.containsKey(menuType)) {
            fragment = fragmentMap.get(menuType);
        } else {
            fragment = createFragment(index);
            fragmentMap.put(menuType, fragment);
        }

        return fragment;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment baseFragment = getOrCreateFragment((byte) position);
        // Arguments can only be set before the fragment's state is saved, so a cached fragment
        // whose state was saved keeps its earlier arguments. The page index is passed under the
        // key pos.
        if (!baseFragment.isStateSaved()) {
            Bundle args = new Bundle();
            args.putInt("pos", position);
            baseFragment.setArguments(args);
        }
        return baseFragment;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // Re-register the fragments restored by the superclass under their menu types

        super.restoreState(state, loader);

        if (state != null) {

            try {
                Bundle bundle = (Bundle) state;
                Iterator<String> localIterator = bundle.keySet().iterator();
                String keyString = "f";

                while (localIterator.hasNext()) {
                    String sKey = localIterator.next();
                    // The superclass stores each fragment under f followed by its position, so the
                    // key f2 gives position 2, which is filed under index 2's menu type. A key
                    // whose suffix is not a number throws, and the catch then ends the scan for
                    // all remaining keys.
                    if (sKey.startsWith(keyString)) {
                        int fragmentPosition = Integer.parseInt(sKey.substring(1));
                        if (fragmentManager != null) {
                            Fragment f = fragmentManager.getFragment(bundle, sKey);
                            if (f != null) {
                                String menuType = menuHelper.getType((byte) fragmentPosition);
                                if (menuType != null) {
                                    fragmentMap.put(menuType, f);
                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
    }

    @Override
    public int getCount() {
        return menuCount;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public Parcelable saveState() {
        return super.saveState();
    }
}
