/*
 * Wraps a list of PreFillQuestion values; the field has no serialized-name annotation, so Gson
 * would use its field name as the key.
 */
package com.zalritro.hotels.feedback.model;

import java.util.List;

public class PreFillQuestionList {

    List<PreFillQuestion> preFillQuestions;

    public List<PreFillQuestion> getPreFillQuestions() {
        return preFillQuestions;
    }

    public void setPreFillQuestions(List<PreFillQuestion> preFillQuestions) {
        this.preFillQuestions = preFillQuestions;
    }
}
