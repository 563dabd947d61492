/*
 * Declares an empty final class with no members.
 */
package com.zalritro.flights.adapters;

public final class EmptyAdapterPlaceholderOne {
}
