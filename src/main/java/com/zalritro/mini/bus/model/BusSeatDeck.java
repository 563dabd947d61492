/*
 * Describes one deck of a seat map: the seats as nested lists from key seats, plus the total row
 * and column counts from keys tnor and tnoc. The seat list starts empty so a deck without seats is
 * still usable.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BusSeatDeck {

    @SerializedName("seats")
    public List<List<BusSeat>> seatList = new ArrayList<>();

    @SerializedName("tnor")
    private int totalRows;

    @SerializedName("tnoc")
    private int totalColumns;

    public BusSeatDeck() {

    }

    public int getTotalColumns() {
        return totalRows;
    }

    public int getTotalRows() {
        return totalColumns;
    }

    public void setTotalColumns(int totalColumns) {
        this.totalColumns = totalColumns;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    @Override
    public String toString() {
        // Prints the raw field values and then the full nested seat list, which may be long.
        return "BusSeatDeck{" +
                "totalRows=" + totalRows +
                ", totalColumns=" + totalColumns +
                ", seatList=" + seatList +
                '}';
    }
}
