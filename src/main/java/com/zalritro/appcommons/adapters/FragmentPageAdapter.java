/*
 * Serves a caller-supplied list of fragments as pages, with page index matching list index. Being
 * a FragmentStatePagerAdapter, it may destroy off-screen fragments while keeping their saved
 * state.
 */
package com.zalritro.appcommons.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentPageAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

	private List<Fragment> fragments;

	public FragmentPageAdapter(FragmentManager fragmentManager,
			List<Fragment> fragments) {
		super(fragmentManager);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int fragmentIndex) {
		return fragments.get(fragmentIndex);
	}
}
