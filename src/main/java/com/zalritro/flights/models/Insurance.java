package com.zalritro.flights.models;

/**
 * Travel insurance premium of the booking, one line of the review save's total breakup: the amount in whole rupees and its label.
 */
public class Insurance {
    private int amount;
    private String label;

    public Insurance(int amount, String label) {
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
