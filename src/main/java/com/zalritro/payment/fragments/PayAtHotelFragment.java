/*
 * Shows the pay-at-hotel layout; it keeps only its root view, and its click handler does nothing.
 */
package com.zalritro.payment.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalritro.payment.R;

public class PayAtHotelFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    public static PayAtHotelFragment newInstance() {
        PayAtHotelFragment fragment = new PayAtHotelFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false the view takes the container's layout parameters but is not
        // added to it.
        rootView = inflater.inflate(R.layout.pay_at_hotel_xml, container, false);
        return rootView;
    }

    @Override
    public void onClick(View v) {

    }
}
