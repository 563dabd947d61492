/*
 * Shows a set of questions under one shared heading as a list of star ratings, with the
 * tv_ecash_amount view hidden. Moving on is allowed once every required question has an answer in
 * PreFillManager and the device is online. onCreate splits each question's display text at ":"
 * into the heading and a per-question label. onViewCreated hands both lists to RatingAdapter, and
 * ratings return through onRatingChange, which stores them and reruns the mandatory-answer check.
 * With no questions, navigation is allowed at once, without the network check or notifyLastPage.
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
import com.zalritro.hotels.feedback.adapters.RatingAdapter;
import com.zalritro.hotels.feedback.interfaces.RatingListener;
import com.zalritro.hotels.feedback.managers.PreFillManager;
import com.zalritro.hotels.feedback.managers.SurveyFilterEvaluator;
import com.zalritro.hotels.feedback.model.SurveyQuestion;

import java.util.ArrayList;
import java.util.List;

public class StarRatingFragment extends BaseFeedbackFragment implements RatingListener {

    /**
     * Per-question labels, index for index with questions.
     */
    private List<String> answerTexts;
    /**
     * Shared heading, set from the last question processed in onCreate.
     */
    private String questionText;

    private void bindViews(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.ll_star_rating_questions);
        TextView questionTv = view.findViewById(R.id.tv_star_rating_question);
        TextView ecashTv = view.findViewById(R.id.tv_ecash_amount);
        // The tv_ecash_amount view is always hidden on this page.
        ecashTv.setVisibility(View.GONE);
        questionTv.setText(questionText);
        // Tells RecyclerView that item changes do not alter its own size, so it can skip relaying
        // itself out on such changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Questions and labels go in as parallel lists; onCreate adds one label per question, so
        // their sizes match.
        RatingAdapter adapter = new RatingAdapter(getContext(), questions, answerTexts, this);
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
            for(int i=0; i< questions.size(); i++) {
                if (questions.get(i).isRequired()) {
                    count++;
                    // Trace: with required A rated, B missing and C missing, B's miss comes at
                    // count 2 and breaks at once, so 2 is passed on; a miss at count 1 keeps the
                    // scan going.
                    if(!PreFillManager.getInstance().isPreFilled(questions.get(i)) ) {
                        if (count > 1) {
                            isNextEnabled = false;
                            break;
                        }
                        else {
                            isNextEnabled = false;
                        }
                    }
                }
            }
            // Reached only with a non-empty list; offline, false is returned after the network
            // message.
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
        else {
            // A null or empty list returns true here without calling notifyLastPage or checking
            // the network.
            return isNextEnabled;
        }
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.feedback_star_rating_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
                // "Overall:Room" yields the label "Room" and the heading "Overall"; without ":"
                // the full text serves as both.
                String ratingScale[] = answer.split(":");
                if (ratingScale.length > 1) {
                    answerTexts.add(ratingScale[1]);
                } else {
                    answerTexts.add(ratingScale[0]);
                }
                // Overwritten on every pass, so the last question decides the heading.
                questionText = ratingScale[0];
            }
        }
    }

    @Override
    public void onRatingChange(SurveyQuestion questionId, int rating) {
        // The rating is stored as a number under the question's id, then the check reruns.
        PreFillManager.getInstance().putNumberQuestion(questionId.getQuestionId(), questionId.getQuestionText(), rating);
        checkMandatoryAnswers();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
