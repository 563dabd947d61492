/*
 * A framework DialogFragment that shows a list of charges through FareBreakupAdapter, with a close
 * control. getInstance stores the list as JSON in the arguments and onCreate parses it back, so
 * the list survives when the fragment is recreated from its arguments. onViewCreated sets up the
 * RecyclerView and makes the close layout visible. onClick dismisses the dialog when that layout
 * is tapped.
 */
package com.zalritro.cars.commons.dialogs;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalritro.cars.R;
import com.zalritro.cars.commons.adapters.FareBreakupAdapter;
import com.zalritro.cars.commons.models.Charge;

import java.util.List;

public class PaymentFareBreakupDialogNew extends DialogFragment implements View.OnClickListener {

    private List<Charge> fareList;
    private FareBreakupAdapter fareBreakupAdapter;

    /**
     * Instances must come from this factory, because onCreate reads the list from the arguments it
     * sets.
     */
    public static PaymentFareBreakupDialogNew getInstance(List<Charge> fareDetailList) {
        PaymentFareBreakupDialogNew paymentFareBreakupDialogNew = new PaymentFareBreakupDialogNew();
        Bundle bundle = new Bundle();
        bundle.putString("fareList", new Gson().toJson(fareDetailList));
        paymentFareBreakupDialogNew.setArguments(bundle);
        return paymentFareBreakupDialogNew;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseBundleData(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The title feature must be requested before the dialog's content is set, which happens
        // after onCreateView returns. This call removes the dialog's title bar.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.shuttle_fragment_fare_breakup, container);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView fareDetailsListView = (RecyclerView) view.findViewById(R.id.fareDetailsListView);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        fareDetailsListView.setHasFixedSize(true);

        // use a linear layout manager
        fareDetailsListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // specify an adapter for fareList present in parent order model
        fareBreakupAdapter = new FareBreakupAdapter(getActivity(), fareList);
        fareDetailsListView.setAdapter(fareBreakupAdapter);

        LinearLayout closeLayout=(LinearLayout) view.findViewById(R.id.closeLayout);
        closeLayout.setVisibility(View.VISIBLE);
        closeLayout.setOnClickListener(this);
    }

    protected void parseBundleData(Bundle bundle) {
        // The TypeToken carries the generic List<Charge> type, so Gson builds Charge elements
        // instead of generic maps.
        fareList = new Gson().fromJson(bundle.getString("fareList"), new TypeToken<List<Charge>>() {
        }.getType());
    }

    @Override
    public void onClick(View v) {
        // The id check limits dismissal to the close layout.
        if (v.getId() == R.id.closeLayout) {
            dismiss();
        }

    }
}
