package com.zalritro.flights.models;

/**
 * Discounts of the review save other than promo codes; the app sends none, so every amount is 0.
 */
public class DiscountParams {
    private int amount = 0;
    private String type = "";
}
