/*
 * Shows one gift voucher's details in a bottom sheet with a vertical list, and shows one of two
 * header sections depending on the SRP flag. Callers set the voucher and the flag on a new
 * instance before showing it. onCreateView wires two close labels and builds the adapter.
 * onViewCreated then fills the reference and date fields, configures the list and picks the
 * visible section. Without a voucher the sheet dismisses itself and the list gets no adapter.
 */
package com.zalritro.voucher.ecash.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.voucher.ecash.R;
import com.zalritro.voucher.ecash.adapter.BottomSheetAdapter;

import giftvoucher.model.GiftVoucher2;

public class VoucherBottomSheetFragment extends BottomSheetDialogFragment {
    private RecyclerView recyclerView;
    private GiftVoucher2 voucherDetails;
    private int counter;
    private BottomSheetAdapter voucherAdapter;
    private final String logTag = "VoucherBottomSheet";
    private boolean srpMode;

    /**
     * Exactly one section is shown: the selected-SRP block in SRP mode, otherwise the
     * purchased-reference block. It calls getView(), so it needs the view to exist; onViewCreated
     * calls it as its last step.
     */
    private void updateSectionVisibility() {
        if(srpMode) {
            getView().findViewById(R.id.ll_selected_srp).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.ll_purchased_ref).setVisibility(View.GONE);
        } else {
            getView().findViewById(R.id.ll_selected_srp).setVisibility(View.GONE);
            getView().findViewById(R.id.ll_purchased_ref).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the voucher that the adapter and the reference and date fields read, and the fragment
     * keeps it by reference.
     */
    public void setVoucherDetails(GiftVoucher2 voucherDetails) {
        DebugLog.debugTagged(logTag, "setVoucherDetails() called");
        this.voucherDetails = voucherDetails;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        DebugLog.debugTagged(logTag, "onCreateView() called");
        final View view = inflater.inflate(R.layout.voucher_bottom_sheet, container, false);
        TextView textView = view.findViewById(R.id.txt_close);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView tvCloseView = view.findViewById(R.id.tv_close_srp);
        tvCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The adapter captures voucherDetails and srpMode here, so setVoucherDetails and
        // setSrpMode must be called before the view is created; later calls do not reach the
        // adapter. A sheet the system rebuilds has no details and closes itself.
        if (voucherDetails == null) {
            // The state-loss-tolerant dismissal still works when the fragment's state has already
            // been saved, as can happen for a sheet the system rebuilt.
            dismissAllowingStateLoss();
            return view;
        }
        voucherAdapter = new BottomSheetAdapter(getActivity(), this.voucherDetails, srpMode);
        return view;
    }

    @Override
    public void onDestroy() {
        // Setting the layout manager and adapter to null detaches them from the list, so the list
        // no longer refers to either once the fragment is destroyed.
        super.onDestroy();
        recyclerView.setLayoutManager(null);
        recyclerView.setAdapter(null);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DebugLog.debugTagged(logTag, "onViewCreated() called");
        recyclerView = view.findViewById(R.id.recycler_view_voucher);
        // Mirrors the early return in onCreateView, which builds no adapter without a voucher, so
        // the fields, padding and section visibility stay at their layout defaults.
        if (voucherDetails == null) return;
        // Both sides start from 15 converted by CommonUtils.getPixelFromDp, and in non-SRP mode
        // the right side is replaced by the conversion of 0.
        int dp_left = CommonUtils.getPixelFromDp(getActivity(), 15) ;
        int dp_right = CommonUtils.getPixelFromDp(getActivity(), 15) ;
        // Right padding is kept only in SRP mode
        if(!srpMode) dp_right = CommonUtils.getPixelFromDp(getActivity(), 0);
        recyclerView.setPadding(dp_left, 0, dp_right, 0);
        ((TextView) view.findViewById(R.id.txt_reference_number)).setText(voucherDetails.getRemarks());
        ((TextView) view.findViewById(R.id.txt_purchase_date))
                .setText(CommonUtils.convertDateToGivenFormat(voucherDetails.getLastUpdated(), "dd-MM-yyyy"));
        // The remarks field fills the reference number, and the last-updated value is shown in
        // dd-MM-yyyy form; for example, the fifth of March would appear as 05-03 followed by the
        // year.
        recyclerView.setBackgroundColor(Color.WHITE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // setHasFixedSize tells RecyclerView that changes to the adapter's items do not change the
        // list's own size, so it can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(voucherAdapter);
        updateSectionVisibility();
    }

    /**
     * Treats dragging the sheet fully out of view (the hidden state) as a close and dismisses the
     * dialog; slide progress is ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * The flag sets the right padding and the visible section, and it is passed to the adapter.
     */
    public void setSrpMode(boolean isSrpMode) {
        this.srpMode = isSrpMode;
    }
}
