/*
 * Describes one train in a search result: timings, stations, running days, available classes,
 * fares and several state flags. fare starts as an empty TrainFare, so it is not null on a new
 * instance. SORT_COMPARATOR orders trains by their price string.
 */
package com.zalritro.mini.train.model;

import com.zalritro.mini.appcommon.model.ArrayListNoCaseSensitive;

import java.io.Serializable;
import java.util.Comparator;

public class Train implements Serializable {

    public String arrivalTime;
    public ArrayListNoCaseSensitive avlClasses;
    public String departureTime;
    public String distance;
    public String duration;
    public TrainFare fare = new TrainFare();
    public String fromStnCode;
    /**
     * Running days are seven separate String fields, one per weekday, rather than booleans or a
     * set.
     */
    public String runningFri;
    public String runningMon;
    public String runningSat;
    public String runningSun;
    public String runningThu;
    public String runningTue;
    public String runningWed;
    public String toStnCode;
    public String trainName;
    public String trainNumber;
    public String price;
    public boolean isAdded = false;
    public String activeClass;
    public String arrivalDate, departureDate;
    public boolean isAmenityOpen;
    public boolean showOnTop;
    public String displayClass;

    public boolean isRequestProcessing;

    @Override
    public String toString() {
        return "Train{" +
               "arrivalTime='" + arrivalTime + '\'' +
               ", avlClasses=" + avlClasses +
               ", departureTime='" + departureTime + '\'' +
               ", distance='" + distance + '\'' +
               ", duration='" + duration + '\'' +
               ", fare=" + fare +
               ", fromStnCode='" + fromStnCode + '\'' +
               ", runningFri='" + runningFri + '\'' +
               ", runningMon='" + runningMon + '\'' +
               ", runningSat='" + runningSat + '\'' +
               ", runningSun='" + runningSun + '\'' +
               ", runningThu='" + runningThu + '\'' +
               ", runningTue='" + runningTue + '\'' +
               ", runningWed='" + runningWed + '\'' +
               ", toStnCode='" + toStnCode + '\'' +
               ", trainName='" + trainName + '\'' +
               ", trainNumber='" + trainNumber + '\'' +
               ", price=" + price +
               "', isAdded=" + isAdded +
               "', activeClass=" + activeClass + "}";
    }


    /**
     * Sorts in ascending order by price parsed as a double, so "450" comes before "1200", and
     * equal prices return 0. price must be non-null and numeric, because Double.parseDouble throws
     * otherwise.
     */
    public static class SORT_COMPARATOR implements Comparator<Train> {

        @Override
        public int compare(Train train, Train train2) {

            double c1 = Double.parseDouble(train.price);
            double c2 = Double.parseDouble(train2.price);
            if (c1 < c2)
                return -1; // lesser-than c1<c2
            // Reached only when c1 is not less than c2; equal values return 0, and anything else
            // falls through to 1.
            if (c1 == c2)
                return 0; // equals

            return 1;
        }
    }

}
