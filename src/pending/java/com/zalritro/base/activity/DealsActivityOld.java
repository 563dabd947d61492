/*
 * Older offers screen. onCreate records startTime and the DidComeFromOnCreate flag, sets a
 * fragment-based layout titled "Tripora Mobile Offers", and stores "OFFERS" as the product type in
 * SharedPreferenceUtils, which onDestroy resets to an empty string. onActivityResume reports the
 * time from create to resume once per creation.
 */
package com.zalritro.base.activity;

import android.os.Bundle;

import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.fragments.OffersFragment;
import com.zalritro.googleanalytics.AnalyticsDispatcher;

public class DealsActivityOld extends BaseActivity {

	OffersFragment dealsFragment;
	
	public void initialiseData() {
		dealsFragment=new OffersFragment();
		setProductTypeToOffers();
	}

	public void initialiseViews(Bundle savedInstanceState) {
		setContentView(dealsFragment, false);
		setNavDrawerMode(-1);
		getSupportActionBar().setTitle("Tripora Mobile Offers");
	}
	
	@Override
	protected void onActivityResume() {
		// The flag is cleared here, so the elapsed time is dispatched only after the first resume.
		if(DidComeFromOnCreate==true){
			long finishTime = System.currentTimeMillis();
			long diff = finishTime - startTime;
			DidComeFromOnCreate = false;
			evtActions.clear();
			evtActions.put("prodcut_name", "Offers & Discounts");
			evtActions.put("activity_name", "Deals Base page");
			evtActions.put("method_name", "Deals onResume");
			evtActions.put("param1", diff);
			AnalyticsDispatcher.dispatchFirstMap(evtActions);
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startTime=System.currentTimeMillis();
		DidComeFromOnCreate=true;
		initialiseViews(savedInstanceState);
		initialiseData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resets the stored product type so that the "OFFERS" value set during creation does not
		// outlast this screen.
		SharedPreferenceUtils.setProductType(this, "");
	}

	public void setProductTypeToOffers(){
		SharedPreferenceUtils.setProductType(this, "OFFERS");
	}

}
