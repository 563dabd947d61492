/*
 * Empty class with no fields or methods.
 */
package com.zalritro.flights.models;

public class AdvancedPricing {
}
