/*
 * Callback reporting the option picked on a multi-select survey question.
 */
package com.zalritro.hotels.feedback.interfaces;

import com.zalritro.hotels.feedback.model.SurveyQuestion;

public interface MultiSelectListner {
    void onClick(SurveyQuestion questionInfo, String selected);
}
