/*
 * Shows a bottom sheet that lists payment modes with the current one checked, and reports the
 * user's pick. newInstance hands in the list and the current selection, and the sheet keeps them
 * only in fields. initializeView builds a RecyclerView adapter from them. Tapping a row or its
 * radio button posts a PaymentMethodSelectedEvent on the default EventBus and closes the sheet, so
 * any screen that wants the choice must be registered on that bus.
 */
package com.zalritro.cars.p2p.bottomsheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.commons.fragments.BottomSheetDialogBaseFragment;
import com.zalritro.cars.commons.models.PaymentMode;
import com.zalritro.cars.commons.models.PaymentModeUtils;
import com.zalritro.cars.p2p.fragments.PaymentMethodSelectedEvent;
import com.zalritro.cars.utils.ImageDownloadUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PaymentOptionSheetFragment extends BottomSheetDialogBaseFragment {

    private RecyclerView paymentOptionsList;
    private List<PaymentMode> paymentMethodsList;
    private PaymentMode selectedPaymentMode;

    /**
     * Both values go through plain setters rather than a fragment arguments Bundle, so they live
     * only as long as this instance object does.
     */
    public static PaymentOptionSheetFragment newInstance(List<PaymentMode> paymentMethodsList, PaymentMode selectedPaymentMode) {
        PaymentOptionSheetFragment paymentOptionSheetFragment = new PaymentOptionSheetFragment();
        paymentOptionSheetFragment.setPaymentMethodsList(paymentMethodsList);
        paymentOptionSheetFragment.setSelectedPaymentMode(selectedPaymentMode);
        return paymentOptionSheetFragment;
    }

    @Override
    protected void initializeView(View rootView) {
        // A sheet rebuilt by the system (rotation, process restore) has no list or selection: it closes.
        if (paymentMethodsList == null || selectedPaymentMode == null) {
            dismissAllowingStateLoss();
            return;
        }
        paymentOptionsList = rootView.findViewById(R.id.paymentOptionsList);
        ((BaseActivity) getActivity()).initializeRecyclerView(paymentOptionsList);
        PaymentOptionsAdapter paymentOptionsAdapter = new PaymentOptionsAdapter(getActivity(), paymentMethodsList, selectedPaymentMode);
        paymentOptionsList.setAdapter(paymentOptionsAdapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.sheet_fragment_list_default;
    }

    public void setPaymentMethodsList(List<PaymentMode> paymentMethodsList) {
        this.paymentMethodsList = paymentMethodsList;
    }

    public void setSelectedPaymentMode(PaymentMode selectedPaymentMode) {
        this.selectedPaymentMode = selectedPaymentMode;
    }

    public class PaymentOptionsAdapter extends RecyclerView.Adapter<PaymentOptionsAdapter.PaymentOptionsViewHolder> {

        private List<PaymentMode> paymentMethodList;
        private FragmentActivity activity;

        /**
         * The activity is kept for image loading only. The selection check in onBindViewHolder
         * reads the enclosing sheet's selectedPaymentMode field.
         */
        public PaymentOptionsAdapter(FragmentActivity activity, List<PaymentMode> paymentMethodList, PaymentMode selectedPaymentMode) {
            this.activity = activity;
            this.paymentMethodList = paymentMethodList;
        }

        @Override
        public PaymentOptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View cardView = inflater.inflate(R.layout.adapter_payment_options, parent, false);
            return new PaymentOptionsViewHolder(cardView);
        }

        @Override
        public void onBindViewHolder(PaymentOptionsViewHolder holder, final int position) {
            PaymentMode item = paymentMethodList.get(position);
            holder.paymentOption.setText(PaymentModeUtils.INSTANCE.getFinalDisplayName(item));
            // PaymentModeUtils compares the current selection's id with this row's mode to decide
            // the checked state.
            boolean isSelected = PaymentModeUtils.INSTANCE.isSelected(selectedPaymentMode.getId(), item);
            // The radio button is set both ways because a recycled holder keeps the checked state
            // of the row it showed before.
            if (isSelected) {
                holder.selectRadioButton.setChecked(true);
            } else {
                holder.selectRadioButton.setChecked(false);
            }
            ImageDownloadUtils.loadImage(this.getActivity(), item.getImageUrl(), holder.paymentIcon);
            // The radio button takes its own clicks, so it needs a listener besides the row's. It
            // uses the position captured at bind time, while the row handler asks the holder for
            // its current adapter position.
            holder.selectRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPaymentOptionChosen(position);
                }
            });
        }

        /**
         * The chosen mode is wrapped in an event and posted to EventBus first. The sheet closes only
         * afterwards, so the event is sent while the fragment is still attached.
         */
        private void onPaymentOptionChosen(int position) {
            EventBus.getDefault().post(new PaymentMethodSelectedEvent(paymentMethodList.get(position)));
            PaymentOptionSheetFragment.this.dismiss();
        }

        @Override
        public int getItemCount() {
            // The row count follows the list given to the adapter; an empty list shows an empty
            // sheet.
            return paymentMethodList.size();
        }

        public FragmentActivity getActivity() {
            return activity;
        }

        public class PaymentOptionsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private final TextView paymentOption;
            private final RadioButton selectRadioButton;
            private final ImageView paymentIcon;

            public PaymentOptionsViewHolder(View itemView) {
                super(itemView);
                // The display name is written into the view with id countText in
                // adapter_payment_options.
                paymentOption = itemView.findViewById(R.id.countText);
                selectRadioButton = itemView.findViewById(R.id.selectRadioButton);
                paymentIcon = itemView.findViewById(R.id.paymentIcon);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Row taps go through the same handler as radio taps, so both post the event and
                // close the sheet.
                onPaymentOptionChosen(getAdapterPosition());
            }
        }
    }
}
