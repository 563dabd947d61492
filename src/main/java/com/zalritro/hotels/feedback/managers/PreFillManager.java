/*
 * Keeps one process-wide store of answers entered for survey questions, keyed by question id, so
 * screens can ask whether a question is already answered and read its value back. Answers enter
 * one at a time through putNumberQuestion and putTextQuestion, which write the same
 * PreFillQuestion to both maps and delete from both when the value is empty. They can also enter
 * in bulk through putQuestions and setQuestion, which touch only the main map. Every read uses the
 * main map, and clear empties both.
 */
package com.zalritro.hotels.feedback.managers;

import com.zalritro.hotels.feedback.model.PreFillQuestion;
import com.zalritro.hotels.feedback.model.SurveyQuestion;
import com.zalritro.hotels.feedback.utils.HotelFeedbackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreFillManager {

    private static PreFillManager instance;
    /**
     * Main map, read by every lookup; questionsCopy changes only through the put*Question methods
     * and clear.
     */
    private Map<String, PreFillQuestion> questions;
    private Map<String, PreFillQuestion> questionsCopy;

    private PreFillManager() {
        this.questions = new HashMap<>();
        this.questionsCopy = new HashMap<>();
    }

    /**
     * Lazily creates the single instance; only this method is synchronized, the map operations are
     * not.
     */
    public static synchronized PreFillManager getInstance() {
        if (instance == null) {
            instance = new PreFillManager();
        }
        return instance;
    }

    /**
     * Returns true only when a stored entry exists, the display type is supported, and the
     * matching field holds a value: input type 2 needs a non-zero numberInput, and every other
     * type needs a non-empty textInput. A number answer of 0 therefore reads as not prefilled.
     */
    public boolean isPreFilled(SurveyQuestion question) {
        PreFillManager preFillManager = this;
        PreFillQuestion preFillQuestion = preFillManager.questions.get(question.getQuestionId());
        if (!(preFillQuestion == null || !HotelFeedbackUtil.isQuestionTypeSupported(question.getDisplayType()))) {
            // input type 2 is answered through the number input, all others through the text input
            if (HotelFeedbackUtil.getInputType(question.getDisplayType()) == 2) {
                if (preFillQuestion.getNumberInput() != 0) {
                    return true;
                }
            } else if (!(preFillQuestion.getTextInput() == null || preFillQuestion.getTextInput().isEmpty())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null number removes the question from both maps instead of storing it; otherwise a new
     * entry replaces any earlier one under the same id in both maps.
     */
    public void putNumberQuestion(String questionId, String questionText, Integer num) {
        if (num != null) {
            PreFillQuestion preFillQuestion = new PreFillQuestion();
            preFillQuestion.setNumberInput(num.intValue());
            preFillQuestion.setQuestionText(questionText);
            preFillQuestion.setQuestionId(questionId);
            this.questions.put(questionId, preFillQuestion);
            this.questionsCopy.put(questionId, preFillQuestion);
            return;
        }
        if (this.questions.containsKey(questionId)) {
            this.questions.remove(questionId);
        }
        if (this.questionsCopy.containsKey(questionId)) {
            this.questionsCopy.remove(questionId);
        }
    }

    /**
     * Null or empty text removes the question from both maps, so clearing a field un-answers the
     * question.
     */
    public void putTextQuestion(String questionId, String questionText, String textInput) {
        if (textInput == null || textInput.isEmpty()) {
            if (this.questions.containsKey(questionId)) {
                this.questions.remove(questionId);
            }
            if (this.questionsCopy.containsKey(questionId)) {
                this.questionsCopy.remove(questionId);
            }
            return;
        }
        PreFillQuestion preFillQuestion = new PreFillQuestion();
        preFillQuestion.setTextInput(textInput);
        preFillQuestion.setQuestionText(questionText);
        preFillQuestion.setQuestionId(questionId);
        this.questions.put(questionId, preFillQuestion);
        this.questionsCopy.put(questionId, preFillQuestion);
    }

    /**
     * Bulk load into the main map only; a null list is ignored, and a later item with the same id
     * overwrites an earlier one.
     */
    public void putQuestions(List<PreFillQuestion> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                this.questions.put(list.get(i).getQuestionId(), list.get(i));
            }
        }
    }

    public void clear() {
        this.questions.clear();
        this.questionsCopy.clear();
    }

    public PreFillQuestion getQuestion(String questionId) {
        return this.questions.get(questionId);
    }

    /**
     * Returns the live map, so a caller's changes change the manager's state.
     */
    public Map<String, PreFillQuestion> getQuestions() {
        return this.questions;
    }

    public PreFillQuestion findQuestion(String questionId) {
        return this.questions.get(questionId);
    }

    /**
     * Copies the values into a new list; its order follows the HashMap, not the order of
     * insertion.
     */
    public ArrayList<PreFillQuestion> getQuestionList() {
        return new ArrayList(this.questions.values());
    }

    public void setQuestion(String questionId, PreFillQuestion preFillQuestion) {
        this.questions.put(questionId, preFillQuestion);
    }

    public void removeQuestion(String questionId) {
        this.questions.remove(questionId);
    }
}
