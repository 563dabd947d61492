/*
 * Hosts a ViewPager of saved cards whose pages come from SavedCardPagerAdapter, created with this
 * fragment's child fragment manager. getmPagerAdapter returns null until onCreateView has run.
 */
package com.zalritro.toolkit.payment.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.adapters.SavedCardPagerAdapter;
import com.zalritro.toolkit.payment.utils.ZoomOutSlideTransformer;

/**
 * The Saved cards fragment.
 * 
 */
public class SavedCards extends Fragment implements View.OnClickListener {

	private SavedCardPagerAdapter mPagerAdapter;

	public static SavedCards newInstance() {
		return new SavedCards();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.payment_method_card_saved_card, container,
				false);
		initializeUi(view);
		return view;
	}

	private void initializeUi(View view) {
		ViewPager mViewPager = (ViewPager) view
				.findViewById(R.id.view_pager_saved_card);
		
		// The child fragment manager keeps the card pages nested under this fragment's lifecycle.
		mPagerAdapter = new SavedCardPagerAdapter(getActivity(),getChildFragmentManager());
		
		mViewPager.setAdapter(mPagerAdapter);
		mViewPager.setClipToPadding(false);

		mViewPager.setPadding(0, 0, 0, 0);
		
		// A negative margin makes neighbouring pages overlap the current one by 150 pixels, so the
		// edges of the adjacent cards show beside it.
		mViewPager.setPageMargin(-150);
		
		mViewPager.setPageTransformer(true, new ZoomOutSlideTransformer());
		mViewPager.setCurrentItem(0);
		// Keeps up to five pages alive on each side, so swiping back and forth does not recreate
		// the card fragments.
		mViewPager.setOffscreenPageLimit(5);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
	}

	public SavedCardPagerAdapter getmPagerAdapter() {
		return mPagerAdapter;
	}
}
