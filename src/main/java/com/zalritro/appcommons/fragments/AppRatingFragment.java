/*
 * Shows a five-star rating widget and routes the user based on the star they tap. onAttach keeps
 * the parent fragment as the listener when it implements RatingListener2. onCreateView inflates
 * the layout and wires the stars, which must happen before any click because starViews is built
 * there. A click maps the star to a zero-based index for selectRating. selectRating fills the
 * stars at once, then after a delay opens feedback or the store listing, stores the one-based
 * rating, hides the widget, logs an analytics event and notifies the listener.
 */
package com.zalritro.appcommons.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.activity.ActivityFeedback;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.utilities.fragments.BaseFragment2;

import java.util.ArrayList;
import java.util.HashMap;

public class AppRatingFragment extends BaseFragment2 implements View.OnClickListener {

    private View rootView;
    /**
     * Reused for every analytics event, so it is cleared before each dispatch rather than
     * reallocated.
     */
    protected HashMap<String, Object> analyticsParams = new HashMap<>();
    /**
     * Holds the five stars in order, so list index equals the zero-based rating passed to
     * selectRating.
     */
    private ArrayList<ImageView> starViews;
    private RatingListener2 ratingListener;

    private void setupStars() {
        ImageView star1 = rootView.findViewById(R.id.iv_star_1);
        ImageView star2 = rootView.findViewById(R.id.iv_star_2);
        ImageView star3 = rootView.findViewById(R.id.iv_star_3);
        ImageView star4 = rootView.findViewById(R.id.iv_star_4);
        ImageView star5 = rootView.findViewById(R.id.iv_star_5);
        starViews = new ArrayList<>();
        starViews.add(star1);
        starViews.add(star2);
        starViews.add(star3);
        starViews.add(star4);
        starViews.add(star5);
        star1.setContentDescription("1 star rating radio");
        star2.setContentDescription("2 star rating radio");
        star3.setContentDescription("3 star rating radio");
        star4.setContentDescription("4 star rating radio");
        star5.setContentDescription("5 star rating radio");
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);
    }

    private void selectRating(final int rating) {
        // Fills every star up to and including the tapped one; for example, rating 2 (third star)
        // fills indices 0, 1 and 2.
        for (int i = 0; i <= rating; i++) {
            starViews.get(i).setImageResource(R.drawable.ic_star_selected);
        }

        // A no-argument Handler posts to the current thread's looper, here the UI thread of the
        // click, so the runnable can touch views; the 700 ms delay lets the filled stars be seen
        // before the screen changes.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                // Zero-based 0 to 2 means one to three stars and goes to feedback; tapping star 3
                // gives selectRating(2), so 2 < 3 opens ActivityFeedback and stores 3.
                if (rating < 3) {
                    if (getActivity() != null) {
                        AppRatingFragment.this.startActivity(new Intent(getActivity(), ActivityFeedback.class));
                        SharedPreferenceUtils.setAppRating(getActivity(), rating + 1);
                    }
                } else {

                    SharedPreferenceUtils.setNumOfLikeRatingPopUpCount(getActivity());
                    if (getActivity() != null && getActivity().getApplicationContext() != null) {
                        try {
                            // Opens the store listing for this app's package through a market:
                            // URI; if no app handles it, startActivity throws and the catch shows
                            // an error message instead.
                            AppRatingFragment.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getActivity().getApplicationContext().getPackageName())));
                            Toast.makeText(getContext(), "Rate us 5 star on play store", Toast.LENGTH_LONG).show();
                        } catch (Exception anfe) {
                            CommonUtils.displayErrorMessage(getActivity(), "Not able to Rate the Voyago App because GooglePlayStore is not available or disabled", false);
                        }
                    }
                    // Stored whether or not the store could be opened, as rating + 1 so it is on a
                    // 1 to 5 scale.
                    SharedPreferenceUtils.setAppRating(getActivity(), rating + 1);
                }
                // Runs on both branches, so the widget disappears after any choice.
                rootView.setVisibility(View.GONE);

                analyticsParams.clear();
                analyticsParams.put("prodcut_name", "Common");
                analyticsParams.put("activity_name", "HomeActivity");
                analyticsParams.put("method_name", "HomeWidgetClick");
                // Logs the one-based rating, for example "Rate Us 4" for the fourth star.
                analyticsParams.put("param1", "Rate Us " + (rating + 1));
                AnalyticsDispatcher.dispatchUserProperties(analyticsParams);

                // Null when the host is not a RatingListener2 parent fragment, for example when
                // the fragment sits directly in an activity.
                if (ratingListener != null) {
                    ratingListener.onRatingStarClicked();
                }
            }
        }, 700);
    }

    @Override
    public void onClick(View v) {
        // Each star also gets a "Selected" content description for accessibility before its
        // zero-based index goes to selectRating.
        int id = v.getId();
        if (id == R.id.iv_star_1) {
            v.setContentDescription("1 star Selected");
            selectRating(0);
        } else if (id == R.id.iv_star_2) {
            v.setContentDescription("2 star Selected");
            selectRating(1);
        } else if (id == R.id.iv_star_3) {
            v.setContentDescription("3 star Selected");
            selectRating(2);
        } else if (id == R.id.iv_star_4) {
            v.setContentDescription("4 star Selected");
            selectRating(3);
        } else if (id == R.id.iv_star_5) {
            v.setContentDescription("5 star Selected");
            selectRating(4);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.widget_rate_app, container, false);
        setupStars();
        onRatingViewCreated();
        return rootView;
    }

    public static AppRatingFragment newInstance() {
        AppRatingFragment fragment = new AppRatingFragment();
        return fragment;
    }

    public interface RatingListener2 {
        void onRatingStarClicked();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a parent fragment is checked; the host activity is never used as the listener.
        if (getParentFragment() instanceof RatingListener2) {
            ratingListener = (RatingListener2) getParentFragment();
        }
    }

    /**
     * Empty hook called at the end of onCreateView, after the stars are wired, so a subclass can
     * adjust rootView before it is returned.
     */
    public void onRatingViewCreated() {

    }
}
