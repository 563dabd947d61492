/*
 * Holds an amount, a boxed Long that may be null, and a label, both changeable through setters.
 */
package com.zalritro.flights.models;

public class YtPrime {
    private  Long amount;
    private String label;

    public YtPrime(Long amount, String label) {
        this.amount = amount;
        this.label = label;
    }

    public Long getAmount() {
        return amount;
    }

    public String getLabel() {
        return label;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
