/*
 * Orders bus results by trip length given as "hh:mm:ss" text, shortest first or longest first, by
 * turning each length into total seconds.
 */
package app.util.flight;

import com.zalritro.mini.appcommon.model.BusDataObject;

import app.logging.DebugLog;

import java.util.Comparator;

public class BusDurationComparator implements Comparator<BusDataObject> {

    /**
     * true sorts shortest first; false, the default, sorts longest first.
     */
    private boolean ascending = false;

    public BusDurationComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(BusDataObject obj1, BusDataObject obj2) {

        int duration1 = 0, duration2 = 0;
        // A null duration on either side leaves both values at 0, and the pair compares equal.
        if (obj1.duration != null && obj2.duration != null) {

            try {
                String temp[] = obj1.duration.split(":");
                String temp1[] = obj2.duration.split(":");
                // Durations are "hh:mm:ss"; each is only assigned once fully parsed.
                duration1 = (Integer.parseInt(temp[0])) * 60 * 60
                        + (Integer.parseInt(temp[1])) * 60
                        + (Integer.parseInt(temp[2]));

                // For example, "02:15:30" gives 2*3600+15*60+30 = 8130 seconds; a value with fewer
                // than three parts throws, and the throw is logged.
                duration2 = (Integer.parseInt(temp1[0])) * 60 * 60
                        + (Integer.parseInt(temp1[1])) * 60
                        + (Integer.parseInt(temp1[2]));
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
        if (ascending)
            return (duration1 - duration2);
        return (duration2 - duration1);
    }
}
