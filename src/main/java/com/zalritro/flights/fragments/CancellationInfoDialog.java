/*
 * Shows a dialog with a cancellation message, an amount label and a formatted amount, plus a
 * button that closes it. newInstance puts the three values into the arguments. onAttach keeps the
 * activity as the context used for price formatting, and onCreateDialog drops the title bar.
 * onViewCreated reads the arguments back and fills the views, and onStart makes the window
 * background transparent so only the layout's own drawing shows.
 */
package com.zalritro.flights.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalritro.flights.R;
import com.zalritro.flights.utils.FlightCommonUtils;

public class CancellationInfoDialog extends DialogFragment {

    /**
     * These fields are filled from the fragment arguments, which newInstance writes for each
     * instance.
     */
    private String title;
    private String amountText;
    /**
     * Zero, which is also what getInt returns for a missing key, blanks the amount view.
     */
    private int amount;
    /**
     * Set in onAttach, which the lifecycle runs before onViewCreated, so it is available when
     * formatPriceText needs it.
     */
    private Context context;
    private RelativeLayout contentLayout;
    private RelativeLayout footerLayout;

    private TextView zeroCancelMsgView;
    private TextView amountMsgView;
    private TextView amountToPayView;

    /**
     * A null title or amount text leaves the layout's default text in place. An amount of 0 clears
     * the amount view, and any other value is formatted with the activity context.
     */
    private void populateViews() {
        zeroCancelMsgView = (TextView) getView().findViewById(R.id.tv_zero_cancel_cpa_msg);
        amountMsgView = (TextView) getView().findViewById(R.id.tv_amount_to_pay_cpa_msg);
        amountToPayView = (TextView) getView().findViewById(R.id.tv_amount_to_pay_for_cpa);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            amountText = args.getString("amountText");
            amount = args.getInt("amount");
        }
        if (title != null) {
            zeroCancelMsgView.setText(title);
        }
        if (amountText != null) {
            amountMsgView.setText(amountText);
        }
        if (amount != 0) {
            amountToPayView.setText(FlightCommonUtils.formatPriceText(amount, context));
        } else {
            amountToPayView.setText("");
        }
    }

    /**
     * msg1 becomes the title, and msg2 becomes the text above the amount. Keeping them in the
     * arguments lets the framework restore them when it recreates the fragment.
     */
    public static CancellationInfoDialog newInstance(String msg1, String msg2,int amount) {
        CancellationInfoDialog dialog = new CancellationInfoDialog();
        Bundle args = new Bundle();
        args.putString("title", msg1);
        args.putString("amountText", msg2);
        args.putInt("amount", amount);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yatra_cancellation_srp_pop_up, null);
        view.findViewById(R.id.tv_got_it).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only control in the layout that closes the dialog from code.
                CancellationInfoDialog.this.dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if(d != null) {
            // The window exists by onStart, so its default background can be replaced here.
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateViews();
    }


}
