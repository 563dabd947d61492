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

        double fare1 = obj1.fare;
        double fare2 = obj2.fare;
        if (ascending)
            return (int) (fare1 * 100 - fare2 * 100);
        return (int) (fare2 * 100 - fare1 * 100);
    }
}
