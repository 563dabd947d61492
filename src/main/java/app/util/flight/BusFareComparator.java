/*
 * Orders bus results by fare, cheapest first when ascending is true and dearest first otherwise.
 */
package app.util.flight;

import com.zalritro.mini.appcommon.model.BusDataObject;

import java.util.Comparator;

public class BusFareComparator implements Comparator<BusDataObject> {
    private boolean ascending = false;

    public BusFareComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(BusDataObject obj1, BusDataObject obj2) {

        // Double.compare gives a total order, so equal fares return 0 and NaN sorts above every
        // number.
        double fare1 = obj1.fare;
        double fare2 = obj2.fare;
        if (ascending)
            return Double.compare(fare1, fare2);
        return Double.compare(fare2, fare1);
    }
}
