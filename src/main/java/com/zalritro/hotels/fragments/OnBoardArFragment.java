/*
 * Runs an onboarding pager for the HotelArActivity host. Once the activity is created, the views
 * are found and the pager gets its adapter and a custom tab indicator. The label reads Done on the
 * fourth page and Skip on every other page. Tapping the label asks the host to dismiss the
 * onboarding.
 */
package com.zalritro.hotels.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelArActivity;
import com.zalritro.hotels.adapters.OnboardPagerAdapter;

public class OnBoardArFragment extends Fragment {
 private ViewPager viewPager;
 private SmartTabLayout tabLayout;
 private TextView skipText;

  /**
   * Needs the inflated view from onCreateView. setProperties relies on these three fields being
   * set first.
   */
  public void initViews(){
      this.viewPager = (ViewPager) getView().findViewById(R.id.view_pager_ar);
      this.tabLayout = getView().findViewById(R.id.smart_tab_layout);
      this.skipText = getView().findViewById(R.id.tv_skip);

  }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        setProperties();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_on_board_ar, container, false);
    }

    public void setProperties(){
      OnboardPagerAdapter adapter = new OnboardPagerAdapter(getActivity());
      this.viewPager.setAdapter(adapter);

        // Every tab is the same inflated item, so the tabs act only as position markers. The
        // provider is set before setViewPager, which creates the tabs from it.
        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                return LayoutInflater.from(getActivity()).inflate(R.layout.tab_item_offer_circle, container, false);
            }

        });

        this.tabLayout.setViewPager(viewPager);
      this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

          }

          @Override
          public void onPageSelected(int position) {
            // Positions are 0-based, so 3 is the fourth page. Swiping back from it restores the
            // Skip label.
            if (position == 3){
                skipText.setText("Done");
            } else {
                skipText.setText("Skip");
            }
          }

          @Override
          public void onPageScrollStateChanged(int state) {

          }
      });

      skipText.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // getActivity() returns null once the fragment is detached, so a tap is ignored then.
            // A host other than HotelArActivity fails the cast.
            HotelArActivity activity = (HotelArActivity) getActivity();
            if (activity != null){
                activity.dismissOnboarding();
            }
          }
      });
    }
}
