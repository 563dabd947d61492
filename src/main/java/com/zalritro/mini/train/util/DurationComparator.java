package com.zalritro.mini.train.util;

import com.zalritro.mini.train.model.Train;

import app.logging.DebugLog;

import java.util.Comparator;

/**
 * Orders trains by "HH:mm" duration, for example "12:45" gives 12*3600 + 45*60 = 45900 seconds.
 */
public class DurationComparator implements Comparator<Train> {

    private boolean ascending;

    public DurationComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(Train train1, Train train2) {
        int duration1 = 0;
        int duration2 = 0;
        // A missing duration counts as zero.
        try {
            if (train1.duration != null) {
                String[] data = train1.duration.split(":");
                duration1 = Integer.parseInt(data[0]) * 60 * 60 + Integer.parseInt(data[1]) * 60;
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        try {
            if (train2.duration != null) {
                String[] data2 = train2.duration.split(":");
                duration2 = Integer.parseInt(data2[0]) * 60 * 60 + Integer.parseInt(data2[1]) * 60;
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return ascending ? duration1 - duration2 : duration2 - duration1;
    }
}
