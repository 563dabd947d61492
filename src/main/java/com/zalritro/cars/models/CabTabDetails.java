/*
 * Immutable holder that pairs a tab's int text layout value with the fragment it shows and a tag;
 * all three are fixed at construction.
 */
package com.zalritro.cars.models;

import androidx.fragment.app.Fragment;

public class CabTabDetails {
    private final int tabTextLayout;
    private final Fragment fragment;
    private final String tag;


    public CabTabDetails(int tabTextLayout,Fragment f,String tag) {
        this.tabTextLayout = tabTextLayout;
         this.fragment =f;
        this.tag = tag;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getTabTextLayout() {
        return tabTextLayout;
    }

     public String getTag() {
        return tag;
    }
}
