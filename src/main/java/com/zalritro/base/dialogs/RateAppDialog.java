/*
 * Shows a five-star rating prompt and sends the user on according to the score chosen.
 * onCreateView inflates the layout, and initStarViews binds the five star images in order with
 * this fragment as their click listener. onClick maps a star's id to a zero-based index and hands
 * it to submitRating. submitRating fills the stars up to that index and waits briefly. It then
 * opens either the in-app feedback screen or the store page, saves the one-based rating, sends an
 * analytics event and dismisses the dialog. The stars are bound in onCreateView, so they exist
 * before any click can arrive.
 */
package com.zalritro.base.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.zalritro.appcommons.activity.ActivityFeedback;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.R;
import com.zalritro.googleanalytics.AnalyticsDispatcher;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Dialog to ask user for ratings
 */
public class RateAppDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Star images in left-to-right order. A list position is the zero-based rating that
     * submitRating fills up to, so this order and the index mapping in onClick must agree.
     */
    private ArrayList<ImageView> starViews;
    private View rootView;
    /**
     * Set on the first star tap and never cleared, so later taps on the same dialog instance are
     * ignored while the delayed step is pending.
     */
    private boolean ratingSubmitted;
    /**
     * Reused map for the analytics event; it is cleared and refilled just before each dispatch.
     */
    protected HashMap<String, Object> analyticsParams = new HashMap<>();

    /**
     * Initializes the views array.
     */
    private void initStarViews() {
        // These lookups assume the layout holds all five ids; a missing one gives null, and the
        // setOnClickListener calls below would then throw.
        ImageView star1 = (ImageView) rootView.findViewById(R.id.iv_star_1);
        ImageView star2 = (ImageView) rootView.findViewById(R.id.iv_star_2);
        ImageView star3 = (ImageView) rootView.findViewById(R.id.iv_star_3);
        ImageView star4 = (ImageView) rootView.findViewById(R.id.iv_star_4);
        ImageView star5 = (ImageView) rootView.findViewById(R.id.iv_star_5);
        starViews = new ArrayList<>();
        starViews.add(star1);
        starViews.add(star2);
        starViews.add(star3);
        starViews.add(star4);
        starViews.add(star5);
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);
    }

    /**
     * Creates the dialog without a title bar; theme 0 leaves the default dialog theme. The
     * argument bundle is empty.
     */
    public static RateAppDialog newInstance() {
        Bundle args = new Bundle();
        RateAppDialog rateAppDialog = new RateAppDialog();
        rateAppDialog.setStyle(STYLE_NO_TITLE, 0);
        rateAppDialog.setArguments(args);
        return rateAppDialog;
    }

    /**
     * Submit the rating. If fewer than four stars show feedback screen else redirect to playstore.
     *
     * @param rating zero-based index of the selected star
     */
    private void submitRating(final int rating) {
        if (!ratingSubmitted) {
            ratingSubmitted = true;
            // Fills from the first star up to the tapped one, so rating 2 (the third star) turns
            // indices 0, 1 and 2 selected. Stars past the tapped one are left unchanged.
            for (int i = 0; i <= rating; i++) {
                starViews.get(i).setImageResource(R.drawable.ic_star_selected);
            }
            // The filled stars stay on screen for 200 ms before the dialog moves on and dismisses.
            // Handler() uses the calling thread's looper, which is the main thread because this
            // runs from a click. A dialog closed or left within that time does nothing more.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (!isAdded()) {
                        return;
                    }
                    // Indices 0 to 2 (one to three stars) go to the feedback screen, and 3 and 4
                    // (four or five stars) go to the store. A tap on the second star gives rating
                    // 1, which opens feedback and stores 2.
                    if (rating < 3) {
                        Intent intent = new Intent(getActivity(), ActivityFeedback.class);
                        startActivity(intent);
                        // The stored rating is one-based, so index 1 is saved as 2.
                        SharedPreferenceUtils.setAppRating(getActivity(), rating + 1);
                    } else {
                        // Runs before the store launch, so the count is updated even when no store
                        // app can open the link.
                        SharedPreferenceUtils.setNumOfLikeRatingPopUpCount(getActivity());
                        try {
                            // An installed store app handles the market scheme. When none is
                            // present, startActivity throws and the catch shows an error message
                            // instead of the toast.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getApplicationContext().getPackageName())));
                            Toast.makeText(getContext(), "Rate us 5 star on play store", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            CommonUtils.displayErrorMessage(getActivity(), "Not able to Rate the Voyago App because GooglePlayStore is not available or disabled", false);
                        }
                        // Saved after the try block, so the rating is kept whether or not the
                        // store opened.
                        SharedPreferenceUtils.setAppRating(getActivity(), rating + 1);
                    }
                    // Hides the stars at once, before the dismissal below takes effect.
                    rootView.setVisibility(View.GONE);
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Common");
                    analyticsParams.put("activity_name", "HomeActivity");
                    analyticsParams.put("method_name", "rate_us_click");
                    analyticsParams.put("param1", "App Menu");
                    analyticsParams.put("param2", "Rate Us");
                    // param3 carries the one-based star count, the same value that was just
                    // stored.
                    analyticsParams.put("param3", String.valueOf(rating + 1));
                    AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
                    // Allows dismissal after the host has saved its state, which this delayed
                    // callback may run after.
                    dismissAllowingStateLoss();
                }
            }, 200);
        }
    }

    @Override
    public void onClick(View view) {
        // Any other id falls through with no effect; only the five stars register this listener.
        switch (view.getId()) {
            case R.id.iv_star_1:
                submitRating(0);
                break;
            case R.id.iv_star_2:
                submitRating(1);
                break;
            case R.id.iv_star_3:
                submitRating(2);
                break;
            case R.id.iv_star_4:
                submitRating(3);
                break;
            case R.id.iv_star_5:
                submitRating(4);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView has to be set before initStarViews runs, because the stars are looked up inside
        // it.
        rootView = inflater.inflate(R.layout.widget_rate_app, container, false);
        initStarViews();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // make dialog full width
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and the window changes
        // are skipped then.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
