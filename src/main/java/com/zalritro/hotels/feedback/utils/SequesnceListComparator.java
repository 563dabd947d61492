/*
 * Sorts groups of survey questions by the sequence number of the last question in each group, in
 * ascending order. An empty list throws IndexOutOfBoundsException, because get(size - 1) becomes
 * get(-1).
 */
package com.zalritro.hotels.feedback.utils;

import com.zalritro.hotels.feedback.model.SurveyQuestion;

import java.util.Comparator;
import java.util.List;

public class SequesnceListComparator implements Comparator<List<SurveyQuestion>> {
    @Override
    public int compare(List<SurveyQuestion> lhs, List<SurveyQuestion> rhs) {
        return compareItem(lhs.get(lhs.size() - 1), rhs.get(rhs.size() - 1));
    }

    private int compareItem(SurveyQuestion lhs, SurveyQuestion rhs) {
        return lhs.getSequence() < rhs.getSequence() ? -1 : (lhs.getSequence() == rhs.getSequence() ? 0 : 1);
    }
}
