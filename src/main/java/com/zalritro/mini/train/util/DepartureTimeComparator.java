package com.zalritro.mini.train.util;

import com.zalritro.mini.train.model.Train;

import app.logging.DebugLog;

import java.util.Comparator;

/**
 * Orders trains by "HH:mm" departure time. The seconds count is used only for comparison, for
 * example "08:30" gives 8*3600 + 30*60 = 30600.
 */
public class DepartureTimeComparator implements Comparator<Train> {

    private boolean ascending;

    public DepartureTimeComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(Train train1, Train train2) {
        int time1 = 0;
        int time2 = 0;
        // If either time is missing, both values stay 0 and the trains compare equal.
        if (train1.departureTime != null && train2.departureTime != null) {
            try {
                String[] data = train1.departureTime.split(":");
                time1 = Integer.parseInt(data[0]) * 60 * 60 + Integer.parseInt(data[1]) * 60;
                data = train2.departureTime.split(":");
                time2 = Integer.parseInt(data[0]) * 60 * 60 + Integer.parseInt(data[1]) * 60;
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
        // Values stay below 86400, so the subtraction cannot overflow.
        return ascending ? time1 - time2 : time2 - time1;
    }
}
