/*
 * Orders bus results by departure time given as clock text such as "07:30 PM", earliest first or
 * latest first, by turning each time into seconds since midnight.
 */
package app.util.flight;

import com.zalritro.mini.appcommon.model.BusDataObject;

import app.logging.DebugLog;

import java.util.Comparator;

/**
 * Sorts bus list by the departure time
 *
 */
public class BusDepartureComparator implements Comparator<BusDataObject> {
    /**
     * true sorts earliest first; false, the default, sorts latest first.
     */
    private boolean ascending = false;

    public BusDepartureComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(BusDataObject obj1, BusDataObject obj2) {

        int time1 = 0, time2 = 0;
        // When either time is null, both stay 0 and the pair compares equal.
        if (obj1.depTime != null && obj2.depTime != null) {

            try {
                String temp[] = obj1.depTime.split(" ");
                String temp1[] = obj2.depTime.split(" ");

                // Each time is only assigned once fully parsed, so a failure leaves it at its previous value.
                if (obj1.depTime.contains("PM")) {
                    String temp2[] = temp[0].split(":");
                    // PM hours are taken mod 12 and then 12 is added, so "12:15 PM" gives
                    // 12*3600+15*60 = 44100 and "07:30 PM" gives 19*3600+1800 = 70200.
                    time1 = (Integer.parseInt(temp2[0]) % 12 + 12) * 60 * 60
                            + Integer.parseInt(temp2[1]) * 60;
                } else {
                    String temp2[] = temp[0].split(":");
                    // Any time without PM, AM included, uses the hour mod 12, so "12:10 AM"
                    // becomes 600, just after midnight; seconds are ignored.
                    time1 = (Integer.parseInt(temp2[0]) % 12) * 60 * 60
                            + Integer.parseInt(temp2[1]) * 60;
                }

                if (obj2.depTime.contains("PM")) {
                    String temp3[] = temp1[0].split(":");
                    time2 = (Integer.parseInt(temp3[0]) % 12 + 12) * 60 * 60
                            + Integer.parseInt(temp3[1]) * 60;
                } else {
                    String temp3[] = temp1[0].split(":");
                    time2 = (Integer.parseInt(temp3[0]) % 12) * 60 * 60
                            + Integer.parseInt(temp3[1]) * 60;
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
        // In ascending mode a negative result means obj1 departs earlier; the descending branch
        // swaps the operands.
        if (ascending)
            return (time1 - time2);
        return (time2 - time1);
    }
}
