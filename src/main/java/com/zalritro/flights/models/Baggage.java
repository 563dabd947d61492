package com.zalritro.flights.models;

/**
 * Baggage charges of the booking, one line of the review save's total breakup: the amount in whole rupees and its label.
 */
public class Baggage {
    private int amount;
    private String label;

    public Baggage(int amount, String label) {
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
