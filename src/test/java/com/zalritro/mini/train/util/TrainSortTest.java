/*
 * Checks the three train comparators by sorting one small list in place, over and over, and
 * comparing the resulting order of train numbers joined with commas. Each comparator takes a
 * boolean that picks the direction. The first test shows that true means shortest or cheapest
 * first for duration and price, and earliest first for departure. The later tests cover prices
 * that are not numbers or are null, both counted as zero, and a missing departure time, which
 * sorts first.
 */
package com.zalritro.mini.train.util;

import static org.junit.Assert.assertEquals;

import com.zalritro.mini.train.model.Train;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The orders the train results list is sorted in (duration, departure, price). */
public class TrainSortTest {

    /**
     * Builds a Train with only the four fields these tests vary; every value stays a string, just
     * as the tests pass them.
     */
    private static Train train(String number, String departure, String duration, String price) {
        Train train = new Train();
        train.trainNumber = number;
        train.departureTime = departure;
        train.duration = duration;
        train.price = price;
        return train;
    }

    private static String numbers(List<Train> trains) {
        StringBuilder numbers = new StringBuilder();
        for (Train train : trains) {
            // Adds a comma before every number but the first, giving for example
            // 22209,12951,12909.
            numbers.append(numbers.length() == 0 ? "" : ",").append(train.trainNumber);
        }
        return numbers.toString();
    }

    @Test
    public void resultsSortByDurationDepartureAndPriceBothWays() {
        List<Train> trains = new ArrayList<>(Arrays.asList(
                train("12951", "16:55", "15:52", "2255.0"),
                train("12909", "07:05", "16:25", "1890.9"),
                train("22209", "23:40", "09:45", "1890.2")));

        // Durations 09:45, 15:52 and 16:25 put 22209, 12951, 12909 in that order under true; false
        // reverses it.
        Collections.sort(trains, new DurationComparator(true));
        assertEquals("22209,12951,12909", numbers(trains));
        Collections.sort(trains, new DurationComparator(false));
        assertEquals("12909,12951,22209", numbers(trains));

        // Departures 07:05, 16:55 and 23:40 sort ascending under true.
        Collections.sort(trains, new DepartureTimeComparator(true));
        assertEquals("12909,12951,22209", numbers(trains));

        // the fraction is dropped: 1890.9 and 1890.2 are one price and keep their order
        Collections.sort(trains, new PriceComparator(false));
        // Collections.sort is stable, so the 1890 tie keeps the order the departure sort left,
        // 12909 before 22209, behind 2255.
        assertEquals("12951,12909,22209", numbers(trains));
        Collections.sort(trains, new PriceComparator(true));
        // Ascending, the tie again keeps its previous order (12909 then 22209), and 2255 moves to
        // the end.
        assertEquals("12909,22209,12951", numbers(trains));
    }

    @Test
    public void trainWithoutPriceCountsAsZero() {
        List<Train> trains = new ArrayList<>(Arrays.asList(
                train("12951", "16:55", "15:52", "2255"),
                train("12909", "07:05", "16:25", "on request")));
        // "on request" cannot be read as a number, so 12909 counts as 0 and comes before 2255.
        Collections.sort(trains, new PriceComparator(true));
        assertEquals("12909,12951", numbers(trains));
    }

    @Test
    public void trainWithNoFareForItsClassSortsByPriceAsZero() {
        // the results screen's price is null when the server sent no fare for the train's class
        List<Train> trains = new ArrayList<>(Arrays.asList(
                train("12951", "16:55", "15:52", "2255"),
                train("12909", "07:05", "16:25", null)));
        // A null price must not throw; it sorts like 0, ahead of 2255.
        Collections.sort(trains, new PriceComparator(true));
        assertEquals("12909,12951", numbers(trains));
    }

    @Test
    public void trainWithoutDepartureTimeSortsFirstAndTheOthersByTime() {
        List<Train> trains = new ArrayList<>(Arrays.asList(
                train("12951", "16:55", "15:52", "2255"),
                train("22209", null, "09:45", "1890"),
                train("12909", "07:05", "16:25", "1890")));
        Collections.sort(trains, new DepartureTimeComparator(true));
        // The null departure does not throw and sorts ahead of 07:05; the other two follow by
        // time.
        assertEquals("22209,12909,12951", numbers(trains));
    }
}
