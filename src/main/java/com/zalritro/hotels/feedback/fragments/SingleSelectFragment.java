/*
 * Lists every question of the page with its selectable answers, one RecyclerView per question, and
 * allows moving on once every required question has an answer in PreFillManager and the device is
 * online. onCreate resolves each question's display text into answerOptions, index for index with
 * questions, and onActivityCreated builds the rows from both lists. A choice comes back through
 * onClick, which stores the chosen text with PreFillManager and reruns the mandatory-answer check.
 * isNavigationEnabled then reads the stored answers, not any state kept in the fragment.
 */
package com.zalritro.hotels.feedback.fragments;

import android.os.Bundle;
import android.text.SpannableString;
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
import com.zalritro.hotels.feedback.adapters.SingleSelectAdapter;
import com.zalritro.hotels.feedback.interfaces.SingleSelectListner;
import com.zalritro.hotels.feedback.managers.FeedbackManager;
import com.zalritro.hotels.feedback.managers.PreFillManager;
import com.zalritro.hotels.feedback.managers.SurveyFilterEvaluator;
import com.zalritro.hotels.feedback.model.SurveyQuestion;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectFragment extends BaseFeedbackFragment implements SingleSelectListner {

    /**
     * Holds the resolved display text of each question; entry i is shown as the heading of
     * questions.get(i).
     */
    private List<String> answerOptions;

    /**
     * Called only with a non-empty question list; each row's adapter is bound to one question,
     * with this fragment as its listener.
     */
    private void initViews() {
        LinearLayout parentLayout = getView().findViewById(R.id.ll_layout);
        for (int i = 0; i < questions.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.single_select_option_layout, null);
            TextView questionText = view.findViewById(R.id.tv_single_selection_question);
            RecyclerView answerList = view.findViewById(R.id.lv_single_select);
            answerList.setNestedScrollingEnabled(false);
            answerList.setLayoutManager(new LinearLayoutManager(getContext()));
            SingleSelectAdapter adapter = new SingleSelectAdapter(getContext(), questions.get(i), this);
            answerList.setAdapter(adapter);
            if(questions.get(i).isRequired()) {
                // Required questions show their text with the mark added by FeedbackManager; the
                // others show the plain text.
                SpannableString ss = FeedbackManager.getInstance().withRequiredMark(getActivity(), answerOptions.get(i));
                questionText.setText(ss);
            }
            else {
                questionText.setText(answerOptions.get(i));
            }

            parentLayout.addView(view);
        }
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
                    // Because answers are looked up in PreFillManager, an answer stored before
                    // this page was shown also counts. The scan goes on past the first missing
                    // required answer and stops at the second, so count is the number of required
                    // questions up to that point, or all of them if only one is missing.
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
        // Even with nothing missing, a connection is needed; offline, the network message is shown
        // and false is returned.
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With a null or empty list no rows are built.
        if(questions != null && questions.size() > 0) {
            initViews();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt on each onCreate; it stays empty when there are no questions, which matches
        // initViews being skipped.
        answerOptions = new ArrayList<>();
        if(questions != null && questions.size() > 0) {
            for(int i=0; i< questions.size(); i++) {
                answerOptions.add(SurveyFilterEvaluator.getInstance().resolveDisplayText(questions.get(i)));
            }
        }
    }


    @Override
    protected View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.ll_parent_view, null);
    }

    @Override
    public void onClick(SurveyQuestion questionId, String answerOption) {
        // The chosen text is stored under the question's id along with its question text, and the
        // check reruns at once so it sees the new answer.
        PreFillManager.getInstance().putTextQuestion(questionId.getQuestionId(), questionId.getQuestionText(), answerOption);
        checkMandatoryAnswers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
