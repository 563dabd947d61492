/*
 * Shows several multi-select questions on one page and stores each chosen option as that
 * question's text answer through PreFillManager. onCreate resolves a display title for each
 * question, onActivityCreated inflates one row per question into R.id.ll_layout with its own
 * MultiSelectAdapter, and adapter clicks come back through onClick. isNavigationEnabled checks
 * that required questions are prefilled and that the device is online.
 */
package com.zalritro.hotels.feedback.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.adapters.MultiSelectAdapter;
import com.zalritro.hotels.feedback.interfaces.MultiSelectListner;
import com.zalritro.hotels.feedback.managers.FeedbackManager;
import com.zalritro.hotels.feedback.managers.PreFillManager;
import com.zalritro.hotels.feedback.managers.SurveyFilterEvaluator;
import com.zalritro.hotels.feedback.model.SurveyQuestion;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectQuestionFragment extends BaseFeedbackFragment implements MultiSelectListner {

    /**
     * Kept parallel to questions by index; initViews reads the title at the same index as the
     * question.
     */
    private List<String> questionTitles;

    @Override
    public void setQuestions(List<SurveyQuestion> questions) {
        super.setQuestions(questions);
    }

    /**
     * Views are built here because getView() must already exist, and onActivityCreated runs after
     * onCreateView has returned it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(questions!=null && questions.size()>0) {
            initViews();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questionTitles = new ArrayList<>();
        if(questions!=null && questions.size()>0) {
            for(int i = 0; i< questions.size(); i++){
                questionTitles.add(SurveyFilterEvaluator.getInstance().resolveDisplayText(questions.get(i)));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Each row is inflated without a parent and added to ll_layout in question order. Nested
     * scrolling is turned off so the inner lists don't scroll separately inside the page.
     */
    private void initViews(){
        LinearLayout l_main = getView().findViewById (R.id.ll_layout);
        for(int i= 0; i< questions.size(); i++){
            View v = LayoutInflater.from(context).inflate(R.layout.multi_select_option_layout, null);
            TextView tvQuestion = v.findViewById(R.id.tv_multi_select_question);
            RecyclerView rv = v.findViewById(R.id.rv_multi_select);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.setNestedScrollingEnabled(false);
            rv.setAdapter(new MultiSelectAdapter(getContext(),questions.get(i), this));
            if (questions.get(i).isRequired())
                tvQuestion.setText(FeedbackManager.getInstance().withRequiredMark(getActivity(), questionTitles.get(i)));
            else
                tvQuestion.setText(questionTitles.get(i));
            l_main.addView(v);
        }
    }

    /**
     * count counts required questions up to the point where the loop stops. Example: required A
     * answered and required B unanswered gives count 2, enable false, and showValidationError(2).
     */
    @Override
    public boolean isNavigationEnabled() {
        boolean enable = true;
        int count = 0;
        if(questions != null && questions.size() > 0){
            for(int i = 0; i < questions.size(); i++)
                if(questions.get(i).isRequired()){
                    count++;
                    if(!PreFillManager.getInstance().isPreFilled(questions.get(i))){
                        if(count > 1) {
                            enable = false;
                            break;
                        }
                     enable = false;
                    }
                }
        }
        if (enable) {
            if (!NetworkUtils.hasInternetConnection(context)) {
                displayNetworkMsg();
                return false;
            }
            notifyLastPage();
        } else {
            showValidationError(count);
        }
        return enable;
    }

    /**
     * Stores the chosen option text as the question's text answer, then rechecks mandatory
     * answers.
     */
    @Override
    public void onClick(SurveyQuestion question, String optionText){
        PreFillManager.getInstance().putTextQuestion(question.getQuestionId(),
                question.getQuestionText(), optionText);
        checkMandatoryAnswers();
    }


    @Override
    protected View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.ll_parent_view, null);
    }
}
