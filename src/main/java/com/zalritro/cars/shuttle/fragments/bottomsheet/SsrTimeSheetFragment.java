/*
 * Lets the user pick which SSR to ride in one direction, each shown by its start time at the
 * chosen pickup stop. newInstance stores the stop id, current SSR id and direction in the
 * arguments bundle, and parseBundleData reads the same three keys back into fields. initializeView
 * asks the host for the SSR list once and hands it to the adapter, which binds each row and checks
 * the one whose id equals ssrId. A tap on a row or its radio button passes the chosen SSR to the
 * host and closes the sheet.
 */
package com.zalritro.cars.shuttle.fragments.bottomsheet;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.commons.fragments.BottomSheetDialogBaseFragment;
import com.zalritro.cars.shuttle.activity.RouteDetailsActivity;
import com.zalritro.cars.shuttle.interfaces.OnSsrDateTimeDelected;
import com.zalritro.cars.shuttle.models.Ssr;
import com.zalritro.cars.shuttle.utility.ShuttleUtility;

import java.util.List;

/**
 * Bottom sheet listing the start times of one direction's SSRs for one pickup stop. The list
 * comes from the host RouteDetailsActivity, and the row matching ssrId is pre-checked.
 */
public class SsrTimeSheetFragment extends BottomSheetDialogBaseFragment {

    private RecyclerView paymentOptionsList;
    private String pickupStopId;
    private String ssrId;
    private OnSsrDateTimeDelected onSsrDateTimeSelected;
    private String directionType;

    /**
     * Values go into the arguments bundle, which Android keeps across fragment recreation; the key
     * strings must stay identical to those read in parseBundleData.
     */
    public static SsrTimeSheetFragment newInstance (String pickupStopId, String ssrId, String directionType) {
        SsrTimeSheetFragment ssrTimeSheetFragment = new SsrTimeSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pickupStopId", pickupStopId);
        bundle.putString("ssrId", ssrId);
        bundle.putString("directionType", directionType);
        ssrTimeSheetFragment.setArguments(bundle);
        return ssrTimeSheetFragment;
    }

    @Override
    protected void initializeView(View view) {
        paymentOptionsList = view.findViewById(R.id.paymentOptionsList);
        ((BaseActivity) getActivity()).initializeRecyclerView(paymentOptionsList);
        // The list is fetched once here and the adapter keeps that reference, so a list object the
        // host later swaps in is not shown.
        SsrTimeSheetAdapter ssrTimeSheetAdapter = new SsrTimeSheetAdapter(getActivity(), getSsrTimeList());
        paymentOptionsList.setAdapter(ssrTimeSheetAdapter);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The host must implement OnSsrDateTimeDelected, or this cast throws ClassCastException
        // during attach.
        onSsrDateTimeSelected = (OnSsrDateTimeDelected) activity;
    }

    @Override
    protected void parseBundleData(Bundle bundle) {
        super.parseBundleData(bundle);
        pickupStopId = bundle.getString("pickupStopId");
        ssrId = bundle.getString("ssrId");
        directionType = bundle.getString("directionType");
    }

    @Override
    protected int getLayout() {
        return R.layout.sheet_fragment_list_default;
    }

    public List<Ssr> getSsrTimeList() {
        // The host must be a RouteDetailsActivity; the directionType from the arguments is passed
        // to it to choose the list.
        return ((RouteDetailsActivity) getActivity()).getSsrList(directionType);
    }

    public class SsrTimeSheetAdapter extends RecyclerView.Adapter<SsrTimeSheetAdapter.SsrTimeSheetViewHolder> {

        private FragmentActivity activity;
        private List<Ssr> ssrList;

        public SsrTimeSheetAdapter(FragmentActivity activity, List<Ssr> ssrList) {
            this.activity = activity;
            this.ssrList = ssrList;
        }
        @NonNull
        @Override
        public SsrTimeSheetAdapter.SsrTimeSheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_bottom_sheet_ssr_time, parent, false);
            return new SsrTimeSheetAdapter.SsrTimeSheetViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SsrTimeSheetViewHolder holder, int position) {
            Ssr ssr = ssrList.get(position);
            // The start time is formatted by ShuttleUtility relative to this sheet's pickup stop
            // id.
            holder.valueText.setText(ShuttleUtility.getFormattedStartTime(ssr, pickupStopId));
            // The count is joined to a fixed suffix, so 4 available seats displays as 4 SEATS LEFT
            // after Html.fromHtml parses the string.
            holder.availableSeatsText.setText(Html.fromHtml(ssr.getSeatsAvailable() + " SEATS LEFT"));
            // Both branches are needed because holders are recycled; a reused row would otherwise
            // keep an earlier check. getId must not return null.
            if(ssr.getId().equals(ssrId)) {
                holder.selectRadioButton.setChecked(true);
            } else {
                holder.selectRadioButton.setChecked(false);
            }
            // The radio button takes its own clicks, so it gets a listener using the position
            // captured at bind time.
            holder.selectRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSsrChosen(position);
                }
            });
        }

        private void onSsrChosen(int position) {
            // The second argument is always null from this sheet, and the host is told before the
            // sheet is dismissed.
            onSsrDateTimeSelected.onSsrDateTimeChanged(ssrList.get(position), null);
            dismiss();
        }

        @Override
        public int getItemCount() {
            return ssrList.size();
        }

        public FragmentActivity getActivity() {
            return activity;
        }

        public class SsrTimeSheetViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView valueText;
            private final TextView availableSeatsText;
            private final RadioButton selectRadioButton;

            public SsrTimeSheetViewHolder(@NonNull View itemView) {
                super(itemView);
                valueText = itemView.findViewById(R.id.valueText);
                availableSeatsText = itemView.findViewById(R.id.availableSeatsText);
                selectRadioButton = itemView.findViewById(R.id.selectRadioButton);
                // The row itself is also clickable and resolves its position when tapped, through
                // getAdapterPosition.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                onSsrChosen(getAdapterPosition());
            }
        }
    }
}
