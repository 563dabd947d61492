/*
 * Orders trains by departure time written as "H:M", ascending or descending depending on the
 * constructor flag. toSeconds is shared with DurationComparator.
 */
package com.zalritro.mini.train.util;

import com.zalritro.mini.train.model.Train;

import app.logging.DebugLog;

import java.util.Comparator;

public class DepartureTimeComparator implements Comparator<Train> {

    private boolean ascending;

    public DepartureTimeComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(Train train1, Train train2) {
        // A missing or unreadable time counts as 0.
        int time1 = toSeconds(train1.departureTime);
        int time2 = toSeconds(train2.departureTime);
        // Swapping the operands turns the ascending order into descending.
        return ascending ? time1 - time2 : time2 - time1;
    }

    /**
     * Reads the first two colon-separated fields as hours and minutes and ignores any further
     * fields. For example, "07:45" gives 7*3600 + 45*60 = 27900. Text without a colon fails on
     * data[1] and, like any other failure, returns 0.
     */
    static int toSeconds(String time) {
        if (time == null) {
            return 0;
        }
        try {
            String[] data = time.split(":");
            return Integer.parseInt(data[0]) * 60 * 60 + Integer.parseInt(data[1]) * 60;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            return 0;
        }
    }
}
