/*
 * Orders trains by price text parsed as a double and cut to an int, ascending or descending; a
 * null or unparseable price counts as 0.
 */
package com.zalritro.mini.train.util;

import com.zalritro.mini.train.model.Train;

import java.util.Comparator;

public class PriceComparator implements Comparator<Train> {

    private boolean ascending;

    public PriceComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(Train train1, Train train2) {
        int price1 = 0;
        int price2 = 0;
        try {
            // The cast drops the fraction, so "99.9" and "99.1" both become 99 and compare as
            // equal.
            price1 = (int) Double.parseDouble(train1.price);
        } catch (NumberFormatException | NullPointerException e) {
        }
        try {
            price2 = (int) Double.parseDouble(train2.price);
        } catch (NumberFormatException | NullPointerException e) {
        }
        return ascending ? price1 - price2 : price2 - price1;
    }
}
