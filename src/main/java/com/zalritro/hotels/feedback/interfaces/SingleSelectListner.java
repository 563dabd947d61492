/*
 * Callback reporting the option picked on a single-select survey question.
 */
package com.zalritro.hotels.feedback.interfaces;

import com.zalritro.hotels.feedback.model.SurveyQuestion;

public interface SingleSelectListner {
    void onClick(SurveyQuestion questionInfo, String selected);
}
