/*
 * Pages through a fixed list of fragments, with the page count equal to the list size and the page
 * id equal to the position.
 */
package com.zalritro.flights.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FlightPagerAdapter extends FragmentPagerAdapter{

	private List<Fragment> fragments;
	
	public FlightPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}
	
	public int getFragmentCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		// The index wraps with modulo, so with 3 fragments position 4 returns the fragment at
		// index 1; an empty list throws ArithmeticException here.
		return fragments.get(position%fragments.size());
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so the pager ties each cached fragment to its index rather than to
		// a particular fragment object.
		return position;
	}
}
