/*
 * The tests parse questions from JSON with Gson, enter answers into the PreFillManager singleton,
 * and ask the SurveyFilterEvaluator singleton what applies. The answers live in a shared
 * singleton, so clearAnswers empties them after each test to keep one test's answers out of the
 * next.
 */
package com.zalritro.hotels.feedback.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zalritro.hotels.feedback.model.SurveyQuestion;

import org.junit.After;
import org.junit.Test;

/**
 * Hotel feedback: which follow-up questions a guest sees, and how a question is worded, depend on
 * the answers given so far (kept in PreFillManager), as the survey's filters say.
 */
public class SurveyFilterEvaluatorTest {

    /**
     * A single Gson instance parses every question's JSON.
     */
    private static final Gson GSON = new Gson();

    @After
    public void clearAnswers() {
        PreFillManager.getInstance().clear();
    }

    /**
     * The two filters are joined by AND, so the rating must be under 3 and the comment must
     * contain "room".
     */
    @Test
    public void followUpIsAskedOnlyWhenTheRatingAndCommentConditionsHold() {
        // "What went wrong?" follows a rating below 3 AND a comment mentioning the room.
        SurveyQuestion followUp = GSON.fromJson("{\"id\":\"q4\",\"text\":\"What went wrong?\",\"conditionalFilter\":{\"filterquestions\":["
                + "{\"questionId\":\"q1\",\"answerCheck\":[\"lt\"],\"number\":3},"
                + "{\"questionId\":\"q3\",\"answerCheck\":[\"room\"],\"groupBy\":\"AND\"}]}}", SurveyQuestion.class);
        SurveyFilterEvaluator evaluator = SurveyFilterEvaluator.getInstance();
        PreFillManager answers = PreFillManager.getInstance();

        answers.putTextQuestion("q3", "Anything else?", "The room was noisy");
        // Only q3 is answered, and a filter on an unanswered q1 does not hold.
        assertFalse("rating not given yet", evaluator.isConditionMet(followUp));
        answers.putNumberQuestion("q1", "How would you rate your stay?", 2);
        assertTrue(evaluator.isConditionMet(followUp));
        // A rating of 4 fails "lt 3", so the whole AND group fails even though the comment still
        // matches.
        answers.putNumberQuestion("q1", "How would you rate your stay?", 4);
        assertFalse("a good rating vetoes the AND group", evaluator.isConditionMet(followUp));
        answers.putNumberQuestion("q1", "How would you rate your stay?", 1);
        // A rating of 1 now passes, but "Staff was slow" has no "room" in it.
        answers.putTextQuestion("q3", "Anything else?", "Staff was slow");
        assertFalse("the comment does not mention the room", evaluator.isConditionMet(followUp));
    }

    @Test
    public void questionIsWordedByTheLastLeadingTextWhoseOrConditionHolds() {
        // There are two leading texts, each guarded by filters joined by OR.
        SurveyQuestion question = GSON.fromJson("{\"id\":\"q2\",\"text\":\"How likely are you to recommend the hotel?\",\"leadingDisplayTexts\":["
                + "{\"text\":\"Sorry to hear that. Would you still recommend it?\",\"filter\":{\"filterquestions\":["
                + "{\"questionId\":\"q1\",\"answerCheck\":[\"lt\"],\"number\":3,\"groupBy\":\"OR\"},"
                + "{\"questionId\":\"q3\",\"answerCheck\":[\"dirty\"],\"groupBy\":\"OR\"}]}},"
                + "{\"text\":\"Glad you liked it! Would you recommend it?\",\"filter\":{\"filterquestions\":["
                + "{\"questionId\":\"q1\",\"answerCheck\":[\"eq\"],\"number\":5,\"groupBy\":\"OR\"}]}}]}", SurveyQuestion.class);
        SurveyFilterEvaluator evaluator = SurveyFilterEvaluator.getInstance();
        PreFillManager answers = PreFillManager.getInstance();

        // With no answers given, neither filter holds and the question's own text is used.
        assertEquals("How likely are you to recommend the hotel?", evaluator.resolveDisplayText(question));
        answers.putNumberQuestion("q1", "How would you rate your stay?", 4);
        // A rating of 4 fails "lt 3", but "dirty" in the comment is enough to satisfy the OR.
        answers.putTextQuestion("q3", "Anything else?", "The bathroom was dirty");
        assertEquals("Sorry to hear that. Would you still recommend it?", evaluator.resolveDisplayText(question));
        // The comment still holds "dirty", so both texts' filters now hold, and the later one is
        // chosen.
        answers.putNumberQuestion("q1", "How would you rate your stay?", 5);
        assertEquals("Glad you liked it! Would you recommend it?", evaluator.resolveDisplayText(question));
    }
}
