/*
 * Shows a set of questions under one shared heading as a list of smiley ratings, and allows moving
 * on once every required question has an answer in PreFillManager and the device is online.
 * onCreate splits each question's display text at ":" into a heading part and a per-question
 * label. onViewCreated passes the whole question list and the labels to SmileyRatingAdapter.
 * Ratings come back through onRatingChange, which stores them with PreFillManager and reruns the
 * mandatory-answer check.
 */
package com.zalritro.hotels.feedback.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.adapters.SmileyRatingAdapter;
import com.zalritro.hotels.feedback.interfaces.RatingListener;
import com.zalritro.hotels.feedback.managers.PreFillManager;
import com.zalritro.hotels.feedback.managers.SurveyFilterEvaluator;
import com.zalritro.hotels.feedback.model.SurveyQuestion;

import java.util.ArrayList;
import java.util.List;

public class SmileyRatingFragment extends BaseFeedbackFragment implements RatingListener {

    /**
     * Per-question labels, index for index with questions.
     */
    private List<String> answerTexts;
    /**
     * Shared heading, taken from the last question processed in onCreate.
     */
    private String questionText;

    private void bindViews(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.ll_smiley_questions);
        TextView questionTv = view.findViewById(R.id.tv_smmiley_question);
        questionTv.setText(questionText);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter gets the question list and the labels as parallel lists; onCreate adds
        // exactly one label per question, so their sizes match.
        SmileyRatingAdapter adapter = new SmileyRatingAdapter(getContext(), questions, answerTexts, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setQuestions(List<SurveyQuestion> questions) {
        super.setQuestions(questions);
    }

    @Override
    public boolean isNavigationEnabled() {
        boolean isNextEnabled = true;
        int count = 0;
        if(questions != null && questions.size() > 0) {
            for (int i = 0; i < questions.size(); i++) {
                if (questions.get(i).isRequired()) {
                    count++;
                    // The scan continues after the first missing required answer and stops at the
                    // second, so count ends there or at the total of required questions.
                    if (!PreFillManager.getInstance().isPreFilled(questions.get(i))) {
                        if (count > 1) {
                            isNextEnabled = false;
                            break;
                        } else {
                            isNextEnabled = false;
                        }
                    }
                }
            }
        }
        // Even with everything answered, moving on needs a connection; offline, false is returned
        // after the network message.
        if(isNextEnabled) {
            if(NetworkUtils.hasInternetConnection(context)) {
                notifyLastPage();
            }
            else {
                displayNetworkMsg();
                return false;
            }
        }
        else {
            showValidationError(count);
        }
        return isNextEnabled;
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.smiley_question_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no questions nothing is bound, and the heading text is not set.
        if(questions != null && questions.size() > 0) {
            bindViews(view);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        answerTexts = new ArrayList<>();
        questionText  = "";
        if(questions != null && questions.size() > 0) {
            for (int i = 0; i < questions.size(); i++) {
                String answer = SurveyFilterEvaluator.getInstance().resolveDisplayText(questions.get(i));
                // For "Rate your stay:Staff" the split gives ["Rate your stay", "Staff"], so the
                // label is "Staff" and the heading "Rate your stay". Text without ":" becomes both
                // label and heading, and any part after a second ":" is dropped.
                String ratingScale[] = answer.split(":");
                if (ratingScale.length > 1) {
                    answerTexts.add(ratingScale[1]);
                } else {
                    answerTexts.add(ratingScale[0]);
                }
                // Overwritten on every pass, so the last question's prefix is the heading shown.
                questionText = ratingScale[0];
            }
        }
    }

    @Override
    public void onRatingChange(SurveyQuestion questionId, int rating) {
        // The rating is stored as a number under the question's id, then the check reruns so the
        // page state reflects it.
        PreFillManager.getInstance().putNumberQuestion(questionId.getQuestionId(), questionId.getQuestionText(), rating);
        checkMandatoryAnswers();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
