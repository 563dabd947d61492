/*
 * Supplies a view pager with one page per tab entry, taking each page's fragment straight from the
 * list entry at that position. The constructor clears the fragment manager's fragment list before
 * storing the tab list.
 */
package com.zalritro.cars.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalritro.cars.models.CabTabDetails;

import java.util.List;

/**
 * Tab Fragment Adapter
 * 
 */
public class TabFragmentAdapter extends FragmentStatePagerAdapter {

	private final List<CabTabDetails> cabTabDetailsList;

	public TabFragmentAdapter(FragmentManager supportFragmentManager, List<CabTabDetails> cabTabDetailsList) {
		super(supportFragmentManager);

		if (supportFragmentManager.getFragments() != null) {

			supportFragmentManager.getFragments().clear();

		}
		this.cabTabDetailsList = cabTabDetailsList;
	}

	@Override
	public int getCount() {

		return cabTabDetailsList.size();
	}

	@Override
	public Fragment getItem(int position) {

		return cabTabDetailsList.get(position).getFragment();
	}

	@Override
	public int getItemPosition(Object object) {
		// -1 equals PagerAdapter.POSITION_UNCHANGED, so on a data change the pager keeps existing
		// pages where they are.
		return -1;
	}
}
