/*
 * Shows a fare prediction as a bottom sheet: setupDialog reads a FarePredictorResponse from the
 * fragment arguments under "FARE_PREDICTOR", fills the header, picks the rising or falling artwork
 * from isFareIncreased, and turns the first three persuasion messages into styled text through
 * getSpannable. getSpannable bolds and colours substrings of each message. The sheet is forced
 * open in the expanded state, and the shared callback field dismisses the fragment once the sheet
 * is dragged fully hidden. The arguments must be set before the dialog is built.
 */
package com.zalritro.flights.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.flights.R;
import com.zalritro.flights.models.ColorText;
import com.zalritro.flights.models.FarePredictorResponse;
import com.zalritro.flights.models.PersuasionMessage;

import app.logging.DebugLog;

public class FarePredictorDialog extends BottomSheetDialogFragment {
    /**
     * A missing arguments bundle or a missing "FARE_PREDICTOR" entry fails with a
     * NullPointerException before the try block, so nothing here catches it.
     */
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.fare_predictor_popup, null);
        FarePredictorResponse farePredictorResponse = (FarePredictorResponse) getArguments().getSerializable("FARE_PREDICTOR");
        FarePredictorResponse.PersuasionMessageDetail persuasionMessageDetail = farePredictorResponse.getPersuasionMessageDetail();
        ((TextView) contentView.findViewById(R.id.tv_header)).setText(persuasionMessageDetail.getHeader());
        // Closing goes through the Dialog passed to this method.
        contentView.findViewById(R.id.tv_got_it).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Both branches set the background and the foreground image together, so the pair always
        // matches the predicted direction.
        if (farePredictorResponse.isFareIncreased()) {
            contentView.findViewById(R.id.iv_increase_decrease_background).setBackground(getActivity().getResources().getDrawable(R.drawable.ic_increasing));
            ((ImageView) contentView.findViewById(R.id.iv_increase_decrease_image)).setImageResource(R.drawable.fares_likely_to_increase);
        } else {
            contentView.findViewById(R.id.iv_increase_decrease_background).setBackground(getActivity().getResources().getDrawable(R.drawable.ic_decreasing));
            ((ImageView) contentView.findViewById(R.id.iv_increase_decrease_image)).setImageResource(R.drawable.fares_likely_to_decrease);
        }
        // The three message views are filled by fixed index, so a response with fewer than three
        // messages throws IndexOutOfBoundsException here. The catch logs it and setContentView
        // below is skipped, leaving the dialog without this layout. A colour code that
        // getSpannable cannot parse lands in the same catch.
        try {
            ((TextView) contentView.findViewById(R.id.message1)).setText(getSpannable(farePredictorResponse.getPersuasionMessageDetail().getPersuasionMessages().get(0)));
            ((TextView) contentView.findViewById(R.id.message2)).setText(getSpannable(farePredictorResponse.getPersuasionMessageDetail().getPersuasionMessages().get(1)));
            ((TextView) contentView.findViewById(R.id.message3)).setText(getSpannable(farePredictorResponse.getPersuasionMessageDetail().getPersuasionMessages().get(2)));
            // The content view must be attached to the dialog first, because
            // BottomSheetBehavior.from needs the parent that this attachment creates.
            dialog.setContentView(contentView);
            final BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from((View) contentView.getParent());
            if (mBottomSheetBehavior != null) {
                mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
                // Expanded is set here and again in onShow, so the sheet opens fully rather than
                // at its peek height.
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                contentView.requestLayout();
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        BottomSheetDialog d = (BottomSheetDialog) dialog;
                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                });
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    /**
     * setupDialog installs this callback on the sheet's behaviour. When the user drags the sheet
     * until it is hidden, it dismisses the fragment itself, not just the dialog window.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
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
     * Builds styled text for one message by searching its value for each bold string and each
     * coloured string and spanning only the first occurrence of each. A substring that is not
     * found (indexOf gives -1) is skipped. Example: the value "Fares may rise 12%" with bold text
     * "12%" gets a bold span from 15 to 18.
     */
    private Spannable getSpannable(PersuasionMessage persuasionMessage) {
        Spannable wordtoSpan = new SpannableString(persuasionMessage.getValue());
        if (persuasionMessage.getBoldText() != null) {
            for (String boldText : persuasionMessage.getBoldText()) {
                int indexOfBoldText = persuasionMessage.getValue().indexOf(boldText);
                int lastIndex = indexOfBoldText + boldText.length();
                if (indexOfBoldText != -1 && lastIndex != -1) {
                    wordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), indexOfBoldText,
                            lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Colour codes go through Color.parseColor, which accepts forms such as "#RRGGBB" and
        // throws IllegalArgumentException for anything else. A substring can be both bold and
        // coloured, since both spans are applied.
        if (persuasionMessage.getColorTextList() != null) {
            for (ColorText colorText : persuasionMessage.getColorTextList()) {
                int indexOfBoldText = persuasionMessage.getValue().indexOf(colorText.getText());
                int lastIndex = indexOfBoldText + colorText.getText().length();
                if (indexOfBoldText != -1 && lastIndex != -1) {
                    wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor(colorText.getColorCode())),
                            indexOfBoldText,
                            lastIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return wordtoSpan;
    }
}
