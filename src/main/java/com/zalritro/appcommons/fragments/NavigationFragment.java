/*
 * Provides a bar of six navigation buttons that report taps to the host activity by the tag string
 * on the tapped button. The host must implement OnNavButtonClickListener, which onAttach checks.
 * Callers can hand over tags before the view exists through storeTags, or afterwards through
 * applyTags. In onActivityCreated, initButtons finds the buttons and relabels some of them from
 * the host activity's class name. setProperties then attaches the shared click listener and the
 * stored tags.
 */
package com.zalritro.appcommons.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.zalritro.appcommons.R;

public class NavigationFragment extends Fragment {
    /**
     * Set in onAttach from the host activity; receives the tag of every tapped button.
     */
    private OnNavButtonClickListener navListener;

    public interface OnNavButtonClickListener {
        public void onNavButtonClick(String tag);
    }

    /**
     * All null until initButtons runs after the view is created.
     */
    private Button homeButton, searchButton, resultButton, reviewButton, passengersButton, paymentButton;

    /**
     * Does nothing when called before initButtons.
     */
    public void hideHomeButton() {
        if (homeButton != null) {
            homeButton.setVisibility(View.GONE);
        }
    }

    public void initButtons() {

        homeButton = (Button) getView().findViewById(R.id.home_button);
        searchButton = (Button) getView().findViewById(R.id.search_button);

        // Labels are picked by comparing the activity's fully qualified class name with
        // product-type prefixes. For example, an activity under "com.zalritro.bus" gets "BUS
        // SEARCH".
        String className = getActivity().getClass().getName();
        // This check is case-sensitive, while the following checks lowercase the class name first;
        // when several prefixes match, the last matching check sets the label.
        if (className.startsWith(getString(R.string.mybooking_product_type))) {
            searchButton.setText("All Trips");
        }

        if (className.toLowerCase().startsWith(getString(R.string.trains_product_type))) {
            searchButton.setText("PNR SEARCH");
        }

        if (className.toLowerCase().startsWith("com.zalritro.bus")) {
            searchButton.setText("BUS SEARCH");
        }
        reviewButton = (Button) getView().findViewById(R.id.review_button);
        resultButton = (Button) getView().findViewById(R.id.result_button);

        if (className.toLowerCase().startsWith(getString(R.string.mybooking_product_type))) {
            resultButton.setText("Details");
        }

        if (className.toLowerCase().startsWith(getString(R.string.trains_product_type))) {
            resultButton.setText("PNR RESULTS");
        }

        paymentButton = (Button) getView().findViewById(R.id.payment_button);
        passengersButton = (Button) getView().findViewById(R.id.passengers_button);
    }

    /**
     * Only records the tags, for use before the view exists; setProperties copies them onto the
     * buttons during onActivityCreated.
     */
    public void storeTags(String homeTag, String searchTag, String resultTag, String reviewTag, String passengersTag, String paymentTag) {
        this.homeTag = homeTag;
        this.searchTag = searchTag;
        this.resultTag = resultTag;
        this.reviewTag = reviewTag;
        this.passengersTag = passengersTag;
        this.paymentTag = paymentTag;
    }

    public void applyTags(String homeTag, String searchTag, String resultTag, String reviewTag, String passengersTag, String paymentTag) {
        this.homeTag = homeTag;
        this.searchTag = searchTag;
        this.resultTag = resultTag;
        this.reviewTag = reviewTag;
        this.passengersTag = passengersTag;
        this.paymentTag = paymentTag;
        // homeButton stands in for all six buttons, since initButtons assigns them together;
        // before that, the tags are kept for setProperties.
        if(homeButton == null) {
            return;
        }
        homeButton.setTag(this.homeTag);
        searchButton.setTag(this.searchTag);
        resultButton.setTag(this.resultTag);
        reviewButton.setTag(this.reviewTag);
        passengersButton.setTag(this.passengersTag);
        paymentButton.setTag(this.paymentTag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.navigation_layout, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initButtons must run first, because setProperties dereferences every button field.
        initButtons();
        setProperties();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Rethrows with the activity's description so a host that lacks the interface fails at
            // attach time with a readable message.
            navListener = (OnNavButtonClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnNavButtonClickListener");
        }
    }

    public void setProperties() {
        // All six buttons share one listener; the tag tells them apart.
        homeButton.setOnClickListener(buttonClickListener);
        searchButton.setOnClickListener(buttonClickListener);
        reviewButton.setOnClickListener(buttonClickListener);
        resultButton.setOnClickListener(buttonClickListener);
        paymentButton.setOnClickListener(buttonClickListener);
        passengersButton.setOnClickListener(buttonClickListener);
        homeButton.setTag(this.homeTag);
        searchButton.setTag(this.searchTag);
        resultButton.setTag(this.resultTag);
        reviewButton.setTag(this.reviewTag);
        passengersButton.setTag(this.passengersTag);
        paymentButton.setTag(this.paymentTag);
        setDefaultTag(selectedTag);
    }

    /**
     * Calls toString on the button's tag, so every button needs a non-null tag before it is
     * tapped.
     */
    View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navListener.onNavButtonClick(v.getTag().toString());
        }
    };

    /**
     * Hold the tags between storeTags or applyTags and the moment the buttons exist.
     */
    private String homeTag;
    private String searchTag;
    private String resultTag;
    private String reviewTag;
    private String passengersTag;

    private String paymentTag;

    private String selectedTag;

    /**
     * Both setters write the same field and neither changes any button.
     */
    public void setSelectedTag(String selectedTag) {
        this.selectedTag = selectedTag;
    }

    public void setDefaultTag(String tag) {
        this.selectedTag = tag;
    }
}
