/*
 * Hands a ViewPager the two share fragments given to the constructor: position 0 is always the
 * email fragment and position 1 is always the SMS fragment. The same instances are returned on
 * every call rather than being created per position.
 */
package com.zalritro.appcommons.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalritro.appcommons.fragments.ShareItineraryEmailFragment;
import com.zalritro.appcommons.fragments.ShareItinerarySmsFragment;

public class ShareItineraryPagerAdapter extends FragmentStatePagerAdapter {
    private int mNumOfTabs;
    private ShareItineraryEmailFragment shareItineraryEmailFragment;
    private ShareItinerarySmsFragment smsFragment;

    public ShareItineraryPagerAdapter(FragmentManager fm, int NumOfTabs, ShareItineraryEmailFragment shareItineraryEmailFragment, ShareItinerarySmsFragment smsFragment) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.shareItineraryEmailFragment = shareItineraryEmailFragment;
        this.smsFragment = smsFragment;
    }

    @Override
    public Fragment getItem(int position) {
        if(position == 0) {
            return shareItineraryEmailFragment;

        } else if(position == 1) {
            return smsFragment;
        }
        // Any position other than 0 or 1 gets null, so a tab count above 2 makes the extra pages
        // null.
        return null;
    }

    @Override
    public int getCount() {
        return this.mNumOfTabs;
    }
}
