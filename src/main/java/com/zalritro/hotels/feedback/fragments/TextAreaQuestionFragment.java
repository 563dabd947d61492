/*
 * Renders a page of free-text questions from the question list held by BaseFeedbackFragment.
 * onCreate splits each question's resolved display text at ":" into a section title and a question
 * title. onActivityCreated builds a RecyclerView with EditTextAdapter, which is given the shared
 * questionViews map keyed by question id. isNavigationEnabled runs when the survey's Next is
 * tapped: it checks required answers and, when online, saves every answer to PreFillManager.
 */
package com.zalritro.hotels.feedback.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.PixelUtil;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.adapters.EditTextAdapter;
import com.zalritro.hotels.feedback.interfaces.SingleSelectListner;
import com.zalritro.hotels.feedback.managers.PreFillManager;
import com.zalritro.hotels.feedback.managers.SurveyFilterEvaluator;
import com.zalritro.hotels.feedback.model.SurveyQuestion;

import java.util.ArrayList;
import java.util.List;

public class TextAreaQuestionFragment extends BaseFeedbackFragment implements SingleSelectListner {
    private String sectionTitle;
    private List<String> questionTitles;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, parent, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no questions, no views are wired and the page stays empty.
        if (questions != null && questions.size() > 0) {
            initViews();
        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questionTitles = new ArrayList<>();
        sectionTitle = "";
        // For "Stay:What did you like?" the section is "Stay" and the title is "What did you
        // like?". For "Great", both are "Great". For "A:B:C" the title is "B" and "C" is dropped.
        // sectionTitle ends as the prefix of the last question.
        if (questions != null && questions.size() > 0) {
            for (int i = 0; i < questions.size(); i++) {
                String text = SurveyFilterEvaluator.getInstance().resolveDisplayText(questions.get(i));
                String[] parts = text.split(":");
                if (parts.length > 1) {
                    questionTitles.add(parts[1]);
                } else {
                    questionTitles.add(parts[0]);
                }
                sectionTitle = parts[0];

            }
        }


    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.text_area_parent_layout, null);
    }

    private void initViews() {
        RecyclerView mRecyclerView = (RecyclerView) getView().findViewById(R.id.rv_layout);
        final TextView title = (TextView) getView().findViewById(R.id.tv_smmiley_question);
        // When the section title equals the first question title, as with one question without a
        // colon, the header is hidden so the text isn't shown twice.
        if (!sectionTitle.equals(questionTitles.get(0))) {
            title.setText(sectionTitle);
            title.setPadding(PixelUtil.dpToPx(getContext(), 16), PixelUtil.dpToPx(getContext(), 16),
                    PixelUtil.dpToPx(getContext(), 16), PixelUtil.dpToPx(getContext(), 4));

        } else {
            title.setVisibility(View.GONE);
        }
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // questionViews is handed to the adapter; isNavigationEnabled and saveAnswers then read
        // EditTexts from it by question id.
        EditTextAdapter mEditTextAdapter = new EditTextAdapter(getContext(), questions, questionTitles, questionViews);
        mRecyclerView.setAdapter(mEditTextAdapter);
    }

    @Override
    public void onClick(SurveyQuestion question, String value) {

    }

    @Override
    public boolean isNavigationEnabled() {
        // Fails when a required question's EditText is empty; a required question with no entry in
        // questionViews is not checked. Once an empty answer is found and more than one required
        // question has been counted, the loop stops. So if q1 and q2 are required and q2 is empty,
        // the error gets count 2. If only q1 is required and empty, the loop runs on to the end.
        boolean isEnabled = true;
        if (questions != null && questions.size() > 0) {
            int mandatoryCount = 0;
            isEnabled = true;
            for (int i = 0; i < questions.size(); i++) {
                if (questions.get(i).isRequired()) {
                    mandatoryCount++;
                    View questionView = questionViews.get(questions.get(i).getQuestionId());
                    if (questionView != null) {
                        // Assumes every view stored for a question here is an EditText.
                        EditText textView = (EditText) questionView;
                        if (textView.getText().toString().isEmpty()) {
                            isEnabled = false;
                            if (mandatoryCount > 1) {
                                break;
                            }

                        }
                    }
                }
            }
            if (isEnabled) {
                // Answers are saved only with a connection; offline, a message is shown and Next
                // is refused even though all answers are valid.
                if (NetworkUtils.hasInternetConnection(context)) {
                    saveAnswers();
                    notifyLastPage();
                } else {
                    displayNetworkMsg();
                    isEnabled = false;
                }
            } else {
                showValidationError(mandatoryCount);
            }

        }
        return isEnabled;
    }

    @Override
    public void setQuestions(List<SurveyQuestion> questions) {
        super.setQuestions(questions);
    }

    private void saveAnswers() {
        // Saves every question, required or not, with its current text, then hands over to the
        // base class's mandatory-answer check.
        for (int i = 0; i < questions.size(); i++) {
            SurveyQuestion question = questions.get(i);
            View questionView = questionViews.get(questions.get(i).getQuestionId());
            EditText answerView = (EditText) questionView;
            PreFillManager.getInstance().putTextQuestion(question.getQuestionId(), question.getQuestionText(), answerView.getText().toString());
        }
        checkMandatoryAnswers();

    }

}
