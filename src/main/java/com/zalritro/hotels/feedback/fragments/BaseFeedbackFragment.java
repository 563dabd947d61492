/*
 * Base for one page of the hotel feedback flow. It reads its page position and set name from the
 * arguments and wraps a subclass-supplied content view in a shared container. It also offers
 * helpers that subclasses call to validate, register or submit answers through the FeedbackManager
 * singleton and the hosting HotelFeedbackActivity. Questions and context are injected with setters
 * rather than read from arguments, so the caller must set them before the helpers use them.
 */
package com.zalritro.hotels.feedback.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.activities.HotelFeedbackActivity;
import com.zalritro.hotels.feedback.managers.FeedbackManager;
import com.zalritro.hotels.feedback.model.SurveyQuestion;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BaseFeedbackFragment extends Fragment {
    protected Context context;
    protected List<SurveyQuestion> questions;
    /**
     * Maps question ids to their input views. Keys are held weakly, so an entry can drop out once
     * no other reference to its id string remains.
     */
    protected Map<String, View> questionViews = new WeakHashMap<>();
    protected boolean isLastPage;
    private int savedPosition = -1;
    private String setName;

    protected int position;

    /**
     * If no arguments bundle was supplied, position, setName and isLastPage keep their defaults of
     * 0, null and false.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
            setName = bundle.getString("setname");
            // The last page is the final group index. With 4 groups, position 3 gives true and
            // positions 0 to 2 give false.
            isLastPage = (position == FeedbackManager.getInstance().countGroups()-1);
        }
    }

    /**
     * With a count of 1 the singular message is shown, with 2 or more the plural one, and with 0
     * or less nothing is shown. Both require the context to be a HotelFeedbackActivity.
     */
    protected void showValidationError(int consecutiveDependantFlows) {
        if (context != null && context instanceof HotelFeedbackActivity) {
            if (consecutiveDependantFlows == 1) {
                CommonUtils.displayErrorMessage(((HotelFeedbackActivity)context), "This Question is mandatory", false);
            } else if (consecutiveDependantFlows > 1) {
                CommonUtils.displayErrorMessage(((HotelFeedbackActivity)context), "Please answer all mandatory questions", false);
            }
        }
    }
    /**
     * Sums FeedbackManager's dependent-answer counts across this page's questions. It reports true
     * if the total is above zero and false otherwise, including when questions is null or empty.
     */
    protected void checkMandatoryAnswers() {
        int consecutiveConditionalFlow = 0;
        if (questions != null) {
            for (int i = 0; i < questions.size(); i++) {
                consecutiveConditionalFlow += FeedbackManager.getInstance().countDependentAnswers(questions.get(i));
            }
        }

        if (consecutiveConditionalFlow > 0) {
            FeedbackManager.getInstance().notifyConditionalFlow(true);
        } else {
            FeedbackManager.getInstance().notifyConditionalFlow(false);
        }
    }

    /**
     * Passes each question id on this page to FeedbackManager.setPreFillPayload, in list order.
     */
    protected void registerQuestions() {
        if (questions != null) {
            for (int index = 0; index < questions.size(); index++) {
                FeedbackManager.getInstance().setPreFillPayload(questions.get(index).getQuestionId());
            }
        }
    }

    protected void displayNetworkMsg() {
        CommonUtils.displayErrorMessage(context, NetworkUtils.getNetworkErrorMessage(context, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
    }

    /**
     * Submits only when FeedbackManager reports a survey id. Whether this is the final page is
     * passed along to the activity.
     */
    protected void notifyLastPage() {
        if (FeedbackManager.getInstance().isSurveyIdPresent()) {
            ((HotelFeedbackActivity)context).submitFeedback(isLastPage);
        }

    }

    /**
     * createContentView runs before readArguments, so at that point position and isLastPage still
     * hold their defaults.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_hotel_feedback_container, null);
        view.addView(createContentView());
        readArguments();
        return view;
    }

    public String getSetName() {
        return setName;
    }

    protected String getHeaderTitle() {
        return null;
    }

    /**
     * Hook for subclasses. The returned view is added to the container layout in onCreateView.
     */
    protected View createContentView() {
        return null;
    }

    protected boolean isNavigationEnabled() {
        return true;
    }

    public void setQuestions(List<SurveyQuestion> questions) {
        this.questions = questions;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getPosition() {
        return position;
    }

    public void refreshData() {

    }
}
