/*
 * Shows the confirmation screen after feedback is submitted. onCreateView copies the eCash amount,
 * hotel name, city and thumbnail URL from the fragment arguments into fields. onActivityCreated
 * then fills the views from those fields and wires the continue-browsing tap. The lifecycle runs
 * onCreateView before onActivityCreated, so the fields are set before initViews reads them. The
 * tap opens a home activity, looked up by class name, with the back stack above it cleared.
 */
package com.zalritro.hotels.feedback.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.zalritro.hotels.R;

import app.logging.DebugLog;

public class FeedbackConfirmationFragment extends Fragment {

    private TextView continueBrowsingView;
    private String eCashAmount;
    private ContinueBrowsingClickListener continueListener;
    private String hotelName;
    private String cityName;
    private String thumbUrl;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initListeners();
    }

    private void initListeners() {
        continueListener = new ContinueBrowsingClickListener();
        continueBrowsingView.setOnClickListener(continueListener);
    }

    /**
     * Needs getView() to be non-null, which holds once onCreateView has returned a view.
     */
    private void initViews() {
        TextView textView = getView().findViewById(R.id.tv_ecash_message);
        continueBrowsingView = (TextView) getView().findViewById(R.id.txt_continue_browsing);
        if (eCashAmount != null) {
            String confirmationText = "Your review is submitted to our moderator. Once approved, " + getResources().getString(R.string.rupee_symbol) + eCashAmount + " eCash will be credited to your account.";
            Spannable spannable = new SpannableString(confirmationText);
            // The span offsets depend on the exact wording before the symbol, so editing that
            // sentence means recomputing 58. For an amount of "250" the span runs from 58 to 62,
            // which colours the symbol and three digits.
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_600)), 58,
                    58 + eCashAmount.length() + 1, 0);     // 58 is the index of the rupee symbol; +1 covers the symbol
            textView.setText(spannable);
        } else {
            // With no eCash argument the whole message is hidden, not shown with an empty amount.
            textView.setVisibility(View.GONE);
        }

        TextView hotelNameTV = (TextView) getView().findViewById(R.id.tv_hotel_name);
        TextView hotelCity = (TextView) getView().findViewById(R.id.tv_hotel_city_name);
        ImageView hotelImage = (ImageView) getView().findViewById(R.id.iv_hotel_image);
        hotelNameTV.setText(hotelName);
        hotelCity.setText(cityName);
        // An image is requested only for a non-empty URL; otherwise the ImageView keeps whatever
        // the layout gives it.
        if (thumbUrl != null && !thumbUrl.isEmpty()) {
            Picasso.get().load(thumbUrl).into(hotelImage);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View confirmationView = inflater.inflate(R.layout.feedback_confirmation_layout, null);
        // Each value is copied only when its key holds a non-null string, so a missing key leaves
        // that field null.
        if (getArguments() != null) {
            if (getArguments().getString("eCashEarnUpTo") != null) {
                eCashAmount = getArguments().getString("eCashEarnUpTo");
            }
            if (getArguments().getString("hotelName") != null) {
                hotelName = getArguments().getString("hotelName");
            }
            if (getArguments().getString("city") != null) {
                cityName = getArguments().getString("city");
            }
            if (getArguments().getString("thumbUrl") != null) {
                thumbUrl = getArguments().getString("thumbUrl");
            }
        }
        return confirmationView;
    }

    private class ContinueBrowsingClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The listener is only set on the continue-browsing view, but the id check keeps it
            // from acting if it is attached elsewhere.
            if (v.getId() == R.id.txt_continue_browsing) {
                try {
                    // The home activity is resolved by name at runtime; if it can't be loaded,
                    // only the message is logged and the user stays on this screen.
                    Intent intent = new Intent(getActivity(), Class.forName("com.zalritro.base.activity.HomeActivity"));
                    // CLEAR_TOP finishes any activities above an existing instance of the home
                    // activity, so the feedback screens leave the stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    DebugLog.error(e.getMessage());
                }
            }
        }
    }
}
