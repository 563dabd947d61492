/*
 * Orders trains by journey duration, read as hours and minutes by
 * DepartureTimeComparator.toSeconds, ascending or descending depending on the constructor flag.
 */
package com.zalritro.mini.train.util;

import com.zalritro.mini.train.model.Train;

import java.util.Comparator;

public class DurationComparator implements Comparator<Train> {

    private boolean ascending;

    public DurationComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(Train train1, Train train2) {
        // A missing or unreadable duration counts as zero.
        int duration1 = DepartureTimeComparator.toSeconds(train1.duration);
        int duration2 = DepartureTimeComparator.toSeconds(train2.duration);
        // Ascending, "2:30" against "10:05" gives 9000 - 36300, a negative result, so the shorter
        // trip sorts first.
        return ascending ? duration1 - duration2 : duration2 - duration1;
    }
}
