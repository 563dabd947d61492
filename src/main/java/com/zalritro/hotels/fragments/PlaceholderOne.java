/*
 * Empty final class with no members, holding no state or behavior.
 */
package com.zalritro.hotels.fragments;

public final class PlaceholderOne {
}
