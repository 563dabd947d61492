/*
 * Singleton that decides, from the answers held in PreFillManager, whether a survey question's
 * conditions hold and which leading text a question shows. Each filter question checks one
 * referenced question's answer, either numerically with lt, gt or eq against a number, or by text
 * containment against expected answers. Conditions are walked in order: an AND condition that
 * fails vetoes the result, and an OR condition that passes settles it.
 */
package com.zalritro.hotels.feedback.managers;

import com.zalritro.hotels.feedback.model.FilterQuestion;
import com.zalritro.hotels.feedback.model.LeadingOption;
import com.zalritro.hotels.feedback.model.SurveyQuestion;

import java.util.List;

public class SurveyFilterEvaluator {
    private static SurveyFilterEvaluator ourInstance;

    private static final String OP_LT = "lt";
    private static final String OP_GT = "gt";
    private static final String OP_EQ = "eq";
    private static final String OP_AND = "AND";
    private static final String OP_OR = "OR";
    private SurveyFilterEvaluator() {
    }

    public static synchronized SurveyFilterEvaluator getInstance() {
        if (ourInstance == null)
            ourInstance = new SurveyFilterEvaluator();

        return ourInstance;
    }

    public String resolveDisplayText(SurveyQuestion surveyQuestionInfo) {

        // Starts from the question text and checks each leading option; every option whose
        // conditions pass replaces the text, so the last passing option wins. If options A and C
        // pass and B fails, C's text is returned. An option with an empty filter list never
        // passes.
        String responseString = surveyQuestionInfo.getQuestionText();
        if (surveyQuestionInfo.getLeadingOptions() == null || surveyQuestionInfo.getLeadingOptions().size() == 0)
            return surveyQuestionInfo.getQuestionText();

        List<LeadingOption> leadingOptions = surveyQuestionInfo.getLeadingOptions();
        for (LeadingOption option : leadingOptions) {
            if (option == null || option.getFilter() == null || option.getFilter().getFilterQuestions() == null)
                continue;
            List<FilterQuestion> leadingOptionFilterQuestions = option.getFilter().getFilterQuestions();

            // hasCondition1Met records that some condition passed; hasCondition2Met records that
            // an AND condition failed.
            boolean hasCondition1Met = false;
            boolean hasCondition2Met = false;
            for (FilterQuestion filterQuestion : leadingOptionFilterQuestions) {
                // a failing AND condition vetoes the option, a passing OR condition settles it
                if (isAndOperator(filterQuestion)) {
                    if (evaluateCondition(filterQuestion)) {
                        hasCondition1Met = true;
                    } else {
                        hasCondition2Met = true;
                        break;
                    }
                } else if (isOrOperator(filterQuestion)) {
                    if (evaluateCondition(filterQuestion)) {
                        hasCondition1Met = true;
                        break;
                    }
                }
            }
            if (hasCondition1Met && !hasCondition2Met) {
                responseString = option.getText();
            }
        }

        return responseString;

    }

    public boolean isConditionMet(SurveyQuestion surveyQuestionInfo) {


        // Requires a conditional filter with a filter-question list, which callers check through
        // hasFilterConditions; an empty list gives false. AND passes then AND fails gives false;
        // AND passes then OR passes gives true; a single OR that fails gives false.
        List<FilterQuestion> filterQuestions = surveyQuestionInfo.getConditionalFilter().getFilterQuestions();
        boolean hasCondition1Met = false;
        boolean hasCondition2Met = false;
        for (FilterQuestion filterQuestion : filterQuestions) {
            // a failing AND condition vetoes, a passing OR condition settles it
            if (isAndOperator(filterQuestion)) {
                if (evaluateCondition(filterQuestion)) {
                    hasCondition1Met = true;
                } else {
                    hasCondition2Met = true;
                    break;
                }
            } else if (isOrOperator(filterQuestion)) {
                if (evaluateCondition(filterQuestion)) {
                    hasCondition1Met = true;
                    hasCondition2Met = false;
                    break;
                }
            }
        }
        if (hasCondition1Met && !hasCondition2Met) {
            return true;
        } else {
            return false;
        }
    }

    private boolean evaluateCondition(FilterQuestion leadingOptionFilterQuestion) {

        String questionReferenceId = leadingOptionFilterQuestion.getQuestionId();
        // The first answerCheck entry, which must exist, picks the mode: lt, gt or eq in any
        // letter case compares the number answer with getNumber(); anything else is matched as
        // text.
        if (hasComparisonOperator(leadingOptionFilterQuestion)) {
            String operator = leadingOptionFilterQuestion.getAnswerCheck().get(0);
            int mValue = leadingOptionFilterQuestion.getNumber();

            if (isLtOperator(operator))
                return isLessThan(questionReferenceId, mValue);
            else if (isGtOperator(operator))
                return isGreaterThan(questionReferenceId, mValue);
            else if (isEqOperator(operator))
                return isEqualTo(questionReferenceId, mValue);

        } else {
            return matchesAnswer(leadingOptionFilterQuestion);
        }
        return false;
    }

    /**
     * @return true when the text answer of the referenced question contains the first expected answer value.
     */
    private boolean matchesAnswer(FilterQuestion leadingOptionFilterQuestion) {
        String questionReferenceId = leadingOptionFilterQuestion.getQuestionId();
        boolean responseString = false;

        if(PreFillManager.getInstance().findQuestion(leadingOptionFilterQuestion.getQuestionId()) != null
                && PreFillManager.getInstance().findQuestion(leadingOptionFilterQuestion.getQuestionId()).getTextInput() != null){
            // Containment is a case-sensitive substring test: an expected "good" matches the
            // answer "very good". With no answer or no text input the result is false.
            for (String answerString : leadingOptionFilterQuestion.getAnswerCheck()) {
                if (PreFillManager.getInstance().findQuestion(leadingOptionFilterQuestion.getQuestionId()).getTextInput().contains(answerString)) {
                    responseString = true;
                }
                break;
            }
        }

        return responseString;
    }

    private boolean hasComparisonOperator(FilterQuestion filterQuestion) {
        String operator = filterQuestion.getAnswerCheck().get(0);
        if (isLtOperator(operator) || isGtOperator(operator) || isEqOperator(operator))
            return true;
        else return false;

    }

    private boolean isLtOperator(String value) {
        if (value.equalsIgnoreCase(OP_LT))
            return true;
        else return false;
    }

    private boolean isGtOperator(String value) {
        if (value.equalsIgnoreCase(OP_GT))
            return true;
        else return false;
    }

    private boolean isEqOperator(String value) {
        if (value.equalsIgnoreCase(OP_EQ))
            return true;
        else return false;
    }

    /**
     * A number answer of 0 counts as no answer, so this method and the two after it return false
     * for it, even for eq 0 or gt with a negative number.
     */
    private boolean isEqualTo(String questionReferenceId, int mValue) {
        boolean responseString = false;
        if(PreFillManager.getInstance().findQuestion(questionReferenceId) != null
                && PreFillManager.getInstance().findQuestion(questionReferenceId).getNumberInput() != 0){
            if (PreFillManager.getInstance().findQuestion(questionReferenceId).getNumberInput() == mValue) {
                responseString = true;
            }
        }
        return responseString;
    }

    private boolean isGreaterThan(String questionReferenceId, int mValue) {
        boolean responseString = false;
        if(PreFillManager.getInstance().findQuestion(questionReferenceId) != null
                && PreFillManager.getInstance().findQuestion(questionReferenceId).getNumberInput() != 0){
            if (PreFillManager.getInstance().findQuestion(questionReferenceId).getNumberInput() > mValue) {
                responseString = true;
            }
        }
        return responseString;
    }

    /**
     * Answer 4 against lt 5 gives true; answer 5 against lt 5 gives false.
     */
    private boolean isLessThan(String questionReferenceId, int mValue) {
        boolean responseString = false;
        if(PreFillManager.getInstance().findQuestion(questionReferenceId) != null
                && PreFillManager.getInstance().findQuestion(questionReferenceId).getNumberInput() != 0){
            if (PreFillManager.getInstance().findQuestion(questionReferenceId).getNumberInput() < mValue) {
                responseString = true;
            }
        }
        return responseString;
    }

    // any explicit group-by that is not AND is treated as OR
    private boolean isOrOperator(FilterQuestion filterQuestion) {
        if (filterQuestion.getGroupBy() != null || filterQuestion.getGroupBy().equalsIgnoreCase(OP_OR))
            return true;
        else
            return false;
    }

    /**
     * A missing group-by counts as AND, in any letter case. Both loops check this before
     * isOrOperator, so such conditions never reach the OR check.
     */
    private boolean isAndOperator(FilterQuestion filterQuestion) {
        if (filterQuestion.getGroupBy() == null || filterQuestion.getGroupBy().equalsIgnoreCase(OP_AND))
            return true;
        else
            return false;
    }

    public  List<SurveyQuestion> filterQuestions(List<SurveyQuestion> questionList){
        if(questionList != null){
            for (int i = 0; i < questionList.size(); i++) {

            }
        }
        return null;
    }
}
