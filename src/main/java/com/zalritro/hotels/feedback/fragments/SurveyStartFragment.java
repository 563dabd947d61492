/*
 * Runs a paged survey with Next and Previous buttons and a progress bar. On view creation it binds
 * the views and registers itself with the FeedbackManager singleton for conditional-flow changes.
 * It then shows the loader and asks FeedbackManager to fetch the survey, passing the hosting
 * activity as the SurveyViewContract. Page-change callbacks keep currentPage, firstPage and
 * submitMode up to date, and these drive the button labels and what Next does. Next first
 * validates the current page fragment, then either advances or submits. Previous removes the
 * current page and steps back, and progressHistory lets each backward step undo exactly the
 * increment added going forward.
 */
package com.zalritro.hotels.feedback.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.adapters.SurveyPagerAdapter;
import com.zalritro.hotels.feedback.interfaces.ConditionalFlowCallback;
import com.zalritro.hotels.feedback.interfaces.SurveyViewContract;
import com.zalritro.hotels.feedback.interfaces.ThankYouPageCallback;
import com.zalritro.hotels.feedback.managers.FeedbackManager;
import com.zalritro.hotels.feedback.views.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import appconfig.ClientInfo;

public class SurveyStartFragment extends Fragment implements ConditionalFlowCallback {

    private static final String submitLabel = "Submit";
    private static final String nextLabel = "Next";
    private CustomViewPager viewPager;
    private SurveyPagerAdapter pagerAdapter;
    private TextView nextButton;
    private TextView previousButton;
    private SeekBar seekBar;
    private ProgressBar loader;
    /**
     * Acts as a stack: one increment is pushed per forward step and the last one is popped per
     * backward step.
     */
    private List<Integer> progressHistory;
    private boolean firstPage;
    /**
     * True while the current page is the adapter's last item; Next then submits instead of
     * advancing.
     */
    private boolean submitMode;
    private int currentPage;
    private NavigationClickListener navigationListener;
    private ThankYouPageCallback thankYouCallback; // Callback for thank you page

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_survey, null);
        progressHistory = new ArrayList<>();
        bindViews(view);
        initListeners();
        String tokenId = FeedbackManager.getInstance().getTokenId();
        showLoader(true);
        // The hosting activity must implement SurveyViewContract, or this cast throws
        // ClassCastException.
        FeedbackManager.getInstance().fetchSurvey(getActivity(), (SurveyViewContract) getActivity(), tokenId, ClientInfo.get());
        return view;
    }

    private void goToNextPage() {
        // Paging by swipe is disabled, so this programmatic change is the only way forward.
        viewPager.setCurrentItem(currentPage + 1); // Move to next page
    }

    /**
     * Forward steps split the remaining distance to 100 evenly over the groups left. With 5 groups
     * and progress 0, remaining is 4 and the bar goes to 25. The next step gives (100-25)/3 = 25,
     * so the bar reads 50. Integer division drops remainders, and in submit mode the bar jumps
     * straight to 100.
     */
    private void updateSeekBarProgress(boolean isNext) {
        int progress = seekBar.getProgress();
        int updatedProgress = 100;
        int progressIncrement = 0;
        if (isNext) { // Increase progress
            if (submitMode) {
                progressIncrement = 100 - progress; // Complete the progress
                progressHistory.add(progressIncrement);
            } else {
                FeedbackManager groupManager = FeedbackManager.getInstance();
                int totalGroups = groupManager.getGroupCount();
                // Counts groups still ahead, excluding the one being entered;
                // progressHistory.size() is the number of forward steps already taken.
                int remainingGroups = totalGroups - progressHistory.size() - 1;
                // Guards the division; when no groups remain, a zero increment is still pushed so
                // the matching backward step pops something.
                if (remainingGroups != 0) {
                    progressIncrement = (100 - progress) / remainingGroups;
                }
                progressHistory.add(progressIncrement);
                updatedProgress = progress + progressIncrement;
            }

        } else { // Decrease progress
            // Reads the increment pushed by the matching forward step, so the bar returns to its
            // earlier value.
            progressIncrement = progressHistory.get(progressHistory.size() - 1);
            updatedProgress = progress - progressIncrement;
            progressHistory.remove(progressHistory.get(progressHistory.size() - 1));
        }
        seekBar.setProgress(updatedProgress); // Update progress
    }

    private void initListeners() {
        navigationListener = new NavigationClickListener();
        nextButton.setOnClickListener(navigationListener);
        FeedbackManager groupManager = FeedbackManager.getInstance();
        // FeedbackManager keeps this fragment as its callback, so onConditionalFlowChange reaches
        // this instance.
        groupManager.setConditionalFlowCallback(this); // Registers this fragment
        // onPageSelected and onPageScrollStateChanged are empty, so all position-dependent state
        // comes from onPageScrolled.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPage = position;
                // Keeps the adapter's notion of the current position in step with the pager.
                pagerAdapter.setPosition(currentPage);

                if (currentPage == 0) {
                    firstPage = true;
                } else {
                    firstPage = false;
                }

                // With 4 pages, position 3 sets submitMode; positions 0 to 2 clear it.
                if (viewPager != null && viewPager.getAdapter().getCount() - 1 == currentPage) {
                    submitMode = true;
                } else {
                    submitMode = false;
                }
                updateNavigationButtons();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void bindViews(View view) {
        loader = view.findViewById(R.id.loader);
        previousButton = view.findViewById(R.id.tv_previous);
        nextButton = view.findViewById(R.id.tv_next);
        viewPager = view.findViewById(R.id.view_pager);
        // Swiping is off, so only the buttons move pages and progressHistory stays in step with
        // navigation.
        viewPager.setPagingEnabled(false);
        seekBar = view.findViewById(R.id.seek_bar);
        seekBar.setEnabled(false); // seek bar only displays progress
        seekBar.setPadding(0, 0, 0, 0);
        // Keeps up to three pages on each side of the current one alive in the ViewPager.
        viewPager.setOffscreenPageLimit(3);

        TextView hotelNameTV = view.findViewById(R.id.tv_hotel_name);
        TextView hotelCity = view.findViewById(R.id.tv_hotel_city_name);
        ImageView hotelImage = view.findViewById(R.id.iv_hotel_image);
        // The header reads prefill values from FeedbackManager, not from fragment arguments.
        hotelNameTV.setText(FeedbackManager.getInstance().getPreFillValue("hotelName"));
        hotelCity.setText(FeedbackManager.getInstance().getPreFillValue("city"));
        String imageUrl = FeedbackManager.getInstance().getPreFillValue("thumbUrl");
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Picasso.get().load(imageUrl).into(hotelImage);
        }
    }

    private class NavigationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Previous has a listener only when not on the first page (see
            // updateNavigationButtons); the firstPage check guards this as well.
            if (view.getId() == R.id.tv_previous) {
                if (!firstPage) {
                    goToPreviousPage();
                    updateSeekBarProgress(false);
                }
            } else if (view.getId() == R.id.tv_next) {
                // Validation can have side effects: a page's isNavigationEnabled may save answers
                // or show errors before returning.
                if (validateCurrentPage()) {
                    handleNextClick();
                }
            }
        }
    }

    /**
     * Returns false until setupPagerAdapter has run, which blocks Next. Each known page type
     * answers through its own isNavigationEnabled, and any other fragment passes.
     */
    private boolean validateCurrentPage() {
        if (pagerAdapter == null)
            return false;
        Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof BaseFeedbackFragment) {
            BaseFeedbackFragment feedbackFragment = (BaseFeedbackFragment) fragment;
            if (feedbackFragment instanceof NpsScoreFragment) {
                NpsScoreFragment npsScoreFragment = (NpsScoreFragment) feedbackFragment;
                return npsScoreFragment.isNavigationEnabled();
            } else if (feedbackFragment instanceof TextAreaQuestionFragment) {
                TextAreaQuestionFragment textAreaQuestionFragment = (TextAreaQuestionFragment) feedbackFragment;
                return textAreaQuestionFragment.isNavigationEnabled();
            } else if (feedbackFragment instanceof StarRatingFragment) {
                StarRatingFragment starRatingFragment = (StarRatingFragment) feedbackFragment;
                return starRatingFragment.isNavigationEnabled();
            } else if (feedbackFragment instanceof MultiSelectQuestionFragment) {
                MultiSelectQuestionFragment multiSelectQuestionFragment = (MultiSelectQuestionFragment) feedbackFragment;
                return multiSelectQuestionFragment.isNavigationEnabled();
            } else if (feedbackFragment instanceof SmileyRatingFragment) {
                SmileyRatingFragment smileyRatingFragment = (SmileyRatingFragment) feedbackFragment;
                return smileyRatingFragment.isNavigationEnabled();
            } else if (feedbackFragment instanceof SingleSelectFragment) {
                SingleSelectFragment singleSelectFragment = (SingleSelectFragment) feedbackFragment;
                return singleSelectFragment.isNavigationEnabled();
            } else if (feedbackFragment instanceof ImageUploadFragment2) {
                ImageUploadFragment2 imageUploadFragment = (ImageUploadFragment2) feedbackFragment;
                return imageUploadFragment.isNavigationEnabled();
            }
            return true;
        }
        return true;
    }

    private void goToPreviousPage() {
        // Uses currentPage as last set by onPageScrolled, not viewPager.getCurrentItem().
        Fragment fragment = pagerAdapter.getItem(currentPage);
        if (fragment instanceof BaseFeedbackFragment) {
            BaseFeedbackFragment baseFeedbackFragment = (BaseFeedbackFragment) fragment;
            baseFeedbackFragment.registerQuestions();
            String tag = baseFeedbackFragment.getSetName();
            // The page is removed from the adapter by its set name before the pager moves back,
            // without animation.
            pagerAdapter.removeFragment(tag);
            viewPager.setCurrentItem(currentPage - 1, false);
        }
    }

    private void handleNextClick() {
        handleNextOrSubmit();
    }

    /**
     * On the last page the order is: submit, refresh the adapter, push the final increment so the
     * bar reaches 100, then load the thank-you page if a callback is set.
     */
    private void handleNextOrSubmit() {
        if (!submitMode) {
            goToNextPage();
            updateSeekBarProgress(true);
        } else {
            submitSurvey();
            refreshPagerAdapter();
            updateSeekBarProgress(true);
            if (thankYouCallback != null) {
                thankYouCallback.onLoadThankYouPage();
            }
        }
    }

    private void refreshPagerAdapter() {
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * On the first page Previous is greyed out and its listener is removed, so taps do nothing.
     */
    private void updateNavigationButtons() {
        if (submitMode) {
            nextButton.setText(submitLabel);
        } else {
            nextButton.setText(nextLabel);
        }
        if (firstPage) {
            previousButton.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_400));
            previousButton.setOnClickListener(null);
            previousButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_feedback_previous_button));
        } else {
            previousButton.setTextColor(ContextCompat.getColor(getContext(), R.color.black_85));
            previousButton.setOnClickListener(navigationListener);
            previousButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_feedback_previous_enalbed_button));
        }
    }

    public void showLoader(boolean show) {
        // Does nothing if called before bindViews has set the loader.
        if (loader != null) {
            if (show) {
                loader.setVisibility(View.VISIBLE);
            } else {
                loader.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Must run after onCreateView, since viewPager is bound there. The child fragment manager
     * makes the pages children of this fragment.
     */
    public void setupPagerAdapter() {
        pagerAdapter = new SurveyPagerAdapter(getChildFragmentManager());
        pagerAdapter.setContext(getActivity());
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onConditionalFlowChange(boolean isConditionallySkipped) {
        // Update the adapter with the new skip state (based on whether condition matched)
        pagerAdapter.setSkipCurrent(isConditionallySkipped);
        // The pager is refreshed only when the current page is skipped; a false value only updates
        // the adapter flag.
        if (isConditionallySkipped) {
            refreshPagerAdapter();
        }
    }

    // Set the callback
    public void setThankYouCallback(ThankYouPageCallback callback) {
        this.thankYouCallback = callback;
    }

    public void submitSurvey() {
        // Requires the hosting activity to implement SurveyViewContract, as fetchSurvey does.
        FeedbackManager.getInstance().submitSurveyAnswers(getActivity(), (SurveyViewContract) getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }
}
