/*
 * Callback reporting the rating value chosen for a survey question.
 */
package com.zalritro.hotels.feedback.interfaces;

import com.zalritro.hotels.feedback.model.SurveyQuestion;

public interface RatingListener {

    void onRatingChange(SurveyQuestion questionInfo, int rating);
}
