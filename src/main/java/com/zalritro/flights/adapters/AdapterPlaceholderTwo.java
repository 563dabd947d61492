/*
 * An empty final class with no fields or methods.
 */
package com.zalritro.flights.adapters;

public final class AdapterPlaceholderTwo {


}
