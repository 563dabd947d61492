/*
 * Shows a list of EMI tenure options with a terms text whose links can be clicked, and reports
 * which row the user picks. The caller supplies the adapter through setTitleAdapter and assigns
 * titleSelectionListener. onCreateView builds the views, then onActivityCreated binds the adapter
 * to the list, so both must be supplied first. The listener also hears when the host stops.
 */
package com.zalritro.payment.fragments;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.payment.R;
import com.zalritro.payment.adapters.EmiTenureAdapter;
import com.zalritro.payment.utils.TalkBackUtils;

public class EmiPlanFragment extends BasePaymentFragment {


	private ListView listView;
	/**
	 * Must be assigned before a row is clicked or the fragment stops, because both paths call it
	 * directly.
	 */
	public EmiTitleSelectionListener titleSelectionListener;
	private EmiTenureAdapter titleAdapter;
	/**
	 * Handed to the adapter as its selected position when the list is bound. It starts at -1 and
	 * nothing in this class changes it.
	 */
	private int selectedIndex = -1;
	private TextView termsTextView;
	private View emiPlanView;

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onCreateView has already run by now, so listView is set; only the adapter may still be
		// missing.
		initialiseData();
	}


	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.emi_plan_fragment, null);
		listView = (ListView) rootView.findViewById(R.id.listView_emitenure_title);
		termsTextView=(TextView)rootView.
				findViewById(R.id.terrmscondition_textview);
		// LinkMovementMethod is what lets links inside the terms text respond to taps.
		termsTextView.setMovementMethod(LinkMovementMethod.getInstance());

		// With TalkBack on, focus moves to the main content and then to the header.
		if(TalkBackUtils.isTalkBackEnabled(requireContext())) {
			TalkBackUtils.focusOnMain(true,rootView);
			focusHeader();
		}

		return rootView;
	}

	@Override
	public void onStop() {
		super.onStop();
		titleSelectionListener.onHostStopped();
	}


	private void initialiseData() {
		// If no adapter has been set yet, the list stays empty, since setTitleAdapter does not
		// bind it later.
		if (titleAdapter != null && listView != null) {
			titleAdapter.setSelectedPosition(selectedIndex);
			listView.setAdapter(titleAdapter);
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					titleSelectionListener.onTitleSelected(position);

				}
			});
			titleAdapter.notifyDataSetChanged();

		}
	}

	public interface EmiTitleSelectionListener {
		public void onTitleSelected(int position);
		public void onHostStopped();
	}

	/**
	 * Takes effect only when called before onActivityCreated, which is the only point where the
	 * adapter is bound.
	 */
	public void setTitleAdapter(EmiTenureAdapter emiTitleAdapter) {
		titleAdapter = emiTitleAdapter;
	}

	@Override
	public void onServiceSuccess(ResponseContainer response, RequestCodes requestCode) {
	}

	@Override
	public void onServiceError(ResponseContainer response, RequestCodes requestCode) {
	}

	@Override public void onPromoApplied(String fareValTxt) {
	}
}
