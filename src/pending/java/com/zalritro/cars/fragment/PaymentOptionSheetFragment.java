/*
 * Shows a bottom sheet of payment methods supplied by the parent fragment and sends the tapped one
 * back to it. initializeView builds the adapter from the parent's response once, when the view is
 * created. Each bind reads the order through the parent again, so the checked row follows the
 * order's payment method at bind time. A tap on the radio button or on the whole row goes through
 * the same handler, which reports the method and then dismisses the sheet.
 */
package com.zalritro.cars.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.models.p2p.Order;
import com.zalritro.cars.models.p2p.PaymentMethod;
import com.zalritro.cars.task.p2presponse.PaymentMethodsResponse;

import java.util.List;

/**
 * Bottom sheet of payment methods. Its parent must be a PaymentTypeFragment, because the order,
 * the method list and the choice callback all come from getParentFragment().
 */
public class PaymentOptionSheetFragment extends BottomSheetDialogBaseFragment {
    private RecyclerView paymentOptionsList;

    /**
     * Takes no arguments, because everything the sheet shows is read from the parent once its view
     * exists.
     */
    static PaymentOptionSheetFragment newInstance() {
        return new PaymentOptionSheetFragment();
    }

    @Override
    protected void initializeView(View rootView) {
        // The cast means the host activity must be a BaseActivity, which sets up the list before
        // the adapter is attached.
        paymentOptionsList = (RecyclerView) rootView.findViewById(R.id.paymentOptionsList);
        ((BaseActivity) getActivity()).initializeRecyclerView(paymentOptionsList);
        // The adapter keeps the list as returned here, and the sheet never loads it again.
        PaymentOptionsAdapter adapter = new PaymentOptionsAdapter(getActivity(),
                getPaymentMethodsResponse().getPaymentMethods());
        paymentOptionsList.setAdapter(adapter);
    }

    /**
     * Reads through the parent on each call rather than caching, so it always reflects the
     * parent's current order.
     */
    private Order getOrder() {
        return ((PaymentTypeFragment) getParentFragment()).getOrder();
    }

    @Override
    protected int getLayout() {
        return R.layout.sheet_fragment_payment_options;
    }


    /**
     * An inner class so that binding and taps can reach getParentFragment, getOrder and dismiss on
     * the enclosing sheet.
     */
    public class PaymentOptionsAdapter extends RecyclerView.Adapter<PaymentOptionsAdapter.PaymentOptionsViewHolder> {
        private FragmentActivity activity;
        private List<PaymentMethod> paymentMethodList;

        public PaymentOptionsAdapter(FragmentActivity activity, List<PaymentMethod> paymentMethodList) {
            this.activity = activity;
            this.paymentMethodList = paymentMethodList;
        }

        @Override
        public PaymentOptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row view itself.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_payment_options, parent, false);
            return new PaymentOptionsViewHolder(v);
        }

        @Override
        public void onBindViewHolder(PaymentOptionsViewHolder holder, final int position) {
            PaymentMethod method = paymentMethodList.get(position);
            holder.paymentOption.setText(method.getFinalDisplayName());
            // Holders are recycled, so both branches set the check state to clear a stale one.
            // Needs the order to already have a payment method.
            if (method.isSelected(getOrder().getPaymentMethod().getPaymentMethodId())) {
                holder.selectRadioButton.setChecked(true);
            } else {
                holder.selectRadioButton.setChecked(false);
            }
            // The icon loads asynchronously into the recycled ImageView.
            Picasso.with(getActivity()).load(method.getImageUrl()).into(holder.paymentIcon);
            holder.selectRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time. A tap on the row uses
                    // getAdapterPosition instead.
                    onPaymentOptionChosen(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per payment method, in list order.
            return paymentMethodList.size();
        }

        /**
         * Hands the choice to the parent, then closes the sheet. The list itself is not redrawn.
         */
        private void onPaymentOptionChosen(int position) {
            ((PaymentTypeFragment) getParentFragment())
                    .onPaymentOptionChosen(paymentMethodList.get(position));
            dismiss();
        }

        /**
         * Inside the adapter, getActivity resolves to this method, so the image load uses the
         * activity passed to the constructor.
         */
        public FragmentActivity getActivity() {
            return activity;
        }

        /**
         * Each holder registers itself as the click listener for its whole row.
         */
        public class PaymentOptionsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final TextView paymentOption;
            private final RadioButton selectRadioButton;
            private final ImageView paymentIcon;

            public PaymentOptionsViewHolder(View itemView) {
                super(itemView);
                paymentOption = (TextView) itemView.findViewById(R.id.countText);
                selectRadioButton = (RadioButton) itemView.findViewById(R.id.selectRadioButton);
                paymentIcon = (ImageView) itemView.findViewById(R.id.paymentIcon);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's position when it is tapped, not when it was
                // bound.
                onPaymentOptionChosen(getAdapterPosition());
            }
        }
    }

    /**
     * Called from initializeView, so the parent must already have the response ready when the
     * sheet's view is built.
     */
    public PaymentMethodsResponse getPaymentMethodsResponse() {
        return ((PaymentTypeFragment) getParentFragment()).getPaymentMethodsResponse();
    }

}
