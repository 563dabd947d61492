package com.zalritro.flights.models;

/**
 * Other charges of the booking, one line of the review save's total breakup: the amount in whole rupees and its label.
 */
public class Others {
    private int amount;
    private String label;

    public Others(int amount, String label) {
        this.amount = amount;
        this.label = label;
    }

    public int getAmount() {
        return amount;
    }

    public String getLabel() {
        return label;
    }
}
