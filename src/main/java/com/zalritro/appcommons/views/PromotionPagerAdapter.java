/*
 * Feeds a pager one PromotionCardFragment per offer, each created with the same lob string.
 * getCount treats a null list as zero pages.
 */
package com.zalritro.appcommons.views;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalritro.appcommons.domains.PromotionOffer;

import java.util.ArrayList;

public class PromotionPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<PromotionOffer> offers;
    private String lob;
    public PromotionPagerAdapter(FragmentManager fm, ArrayList<PromotionOffer> offers, String lob) {
        super(fm);
        this.offers = offers;
        this.lob = lob;
    }

    @Override
    public int getCount() {
        return offers != null ? offers.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return PromotionCardFragment.newInstance(offers.get(position), lob);
    }

    @Override
    public float getPageWidth(int position) {
        // With a single offer the card fills the page. With several offers, each page takes 0.9 of
        // the width, so part of the next card shows beside it.
        if (offers.size() == 1) {
            return 1.0f;
        }
        return 0.9f;
    }
}
