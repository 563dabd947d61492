/*
 * Shows each question of the page as a grid of numbered score cells and allows moving on only once
 * every required question has been rated on this page and the device is online. onCreate resolves
 * each question's display text into questionTexts in the same order as questions.
 * onActivityCreated then calls initViews, which reads that list by index, so both lists must have
 * the same size. A tap on a grid cell comes back through onRatingChange, which marks the question
 * as rated, stores the score with PreFillManager and reruns the mandatory-answer check.
 */
package com.zalritro.hotels.feedback.fragments;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.adapters.NpsScoreAdapter;
import com.zalritro.hotels.feedback.interfaces.RatingListener;
import com.zalritro.hotels.feedback.managers.FeedbackManager;
import com.zalritro.hotels.feedback.managers.PreFillManager;
import com.zalritro.hotels.feedback.managers.SurveyFilterEvaluator;
import com.zalritro.hotels.feedback.model.SurveyQuestion;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NpsScoreFragment extends BaseFeedbackFragment implements RatingListener {

    /**
     * Resolved display text per question, filled in onCreate; entry i belongs to questions.get(i).
     */
    private List<String> questionTexts;
    /** Questions that have received a rating on this page. */
    private final Set<SurveyQuestion> ratedQuestions = new HashSet<>();

    /**
     * Builds one item per question and appends it to ll_layout in question order; it uses
     * getView() and questions directly, so it must run after the view exists and with a question
     * list set.
     */
    private void initViews() {
        LinearLayout parentLayout = getView().findViewById(R.id.ll_layout);
        for (int i = 0; i < questions.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.promot_score_item, null);
            // The first option holds the score range; its upper bound plus one gives the column count
            String scale = questions.get(i).getMultiSelectOptions().get(0);
            // For an option "0-10" the split gives ["0", "10"], so scaleVal is 10 and the grid
            // gets 11 columns; the lower bound is never read, so "1-10" also gives 11. An option
            // without "-" throws ArrayIndexOutOfBoundsException, and a non-numeric bound throws
            // NumberFormatException.
            String[] scaleList = scale.split("-");
            int scaleVal = Integer.parseInt(scaleList[1]);
            int numCols = scaleVal + 1;
            TextView questionText = view.findViewById(R.id.tv_nps_question);
            TextView mErrorTextView = view.findViewById(R.id.tv_nps_text);
            GridView gridView = view.findViewById(R.id.score_grid_view);
            // The per-question error text starts hidden.
            mErrorTextView.setVisibility(View.GONE);
            if (questions.get(i).isRequired()) {
                SpannableString ss = FeedbackManager.getInstance().withRequiredMark(getActivity(), questionTexts.get(i));
                questionText.setText(ss);
            } else {
                questionText.setText(questionTexts.get(i));
            }
            gridView.setNumColumns(numCols);
            // Each grid gets its own adapter bound to a single question, with this fragment as
            // listener, so every rating arrives in onRatingChange together with its question.
            NpsScoreAdapter adapter = new NpsScoreAdapter(getContext(), questions.get(i), numCols, this);
            gridView.setAdapter(adapter);
            parentLayout.addView(view);

        }
    }

    @Override
    public void setQuestions(List<SurveyQuestion> questions) {
        super.setQuestions(questions);
    }

    @Override
    public boolean isNavigationEnabled() {
        // Moving on is blocked while any required question has not been rated. count is passed on
        // so the error can reflect how many required questions were
        // seen.
        boolean isEnabled = true;
        int count = 0;
        // Trace: with required questions A unrated, B rated and C unrated, A's miss leaves count
        // at 1 and the scan goes on, then C's miss at count 3 breaks, so 3 is passed on. If only A
        // is missing, count ends at the total number of required questions.
        if (questions != null && questions.size() > 0) {
            for (int i = 0; i < questions.size(); i++) {
                if (questions.get(i).isRequired()) {
                    count++;
                    // Only ratings made on this page count: answers PreFillManager may already
                    // hold never enter ratedQuestions, and the set starts empty for each new
                    // fragment instance.
                    if (!ratedQuestions.contains(questions.get(i))) {
                        if (count > 1) {
                            isEnabled = false;
                            break;
                        } else {
                            isEnabled = false;
                        }
                    }
                }
            }
        }
        // A null or empty question list leaves isEnabled true, so the network check still runs;
        // offline, the message is shown and false is returned even with every answer present.
        if (isEnabled) {
            if (NetworkUtils.hasInternetConnection(context)) {
                notifyLastPage();

            } else {
                displayNetworkMsg();
                return false;
            }
        } else {
            showValidationError(count);
        }
        return isEnabled;
    }


    @Override
    protected View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.ll_parent_view, null);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By the time onActivityCreated runs, the view from createContentView exists, which
        // getView() in initViews relies on.
        initViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt on each onCreate so texts do not pile up; it stays empty when questions is null
        // or empty.
        questionTexts = new ArrayList<>();
        if (questions != null && questions.size() > 0) {
            for (int i = 0; i < questions.size(); i++) {
                questionTexts.add(SurveyFilterEvaluator.getInstance().resolveDisplayText(questions.get(i)));
            }
        }
    }

    @Override
    public void onRatingChange(SurveyQuestion questionId, int rating) {
        // The question is marked rated for the page check and the rating is stored under the
        // question id for submission, then the check reruns.
        ratedQuestions.add(questionId);
        PreFillManager.getInstance().putNumberQuestion(questionId.getQuestionId(), questionId.getQuestionText(), rating);
        checkMandatoryAnswers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
